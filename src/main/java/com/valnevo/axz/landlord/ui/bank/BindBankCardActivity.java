/*
 * Binds a card in two steps through API_1 and RetrofitManager. getCode sends the card number and
 * phone, then keeps the returned tranceNum. bind will not run until that value exists, then sends
 * it back with the typed code. Each request shows a progress dialog, and its success and error
 * callbacks both close it.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加银行卡: binds a card to the payee account with the account's bound phone ("Phone"). The
 * code request returns the bank's transaction number, which the bind request sends back with the
 * SMS code. On success the result page opens with Type 1.
 */
public class BindBankCardActivity extends BaseActivity {

    private EditText etCardNo;
    private EditText etCode;
    private String phone;
    /**
     * Stays null until getCode succeeds. A later successful getCode replaces it, and a failed one
     * leaves the old value in place.
     */
    private String tranceNum;

    @Override
    protected int getResId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        ((BaseTitleBarView) findViewById(R.id.base_bar)).setTitle("添加银行卡");
        phone = getIntent().getStringExtra("Phone");
        EditText etPhone = findViewById(R.id.et_phone);
        // The phone comes from the caller and is shown locked, so both requests send the same
        // value. A missing extra leaves it null in both maps.
        etPhone.setText(phone);
        etPhone.setEnabled(false);
        etCardNo = findViewById(R.id.et_card_no);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> getCode());
        findViewById(R.id.tv_next).setOnClickListener(v -> bind());
    }

    /**
     * Only an empty card number is rejected; no format check is made here.
     */
    private void getCode() {
        String cardNo = etCardNo.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShort("请输入银行卡号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("phone", phone);
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).applyBindBankCard(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                        tranceNum = s;
                        ToastUtils.showShort("验证码已发送，请注意查收");
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // The base class's handling runs first, then the dialog opened above is
                        // closed.
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    private void bind() {
        String code = etCode.getText().toString().trim();
        // tranceNum is checked before the code, so a user who typed a code without requesting one
        // is asked to request it.
        if (TextUtils.isEmpty(tranceNum)) {
            ToastUtils.showShort("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The card number is read again here, so a number edited after getCode is sent with the
        // old tranceNum.
        map.put("cardNo", etCardNo.getText().toString().trim());
        map.put("phone", phone);
        map.put("tranceNum", tranceNum);
        map.put("verificationCode", code);
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).bindBankCard(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                        // The result page gets Type 1. finish then removes this screen, so back
                        // navigation skips it.
                        ARouter.getInstance().build("/account/bind/success").withInt("Type", 1).navigation();
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }
}
