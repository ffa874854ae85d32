/*
 * Lets a landlord withdraw funds. On start it loads the balance, shows the holder's name, ID and
 * card numbers, and fills the amount field with the withdrawable sum. Pressing next checks the
 * typed amount against that balance and the agreement checkbox, then posts a withdrawal request.
 * On success it routes to a phone-code screen with the returned id and finishes. The balanceInfo
 * field links the two steps, so the checks refuse to go on until the balance load has succeeded.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.bank.AllinpayInfoVo;
import com.valnevo.axz.landlord.bean.vo.bank.BalanceInfoVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * @Describe 提现
 */
public class DrawCashActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Supplies the phone number for the verification screen. It is set from the launching Intent
     * by the injector class, not anywhere in this class.
     */
    AllinpayInfoVo allinpayInfoVo;
    /**
     * Holds the last balance loaded in doWork. It stays null until that request succeeds, and
     * while it is null every positive amount is refused.
     */
    private BalanceInfoVo balanceInfo;

    @Override
    protected int getResId() {
        return R.layout.activity_draw_cash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @Override
    protected void doWork() {
        super.doWork();
        // The loading dialog is closed in both the success and the error callbacks.
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findBalanceInfo()).
                subscribe(new ResultObserverBack<BalanceInfoVo>() {
                    @Override
                    protected void onSuccess(BalanceInfoVo data) {
                        balanceInfo = data;
                        tvName.setText(data.getName() + "");
                        tvCard.setText(data.getIdCardNo() + "");
                        tvBankCard.setText(data.getCardNo() + "");
                        tv_6.setText("总金额¥ " + data.getAllAmount() + "  已提现未到账¥ " + data.getFreezenAmount());
                        // The withdrawable amount is the total minus the amount already withdrawn
                        // but not yet received. For example, 100.00 total and 30.00 pending fills
                        // the field with 70.00.
                        etPrice.setText(data.getAllAmount().subtract(data.getFreezenAmount()) + "");
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String toast, int code) {
                        super.onError(toast, code);
                        dialogCancel();
                    }
                });
    }

    @OnClick({R.id.tv_next, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                //协议
                Intent intent = new Intent(this, WebActivity.class);
                // Opens the agreement page in WebActivity with type 2.
                intent.putExtra("url", "https://agreements.example/agreement/software_license_and_service_agreement_landlord.html");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_next:
                //检查提现金额
                String trim = etPrice.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.show("请输入提现金额");
                    return;
                }
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(trim);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入提现金额");
                    return;
                }
                // Zero at any scale, such as 0 or 0.00, and negative numbers fall through to the
                // same prompt as empty input.
                if (bigDecimal.compareTo(new BigDecimal(0)) > 0) {
                    if (balanceInfo == null) {
                        ToastUtil.show("获取可提现金额失败，请稍后重试");
                        return;
                    }
                    // Only amounts above the available sum are rejected. With 70.00 available,
                    // 70.00 passes and 70.01 is refused.
                    if (balanceInfo.getAllAmount().subtract(balanceInfo.getFreezenAmount()).compareTo(bigDecimal) < 0) {
                        ToastUtil.show("超过可提现金额");
                        return;
                    }

                    // The checkbox is checked last, so amount errors are reported before the
                    // agreement prompt.
                    if (!checkbox.isChecked()) {
                        ToastUtil.show("未勾选《提现协议》无法进行下一步操作");
                        return;
                    }
                    dialogShow("");
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    // The request carries the parsed BigDecimal, not the raw text.
                    stringObjectMap.put("amount", bigDecimal);
                    RxRetrofitHelper.create(RetrofitManager.create(API_1.class).withdrawApply(stringObjectMap)).
                            subscribe(new ResultObserverBack<String>() {
                                @Override
                                protected void onSuccess(String data) {
                                    ToastUtil.show("验证码已发送，请注意查收");
                                    // The string returned by the request goes to the phone-code
                                    // screen as its Id, together with the phone from
                                    // allinpayInfoVo and a Type of 3.
                                    ARouter.getInstance().build("/gathering/account/phone")
                                            .withInt("Type", 3)
                                            .withString("Phone", allinpayInfoVo.getPhone())
                                            .withString("Id", data)
                                            .navigation();
                                    dialogCancel();
                                    // Finishing removes this form from the back stack, so going
                                    // back from the code screen does not return here.
                                    finish();
                                }

                                @Override
                                protected void onError(String toast, int code) {
                                    super.onError(toast, code);
                                    dialogCancel();
                                }
                            });
                } else {
                    ToastUtil.show("请输入提现金额");
                }
                break;
        }
    }


}
