/*
 * Collects a landlord's registration form, checks it field by field on the device and, once every
 * check passes, registers and logs in with a single request, then offers qualification
 * certification. On start it loads two option lists, how-you-heard channels and operating areas,
 * and one shared ListSelectDialogFragment displays either list. The status field records which
 * tappable text view opened the dialog, so the dialog's confirm callback fills either channelId or
 * areaId. The verification-code button starts a 60-second countdown, which onDestroy cancels.
 * After registration the user either goes on to RegisterAuthActivity or, by postponing, has the
 * first store of the account loaded before MainActivity is started.
 */
package com.valnevo.axz.landlord.ui.registerinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.MainActivity;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.RegisterArg;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.BaseStoreBean;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.RegisterVo;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.SPUtil;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.et_recommend_phone)
    EditText etRecommendPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Sent as the operation type in RegisterArg. It starts from the launching intent's type extra
     * and is set to 1 or 2 when the radio group reports a change.
     */
    private int type = 1;//类型（1个人，2公司）
    /**
     * Must be set before channelDialogFragment is shown, because the confirm listener reads it to
     * decide which id and label to fill.
     */
    private int status = 0;//0了解渠道，1运营区域
    /**
     * One dialog instance serves both lists; setData swaps its items and title each time it is
     * opened.
     */
    private ListSelectDialogFragment channelDialogFragment = new ListSelectDialogFragment();
    private List<DictChannelNameVo> channelNameList = new ArrayList<>();
    private List<DictChannelNameVo> areaNameList = new ArrayList<>();
    /**
     * Both ids stay empty until the user confirms a choice, and onTvRegisterClicked refuses to
     * register while either one is empty.
     */
    private String channelId = "";
    private String areaId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Any extra value other than 1 checks the company button, but type keeps that raw value
        // until the radio group reports a change.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            rbPersonal.setChecked(true);
            rbCompany.setChecked(false);

        } else {
            rbPersonal.setChecked(false);
            rbCompany.setChecked(true);

        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void doWork() {
        super.doWork();
        radioGroup.setOnCheckedChangeListener(this);
        EditTextInputUtils.banSpaceInput(etAccount);
        EditTextInputUtils.banSpaceInput(etPass);
        // For channels the id and label come from getId and getName; for areas they come from
        // getOperateAreaPricingId and getAreaName.
        channelDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(ListSelectDialogFragment dialogFragment, DictChannelNameVo vo) {
                if (status == 0) {
                    channelId = vo.getId();
                    tvChannel.setText(vo.getName());
                } else {
                    areaId = vo.getOperateAreaPricingId();
                    tvArea.setText(vo.getAreaName());
                }
            }
        });

        // One loading dialog covers both requests. It is dismissed when the area request finishes,
        // whatever the outcome, or when the channel request fails; a successful channel load
        // leaves it open.
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).dictChannel(map)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> result) {
                channelNameList.addAll(result);
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });

        //运营区域
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getOperateArea()).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> result) {
                // Copying areaName and operateAreaPricingId into name and id lets the shared
                // dialog show area items the same way as channel items. A null or empty result
                // leaves areaNameList empty, so the area dialog opens with no choices.
                if (result != null && result.size() > 0) {
                    for (DictChannelNameVo vo : result) {
                        vo.setName(vo.getAreaName());
                        vo.setId(vo.getOperateAreaPricingId());
                    }
                    areaNameList.addAll(result);
                }
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });

    }


    @OnClick(R.id.tv_channel)
    public void onTvChannelClicked() {
        status = 0;
        channelDialogFragment.setData(channelNameList, "选择了解渠道");
        channelDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tv_area)
    public void onTvAreaClicked() {
        status = 1;
        channelDialogFragment.setData(areaNameList, "选择运营区域");
        channelDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tv_code)
    public void onTvCodeClicked() {
        // The phone is trimmed, must be non-empty and must pass RegexUtils.isMobileSimple before
        // any request is sent. A failure only shows a toast and leaves the button enabled.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }

        // 判断手机号是否正确
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show("手机号格式错误");
            return;
        }
        // The button is disabled and the countdown started before the request goes out, so further
        // taps cannot send another request until onFinish re-enables it. The countdown runs
        // whatever the request's outcome.
        tvCode.setEnabled(false);
        countDownTimer.start();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", 2);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getCode(map)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String result) {
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    @OnClick(R.id.tv_privacy)
    public void onTvPrivacyClicked() {

        // Opens the page in WebActivity with the url and a type extra of 2, then dismisses any
        // loading dialog.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://tenant.rental.example/agreement/privacy_policy.html");
        intent.putExtra("type", 2);
        startActivity(intent);
        dialogCancel();
    }

    @OnClick(R.id.tv_agreement)
    public void onTvAgreementClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://tenant.rental.example/agreement/software_license_and_service_agreement_landlord.html");
        intent.putExtra("type", 2);
        startActivity(intent);
        dialogCancel();
    }

    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        // The checks run in a fixed order and stop at the first failure with a toast: channel,
        // brand name, area, account, phone, code, password, optional email, then the agreement
        // checkbox. Nothing is sent until all of them pass.
        if (TextUtils.isEmpty(channelId)) {
            ToastUtil.show("请选择了解渠道");
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入品牌名称");
            return;
        }
        if (TextUtils.isEmpty(areaId)) {
            ToastUtil.show("请选择运营区域");
            return;
        }
        String account = etAccount.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            ToastUtil.show("请输入账号");
            return;
        }

        // Lengths 6 to 20 inclusive pass: a 5-character account is rejected and a 20-character one
        // is accepted.
        if (account.length() < 6 || account.length() > 20) {
            ToastUtil.show("账号不规范,请重新设置");
            return;
        }

        // Only the first character is tested here, so "a12345" passes and "1abcde" fails; the
        // remaining characters are not checked.
        String strStart = account.substring(0, 1);
        if (!strStart.matches("^[a-zA-Z]")) {
            ToastUtil.show("账号不规范,必须以字母,请重新设置");
            return;
        }


        String phone = etPhone.getText().toString().trim();

        // 判断手机号是否正确
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show("手机号格式错误");
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        String pass = etPass.getText().toString().trim();
        // Requires 8 to 18 characters that include at least one uppercase letter, one lowercase
        // letter, one digit and one other character. "Abcdef1!" passes, "abcdef1!" fails for lack
        // of an uppercase letter, and "Ab1!" fails on length.
        String reg = "^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9])).{8,18}$";
        if (!pass.matches(reg)) {
            ToastUtil.show("8~18个字母(区分大小)、数字和特殊符号，不准有空格");
            return;
        }
        // The recommender phone is optional and is sent without any validation.
        String recommendPhone = etRecommendPhone.getText().toString().trim();
        String mail = etEmail.getText().toString().trim();

        // Email is optional: an empty field skips the format check and is sent as an empty string.
        if (!TextUtils.isEmpty(mail) && !isEmail(mail)) {
            ToastUtil.show("邮箱格式错误");
            return;
        }
        if (!checkbox.isChecked()) {
            ToastUtil.show("未勾选《隐私政策》和《服务协议》无法进行下一步操作");
            return;
        }
        dialogShow("注册中...");
        RegisterArg arg = new RegisterArg();
        arg.setChannels(channelId);
        arg.setRecommenderPhone(recommendPhone);
        arg.setOperationType(type);
        arg.setBrandName(name);
        arg.setOperateAreaPricingId(areaId);
        arg.setAccountNo(account);
        arg.setEmail(mail);
        arg.setPhone(phone);
        arg.setCode(code);
        arg.setPassword(pass);
        arg.setUserType(6);
        arg.setRegistrationId(AXZApplication.registrationID);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).registerAndLogin(arg)).subscribe(new ResultObserverBack<RegisterVo>() {
            @Override
            protected void onSuccess(RegisterVo result) {
                // The token and the response are kept both in AXZApplication's static fields and
                // through SPUtil, so that getStoreByLoginUser can later save the store alongside
                // AXZApplication.token.
                AXZApplication.token = result.getToken();
                AXZApplication.loginInfo = result;
                SPUtil.getSpUtil().saveLoginAndToken(result.getToken(), result);
                //注册成功 提交资质认证
                dialogCancel();
                // The loading dialog is dismissed before the certification dialog appears. On
                // error only the loading dialog is dismissed, and the form keeps what was entered.
                dialogJump();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }


    /**
     * 资质认证dialog
     */
    private void dialogJump() {
        // 弹窗
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("资质认证提示");
        dialogFragment.setContent("根据平台管理规则，您的账号需先进行认证！\n\n认证通过后才能使用电子合同签约、房源推广等功能。");
        dialogFragment.setTvSure("立刻认证");
        dialogFragment.setTvCancel("稍后认证");
        // Sure opens RegisterAuthActivity with the chosen type, area id and area label, then
        // finishes this screen. Cancel keeps this screen open and loads the user's stores.
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                Intent intent = new Intent(RegisterActivity.this, RegisterAuthActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("areaId", areaId);
                intent.putExtra("areaName", tvArea.getText().toString().trim());
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancel() {
                getStoreByLoginUser();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves type unchanged. The explicit setChecked calls repeat the selection
        // the group has already made.
        if (checkedId == R.id.rb_personal) {
            rbPersonal.setChecked(true);
            rbCompany.setChecked(false);
            type = 1;
        } else if (checkedId == R.id.rb_company) {
            rbCompany.setChecked(true);
            rbPersonal.setChecked(false);
            type = 2;
        }
    }

    /**
     * Counts 60 seconds down in 1-second ticks. Integer division floors the remaining time, so
     * 59999 ms left shows as 59s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int seconds = (int) (millisUntilFinished / 1000);
            tvCode.setTextColor(getResources().getColor(R.color.grey_666));
            tvCode.setText(seconds + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // Re-enables the code button only after the full minute has run out.
            tvCode.setEnabled(true);
            tvCode.setTextColor(getResources().getColor(R.color.mainColor));
            tvCode.setText("获取验证码");
        }
    };


    /**
     * 登录后的页面设置
     */
    private void getStoreByLoginUser() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getStoreByUserInfo()).subscribe(new ResultObserverBack<BaseStoreBean>() {
            @Override
            protected void onSuccess(BaseStoreBean result) {
                // A null response, a null list or an empty list leaves the user on this screen
                // with nothing shown; otherwise only the first store is used.
                if (result != null && result.getStoreInfoList() != null) {
                    if (result.getStoreInfoList().size() == 0) {
                        //没有门店
                    } else {
                        StoreInfoBean storeInfoBean = result.getStoreInfoList().get(0);
                        // The store is set in StoreManager and saved with the current token before
                        // MainActivity is started.
                        StoreManager.getInst().setStore(storeInfoBean);
                        SPUtil.getSpUtil().saveStoreInfo(storeInfoBean, AXZApplication.token);
                        Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from
                        // the application context rather than from this activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AXZApplication.getInstance().startActivity(intent);
                        // After the start, MainActivity's simple name is passed to
                        // AXZApplication's exit.
                        AXZApplication.getInstance().exit(MainActivity.class.getSimpleName());
                    }
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise update tvCode after the activity is
        // gone; the null check makes a repeated pass harmless.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
