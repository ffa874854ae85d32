/*
 * Screen for granting door-lock access on one lock, either to a tenant picked from the house's
 * contract list (dto type 1) or to a named temporary person (type 2). initView needs dto and
 * lockDto already set from the intent; it lays out the form for the current type and starts
 * requests that fill the capability flags, purpose list and tenant list read later by pickers and
 * checks. The two tabs switch the type and swap rows, with tenant and temporary date pairs kept
 * apart so each tab restores its own. The complete button validates for the current type, sends
 * one request, posts AddLockAuthEvent and closes the screen.
 */
package com.valnevo.axz.landlord.ui.lock;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.AddTemporaryAuthArg;
import com.valnevo.axz.landlord.bean.arg.AddTenantAuthArg;
import com.valnevo.axz.landlord.bean.dto.AddLockAuthDto;
import com.valnevo.axz.landlord.bean.dto.AuthRespBean;
import com.valnevo.axz.landlord.bean.dto.RetryAuthLockDto;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.LockAuthPersonBean;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.AddLockAuthEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能设备授权
 */
public class DeviceLockAuthActivity extends BaseActivity {

    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;

    @BindView(R.id.tv_tenant_auth)
    TextView tv_tenant_auth;
    @BindView(R.id.tv_temporary_auth)
    TextView tv_temporary_auth;
    @BindView(R.id.tv_pwd_star)
    TextView tv_pwd_star;

    @BindView(R.id.cl_auth_lock)
    ConstraintLayout cl_auth_lock;
    @BindView(R.id.tv_single_house_door_status)
    TextView tv_single_house_door_status;
    @BindView(R.id.tv_multi_house_door_status)
    TextView tv_multi_house_door_status;
    @BindView(R.id.tv_multi_room_door_status)
    TextView tv_multi_room_door_status;
    @BindView(R.id.cl_single_house_door_status)
    ConstraintLayout cl_single_house_door_status;
    @BindView(R.id.cl_multi_house_door_status)
    ConstraintLayout cl_multi_house_door_status;
    @BindView(R.id.cl_multi_room_door_status)
    ConstraintLayout cl_multi_room_door_status;
    @BindView(R.id.cb_house_door)
    CheckBox cb_house_door;
    @BindView(R.id.cb_room_door)
    CheckBox cb_room_door;
    @BindView(R.id.cl_purpose)
    ConstraintLayout cl_purpose;
    @BindView(R.id.tv_purpose)
    TextView tv_purpose;
    @BindView(R.id.cl_auth_person_input)
    ConstraintLayout cl_auth_person_input;
    @BindView(R.id.et_auth_person_input)
    EditText et_auth_person_input;
    @BindView(R.id.cl_auth_person_choose)
    ConstraintLayout cl_auth_person_choose;
    @BindView(R.id.tv_auth_person_choose)
    TextView tv_auth_person_choose;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_pwd_tips)
    TextView tv_pwd_tips;

    @BindView(R.id.cb_finger)
    CheckBox cb_finger;
    @BindView(R.id.cb_ic)
    CheckBox cb_ic;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    @BindView(R.id.cb_ele_key)
    CheckBox cb_ele_key;

    @BindView(R.id.cl_ic_input)
    ConstraintLayout cl_ic_input;
    @BindView(R.id.et_ic_input)
    EditText et_ic_input;
    @BindView(R.id.cl_pwd_input)
    ConstraintLayout cl_pwd_input;
    @BindView(R.id.et_pwd_input)
    EditText et_pwd_input;
    @BindView(R.id.cl_phone)
    ConstraintLayout cl_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_phone_tips)
    TextView tv_phone_tips;

    @BindView(R.id.cl_auth_type_choose)
    ConstraintLayout cl_auth_type_choose;
    @BindView(R.id.tv_auth_type_choose)
    TextView tv_auth_type_choose;
    @BindView(R.id.cl_count_input)
    ConstraintLayout cl_count_input;
    @BindView(R.id.et_count)
    EditText et_count;

    @BindView(R.id.cl_start_time)
    ConstraintLayout cl_start_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.cl_end_time)
    ConstraintLayout cl_end_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.iv_start_time)
    ImageView iv_start_time;
    @BindView(R.id.iv_end_time)
    ImageView iv_end_time;
    @BindView(R.id.imageView4)
    ImageView imageView4;


    /**
     * Position in lockModelIdList of the model being fetched; getLockInfos bumps it after each
     * successful response and stops the chain once it reaches the list size.
     */
    private int index = 0;
    /**
     * Selected positions in purposeList and authPersonList, used to preselect the picker on its
     * next opening. authPersonIndex also indexes authPersonBeanList, which holds the tenants in
     * the same order as their names.
     */
    private int purposeIndex = 0;
    private int authPersonIndex = 0;

    /**
     * Tenant dates come from the chosen tenant's contract and are never edited by hand; 0 means no
     * date and shows as empty text.
     */
    private long tenantStartTime = 0;
    private long tenantEndTime = 0;

    /**
     * Temporary dates come from the two time pickers, or default to today in initView. They are
     * kept apart from the tenant pair so switching tabs restores each tab's own dates.
     */
    private long temporaryStartTime = 0;
    private long temporaryEndTime = 0;

    /**
     * Set only by isShowAuthBtn; stays false until the server answers exactly 1, and while false
     * the tenant tab refuses to open.
     */
    private boolean isShow = false;

    /**
     * Index into authTypeList: 0 sends start and end dates (pwdType 1), 1 sends a use count
     * (pwdType 2). It can only be changed from the temporary tab, but addTenantAuth reads it as
     * well.
     */
    private int authTypeIndex = 0;


    /**
     * Its auth type is the current mode and is changed in place by the tab clicks; its house ids
     * scope the tenant list request.
     */
    AddLockAuthDto dto;
    RetryAuthLockDto retryAuthLockDto;

    /**
     * Lock model details in the order their requests finished, which is the order of
     * lockModelIdList because each request starts only after the last one succeeds.
     */
    private List<com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean> results = new ArrayList<>();

    private List<String> lockModelIdList = new ArrayList<>();

    /**
     * Lock ids sent by addTenantAuth; addTemporaryAuth builds its own list from the door
     * checkboxes instead.
     */
    private List<String> lockIdList = new ArrayList<>();
    private List<String> purposeList = new ArrayList<>();
    private List<String> authPersonList = new ArrayList<>();
    private List<LockAuthPersonBean> authPersonBeanList = new ArrayList<>();
    /**
     * Arrays.asList gives a fixed-size list; the order of the two entries must match the case
     * numbers used wherever authTypeIndex is switched on.
     */
    private List<String> authTypeList = Arrays.asList("限时", "限次");

    /**
     * Each picker is built on its first opening and then reused, so later openings only restore
     * the stored selection.
     */
    private OptionsPickerView<String> purposePicker = null;
    private OptionsPickerView<String> authTypePicker = null;
    private OptionsPickerView<String> authPersonPicker = null;
    private TimePickerView startTimePicker = null;
    private TimePickerView endTimePicker = null;

    @Override
    protected int getResId() {
        return R.layout.lock_activity_add_auth_from_device;
    }

    /**
     * Lays out the form for dto's type and lockDto's lock type, seeds today's dates for the
     * temporary tab, restores a retried authorization, and then starts four independent requests
     * whose callbacks fill state in whatever order they return.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white, true);

        // Lock type 4 shows the password tip and a phone tip that requires a phone number only
        // when a password is filled in; other lock types require the phone for any password.
        if (lockDto.getType() == 4) {
            tv_pwd_tips.setVisibility(View.VISIBLE);
            tv_phone_tips.setText("若开门方式为密码且填入密码，则手机号必填，通过短信将密码发送至该手机号。");
        } else {
            tv_pwd_tips.setVisibility(View.GONE);
            tv_phone_tips.setText("若开锁方式为密码，则手机号必填，通过短信的方式将密码发送至该手机号。");
        }
        // These ternaries give the same result as the tab branches in onClick, so a change to one
        // layout needs the same change in the other.
        base_bar.setTitle(dto.getAuthType() == 1 ? "租客开门授权" : "临时开门授权");
        tv_pwd_star.setVisibility(dto.getAuthType() == 1 ? View.INVISIBLE : View.VISIBLE);
        tv_tenant_auth.setBackgroundResource(dto.getAuthType() == 1 ? R.drawable.shape_corner_4_blue_f6_bg_main_color_line : R.drawable.shape_corner_4_blue_f6_bg);
        tv_temporary_auth.setBackgroundResource(dto.getAuthType() == 1 ? R.drawable.shape_corner_4_blue_f6_bg : R.drawable.shape_corner_4_blue_f6_bg_main_color_line);
        tv_tenant_auth.setTextColor(dto.getAuthType() == 1 ? ColorUtils.getColor(R.color.mainColor) : ColorUtils.getColor(R.color.black_666));
        tv_temporary_auth.setTextColor(dto.getAuthType() == 1 ? ColorUtils.getColor(R.color.black_666) : ColorUtils.getColor(R.color.mainColor));
        cl_auth_lock.setVisibility(dto.getAuthType() == 1 ? View.GONE : View.VISIBLE);
        cl_purpose.setVisibility(dto.getAuthType() == 1 ? View.GONE : View.VISIBLE);
        cl_auth_person_input.setVisibility(dto.getAuthType() == 1 ? View.GONE : View.VISIBLE);
        cl_auth_person_choose.setVisibility(dto.getAuthType() == 1 ? View.VISIBLE : View.GONE);
        iv_start_time.setVisibility(dto.getAuthType() == 1 ? View.INVISIBLE : View.VISIBLE);
        iv_end_time.setVisibility(dto.getAuthType() == 1 ? View.INVISIBLE : View.VISIBLE);
        // The phone and IC rows start hidden and are shown again by onCheckedChanged; the retry
        // block below runs after this reset, so its restored values are not cleared by it.
        cl_phone.setVisibility(View.GONE);
        cl_ic_input.setVisibility(View.GONE);

        // The temporary tab defaults to the whole current day: for day D the start is D 00:00:00
        // and the end is D 23:59:59, which are 86,399,000 ms apart. This passes the
        // start-before-end check in addTemporaryAuth. The tenant tab leaves its dates at 0 until a
        // tenant is picked.
        if (dto.getAuthType() != 1) {
            Calendar calendar = Calendar.getInstance();

            temporaryStartTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 00:00:00");
            temporaryEndTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59");

            tv_start_time.setText(TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
            tv_end_time.setText(TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
        }

        // Index 0 is the default, which uses dates rather than a count, so the count row starts
        // hidden.
        tv_auth_type_choose.setText(authTypeList.get(authTypeIndex));
        cl_count_input.setVisibility(View.GONE);

        // The tenant tab always shows the date rows, because its dates come from the contract and
        // are not picked here.
        if (dto.getAuthType() == 1) {
            cl_start_time.setVisibility(View.VISIBLE);
            cl_end_time.setVisibility(View.VISIBLE);

            imageView4.setVisibility(View.INVISIBLE);
        }

        // For a retry the tabs are disabled so the mode stays as passed in dto. IC, password,
        // phone and card number are restored here, while the tenant itself is matched in
        // getTenantList once that list arrives.
        if (retryAuthLockDto != null) {
            tv_tenant_auth.setEnabled(false);
            tv_temporary_auth.setEnabled(false);

            cb_ic.setChecked(retryAuthLockDto.isHasIc());
            cb_pwd.setChecked(retryAuthLockDto.isHasPwd());
            et_phone.setText(retryAuthLockDto.getPhone());
            et_ic_input.setText(retryAuthLockDto.getIcCardNo());
        }

        // None of these calls waits for another, so a tab click or picker may run before its data
        // has arrived and will see the defaults: isShow false, empty lists.
        isShowAuthBtn();

        getHouseLock();
        getPurpose();
        getTenantList();
    }

    /**
     * Actions that apply only to the temporary tab (type picker, date pickers) return at once in
     * tenant mode, and clicking the tab that is already active does nothing.
     */
    @OnClick({R.id.tv_complete, R.id.cl_auth_type_choose, R.id.cl_purpose, R.id.cl_auth_person_choose, R.id.tv_tenant_auth, R.id.tv_temporary_auth, R.id.cl_start_time, R.id.cl_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_purpose:
                showPurposePicker();
                break;
            case R.id.cl_auth_person_choose:
                showAuthPersonPicker();
                break;
            case R.id.tv_tenant_auth:
                if (dto.getAuthType() == 1) return;
                // Switching to the tenant tab needs the server's approval held in isShow and a
                // lock status other than 1; otherwise the mode stays unchanged and only a toast is
                // shown.
                if (!isShow || lockDto.getStatus() == 1) {
                    ToastUtils.showShort("当前房源状态无法进行授权");
                    return;
                }
                dto.setAuthType(1);
                // dto's type was just set to 1, so the fingerprint box and tip depend only on
                // isFinger, which getLockInfos clears when any fetched model reports no
                // fingerprint.
                cb_finger.setVisibility(isFinger && dto.getAuthType() == 1 ? View.VISIBLE : View.GONE);
                tv_pwd_tips.setVisibility(isFinger && dto.getAuthType() == 1 ? View.VISIBLE : View.GONE);
                tv_pwd_star.setVisibility(dto.getAuthType() == 1 ? View.INVISIBLE : View.VISIBLE);
                tv_tenant_auth.setBackgroundResource(R.drawable.shape_corner_4_blue_f6_bg_main_color_line);
                tv_temporary_auth.setBackgroundResource(R.drawable.shape_corner_4_blue_f6_bg);
                tv_tenant_auth.setTextColor(ColorUtils.getColor(R.color.mainColor));
                tv_temporary_auth.setTextColor(ColorUtils.getColor(R.color.black_666));
                base_bar.setTitle("租客开门授权");
                cl_auth_lock.setVisibility(View.GONE);
                cl_purpose.setVisibility(View.GONE);
                cl_auth_person_input.setVisibility(View.GONE);
                cl_auth_person_choose.setVisibility(View.VISIBLE);
                iv_start_time.setVisibility(View.INVISIBLE);
                iv_end_time.setVisibility(View.INVISIBLE);

                // Shows the tenant dates kept from the last tenant choice, or empty text for a 0
                // value, so both fields are blank before any tenant is picked.
                tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(tenantEndTime > 0 ? TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd") : "");
                break;
            case R.id.tv_temporary_auth:
                if (dto.getAuthType() == 2) return;
                dto.setAuthType(2);
                cb_finger.setVisibility(View.GONE);
                tv_pwd_tips.setVisibility(View.GONE);
                tv_pwd_star.setVisibility(dto.getAuthType() == 1 ? View.INVISIBLE : View.VISIBLE);
                tv_tenant_auth.setBackgroundResource(R.drawable.shape_corner_4_blue_f6_bg);
                tv_temporary_auth.setBackgroundResource(R.drawable.shape_corner_4_blue_f6_bg_main_color_line);
                tv_tenant_auth.setTextColor(ColorUtils.getColor(R.color.black_666));
                tv_temporary_auth.setTextColor(ColorUtils.getColor(R.color.mainColor));
                base_bar.setTitle("临时开门授权");
                cl_auth_lock.setVisibility(View.VISIBLE);
                cl_purpose.setVisibility(View.VISIBLE);
                cl_auth_person_input.setVisibility(View.VISIBLE);
                cl_auth_person_choose.setVisibility(View.GONE);
                iv_start_time.setVisibility(View.VISIBLE);
                iv_end_time.setVisibility(View.VISIBLE);

                // Restores the temporary dates, which initView seeded with today's bounds and the
                // pickers may have changed since.
                tv_start_time.setText(temporaryStartTime <= 0 ? "" : TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(temporaryEndTime > 0 ? TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd") : "");
                break;
            case R.id.tv_complete:
                // Routes by the mode active at the moment of the click; each path validates on its
                // own and sends nothing on the first failed check.
                if (dto.getAuthType() == 1) {
                    addTenantAuth();
                } else {
                    addTemporaryAuth();
                }
                break;
            case R.id.cl_auth_type_choose:
                if (dto.getAuthType() == 1) return;
                showAuthTypePicker();
                break;
            case R.id.cl_start_time:
                if (dto.getAuthType() == 1) return;
                showStartTimePicker();
                break;
            case R.id.cl_end_time:
                if (dto.getAuthType() == 1) return;
                showEndTimePicker();
                break;
        }
    }

    /**
     * cb_finger has no case because it needs no extra input. Password and e-key both drive the
     * phone row, so the row stays shown while either of the two is ticked.
     */
    @OnCheckedChanged({R.id.cb_ic, R.id.cb_pwd, R.id.cb_finger, R.id.cb_ele_key})
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Ticking or unticking the password box shows the phone tip, and ticking or unticking the
        // e-key box hides it, so the tip follows whichever of the two changed last.
        switch (compoundButton.getId()) {
            case R.id.cb_ele_key:
                tv_phone_tips.setVisibility(View.GONE);
                cl_phone.setVisibility(isChecked || cb_pwd.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_ic:
                cl_ic_input.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_pwd:
                tv_phone_tips.setVisibility(View.VISIBLE);
                cl_phone.setVisibility(isChecked || cb_ele_key.isChecked() ? View.VISIBLE : View.GONE);
                cl_pwd_input.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Asks the server whether this lock may receive tenant authorization. Every successful answer
     * first resets isShow to false, so only an exact 1 enables the tenant tab; null or any other
     * value disables it. A failed request leaves the earlier value, which starts as false.
     */
    private void isShowAuthBtn() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", lockDto.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).isShowAuthBtn(map))
                .subscribe(new ResultObserverBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer responseBean) {
                        isShow = false;
                        if (responseBean == null) return;
                        // The null check above must come first, because comparing the boxed
                        // Integer with 1 unboxes it and would throw on null.
                        if (responseBean == 1) {
                            isShow = true;
                        }
                    }
                });
    }

    /**
     * 租客授权
     */
    public void addTenantAuth() {
        // Open types are collected in a fixed order regardless of the order of ticking: IC 3,
        // password 1, fingerprint 2, e-key 5; for example IC plus password gives ["3", "1"].
        List<String> openTypeList = new ArrayList<>();
        if (cb_ic.isChecked()) openTypeList.add("3");
        if (cb_pwd.isChecked()) openTypeList.add("1");
        if (cb_finger.isChecked()) openTypeList.add("2");
        if (cb_ele_key.isChecked()) openTypeList.add("5");

        if (openTypeList.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }
        // The chosen-person text is set only by the tenant picker or the retry match, and both
        // also set authPersonIndex, so a non-empty text means that index is valid for
        // authPersonBeanList below.
        if (TextUtils.isEmpty(tv_auth_person_choose.getText().toString())) {
            ToastUtils.showShort("请选择授权人");
            return;
        }
        // After trimming, the card number must be exactly 8 hex digits in either case; "00AB12cd"
        // passes, while "00AB12cg" fails at its last character. A value of only spaces passes the
        // empty check but fails the length check.
        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            }
            try {
                String ic = et_ic_input.getText().toString().trim();
                if (ic.length() != 8) {
                    ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                    return;
                }
                for (int i = 0; i < ic.length(); i++) {
                    char c = ic.charAt(i);
                    if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f')) {

                    } else {
                        ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                        return;
                    }
                }
            } catch (Exception e) {
                ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                e.printStackTrace();
                return;
            }
        }
        // A phone is required when password or e-key is ticked and must also pass the simple
        // mobile-number pattern.
        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                ToastUtils.showShort("请正确输入手机号");
                return;
            }
        }

        // Called from onClick only in tenant mode, so the first branch runs there: a password is
        // optional, but if one is typed it must be exactly 6 characters.
        if (dto.getAuthType() == 1) {
            if (!TextUtils.isEmpty(et_pwd_input.getText().toString())) {
                if (et_pwd_input.getText().toString().length() != 6) {
                    ToastUtils.showShort("请输入6位密码");
                    return;
                }
            }
        } else {
            if (cb_pwd.isChecked()) {
                if (TextUtils.isEmpty(et_pwd_input.getText().toString())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                if (et_pwd_input.getText().toString().length() != 6) {
                    ToastUtils.showShort("请输入6位密码");
                    return;
                }
            }
        }

        // Count mode requires a count from 1 to 254 inclusive; 0 and 255 are both rejected.
        if (authTypeIndex == 1) {
            String countStr = et_count.getText().toString();
            if (TextUtils.isEmpty(countStr)) {
                ToastUtils.showShort("请输入有效次数");
                return;
            }
            int count = Integer.parseInt(countStr);
            if (count < 1 || count > 254) {
                ToastUtils.showShort("有效次数范围为1 ~ 254");
                return;
            }
        }

        // The tenant's contract, detail and customer ids and name all come from the bean at
        // authPersonIndex; the lock list is the single id that getHouseLock recorded.
        AddTenantAuthArg arg = new AddTenantAuthArg();
        arg.setType(1);
        arg.setContractInfoId(authPersonBeanList.get(authPersonIndex).getContractInfoId());
        arg.setContractDetailId(authPersonBeanList.get(authPersonIndex).getContractDetailId());
        arg.setCustomerInfoId(authPersonBeanList.get(authPersonIndex).getCustomerInfoId());
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        arg.setLockInfoIdList(lockIdList);
        arg.setOpenTypeList(openTypeList);
        arg.setName(authPersonBeanList.get(authPersonIndex).getName());
        // Phone, card number and password are attached only when their boxes are ticked; phone and
        // card number are trimmed, but the password is sent as typed.
        if (cb_pwd.isChecked() || cb_ele_key.isChecked())
            arg.setPhone(et_phone.getText().toString().trim());
        if (cb_ic.isChecked()) arg.setIcCardNo(et_ic_input.getText().toString().trim());
        if (cb_pwd.isChecked()) arg.setPassword(et_pwd_input.getText().toString());
        // In date mode the stored days are widened to whole days. In count mode the window runs
        // from today 00:00:00 to 23:59:59 on the day 365 × 10 × 24 × 3600 × 1000 = 315,360,000,000
        // ms ahead. The long cast on the first factor keeps this product from overflowing int,
        // whose maximum is about 2.1 billion.
        switch (authTypeIndex) {
            case 0:
                arg.setPwdType(1);
                arg.setStartTime(TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd") + " 00:00:00");
                arg.setEndTime(TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd") + " 23:59:59");
                break;
            case 1:
                arg.setPwdType(2);
                arg.setCount(Integer.parseInt(et_count.getText().toString()));

                long endTime = System.currentTimeMillis();

                arg.setStartTime(TimeUtils.millis2String(endTime, "yyyy-MM-dd") + " 00:00:00");
                arg.setEndTime(TimeUtils.millis2String(endTime + (long) 365 * 10 * 24 * 3600 * 1000, "yyyy-MM-dd") + " 23:59:59");
                break;
        }
        // The progress dialog is dismissed in both callbacks. On success the event is posted
        // before finish so that listeners can refresh, and on error the screen stays open with its
        // input intact.
        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addTenantAuth(arg))
                .subscribe(new ResultObserverBack<AuthRespBean>() {
                    @Override
                    protected void onSuccess(AuthRespBean respBean) {
                        EventBus.getDefault().post(new AddLockAuthEvent(1));

                        dialogCancel();
                        ToastUtils.showShort("授权成功");
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);

                        dialogCancel();
                    }
                });
    }

    private void addTemporaryAuth() {
        // Same open-type codes and order as in addTenantAuth.
        List<String> openTypeList = new ArrayList<>();
        if (cb_ic.isChecked()) openTypeList.add("3");
        if (cb_pwd.isChecked()) openTypeList.add("1");
        if (cb_finger.isChecked()) openTypeList.add("2");
        if (cb_ele_key.isChecked()) openTypeList.add("5");

        if (openTypeList.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }

        // lockDto's own id is added in every branch; the tree only picks which door checkbox gates
        // it, and it matches getHouseLock's tree exactly, so the box read here is the one that was
        // shown. Unticking that box leaves the list empty and stops the submit.
        List<String> lockInfoIdList = new ArrayList<>();
        if (lockDto.getHouseType() == 1) {
            if (cb_room_door.isChecked()) lockInfoIdList.add(lockDto.getId());
        } else {
            if (lockDto.getHouseLeasingMode() == 1) {
                if (cb_room_door.isChecked()) lockInfoIdList.add(lockDto.getId());
            } else {
                if (TextUtils.isEmpty(lockDto.getHouseInfoDetailId())) {
                    if (cb_house_door.isChecked()) lockInfoIdList.add(lockDto.getId());
                } else {
                    if (cb_room_door.isChecked()) lockInfoIdList.add(lockDto.getId());
                }
            }
        }

        if (lockInfoIdList.size() == 0) {
            ToastUtils.showShort("请选择至少一个授权门锁");
            return;
        }
        // The purpose text is set only by the purpose picker, so a purpose must have been chosen
        // there.
        if (TextUtils.isEmpty(tv_purpose.getText().toString())) {
            ToastUtils.showShort("请选择临时授权用途");
            return;
        }
        if (TextUtils.isEmpty(et_auth_person_input.getText().toString())) {
            ToastUtils.showShort("请输入授权人");
            return;
        }
        // Same 8-hex-digit card rule as in addTenantAuth.
        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            }
            try {
                String ic = et_ic_input.getText().toString().trim();
                if (ic.length() != 8) {
                    ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                    return;
                }
                for (int i = 0; i < ic.length(); i++) {
                    char c = ic.charAt(i);
                    if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f')) {

                    } else {
                        ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                        return;
                    }
                }
            } catch (Exception e) {
                ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                e.printStackTrace();
                return;
            }
        }
        // Only emptiness of the phone is checked on this path; the mobile-pattern check of
        // addTenantAuth is not applied.
        if ((cb_pwd.isChecked() || cb_ele_key.isChecked()) && TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Start must be strictly less than end; equal instants are rejected. The default pair from
        // initView passes because it spans a day.
        if ((temporaryStartTime >= temporaryEndTime)) {
            ToastUtils.showShort("开始时间必须大于结束时间");
            return;
        }

        // Called from onClick only outside tenant mode, so the second branch runs: a ticked
        // password box needs a password of exactly 6 characters.
        if (dto.getAuthType() == 1) {
            if (!TextUtils.isEmpty(et_pwd_input.getText().toString())) {
                if (et_pwd_input.getText().toString().length() != 6) {
                    ToastUtils.showShort("请输入6位密码");
                    return;
                }
            }
        } else {
            if (cb_pwd.isChecked()) {

                if (TextUtils.isEmpty(et_pwd_input.getText().toString())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                if (et_pwd_input.getText().toString().length() != 6) {
                    ToastUtils.showShort("请输入6位密码");
                    return;
                }
            }
        }


        // The date span is measured on whole days and must stay under 315,360,000,000 ms. Ignoring
        // clock shifts, start day D with end day D+3649 gives 315,359,999,000 ms and passes, while
        // D+3650 exceeds the limit and is rejected.
        switch (authTypeIndex) {
            case 0:
                long startMillis = TimeUtils.string2Millis(TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd") + " 00:00:00");
                long endMillis = TimeUtils.string2Millis(TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd") + " 23:59:59");
                long time = (endMillis - startMillis);
                if (time >= (long) 365 * 10 * 24 * 3600 * 1000) {
                    ToastUtils.showShort("开始和结束时间不能超过10年");
                    return;
                }
                break;
            case 1:
                // Same count range as the tenant path: 1 to 254 inclusive.
                String countStr = et_count.getText().toString();
                if (TextUtils.isEmpty(countStr)) {
                    ToastUtils.showShort("请输入有效次数");
                    return;
                }
                int count = Integer.parseInt(countStr);
                if (count < 1 || count > 254) {
                    ToastUtils.showShort("有效次数范围为1 ~ 254");
                    return;
                }
                break;
        }


        // Unlike the tenant request there are no contract ids; the name is the typed text and the
        // purpose is the picked text, both trimmed.
        AddTemporaryAuthArg arg = new AddTemporaryAuthArg();
        arg.setType(2);
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        arg.setLockInfoIdList(lockInfoIdList);
        arg.setOpenTypeList(openTypeList);
        arg.setName(et_auth_person_input.getText().toString().trim());
        if (cb_pwd.isChecked() || cb_ele_key.isChecked())
            arg.setPhone(et_phone.getText().toString().trim());
        if (cb_ic.isChecked()) arg.setIcCardNo(et_ic_input.getText().toString().trim());
        if (cb_pwd.isChecked()) arg.setPassword(et_pwd_input.getText().toString());
        arg.setPurpose(tv_purpose.getText().toString().trim());
        // Same date widening and count-mode window as in addTenantAuth, but based on the temporary
        // dates.
        switch (authTypeIndex) {
            case 0:
                arg.setPwdType(1);
                arg.setStartTime(TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd") + " 00:00:00");
                arg.setEndTime(TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd") + " 23:59:59");
                break;
            case 1:
                arg.setPwdType(2);
                arg.setCount(Integer.parseInt(et_count.getText().toString()));

                long endTime = System.currentTimeMillis();

                arg.setStartTime(TimeUtils.millis2String(endTime, "yyyy-MM-dd") + " 00:00:00");
                arg.setEndTime(TimeUtils.millis2String(endTime + (long) 365 * 10 * 24 * 3600 * 1000, "yyyy-MM-dd") + " 23:59:59");
                break;
        }
        // Same dialog and close handling as the tenant submit, with event type 2.
        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addTemporaryAuth(arg))
                .subscribe(new ResultObserverBack<AuthRespBean>() {
                    @Override
                    protected void onSuccess(AuthRespBean rspBean) {
                        EventBus.getDefault().post(new AddLockAuthEvent(2));

                        dialogCancel();
                        ToastUtils.showShort("授权成功");
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);

                        dialogCancel();
                    }
                });
    }


    /**
     * Filled from the intent by the ARouter injector and never reassigned here; initView, onClick,
     * both submit paths and getHouseLock all read it.
     */
    LockInfoBean lockDto;

    /**
     * Shows and ticks exactly one door box after clearing both: house type 1 gives the room box,
     * leasing mode 1 gives the room box, an empty house detail id gives the house box, and
     * anything else gives the room box. It then records the lock id and model id and starts the
     * capability fetch.
     */
    private void getHouseLock() {
        cb_house_door.setVisibility(View.GONE);
        cb_house_door.setChecked(false);
        cb_room_door.setVisibility(View.GONE);
        cb_room_door.setChecked(false);

        if (lockDto.getHouseType() == 1) {
            cb_room_door.setVisibility(View.VISIBLE);
            cb_room_door.setChecked(true);
        } else {
            if (lockDto.getHouseLeasingMode() == 1) {
                cb_room_door.setVisibility(View.VISIBLE);
                cb_room_door.setChecked(true);
            } else {
                if (TextUtils.isEmpty(lockDto.getHouseInfoDetailId())) {
                    cb_house_door.setVisibility(View.VISIBLE);
                    cb_house_door.setChecked(true);
                } else {
                    cb_room_door.setVisibility(View.VISIBLE);
                    cb_room_door.setChecked(true);
                }
            }
        }
        lockIdList.add(lockDto.getId());
        lockModelIdList.add(lockDto.getLockModelId());
        getLockInfos(lockDto.getLockModelId());
    }

    /**
     * Starts true and is cleared once any fetched model reports fingerprint value 2; nothing here
     * sets it back to true.
     */
    boolean isFinger = true;

    /**
     * Fetches lock models one by one, since each success starts the request for the next index.
     * After the last one it merges capabilities across all results: IC and password stay offered
     * unless any model reports 2, and e-key is offered if any model has type 7. A null response or
     * an error hides all four boxes and ends the chain.
     */
    private void getLockInfos(String lockModelId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", lockModelId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockInfos(map))
                .subscribe(new ResultObserverBack<com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean>() {
                    @Override
                    protected void onSuccess(com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean lockInfoBean) {
                        if (lockInfoBean == null) {
                            cb_ic.setVisibility(View.GONE);
                            cb_pwd.setVisibility(View.GONE);
                            cb_ele_key.setVisibility(View.GONE);
                            cb_finger.setVisibility(View.GONE);
                            return;
                        }
                        results.add(lockInfoBean);
                        index++;

                        if (index < lockModelIdList.size()) {
                            getLockInfos(lockModelIdList.get(index));
                        } else {
                            boolean ic = true;
                            boolean pwd = true;
                            boolean ele = false;
                            for (int i = 0; i < results.size(); i++) {
                                com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean lockInfo = results.get(i);
                                if (lockInfo.getHasPasswrod() == 2) pwd = false;
                                if (lockInfo.getHasCard() == 2) ic = false;
                                if (lockInfo.getType() == 7) ele = true;
                                if (lockInfo.getHasFingerprint() == 2) isFinger = false;
                            }
                            cb_ic.setVisibility(ic ? View.VISIBLE : View.GONE);
                            cb_pwd.setVisibility(pwd ? View.VISIBLE : View.GONE);
                            cb_ele_key.setVisibility(ele ? View.VISIBLE : View.GONE);
                            // dto's type is read when the response arrives, so a tab switch made
                            // while the request was pending is taken into account.
                            cb_finger.setVisibility(isFinger && dto.getAuthType() == 1 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        cb_ic.setVisibility(View.GONE);
                        cb_pwd.setVisibility(View.GONE);
                        cb_ele_key.setVisibility(View.GONE);
                        cb_finger.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads the purpose choices from a dictionary request of type 60 and appends each value in
     * response order. A null result leaves the list empty, and the purpose picker then only shows
     * a toast when confirmed.
     */
    private void getPurpose() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 60);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> result) {
                        if (result == null) return;
                        for (int i = 0; i < result.size(); i++) {
                            purposeList.add(result.get(i).getValue());
                        }
                    }
                });
    }

    /**
     * Loads the tenants for dto's house and detail ids. The tip appears only for an empty list,
     * and each name is added in the same order as its bean, so a picker position indexes both
     * lists.
     */
    private void getTenantList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("houseInfoId", dto.getHouseInfoId());
        map.put("houseInfoDetailId", dto.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getTenantList(map))
                .subscribe(new ResultObserverBack<List<LockAuthPersonBean>>() {
                    @Override
                    protected void onSuccess(List<LockAuthPersonBean> result) {
                        if (result == null) return;
                        tv_tips.setVisibility(result.size() > 0 ? View.GONE : View.VISIBLE);
                        authPersonBeanList.addAll(result);
                        for (int i = 0; i < result.size(); i++) {
                            LockAuthPersonBean authPersonBean = result.get(i);
                            authPersonList.add(authPersonBean.getName());

                            // On a retry, the first tenant whose customer id equals the retried
                            // one becomes the selection and supplies the tenant dates.
                            if (retryAuthLockDto == null) continue;

                            if (retryAuthLockDto.getCustomerInfoId().equals(authPersonBean.getCustomerInfoId())) {
                                authPersonIndex = i;
                                tv_auth_person_choose.setText(authPersonBean.getName());
                                // A missing contract start becomes 0 and shows as empty text,
                                // while a missing end becomes the current time, so the end field
                                // shows today.
                                if (TextUtils.isEmpty(authPersonBean.getStartTime())) {
                                    tenantStartTime = 0;
                                } else {
                                    tenantStartTime = TimeUtils.string2Millis(authPersonBean.getStartTime());
                                }
                                if (TextUtils.isEmpty(authPersonBean.getEndTime())) {
                                    tenantEndTime = System.currentTimeMillis();
                                } else {
                                    tenantEndTime = TimeUtils.string2Millis(authPersonBean.getEndTime());
                                }

                                tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                                tv_end_time.setText(tenantEndTime > 0 ? TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd") : "");

                                break;
                            }
                        }
                    }
                });
    }

    /**
     * On confirm, the custom layout's sure button calls returnData, which runs the select
     * callback, and then dismisses the picker. If purposeList is still empty the callback shows a
     * toast and keeps the old selection.
     */
    private void showPurposePicker() {
        if (purposePicker == null) {
            //条件选择器初始化
            purposePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //选中事件回调
                if (purposeList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                purposeIndex = options1;

                tv_purpose.setText(purposeList.get(purposeIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView sure = (TextView) v.findViewById(R.id.tv_sure);

                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");

                cancel.setOnClickListener(v1 -> purposePicker.dismiss());
                sure.setOnClickListener(v12 -> {
                    purposePicker.returnData();
                    purposePicker.dismiss();
                });
            }).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//显示多少个item
                    .setCyclic(false, false, false)
                    // false则不可以循环
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .isAlphaGradient(true)
                    .build();

            purposePicker.setPicker(purposeList);
        }
        purposePicker.setSelectOptions(purposeIndex);
        purposePicker.show();
    }

    /**
     * Choosing index 0 shows the date rows and hides the count row; index 1 does the reverse. The
     * selection is what both submit paths use to choose pwdType and which fields to check.
     */
    private void showAuthTypePicker() {
        if (authTypePicker == null) {
            //条件选择器初始化
            authTypePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //选中事件回调
                authTypeIndex = options1;

                tv_auth_type_choose.setText(authTypeList.get(authTypeIndex));

                switch (authTypeIndex) {
                    case 0:
                        cl_count_input.setVisibility(View.GONE);

                        cl_start_time.setVisibility(View.VISIBLE);
                        cl_end_time.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        cl_count_input.setVisibility(View.VISIBLE);

                        cl_start_time.setVisibility(View.GONE);
                        cl_end_time.setVisibility(View.GONE);
                        break;
                }

            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView sure = (TextView) v.findViewById(R.id.tv_sure);

                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");

                cancel.setOnClickListener(v1 -> authTypePicker.dismiss());
                sure.setOnClickListener(v12 -> {
                    authTypePicker.returnData();
                    authTypePicker.dismiss();
                });
            }).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//显示多少个item
                    .setCyclic(false, false, false)
                    // false则不可以循环
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .isAlphaGradient(true)
                    .build();

            authTypePicker.setPicker(authTypeList);
        }
        authTypePicker.setSelectOptions(authTypeIndex);
        authTypePicker.show();
    }


    /**
     * Confirming a tenant also fills the phone from that tenant and moves the cursor to its end.
     * The tenant's dates are loaded with the same rules as the retry match in getTenantList.
     */
    private void showAuthPersonPicker() {
        if (authPersonPicker == null) {
            //条件选择器初始化
            authPersonPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //选中事件回调
                if (authPersonList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                authPersonIndex = options1;

                tv_auth_person_choose.setText(authPersonList.get(authPersonIndex));

                et_phone.setText(authPersonBeanList.get(authPersonIndex).getPhone());
                et_phone.setSelection(et_phone.length());

                if (TextUtils.isEmpty(authPersonBeanList.get(authPersonIndex).getStartTime())) {
                    tenantStartTime = 0;
                } else {
                    tenantStartTime = TimeUtils.string2Millis(authPersonBeanList.get(authPersonIndex).getStartTime());
                }
                if (TextUtils.isEmpty(authPersonBeanList.get(authPersonIndex).getEndTime())) {
                    tenantEndTime = System.currentTimeMillis();
                } else {
                    tenantEndTime = TimeUtils.string2Millis(authPersonBeanList.get(authPersonIndex).getEndTime());
                }

                tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(tenantEndTime > 0 ? TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd") : "");
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView sure = (TextView) v.findViewById(R.id.tv_sure);

                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");

                cancel.setOnClickListener(v1 -> authPersonPicker.dismiss());
                sure.setOnClickListener(v12 -> {
                    authPersonPicker.returnData();
                    authPersonPicker.dismiss();
                });
            }).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//显示多少个item
                    .setCyclic(false, false, false)
                    // false则不可以循环
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .isAlphaGradient(true)
                    .build();

            authPersonPicker.setPicker(authPersonList);
        }
        authPersonPicker.setSelectOptions(authPersonIndex);
        authPersonPicker.show();
    }


    /**
     * The allowed range is from the moment of the call to December 31 (Calendar month 11) twenty
     * years ahead at 23:59:59. It is applied only when the picker is first built, so later
     * openings keep the range from the first one. The stored value is the picked instant; the
     * submit widens it to whole days.
     */
    private void showStartTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        if (startTimePicker == null) {
            startTimePicker = new TimePickerBuilder(this, (date, v) -> {

                temporaryStartTime = TimeUtils.date2Millis(date);
                tv_start_time.setText(temporaryStartTime <= 0 ? "" : TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));

            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView sure = (TextView) v.findViewById(R.id.tv_sure);

                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("选择日期");

                cancel.setOnClickListener(v1 -> startTimePicker.dismiss());
                sure.setOnClickListener(v12 -> {
                    startTimePicker.returnData();
                    startTimePicker.dismiss();
                });
            }).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd)).setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)//显示多少个item
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();
        }
        // A 0 start leaves the picker on its own default date instead of the stored one.
        if (temporaryStartTime != 0) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(temporaryStartTime);
            startTimePicker.setDate(date);
        }
        startTimePicker.show();
    }

    /**
     * Mirrors showStartTimePicker for the end date, with the same range built once on first
     * opening and the same preset of a non-zero stored value.
     */
    private void showEndTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(this, (date, v) -> {

                temporaryEndTime = TimeUtils.date2Millis(date);
                tv_end_time.setText(temporaryEndTime <= 0 ? "" : TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));

            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView sure = (TextView) v.findViewById(R.id.tv_sure);

                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("选择日期");

                cancel.setOnClickListener(v1 -> endTimePicker.dismiss());
                sure.setOnClickListener(v12 -> {
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                });
            }).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd)).setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)//显示多少个item
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();
        }
        if (temporaryEndTime != 0) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(temporaryEndTime);
            endTimePicker.setDate(date);
        }
        endTimePicker.show();

    }
}
