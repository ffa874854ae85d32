/*
 * Lets a landlord refund part or all of a water or electricity meter account balance. initView
 * sets water or electricity labels from meterType and starts fetching the meter detail. The
 * fetched MeterDetailBean fills the read-only fields and pre-fills the refund amount with the
 * balance. Choosing a method in the picker sets refundType, and the complete button checks amount,
 * balance and method before posting the refund request. On success a RefreshMeterDetailInfoEvent
 * carrying meterType is posted and the screen closes.
 */
package com.valnevo.axz.landlord.ui.device;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.device.MeterDetailBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.device.RefreshMeterDetailInfoEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeterRefundActivity extends BaseActivity {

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

    /**水电表的名称*/
    @BindView(R.id.tv_meter_no_key)
    TextView tv_meter_no_key;

    @BindView(R.id.tv_refund_amount_title)
    TextView tv_refund_amount_title;
    @BindView(R.id.et_refund_amount)
    EditText et_refund_amount;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.tv_refund_type)
    TextView tv_refund_type;

    /**
     * Filled by the route injector from the "MeterId" extra; sent as "id" for the detail lookup
     * and as "meterInfoId" for the refund.
     */
    @Autowired(name = "MeterId")
    String meterId;

    /**
     * 1 selects the water-meter labels and any other value the electricity-meter labels; it is
     * also passed back in the refresh event after a refund.
     */
    @Autowired(name = "MeterType")
    int meterType;

    /**
     * Null until getMeterInfo succeeds with non-null data; meterRefund returns silently while it
     * is null.
     */
    private MeterDetailBean meterDetail;

    /**
     *退款类型
     */
    private int refundType = 0;

    /**
     *退款金额
     */
    private double refundAmount = 0;

    /**
     * Built on the first showRefundPicker call and reused afterwards, so the last selection stays
     * in place.
     */
    private OptionsPickerView<String> refundPicker = null;

    /**
     * Entries in picker order; entry index i maps to refundType i + 1, so valid types run from 1
     * to 5.
     */
    private List<String> refundList = Arrays.asList("现金", "银行转账", "支付宝转账", "微信转账", "其他");

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        tv_meter_info_title.setText(meterType == 1 ? "水表信息" : "电表信息");
        //水表或者电表号的title
        tv_meter_no_key.setText(meterType == 1 ? "水表号" : "电表号");
        //水费还是电费
        tv_refund_amount_title.setText(meterType == 1 ? "水费退款" : "电费退款");

        // The request is asynchronous, so the detail fields stay unfilled until onSuccess runs.
        getMeterInfo();
    }

    @Override
    protected int getResId() {
        return R.layout.device_activity_meter_refund;
    }

    @OnClick({R.id.cl_refund_type, R.id.tv_complete})
    public void onClick(View view) {
        // Both ids are wired to this method by the view binding, which debounces repeated clicks.
        switch (view.getId()) {
            case R.id.cl_refund_type:
                showRefundPicker();
                break;
            case R.id.tv_complete:
                meterRefund();
                break;
        }
    }

    /**
     * 获取水电表信息
     */
    private void getMeterInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("id", meterId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterInfo(map))
                .subscribe(new ResultObserverBack<MeterDetailBean>() {
                    @Override
                    protected void onSuccess(MeterDetailBean data) {
                        // A null payload leaves meterDetail null, which keeps meterRefund a no-op.
                        if(data == null){
                            return;
                        }
                        //获取到详情之后，handle 页面信息
                        meterDetail = data;

                        tv_install_type.setText(meterDetail.getInstallDesc());
                        //安装房间
                        tv_house_number.setText(TextUtils.isEmpty(meterDetail.getHouseName()) ? "-" : meterDetail.getHouseName());
                        //水表号或者电表号
                        tv_meter_no.setText(TextUtils.isEmpty(meterDetail.getMeterNo()) ? "-" : meterDetail.getMeterNo());
                        //绑定用户
                        tv_tenant.setText(TextUtils.isEmpty(meterDetail.getName()) ? "-" : meterDetail.getName());
                        //账户余额
                        tv_balance.setText(TextUtils.isEmpty(meterDetail.getBalanceDesc()) ? "-" : meterDetail.getBalanceDesc());

                        // Pre-fills the amount with the full balance, stripping the "元" unit so
                        // the text parses as a number, e.g. "12.50元" becomes "12.50".
                        if(!TextUtils.isEmpty(meterDetail.getBalanceDesc())){
                            if(meterDetail.getBalanceDesc().contains("元")){
                                et_refund_amount.setText(meterDetail.getBalanceDesc().replace("元", ""));
                            }else{
                                et_refund_amount.setText(meterDetail.getBalanceDesc());
                            }
                        }
                    }
                });
    }

    /**
     * 退款
     */
    private void meterRefund(){
        // Without the detail or a balance text there is nothing to check against, so the click is
        // ignored without a message.
        if(meterDetail == null || TextUtils.isEmpty(meterDetail.getBalanceDesc())){
            return;
        }

        if(TextUtils.isEmpty(et_refund_amount.getText().toString().trim())){
            ToastUtils.showShort("请输入退款金额");
            return;
        }

        try {
            if(TextUtils.isEmpty(et_refund_amount.getText().toString())){
                ToastUtils.showShort("请输入退款金额");
                return;
            }
            try{
                // Non-numeric input such as "abc" throws NumberFormatException here and shows the
                // enter-amount prompt.
                refundAmount = Double.parseDouble(et_refund_amount.getText().toString().trim());
            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showShort("请输入退款金额");
                return;
            }
        }catch (Exception e){
            ToastUtils.showShort("请输入退款金额");
            return;
        }
        // Rejects zero and negative amounts, e.g. "0.00" or "-5".
        if(refundAmount <= 0){
            ToastUtils.showShort("退款金额必须大于0");
            return;
        }

        // The balance is derived from the display text the same way as the pre-fill; if parsing
        // fails it stays 0.
        double balance = 0;
        try {
            if(meterDetail.getBalanceDesc().contains("元")){
                balance = Double.parseDouble(meterDetail.getBalanceDesc().replace("元", ""));
            }else{
                balance = Double.parseDouble(meterDetail.getBalanceDesc());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Example: balance text "12.50元" gives 12.5, so an amount of 12.5 passes and 12.51 is
        // rejected.
        if(refundAmount > balance){
            ToastUtils.showShort("退款金额不能超过账户余额");
            return;
        }
        // refundType stays 0 until the picker confirms a choice, so this rejects a refund with no
        // method selected.
        if (refundType < 1 || refundType > 5) {
            ToastUtils.showShort("请选择退款方式");
            return;
        }

        // Request body: amount as a double, meterInfoId from the route extra, reason as the
        // trimmed note (possibly empty), and refundType from 1 to 5.
        Map<String, Object> map = new HashMap<>();
        map.put("amount", refundAmount);
        map.put("meterInfoId", meterId);
        map.put("reason", et_note.getText().toString().trim());
        map.put("refundType", refundType);
        // The progress dialog is closed in both onSuccess and onError.
        dialogShow("退款中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).meterRefund(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // Posted before finish so listeners can reload the meter detail for this
                        // meter type.
                        EventBus.getDefault().post(new RefreshMeterDetailInfoEvent(meterType));
                        dialogCancel();
                        ToastUtils.showShort("退款成功");
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // Keeps the base error handling and also closes the progress dialog so
                        // another attempt can be made.
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * 选择退款方式的 选择器
     */
    private void showRefundPicker(){
        if (refundPicker == null) {
            // options1 is the zero-based index, e.g. choosing the third entry sets refundType to 3
            // and shows that entry's text.
            refundPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                refundType = options1 + 1;
                tv_refund_type.setText(refundList.get(options1));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> refundPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    refundPicker.returnData();
                    refundPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
            // Only one column is supplied, so option2 and options3 in the listener go unused.
            refundPicker.setPicker(refundList);
        }

        // Reopens on the previous choice by turning refundType back into a zero-based index.
        refundPicker.setSelectOptions(refundType - 1);
        refundPicker.show();
    }
}
