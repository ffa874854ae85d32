/*
 * Lets the user replace either the account email or the phone number, choosing the mode from the
 * intent's "type" extra. In phone mode the user first requests a verification code, which starts a
 * 60-second countdown on the code button, then submits the number together with the code; email
 * mode submits only the address. Both modes send the new value through updatePersonalInfo. On
 * success the mode and new value are posted on the default EventBus and the screen closes.
 * onDestroy cancels and drops the timer.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.EventBusArg;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号页
 */
public class ResetPhoneActivity extends BaseActivity {

    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Mode from the intent: 2 selects the email layout and validation, any other value the phone
     * layout; defaults to 2 when the extra is missing.
     */
    private int type;
    private String id;
    private String landlordInfoId;
    private String phone;
    private String email;
    private TextView tv_title;
    /**
     * Sent unchanged with the update request; defaults to 1 when the extra is absent.
     */
    private int userType;

    /**
     * Counts down 60 seconds in 1-second steps; it never disables the button itself, so
     * onTvCodeClicked disables tvCode before start and onFinish enables it again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remainder, e.g. 59400 ms left shows 59.
            int seconds = (int) (millisUntilFinished / 1000);
            tvCode.setTextColor(getResources().getColor(R.color.grey_666));
            tvCode.setText(seconds + "s后重新获取");

        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setTextColor(getResources().getColor(R.color.mainColor));
            tvCode.setText("获取验证码");
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        type = getIntent().getIntExtra("type", 2);
        userType = getIntent().getIntExtra("userType", 1);
        id = getIntent().getStringExtra("id");
        landlordInfoId = getIntent().getStringExtra("landlordInfoId");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        // The title text view sits inside the title bar, so it is looked up from baseBar rather
        // than bound directly.
        tv_title = baseBar.findViewById(R.id.tv_title);
        if (type == 2) {
            tv_title.setText("更换邮箱");
            llEmail.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
        } else {
            tv_title.setText("更换手机号");
            llEmail.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_reset_phone;
    }

    @OnClick(R.id.tv_code)
    public void onTvCodeClicked() {
        // The number is checked before anything changes, so an empty or malformed entry leaves the
        // button enabled and the timer idle.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show("手机号格式错误");
            return;
        }
        // Disabling and starting the countdown before the request stops repeated taps while it is
        // pending; the button stays disabled until onFinish whatever the request's outcome.
        tvCode.setEnabled(false);
        countDownTimer.start();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", 4);
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getCode(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    @OnClick(R.id.tv_complete)
    public void onTvCompleteClicked() {
        // All three inputs are read in either mode, but only those of the current mode are
        // validated and sent.
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Email mode needs only a well-formed address; phone mode needs a valid number and a
        // non-empty code, whose format is not checked here.
        if (type == 2) {
            if (TextUtils.isEmpty(email)) {
                ToastUtil.show("请输入邮箱");
                return;
            } else if (!isEmail(email)) {
                ToastUtil.show("邮箱格式错误");
                return;
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入手机号");
                return;
            } else if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtil.show("手机号格式错误");
                return;
            } else if (TextUtils.isEmpty(code)) {
                ToastUtil.show("请输入验证码");
                return;
            }
        }

        dialogShow("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("landlordInfoId", landlordInfoId);
        map.put("type", type);
        // The verification code is sent only for a phone change.
        if (type != 2) {
            map.put("code", code);
        }
        map.put("userType", userType);
        // Carries the new email or phone depending on mode, e.g. with type 2 it is the trimmed
        // email text.
        map.put("value", type == 2 ? email : phone);
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .updatePersonalInfo(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        dialogCancel();
                        ToastUtil.show("更换成功");
                        // Subscribers get the mode and the new value so they can refresh the shown
                        // contact; finish follows, so the screen closes only after a successful
                        // update.
                        EventBus.getDefault().post(new EventBusArg(type, type == 2 ? email : phone));
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // The base observer's error handling runs first; the screen stays open so
                        // the user can retry.
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching tvCode after destruction; nulling makes a
        // repeated call skip the cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
