/*
 * Shows the bank name and card number received as Intent extras in two disabled fields. On tv_next
 * it asks the server to unbind the card, then opens the bind-success page with Type 2 and closes.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

public class UnBindBankCardActivity extends BaseActivity {

    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_phone)
    EditText etPhone;


    /**
     * These defaults last only until injection, which overwrites them, with null when an extra is
     * missing.
     */
    @Autowired(name = "BankName")
    String bankName = "";
    @Autowired(name = "CardNo")
    String cardNo = "";


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @Override
    protected void doWork() {
        super.doWork();
        etBank.setText(bankName);
        // etPhone displays the card number, not a phone.
        etPhone.setText(cardNo);
        // Both fields are read-only. Nothing here is sent with the request, since
        // allinpayUnbindBankCard takes no arguments.
        etBank.setEnabled(false);
        etPhone.setEnabled(false);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_un_bind_bank_card;
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).allinpayUnbindBankCard())
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        ARouter.getInstance().build("/account/bind/success")
                                .withInt("Type", 2)
                                .navigation();
                        dialogCancel();
                        // Finishing after navigation means this screen is not on the back stack
                        // behind the success page.
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // On failure only the dialog closes, leaving the screen open for another
                        // try.
                        dialogCancel();
                    }
                });
    }
}
