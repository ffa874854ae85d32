/*
 * Builds a screen that grants door-unlock authorization in tenant mode (authType 1) or temporary
 * mode (authType 2), starting from the routed AddLockAuthDto. initView styles the screen for the
 * mode and fires three independent requests. getHouseLock collects lock ids and chains into
 * getLockInfos, which fetches each lock model in turn and only after the last decides which unlock
 * methods to offer. getPurpose loads purposes, and getTenantList loads tenants and prefills a
 * retry. onClick switches modes, opens pickers and submits through addTenantAuth or
 * addTemporaryAuth, which validate, post, broadcast AddLockAuthEvent and close on success.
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
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseLockBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.AddLockAuthEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RetrofitManager2;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddLockAuth3Activity extends BaseActivity {

    /**
     * Position in lockModelIdList of the model getLockInfos is fetching; it only grows, so the
     * chain runs once through the list.
     */
    private int index=0;
    /**
     * Routed input read throughout: its authType is flipped by the mode tabs, and an empty
     * houseInfoDetailId selects the single-lock path in getHouseLock and addTemporaryAuth.
     * initView dereferences it immediately, so it must be set first.
     */
    AddLockAuthDto dto;

    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.tv_multi_house_door_status)
    TextView tv_multi_house_door_status;
    @BindView(R.id.tv_multi_room_door_status)
    TextView tv_multi_room_door_status;
    @BindView(R.id.tv_phone_tips)
    TextView tv_phone_tips;
    @BindView(R.id.tv_single_house_door_status)
    TextView tv_single_house_door_status;
    @BindView(R.id.cb_ic)
    CheckBox cb_ic;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    @BindView(R.id.cb_ele_key)
    CheckBox cb_ele_key;
    @BindView(R.id.cb_house_door)
    CheckBox cb_house_door;
    @BindView(R.id.cb_room_door)
    CheckBox cb_room_door;
    @BindView(R.id.cl_auth_lock)
    ConstraintLayout cl_auth_lock;
    @BindView(R.id.cl_auth_person_choose)
    ConstraintLayout cl_auth_person_choose;
    @BindView(R.id.cl_auth_person_input)
    ConstraintLayout cl_auth_person_input;
    @BindView(R.id.cl_ic_input)
    ConstraintLayout cl_ic_input;
    @BindView(R.id.cl_multi_house_door_status)
    ConstraintLayout cl_multi_house_door_status;
    @BindView(R.id.cl_multi_room_door_status)
    ConstraintLayout cl_multi_room_door_status;
    @BindView(R.id.cl_phone)
    ConstraintLayout cl_phone;
    @BindView(R.id.cl_purpose)
    ConstraintLayout cl_purpose;
    @BindView(R.id.cl_single_house_door_status)
    ConstraintLayout cl_single_house_door_status;
    @BindView(R.id.et_auth_person_input)
    EditText et_auth_person_input;
    @BindView(R.id.et_ic_input)
    EditText et_ic_input;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_start_time)
    ImageView iv_start_time;
    @BindView(R.id.iv_end_time)
    ImageView iv_end_time;
    @BindView(R.id.tv_auth_person_choose)
    TextView tv_auth_person_choose;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_purpose)
    TextView tv_purpose;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_temporary_auth)
    TextView tv_temporary_auth;
    @BindView(R.id.tv_tenant_auth)
    TextView tv_tenant_auth;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * When false, the tenant tab refuses to switch and shows a toast; the temporary tab can always
     * be chosen. It stays false unless the CanSwitch extra sets it.
     */
    boolean canSwitch;
    /**
     * Non-null means retry mode: both mode tabs are disabled, initView restores the unlock-method
     * boxes, phone and IC number, and getTenantList preselects the tenant whose customerInfoId
     * matches.
     */
    RetryAuthLockDto retryAuthLockDto;

    private int purposeIndex = 0;//临时授权目的
    /**
     * Shared index into authPersonList and authPersonBeanList; addTenantAuth reads the chosen
     * tenant's contract ids, customer id and name at this position.
     */
    private int authPersonIndex = 0;
    /**
     * Tenant dates come from the chosen tenant's contract and cannot be edited; temporary dates
     * are picked by the user. Keeping both pairs lets each mode's dates reappear when the tabs are
     * switched, and a value of zero or below shows as an empty date.
     */
    private long tenantStartTime = 0;
    private long tenantEndTime = 0;
    private long temporaryStartTime = 0;
    private long temporaryEndTime = 0;

    /**
     * One LockInfoBean per model fetched so far, in lockModelIdList order; getLockInfos aggregates
     * it once every model has answered.
     */
    private List<LockInfoBean> results = new ArrayList<>();
    /**
     * lockModelIdList and lockIdList are appended together, one entry per lock that has lock info.
     * lockIdList is what the tenant request sends, and lockModelIdList drives the getLockInfos
     * chain.
     */
    private List<String> lockModelIdList = new ArrayList<>();
    private List<String> lockIdList = new ArrayList<>();
    private List<String> purposeList = new ArrayList<>();
    private List<String> authPersonList = new ArrayList<>();
    /**
     * Full tenant records at the same positions as the display names in authPersonList, so one
     * picker position maps to the same tenant in both lists.
     */
    private List<LockAuthPersonBean> authPersonBeanList = new ArrayList<>();
    /**
     * Every lock slot returned for the house detail, kept so addTemporaryAuth can choose the ids
     * that match the checked house-door and room-door boxes.
     */
    private List<HouseLockBean> houseLockList = new ArrayList<>();
    /**
     * Each picker is built on its first open and reused after that, so its option list and date
     * range are fixed at that first build.
     */
    private OptionsPickerView<String> purposePicker = null;
    private OptionsPickerView<String> authPersonPicker = null;
    private TimePickerView startTimePicker = null, endTimePicker = null;

    @Override
    protected int getResId() {
        return R.layout.lock_activity_add_auth3;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        // Any authType other than 1 gets the temporary layout: the lock, purpose and free-text
        // person rows appear, and the date arrows show because only temporary dates are editable.
        base_bar.setTitle(dto.getAuthType()==1?"租客开门授权":"临时开门授权");
        tv_tenant_auth.setBackgroundResource(dto.getAuthType()==1?R.drawable.shape_corner_4_blue_f6_bg_main_color_line:R.drawable.shape_corner_4_blue_f6_bg);
        tv_temporary_auth.setBackgroundResource(dto.getAuthType()==1?R.drawable.shape_corner_4_blue_f6_bg:R.drawable.shape_corner_4_blue_f6_bg_main_color_line);
        tv_tenant_auth.setTextColor(dto.getAuthType()==1? ColorUtils.getColor(R.color.mainColor):
                ColorUtils.getColor(R.color.black_666));
        tv_temporary_auth.setTextColor(dto.getAuthType()==1?ColorUtils.getColor(R.color.black_666):
                ColorUtils.getColor(R.color.mainColor));

        cl_auth_lock.setVisibility(dto.getAuthType()==1?View.GONE:View.VISIBLE);
        cl_purpose.setVisibility(dto.getAuthType()==1?View.GONE:View.VISIBLE);
        cl_auth_person_input.setVisibility(dto.getAuthType()==1?View.GONE:View.VISIBLE);
        cl_auth_person_choose.setVisibility(dto.getAuthType()==1?View.VISIBLE:View.GONE);
        iv_start_time.setVisibility(dto.getAuthType()==1?View.INVISIBLE:View.VISIBLE);
        iv_end_time.setVisibility(dto.getAuthType()==1?View.INVISIBLE:View.VISIBLE);

        // Phone and IC rows start hidden; onCheckedChanged reveals them when a matching
        // unlock-method box becomes checked.
        cl_phone.setVisibility(View.GONE);
        cl_ic_input.setVisibility(View.GONE);

        // Temporary mode defaults to the whole current day. For a launch at any time on day D,
        // start is D 00:00:00 and end is D 23:59:59, which passes the start-before-end check in
        // addTemporaryAuth without any picking.
        if (dto.getAuthType()!=1){
            Calendar calendar = Calendar.getInstance();
            temporaryStartTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 00:00:00");
            temporaryEndTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59");
            tv_start_time.setText(TimeUtils.millis2String(temporaryStartTime,"yyyy-MM-dd"));
            tv_end_time.setText(TimeUtils.millis2String(temporaryEndTime,"yyyy-MM-dd"));
        }

        // Retry mode locks the mode and restores the previous choices. Checking a box fires
        // onCheckedChanged when its state changes, which reveals the phone or IC row hidden just
        // above, so these calls must stay after those visibility resets.
        if (retryAuthLockDto!=null){
            tv_tenant_auth.setEnabled(false);
            tv_temporary_auth.setEnabled(false);

            cb_ic.setChecked(retryAuthLockDto.isHasIc());
            cb_pwd.setChecked(retryAuthLockDto.isHasPwd());
            et_phone.setText(retryAuthLockDto.getPhone());
            et_ic_input.setText(retryAuthLockDto.getIcCardNo());
        }

        // The three requests are independent and may finish in any order; each fills only its own
        // lists and views.
        getHouseLock();
        getPurpose();
        getTenantList();
    }

    @OnClick({R.id.cl_end_time,R.id.tv_temporary_auth,R.id.tv_tenant_auth,R.id.tv_complete,R.id.cl_purpose,R.id.cl_start_time,R.id.cl_auth_person_choose})
    public void onClick(View v) {
        // Date rows ignore taps in tenant mode because tenant dates come from the chosen tenant's
        // contract. Complete dispatches on the current authType, so switching tabs first changes
        // which request is built.
        switch (v.getId()) {
            case R.id.tv_tenant_auth://租客开门授权
                // Tapping the tab that is already active does nothing; switching into tenant mode
                // additionally needs canSwitch.
                if (dto.getAuthType()==1)return;
                if (canSwitch){
                    dto.setAuthType(1);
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

                    // Shows the tenant's saved dates, which stay empty until a tenant is chosen.
                    // The temporary dates remain stored for switching back.
                    tv_start_time.setText(tenantStartTime<=0?"":
                            TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                    tv_end_time.setText(tenantEndTime<=0?"":
                            TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                }else {
                    ToastUtils.showShort("当前房源状态无法进行授权");
                }
                break;
            case R.id.tv_temporary_auth://临时开门授权
                // Switching into temporary mode has no canSwitch check.
                if (dto.getAuthType()==2)return;

                dto.setAuthType(2);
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

                // Restores the temporary dates from their own fields, so whatever was picked
                // before reappears.
                tv_start_time.setText(temporaryStartTime<=0?"":
                        TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(temporaryEndTime<=0?"":TimeUtils
                        .millis2String(temporaryEndTime, "yyyy-MM-dd"));
                break;
            case R.id.tv_complete://完成

                if (dto.getAuthType()==1){
                    addTenantAuth();
                }else {
                    addTemporaryAuth();
                }
                break;
            case R.id.cl_purpose://临时授权目的
                showPurposePicker();
                break;
            case R.id.cl_auth_person_choose://选择授权人
                showAuthPersonPicker();
                break;
            case R.id.cl_start_time:
                if (dto.getAuthType()==1)return;
                showStartTimePicker();
                break;
            case R.id.cl_end_time:
                if (dto.getAuthType()==1)return;
                showEndTimePicker();
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_pwd, R.id.cb_ele_key, R.id.cb_ic})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The phone row serves both password and electronic key, so both cases recompute it from
        // the two boxes rather than from isChecked. For example, unchecking password while the
        // electronic key stays checked keeps the row. The phone tip follows the box touched last:
        // password shows it and electronic key hides it, whether checking or unchecking.
        switch (buttonView.getId()) {
            case R.id.cb_ele_key:
                tv_phone_tips.setVisibility(View.GONE);
                cl_phone.setVisibility(cb_pwd.isChecked() || cb_ele_key.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_ic:
                // The IC number row depends on the IC box alone.
                cl_ic_input.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_pwd:
                tv_phone_tips.setVisibility(View.VISIBLE);
                cl_phone.setVisibility(cb_pwd.isChecked() || cb_ele_key.isChecked() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * 添加租客授权
     */
    public void addTenantAuth() {
        //开锁方式 1-密码 3-IC卡 5-电子钥匙
        List<String> openTypes = new ArrayList<>();
        // Open types are collected in the fixed order IC, password, electronic key, whatever order
        // the boxes were ticked in; for example, password plus IC sends ["3", "1"].
        if (cb_ic.isChecked()) {
            openTypes.add("3");
        }
        if (cb_pwd.isChecked()) {
            openTypes.add("1");
        }
        if (cb_ele_key.isChecked()) {
            openTypes.add("5");
        }
        // Validation stops at the first failing rule with a toast, in this order: unlock method,
        // tenant, IC number, phone.
        if (openTypes.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }

        // The chosen-name text is set only by the tenant picker or the retry prefill, and both
        // also set authPersonIndex. Non-empty text therefore means the index below points at a
        // loaded tenant.
        if (TextUtils.isEmpty(tv_auth_person_choose.getText().toString())) {
            ToastUtils.showShort("请选择授权人");
            return;
        }

        if (cb_ic.isChecked()) {
            // The emptiness check uses the raw text while the length check trims it, so input made
            // only of spaces passes here and then fails the 8-character rule.
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            }else {
                try {
                    String inputText = et_ic_input.getText().toString().trim();
                    // Accepts exactly 8 hexadecimal characters in either case. For example,
                    // "1a2B3c4D" passes, "1A2G3C4D" fails at 'G', and "1A2B3C" fails on length.
                    if (inputText.length() != 8) {
                        ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                        return;
                    }
                    for (int i = 0; i < inputText.length(); i++) {
                        char c = inputText.charAt(i);
                        boolean isDigit = (c >= '0' && c <= '9');
                        boolean isLetterUpper = (c >= 'A' && c <= 'F');
                        boolean isLetterLower = (c >= 'a' && c <= 'f');
                        if (!(isDigit || isLetterUpper || isLetterLower)) {
                            ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                            return;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                    return;
                }
            }
        }
        // A phone number is required whenever password or electronic key is chosen; it is
        // validated untrimmed but sent trimmed.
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

        // This local dto shadows the field of the same name, so below this line dto means the
        // request, not the routed AddLockAuthDto.
        AddTenantAuthArg dto = new AddTenantAuthArg();
        dto.setType(1);
        dto.setContractInfoId(authPersonBeanList.get(authPersonIndex).getContractInfoId());
        dto.setContractDetailId(authPersonBeanList.get(authPersonIndex).getContractDetailId());
        dto.setCustomerInfoId(authPersonBeanList.get(authPersonIndex).getCustomerInfoId());
        dto.setStoreInfoId(StoreManager.getInst().getStoreId());
        // The tenant grant sends every lock id gathered by getHouseLock; the house-door and
        // room-door boxes are not consulted in this mode.
        dto.setLockInfoIdList(lockIdList);
        dto.setOpenTypeList(openTypes);
        // Times are formatted with TimeUtils' default date-time pattern, which includes the time
        // of day, unlike the date-only text shown on screen.
        dto.setStartTime(TimeUtils.millis2String(tenantStartTime));
        dto.setEndTime(TimeUtils.millis2String(tenantEndTime));
        dto.setName(authPersonBeanList.get(authPersonIndex).getName());

        // Phone and IC number are attached only for the methods that need them; otherwise those
        // fields are left unset.
        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {
            dto.setPhone(et_phone.getText().toString().trim());
        }
        if (cb_ic.isChecked()) {
            dto.setIcCardNo(et_ic_input.getText().toString().trim());
        }

        // Both callbacks close the progress dialog. On error the screen stays open so the form can
        // be corrected and resubmitted.
        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addTenantAuth(dto))
                .subscribe(new ResultObserverBack<AuthRespBean>() {
                    @Override
                    protected void onSuccess(AuthRespBean baseResult) {
                        // The event carries the mode, 1 here, and is posted before this screen
                        // finishes.
                        EventBus.getDefault().post(new AddLockAuthEvent(1));
                        dialogCancel();
                        ToastUtils.showShort("授权成功");
                        AddLockAuth3Activity.this.finish();
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        dialogCancel();
                    }
                });
    }

    /**
     * 添加临时授权
     */
    private void addTemporaryAuth() {
        //开锁方式 1-密码 3-IC卡 5-电子钥匙
        List<String> openTypes = new ArrayList<>();
        // Same open-type collection and order as addTenantAuth.
        if (cb_ic.isChecked()) {
            openTypes.add("3");
        }
        if (cb_pwd.isChecked()) {
            openTypes.add("1");
        }
        if (cb_ele_key.isChecked()) {
            openTypes.add("5");
        }
        if (openTypes.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }

        // Unlike tenant mode, the temporary grant sends only locks whose door box is checked.
        // Without a house detail id, the single lock comes from dto and is matched to the
        // house-door box for position type 1 or the room-door box for type 2.
        List<String> authLockIds = new ArrayList<>();
        if (TextUtils.isEmpty(dto.getHouseInfoDetailId())) {
            if (dto.getLockInfoBean() != null) {
                if (dto.getLockPositionType() == 1) {
                    if (cb_house_door.isChecked())
                        authLockIds.add(dto.getLockInfoBean().getId());
                }
                if (dto.getLockPositionType() == 2) {
                    if (cb_room_door.isChecked())
                        authLockIds.add(dto.getLockInfoBean().getId());
                }
            }
        } else {
            // With a house detail id, each stored slot is matched by position type. For example,
            // slots [type 1 with lock A, type 2 with lock B] with only the room-door box checked
            // give [B]. Slots without lock info are skipped.
            for (int i = 0; i < houseLockList.size(); i++) {
                if (houseLockList.get(i).getLockPositionType() == 1) {
                    if (cb_house_door.isChecked() && houseLockList.get(i).getHouseLockVo() != null) {
                        authLockIds.add(houseLockList.get(i).getHouseLockVo().getId());
                    }
                }
                if (houseLockList.get(i).getLockPositionType() == 2) {
                    if (cb_room_door.isChecked() && houseLockList.get(i).getHouseLockVo() != null) {
                        authLockIds.add(houseLockList.get(i).getHouseLockVo().getId());
                    }
                }
            }
        }
        // Also triggers when the matching slots had no lock info, or when dto carried no lock at
        // all.
        if (authLockIds.size() == 0) {
            ToastUtils.showShort("请选择至少一个授权门锁");
            return;
        }

        // Checks run in this order: method, locks, purpose, person name, IC number, phone, then
        // dates.
        if (TextUtils.isEmpty(tv_purpose.getText().toString())) {
            ToastUtils.showShort("请选择临时授权用途");
            return;
        }

        // The person name is free text in this mode; it is checked untrimmed but sent trimmed.
        if (TextUtils.isEmpty(et_auth_person_input.getText().toString())) {
            ToastUtils.showShort("请输入授权人");
            return;
        }
        // Same IC rule as in addTenantAuth: exactly 8 hexadecimal characters after trimming.
        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            }else {
                try {
                    String inputText = et_ic_input.getText().toString().trim();
                    if (inputText.length() != 8) {
                        ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                        return;
                    }
                    for (int i = 0; i < inputText.length(); i++) {
                        char c = inputText.charAt(i);
                        boolean isDigit = (c >= '0' && c <= '9');
                        boolean isLetterUpper = (c >= 'A' && c <= 'F');
                        boolean isLetterLower = (c >= 'a' && c <= 'f');
                        if (!(isDigit || isLetterUpper || isLetterLower)) {
                            ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                            return;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                    return;
                }
            }
        }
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

        // Equal times are rejected as well. The default whole-day range set in initView passes,
        // because its end is 23:59:59 after its start.
        if (temporaryStartTime >= temporaryEndTime) {
            ToastUtils.showShort("结束时间必须大于开始时间");
            return;
        }

        AddTemporaryAuthArg addTemporaryAuthArg = new AddTemporaryAuthArg();
        addTemporaryAuthArg.setType(2);
        addTemporaryAuthArg.setStoreInfoId(StoreManager.getInst().getStoreId());
        addTemporaryAuthArg.setLockInfoIdList(authLockIds);
        addTemporaryAuthArg.setOpenTypeList(openTypes);
        addTemporaryAuthArg.setStartTime(TimeUtils.millis2String(temporaryStartTime));
        addTemporaryAuthArg.setEndTime(TimeUtils.millis2String(temporaryEndTime));
        addTemporaryAuthArg.setName(et_auth_person_input.getText().toString().trim());
        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {
            addTemporaryAuthArg.setPhone(et_phone.getText().toString().trim());
        }
        if (cb_ic.isChecked()) {
            addTemporaryAuthArg.setIcCardNo(et_ic_input.getText().toString().trim());
        }
        // Sends the displayed purpose text, not purposeIndex.
        addTemporaryAuthArg.setPurpose(tv_purpose.getText().toString().trim());

        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addTemporaryAuth(addTemporaryAuthArg))
                .subscribe(new ResultObserverBack<AuthRespBean>() {
                    @Override
                    protected void onSuccess(AuthRespBean baseResult) {
                        // The event carries 2 for temporary mode.
                        EventBus.getDefault().post(new AddLockAuthEvent(2));
                        dialogCancel();
                        ToastUtils.showShort("授权成功");
                        AddLockAuth3Activity.this.finish();
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        dialogCancel();
                    }
                });
    }

    /**
     * 获取门锁信息
     */
    private void getHouseLock() {
        // Without a house detail id, the routed dto already holds the single lock, so no lock
        // request is made. If it holds no lock either, both door boxes are hidden and getLockInfos
        // is never called, so the unlock-method boxes keep their layout visibility.
        if (TextUtils.isEmpty(dto.getHouseInfoDetailId())) {
            if (dto.getLockInfoBean() == null) {
                cb_house_door.setVisibility(View.GONE);
                cb_room_door.setVisibility(View.GONE);
                return;
            }
            // The single lock seeds the same lists the network path fills, so getLockInfos and
            // addTenantAuth behave the same on both paths.
            lockIdList.add(dto.getLockInfoBean().getId());
            lockModelIdList.add(dto.getLockInfoBean().getLockModelId());

            boolean hasHouseLock = false, hasRoomLock = false;
            // Only one position type applies here, so at most one flag becomes true, and the
            // single-status row is the one shown below.
            if (dto.getLockPositionType() == 1) {
                cb_house_door.setVisibility(View.VISIBLE);
                hasHouseLock = true;
                tv_multi_house_door_status.setText(dto.getLockInfoBean().getStatusName());
                tv_single_house_door_status.setText(dto.getLockInfoBean().getStatusName());
            }
            if (dto.getLockPositionType() == 2) {
                cb_room_door.setVisibility(View.VISIBLE);
                hasRoomLock = true;
                tv_multi_room_door_status.setText(dto.getLockInfoBean().getStatusName());
            }
            // Starts the getLockInfos chain at index, which is 0 on this first call.
            if (lockModelIdList.size() > 0) getLockInfos(lockModelIdList.get(index));
            cl_multi_house_door_status.setVisibility(hasHouseLock&&hasRoomLock?View.VISIBLE:View.GONE);
            cl_multi_room_door_status.setVisibility(hasHouseLock&&hasRoomLock?View.VISIBLE:View.GONE);
            cl_single_house_door_status.setVisibility(hasHouseLock&&hasRoomLock?View.GONE:View.VISIBLE);
            return;
        }

        // With a house detail id, the locks for that detail are fetched; the list may hold a
        // house-door slot, a room-door slot or both.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", dto.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager2.create(API.class).getHouseLock(hashMap))
                .subscribe(new ResultObserverBack<List<HouseLockBean>>() {
                    @Override
                    protected void onSuccess(List<HouseLockBean> baseResult) {
                        // A null body leaves the door boxes and status rows as the layout set them
                        // and never starts getLockInfos.
                        if (baseResult == null) return;
                        houseLockList.addAll(baseResult);
                        boolean hasHouseLock = false, hasRoomLock = false;
                        for (int i = 0; i < baseResult.size(); i++) {
                            HouseLockBean houseLockBean = baseResult.get(i);
                            // A slot without lock info still reveals its door box and sets its
                            // flag, but adds no id. When several slots share a position type, the
                            // last one's status name is displayed.
                            if (baseResult.get(i).getLockPositionType() == 1) {
                                cb_house_door.setVisibility(View.VISIBLE);
                                hasHouseLock = true;
                                if (houseLockBean.getHouseLockVo() != null) {
                                    lockIdList.add(houseLockBean.getHouseLockVo().getId());
                                    lockModelIdList.add(houseLockBean.getHouseLockVo().getLockModelId());
                                    tv_multi_house_door_status.setText(houseLockBean.getHouseLockVo().getStatusName());
                                    tv_single_house_door_status.setText(houseLockBean.getHouseLockVo().getStatusName());
                                }
                            }
                            if (baseResult.get(i).getLockPositionType() == 2) {
                                cb_room_door.setVisibility(View.VISIBLE);
                                hasRoomLock = true;
                                if (houseLockBean.getHouseLockVo() != null) {
                                    lockIdList.add(houseLockBean.getHouseLockVo().getId());
                                    lockModelIdList.add(houseLockBean.getHouseLockVo().getLockModelId());
                                    tv_multi_room_door_status.setText(houseLockBean.getHouseLockVo().getStatusName());
                                }
                            }
                        }
                        // getLockInfos starts only if at least one slot had lock info.
                        if (lockModelIdList.size() > 0) getLockInfos(lockModelIdList.get(index));
                        // Both multi-status rows appear only when the house has a house-door slot
                        // and a room-door slot; otherwise the single row is shown.
                        cl_multi_house_door_status.setVisibility(hasHouseLock&&hasRoomLock?View.VISIBLE:View.GONE);
                        cl_multi_room_door_status.setVisibility(hasHouseLock&&hasRoomLock?View.VISIBLE:View.GONE);
                        cl_single_house_door_status.setVisibility(hasHouseLock&&hasRoomLock?View.GONE:View.VISIBLE);
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                    }
                });
    }

    /**
     * 依次获取各门锁型号信息，全部返回后决定可用的开锁方式
     *
     * @param lockModelId
     */
    private void getLockInfos(String lockModelId) {
        // Requests run one after another, not in parallel. Each success appends its result,
        // advances index and requests the next model, so the availability decision waits until
        // every model has answered.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", lockModelId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockInfos(hashMap))
                .subscribe(new ResultObserverBack<LockInfoBean>() {
                    @Override
                    protected void onSuccess(LockInfoBean entity) {
                        // A null body or an error hides all three unlock-method boxes and ends the
                        // chain.
                        if (entity == null) {
                            cb_ic.setVisibility(View.GONE);
                            cb_pwd.setVisibility(View.GONE);
                            cb_ele_key.setVisibility(View.GONE);
                            return;
                        }
                        results.add(entity);
                        index = index + 1;
                        if (index < lockModelIdList.size()) {
                            getLockInfos(lockModelIdList.get(index));
                        } else {
                            // Password and card start available, and either is removed if any lock
                            // reports 2 for it; the electronic key starts unavailable and is added
                            // if any lock has type 7. For example, lock A (card 1, password 1,
                            // type 7) plus lock B (card 2, password 1, another type) hides IC and
                            // shows password and electronic key.
                            boolean hasPassword = true, hasCard = true, hasElectronic = false;
                            for (int i = 0; i < results.size(); i++) {
                                LockInfoBean dto = results.get(i);
                                if (dto.getHasPasswrod() == 2) {
                                    hasPassword = false;
                                }
                                if (dto.getHasCard() == 2) {
                                    hasCard = false;
                                }
                                if (dto.getType() == 7) {
                                    hasElectronic = true;
                                }
                            }
                            cb_ic.setVisibility(hasCard ? View.VISIBLE : View.GONE);
                            cb_pwd.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
                            cb_ele_key.setVisibility(hasElectronic ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        cb_ic.setVisibility(View.GONE);
                        cb_pwd.setVisibility(View.GONE);
                        cb_ele_key.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads purpose options from the enums endpoint with dictionary type 60 and keeps only each
     * entry's value text, in server order, for the purpose picker.
     */
    private void getPurpose() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", 60);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(hashMap))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> dictChannelNameVos) {
                        // A null body leaves purposeList empty, and confirming the purpose picker
                        // then shows a no-data toast.
                        if (dictChannelNameVos == null) return;
                        for (int i = 0; i < dictChannelNameVos.size(); i++) {
                            purposeList.add(dictChannelNameVos.get(i).getValue());
                        }
                    }
                });
    }

    /**
     * Queries tenants by both the house id and the house detail id from dto. Names go to
     * authPersonList and full records to authPersonBeanList at matching positions.
     */
    private void getTenantList() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("houseInfoId", dto.getHouseInfoId());
        hashMap.put("houseInfoDetailId", dto.getHouseInfoDetailId());

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getTenantList(hashMap))
                .subscribe(new ResultObserverBack<List<LockAuthPersonBean>>() {
                    @Override
                    protected void onSuccess(List<LockAuthPersonBean> baseResult) {
                        if (baseResult == null) return;
                        // The tip row is shown only when the server returns an empty list.
                        tv_tips.setVisibility(baseResult.size()>0?View.GONE:View.VISIBLE);
                        authPersonBeanList.addAll(baseResult);
                        for (int i = 0; i < baseResult.size(); i++) {
                            LockAuthPersonBean personBean = baseResult.get(i);
                            authPersonList.add(personBean.getName());

                            //查看是否需要自动填写数据
                            if (retryAuthLockDto!=null){
                                // In retry mode, the matching tenant is preselected as the picker
                                // would select it, except that the phone is not overwritten,
                                // keeping the one restored in initView.
                                if (retryAuthLockDto.getCustomerInfoId().equals(personBean.getCustomerInfoId())){
                                    authPersonIndex = i;
                                    tv_auth_person_choose.setText(personBean.getName());
                                    // A date string that fails to parse gives a non-positive
                                    // value, which displays as an empty field.
                                    tenantStartTime = TimeUtils.string2Millis(personBean.getStartTime());
                                    tenantEndTime = TimeUtils.string2Millis(personBean.getEndTime());
                                    tv_start_time.setText(tenantStartTime<=0?"":TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                                    tv_end_time.setText(tenantEndTime<=0?"":TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    private void showPurposePicker() {
        //条件选择器初始化，自定义布局
        if (purposePicker == null) {
            // Single-level picker, so only options1 is used. This callback runs when the confirm
            // button calls returnData.
            purposePicker = new OptionsPickerBuilder(AddLockAuth3Activity.this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                if (purposeList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                purposeIndex = options1;
                tv_purpose.setText(purposeList.get(options1));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                final TextView tv_sure = v.findViewById(R.id.tv_sure);
                ((TextView) v.findViewById(R.id.tv_title)).setText("请选择");
                tv_cancel.setOnClickListener(v1 -> {
                    purposePicker.dismiss();
                });
                tv_sure.setOnClickListener(v12 -> {
                    purposePicker.returnData();
                    purposePicker.dismiss();
                });
            })
                    //字体大小
                    .setContentTextSize(19)
                    //切割线颜色
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    //设置可见个数
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    //设置选中的字体颜色
                    .setTextColorCenter(Color.BLACK)
                    //是否透明渐变
                    .isAlphaGradient(true)
                    .build();
            // The option list is handed over once, at build time.
            purposePicker.setPicker(purposeList);
        }
        // Reopens on the last confirmed purpose.
        purposePicker.setSelectOptions(purposeIndex);
        purposePicker.show();
    }

    /**
     * 显示授权人选择框
     */
    private void showAuthPersonPicker() {
        //条件选择器初始化，自定义布局
        if (authPersonPicker == null) {
            // Confirming a tenant also loads that tenant's phone into the phone field with the
            // cursor at the end. It replaces both tenant dates by parsing the tenant's date
            // strings.
            authPersonPicker = new OptionsPickerBuilder(AddLockAuth3Activity.this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                if (authPersonList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                authPersonIndex = options1;
                tv_auth_person_choose.setText(authPersonList.get(options1));

                et_phone.setText(authPersonBeanList.get(authPersonIndex).getPhone());
                et_phone.setSelection(et_phone.length());

                tenantStartTime = TimeUtils.string2Millis(authPersonBeanList.get(authPersonIndex).getStartTime());
                tenantEndTime = TimeUtils.string2Millis(authPersonBeanList.get(authPersonIndex).getEndTime());

                tv_start_time.setText(tenantStartTime<=0?"":TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(tenantEndTime<=0?"":TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                final TextView tv_sure = v.findViewById(R.id.tv_sure);
                ((TextView) v.findViewById(R.id.tv_title)).setText("请选择");
                tv_cancel.setOnClickListener(v1 -> {
                    authPersonPicker.dismiss();
                });
                tv_sure.setOnClickListener(v12 -> {
                    authPersonPicker.returnData();
                    authPersonPicker.dismiss();
                });
            })
                    //字体大小
                    .setContentTextSize(19)
                    //切割线颜色
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    //设置可见个数
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    //设置选中的字体颜色
                    .setTextColorCenter(Color.BLACK)
                    //是否透明渐变
                    .isAlphaGradient(true)
                    .build();
            authPersonPicker.setPicker(authPersonList);
        }
        // Reopens on the current tenant, including one preselected in retry mode.
        authPersonPicker.setSelectOptions(authPersonIndex);
        authPersonPicker.show();
    }

    /**
     * 显示临时授权开始时间选择
     */
    private void showStartTimePicker() {
        // The selectable range runs from the moment of the first build to December 31, 23:59:59,
        // twenty years later. For example, a picker built in year Y ends at the close of Y+20. The
        // builder runs only once, so the range computed on the first open is the one kept.
        Calendar curAndLimitDate = Calendar.getInstance();
        Calendar curDate = Calendar.getInstance();//当前日期
        curAndLimitDate.set(curDate.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31, 23, 59, 59);

        if (startTimePicker == null) {
            startTimePicker = new TimePickerBuilder(AddLockAuth3Activity.this, (date, v) -> {
                //选中事件回调
                temporaryStartTime = TimeUtils.date2Millis(date);
                tv_start_time.setText(temporaryStartTime <= 0 ? "" :
                        TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                //布局
                final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                final TextView tv_sure = v.findViewById(R.id.tv_sure);
                ((TextView) v.findViewById(R.id.tv_title)).setText("选择日期");

                tv_cancel.setOnClickListener(v1 -> {
                    startTimePicker.dismiss();
                });
                tv_sure.setOnClickListener(v12 -> {
                    startTimePicker.returnData();
                    startTimePicker.dismiss();
                });
            })
                    //字体大小
                    .setContentTextSize(19)
                    //切割线颜色
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    //是否透明渐变
                    .isAlphaGradient(true)
                    .setRangDate(curDate, curAndLimitDate)
                    .build();
        }
        // Opens the picker on the stored start time when one is set.
        if (temporaryStartTime != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(temporaryStartTime);
            startTimePicker.setDate(calendar);
        }
        startTimePicker.show();
    }

    /**
     * 显示临时授权结束时间选择
     */
    private void showEndTimePicker() {
        // Same twenty-year range rule as the start picker, fixed at first build.
        Calendar curAndLimitDate = Calendar.getInstance();
        Calendar curDate = Calendar.getInstance();//当前日期
        curAndLimitDate.set(curDate.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31, 23, 59, 59);

        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(AddLockAuth3Activity.this, (date, v) -> {
                //选中事件回调
                temporaryEndTime = TimeUtils.date2Millis(date);
                tv_end_time.setText(temporaryEndTime <= 0 ? "" :
                        TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                //布局
                final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                final TextView tv_sure = v.findViewById(R.id.tv_sure);
                ((TextView) v.findViewById(R.id.tv_title)).setText("选择日期");

                tv_cancel.setOnClickListener(v1 -> {
                    endTimePicker.dismiss();
                });
                tv_sure.setOnClickListener(v12 -> {
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                });
            })
                    //字体大小
                    .setContentTextSize(19)
                    //切割线颜色
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    //是否透明渐变
                    .isAlphaGradient(true)
                    .setRangDate(curDate, curAndLimitDate)
                    .build();
        }
        // Opens the picker on the stored end time when one is set.
        if (temporaryEndTime != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(temporaryEndTime);
            endTimePicker.setDate(calendar);
        }
        endTimePicker.show();
    }
}
