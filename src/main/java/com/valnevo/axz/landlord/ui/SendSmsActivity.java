/*
 * Lets the user review and send a prepared SMS tied to a business record. On initView it queries
 * the server with type and businessId, both injected from the launching intent, and fills in the
 * sender name, phone and message text. Tapping send posts the same two values; the request carries
 * no other fields. Success toasts and closes; error code -9 opens a dialog whose confirm button
 * routes to a purchase page.
 */
package com.valnevo.axz.landlord.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.SmsContentBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.HashMap;
import java.util.Map;

public class SendSmsActivity extends BaseActivity {


    @BindView(R.id.tv_sender_name)
    TextView tv_sender_name;
    @BindView(R.id.tv_sender_phone)
    TextView tv_sender_phone;
    @BindView(R.id.et_fill_in)
    EditText et_fill_in;

    /**
     * type and businessId are the only inputs to both requests; they must be injected before
     * initView runs getSmsContent.
     */
    @Autowired(name = "Type")
    int type;
    @Autowired(name = "BusinessId")
    String businessId;

    @Override
    protected int getResId() {
        return R.layout.activity_send_sms;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white,true);
        getSmsContent();
    }

    @OnClick({R.id.tv_send})
    public void onClick(View view){
        // Only tv_send is bound to this handler, so other ids fall through and do nothing.
        switch (view.getId()){
            case R.id.tv_send:
                sendCustomerSms();
                break;
        }
    }

    /**
     * 查询短信内容
     */
    private void getSmsContent(){
        Map<String,Object> map = new HashMap<>();
        map.put("type", type);
        map.put("businessId", businessId);
        RxRetrofitHelper.create(
                RetrofitManager.create(API.class)
                        .getSmsContent(map)
        ).subscribe(new ResultObserverBack<SmsContentBean>() {
            @Override
            protected void onSuccess(SmsContentBean smsContent) {
                // A null body leaves the three views with their layout defaults.
                if(smsContent == null){
                    return;
                }
                tv_sender_name.setText(smsContent.getName());
                tv_sender_phone.setText(smsContent.getPhone());
                // The message goes into an editable field.
                et_fill_in.setText(smsContent.getSmsContent());
            }
        });

    }

    /**
     * 发送短信给租客
     */
    private void sendCustomerSms(){
        Map<String,Object> map = new HashMap<>();
        map.put("type", type);
        map.put("businessId", businessId);
        RxRetrofitHelper.create(
                RetrofitManager.create(API.class)
                        .sendCustomerSms(map)
        ).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {
                ToastUtils.showShort("发送成功");
                finish();
            }

            @Override
            protected void onError(String message, int code, String method) {
                // The base handling always runs first. Only -9 adds the dialog, and for every code
                // the screen stays open.
                super.onError(message, code, method);
                // -9: SMS package used up
                if(code ==-9){
                    NormalDialogFragment dialogFragment = new NormalDialogFragment();
                    dialogFragment.setTitle("短信不足");
                    dialogFragment.setContent("您的短信包已用完，无法发送短信，可在订阅中心购买短信包。");
                    dialogFragment.setTvSure("去购买");
                    dialogFragment.setTvCancel("取消");
                    dialogFragment.setOnClickListener(new DialogCallBack(){
                        @Override
                        public void onSure() {
                            super.onSure();
                            ARouter.getInstance().build("/service/frag/send/message").navigation();
                        }
                    });
                    // The dialog's class simple name is used as the fragment tag.
                    dialogFragment.show(getSupportFragmentManager(),NormalDialogFragment.class.getSimpleName());
                }
            }
        });

    }

}
