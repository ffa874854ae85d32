/*
 * Drives the login screen for two kinds of user: landlord (type 3) and staff (type 4). Each can
 * log in by SMS code or by account and password (status 0 or 1). The mode buttons switch which
 * layouts are visible and restyle the two tab labels. In staff mode, typing an 11-character number
 * into either field starts a lookup of operating subjects. Every login needs an image captcha. The
 * captcha is fetched on each onResume, when the image is tapped and after a failed login, and its
 * id is sent with the request. A successful login stores the token and user, then loads the user's
 * stores and opens MainActivity.
 */
package com.valnevo.axz.landlord.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.MainActivity;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.AccountLoginArg;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.BaseStoreBean;
import com.valnevo.axz.landlord.bean.vo.CaptChaVo;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.RegisterVo;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;
import com.valnevo.axz.landlord.bean.vo.SubjectNameVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.callback.TextWatcherCallBack;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.forgetpass.ResetPassOwnerActivity;
import com.valnevo.axz.landlord.ui.forgetpass.ResetPassStaffActivity;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;
import com.valnevo.axz.landlord.ui.registerinfo.RegisterSelectActivity;
import com.valnevo.axz.landlord.utils.SPUtil;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des：登录
 */
public class LoginActivity extends BaseActivity {
    /**
     * Tab label for phone login; setFont gives it the bold, larger style while phone mode is
     * active.
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    // 手机号
    @BindView(R.id.et_phone)
    EditText etPhone;
    // 登录号账号布局
    @BindView(R.id.view_1)
    View view1;
    /**
     * Visible only in account mode, while view1 is visible only in phone mode; the two mode-change
     * handlers toggle them together.
     */
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    // 登录号账号
    @BindView(R.id.et_account)
    EditText etAccount;
    // 验证码
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Button that requests the SMS code; the countdown timer reuses it as its label and keeps it
     * disabled until the timer finishes.
     */
    @BindView(R.id.tv_code)
    TextView tvCode;
    // 密码
    @BindView(R.id.et_pass)
    EditText etPass;
    // 图形验证码
    @BindView(R.id.et_vCode)
    EditText etVCode;
    /**
     * Shows the captcha bitmap decoded from the latest CaptChaVo; tapping it fetches a new one.
     */
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Container whose underline drawable follows the focus of etVCode, as set in initView.
     */
    @BindView(R.id.ll_vCode)
    LinearLayout llVCode;
    // 注册
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Shown with llCode in phone mode and hidden in account mode.
     */
    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLogin;
    /**
     * Shown with llAccountPass in account mode and hidden in phone mode.
     */
    @BindView(R.id.ll_account_login)
    LinearLayout llAccountLogin;
    /**
     * Container of the SMS code field; its underline follows the focus of etCode.
     */
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_account_pass)
    LinearLayout llAccountPass;
    // 选择员工还是房东登录
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    // 0为手机号。1为账号
    private int status = 0;
    // 3：房东登录，4：员工登录
    private int type = 3;
    // Counts subject lookups so that only the reply to the latest one is applied.
    private int subjectRequestSeq = 0;
    //倒计时
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated; for example, 45300 ms left gives 45, which appears in
            // the countdown text.
            int seconds = (int) (millisUntilFinished / 1000);
            tvCode.setTextColor(getResources().getColor(R.color.grey_666));
            tvCode.setText(seconds + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // The button was disabled in onTvCodeClicked; it is enabled again only here, after the
            // full 60000 ms at 1000 ms ticks.
            tvCode.setEnabled(true);
            tvCode.setTextColor(getResources().getColor(R.color.mainColor));
            tvCode.setText("获取验证码");
        }
    };
    /**
     * Agreement box; loginRequest refuses to send anything while it is unchecked.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    /**
     * Visible only in staff mode; tapping it opens the subject picker when there is more than one
     * subject.
     */
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    /**
     * One dialog instance is reused for every pick; its sure-listener is set once in doWork.
     */
    private ListSelectDialogFragment subjectDialogFragment = new ListSelectDialogFragment();
    /**
     * Filled only by findSubject, shown in the picker and passed to the staff reset page on first
     * login.
     */
    private List<DictChannelNameVo> subjectNameList = new ArrayList<>();
    // 主体id
    private String subjectId = "";
    /**
     * Stays null until a captcha fetch succeeds; onTvLoginClicked refuses to log in while it is
     * null, and loginRequest reads its id.
     */
    private CaptChaVo captChaVoData;

    @Override
    protected int getResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        //设置默认字体选择第一个选项
        setFont(true);
        // Swaps the underline drawable of the surrounding container, not of the EditText itself,
        // as focus enters or leaves.
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llCode.setBackgroundResource(R.drawable.et_underline_selected);
                } else {
                    llCode.setBackgroundResource(R.drawable.et_underline_unselected);
                }
            }
        });
        etVCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llVCode.setBackgroundResource(R.drawable.et_underline_selected);
                } else {
                    llVCode.setBackgroundResource(R.drawable.et_underline_unselected);
                }
            }
        });
    }

    @Override
    protected void doWork() {
        super.doWork();
        // Picking a subject stores both its id, which is sent at login, and its name, which is
        // displayed.
        subjectDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(ListSelectDialogFragment dialogFragment, DictChannelNameVo info) {
                subjectId = info.getId();
                tvSubject.setText(info.getName());
            }
        });
        // Lookups run only in staff mode and only when the trimmed text is exactly 11 characters
        // long, so each edit that reaches 11 characters triggers a new request.
        etPhone.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (type == 4) {
                    String s = etPhone.getText().toString().trim();
                    if (!TextUtils.isEmpty(s) && s.length() == 11) {
                        findSubject(s);
                    }
                }
            }
        });

        // Same rule as the phone field, so in account mode the staff account also drives the
        // subject lookup.
        etAccount.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (type == 4) {
                    String s = etAccount.getText().toString().trim();
                    if (!TextUtils.isEmpty(s) && s.length() == 11) {
                        findSubject(s);
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_phone_change)
    public void onLlPhoneChangeClicked() {
        // Switching mode also resets any staff subject, because subjects belong to the number that
        // was typed in the previous mode.
        status = 0;
        view1.setVisibility(View.VISIBLE);
        llPhoneLogin.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.VISIBLE);

        view2.setVisibility(View.GONE);
        llAccountLogin.setVisibility(View.GONE);
        llAccountPass.setVisibility(View.GONE);
        setFont(true);
        if (type == 4) {
            subjectNameList.clear();
            subjectId = "";
            tvSubject.setText("");

        }
    }

    @OnClick(R.id.ll_account_change)
    public void onLlAccountChangeClicked() {
        // Account mode; the fields of the phone mode keep their text but are hidden.
        status = 1;
        view2.setVisibility(View.VISIBLE);
        llAccountLogin.setVisibility(View.VISIBLE);
        llAccountPass.setVisibility(View.VISIBLE);

        view1.setVisibility(View.GONE);
        llPhoneLogin.setVisibility(View.GONE);
        llCode.setVisibility(View.GONE);
        setFont(false);
        if (type == 4) {
            subjectNameList.clear();
            subjectId = "";
            tvSubject.setText("");
        }
        // Plain text is set for landlord login only, so the digits-only key listener of staff login
        // stays.
        if (type != 4) {
            etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @OnClick(R.id.tv_code)
    public void onTvCodeClicked() {
        // The number is validated before the timer starts, so an invalid number neither disables
        // the button nor sends a request.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        //校验手机号
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show("手机号格式错误");
            return;
        }
        // The countdown starts before the request and ignores its result, so the button stays
        // locked for 60 s even if sending fails.
        tvCode.setEnabled(false);
        timer.start();
        // The request sends the phone and a fixed type value of 1; the success handler does
        // nothing with the reply.
        Map<String, Object> data = new HashMap<>();
        data.put("phone", phone);
        data.put("type", 1);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getCode(data))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {

                    }
                });
    }

    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        startActivity(new Intent(LoginActivity.this, RegisterSelectActivity.class));
    }

    /**
     * Staff users and landlords have separate reset pages, and the choice follows the current
     * type.
     */
    @OnClick(R.id.tv_forget_pass)
    public void onTvForgetPassClicked() {
        //重置密码，status=0 表示忘记密码，status=1 表示首次登录修改密码
        if (type == 3) {
            Intent intent = new Intent(LoginActivity.this, ResetPassOwnerActivity.class);
            intent.putExtra("status", 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent(LoginActivity.this, ResetPassStaffActivity.class);
            intent.putExtra("status", 0);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_login)
    public void onTvLoginClicked() {
        // Checked first because loginRequest reads the captcha id from this object.
        if (captChaVoData == null) {
            ToastUtil.show("请重新获取图片验证码");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String accountStr = etAccount.getText().toString().trim();
        //密码
        String pass = etPass.getText().toString().trim();
        // 图形验证码
        String vCode = etVCode.getText().toString().trim();
        // The captcha text is needed in both modes, so it is checked before the mode-specific
        // fields.
        if (TextUtils.isEmpty(vCode)) {
            ToastUtil.show("请输入图片验证码");
            return;
        }
        if (status == 0) {
            //校验手机号
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入手机号");
                return;
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtil.show("手机号格式错误");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show("请输入验证码");
                return;
            }
            // In phone mode, staff must have a subject, either set automatically by a
            // single-result lookup or picked in the dialog.
            if (type == 4 && TextUtils.isEmpty(subjectId)) {
                ToastUtil.show("请选择运营主体");
                return;
            }
            loginRequest(phone, code, vCode, 2);
        } else {

            if (TextUtils.isEmpty(accountStr)) {
                ToastUtil.show("请输入账号");
                return;
            }

            if (type == 4 && TextUtils.isEmpty(subjectId)) {
                ToastUtil.show("请选择运营主体");
                return;
            }
            // Lookaheads require at least one uppercase letter, one lowercase letter, one digit
            // and one character that is not alphanumeric, over 8 to 18 characters. For example,
            // "Abcdef1!" passes, while "abcdef1!" fails for lack of an uppercase letter.
            if (!pass.matches("^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9])).{8,18}$")) {
                // 要求输入长度必须8~18位，包含大小写、数字、特殊符号
                ToastUtil.show("密码需包含英文大小写、数字、特殊字符且长度需8~18位");
                return;
            }

            // In account mode the password goes in the pass slot; in phone mode, the SMS code
            // does.
            loginRequest(accountStr,pass,vCode,1);
        }
    }

    /*
    * loginType 1为账号登录
    * 2为验证码登录
    * */
    private void loginRequest(String account, String pass, String vCode, int loginType) {
        // The agreement check comes after the field checks, so field errors are reported before
        // this one.
        if (!checkbox.isChecked()) {
            ToastUtil.show("未勾选《隐私政策》和《服务协议》无法进行下一步操作");
            return;
        }
        dialogShow("登录中...");
        AccountLoginArg arg = new AccountLoginArg();
        arg.setAccount(account);
        arg.setPassword(pass);
        // The user type 3 or 4 is sent as is, and only staff requests carry the subject id.
        arg.setUserType(type);
        // 登录类型1为账号登录，2为验证码登录
        arg.setLoginType(loginType);
        // The captcha id pairs the typed captcha text with the image that was shown.
        arg.setCaptchaId(captChaVoData.getCaptchaId());
        arg.setCaptcha(vCode);
        arg.setRegistrationId(AXZApplication.registrationID);
        // 运营主体
        if (type == 4) {
            arg.setLandlordInfoId(subjectId);
        }
        RxRetrofitHelper.create(RetrofitManager.create(API.class).accountPassLogin(arg))
                .subscribe(new ResultObserverBack<RegisterVo>() {
                    @Override
                    protected void onSuccess(RegisterVo info) {
                        // The token is kept both in the application fields and in SPUtil before
                        // stores are loaded, so the store request that follows can use it.
                        dialogCancel();
                        AXZApplication.token = info.getToken();
                        AXZApplication.loginInfo = info;
                        //保存登录人信息
                        SPUtil.getSpUtil().saveLoginAndToken(info.getToken(),info);
                        // 获取关联门店
                        getStoreByLoginUser();
                    }

                    @Override
                    protected void firstLogin(RegisterVo info, String message) {
                        AXZApplication.loginInfo = info;
                        if (type == 3) {
                            Intent intent = new Intent(LoginActivity.this, ResetPassOwnerActivity.class);
                            intent.putExtra("status", 1);
                            intent.putExtra("phone", info.getPhone());
                            intent.putExtra("email", info.getEmail());
                            intent.putExtra("message", message);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(LoginActivity.this, ResetPassStaffActivity.class);
                            intent.putExtra("status", 1);
                            intent.putExtra("phone", info.getPhone());
                            // Staff reset also receives the chosen subject id and the full subject
                            // list, so the next page can reuse them.
                            intent.putExtra("id", subjectId);
                            intent.putExtra("message", message);
                            intent.putExtra("data", (Serializable) subjectNameList);
                            startActivity(intent);
                        }
                    }

                    // After a failed login, a fresh captcha replaces captChaVoData, so the next
                    // attempt sends the new id and shows the new image.
                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                        RxRetrofitHelper.create(RetrofitManager.create(API.class).getCaptCha())
                                .subscribe(new ResultObserverBack<CaptChaVo>() {
                                    @Override
                                    protected void onSuccess(CaptChaVo captChaVo) {
                                        captChaVoData = captChaVo;
                                        // Takes the text between the first and second comma of the
                                        // image string as the Base64 payload, then decodes it to a
                                        // bitmap.
                                        byte[] decode = Base64.decode(captChaVo.getImg().split(",")[1], Base64.DEFAULT);
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                        ivCode.setImageBitmap(bitmap);
                                    }
                                });
                    }
                });
    }

    //获取当前用户关联的门店
    private void getStoreByLoginUser() {
        // Runs only after a successful login, because it depends on the token saved there.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getStoreByUserInfo())
                .subscribe(new ResultObserverBack<BaseStoreBean>() {
                    @Override
                    protected void onSuccess(BaseStoreBean info) {
                        if (info != null) {
                            // With a null bean or an empty store list, nothing happens and the
                            // screen stays on login.
                            if (info.getStoreInfoList() != null && info.getStoreInfoList().size() != 0) {
                                //存本地，默认显示第一个
                                StoreInfoBean storeInfoBean = info.getStoreInfoList().get(0);
                                // The first store becomes the current one, both in StoreManager
                                // and in saved preferences along with the token.
                                StoreManager.getInst().setStore(storeInfoBean);
                                SPUtil.getSpUtil().saveStoreInfo(storeInfoBean,AXZApplication.token);
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                // The activity is started from the application context, which on
                                // Android requires FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AXZApplication.getInstance().startActivity(intent);
                                // Passes MainActivity's simple name to the application's exit
                                // method after MainActivity is launched.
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

    @OnClick(R.id.tv_staff)
    public void onTvStaffClicked() {
        // Toggles between landlord and staff; the label shows the mode that the next tap switches
        // to.
        if (type == 3) {
            type = 4;
            tvStaff.setText("房东登录");
            tvRegister.setVisibility(View.GONE);
            llSubject.setVisibility(View.VISIBLE);
            // Clearing the account does not start a lookup, because the empty text fails the
            // 11-character check.
            etAccount.setText("");
            // Staff accounts accept only the ten digits, with a numeric keyboard.
            etAccount.setKeyListener(new DigitsKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_NUMBER;
                }
            });
        } else {
            type = 3;
            tvStaff.setText("员工登录");
            tvRegister.setVisibility(View.VISIBLE);
            llSubject.setVisibility(View.GONE);
            // Going back to landlord restores plain text input, replacing the digits-only
            // listener.
            etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @OnClick(R.id.ll_subject)
    public void onLlSubjectClicked() {
        // With zero subjects or one subject the dialog stays closed; a single subject is already
        // filled in by findSubject.
        if (subjectNameList.size() > 1) {
            subjectDialogFragment.setData(subjectNameList, "选择主体名称");
            subjectDialogFragment.show(getSupportFragmentManager(), null);
        }
    }

    // 根据手机号查找运营主体
    private void findSubject(String phone) {
        // The list and the choice are cleared before the request, so subjects from an earlier
        // number are dropped even if this lookup fails or returns nothing.
        subjectNameList.clear();
        subjectId = "";
        tvSubject.setText("");
        // Each lookup takes the next number in sequence. For example, if number A gets seq 1 and
        // the user then types B (seq 2), a late reply for A sees 1 != 2 and is dropped.
        final int seq = ++subjectRequestSeq;
        Map<String, Object> data = new HashMap<>();
        data.put("phone", phone);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getSubjectNameList(data))
                .subscribe(new ResultObserverBack<List<SubjectNameVo>>() {
                    @Override
                    protected void onSuccess(List<SubjectNameVo> info) {
                        // Only the reply to the newest lookup may change the list and the choice.
                        if (seq != subjectRequestSeq) {
                            return;
                        }
                        if (info != null && info.size() > 0) {
                            // One subject is chosen automatically and also added to the list, so
                            // that first-login staff reset gets it too.
                            if (info.size() == 1) {
                                // 只有一个运营主体，展示出来不让点击
                                String name = info.get(0).getSubjectName();
                                subjectId = info.get(0).getId();
                                tvSubject.setText(name);
                                //将该数据也加入到建议数据中,建议数据只需要id和名称就可以了
                                DictChannelNameVo dictChannelNameVo = new DictChannelNameVo();
                                dictChannelNameVo.setId(subjectId);
                                dictChannelNameVo.setName(name);
                                subjectNameList.add(dictChannelNameVo);
                            } else {
                                //取出运营主体名称,设置数据源
                                for (SubjectNameVo bean : info) {
                                    // With several subjects the list is filled but subjectId stays
                                    // empty until the user picks one in the dialog.
                                    DictChannelNameVo nameVo = new DictChannelNameVo();
                                    nameVo.setId(bean.getId());
                                    nameVo.setName(bean.getSubjectName());
                                    subjectNameList.add(nameVo);
                                }
                            }
                        } else {
                            // An empty or null reply leaves the list empty and no subject chosen,
                            // so staff login stays blocked.
                            ToastUtil.show("暂无运营主体");
                        }
                    }
                });
    }

    //设置登录方式变化：字体大小和字体颜色变化
    private void setFont(boolean isPhoneType) {
        // The active tab gets 48 px, bold and dark text; the inactive tab gets 40 px, normal and
        // grey text.
        if (isPhoneType) {
            tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
            tvPhone.setTypeface(Typeface.DEFAULT_BOLD);
            tvPhone.setTextColor(getResources().getColor(R.color.black_333));

            tvAccount.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            tvAccount.setTypeface(Typeface.DEFAULT);
            tvAccount.setTextColor(getResources().getColor(R.color.grey_666));

        } else {
            tvAccount.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
            tvAccount.setTypeface(Typeface.DEFAULT_BOLD);
            tvAccount.setTextColor(getResources().getColor(R.color.black_333));

            tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            tvPhone.setTypeface(Typeface.DEFAULT);
            tvPhone.setTextColor(getResources().getColor(R.color.grey_666));
        }
    }

    @OnClick(R.id.iv_code)
    public void onIvCodeClicked() {
        // Manual refresh without a loading dialog; the new captcha id replaces the old one at
        // once.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getCaptCha())
                .subscribe(new ResultObserverBack<CaptChaVo>() {
                    @Override
                    protected void onSuccess(CaptChaVo captChaVo) {
                        captChaVoData = captChaVo;
                        byte[] decode = Base64.decode(captChaVo.getImg().split(",")[1], Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        ivCode.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取图片验证码，登录时需要
        dialogShow("");
        // Runs on every resume, so returning from the register or reset pages also shows a fresh
        // captcha.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getCaptCha())
                .subscribe(new ResultObserverBack<CaptChaVo>() {
                    @Override
                    protected void onSuccess(CaptChaVo captChaVo) {
                        captChaVoData = captChaVo;
                        byte[] decode = Base64.decode(captChaVo.getImg().split(",")[1], Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        ivCode.setImageBitmap(bitmap);
                        // The loading dialog opened above is closed on success and on error alike.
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
        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
        intent.putExtra("url", "https://tenant.rental.example/agreement/privacy_policy.html");
        intent.putExtra("type", 2);
        startActivity(intent);
        // Closes any loading dialog that is still open after the web page is started.
        dialogCancel();
    }

    @OnClick(R.id.tv_agreement)
    public void onTvAgreementClicked() {
        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
        intent.putExtra("url", "https://tenant.rental.example/agreement/software_license_and_service_agreement_landlord.html");
        intent.putExtra("type", 2);
        startActivity(intent);
        dialogCancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would update tvCode after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
