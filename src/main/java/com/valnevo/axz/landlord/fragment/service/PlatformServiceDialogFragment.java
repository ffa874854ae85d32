/*
 * Bottom sheet where the user picks a room count and a duration plan for the platform service,
 * sees the running total, and confirms the choice by posting a PlatformServiceChooseEvent on
 * EventBus. The arguments supply platformService, which gives the used-room count, and datas, the
 * list of price plans. init starts the count at the used rooms, shows the plans in a four-column
 * grid and takes the first checked plan as the current one. The count changes through the minus
 * and plus buttons or by typing, and each change calls calcAmount. All of these paths share count,
 * curBean, curMealAmount, discount and duration.
 */
package com.valnevo.axz.landlord.fragment.service;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.PlatformServicePriceBean;
import com.valnevo.axz.landlord.bean.vo.add.PlatformServiceBean;
import com.valnevo.axz.landlord.event.service.PlatformServiceChooseEvent;
import com.valnevo.axz.landlord.ui.service.adapter.PlatformServiceDialogPriceAdapter;
import com.valnevo.axz.landlord.utils.CommonUtils;
import com.valnevo.axz.landlord.utils.MathUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PlatformServiceDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.rv_duration)
    RecyclerView rv_duration;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    private BottomSheetBehavior mBehavior;//附加的 View Behavior
    private Unbinder unbinder;
    /**
     * Limits init to the first onStart of each newly created dialog.
     */
    private boolean inited;

    @Autowired(name = "PlatformServiceBean")
    PlatformServiceBean platformService;
    /**
     * Must be non-null: init iterates this list and passes it to the adapter.
     */
    @Autowired(name = "DiscountList")
    ArrayList<PlatformServicePriceBean> datas;
    @Autowired(name = "Count")
    int count = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.device_fragment_platform_service, null);
        unbinder = ButterKnife.bind(this, view);
        inited = false;
        ARouter.getInstance().inject(this);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        dialog.setContentView(view);

        mBehavior = BottomSheetBehavior.from((View) view.getParent());

        Window window = dialog.getWindow();
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (!inited) {
            inited = true;
            init();
        }
    }

    private void init() {

        // The used-room count is also the lowest count that confirm accepts.
        count = platformService.getUsedRooms();
        // The text watcher is already bound, so this setText also runs afterTextChanged, which
        // parses the same value back into count.
        et_count.setText(String.valueOf(platformService.getUsedRooms()));//默认使用量

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rv_duration.setLayoutManager(layoutManager);
        rv_duration.setHasFixedSize(true);

        // The adapter gets itemListener, which switches the current plan and recalculates the
        // total.
        PlatformServiceDialogPriceAdapter adapter = new PlatformServiceDialogPriceAdapter(getContext(), datas, itemListener);
        rv_duration.setAdapter(adapter);

        //保存默认选中Bean数据
        for (int i = 0; i < datas.size(); i++) {
            PlatformServicePriceBean bean = datas.get(i);
            if (bean.isCheck()) {
                curBean = bean;
                curMealAmount = bean.getBasePrice();
                discount = bean.getDiscount();
                duration = bean.getDuration();
                break;
            }
        }

        calcAmount();
    }

    private PlatformServicePriceBean curBean;
    /**
     * Percentage applied to the plan's base price; 100 leaves the price unchanged.
     */
    private int discount = 100;
    private double curAmount = 0;
    private double curMealAmount = 0;
    private int duration = 0;
    /**
     * Copies price, discount and duration from the chosen plan, then recalculates, so the total
     * always reflects the latest selection.
     */
    private PlatformServiceDialogPriceAdapter.ItemListener itemListener = (bean, position) -> {
        curBean = bean;
        curMealAmount = bean.getBasePrice();
        discount = bean.getDiscount();
        duration = bean.getDuration();
        calcAmount();
    };

    @OnClick({R.id.tv_sure,R.id.cl_sub,R.id.cl_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_sub:
                // Example: with 5 used rooms, a count of 7 becomes 6 and a count of 5 stays 5, so
                // the button never goes below the used rooms.
                if (count <= platformService.getUsedRooms()) {
                    count = platformService.getUsedRooms();
                } else {
                    count--;
                }
                // This setText also triggers afterTextChanged, which parses the same count and
                // recalculates.
                et_count.setText(String.valueOf(count));
                calcAmount();
                break;
            case R.id.cl_add:
                // The plus button caps the count at 100000, the same limit confirm enforces.
                if (count >= 100000) {
                    count = 100000;
                } else {
                    count++;
                }
                et_count.setText(String.valueOf(count));
                calcAmount();
                break;
            case R.id.tv_sure:
                // Typed counts can bypass the button limits, so they are checked again here.
                // Without a plan or with a count of 0 nothing is posted, but the sheet still
                // closes.
                if (curBean != null && count > 0) {
                    if (count < platformService.getUsedRooms()) {
                        ToastUtils.showShort("平台使用服务购买数量不能少于当前已经创建的房间数");
                        break;
                    }
                    if (count > 100000) {
                        ToastUtils.showShort("平台使用服务购买数量不能超过100000");
                        break;
                    }
                    // The event carries the plan id, prices, the chosen count, the discount, a
                    // per-room-per-year price label, the duration and the constants 3 and 1 as
                    // they stand.
                    EventBus.getDefault().post(new PlatformServiceChooseEvent(curBean.getId(), 3, curBean.getPrice(), curBean.getBasePrice(), count,curBean.getDiscount(), String.format("%s元/间/年", MathUtils.getPrettyNumber(curBean.getStrpPrice())), curBean.getDuration(),1));
                }
                dismiss();
                break;
        }
    }

    @OnTextChanged(value = R.id.et_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Empty text, or text that Integer.parseInt rejects (letters, or a value beyond the int
        // range), sets count to 0.
        try {
            if (TextUtils.isEmpty(et_count.getText().toString().trim())) {
                count = 0;
            } else {
                count = Integer.parseInt(et_count.getText().toString().trim());
            }
        } catch (NumberFormatException e) {
            count = 0;
        }
        calcAmount();
    }

    private void calcAmount() {
        // The unit price is base price × discount / 100, combined through CommonUtils.mul with
        // count × duration. Example: base price 100 and discount 80 give 80, and count 10 with
        // duration 1 gives 10.
        double originAmount = CommonUtils.mul((curMealAmount * discount / 100), count * duration);
        curAmount = originAmount;
        tv_amount.setText(String.format("%s元", MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(originAmount, 1, 2)))));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Sets the bound fields to null, so any later calcAmount call must not run after the
            // view is destroyed.
            unbinder.unbind();
        }
    }
}
