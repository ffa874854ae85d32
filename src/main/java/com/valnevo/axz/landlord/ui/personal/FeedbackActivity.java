/*
 * Feedback form: the title and content inputs are counted against limits of 50 and 300. On submit
 * the fields are checked, then posted with the current local time and the user's ids to
 * feedbackInfo. Title, content, name and phone are required; email is optional but must pass
 * isEmail when given. Success shows a toast and closes the screen, while an error only closes the
 * dialog and keeps the form.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/feedback/activity")
public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * Produces 24-hour local time to the second. It is used only from the submit click handler,
     * which runs on the main thread.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        // Each call ties an EditText to its counter view with a maximum length; EditTextInputUtils
        // decides how the count is shown.
        EditTextInputUtils.inputWatch(etTitle,tvTitleNum,50);
        EditTextInputUtils.inputWatch(etContent,tvContentNum,300);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_feedback;
    }



    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Checks run in the order title, content, name, phone, email, and only the first failure
        // is shown.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)){
            ToastUtil.show("请输入标题");
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            ToastUtil.show("请输入内容");
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtil.show("请输入姓名");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.show("请输入手机号");
            return;
        }
        String email = etEmail.getText().toString().trim();
        // An empty email passes and is sent as an empty string.
        if (!TextUtils.isEmpty(email) && !isEmail(email)){
            ToastUtil.show("邮箱格式错误");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // feedbackTime is the device's current time in the pattern above.
        String feedbackTime = simpleDateFormat.format(calendar.getTime());
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("content",content);
        map.put("email",email);
        map.put("feedbackTime",feedbackTime);
        map.put("name",name);
        // These reads need AXZApplication.platformUseServiceVo and personalInfoVo to be set; if
        // either is null, the call throws before any request is made.
        map.put("operateAreaPricingId",AXZApplication.platformUseServiceVo.getOperateAreaPricingId());
        map.put("phone",phone);
        map.put("source",1);
        map.put("title",title);
        map.put("userId",AXZApplication.personalInfoVo.getId());
        map.put("userType",AXZApplication.personalInfoVo.getUserType());
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).feedbackInfo(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String user) {
                        FeedbackActivity.this.dialogCancel();
                        ToastUtil.show("提交成功");
                        // The form closes only after success, so a failed submit keeps the typed
                        // text for a retry.
                        finish();
                    }

                    @Override
                    protected void onError(String msgError, int code) {
                        super.onError(msgError, code);
                        FeedbackActivity.this.dialogCancel();
                    }
                });
    }
}
