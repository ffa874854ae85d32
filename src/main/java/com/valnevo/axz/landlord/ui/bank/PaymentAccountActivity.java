/*
 * Shows a payment account's subject name, withdrawable balance, bound phone and bound bank card,
 * all read from the injected allinpayInfoVo. doWork fills every view once. visShow toggles each
 * bound-value view against its matching add prompt, and it runs again whenever a
 * PaymentAccountRefreshEvent triggers a fresh findAllinpayInfo request. onClick gates each action
 * on that data. A withdrawal needs a card and a positive balance, and then either fetches a
 * protocol-signing URL or opens the cash-out page directly. The phone and card entries route to
 * their bind, rebind or unbind pages.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.bank.AllinpayInfoVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.bank.PaymentAccountRefreshEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentAccountActivity extends BaseActivity {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_bind_phone_name)
    TextView tvBindPhoneName;
    @BindView(R.id.tv_add_phone)
    TextView tvAddPhone;
    @BindView(R.id.tv_add_bank_name)
    TextView tvAddBankName;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;

    /**
     * Filled from the "AllinpayInfoVo" Intent extra and null when that extra is absent, which is
     * why doWork and every onClick branch that reads it check for null first.
     */
    @Autowired(name = "AllinpayInfoVo")
    AllinpayInfoVo allinpayInfoVo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pairs with the unregister in onDestroy; while registered, each posted
        // PaymentAccountRefreshEvent reaches onEventMainThread.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
    }

    @Override
    protected void doWork() {
        super.doWork();
        if (allinpayInfoVo != null) {
            tvAccount.setText(String.valueOf(allinpayInfoVo.getSubjectName()));
            // Each double goes through Double.toString so the BigDecimal holds the short decimal
            // form, such as 100.5, rather than the exact binary expansion that new
            // BigDecimal(double) would keep.
            BigDecimal price = new BigDecimal(Double.toString(allinpayInfoVo.getAllAmount()));
            BigDecimal freezenAmount = new BigDecimal(Double.toString(allinpayInfoVo.getFreezenAmount()));
            // Available is total minus frozen, rounded half up to cents: 100.5 - 20.255 = 80.245,
            // shown as "￥ 80.25". tvAccount and tvPrice are set only here, so a later refresh
            // leaves them unchanged.
            price = price.subtract(freezenAmount).setScale(2, RoundingMode.HALF_UP);
            tvPrice.setText("￥ " + price.toPlainString());
            visShow();
        }
    }

    /**
     * Needs a non-null allinpayInfoVo, which both callers ensure. Each pair shows exactly one
     * view: the bound value when present, otherwise its add prompt. Both visibilities are set in
     * every branch, so a refresh can switch a pair either way.
     */
    private void visShow() {
        String phone = allinpayInfoVo.getPhone();
        String cardNo = allinpayInfoVo.getCardNo();
        if (!TextUtils.isEmpty(phone)) {
            tvBindPhoneName.setText(phone);
            tvBindPhoneName.setVisibility(View.VISIBLE);
            tvAddPhone.setVisibility(View.GONE);
        } else {
            tvAddPhone.setVisibility(View.VISIBLE);
            tvBindPhoneName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cardNo)) {
            // Keeps the last four characters, so card 6222021234567890 at bank X shows as "X
            // ****7890".
            cardNo = cardNo.substring(cardNo.length() - 4);
            tvAddBankName.setText(allinpayInfoVo.getBankName() + " ****" + cardNo);
            tvAddBankName.setVisibility(View.VISIBLE);
            tvAddBank.setVisibility(View.GONE);
        } else {
            tvAddBank.setVisibility(View.VISIBLE);
            tvAddBankName.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_payment_account;
    }

    /**
     * tv_withdraw has no field. The other four ids are the pairs that visShow toggles, so a click
     * reaches the branch for whichever view of each pair is visible.
     */
    @OnClick({R.id.tv_withdraw, R.id.tv_bind_phone_name, R.id.tv_add_phone, R.id.tv_add_bank_name, R.id.tv_add_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw://提现
                if (allinpayInfoVo != null) {
                    if (TextUtils.isEmpty(allinpayInfoVo.getCardNo())) {
                        ToastUtil.show("请先绑定银行卡");
                        return;
                    }
                    BigDecimal price = new BigDecimal(Double.toString(allinpayInfoVo.getAllAmount()));
                    BigDecimal freezenAmount = new BigDecimal(Double.toString(allinpayInfoVo.getFreezenAmount()));
                    // Unlike the display in doWork, this difference is not rounded. The check
                    // therefore compares the full-precision amount with zero, and zero or less
                    // falls through to the no-withdrawable-amount toast.
                    price = price.subtract(freezenAmount);
                    if (price.compareTo(new BigDecimal(0)) > 0) {
                        // Without an account protocol number, the user must first sign on a web
                        // page whose URL the server returns; otherwise the cash-out page opens
                        // directly with the current data.
                        if (TextUtils.isEmpty(allinpayInfoVo.getAcctProtocolNo())) {
                            dialogShow("");
                            Map<String, Object> map = new HashMap<>();
                            map.put("jumpPageType", 1);
                            map.put("source", 1);
                            // The loading dialog opened above closes on both success and error. On
                            // error the activity stays open, so the user can tap again.
                            RxRetrofitHelper.create(RetrofitManager.create(API_1.class).signAcctProtocolUrl(map))
                                    .subscribe(new ResultObserverBack<String>() {
                                        @Override
                                        protected void onSuccess(String s) {
                                            // The URL goes under "WebUrl", the extra that
                                            // WebActivity reads into its url field.
                                            ARouter.getInstance().build("/account/draw/cash/web")
                                                    .withString("WebUrl", s)
                                                    .navigation();
                                            dialogCancel();
                                            finish();
                                        }

                                        @Override
                                        protected void onError(String msg, int code) {
                                            super.onError(msg, code);
                                            dialogCancel();
                                        }
                                    });
                        } else {
                            // Passes the whole object as a Parcelable under the same key this
                            // activity is injected from.
                            ARouter.getInstance().build("/account/draw/cash")
                                    .withParcelable("AllinpayInfoVo", allinpayInfoVo)
                                    .navigation();
                            finish();
                        }
                    } else {
                        ToastUtil.show("暂无可提现金额");
                    }
                }
                break;
            case R.id.tv_bind_phone_name://换绑手机号
                if (allinpayInfoVo != null) {
                    String phone = allinpayInfoVo.getPhone();
                    // Changing the phone needs a bound one. The phone page gets Type 2 plus the
                    // current phone here, and Type 1 with no phone from tv_add_phone.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show("请先绑定手机号");
                        return;
                    }
                    ARouter.getInstance().build("/gathering/account/phone")
                            .withInt("Type", 2)
                            .withString("Phone", phone)
                            .navigation();
                }
                break;
            case R.id.tv_add_phone://绑定手机号
                ARouter.getInstance().build("/gathering/account/phone")
                        .withInt("Type", 1)
                        .navigation();
                break;
            // Bank name and full card number travel as strings under the keys
            // UnBindBankCardActivity reads.
            case R.id.tv_add_bank_name://解绑银行卡
                if (allinpayInfoVo != null) {
                    String bankName = allinpayInfoVo.getBankName();
                    String cardNo = allinpayInfoVo.getCardNo();
                    ARouter.getInstance().build("/account/unbind/bank")
                            .withString("BankName", bankName)
                            .withString("CardNo", cardNo)
                            .navigation();
                }
                break;
            case R.id.tv_add_bank://添加银行卡
                if (allinpayInfoVo != null) {
                    String phone = allinpayInfoVo.getPhone();
                    // Adding a card also requires a bound phone, which is passed on to the bind
                    // page.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show("请先绑定手机号");
                        return;
                    }
                    ARouter.getInstance().build("/account/bind/bank")
                            .withString("Phone", phone)
                            .navigation();
                }
                break;
            default:
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the dialog calls and view updates in the
     * callbacks run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaymentAccountRefreshEvent obj) {
        if (obj != null) {
            dialogShow("");
            RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findAllinpayInfo())
                    .subscribe(new ResultObserverBack<AllinpayInfoVo>() {
                        @Override
                        protected void onSuccess(AllinpayInfoVo allinpayInfoVo) {
                            // The callback parameter shadows the field, hence the qualified
                            // assignment. On error the old data and views stay as they were.
                            PaymentAccountActivity.this.allinpayInfoVo = allinpayInfoVo;
                            visShow();
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String msg, int code) {
                            super.onError(msg, code);
                            dialogCancel();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep referencing the destroyed activity and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
