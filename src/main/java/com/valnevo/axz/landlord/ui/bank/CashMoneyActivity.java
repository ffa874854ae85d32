/*
 * Sends an SMS code and then submits it, with "Type" choosing the title, the hint, which buttons
 * work and which endpoint receives the code. Types 1 and 2 let the user type a phone, request a
 * code with sendAllinpayPhoneCode and submit through bindAllinpayPhone. Type 3 locks the field to
 * the passed phone, hides the code button and submits through withdrawConfirm. A successful submit
 * posts PaymentAccountRefreshEvent and closes the screen, while a failure leaves it open for
 * another try. Each request opens the progress dialog and closes it in both its success and error
 * callbacks.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.bank.PaymentAccountRefreshEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * SMS-code step of the payee account, by "Type":
 * 1 binds a phone, 2 replaces the bound "Phone" with a new one, 3 confirms the withdrawal "Id"
 * whose code withdrawApply already sent to "Phone".
 */
public class CashMoneyActivity extends BaseActivity {

    /**
     * Read once in initView. The title treats any value other than 1 or 2 as withdrawal, but the
     * layout and submit branches test type == 3 exactly, so 4 gets the withdrawal title with the
     * editable phone field and the bindAllinpayPhone request.
     */
    private int type;
    /**
     * For type 3 this is the number shown in the locked field; for types 1 and 2 it is sent as
     * oldPhone.
     */
    private String phone;
    private String id;
    private EditText etPhone;
    private EditText etCode;

    @Override
    protected int getResId() {
        return R.layout.activity_cash_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        type = getIntent().getIntExtra("Type", 1);
        phone = getIntent().getStringExtra("Phone");
        id = getIntent().getStringExtra("Id");
        ((BaseTitleBarView) findViewById(R.id.base_bar)).setTitle(type == 1 ? "绑定手机号" : type == 2 ? "换绑手机号" : "提现验证");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        if (type == 3) {
            etPhone.setText(phone);
            etPhone.setEnabled(false);
            findViewById(R.id.tv_get_code).setVisibility(View.GONE);
        } else {
            etPhone.setHint(type == 2 ? "请输入新手机号" : "请输入手机号");
            findViewById(R.id.tv_get_code).setOnClickListener(v -> getCode());
        }
        findViewById(R.id.tv_next).setOnClickListener(v -> submit());
    }

    /**
     * Never wired for type 3, because the code button is hidden there.
     */
    private void getCode() {
        String newPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", newPhone);
        // The same type value goes out again in submit for types 1 and 2, so the code request and
        // the bind request carry matching types.
        map.put("type", type);
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).sendAllinpayPhoneCode(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                        ToastUtils.showShort("验证码已发送，请注意查收");
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    private void submit() {
        String code = etCode.getText().toString().trim();
        String newPhone = etPhone.getText().toString().trim();
        // For type 3 the field holds the Phone extra, so a missing extra stops submit here with
        // the enter-phone toast.
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("verificationCode", code);
        API_1 api = RetrofitManager.create(API_1.class);
        if (type == 3) {
            map.put("id", id);
        } else {
            map.put("phone", newPhone);
            // An absent Phone extra is stored as null, which HashMap accepts.
            map.put("oldPhone", phone);
            map.put("type", type);
        }
        dialogShow("");
        // Both endpoints return a String body and share the same callbacks; only the success toast
        // text depends on type.
        RxRetrofitHelper.create(type == 3 ? api.withdrawConfirm(map) : api.bindAllinpayPhone(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                        ToastUtils.showShort(type == 3 ? "提现申请已提交" : "绑定成功");
                        EventBus.getDefault().post(new PaymentAccountRefreshEvent());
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
