/*
 * Shows the logged-in user's profile from the shared AXZApplication.personalInfoVo, with separate
 * rows for owners (userType 1) and staff, and with the email and phone masked. Clicks open a
 * brand-name dialog that saves through updatePersonalInfo, the store list, password reset, phone
 * or email change, logout, and the account cancellation route. The activity registers with
 * EventBus in initView and unregisters in onDestroy; in between, backData receives a changed email
 * or phone and updates both the cached object and the masked text.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.EventBusArg;
import com.valnevo.axz.landlord.bean.vo.PersonalInfo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.BrandNameDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.LoginActivity;
import com.valnevo.axz.landlord.ui.forgetpass.ResetPassOwnerActivity;
import com.valnevo.axz.landlord.ui.forgetpass.ResetPassStaffActivity;
import com.valnevo.axz.landlord.utils.SPUtil;
import com.valnevo.axz.landlord.utils.TitleSelectUtil;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthInfoActivity extends BaseActivity {

    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_operation_type)
    TextView tvOperationType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_operation_type)
    LinearLayout llOperationType;
    @BindView(R.id.ll_staff)
    LinearLayout llStaff;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_auth_status)
    LinearLayout llAuthStatus;
    @BindView(R.id.ll_brand_name)
    LinearLayout llBrandName;
    @BindView(R.id.ll_change_pass)
    LinearLayout llChangePass;
    @BindView(R.id.cl_account)
    LinearLayout cl_account;

    /**
     * Holds the same object as AXZApplication.personalInfoVo, so the setters called in backData
     * change the shared instance.
     */
    private PersonalInfo personalInfo;


    @BindView(R.id.tv_store)
    TextView tvStore;

    /**
     * Filled only for staff, with the non-blank names from getStoreInfoNames. It stays empty for
     * owners, so the store row does nothing for them.
     */
    private ArrayList<String> data = new ArrayList<>();

    @BindView(R.id.ll_store)
    LinearLayout llStore;

    private String[] storeList;

    private String[] permissions = {"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE"};

    private final RxPermissions rxPermissions = new RxPermissions(this);

    private Disposable subscribe;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Must be paired with the unregister call in onDestroy; between the two, backData receives
        // events.
        EventBus.getDefault().register(this);
        // Read once. Later changes to the profile reach this screen only through backData.
        personalInfo = AXZApplication.personalInfoVo;

    }

    @Override
    protected void doWork() {
        super.doWork();

        // When personalInfo is null, every row keeps its layout default and no text is filled in.
        if (personalInfo != null) {
            //业主1   员工2
            if (personalInfo.getUserType() == 1) {
                llBrandName.setVisibility(View.VISIBLE);
                llAuthStatus.setVisibility(View.VISIBLE);
                cl_account.setVisibility(View.VISIBLE);
                llOperationType.setVisibility(View.GONE);
                llStaff.setVisibility(View.GONE);
                tvBrandName.setText(personalInfo.getBrandName());
                tvAuthStatus.setText(TitleSelectUtil.getInstance().getAuthStatus(personalInfo.getStatus()));
            } else {
                llOperationType.setVisibility(View.VISIBLE);
                llStaff.setVisibility(View.VISIBLE);
                llBrandName.setVisibility(View.GONE);
                llAuthStatus.setVisibility(View.GONE);
                // operationType 2 shows the enterprise label, and any other value shows the
                // individual label. Likewise sex 2 shows female and any other value shows male.
                tvOperationType.setText(personalInfo.getOperationType() == 2 ? "企业" : "个人");
                tvName.setText(personalInfo.getName());
                tvSex.setText(personalInfo.getSex() == 2 ? "女" : "男");
                tvPost.setText(personalInfo.getPost());

                // This local data shadows the field, which is why the loop writes to this.data.
                // For example, "A,,B" splits into "A", "" and "B"; the empty entry is skipped and
                // the count shown is 2.
                String data = personalInfo.getStoreInfoNames();
                if (!TextUtils.isEmpty(data)) {
                    storeList = data.split(",");
                    if (storeList != null) {
                        for (String s : storeList) {
                            if (!TextUtils.isEmpty(s)) {
                                this.data.add(s);
                            }
                        }
                    }

                    tvStore.setText(this.data.size() + "");

                }


            }

            tvSubjectName.setText(personalInfo.getSubjectName());
            tvAccount.setText(personalInfo.getAccountNo());
            // Mode 2 masks an email and mode 1 masks a phone; see mask below.
            tvEmail.setText(mask(personalInfo.getEmail(), 2));
            tvPhone.setText(mask(personalInfo.getPhone(), 1));
        }
    }

    @OnClick(R.id.ll_brand_name)
    public void onLlBrandNameClicked() {

        BrandNameDialogFragment fragment = new BrandNameDialogFragment();
        fragment.setOnBrandNameInterface(new BrandNameDialogFragment.OnBackValueInterface() {
            @Override
            public void inputValue(String value) {
                if (personalInfo != null) {
                    modifyBrandName(value);
                }
            }
        });

        fragment.show(getSupportFragmentManager(), null);
    }


    /**
     * Always sends userType 1, since only owners see the brand row. The loading dialog is closed
     * on both success and error, but the shown name changes only on success.
     */
    private void modifyBrandName(String value) {
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", personalInfo.getId());
        map.put("landlordInfoId", personalInfo.getLandlordInfoId());
        //1：品牌名称
        map.put("type", 1);
        //业主1   员工2
        map.put("userType", 1);
        map.put("value", value);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updatePersonalInfo(map)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String bean) {
                dialogCancel();
                ToastUtil.show("重置成功");
                tvBrandName.setText(value);
            }

            @Override
            protected void onError(String error, int code) {
                super.onError(error, code);
                dialogCancel();
            }
        });
    }


    @OnClick(R.id.ll_store)
    public void onLlStoreClicked() {

        // An empty list makes the click a no-op, so there is no screen for zero stores.
        if (data != null && data.size() > 0) {
            Intent intent = new Intent(this, BeLongStoreActivity.class);
            intent.putStringArrayListExtra("data", data);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_change_pass)
    public void onLlChangePassClicked() {
        if (personalInfo != null) {
            // Both reset screens get status 2 and the phone number, and only the owner screen also
            // gets the email.
            if (personalInfo.getUserType() == 1) {
                Intent intent = new Intent(this, ResetPassOwnerActivity.class);
                intent.putExtra("status", 2);
                intent.putExtra("phone", personalInfo.getPhone());
                intent.putExtra("email", personalInfo.getEmail());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ResetPassStaffActivity.class);
                intent.putExtra("status", 2);
                intent.putExtra("phone", personalInfo.getPhone());
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.ll_email)
    public void onLlEmailClicked() {
        // Type 2 selects email and type 3 selects phone on ResetPhoneActivity, which also receives
        // the ids and both current values.
        resetPhoneOrEmail(2);
    }

    @OnClick(R.id.ll_phone)
    public void onLlPhoneClicked() {
        resetPhoneOrEmail(3);
    }

    private void resetPhoneOrEmail(int type) {
        if (personalInfo != null) {
            Intent intent = new Intent(this, ResetPhoneActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("userType", personalInfo.getUserType());
            intent.putExtra("id", personalInfo.getId());
            intent.putExtra("landlordInfoId", personalInfo.getLandlordInfoId());
            intent.putExtra("phone", personalInfo.getPhone());
            intent.putExtra("email", personalInfo.getEmail());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_exit)
    public void onViewClicked() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).loginOut()).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String bean) {
                // The in-memory token is cleared at once and the stored token on a background
                // thread. LoginActivity is then started with NEW_TASK because it is launched from
                // the application context, and the application's exit is called with
                // LoginActivity's simple name. None of this runs if logout fails.
                AXZApplication.token = "";
                new Thread() {
                    @Override
                    public void run() {
                        SPUtil.getSpUtil().saveValue("", "token");
                    }
                }.start();

                Intent i = new Intent(AXZApplication.getInstance(), LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AXZApplication.getInstance().startActivity(i);
                AXZApplication.getInstance().exit(LoginActivity.class.getSimpleName());
            }
        });


    }

    @OnClick(R.id.tv_cancellation)
    public void onCancellationClicked() {
        if (personalInfo != null) {
            String landlordInfoId = personalInfo.getLandlordInfoId();
            String phone = personalInfo.getPhone();
            // Opens the cancellation flow by its ARouter path, passing landlordInfoId and phone as
            // string extras.
            ARouter.getInstance().build("/cancel/account/one").withString("landlordInfoId", landlordInfoId).withString("phone", phone).navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backData(EventBusArg arg) {
        // A null arg is ignored. personalInfo must already be set here, because it is written to
        // before the text is updated. Type 2 is treated as email and any other type as phone.
        if (arg != null) {
            //2 邮箱   其他 手机号
            if (arg.getType() == 2) {
                personalInfo.setEmail(arg.getValue());
                tvEmail.setText(mask(arg.getValue(), 2));
            } else {
                personalInfo.setPhone(arg.getValue());
                tvPhone.setText(mask(arg.getValue(), 1));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // subscribe is disposed only if it was assigned; a null value is skipped.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_auth_info;
    }

    /**
     * null or empty input returns "". A phone shorter than 11 characters, or an email without '@',
     * is returned unmasked.
     */
    private String mask(String data, int type) {
        if (data == null || TextUtils.isEmpty(data)) {
            return "";
        }
        if (type == 1) {
            if (data.length() >= 11) {
                return getStarString(data, 1);
            }
        } else {
            if (data.contains("@")) {
                return getStarString(data, 2);
            }
        }
        return data;
    }

    private static String getStarString(String value, int type) {
        if (type == 1) {
            // Keeps the first and last three characters, so "13812345678" becomes "138*****678".
            return value.substring(0, 3) + "*****" + value.substring(value.length() - 3);
        } else {
            if (value.contains("@")) {

                String[] split = value.split("@");
                String start = split[0];
                String end = split[1];
                if (start.length() >= 4) {
                    start = start.substring(0, 3) + "*****";
                } else {
                    start = start + "*****";
                }
                if (end.length() >= 3) {
                    end = end.substring(end.length() - 3);
                }
                return start + end;
            }
        }
        return value;

    }
}
