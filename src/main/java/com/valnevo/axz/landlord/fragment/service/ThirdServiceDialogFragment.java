package com.valnevo.axz.landlord.fragment.service;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.event.service.ThirdServiceEvent;
import com.valnevo.axz.landlord.utils.CommonUtils;
import com.valnevo.axz.landlord.utils.MathUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet for the quantity of one third-party service pack (e-contracts, ID comparisons, SMS).
 * The arguments "Type", "Title", "PriceUnit", "CurMealAmount" (unit price) and "Count" come from
 * the route. The buttons step by 100 between 100 and 100000; sure posts ThirdServiceEvent for the
 * cart.
 */
public class ThirdServiceDialogFragment extends BottomSheetDialogFragment {
    private EditText et_count;
    private TextView tv_amount;

    private int type;
    private String title;
    private String priceUnit;
    private double price;
    private int count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_third_service, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        type = args.getInt("Type");
        title = args.getString("Title");
        priceUnit = args.getString("PriceUnit");
        price = args.getDouble("CurMealAmount");
        count = args.getInt("Count", 100);

        et_count = view.findViewById(R.id.et_count);
        tv_amount = view.findViewById(R.id.tv_amount);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_price)).setText(MathUtils.getPrettyNumber(String.valueOf(price)) + priceUnit);

        et_count.setText(String.valueOf(count));
        calcAmount();
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String text = s.toString().trim();
                    count = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    count = 0;
                }
                calcAmount();
            }
        });

        view.findViewById(R.id.cl_sub).setOnClickListener(v -> et_count.setText(String.valueOf(Math.max(100, count - 100))));
        view.findViewById(R.id.cl_add).setOnClickListener(v -> et_count.setText(String.valueOf(Math.min(100000, count + 100))));
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The cart checks the 100 to 100000 bounds before ordering.
            // As the service detail screens post it: the unit with its price, and no end (duration -1 in years).
            EventBus.getDefault().post(new ThirdServiceEvent(type, title, price, count, MathUtils.getPrettyNumber(String.valueOf(price)) + priceUnit, -1, 1));
            dismiss();
        });
        return view;
    }

    /**
     * Unit price times count, to two decimals.
     */
    private void calcAmount() {
        tv_amount.setText(String.format("%s元", MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(CommonUtils.mul(price, count), 1, 2)))));
    }
}
