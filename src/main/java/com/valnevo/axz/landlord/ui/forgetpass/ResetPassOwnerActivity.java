/*
 * Drives a password reset screen where the user picks phone or email, requests a verification
 * code, and then submits a new password. initView reads the launch extras (status, phone, email,
 * message) to choose the title, prefill and lock the contact fields, and, for status 1, prepare a
 * prompt dialog that onResume posts after a delay and onPause withdraws. The radio group sets the
 * shared type field (1 phone, 2 email), which both click handlers read to decide which field to
 * check and which request to send. A 60-second countdown on the code button starts before each
 * code request and restores the button when it ends, and onDestroy cancels it.
 */
package com.valnevo.axz.landlord.ui.forgetpass;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.ResetPassArg;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.HashMap;
import java.util.Map;

public class ResetPassOwnerActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener  {

    /**
     * Title text view looked up inside the title bar in initView rather than bound by annotation.
     */
    private TextView tv_title;

    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;
    @BindView(R.id.rb_phone)
    RadioButton rbPhone;
    @BindView(R.id.rb_email)
    RadioButton rbEmail;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_again_pass)
    EditText etAgainPass;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Launch mode from the "status" extra: 0 gives one title and any other value the other; 1 and
     * 2 prefill the contact fields, and only 1 schedules the prompt.
     */
    private int status = 0;
    /**
     * Contact channel: 1 for phone, 2 for email. It starts at 1 and only onCheckedChanged changes
     * it.
     */
    private int type = 1;

    /**
     * Delays the prompt. promptRunnable stays null unless status is 1, and it clears itself when
     * it runs.
     */
    private final Handler promptHandler = new Handler();
    private Runnable promptRunnable;

    @Override
    protected int getResId() {
        return R.layout.activity_reset_pass_owner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        // Defaults to 0 when the extra is absent.
        status = getIntent().getIntExtra("status", 0);
        String phone = getIntent().getStringExtra("phone");
        String email = getIntent().getStringExtra("email");
        String message = getIntent().getStringExtra("message");

        tv_title = baseBar.findViewById(R.id.tv_title);
        if (status == 0) {
            tv_title.setText("忘记密码");
        } else {
            tv_title.setText("修改密码");
        }

        // Prefilled fields are disabled so the contact can't be edited. With no email, the email
        // option is hidden, which leaves phone (type 1) as the only channel.
        if (status == 1 || status == 2) {
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                etPhone.setEnabled(false);
            }
            if (!TextUtils.isEmpty(email)) {
                etEmail.setText(email);
                etEmail.setEnabled(false);
            } else {
                rbEmail.setVisibility(View.GONE);
            }
        }

        if (status == 1) {
            // The prompt opens 500 ms after the screen resumes. Cancelling it finishes the activity.
            promptRunnable = new Runnable() {
                @Override
                public void run() {
                    // Clearing the reference first means later onResume calls find null and don't
                    // post the prompt again, so it appears at most once.
                    promptRunnable = null;
                    NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
                    normalDialogFragment.setTitle("修改密码");
                    // message comes from the launch extra and is null when that extra is missing.
                    normalDialogFragment.setContent(message);
                    normalDialogFragment.setOnClickListener(new DialogCallBack() {
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
                    normalDialogFragment.show(getSupportFragmentManager(), null);
                }
            };
        }
    }

    @Override
    protected void doWork() {
        super.doWork();
        // Until the first change arrives, type keeps its initial value of 1.
        radioGroup.setOnCheckedChangeListener(this);
        EditTextInputUtils.banSpaceInput(etPass);
        EditTextInputUtils.banSpaceInput(etAgainPass);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both buttons are set explicitly and only the matching input row is shown, so the visible
        // field is the one that gets validated and sent.
        if (checkedId == R.id.rb_phone) {
            rbPhone.setChecked(true);
            rbEmail.setChecked(false);
            llPhone.setVisibility(View.VISIBLE);
            llEmail.setVisibility(View.GONE);
            type = 1;
        } else if (checkedId == R.id.rb_email) {
            rbEmail.setChecked(true);
            rbPhone.setChecked(false);
            llPhone.setVisibility(View.GONE);
            llEmail.setVisibility(View.VISIBLE);
            type = 2;
        }
    }

    /**
     * Validates only the field for the current type. On a failure it shows a toast and returns
     * before the button is disabled or any request is sent.
     */
    @OnClick(R.id.tv_code)
    public void onTvCodeClicked() {
        String phone = etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        if (type == 1) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入手机号");
                return;
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtil.show("手机号格式错误");
                return;
            }
        }
        if (type == 2) {
            if (TextUtils.isEmpty(email)) {
                ToastUtil.show("请输入邮箱");
                return;
            }
            if (!isEmail(email)) {
                ToastUtil.show("邮箱格式错误");
                return;
            }
        }
        // The button is disabled and the countdown started before the request goes out. It stays
        // disabled for the full 60 s whether the request succeeds or fails, because only onFinish
        // re-enables it.
        tvCode.setEnabled(false);
        countDownTimer.start();

        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("phone", phone);
            // The request's type value differs by channel: 3 here for phone, 1 below for email.
            map.put("type",3);
            RxRetrofitHelper.create(RetrofitManager.create(API.class).getCode(map))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String msg, int code) {
                            super.onError(msg, code);
                            dialogCancel();
                        }
                    });
        } else {
            map.put("email", email);
            map.put("type",1);
            RxRetrofitHelper.create(RetrofitManager.create(API.class).getEmailCode(map))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String s) {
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

    /**
     * Checks run in a fixed order: the contact for the current type, a non-empty code, the
     * password rule, then the confirmation match. The first failure shows its toast and stops.
     */
    @OnClick(R.id.tv_complete)
    public void onTvCompleteClicked() {
        String phone = etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        String againPass = etAgainPass.getText().toString().trim();

        if (type == 1) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入手机号");
                return;
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtil.show("手机号格式错误");
                return;
            }
        }
        if (type == 2) {
            if (TextUtils.isEmpty(email)) {
                ToastUtil.show("请输入邮箱");
                return;
            }
            if (!isEmail(email)) {
                ToastUtil.show("邮箱格式错误");
                return;
            }
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // The lookaheads require at least one uppercase letter, one lowercase letter, one digit
        // and one character outside letters and digits, with a total length of 8 to 18. "Abcdef1!"
        // (8 chars) passes, "abcdef1!" fails for lacking an uppercase letter, and "Ab1!" fails on
        // length.
        boolean isPassValid = pass.matches("^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9])).{8,18}$");
        if (!isPassValid) {
            ToastUtil.show("8~18个字母(区分大小)、数字和特殊符号，不准有空格");
            return;
        }
        // Both values were trimmed, so leading and trailing whitespace doesn't affect the
        // comparison.
        if (!pass.equals(againPass)) {
            ToastUtil.show("两次输入的密码不一致");
            return;
        }
        dialogShow("重置中...");
        ResetPassArg arg = new ResetPassArg();
        // userType is fixed at 1. optType mirrors type, and the contact sent is the phone or email
        // field matching it.
        arg.setUserType(1);
        arg.setOptType(type);
        arg.setPhotoOrEmail(type == 1 ? phone : email);
        arg.setCode(code);
        arg.setPassword(pass);
        arg.setCheckPassword(againPass);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).reOwnerSetPassword(arg))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // On success the screen closes. On error it stays open for a retry after
                        // the base class handles the message.
                        dialogCancel();
                        ToastUtil.show("重置成功");
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (promptRunnable != null) {
            // Posted on every resume while the runnable is still pending, so a prompt withdrawn by
            // onPause is rescheduled 500 ms after the screen returns.
            promptHandler.postDelayed(promptRunnable, 500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (promptRunnable != null) {
            // Removing the pending post keeps the prompt from firing while the screen isn't in
            // front.
            promptHandler.removeCallbacks(promptRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks that would write into tvCode after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 60,000 ms in total with a tick every 1,000 ms. The timer is created when the activity is
     * constructed, so it already exists before any click.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,950 ms remaining shows 59.
            int time = (int) (millisUntilFinished / 1000);
            tvCode.setTextColor(getResources().getColor(R.color.grey_666));
            tvCode.setText(time + "s后重新获取");
        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setTextColor(getResources().getColor(R.color.mainColor));
            tvCode.setText("获取验证码");
        }
    };

}
