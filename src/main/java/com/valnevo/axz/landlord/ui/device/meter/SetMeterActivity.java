/*
 * Shows and edits one water or electricity meter's settings: its unit price, balance reminder,
 * allowed arrears and automatic cut-off. initView titles the screen from meterType and loads the
 * meter's details; only when that succeeds does it load the price options, marking the one whose
 * description matches the current price. The price picker and the save button then share
 * priceIndex, which points into two lists filled in step. Saving checks the inputs, builds an
 * UpdateMeterPriceArg from the loaded details and the chosen price, and on success posts
 * RefreshMeterDetailInfoEvent and closes the screen.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.meter.UpdateMeterPriceArg;
import com.valnevo.axz.landlord.bean.vo.device.MeterDetailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MeterPriceBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.device.RefreshMeterDetailInfoEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetMeterActivity extends BaseActivity {

    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.tv_meter_price)
    TextView tv_meter_price;
    @BindView(R.id.tv_cur_price)
    TextView tv_cur_price;
    @BindView(R.id.et_balance_notice)
    EditText et_balance_notice;
    @BindView(R.id.et_allow_arrears)
    EditText et_allow_arrears;
    @BindView(R.id.cl_broken_brake)
    ConstraintLayout cl_broken_brake;
    @BindView(R.id.switch_status)
    SwitchView switch_status;
    @BindView(R.id.group_meter_private)
    Group group_meter_private;
    /**
     * Filled from the MeterId and MeterType intent extras; meterType 1 selects the water labels
     * and any other value the electricity ones.
     */
    String meterId;
    int meterType;

    /**
     * The same position in priceList and priceBeanList, since both are appended in one loop; stays
     * 0 until prices load or the user picks.
     */
    private int priceIndex = 0;
    private List<String> priceList = new ArrayList<>();
    private List<MeterPriceBean> priceBeanList = new ArrayList<>();
    /**
     * Null until getMeterInfo succeeds.
     */
    private MeterDetailBean detailBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        base_bar.setTitle(meterType == 1 ? "用水配置" : "用电配置");
        tv_meter_price.setText(meterType == 1 ? "水表价格" : "电表价格");
        getMeterInfo();
    }

    @Override
    protected int getResId() {
        return R.layout.device_activity_meter_setting;
    }


    @OnClick({R.id.cl_cur_price, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_cur_price:
                showPricePicker();
                break;
            case R.id.tv_save:
                updateMeterPrices();
                break;
        }
    }

    private void getMeterInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", meterId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterInfo(params)).subscribe(new ResultObserverBack<MeterDetailBean>() {
            @Override
            protected void onSuccess(MeterDetailBean data) {
                // A null result leaves the fields empty, and the price list is then never
                // requested.
                if (data == null) return;
                detailBean = data;
                // Install type 1 shows group_meter_private; the cut-off row is then hidden for
                // meterType 1 and shown for any other type.
                if (detailBean.getInstallType() == 1) {
                    group_meter_private.setVisibility(View.VISIBLE);//电表水表 私有
                    cl_broken_brake.setVisibility(meterType == 1 ? View.GONE : View.VISIBLE);//断电
                } else {
                    group_meter_private.setVisibility(View.GONE);
                }
                tv_cur_price.setText(detailBean.getPriceDesc());
                // The server text may carry the currency unit 元; every occurrence is removed so
                // the field holds a bare number, e.g. "20元" becomes "20", which the save step can
                // parse.
                if (!TextUtils.isEmpty(detailBean.getReminderBalanceDesc()) &&
                        detailBean.getReminderBalanceDesc().contains("元")) {
                    et_balance_notice.setText(detailBean.getReminderBalanceDesc().replace("元", ""));
                } else {
                    et_balance_notice.setText(detailBean.getReminderBalanceDesc());
                }
                if (!TextUtils.isEmpty(detailBean.getAllowArrearsDesc()) &&
                        detailBean.getAllowArrearsDesc().contains("元")) {
                    et_allow_arrears.setText(detailBean.getAllowArrearsDesc().replace("元", ""));
                } else {
                    et_allow_arrears.setText(detailBean.getAllowArrearsDesc());
                }

                // The switch is set only when the loaded type is 2, checked on detailBean rather
                // than meterType; otherwise it keeps its layout state.
                if (detailBean.getType() == 2) //电表
                    switch_status.setOpened(detailBean.getAutoCloses() == 1 ? true : false);
                // Requested here rather than in initView because the loop below compares each
                // option against detailBean's price text.
                getMeterPrices();
            }
        });
    }

    private void getMeterPrices() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", meterType);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterPrices(params)).subscribe(new ResultObserverBack<List<MeterPriceBean>>() {
            @Override
            protected void onSuccess(List<MeterPriceBean> data) {
                if (data == null) return;
                // Both lists are appended, not cleared, and stay parallel because this runs once
                // per screen.
                priceBeanList.addAll(data);
                for (int i = 0; i < data.size(); i++) {
                    priceList.add(data.get(i).getPriceDesc());

                    // If several entries match, the last one wins, and if none match priceIndex
                    // keeps its value; e.g. descriptions A, B, B with current B give index 2.
                    if (data.get(i).getPriceDesc().equals(detailBean.getPriceDesc())) {
                        priceIndex = i;
                    }
                }
            }
        });
    }

    /**
     * Built on first open and reused, so later opens only reposition the selection.
     */
    private OptionsPickerView<String> pricePicker = null;

    private void showPricePicker() {
        if (pricePicker == null) {
            pricePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // Ignores a position outside the loaded list, such as when the picker was shown
                // with no prices.
                if (options1 < 0 || options1 >= priceList.size()) return;
                priceIndex = options1;
                tv_cur_price.setText(priceList.get(options1));
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tv_sure = v.findViewById(R.id.tv_sure);
                        TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("请选择");
                        tv_cancel.setOnClickListener(view -> pricePicker.dismiss());
                        tv_sure.setOnClickListener(view -> {
                            // returnData() fires the selection callback above with the wheel's
                            // current position before the picker closes.
                            pricePicker.returnData();
                            pricePicker.dismiss();

                        });
                    }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
            // The picker receives priceList once here, when it is first built.
            pricePicker.setPicker(priceList);
        }
        pricePicker.setSelectOptions(priceIndex);
        pricePicker.show();
    }

    private void updateMeterPrices() {
        // An empty price label means the details never loaded or their price text was blank.
        if (TextUtils.isEmpty(tv_cur_price.getText().toString().trim())) {
            ToastUtils.showShort("请选择当前单价");
            return;
        }
        // price list may not be loaded yet
        if (priceIndex >= priceBeanList.size()) {
            ToastUtils.showShort("请选择当前单价");
            return;
        }
        UpdateMeterPriceArg arg = new UpdateMeterPriceArg();
        // For other install types the reminder, arrears and cut-off values are not set on the
        // argument at all.
        if (detailBean.getInstallType() == 1) {//私有表才有得修改
            // A blank field counts as 0.00; text that Double.parseDouble rejects, such as "12元",
            // raises NumberFormatException, which is caught below and stops the save.
            double reminderBalance = 0.00;
            try {
                if (!TextUtils.isEmpty(et_balance_notice.getText().toString().trim())) {
                    Double d = Double.parseDouble(et_balance_notice.getText().toString().trim());
                    if (d != null) {
                        reminderBalance = d;
                    } else {
                        ToastUtils.showShort("请正确输入余额提醒(元)");
                        return;
                    }
                }
            } catch (Exception e) {
                ToastUtils.showShort("请正确输入余额提醒(元)");
                return;
            }
            // The bound is inclusive: 100 is accepted, 100.01 is refused.
            if (reminderBalance > 100.00) {
                ToastUtils.showShort("余额提醒最大不可超过100元");
                return;
            }
            // Parsed the same way as the reminder: blank is 0.00 and unparseable text stops the
            // save.
            double allowArrears = 0.00;
            try {
                if (!TextUtils.isEmpty(et_allow_arrears.getText().toString().trim())) {
                    Double d = Double.parseDouble(et_allow_arrears.getText().toString().trim());
                    if (d != null) {
                        allowArrears = d;
                    } else {
                        ToastUtils.showShort("请正确输入允许拖欠金额(元)");
                        return;
                    }
                }
            } catch (Exception e) {
                ToastUtils.showShort("请正确输入允许拖欠金额(元)");
                return;
            }

            // The bound is inclusive: 9999 passes, 9999.5 is refused.
            if (allowArrears > 9999.00) {
                ToastUtils.showShort("允许欠款金额最大不可超过9999元");
                return;
            }
            arg.setAllowArrears(allowArrears);//允许欠款金额
            arg.setReminderBalance(reminderBalance);//余额提醒

            arg.setAutoCloses(switch_status.isOpened() ? 1 : 2); //断电  1 自动断电 2 不自动断电

        }
        arg.setHouseInfoDetailId(detailBean.getHouseInfoDetailId());
        // Leasing mode 1 maps to house type 1 and any other mode to 2.
        arg.setHouseType(detailBean.getLeasingMode() == 1 ? 1 : 2);
        arg.setId(detailBean.getId());
        arg.setMeterNo(detailBean.getMeterNo());
        // The size check above keeps this index inside priceBeanList.
        arg.setMeterPriceId(priceBeanList.get(priceIndex).getId());
        arg.setType(detailBean.getType());
        // The progress dialog is closed on both the success and the error path.
        dialogShow("修改中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateMeterPrices(arg)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Posted with meterType before the screen closes.
                EventBus.getDefault().post(new RefreshMeterDetailInfoEvent(meterType));
                dialogCancel();
                ToastUtils.showShort("修改成功");
                finish();
            }

            @Override
            protected void onError(String e, int tag) {
                // On failure the screen stays open with its inputs intact, so the user can save
                // again.
                super.onError(e, tag);
                dialogCancel();
            }
        });
    }
}
