/*
 * Lets the user grant lock-opening access either to a tenant (auth type 1) or as a temporary grant
 * (any other type; the tab sets it to 2). initView lays out the form from the injected dto and
 * retryAuthLockDto, then starts three independent requests. getHouseLock collects lock and model
 * ids and hands them to getLockInfos, which fetches them one at a time and shows only the opening
 * methods every lock supports; getPurpose and getTenantList fill the picker lists. Pickers and
 * check boxes write into shared fields that addTenantAuth or addTemporaryAuth check and post when
 * the complete button is tapped, closing the screen on success.
 */
package com.valnevo.axz.landlord.ui.lock;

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
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * dto must be set before initView runs, because initView, every click handler and both submit
 * paths read dto.getAuthType() from it.
 */
public class AddLockAuthActivity extends BaseActivity {

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.cl_auth_person_choose)
    ConstraintLayout cl_auth_person_choose;
    @BindView(R.id.cl_auth_person_input)
    ConstraintLayout cl_auth_person_input;
    @BindView(R.id.tv_auth_person_choose)
    TextView tv_auth_person_choose;
    @BindView(R.id.et_auth_person_input)
    EditText et_auth_person_input;
    @BindView(R.id.cl_auth_type_choose)
    ConstraintLayout cl_auth_type_choose;
    @BindView(R.id.tv_auth_type_choose)
    TextView tv_auth_type_choose;
    @BindView(R.id.cl_count_input)
    ConstraintLayout cl_count_input;
    @BindView(R.id.cl_start_time)
    ConstraintLayout cl_start_time;
    @BindView(R.id.cl_end_time)
    ConstraintLayout cl_end_time;
    @BindView(R.id.iv_start_time)
    ImageView iv_start_time;
    @BindView(R.id.iv_end_time)
    ImageView iv_end_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.et_pwd_input)
    EditText et_pwd_input;
    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.tv_tenant_auth)
    TextView tv_tenant_auth;
    @BindView(R.id.tv_temporary_auth)
    TextView tv_temporary_auth;
    @BindView(R.id.cb_ic)
    CheckBox cb_ic;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    @BindView(R.id.cb_finger)
    CheckBox cb_finger;
    @BindView(R.id.cb_ele_key)
    CheckBox cb_ele_key;
    @BindView(R.id.cl_ic_input)
    ConstraintLayout cl_ic_input;
    @BindView(R.id.cl_phone)
    ConstraintLayout cl_phone;
    @BindView(R.id.cl_pwd_input)
    ConstraintLayout cl_pwd_input;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_ic_input)
    EditText et_ic_input;
    @BindView(R.id.tv_pwd_star)
    TextView tv_pwd_star;
    @BindView(R.id.tv_pwd_tips)
    TextView tv_pwd_tips;
    @BindView(R.id.tv_phone_tips)
    TextView tv_phone_tips;
    @BindView(R.id.cl_auth_lock)
    ConstraintLayout cl_auth_lock;
    @BindView(R.id.cl_multi_house_door_status)
    ConstraintLayout cl_multi_house_door_status;
    @BindView(R.id.tv_multi_house_door_status)
    TextView tv_multi_house_door_status;
    @BindView(R.id.cl_multi_room_door_status)
    ConstraintLayout cl_multi_room_door_status;
    @BindView(R.id.tv_multi_room_door_status)
    TextView tv_multi_room_door_status;
    @BindView(R.id.cl_single_house_door_status)
    ConstraintLayout cl_single_house_door_status;
    @BindView(R.id.tv_single_house_door_status)
    TextView tv_single_house_door_status;
    @BindView(R.id.cb_house_door)
    CheckBox cb_house_door;
    @BindView(R.id.cb_room_door)
    CheckBox cb_room_door;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.cl_purpose)
    ConstraintLayout cl_purpose;
    @BindView(R.id.tv_purpose)
    TextView tv_purpose;

    /**
     * Injected from the intent; when false, tapping the tenant tab while in temporary mode only
     * shows a toast and the form stays temporary.
     */
    boolean canSwitch;
    /**
     * Carries the auth type, the house ids and optionally a single lock with its position type (1
     * house door, 2 room door); the tab handlers change its auth type in place.
     */
    AddLockAuthDto dto;
    /**
     * Non-null on a retry: both tabs are disabled, the IC and password boxes and the phone and
     * card fields are prefilled, and getTenantList preselects the tenant whose customer id
     * matches.
     */
    RetryAuthLockDto retryAuthLockDto;

    /**
     * Cursor into lockModelIdList for the sequential getLockInfos chain; it is advanced once per
     * non-null lookup and never reset, so the chain runs only once per screen.
     */
    private int index = 0;
    private int purposeIndex = 0;
    /**
     * Position of the chosen tenant in both authPersonBeanList and authPersonList; getTenantList
     * appends to both in the same loop, which keeps the same index valid for the name and the
     * bean.
     */
    private int authPersonIndex = 0;
    /**
     * Tenant contract range in millis, parsed from the chosen tenant's start and end strings; a
     * value of 0 or less is shown as a blank date.
     */
    private long tenantStartTime = 0;
    private long tenantEndTime = 0;
    /**
     * Temporary range in millis; in temporary mode initView sets it to today 00:00:00 through
     * today 23:59:59, and the date pickers replace it with the raw picked time.
     */
    private long temporaryStartTime = 0;
    private long temporaryEndTime = 0;
    /**
     * Index into authTypeList: 0 keeps the date rows, 1 swaps them for a use-count row and makes
     * both submit paths send a fixed ten-year window.
     */
    private int authTypeIndex = 0;
    /**
     * One LockInfoBean per model id, appended in lockModelIdList order by getLockInfos and
     * combined into the method boxes after the last lookup.
     */
    private List<LockInfoBean> results = new ArrayList<>();
    private List<String> lockModelIdList = new ArrayList<>();
    /**
     * Filled by getHouseLock with every lock id found; addTenantAuth sends this list as-is, while
     * addTemporaryAuth builds its own list from the door boxes.
     */
    private List<String> lockIdList = new ArrayList<>();
    private List<String> purposeList = new ArrayList<>();
    private List<String> authPersonList = new ArrayList<>();
    private List<LockAuthPersonBean> authPersonBeanList = new ArrayList<>();
    private List<HouseLockBean> houseLockList = new ArrayList<>();
    /**
     * The positions of these two options are the authTypeIndex values: 0 for the time-limited
     * option and 1 for the count-limited one.
     */
    private List<String> authTypeList = Arrays.asList("限时", "限次");
    private OptionsPickerView<String> purposePicker = null;
    private OptionsPickerView<String> authTypePicker = null;
    private OptionsPickerView<String> authPersonPicker = null;
    private TimePickerView startTimePicker = null;
    private TimePickerView endTimePicker = null;
    /**
     * Starts true and is cleared when any fetched lock reports fingerprint support as 2; the
     * cb_finger box is shown only when this holds and the form is in tenant mode.
     */
    boolean isFinger = true;

    @Override
    protected int getResId() {
        return R.layout.lock_activity_add_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Lock type 4 gets the password tip and a phone note asking for a phone only when a
        // password is typed; other types get the note asking for a phone whenever password is the
        // opening method.
        if (dto.getLockInfoBean() != null && dto.getLockInfoBean().getType() == 4){
            tv_pwd_tips.setVisibility(View.VISIBLE);
            tv_phone_tips.setText("若开门方式为密码且填入密码，则手机号必填，通过短信将密码发送至该手机号。");
        }else {
            tv_pwd_tips.setVisibility(View.GONE);
            tv_phone_tips.setText("若开锁方式为密码，则手机号必填，通过短信的方式将密码发送至该手机号。");
        }
        // Each toggle below checks authType == 1 for tenant mode; any other value is laid out as
        // temporary. Tenant mode hides the lock, purpose and free-text person rows, shows the
        // tenant chooser, and hides the date arrows because tenant dates come from the contract.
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
        // The phone and IC rows start hidden; onCheckedChanged shows them when the matching boxes
        // change.
        cl_phone.setVisibility(View.GONE);
        cl_ic_input.setVisibility(View.GONE);
        // Temporary mode defaults to a one-day window built by string round-trips: today's date
        // plus " 00:00:00" gives the start, and the start's date plus " 23:59:59" gives the end,
        // 86,399,000 ms later.
        if (dto.getAuthType() != 1) {
            Calendar calendar = Calendar.getInstance();
            temporaryStartTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 00:00:00");
            // Resetting the calendar to the start keeps the end on the same calendar day as the
            // start.
            calendar.setTimeInMillis(temporaryStartTime);
            temporaryEndTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59");
            tv_start_time.setText(TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
            tv_end_time.setText(TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
        }
        // Shows the time-limited option (authTypeIndex 0) by default, so the count row stays
        // hidden until the count-limited option is picked.
        tv_auth_type_choose.setText(authTypeList.get(authTypeIndex));
        cl_count_input.setVisibility(View.GONE);
        // In tenant mode both date rows stay visible but are read-only, because onClick ignores
        // their taps for type 1.
        if (dto.getAuthType() == 1) {
            cl_start_time.setVisibility(View.VISIBLE);
            cl_end_time.setVisibility(View.VISIBLE);
            imageView4.setVisibility(View.INVISIBLE);
        }
        // A retry keeps the original tab, restores the method boxes and refills the phone and IC
        // card fields from the earlier attempt.
        if (retryAuthLockDto != null) {
            tv_tenant_auth.setEnabled(false);
            tv_temporary_auth.setEnabled(false);
            cb_ic.setChecked(retryAuthLockDto.isHasIc());
            cb_pwd.setChecked(retryAuthLockDto.isHasPwd());
            et_phone.setText(retryAuthLockDto.getPhone());
            et_ic_input.setText(retryAuthLockDto.getIcCardNo());
        }
        // The three requests are not ordered; each callback fills the lists and views that the
        // pickers and submit methods later read.
        getHouseLock();
        getPurpose();
        getTenantList();
    }

    @OnClick({
            R.id.cl_auth_person_choose,
            R.id.cl_auth_type_choose,
            R.id.cl_start_time,
            R.id.cl_end_time,
            R.id.tv_complete,
            R.id.tv_tenant_auth,
            R.id.tv_temporary_auth,
            R.id.cl_purpose})
    public void onClick(View view) {
        // In tenant mode the auth-type row and both date rows are read-only, so those taps return
        // before any picker is built.
        switch (view.getId()) {
            case R.id.cl_auth_person_choose:
                showAuthPersonPicker();
                break;
            case R.id.cl_auth_type_choose:
                if (dto.getAuthType() == 1) {
                    return;
                }
                showAuthTypePicker();
                break;
            case R.id.cl_purpose:
                showPurposePicker();
                break;
            case R.id.cl_start_time:
                if (dto.getAuthType() == 1) {
                    return;
                }
                showStartTimePicker();
                break;
            case R.id.cl_end_time:
                if (dto.getAuthType() == 1) {
                    return;
                }
                showEndTimePicker();
                break;
            // Submission follows the current auth type, which the tab handlers may have changed
            // since launch.
            case R.id.tv_complete:
                if (dto.getAuthType() == 1) {
                    addTenantAuth();
                } else {
                    addTemporaryAuth();
                }
                break;
            case R.id.tv_tenant_auth:
                if (dto.getAuthType() == 1) {
                    return;
                }
                // Only moving to tenant mode is gated by canSwitch; the temporary tab has no such
                // check.
                if (!canSwitch) {
                    ToastUtils.showShort("当前房源状态无法进行授权");
                    return;
                }
                // Changing dto's auth type here is what later routes submission to addTenantAuth
                // and makes every type check read tenant mode.
                dto.setAuthType(1);
                // The fingerprint box and password tip reappear only if every fetched lock allowed
                // fingerprints (isFinger).
                cb_finger.setVisibility((isFinger && dto.getAuthType() == 1) ? View.VISIBLE : View.GONE);
                tv_pwd_tips.setVisibility((isFinger && dto.getAuthType() == 1) ? View.VISIBLE : View.GONE);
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
                // Restores the chosen tenant's contract dates, or blanks when no tenant has been
                // chosen yet.
                tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                break;
            case R.id.tv_temporary_auth:
                // Already temporary: nothing to relay out.
                if (dto.getAuthType() == 2) {
                    return;
                }
                dto.setAuthType(2);
                // Fingerprint is never offered for temporary grants, so its box and the password
                // tip are hidden whatever isFinger holds.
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
                // Restores the temporary dates; they stay blank when the screen opened in tenant
                // mode and none have been picked yet.
                tv_start_time.setText(temporaryStartTime <= 0 ? "" : TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(temporaryEndTime <= 0 ? "" : TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_ele_key, R.id.cb_ic, R.id.cb_pwd, R.id.cb_finger})
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // cb_finger is bound but has no case, so toggling it changes no layout.
        switch (checkBox.getId()) {
            case R.id.cb_ele_key:
                // cb_ele_key and cb_pwd share the phone row, so the row follows whichever of the
                // two boxes changed last; the phone tip is hidden for cb_ele_key and shown for
                // password.
                tv_phone_tips.setVisibility(View.GONE);
                cl_phone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_ic:
                cl_ic_input.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_pwd:
                tv_phone_tips.setVisibility(View.VISIBLE);
                cl_phone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                cl_pwd_input.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Checks the form in a fixed order, toasting and returning at the first failure, then builds
     * an AddTenantAuthArg from the tenant at authPersonIndex and posts it.
     */
    public void addTenantAuth() {
        // Server codes for opening methods, added in this order for each ticked box: 3 IC card, 1
        // password, 2 for cb_finger, 5 for cb_ele_key.
        List<String> openTypeList = new ArrayList<>();
        if (cb_ic.isChecked()) {
            openTypeList.add("3");//IC卡
        }
        if (cb_pwd.isChecked()) {
            openTypeList.add("1");//密码开锁
        }
        if (cb_finger.isChecked()) {
            openTypeList.add("2");
        }
        if (cb_ele_key.isChecked()) {
            openTypeList.add("5");
        }
        if (openTypeList.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }
        // A tenant counts as chosen once the chooser text is non-empty; the picker and a retry
        // match are the only paths shown that set it.
        if (TextUtils.isEmpty(tv_auth_person_choose.getText().toString())) {
            ToastUtils.showShort("请选择授权人");
            return;
        }
        // The IC number must be exactly 8 hex digits after trimming: "A1b2C3d4" passes, "A1B2C3G4"
        // fails at the G, and a 7-character value fails the length check.
        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            } else {
                try {
                    String hex = et_ic_input.getText().toString().trim();
                    if (hex.length() != 8) {
                        ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                        return;
                    }
                    for (int i = 0; i < hex.length(); i++) {
                        char hc = hex.charAt(i);
                        if (!((hc >= '0' && hc <= '9') || (hc >= 'A' && hc <= 'F') || (hc >= 'a' && hc <= 'f'))) {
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
        }
        // A phone is needed whenever password or cb_ele_key is ticked, matching the cases in which
        // the phone is later put on the arg.
        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                ToastUtils.showShort("请输入手机号");
                return;
            } else if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                ToastUtils.showShort("请正确输入手机号");
                return;
            }
        }
        // Tenant passwords are optional, but if one is typed it must be exactly 6 characters; the
        // else branch, with the stricter rule, applies only outside tenant mode.
        if (dto.getAuthType() == 1) {
            if (!TextUtils.isEmpty(et_pwd_input.getText().toString()) && et_pwd_input.getText().toString().length() != 6) {
                ToastUtils.showShort("请输入6位密码");
                return;
            }
        } else {
            if (cb_pwd.isChecked()) {
                if (TextUtils.isEmpty(et_pwd_input.getText().toString())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                } else if (et_pwd_input.getText().toString().length() != 6) {
                    ToastUtils.showShort("请输入6位密码");
                    return;
                }
            }
        }
        // Count-limited grants need a count from 1 to 254 inclusive, so 0 and 255 are both
        // rejected.
        if (authTypeIndex == 1) {
            String countString = et_count.getText().toString();
            if (TextUtils.isEmpty(countString)) {
                ToastUtils.showShort("请输入有效次数");
                return;
            }
            int countInt = Integer.parseInt(countString);
            if (countInt < 1 || countInt > 254) {
                ToastUtils.showShort("有效次数范围为1 ~ 254");
                return;
            }
        }

        // The contract, detail and customer ids and the name come from the tenant bean at
        // authPersonIndex; the lock list is the shared field, so every lock that getHouseLock
        // found is included.
        AddTenantAuthArg arg = new AddTenantAuthArg();
        arg.setType(1);
        arg.setContractInfoId(authPersonBeanList.get(authPersonIndex).getContractInfoId());
        arg.setContractDetailId(authPersonBeanList.get(authPersonIndex).getContractDetailId());
        arg.setCustomerInfoId(authPersonBeanList.get(authPersonIndex).getCustomerInfoId());
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        arg.setLockInfoIdList(lockIdList);
        arg.setOpenTypeList(openTypeList);
        arg.setName(authPersonBeanList.get(authPersonIndex).getName());
        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {
            arg.setPhone(et_phone.getText().toString().trim());
        }
        if (cb_ic.isChecked()) {
            arg.setIcCardNo(et_ic_input.getText().toString().trim());
        }
        if (cb_pwd.isChecked()) {
            arg.setPassword(et_pwd_input.getText().toString());
        }
        // Time-limited sends the tenant contract range in TimeUtils' default pattern.
        // Count-limited sends today 00:00:00 through the day 10*365*86,400,000 = 315,360,000,000
        // ms ahead at 23:59:59, a span that ignores leap days.
        switch (authTypeIndex) {
            case 0:
                arg.setPwdType(1);
                arg.setStartTime(TimeUtils.millis2String(tenantStartTime));
                arg.setEndTime(TimeUtils.millis2String(tenantEndTime));
                break;
            case 1:
                arg.setPwdType(2);
                arg.setCount(Integer.parseInt(et_count.getText().toString()));
                long nowTime = System.currentTimeMillis();
                arg.setStartTime(TimeUtils.millis2String(nowTime, "yyyy-MM-dd") + " 00:00:00");
                arg.setEndTime(TimeUtils.millis2String(nowTime + 10L * 365 * 24 * 60 * 60 * 1000, "yyyy-MM-dd") + " 23:59:59");
                break;
        }

        // The dialog stays up until one of the callbacks cancels it; on success
        // AddLockAuthEvent(1) is posted to EventBus before the screen finishes.
        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addTenantAuth(arg))
                .subscribe(new ResultObserverBack<AuthRespBean>() {
                    @Override
                    protected void onSuccess(AuthRespBean entity) {
                        EventBus.getDefault().post(new AddLockAuthEvent(1));
                        dialogCancel();
                        ToastUtils.showShort("授权成功");
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // After the base error handling the dialog is dismissed and the screen
                        // stays open with the form intact.
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Runs the same method, IC, phone and password checks as addTenantAuth, adds checks for the
     * door boxes, purpose, name and dates, then posts an AddTemporaryAuthArg of type 2.
     */
    private void addTemporaryAuth() {
        List<String> openTypeList = new ArrayList<>();
        if (cb_ic.isChecked()) {
            openTypeList.add("3");//IC卡
        }
        if (cb_pwd.isChecked()) {
            openTypeList.add("1");//密码开锁
        }
        if (cb_finger.isChecked()) {
            openTypeList.add("2");
        }
        if (cb_ele_key.isChecked()) {
            openTypeList.add("5");
        }
        if (openTypeList.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }
        // This local list shadows the field: only locks whose door box is ticked are sent, not
        // every lock found.
        List<String> lockIdList = new ArrayList<>();
        // Without a house detail id only the dto lock can be sent, and only if the box for its
        // position type is ticked. Otherwise each fetched HouseLockBean that has a lock object is
        // added when the box for its position is ticked.
        if (TextUtils.isEmpty(dto.getHouseInfoDetailId())) {//单个门锁
            if (dto.getLockInfoBean() != null) {
                if (dto.getLockPositionType() == 1) {//选择了户门
                    if (cb_house_door.isChecked()) {
                        lockIdList.add(dto.getLockInfoBean().getId());
                    }
                }
                if (dto.getLockPositionType() == 2) {//选择了房门
                    if (cb_room_door.isChecked()) {
                        lockIdList.add(dto.getLockInfoBean().getId());
                    }
                }
            }
        } else {
            for (int i = 0; i < houseLockList.size(); i++) {
                if (houseLockList.get(i).getLockPositionType() == 1) {//选择了户门
                    if (cb_house_door.isChecked() && houseLockList.get(i).getHouseLockVo() != null) {
                        lockIdList.add(houseLockList.get(i).getHouseLockVo().getId());
                    }
                }
                if (houseLockList.get(i).getLockPositionType() == 2) {//选择了房门
                    if (cb_room_door.isChecked() && houseLockList.get(i).getHouseLockVo() != null) {
                        lockIdList.add(houseLockList.get(i).getHouseLockVo().getId());
                    }
                }
            }
        }
        // Reached when no box matches any lock, including when the lock fetch returned nothing.
        if (lockIdList.size() == 0) {
            ToastUtils.showShort("请选择至少一个授权门锁");
            return;
        }
        if (TextUtils.isEmpty(tv_purpose.getText().toString())) {
            ToastUtils.showShort("请选择临时授权用途");
            return;
        }
        if (TextUtils.isEmpty(et_auth_person_input.getText().toString())) {
            ToastUtils.showShort("请输入授权人");
            return;
        }
        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            } else {
                try {
                    String hex = et_ic_input.getText().toString().trim();
                    if (hex.length() != 8) {
                        ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                        return;
                    }
                    for (int i = 0; i < hex.length(); i++) {
                        char hc = hex.charAt(i);
                        if (!((hc >= '0' && hc <= '9') || (hc >= 'A' && hc <= 'F') || (hc >= 'a' && hc <= 'f'))) {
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
        }
        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                ToastUtils.showShort("请输入手机号");
                return;
            } else if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                ToastUtils.showShort("请正确输入手机号");
                return;
            }
        }
        // Compares the raw picked millis, not the day-aligned values sent later, and requires
        // start to be strictly earlier; two 0 values fail here.
        if (temporaryStartTime >= temporaryEndTime) {
            ToastUtils.showShort("开始时间必须大于结束时间");
            return;
        }
        // addTemporaryAuth is only reached when the auth type is not 1, so the else branch
        // applies: with password ticked, a password is required and must be 6 characters.
        if (dto.getAuthType() == 1) {
            if (!TextUtils.isEmpty(et_pwd_input.getText().toString()) && et_pwd_input.getText().toString().length() != 6) {
                ToastUtils.showShort("请输入6位密码");
                return;
            }
        } else {
            if (cb_pwd.isChecked()) {
                if (TextUtils.isEmpty(et_pwd_input.getText().toString())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                } else if (et_pwd_input.getText().toString().length() != 6) {
                    ToastUtils.showShort("请输入6位密码");
                    return;
                }
            }
        }
        // For time-limited grants the span from the start day's 00:00:00 to the end day's 23:59:59
        // must stay under 315,360,000,000 ms; a same-day grant spans 86,399,000 ms.
        if (authTypeIndex == 0) {
            String startTimeStr = TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd");
            long startTimeMillis = TimeUtils.string2Millis(startTimeStr + " 00:00:00");

            String endTimeStr = TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd");
            long endTimeMillis = TimeUtils.string2Millis(endTimeStr + " 23:59:59");
            long interval = endTimeMillis - startTimeMillis;
            if (interval >= 10L * 365 * 24 * 60 * 60 * 1000) {
                ToastUtils.showShort("开始和结束时间不能超过10年");
                return;
            }
        } else if (authTypeIndex == 1) {
            String countString = et_count.getText().toString();
            if (TextUtils.isEmpty(countString)) {
                ToastUtils.showShort("请输入有效次数");
                return;
            }
            int countInt = Integer.parseInt(countString);
            if (countInt < 1 || countInt > 254) {
                ToastUtils.showShort("有效次数范围为1 ~ 254");
                return;
            }
        }

        AddTemporaryAuthArg arg = new AddTemporaryAuthArg();
        arg.setType(2);
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        arg.setLockInfoIdList(lockIdList);
        arg.setOpenTypeList(openTypeList);
        // Unlike tenant grants, the name is the free text typed by the user, trimmed, and no
        // contract or customer ids are set.
        arg.setName(et_auth_person_input.getText().toString().trim());
        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {
            arg.setPhone(et_phone.getText().toString().trim());
        }
        if (cb_ic.isChecked()) {
            arg.setIcCardNo(et_ic_input.getText().toString().trim());
        }
        if (cb_pwd.isChecked()) {
            arg.setPassword(et_pwd_input.getText().toString());
        }
        // The purpose is sent as the displayed text, not as an index into purposeList.
        arg.setPurpose(tv_purpose.getText().toString().trim());
        // Time-limited dates are aligned to whole days, with the start day at 00:00:00 and the end
        // day at 23:59:59, whatever time of day the pickers returned. Count-limited uses the same
        // ten-year window as tenant grants.
        switch (authTypeIndex) {
            case 0:
                arg.setPwdType(1);
                arg.setStartTime(TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd") + " 00:00:00");
                arg.setEndTime(TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd") + " 23:59:59");
                break;
            case 1:
                arg.setPwdType(2);
                arg.setCount(Integer.parseInt(et_count.getText().toString()));
                long nowTime = System.currentTimeMillis();
                arg.setStartTime(TimeUtils.millis2String(nowTime, "yyyy-MM-dd") + " 00:00:00");
                arg.setEndTime(TimeUtils.millis2String(nowTime + 10L * 365 * 24 * 60 * 60 * 1000, "yyyy-MM-dd") + " 23:59:59");
                break;
        }
        // Success posts AddLockAuthEvent(2) before finishing; an error dismisses the dialog and
        // keeps the form.
        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addTemporaryAuth(arg))
                .subscribe(new ResultObserverBack<AuthRespBean>() {
                    @Override
                    protected void onSuccess(AuthRespBean entity) {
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
     * Fills lockIdList and lockModelIdList, shows the door boxes and status rows, then starts the
     * getLockInfos chain at index. Without a house detail id it uses the dto lock, or hides both
     * door boxes when there is none; otherwise it fetches the house's locks.
     */
    private void getHouseLock() {
        if (TextUtils.isEmpty(dto.getHouseInfoDetailId())) {
            if (dto.getLockInfoBean() == null) {
                cb_house_door.setVisibility(View.GONE);
                cb_room_door.setVisibility(View.GONE);
            } else {
                lockIdList.add(dto.getLockInfoBean().getId());
                lockModelIdList.add(dto.getLockInfoBean().getLockModelId());
                //1户门 2房门
                boolean hasHouseDoor = false;
                boolean hasRoomDoor = false;

                // Position type 1 is the house door and 2 is the room door; only one of them can
                // match a single dto lock.
                if (dto.getLockPositionType() == 1) {//户门
                    cb_house_door.setVisibility(View.VISIBLE);
                    tv_multi_house_door_status.setText(dto.getLockInfoBean().getStatusName());
                    tv_single_house_door_status.setText(dto.getLockInfoBean().getStatusName());
                    hasHouseDoor = true;
                }
                if (dto.getLockPositionType() == 2) {//房门
                    cb_room_door.setVisibility(View.VISIBLE);
                    tv_multi_room_door_status.setText(dto.getLockInfoBean().getStatusName());
                    hasRoomDoor = true;
                }
                // The list holds exactly the one model id just added, so the chain makes a single
                // request.
                if (lockModelIdList.size() > 0) {
                    getLockInfos(lockModelIdList.get(index));
                }
                // The two multi-status rows appear only when both door types exist; here only one
                // position can match, so the single-status row is the one shown.
                cl_multi_house_door_status.setVisibility(hasHouseDoor && hasRoomDoor ? View.VISIBLE : View.GONE);
                cl_multi_room_door_status.setVisibility(hasHouseDoor && hasRoomDoor ? View.VISIBLE : View.GONE);
                cl_single_house_door_status.setVisibility(hasHouseDoor && hasRoomDoor ? View.GONE : View.VISIBLE);
            }
        } else {
            // Requested through RetrofitManager2, with the house detail id sent under the key
            // "id".
            Map<String, Object> map = new HashMap<>();
            map.put("id", dto.getHouseInfoDetailId());
            RxRetrofitHelper.create(RetrofitManager2.create(API.class).getHouseLock(map))
                    .subscribe(new ResultObserverBack<List<HouseLockBean>>() {
                        @Override
                        protected void onSuccess(List<HouseLockBean> entity) {
                            // With a null list no boxes are revealed and the method boxes keep
                            // their layout defaults, since getLockInfos is never called.
                            if (entity == null) {
                                return;
                            }
                            // Kept for addTemporaryAuth, which rebuilds the ids to send from these
                            // beans and the door boxes.
                            houseLockList.addAll(entity);
                            //1户门 2房门
                            boolean hasHouseDoor = false;
                            boolean hasRoomDoor = false;
                            for (int i = 0; i < entity.size(); i++) {
                                HouseLockBean houseLockBean = entity.get(i);
                                // A position whose lock object is null still shows its box and
                                // counts toward the status layout, but contributes no ids; such a
                                // box cannot add a lock at submit time.
                                if (houseLockBean.getLockPositionType() == 1) {//户门
                                    cb_house_door.setVisibility(View.VISIBLE);
                                    if (houseLockBean.getHouseLockVo() != null) {
                                        lockIdList.add(houseLockBean.getHouseLockVo().getId());
                                        lockModelIdList.add(houseLockBean.getHouseLockVo().getLockModelId());
                                        tv_multi_house_door_status.setText(houseLockBean.getHouseLockVo().getStatusName());
                                        tv_single_house_door_status.setText(houseLockBean.getHouseLockVo().getStatusName());
                                    }
                                    hasHouseDoor = true;
                                }
                                if (houseLockBean.getLockPositionType() == 2) {//房门
                                    cb_room_door.setVisibility(View.VISIBLE);
                                    if (houseLockBean.getHouseLockVo() != null) {
                                        lockIdList.add(houseLockBean.getHouseLockVo().getId());
                                        lockModelIdList.add(houseLockBean.getHouseLockVo().getLockModelId());
                                        tv_multi_room_door_status.setText(houseLockBean.getHouseLockVo().getStatusName());
                                    }
                                    hasRoomDoor = true;
                                }
                            }

                            // One model id is queued per lock object found, so the chain starts
                            // only if at least one position had a lock.
                            if (lockModelIdList.size() > 0) {
                                getLockInfos(lockModelIdList.get(index));
                            }
                            cl_multi_house_door_status.setVisibility(hasHouseDoor && hasRoomDoor ? View.VISIBLE : View.GONE);
                            cl_multi_room_door_status.setVisibility(hasHouseDoor && hasRoomDoor ? View.VISIBLE : View.GONE);
                            cl_single_house_door_status.setVisibility(hasHouseDoor && hasRoomDoor ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        protected void onError(String msg, int code) {
                            super.onError(msg, code);
                        }
                    });
        }
    }

    /**
     * Looks up one model id; each non-null result is appended and the next index is requested, so
     * lookups run strictly one after another. After the last one, password and IC stay offered
     * only if no bean reports 2 for them, cb_ele_key appears if any bean has type 7, and
     * fingerprint needs every bean to allow it. Example: two locks, one with hasCard 2, so IC is
     * hidden while password stays if neither reports 2.
     */
    private void getLockInfos(String modelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", modelId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockInfos(map))
                .subscribe(new ResultObserverBack<LockInfoBean>() {
                    @Override
                    protected void onSuccess(LockInfoBean entity) {
                        // A null result hides every method box and ends the chain, so any
                        // remaining model ids are never looked up.
                        if (entity == null) {
                            cb_ic.setVisibility(View.GONE);
                            cb_pwd.setVisibility(View.GONE);
                            cb_ele_key.setVisibility(View.GONE);
                            cb_finger.setVisibility(View.GONE);
                            return;
                        }
                        results.add(entity);
                        index++;
                        if (index < lockModelIdList.size()) {
                            getLockInfos(lockModelIdList.get(index));
                        } else {
                            boolean hasPassword = true;
                            boolean hasIc = true;
                            boolean hasEleKey = false;
                            for (int j = 0; j < results.size(); j++) {
                                LockInfoBean bean = results.get(j);
                                if (bean.getHasPasswrod() == 2) {
                                    hasPassword = false;
                                }
                                if (bean.getHasCard() == 2) {
                                    hasIc = false;
                                }
                                if (bean.getType() == 7) {
                                    hasEleKey = true;
                                }
                                if (bean.getHasFingerprint() == 2) {
                                    isFinger = false;
                                }
                            }
                            cb_ic.setVisibility(hasIc ? View.VISIBLE : View.GONE);
                            cb_pwd.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
                            cb_ele_key.setVisibility(hasEleKey ? View.VISIBLE : View.GONE);
                            // Fingerprint also needs tenant mode; the tenant tab handler
                            // re-evaluates this from isFinger if the mode changes later.
                            cb_finger.setVisibility((isFinger && dto.getAuthType() == 1) ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // A failed lookup hides all method boxes and ends the chain; boxes already
                        // ticked, as on a retry, keep their checked state.
                        super.onError(msg, code);
                        cb_ic.setVisibility(View.GONE);
                        cb_pwd.setVisibility(View.GONE);
                        cb_ele_key.setVisibility(View.GONE);
                        cb_finger.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads the purpose options. The picker shows whatever the list holds when it is opened.
     */
    private void getPurpose() {
        Map<String, Object> map = new HashMap<>();
        // Each returned entry's value becomes one purpose option, in server order; there is no
        // onError override, so a failure leaves the list empty.
        map.put("type", 60);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> entity) {
                        if (entity == null) {
                            return;
                        }
                        for (int i = 0; i < entity.size(); i++) {
                            purposeList.add(entity.get(i).getValue());
                        }
                    }
                });
    }

    private void getTenantList() {
        Map<String, Object> map = new HashMap<>();
        // Both house ids are sent; the detail id is the same value getHouseLock uses to decide
        // between the dto lock and a fetched list.
        map.put("houseInfoId", dto.getHouseInfoId());
        map.put("houseInfoDetailId", dto.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getTenantList(map))
                .subscribe(new ResultObserverBack<List<LockAuthPersonBean>>() {
                    @Override
                    protected void onSuccess(List<LockAuthPersonBean> entity) {
                        if (entity == null) {
                            return;
                        }
                        // The tip view shows only when the server returns an empty tenant list.
                        tv_tips.setVisibility(entity.size() > 0 ? View.GONE : View.VISIBLE);
                        authPersonBeanList.addAll(entity);
                        boolean matched = false;
                        for (int i = 0; i < entity.size(); i++) {
                            LockAuthPersonBean bean = entity.get(i);
                            authPersonList.add(bean.getName());
                            // Only the first match is selected; every name is still added to
                            // authPersonList.
                            if (!matched && retryAuthLockDto != null && retryAuthLockDto.getCustomerInfoId().equals(bean.getCustomerInfoId())) {
                                // On a retry match the tenant is preselected and its contract
                                // dates are parsed and shown; unlike the picker path, the phone
                                // keeps the value the retry dto put there.
                                authPersonIndex = i;
                                tv_auth_person_choose.setText(bean.getName());
                                tenantStartTime = TimeUtils.string2Millis(bean.getStartTime());
                                tenantEndTime = TimeUtils.string2Millis(bean.getEndTime());
                                tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                                tv_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                                matched = true;
                            }
                        }
                    }
                });
    }


    /**
     * Each picker is built once and kept; later calls restore the last selection and show it.
     */
    private void showPurposePicker() {
        if (purposePicker == null) {
            purposePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // This callback runs only when tv_sure calls returnData; with an empty list it
                // toasts and leaves the purpose unset.
                if (purposeList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                purposeIndex = options1;
                tv_purpose.setText(purposeList.get(options1));
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv_sure = v.findViewById(R.id.tv_sure);
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("请选择");
                        tv_cancel.setOnClickListener(v1 -> {
                            purposePicker.dismiss();
                        });
                        tv_sure.setOnClickListener(v12 -> {
                            purposePicker.returnData();
                            purposePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(0xFF000000)
                    .isAlphaGradient(true)
                    .build();
        }
        // The options are passed on every open here, whereas the other option pickers pass theirs
        // once, when first built.
        purposePicker.setPicker(purposeList);
        // Reopens on the last confirmed purpose, starting at index 0.
        purposePicker.setSelectOptions(purposeIndex);
        purposePicker.show();
    }

    private void showAuthTypePicker() {
        if (authTypePicker == null) {
            authTypePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                authTypeIndex = options1;
                tv_auth_type_choose.setText(authTypeList.get(options1));
                // Picking the time-limited option shows the date rows and hides the count; picking
                // the count-limited option does the reverse.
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
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv_sure = v.findViewById(R.id.tv_sure);
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("请选择");
                        tv_cancel.setOnClickListener(v1 -> {
                            authTypePicker.dismiss();
                        });
                        tv_sure.setOnClickListener(v12 -> {
                            authTypePicker.returnData();
                            authTypePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(0xFF000000)
                    .isAlphaGradient(true)
                    .build();
            // authTypeList is a fixed two-item list, so passing it once at build time is enough.
            authTypePicker.setPicker(authTypeList);
        }
        authTypePicker.setSelectOptions(authTypeIndex);
        authTypePicker.show();
    }

    private void showAuthPersonPicker() {
        if (authPersonPicker == null) {
            authPersonPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // With no tenants loaded, confirming only toasts and leaves the chooser empty, so
                // addTenantAuth still stops at its tenant check.
                if (authPersonList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                authPersonIndex = options1;
                tv_auth_person_choose.setText(authPersonList.get(options1));
                // Choosing a tenant overwrites the phone with that tenant's number and puts the
                // cursor at the end, replacing anything typed or prefilled before.
                et_phone.setText(authPersonBeanList.get(authPersonIndex).getPhone());
                et_phone.setSelection(et_phone.length());
                // The tenant's contract start and end strings become the tenant range; a value of
                // 0 or less shows as a blank date.
                tenantStartTime = TimeUtils.string2Millis(authPersonBeanList.get(authPersonIndex).getStartTime());
                tenantEndTime = TimeUtils.string2Millis(authPersonBeanList.get(authPersonIndex).getEndTime());
                tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv_sure = v.findViewById(R.id.tv_sure);
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("请选择");
                        tv_cancel.setOnClickListener(v1 -> {
                            authPersonPicker.dismiss();
                        });
                        tv_sure.setOnClickListener(v12 -> {
                            authPersonPicker.returnData();
                            authPersonPicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(0xFF000000)
                    .isAlphaGradient(true)
                    .build();
            // The tenant names are passed only here, when the picker is first built.
            authPersonPicker.setPicker(authPersonList);
        }
        // Reopens on the current tenant, which may be a retry match.
        authPersonPicker.setSelectOptions(authPersonIndex);
        authPersonPicker.show();
    }

    private void showStartTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The allowed range runs from now to December 31 twenty years ahead, 23:59:59; it is
        // computed on every call but applied only when the picker is first built.
        endDate.set(endDate.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31, 23, 59, 59);
        if (startTimePicker == null) {
            //时间选择器 ，自定义布局
            startTimePicker = new TimePickerBuilder(this, (date, v) -> {
                // Stores the raw picked time; addTemporaryAuth later aligns it to the start of its
                // day.
                temporaryStartTime = TimeUtils.date2Millis(date);
                tv_start_time.setText(temporaryStartTime <= 0 ? "" : TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv_sure = v.findViewById(R.id.tv_sure);
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("选择日期");
                        tv_cancel.setOnClickListener(v1 -> {
                            startTimePicker.dismiss();
                        });
                        tv_sure.setOnClickListener(v12 -> {
                            startTimePicker.returnData();
                            startTimePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(0xFF000000)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();
        }
        // When the screen opened in tenant mode the temporary start stays 0 until picked, so the
        // picker opens at its default date instead.
        if (temporaryStartTime != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(temporaryStartTime);
            startTimePicker.setDate(calendar);
        }
        startTimePicker.show();
    }

    private void showEndTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Same twenty-year range as the start picker, also applied only at first build; the two
        // pickers do not limit each other.
        endDate.set(endDate.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31, 23, 59, 59);
        if (endTimePicker == null) {
            //时间选择器 ，自定义布局
            endTimePicker = new TimePickerBuilder(this, (date, v) -> {
                // Stores the raw picked time; addTemporaryAuth aligns it to 23:59:59 of its day
                // and checks it against the start.
                temporaryEndTime = TimeUtils.date2Millis(date);
                tv_end_time.setText(temporaryEndTime <= 0 ? "" : TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv_sure = v.findViewById(R.id.tv_sure);
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("选择日期");
                        tv_cancel.setOnClickListener(v1 -> {
                            endTimePicker.dismiss();
                        });
                        tv_sure.setOnClickListener(v12 -> {
                            endTimePicker.returnData();
                            endTimePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(0xFF000000)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();
        }
        // A 0 end means no date has been picked since a tenant-mode launch, so the picker keeps
        // its default date.
        if (temporaryEndTime != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(temporaryEndTime);
            endTimePicker.setDate(calendar);
        }
        endTimePicker.show();
    }
}
