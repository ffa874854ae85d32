/*
 * Records an invoice number for the id passed in through the Intent. The user picks an invoice
 * type with a radio group and types a number, and the confirm button sends the id, number and type
 * to the invoicing endpoint. invoiceType is shared state: the radio listener writes it and the
 * submit handler reads it. On success the screen posts BillCancelEvent(0) and closes, and both
 * outcomes dismiss the progress dialog.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.bill.BillCancelEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MakeInvoiceActivity extends BaseActivity {

    /**
     * Defaults to 1, so submitting without touching the radio group sends the same type that
     * choosing rb_invoice would.
     */
    private int invoiceType = 1;
    @Autowired(name = "Id")
    String id;

    @BindView(R.id.rg_invoice)
    RadioGroup rgInvoice;
    @BindView(R.id.et_invoice)
    EditText etInvoice;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white, true);
        rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id gives 2, including -1, which RadioGroup passes when its
                // check is cleared.
                if (checkedId == R.id.rb_invoice) {
                    invoiceType = 1;
                } else {
                    invoiceType = 2;
                }
            }
        });
    }

    @Override
    protected int getResId() {
        return R.layout.activity_make_invoice;
    }

    @OnClick(R.id.cl_sure)
    public void onViewClicked() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected before
        // any request is sent.
        String invoiceNo = etInvoice.getText().toString().trim();
        if (TextUtils.isEmpty(invoiceNo)) {
            ToastUtil.show("请输入票号");
            return;
        }
        dialogShow("");

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("invoiceNo", invoiceNo);
        map.put("invoiceType", invoiceType);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).invoicing(map)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // Dismisses the dialog, then posts BillCancelEvent(0) to subscribers before
                // closing. On error the screen stays open so the user can retry.
                dialogCancel();
                EventBus.getDefault().post(new BillCancelEvent(0));
                finish();
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                dialogCancel();
            }
        });
    }
}
