/*
 * Third step of account cancellation: it shows a masked form of the phone number, lets the user
 * request an SMS code, and submits the entered code to delete the account. Both actions read
 * phone, which is filled from the route's "phone" extra. A code request disables tv_code and
 * starts one shared 60-second countdown, which re-enables it on finish; onDestroy cancels that
 * countdown. A successful deletion routes to the fourth step, and on either reply the progress
 * dialog is closed.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/cancel/account/three")
public class CancelAccountThreeActivity extends BaseActivity {


    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_1)
    TextView tv_1;

    @Autowired
    String phone;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_cancel_account_three;
    }

    @Override
    protected void doWork() {
        super.doWork();

        // With no phone the prompt is not replaced, and tv_1 keeps its layout text.
        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle of the number: for 13812345678 the prompt ends in 138******78,
            // keeping the first three characters and everything from index 9 on.
            String  content = "为确认身份，我们需要验证您绑定的手机，请点击获取验证码，将会发送一条有验证码的短信至手机号+86 " +phone.substring(0, 3) +"******"+phone.substring(9);

            SpannableStringBuilder spannableString= new SpannableStringBuilder(content);

            // A ClickableSpan only receives touches when its TextView uses LinkMovementMethod;
            // without this the span would only be drawn.
            tv_1.setMovementMethod(LinkMovementMethod.getInstance());
            // Colours characters 45 through 59 of the prompt in mainColor (the end index 60 is
            // exclusive); clicking the span does nothing.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    //      文字前景
                    ds.setColor(ColorUtils.getColor(R.color.mainColor));
                }

                @Override
                public void onClick(@NonNull View widget) {

                }
            }, 45, 60, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_1.setText(spannableString);
        }

    }

    /**
     * Counts down 60000 ms in 1000 ms ticks; it is built with the activity and restarted by each
     * code request.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are truncated, so 59999 ms left shows 59.
            int time = (int) (millisUntilFinished / 1000);
            tv_code.setTextColor(getResources().getColor(R.color.mainColor));
            tv_code.setText(time + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // The button disabled in onTvCodeClicked is re-enabled only here, when the countdown
            // ends.
            tv_code.setEnabled(true);
            tv_code.setTextColor(getResources().getColor(R.color.mainColor));
            tv_code.setText("获取验证码");
        }
    };



    @OnClick(R.id.tv_code)
    public void onTvCodeClicked() {
        // Without a phone no code is requested and the button stays enabled.
        if (TextUtils.isEmpty(phone)) return;
        // Disabling before the request blocks repeat requests until onFinish; the countdown runs
        // even if the request fails.
        tv_code.setEnabled(false);
        timer.start();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", 5);
        // The success value is not used; errors go to ResultObserverBack's own onError.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getCode(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String token) {

                    }
                });
    }

    @OnClick(R.id.cl_out)
    public void onClOutClicked() {
        String code = et_code.getText().toString().trim();
        // Only an empty code is rejected; any other text is sent as typed, after trimming.
        if (TextUtils.isEmpty(code)){
            ToastUtil.show("请获取验证码");
            return;
        }
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        // The code is sent under the key "id" in the deleteAccount request.
        map.put("id",code);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).deleteAccount(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String user) {
                        CancelAccountThreeActivity.this.dialogCancel();
                        // Success moves on to the fourth step without finishing this screen.
                        ARouter.getInstance().build("/cancel/account/four").navigation();
                    }

                    @Override
                    protected void onError(String msgError, int code) {
                        super.onError(msgError, code);
                        CancelAccountThreeActivity.this.dialogCancel();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops queued onTick or onFinish calls from touching tv_code after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
