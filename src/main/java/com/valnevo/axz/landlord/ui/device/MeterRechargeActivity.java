/*
 * Lets a user recharge one water or electricity meter, chosen by meterId and meterType. On start
 * it labels the screen by meter type, shows the default pay way and loads the meter's details into
 * the info rows. The amount comes from either four presets that act as mutually exclusive boxes or
 * a custom field, and focusing the custom field clears the presets. The pay way comes from a
 * picker that is built on first use and writes payWay as the chosen index plus 4. The complete
 * button checks the amount and pay way and sends the recharge. On success it posts a refresh
 * event, and whatever the result, it shows a dialog whose confirm button closes the screen.
 */
package com.valnevo.axz.landlord.ui.device;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.device.MeterDetailBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.device.RefreshMeterDetailInfoEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeterRechargeActivity extends BaseActivity {

    /**
     * Sent as "id" when loading details and as "meterInfoId" in the recharge request.
     */
    @Autowired(name = "MeterId")
    String meterId;

    // 1 = water meter, anything else = electricity meter
    @Autowired(name = "MeterType")
    int meterType;

    @BindView(R.id.tv_meter_info_title)
    TextView tv_meter_info_title;

    @BindView(R.id.tv_install_type)
    TextView tv_install_type;

    @BindView(R.id.tv_house_number)
    TextView tv_house_number;

    @BindView(R.id.tv_meter_no)
    TextView tv_meter_no;

    @BindView(R.id.tv_tenant)
    TextView tv_tenant;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;

    @BindView(R.id.cb_fifty)
    CheckBox cb_fifty;

    @BindView(R.id.cb_one_hundred)
    CheckBox cb_one_hundred;

    @BindView(R.id.cb_two_hundred)
    CheckBox cb_two_hundred;

    @BindView(R.id.cb_five_hundred)
    CheckBox cb_five_hundred;

    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    @BindView(R.id.tv_meter_no_key)
    TextView tv_meter_no_key;

    @BindView(R.id.cl_input_amount)
    ConstraintLayout cl_input_amount;

    @BindView(R.id.et_nothing)
    EditText et_nothing;

    /**
     * Holds the last non-null detail result; it stays null until the detail request succeeds and
     * is only used to fill the info rows.
     */
    private MeterDetailBean meterDetail;

    // Server-side pay way code; equals picker index + 4
    private int payWay = 4;

    /**
     * Overwritten on every accepted tap of complete before it is checked, so a value from an
     * earlier attempt never reaches the request.
     */
    private double rechargeAmount = 0L;

    /**
     * Built the first time the pay way picker is opened and reused afterwards, keeping its last
     * selection.
     */
    private OptionsPickerView<String> payWayPicker = null;
    /**
     * Order is fixed: entry i maps to payWay i + 4, so these five entries give codes 4 to 8, which
     * is exactly the range meterRecharge accepts; a sixth entry would yield 9 and be rejected.
     */
    private List<String> payWayList = Arrays.asList("现金", "云闪付", "支付宝", "微信", "银行转账");

    @Override
    protected int getResId() {
        return R.layout.device_activity_meter_recharge;
    }

    /**
     * The labels depend on meterType, so it must already hold the Intent value here; the pay way
     * label starts at entry 0, matching the default payWay of 4.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        tv_meter_info_title.setText(meterType == 1 ? "水表信息" : "电表信息");
        tv_meter_no_key.setText(meterType == 1 ? "水表号" : "电表号");
        tv_pay_type.setText(payWayList.get(0));
        getMeterInfo();
    }

    @OnClick({R.id.cl_pay_type, R.id.tv_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_pay_type:
                showPayWayPicker();
                break;
            case R.id.tv_complete:
                meterRecharge();
                break;
        }
    }

    /**
     * Loads details for meterId and fills the info rows; a null result leaves the views untouched,
     * and empty fields show "-" except the install description, which is set as given.
     */
    private void getMeterInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", meterId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterInfo(params)).subscribe(new ResultObserverBack<MeterDetailBean>() {
            @Override
            protected void onSuccess(MeterDetailBean meterDetailBean) {
                if (meterDetailBean == null) return;
                meterDetail =  meterDetailBean;
                tv_install_type.setText(meterDetail.getInstallDesc());
                tv_house_number.setText(TextUtils.isEmpty(meterDetail.getHouseName()) ? "-" : meterDetail.getHouseName());
                tv_meter_no.setText(TextUtils.isEmpty(meterDetail.getMeterNo()) ? "-" : meterDetail.getMeterNo());
                tv_tenant.setText(TextUtils.isEmpty(meterDetail.getName()) ? "-" : meterDetail.getName());
                tv_balance.setText(TextUtils.isEmpty(meterDetail.getBalanceDesc()) ? "-" : meterDetail.getBalanceDesc());
                tv_unit_price.setText(TextUtils.isEmpty(meterDetail.getPriceDesc()) ? "-" : meterDetail.getPriceDesc());
            }
        });
    }

    /**
     * Makes the four preset boxes act like radio buttons: checking one unchecks the others. Those
     * setChecked(false) calls re-enter this method with isChecked false, which does nothing, so
     * there is no loop, and unchecking the current box leaves none checked. Clearing the custom
     * field's focus resets its border; its text stays but is ignored while a preset is checked.
     */
    @OnCheckedChanged({R.id.cb_fifty, R.id.cb_one_hundred, R.id.cb_two_hundred, R.id.cb_five_hundred})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_fifty:
                if(isChecked) {
                    cb_one_hundred.setChecked(false);
                    cb_two_hundred.setChecked(false);
                    cb_five_hundred.setChecked(false);
                    et_amount.clearFocus();
                }
                break;
            case R.id.cb_one_hundred:
                if(isChecked) {
                    cb_fifty.setChecked(false);
                    cb_two_hundred.setChecked(false);
                    cb_five_hundred.setChecked(false);
                    et_amount.clearFocus();
                }
                break;
            case R.id.cb_two_hundred:
                if(isChecked) {
                    cb_fifty.setChecked(false);
                    cb_one_hundred.setChecked(false);
                    cb_five_hundred.setChecked(false);
                    et_amount.clearFocus();
                }
                break;
            case R.id.cb_five_hundred:
                if(isChecked) {
                    cb_fifty.setChecked(false);
                    cb_one_hundred.setChecked(false);
                    cb_two_hundred.setChecked(false);
                    et_amount.clearFocus();
                }
                break;
        }
    }

    /**
     * Focus on the custom field highlights its border. Gaining focus unchecks every preset.
     */
    @OnFocusChange(R.id.et_amount)
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            cl_input_amount.setBackgroundResource(R.drawable.shape_corner_6_main_color_line);
        } else {
            cl_input_amount.setBackgroundResource(R.drawable.shape_corner_6_grey_d6_line);
        }
        // Unchecking here re-enters onCheckedChanged with false, which does nothing, so focusing
        // the field never takes its own focus away.
        if (!hasFocus) return;
        cb_fifty.setChecked(false);
        cb_one_hundred.setChecked(false);
        cb_two_hundred.setChecked(false);
        cb_five_hundred.setChecked(false);
    }

    /**
     * Picks the amount, validates it, then sends the recharge. A checked preset wins over any
     * typed text: with 100 checked and "30" typed, 100 is sent. At most one box is checked at a
     * time, so only one of the assignments below applies.
     */
    private void meterRecharge() {
        if (cb_fifty.isChecked() || cb_one_hundred.isChecked() || cb_two_hundred.isChecked() || cb_five_hundred.isChecked()) {
            if (cb_fifty.isChecked()) rechargeAmount = 50;
            if (cb_one_hundred.isChecked()) rechargeAmount = 100;
            if (cb_two_hundred.isChecked()) rechargeAmount = 200;
            if (cb_five_hundred.isChecked()) rechargeAmount = 500;
        } else if (!TextUtils.isEmpty(et_amount.getText().toString().trim())) {
            try {
                if (TextUtils.isEmpty(et_amount.getText().toString())) {
                    ToastUtils.showShort("请输入自定义金额");
                    return;
                }
                double amount;
                try {
                    // Accepts decimals such as "12.5"; text like "abc" throws, shows the prompt
                    // and aborts without touching rechargeAmount.
                    amount = Double.parseDouble(et_amount.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("请输入自定义金额");
                    return;
                }
                rechargeAmount = amount;
            } catch (Exception e) {
                ToastUtils.showShort("请输入自定义金额");
                return;
            }
        } else {
            ToastUtils.showShort("请输入自定义金额");
            return;
        }

        // The bounds are 0 exclusive to 9999 inclusive: 0 and -5 fail here, 9999 passes, and
        // 9999.5 fails below.
        if (rechargeAmount <= 0) {
            ToastUtils.showShort("充值金额必须大于0");
            return;
        }

        if (rechargeAmount > 9999) {
            ToastUtils.showShort("充值金额不能大于9999");
            return;
        }

        // payWay only changes through the picker as index + 4, so it stays within 4..8 while the
        // list keeps five entries.
        if (payWay < 4 || payWay > 8) {
            ToastUtils.showShort("请选择充值付款方式");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("amount", rechargeAmount);
        params.put("meterInfoId", meterId);
        params.put("payWay", payWay);

        // The progress dialog is closed in both the success callback and the error callback.
        dialogShow("充值中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).meterRecharge(params)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // Carries meterType so a subscriber can tell which kind of meter was recharged.
                EventBus.getDefault().post(new RefreshMeterDetailInfoEvent(meterType));
                dialogCancel();
                // %s prints the double with its decimal part, so a 50 preset shows as 50.0 in the
                // message.
                showResultDialog("充值成功", String.format("成功充值%s%s元", meterType == 1 ? "水费" : "电费", rechargeAmount));
            }

            @Override
            protected void onError(String msg, int code) {
                // super runs first, then the progress dialog closes and the same failure dialog is
                // shown whatever msg or code are.
                super.onError(msg, code);
                dialogCancel();
                showResultDialog("充值失败", "充值失败");
            }
        });
    }

    /**
     * Builds the picker once, then each opening preselects the row for the current payWay; for
     * example, payWay 6 selects index 2.
     */
    private void showPayWayPicker() {
        if (payWayPicker == null) {
            payWayPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // Runs only through returnData, which is called when the sure button is tapped;
                // cancel leaves payWay and the label unchanged.
                payWay = options1 + 4;
                tv_pay_type.setText(payWayList.get(options1));
            }).setLayoutRes(R.layout.custom_options_picker_view, view -> {
                final TextView tvCancel = view.findViewById(R.id.tv_cancel);
                final TextView tvSure = view.findViewById(R.id.tv_sure);
                final TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");

                // These click listeners read payWayPicker only when tapped, after build() has
                // assigned it.
                tvCancel.setOnClickListener(v -> payWayPicker.dismiss());
                tvSure.setOnClickListener(v -> {
                    payWayPicker.returnData();
                    payWayPicker.dismiss();
                });
            })
                    .setContentTextSize(19) // 文字大小
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd)) // 分割线颜色
                    .setLineSpacingMultiplier((float) 2.8) // 行间距倍数
                    .setItemVisibleCount(3) // 选项显示数量
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true) // 是否可以被外部触摸事件取消弹窗
                    .setTextColorCenter(Color.BLACK) // 选项中央文字颜色
                    .isAlphaGradient(true)
                    .build();
            payWayPicker.setPicker(payWayList);
        }
        payWayPicker.setSelectOptions(payWay - 4);
        payWayPicker.show();
    }

    /**
     * Whichever title is shown, confirming the dialog closes this activity, so both success and
     * failure end the screen.
     */
    private void showResultDialog(String title, String content) {
        SingleCenterDialogFragment dialog = new SingleCenterDialogFragment();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                MeterRechargeActivity.this.finish();
            }
        });
        dialog.show(getSupportFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }
}
