/*
 * Builds and submits a door-lock access grant of one of two kinds, chosen by the auth type held in
 * dto: type 1 goes through addTenantAuth for a tenant picked from a loaded list, and type 2 goes
 * through addTemporaryAuth for a typed-in name with a purpose. initView shapes the form for the
 * current type and starts three loads: the house's locks, followed by one lock-detail request at a
 * time that decides which unlock-method boxes appear, the purpose values, and the tenant list.
 * Picker callbacks write shared index fields and row texts, which the submit methods read back and
 * check; each failed check shows a toast and returns before any request is sent. On success the
 * screen posts an AddLockAuthEvent, opens the "/lock/act/auth2/success" route with the returned
 * name as "Pwd", and finishes. dto is read in initView without a null check, so it must be set
 * before initView runs.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ColorUtils;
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
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state is split between the ButterKnife-bound views below and the plain fields after them.
 * Several submit checks read a row's text rather than a field, for example the limit dates, cycle
 * type, days and hour range, so a row's text and its matching index field must be kept in step by
 * whatever code changes either one.
 */
public class AddLockAuth2Activity extends BaseActivity {
    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.cl_auth_lock)
    ConstraintLayout cl_auth_lock;
    @BindView(R.id.cl_multi_house_door_status)
    ConstraintLayout cl_multi_house_door_status;
    @BindView(R.id.cl_multi_room_door_status)
    ConstraintLayout cl_multi_room_door_status;
    @BindView(R.id.cl_single_house_door_status)
    ConstraintLayout cl_single_house_door_status;
    @BindView(R.id.cl_purpose)
    ConstraintLayout cl_purpose;
    @BindView(R.id.cl_ic_input)
    ConstraintLayout cl_ic_input;
    @BindView(R.id.cl_auth_person_choose)
    ConstraintLayout cl_auth_person_choose;
    @BindView(R.id.cl_auth_person_input)
    ConstraintLayout cl_auth_person_input;
    @BindView(R.id.cl_phone)
    ConstraintLayout cl_phone;
    @BindView(R.id.cl_start_time)
    ConstraintLayout cl_start_time;
    @BindView(R.id.cl_end_time)
    ConstraintLayout cl_end_time;

    @BindView(R.id.cl_limit_start_time)
    ConstraintLayout cl_limit_start_time;
    @BindView(R.id.cl_limit_end_time)
    ConstraintLayout cl_limit_end_time;
    @BindView(R.id.cl_cycle_type)
    ConstraintLayout cl_cycle_type;
    @BindView(R.id.cl_days)
    ConstraintLayout cl_days;
    @BindView(R.id.cl_pwd_start_time)
    ConstraintLayout cl_pwd_start_time;
    @BindView(R.id.cl_pwd_end_time)
    ConstraintLayout cl_pwd_end_time;
    @BindView(R.id.cl_off_set)
    ConstraintLayout cl_off_set;

    @BindView(R.id.iv_start_time)
    ImageView iv_start_time;
    @BindView(R.id.iv_end_time)
    ImageView iv_end_time;
    @BindView(R.id.tv_tenant_auth)
    TextView tv_tenant_auth;
    @BindView(R.id.tv_temporary_auth)
    TextView tv_temporary_auth;
    @BindView(R.id.tv_multi_house_door_status)
    TextView tv_multi_house_door_status;
    @BindView(R.id.tv_single_house_door_status)
    TextView tv_single_house_door_status;
    @BindView(R.id.tv_multi_room_door_status)
    TextView tv_multi_room_door_status;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_purpose)
    TextView tv_purpose;
    @BindView(R.id.et_ic_input)
    EditText et_ic_input;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.cb_house_door)
    CheckBox cb_house_door;
    @BindView(R.id.cb_room_door)
    CheckBox cb_room_door;
    @BindView(R.id.cb_ic)
    CheckBox cb_ic;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    @BindView(R.id.et_auth_person_input)
    EditText et_auth_person_input;
    @BindView(R.id.tv_auth_person_choose)
    TextView tv_auth_person_choose;
    @BindView(R.id.tv_pwd_type)
    TextView tv_pwd_type;
    @BindView(R.id.tv_limit_start_time)
    TextView tv_limit_start_time;
    @BindView(R.id.tv_limit_end_time)
    TextView tv_limit_end_time;
    @BindView(R.id.tv_cycle_type)
    TextView tv_cycle_type;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_pwd_type_tips)
    TextView tv_pwd_type_tips;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_pwd_start_time)
    TextView tv_pwd_start_time;
    @BindView(R.id.tv_pwd_end_time)
    TextView tv_pwd_end_time;
    /**
     * Cursor into lockModelIdList for the chained requests in getLockInfos. It starts at 0 and is
     * only ever incremented, so the detail chain runs from the first lock once per screen.
     */
    private int index = 0;
    private int purposeIndex = 0;
    /**
     * Index shared by authPersonList and authPersonBeanList, which getTenantList fills in the same
     * order, so one index names both the shown label and the bean whose ids are sent. It is set by
     * the person picker or by the retry match in getTenantList.
     */
    private int authPersonIndex = 0;
    /**
     * Carries the auth type (1 or 2), the house ids and, when there is no house detail id, the
     * single lock used by getHouseLock and addTemporaryAuth. onClick rewrites its auth type when
     * the user switches between the two kinds.
     */
    AddLockAuthDto dto;
    private long tenantStartTime = 0;//租客开始时间
    private long tenantEndTime = 0;//租客结束时间
    /**
     * Start and end of the temporary grant in epoch milliseconds. initView sets them to today's
     * 00:00:00 and 23:59:59, and the date pickers overwrite them. addTemporaryAuth only requires
     * start < end. The tenant pair above is taken from the chosen tenant and is only displayed and
     * used to prefill the limit rows; addTenantAuth sends the limit-row text instead.
     */
    private long temporaryStartTime = 0;//临时授权开始时间
    private long temporaryEndTime = 0;//临时授权结束时间
    /**
     * Lock details returned by getLockInfos, appended in request order. Once the last one arrives,
     * they are scanned together to decide which unlock-method boxes to show.
     */
    private List<LockInfoBean> results = new ArrayList<>();
    /**
     * Filled by getHouseLock in the same order as lockIdList, with one entry for each lock that
     * has a detail object. The model ids drive the getLockInfos chain. The lock ids are sent
     * unchanged by addTenantAuth, while addTemporaryAuth builds its own list from the door
     * checkboxes.
     */
    private List<String> lockModelIdList = new ArrayList<>();
    private List<String> lockIdList = new ArrayList<>();
    /**
     * Filled asynchronously by getPurpose with one display value per returned item. tv_purpose
     * receives the picked entry, and that text is what addTemporaryAuth sends as the purpose.
     */
    private List<String> purposeList = new ArrayList<>();
    private List<String> authPersonList = new ArrayList<>();
    private List<LockAuthPersonBean> authPersonBeanList = new ArrayList<>();
    /**
     * Raw house-lock entries kept from getHouseLock, so that addTemporaryAuth can filter them
     * later by position type against the house-door and room-door checkboxes.
     */
    private List<HouseLockBean> houseLockList = new ArrayList<>();
    /**
     * Non-null only when a grant is being retried. initView then locks the type switch and
     * prefills the unlock methods, phone and IC number, and getTenantList selects the tenant whose
     * customer id matches.
     */
    RetryAuthLockDto retryAuthLockDto;
    /**
     * Each picker below is built lazily the first time it is shown and then reused, so reopening
     * it keeps the library view and the last selected position.
     */
    private OptionsPickerView<String> purposePicker = null;
    private OptionsPickerView<String> authPersonPicker = null;
    private TimePickerView startTimePicker = null;
    private TimePickerView endTimePicker = null;
    //操作类型为下标+1：1永久 2限时 3循环 4清空 5对时 6单次
    private int pwdTypeIndex = 0;
    /**
     * Order matters because the operation sent is the position + 1. For example, "限时" at index 1
     * is sent as operation 2 and "单次" at index 5 as operation 6.
     */
    private List<String> pwdTypeList = Arrays.asList("永久", "限时", "循环", "清空", "对时", "单次");
    private OptionsPickerView<String> pwdTypePicker = null;
    //循环类型 1星期 2工作日 3每月 4每天 5周末
    private int cycleTypeIndex = 0;
    /**
     * The list order differs from the numbering in the comment above, so the submit methods map by
     * label rather than by index. For example, "每月" sits at index 0 but is sent as cycle type 3,
     * and "星期" sits at index 2 but is sent as 1.
     */
    private List<String> cycleTypeList = Arrays.asList("每月", "周末", "星期", "工作日", "每天");
    private OptionsPickerView<String> cycleTypePicker = null;
    //每月
    private int monthIndex = 0;
    /**
     * The submit sends monthIndex + 1 as the current day, so "15日" at index 14 is sent as 15.
     */
    private List<String> monthList = Arrays.asList("1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日",
            "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日");
    private OptionsPickerView<String> monthPicker = null;
    //每周
    private int weekIndex = 0;
    /**
     * The submit sends weekIndex + 1 as the current day, so "星期一" at index 0 is sent as 1 and
     * "星期日" at index 6 as 7.
     */
    private List<String> weekList = Arrays.asList("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日");
    private OptionsPickerView<String> weekPicker = null;
    private TimePickerView limitStartTimePicker = null;
    private TimePickerView limitEndTimePicker = null;
    /**
     * The hour indices are compared at submit, and that comparison orders the times because
     * pwdTimeList rises by one hour per position. "08:00" (8) to "18:00" (18) passes, while equal
     * indices or start after end are refused. The hour strings themselves are what gets sent.
     */
    private int pwdStartIndex = 0;
    private int pwdEndIndex = 0;
    private List<String> pwdTimeList = Arrays.asList("00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00",
            "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00");
    private OptionsPickerView<String> pwdStartPicker = null;
    private OptionsPickerView<String> pwdEndPicker = null;
    /**
     * False by default. Switching to the type 1 grant in onClick is refused with a toast unless
     * this is true.
     */
    boolean canSwitch;

    /**
     * Layout resource this activity's views are bound from.
     */
    @Override
    protected int getResId() {
        return R.layout.lock_activity_add_auth2;
    }

    /**
     * Sets up the form for the auth type already in dto, applies the same-day temporary defaults,
     * applies retry values when retrying, forces the "限时" password type for type 1, and then
     * starts the three background loads.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        base_bar.setTitle(dto.getAuthType() == 1 ? "租客开门授权" : "临时开门授权");
        tv_tenant_auth.setBackgroundResource(dto.getAuthType() == 1 ? R.drawable.shape_corner_4_blue_f6_bg_main_color_line : R.drawable.shape_corner_4_blue_f6_bg);
        tv_temporary_auth.setBackgroundResource(dto.getAuthType() == 1 ? R.drawable.shape_corner_4_blue_f6_bg : R.drawable.shape_corner_4_blue_f6_bg_main_color_line);
        tv_tenant_auth.setTextColor(dto.getAuthType() == 1 ? ColorUtils.getColor(R.color.mainColor) : ColorUtils.getColor(R.color.black_666));
        tv_temporary_auth.setTextColor(dto.getAuthType() == 1 ? ColorUtils.getColor(R.color.black_666) : ColorUtils.getColor(R.color.mainColor));
        // Type 1 hides the lock choice, purpose and free-text name rows and shows the tenant
        // chooser instead. Type 2 does the reverse. These lines match what the two switch branches
        // in onClick set.
        cl_auth_lock.setVisibility(dto.getAuthType() == 1 ? View.GONE : View.VISIBLE);
        cl_purpose.setVisibility(dto.getAuthType() == 1 ? View.GONE : View.VISIBLE);
        cl_auth_person_input.setVisibility(dto.getAuthType() == 1 ? View.GONE : View.VISIBLE);
        cl_auth_person_choose.setVisibility(dto.getAuthType() == 1 ? View.VISIBLE : View.GONE);
        // The arrows use INVISIBLE rather than GONE, so they keep their space in the row. In type
        // 1, onClick also ignores taps on the date rows, because those dates come from the tenant.
        iv_start_time.setVisibility(dto.getAuthType() == 1 ? View.INVISIBLE : View.VISIBLE);
        iv_end_time.setVisibility(dto.getAuthType() == 1 ? View.INVISIBLE : View.VISIBLE);
        // The phone row stays hidden throughout, yet et_phone is still read at submit. The IC row
        // reappears only when cb_ic is checked, through onCheckedChanged.
        cl_phone.setVisibility(View.GONE);
        cl_ic_input.setVisibility(View.GONE);
        // Temporary authorization defaults to the whole current day, so submitting without
        // touching the dates passes the start-before-end check.
        //默认临时开门授权
        Calendar calendar = Calendar.getInstance();
        //设置为当天
        temporaryStartTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 00:00:00");
        temporaryEndTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59");
        // The date rows are filled here only for type 2. For type 1 they stay blank until a tenant
        // is chosen, either in the picker or by the retry match.
        if (dto.getAuthType() != 1) {
            tv_start_time.setText(TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
            tv_end_time.setText(TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
        }
        // While retrying, both type buttons are disabled so the grant keeps the type it arrived
        // with. The retry's IC and password flags, phone and card number are copied into the form.
        if (retryAuthLockDto != null) {
            tv_tenant_auth.setEnabled(false);
            tv_temporary_auth.setEnabled(false);
            cb_ic.setChecked(retryAuthLockDto.isHasIc());
            cb_pwd.setChecked(retryAuthLockDto.isHasPwd());
            et_phone.setText(retryAuthLockDto.getPhone());
            et_ic_input.setText(retryAuthLockDto.getIcCardNo());
        }
        // Type 1 always uses "限时" (index 1, operation 2). onClick blocks the password-type picker
        // for this type, so it cannot be changed later.
        if (dto.getAuthType() == 1) {
            pwdTypeIndex = 1;
            showLimitedPwdRows();
        }
        cl_off_set.setVisibility(View.VISIBLE);
        // In type 2 this shows "永久", because pwdTypeIndex is still 0 there.
        tv_pwd_type.setText(pwdTypeList.get(pwdTypeIndex));
        // Both date rows are hidden in either mode, and nothing later in this class makes them
        // visible again. As a result, their pickers are not reached from these rows and the
        // temporary times keep today's defaults set above.
        cl_start_time.setVisibility(View.GONE);
        cl_end_time.setVisibility(View.GONE);
        // The three requests run independently and their callbacks may finish in any order. Each
        // one fills only its own lists and views.
        getHouseLock();
        getPurpose();
        getTenantList();
    }

    /**
     * One handler for every tappable row and button, dispatched by view id. Most cases open a
     * picker, and the picker's callback stores the choice.
     */
    @OnClick({R.id.tv_temporary_auth, R.id.tv_tenant_auth, R.id.tv_complete, R.id.cl_purpose, R.id.cl_start_time, R.id.cl_end_time, R.id.cl_pwd_type,
            R.id.cl_auth_person_choose, R.id.cl_cycle_type, R.id.cl_days, R.id.cl_limit_end_time, R.id.cl_limit_start_time, R.id.cl_pwd_start_time, R.id.cl_pwd_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_temporary_auth:
                // Switching to type 2 leaves pwdTypeIndex and the visible password rows as they
                // were. The date rows show the stored temporary times, or blank when a time is 0
                // or less.
                if (dto.getAuthType() == 2) {
                    return;
                }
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
                tv_start_time.setText(temporaryStartTime <= 0 ? "" : TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(temporaryEndTime <= 0 ? "" : TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
                break;
            case R.id.tv_tenant_auth:
                if (dto.getAuthType() == 1) {
                    return;
                }
                // The type 1 switch is gated by canSwitch before any state changes, so a refused
                // tap leaves the type 2 form untouched.
                if (!canSwitch) {
                    ToastUtils.showShort("当前房源状态无法进行授权");
                    return;
                }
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
                // Entering type 1 resets the password type to "限时" and shows its rows, whatever
                // was chosen in type 2.
                pwdTypeIndex = 1;
                tv_pwd_type.setText(pwdTypeList.get(pwdTypeIndex));
                showLimitedPwdRows();
                // Shows the dates of the tenant chosen earlier, or blanks when no tenant has been
                // chosen yet (both fields still 0).
                tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                break;
            case R.id.cl_purpose:
                showPurposePicker();
                break;
            case R.id.cl_auth_person_choose:
                showAuthPersonPicker();
                break;
            case R.id.cl_start_time:
                // In type 1 the dates come from the tenant's record, so the start and end pickers
                // are not opened.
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
            //密码类型
            case R.id.cl_pwd_type:
                // Type 1 stays on "限时", so only type 2 can open the password-type picker.
                if (dto.getAuthType() == 1) {
                    ToastUtils.showShort("租客授权不能改变密码方式");
                    return;
                }
                showPwdTypePicker();
                break;
            //循环类型
            case R.id.cl_cycle_type:
                showCycleTypePicker();
                break;
            case R.id.cl_days:
                // The days row opens the month-day or weekday picker depending on the current
                // cycle label. The other labels open nothing, and showCycleTypePicker hides this
                // row for them.
                switch (cycleTypeList.get(cycleTypeIndex)) {
                    case "每月":
                        showMonthPicker();
                        break;
                    case "星期":
                        showWeekPicker();
                        break;
                }
                break;
            case R.id.cl_pwd_start_time:
                showPwdStartTimePicker();
                break;
            case R.id.cl_pwd_end_time:
                showPwdEndTimePicker();
                break;
            case R.id.cl_limit_start_time:
                showLimitStartTimePicker();
                break;
            case R.id.cl_limit_end_time:
                showLimitEndTimePicker();
                break;
            case R.id.tv_complete:
                // Submits the grant kind that is currently selected. Each submit method does its
                // own validation and returns early on the first failure.
                if (dto.getAuthType() == 1) {
                    addTenantAuth();
                } else {
                    addTemporaryAuth();
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_ic, R.id.cb_pwd})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_ic:
                cl_ic_input.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /*
     * 生成租客开门授权
     *
     * */
    public void addTenantAuth() {
        // Checks run in a fixed order: store id, at least one unlock method, chosen tenant, IC
        // number format, then the fields for the password type. Each failure shows a toast and
        // returns before the dialog or the request.
        if (TextUtils.isEmpty(StoreManager.getInst().getStoreId())) {
            ToastUtil.show("门店获取失败");
            return;
        }
        // The IC box adds "3" and the password box adds "1", in that order, so checking both sends
        // ["3", "1"].
        List<String> openTypeList = new ArrayList<>();
        if (cb_ic.isChecked()) {
            openTypeList.add("3");
        }
        if (cb_pwd.isChecked()) {
            openTypeList.add("1");
        }
        if (openTypeList.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }
        // The tenant label is set only by the person picker, which needs a non-empty list, or by
        // the retry match. A non-empty label therefore means authPersonIndex points at a loaded
        // bean for the reads below.
        if (TextUtils.isEmpty(tv_auth_person_choose.getText().toString())) {
            ToastUtils.showShort("请选择授权人");
            return;
        }
        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            } else {
                try {
                    // The card number is trimmed, must be exactly 8 characters long, and every
                    // character must be 0-9, A-F or a-f. "1A2b3C4d" passes, and "1A2B3C4G" fails
                    // at 'G'. The empty check above runs on the untrimmed text, so input made only
                    // of spaces gets past it and then fails here with length 0.
                    String content = et_ic_input.getText().toString().trim();
                    if (content.length() != 8) {
                        ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                        return;
                    }
                    for (int i = 0; i < content.length(); i++) {
                        char letter = content.charAt(i);
                        if ((letter >= '0' && letter <= '9')
                                || (letter >= 'A' && letter <= 'F')
                                || (letter >= 'a' && letter <= 'f')
                        ) {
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
        }
        //租客开门授权
        AddTenantAuthArg arg = new AddTenantAuthArg();
        arg.setType(1);
        arg.setContractInfoId(authPersonBeanList.get(authPersonIndex).getContractInfoId());
        arg.setContractDetailId(authPersonBeanList.get(authPersonIndex).getContractDetailId());
        arg.setCustomerInfoId(authPersonBeanList.get(authPersonIndex).getCustomerInfoId());
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        // Sends every lock id that getHouseLock found. The house-door and room-door checkboxes
        // play no part in a type 1 grant.
        arg.setLockInfoIdList(lockIdList);
        arg.setOpenTypeList(openTypeList);
        arg.setName(authPersonBeanList.get(authPersonIndex).getName());
        // The phone is sent only with the password method and the card number only with the IC
        // method. When a method is unchecked, its value stays unset on the argument.
        if (cb_pwd.isChecked()) {
            arg.setPhone(et_phone.getText().toString().trim());
        }
        if (cb_ic.isChecked()) {
            arg.setIcCardNo(et_ic_input.getText().toString().trim());
        }
        arg.setOperation(pwdTypeIndex + 1);
        switch (pwdTypeIndex + 1) {
            case 1:
                break;
            case 2:
                // The limit rows hold dates only, so the range is widened to whole days: start at
                // 00:00:00 and end at 23:59:59. Choosing the same day for both gives 86,399,000 ms
                // and passes. A span of 365 whole days gives 31,535,999,000 ms, which is within
                // 31,536,000,000 (365 days); 366 whole days gives 31,622,399,000 ms and is
                // refused.
                String startTimeStr = tv_limit_start_time.getText().toString();
                String endTimeStr = tv_limit_end_time.getText().toString();
                if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
                    ToastUtils.showShort("请选择限时时间");
                    return;
                }
                long startLimitTime = TimeUtils.string2Millis(startTimeStr + " 00:00:00");
                long endLimitTime = TimeUtils.string2Millis(endTimeStr + " 23:59:59");
                if (startLimitTime >= endLimitTime) {
                    ToastUtils.showShort("开始时间必须小于结束时间");
                    return;
                }
                if (endLimitTime - startLimitTime > 31536000000L) {
                    ToastUtils.showShort("开始和结束时间不能超过一年");
                    return;
                }
                // The same whole-day strings go into both the password time pair and the plain
                // start/end pair.
                arg.setStartTimePwd(startTimeStr + " 00:00:00");//开始时间
                arg.setEndTimePwd(endTimeStr + " 23:59:59");//结束时间
                arg.setStartTime(startTimeStr + " 00:00:00");//开始时间
                arg.setEndTime(endTimeStr + " 23:59:59");//结束时间
                break;
            case 3:
                //循环
                if (TextUtils.isEmpty(tv_cycle_type.getText().toString())) {
                    ToastUtils.showShort("请选择循环类型");
                    return;
                }
                // Labels map to cycle codes: 每月 → 3, 周末 → 5, 星期 → 1, 工作日 → 2, 每天 → 4. For 周末, 工作日
                // and 每天 the current day is a fixed 4, 1 or 2. 每月 and 星期 send the picked index +
                // 1. Confirming either of those two in the cycle picker already writes tv_days, so
                // the day defaults to "1日" or "星期一" unless changed.
                switch (cycleTypeList.get(cycleTypeIndex)) {
                    case "每月":
                        arg.setCycleType(3);
                        if (TextUtils.isEmpty(tv_days.getText().toString())) {
                            ToastUtils.showShort("请选择具体天数");
                            return;
                        } else {
                            arg.setCurrentDay(monthIndex + 1);
                        }
                        break;
                    case "周末":
                        arg.setCycleType(5);
                        arg.setCurrentDay(4);
                        break;
                    case "星期":
                        arg.setCycleType(1);
                        if (TextUtils.isEmpty(tv_days.getText().toString())) {
                            ToastUtils.showShort("请选择具体天数");
                            return;
                        } else {
                            arg.setCurrentDay(weekIndex + 1);
                        }
                        break;
                    case "工作日":
                        arg.setCycleType(2);
                        arg.setCurrentDay(1);
                        break;
                    case "每天":
                        arg.setCycleType(4);
                        arg.setCurrentDay(2);
                        break;
                }
                String timeRangeStart = tv_pwd_start_time.getText().toString();//时间范围开始
                String timeRangeEnd = tv_pwd_end_time.getText().toString();//时间范围结束
                // Both hour rows must be filled, and the start index must be below the end index.
                // "09:00" (9) to "21:00" (21) sends those two strings, while "21:00" to "09:00" is
                // refused.
                if (TextUtils.isEmpty(timeRangeStart) || TextUtils.isEmpty(timeRangeEnd)) {
                    ToastUtils.showShort("请选择密码开始结束时间");
                    return;
                } else if (pwdStartIndex >= pwdEndIndex) {
                    ToastUtils.showShort("开始必须大于结束时间");
                    return;
                } else {
                    arg.setCycleStartTime(timeRangeStart);
                    arg.setCycleEndTime(timeRangeEnd);
                }
                break;
        }
        // The progress dialog is closed in both callbacks below, so neither a success nor a
        // failure leaves it on screen.
        dialogShow("授权中");
        // On success the screen posts AddLockAuthEvent(1) and opens the success page only when the
        // response has a non-empty name, which is passed as "Pwd". It finishes in either case. On
        // error it defers to the base observer and closes the dialog, leaving the form open so the
        // user can submit again.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addTenantAuth(arg)).subscribe(new ResultObserverBack<AuthRespBean>() {
            @Override
            protected void onSuccess(AuthRespBean data) {
                EventBus.getDefault().post(new AddLockAuthEvent(1));
                dialogCancel();
                if (data != null && !TextUtils.isEmpty(data.getName())) {
                    ARouter.getInstance()
                            .build("/lock/act/auth2/success")
                            .withString("Pwd", data.getName())
                            .navigation();
                }
                finish();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    /*
     * 生成临时开门授权
     *
     * */
    private void addTemporaryAuth() {
        // Same validation pattern as addTenantAuth, in this order: store id, unlock methods,
        // chosen doors, purpose, typed name, IC format, start before end, then the password-type
        // fields. The lock list here is rebuilt from the door checkboxes at submit time.
        if (TextUtils.isEmpty(StoreManager.getInst().getStoreId())) {
            ToastUtil.show("门店获取失败");
            return;
        }
        List<String> openTypeList = new ArrayList<>();
        if (cb_ic.isChecked()) {
            openTypeList.add("3");
        }
        if (cb_pwd.isChecked()) {
            openTypeList.add("1");
        }
        if (openTypeList.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }
        // This local list hides the lockIdList field. Without a house detail id, the dto's single
        // lock is included only when its position type matches a checked box: 1 with the house
        // door, 2 with the room door.
        List<String> lockIdList = new ArrayList<>();
        if (TextUtils.isEmpty(dto.getHouseInfoDetailId())) {
            if (dto.getLockInfoBean() != null) {
                if (dto.getLockPositionType() == 1) {
                    if (cb_house_door.isChecked()) {
                        lockIdList.add(dto.getLockInfoBean().getId());
                    }
                }
                if (dto.getLockPositionType() == 2) {
                    if (cb_room_door.isChecked()) {
                        lockIdList.add(dto.getLockInfoBean().getId());
                    }
                }
            }

        } else {
            // With a house detail id, every stored entry whose position matches a checked box
            // contributes its lock id when it has a detail object. For example, with one type 1
            // and one type 2 entry and only the room box checked, just the type 2 id is sent.
            for (int i = 0; i < houseLockList.size(); i++) {
                if (houseLockList.get(i).getLockPositionType() == 1) {
                    if (cb_house_door.isChecked()) {
                        if (houseLockList.get(i).getHouseLockVo() != null) {
                            lockIdList.add(houseLockList.get(i).getHouseLockVo().getId());
                        }
                    }
                }
                if (houseLockList.get(i).getLockPositionType() == 2) {
                    if (cb_room_door.isChecked()) {
                        if (houseLockList.get(i).getHouseLockVo() != null) {
                            lockIdList.add(houseLockList.get(i).getHouseLockVo().getId());
                        }
                    }
                }
            }
        }
        // The list is empty when no matching box is checked or when there is no lock to use, and
        // the request is refused.
        if (lockIdList.size() == 0) {
            ToastUtils.showShort("请选择至少一个授权门锁");
            return;
        }
        if (TextUtils.isEmpty(tv_purpose.getText().toString())) {
            ToastUtils.showShort("请选择临时授权用途");
            return;
        }
        // The emptiness check runs on the raw text, but the name is sent trimmed.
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
                    String content = et_ic_input.getText().toString().trim();
                    if (content.length() != 8) {
                        ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                        return;
                    }
                    for (int i = 0; i < content.length(); i++) {
                        char letter = content.charAt(i);
                        if ((letter >= '0' && letter <= '9')
                                || (letter >= 'A' && letter <= 'F')
                                || (letter >= 'a' && letter <= 'f')
                        ) {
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
        }

        // Start must come strictly before end. The same-day defaults from initView satisfy this,
        // because they differ by 86,399,000 ms.
        if (temporaryStartTime >= temporaryEndTime) {
            ToastUtils.showShort("开始时间必须大于结束时间");
            return;
        }

        AddTemporaryAuthArg arg = new AddTemporaryAuthArg();
        arg.setType(2);
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        arg.setLockInfoIdList(lockIdList);
        arg.setOpenTypeList(openTypeList);
        // Each of the six operation cases below replaces this start/end pair before the request,
        // so temporaryStartTime and temporaryEndTime only affect the order check above.
        arg.setStartTime(TimeUtils.millis2String(temporaryStartTime));
        arg.setEndTime(TimeUtils.millis2String(temporaryEndTime));
        arg.setName(et_auth_person_input.getText().toString().trim());
        if (cb_pwd.isChecked()) {
            arg.setPhone(et_phone.getText().toString().trim());
        }
        if (cb_ic.isChecked()) {
            arg.setIcCardNo(et_ic_input.getText().toString().trim());
        }
        arg.setPurpose(tv_purpose.getText().toString().trim());
        arg.setOperation(pwdTypeIndex + 1);
        switch (pwdTypeIndex + 1) {
            case 1://永久
            case 4://清空
            case 5://对时
            case 6://单次
                // These four types are sent for today's whole day, read from the clock at submit
                // time rather than from the stored temporary times.
                arg.setStartTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00");
                arg.setEndTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59");
                break;
            // Same whole-day widening and checks as the tenant branch: start before end, and at
            // most 31,536,000,000 ms (365 days) apart.
            case 2://限时
                String startTimeStr = tv_limit_start_time.getText().toString();
                String endTimeStr = tv_limit_end_time.getText().toString();
                if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
                    ToastUtils.showShort("请选择限时时间");
                    return;
                }
                long startLimitTime = TimeUtils.string2Millis(startTimeStr + " 00:00:00");
                long endLimitTime = TimeUtils.string2Millis(endTimeStr + " 23:59:59");
                if (startLimitTime >= endLimitTime) {
                    ToastUtils.showShort("开始时间必须小于结束时间");
                    return;
                }
                if (endLimitTime - startLimitTime > 31536000000L) {
                    ToastUtils.showShort("开始和结束时间不能超过一年");
                    return;
                }
                arg.setStartTimePwd(startTimeStr + " 00:00:00");//开始时间
                arg.setEndTimePwd(endTimeStr + " 23:59:59");//结束时间
                arg.setStartTime(startTimeStr + " 00:00:00");//开始时间
                arg.setEndTime(endTimeStr + " 23:59:59");//结束时间
                break;
            // Same label-to-code mapping and hour-range check as the tenant branch. In addition,
            // the overall start/end is set to today's whole day once the hour range passes.
            case 3://循环
                if (TextUtils.isEmpty(tv_cycle_type.getText().toString())) {
                    ToastUtils.showShort("请选择循环类型");
                    return;
                }
                switch (cycleTypeList.get(cycleTypeIndex)) {
                    case "每月":
                        arg.setCycleType(3);
                        if (TextUtils.isEmpty(tv_days.getText().toString())) {
                            ToastUtils.showShort("请选择具体天数");
                            return;
                        } else {
                            arg.setCurrentDay(monthIndex + 1);
                        }
                        break;
                    case "周末":
                        arg.setCycleType(5);
                        arg.setCurrentDay(4);
                        break;
                    case "星期":
                        arg.setCycleType(1);
                        if (TextUtils.isEmpty(tv_days.getText().toString())) {
                            ToastUtils.showShort("请选择具体天数");
                            return;
                        } else {
                            arg.setCurrentDay(weekIndex + 1);
                        }
                        break;
                    case "工作日":
                        arg.setCycleType(2);
                        arg.setCurrentDay(1);
                        break;
                    case "每天":
                        arg.setCycleType(4);
                        arg.setCurrentDay(2);
                        break;
                }
                String timeRangeStart = tv_pwd_start_time.getText().toString();//时间范围开始
                String timeRangeEnd = tv_pwd_end_time.getText().toString();//时间范围结束
                if (TextUtils.isEmpty(timeRangeStart) || TextUtils.isEmpty(timeRangeEnd)) {
                    ToastUtils.showShort("请选择密码开始结束时间");
                    return;
                } else if (pwdStartIndex >= pwdEndIndex) {
                    ToastUtils.showShort("开始必须大于结束时间");
                    return;
                } else {
                    arg.setCycleStartTime(timeRangeStart);
                    arg.setCycleEndTime(timeRangeEnd);
                    arg.setStartTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00");
                    arg.setEndTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59");
                }
                break;
        }

        // Same success and error handling as addTenantAuth, except the event carries 2.
        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addTemporaryAuth(arg)).subscribe(new ResultObserverBack<AuthRespBean>() {
            @Override
            protected void onSuccess(AuthRespBean data) {
                EventBus.getDefault().post(new AddLockAuthEvent(2));
                dialogCancel();
                if (data != null && !TextUtils.isEmpty(data.getName())) {
                    ARouter.getInstance()
                            .build("/lock/act/auth2/success")
                            .withString("Pwd", data.getName())
                            .navigation();
                }
                finish();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    /*
     * 获取一个房间所有关联锁
     * */
    private void getHouseLock() {
        // Finds the locks to authorise in one of two ways. Without a house detail id it uses the
        // single lock in dto. Otherwise it asks the server for the house's locks. In both cases it
        // fills lockIdList and lockModelIdList, shows a door box for each position type present,
        // picks the one-row or two-row status layout, and starts the lock-detail chain at index 0.
        if (TextUtils.isEmpty(dto.getHouseInfoDetailId())) {
            // With no lock at all, both door boxes are hidden and no detail request starts, so
            // cb_ic and cb_pwd keep whatever visibility the layout gives them.
            if (dto.getLockInfoBean() == null) {
                cb_house_door.setVisibility(View.GONE);
                cb_room_door.setVisibility(View.GONE);
            } else {
                lockIdList.add(dto.getLockInfoBean().getId());
                lockModelIdList.add(dto.getLockInfoBean().getLockModelId());
                // These flags record which positions were seen. Both must be true for the two
                // separate status rows to be shown.
                boolean multiHouse = false;
                boolean multiRoom = false;
                if (dto.getLockPositionType() == 1) {
                    cb_house_door.setVisibility(View.VISIBLE);
                    multiHouse = true;
                    tv_multi_house_door_status.setText(dto.getLockInfoBean().getStatusName());
                    tv_single_house_door_status.setText(dto.getLockInfoBean().getStatusName());
                }
                if (dto.getLockPositionType() == 2) {
                    cb_room_door.setVisibility(View.VISIBLE);
                    multiRoom = true;
                    tv_multi_room_door_status.setText(dto.getLockInfoBean().getStatusName());
                }
                if (lockModelIdList.size() > 0) {
                    getLockInfos(lockModelIdList.get(index));
                }
                // With a single lock of one position type, one flag stays false, so both multi
                // rows are hidden and the single status row is shown.
                cl_multi_house_door_status.setVisibility(multiHouse && multiRoom ? View.VISIBLE : View.GONE);
                cl_multi_room_door_status.setVisibility(multiHouse && multiRoom ? View.VISIBLE : View.GONE);
                cl_single_house_door_status.setVisibility(multiHouse && multiRoom ? View.GONE : View.VISIBLE);
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("id", dto.getHouseInfoDetailId());
            RxRetrofitHelper.create(RetrofitManager2.create(API.class).getHouseLock(map)).subscribe(new ResultObserverBack<List<HouseLockBean>>() {
                @Override
                protected void onSuccess(List<HouseLockBean> datas) {
                    // A null list leaves the door boxes and status rows as they were and starts no
                    // detail chain.
                    if (datas == null) {
                        return;
                    }
                    // Kept in full for addTemporaryAuth, including entries without a detail
                    // object.
                    houseLockList.addAll(datas);
                    boolean multiHouse = false;
                    boolean multiRoom = false;
                    for (int i = 0; i < datas.size(); i++) {
                        HouseLockBean houseLockBean = datas.get(i);
                        if (houseLockBean.getLockPositionType() == 1) {
                            cb_house_door.setVisibility(View.VISIBLE);
                            multiHouse = true;
                            // An entry without a detail object still makes its door box visible
                            // but adds no id, so the id lists can be shorter than the response.
                            // When several entries share a position type, the last one's status
                            // text is the one displayed.
                            if (houseLockBean.getHouseLockVo() != null) {
                                lockIdList.add(houseLockBean.getHouseLockVo().getId());
                                lockModelIdList.add(houseLockBean.getHouseLockVo().getLockModelId());
                                tv_multi_house_door_status.setText(houseLockBean.getHouseLockVo().getStatusName());
                                tv_single_house_door_status.setText(houseLockBean.getHouseLockVo().getStatusName());
                            }
                        }
                        if (houseLockBean.getLockPositionType() == 2) {
                            cb_room_door.setVisibility(View.VISIBLE);
                            multiRoom = true;
                            if (houseLockBean.getHouseLockVo() != null) {
                                lockIdList.add(houseLockBean.getHouseLockVo().getId());
                                lockModelIdList.add(houseLockBean.getHouseLockVo().getLockModelId());
                                tv_multi_room_door_status.setText(houseLockBean.getHouseLockVo().getStatusName());
                            }
                        }
                    }
                    // index is still 0 here, so the chain starts at the first collected model id.
                    if (lockModelIdList.size() > 0) {
                        getLockInfos(lockModelIdList.get(index));
                    }
                    cl_multi_house_door_status.setVisibility(multiHouse && multiRoom ? View.VISIBLE : View.GONE);
                    cl_multi_room_door_status.setVisibility(multiHouse && multiRoom ? View.VISIBLE : View.GONE);
                    cl_single_house_door_status.setVisibility(multiHouse && multiRoom ? View.GONE : View.VISIBLE);
                }

                @Override
                protected void onError(String msg, int code) {
                    super.onError(msg, code);
                }
            });
        }
    }

    /*
     * 获取锁详情
     * */
    private void getLockInfos(String lockModelId) {
        // Fetches lock details one at a time. Each success stores the result, advances index and
        // requests the next model id. After the last one, the results are scanned together. For
        // example, with two locks reporting card values 2 and 1, any value of 2 clears the flag,
        // so the IC box is hidden while the password box stays visible.
        Map<String, Object> map = new HashMap<>();
        map.put("id", lockModelId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockInfos(map)).subscribe(new ResultObserverBack<LockInfoBean>() {
            @Override
            protected void onSuccess(LockInfoBean data) {
                // A null detail hides both unlock-method boxes and ends the chain, so the
                // remaining locks are not requested.
                if (data == null) {
                    cb_ic.setVisibility(View.GONE);
                    cb_pwd.setVisibility(View.GONE);
                    return;
                }
                results.add(data);
                index++;
                if (index < lockModelIdList.size()) {
                    getLockInfos(lockModelIdList.get(index));
                } else {
                    // Both flags start true, and a single lock reporting 2 for a method turns that
                    // flag off.
                    boolean hasPwd = true;
                    boolean hasIc = true;
                    for (int i = 0; i < results.size(); i++) {
                        LockInfoBean bean = results.get(i);
                        if (bean.getHasPasswrod() == 2) {
                            hasPwd = false;
                        }
                        if (bean.getHasCard() == 2) {
                            hasIc = false;
                        }
                    }
                    cb_ic.setVisibility(hasIc ? View.VISIBLE : View.GONE);
                    cb_pwd.setVisibility(hasPwd ? View.VISIBLE : View.GONE);
                }
            }

            // A failed request hides both unlock-method boxes and ends the chain, the same as a
            // null detail.
            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                cb_ic.setVisibility(View.GONE);
                cb_pwd.setVisibility(View.GONE);
            }
        });
    }

    /*
     * 获取临时授权用途
     * */
    private void getPurpose() {
        // Asks for enum values of type 60 and appends each item's value in response order. There
        // is no onError override, so failures are handled entirely by the base observer.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 60);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> data) {
                if (data == null) {
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    purposeList.add(data.get(i).getValue());
                }
            }
        });
    }

    /*
     * 获取租客
     * */
    private void getTenantList() {
        // Loads the tenants for the house and its detail id, and shows tv_tips when the list comes
        // back empty. Name labels and beans are appended in the same order, so authPersonIndex
        // addresses both lists.
        Map<String, Object> map = new HashMap<>();
        map.put("houseInfoId", dto.getHouseInfoId());
        map.put("houseInfoDetailId", dto.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getTenantList(map)).subscribe(new ResultObserverBack<List<LockAuthPersonBean>>() {
            @Override
            protected void onSuccess(List<LockAuthPersonBean> datas) {
                if (datas == null) {
                    return;
                }
                tv_tips.setVisibility(datas.size() > 0 ? View.GONE : View.VISIBLE);
                authPersonBeanList.addAll(datas);
                for (int i = 0; i < datas.size(); i++) {
                    LockAuthPersonBean bean = datas.get(i);
                    authPersonList.add(bean.getName());
                    //如果重试，自动选中
                    if (retryAuthLockDto != null && retryAuthLockDto.getCustomerInfoId().equals(bean.getCustomerInfoId())) {
                        authPersonIndex = i;
                        tv_auth_person_choose.setText(bean.getName());
                        tenantStartTime = TimeUtils.string2Millis(bean.getStartTime());
                        tenantEndTime = TimeUtils.string2Millis(bean.getEndTime());
                        tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                        tv_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                        break;
                    }
                }
            }
        });
    }

    /*
     * 临时授权用途选择
     * */
    private void showPurposePicker() {
        // Built once. Each later call only moves the wheel back to purposeIndex and shows it. The
        // select callback refuses an empty list with a toast, so tv_purpose stays empty and
        // addTemporaryAuth will ask for a purpose.
        if (purposePicker == null) {
            purposePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                if (purposeList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                purposeIndex = options1;
                tv_purpose.setText(purposeList.get(purposeIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                TextView title = (TextView) v.findViewById(R.id.tv_title);
                title.setText("请选择");
                // The button handlers read the picker field when tapped, so they work no matter
                // when this layout callback runs relative to the field assignment. OK calls
                // returnData before dismiss so the select callback receives the wheel's current
                // position.
                cancel.setOnClickListener(v1 -> purposePicker.dismiss());
                ok.setOnClickListener(v12 -> {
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
            // The option list is attached only here, when the picker is first built.
            purposePicker.setPicker(purposeList);
        }
        purposePicker.setSelectOptions(purposeIndex);
        purposePicker.show();
    }


    /*
     * 授权人选择
     * */
    private void showAuthPersonPicker() {
        // The select callback stores the tenant index and fills the name, phone, tenant dates, the
        // read-only date rows and the "限时" date rows from that tenant's record. An empty list
        // shows a toast and changes nothing.
        if (authPersonPicker == null) {
            authPersonPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                if (authPersonList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                authPersonIndex = options1;
                tv_auth_person_choose.setText(authPersonList.get(authPersonIndex));
                // The phone row stays hidden, but this text is what addTenantAuth sends when the
                // password box is checked. The cursor is moved to the end of the filled text.
                et_phone.setText(authPersonBeanList.get(authPersonIndex).getPhone());
                et_phone.setSelection(et_phone.length());
                tenantStartTime = TimeUtils.string2Millis(authPersonBeanList.get(authPersonIndex).getStartTime());
                tenantEndTime = TimeUtils.string2Millis(authPersonBeanList.get(authPersonIndex).getEndTime());
                tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                tv_limit_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                // Pre-fills the limit range from the tenant's contract. When the contract spans
                // more than 364 days, the shown end is capped at start + 364 days, so the whole-day
                // range stays within the 365-day check at submit. An end time of 0 or less, as
                // after a failed parse, leaves the field empty.
                if (tenantStartTime > 0 && tenantEndTime - tenantStartTime > 31536000000L - 86400000L) {//大于一年
                    // The cap offset is 31,536,000,000 − 86,400,000 = 31,449,600,000 ms, which is
                    // 364 days. For a contract spanning 400 days, the shown end becomes start +
                    // 364 days. Its whole-day range then spans 31,535,999,000 ms, under the
                    // 31,536,000,000 limit.
                    tv_limit_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime + 31536000000L - 86400000L, "yyyy-MM-dd"));
                } else {
                    tv_limit_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                }

            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                TextView title = (TextView) v.findViewById(R.id.tv_title);
                title.setText("请选择");
                cancel.setOnClickListener(v1 -> authPersonPicker.dismiss());
                ok.setOnClickListener(v12 -> {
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
            authPersonPicker.setPicker(authPersonList);
        }
        authPersonPicker.setSelectOptions(authPersonIndex);
        authPersonPicker.show();
    }


    /**
     * 时间选择器
     */
    private void showStartTimePicker() {
        //可选范围从当前时间开始
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from the moment the picker opens to 23:59:59 on December 31
        // twenty years later, since Calendar months are zero-based and 11 is December.
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        //时间选择器
        if (startTimePicker == null) {
            // The picked date is stored as milliseconds in temporaryStartTime, which feeds only
            // the start-before-end check, and the row shows just its date part.
            startTimePicker = new TimePickerBuilder(this, (date, v) -> {
                temporaryStartTime = TimeUtils.date2Millis(date);
                tv_start_time.setText(temporaryStartTime <= 0 ? "" : TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                        TextView title = (TextView) v.findViewById(R.id.tv_title);
                        title.setText("选择日期");
                        cancel.setOnClickListener(v1 -> startTimePicker.dismiss());
                        ok.setOnClickListener(v12 -> {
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
        // When a start time is already stored, the picker reopens at it. 0 means nothing has been
        // stored yet.
        if (temporaryStartTime != 0) {
            Calendar startTime = Calendar.getInstance();
            startTime.setTimeInMillis(temporaryStartTime);
            startTimePicker.setDate(startTime);
        }
        startTimePicker.show();
    }

    /**
     * 时间选择器
     */
    private void showEndTimePicker() {
        //可选范围从当前时间开始
        Calendar startDate = Calendar.getInstance();
        // Mirrors showStartTimePicker for the end time, with the same range from now to the end of
        // the year twenty years ahead.
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        //时间选择器
        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(this, (date, v) -> {
                temporaryEndTime = TimeUtils.date2Millis(date);
                tv_end_time.setText(temporaryEndTime <= 0 ? "" : TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                        TextView title = (TextView) v.findViewById(R.id.tv_title);

                        title.setText("选择日期");
                        cancel.setOnClickListener(v1 -> endTimePicker.dismiss());
                        ok.setOnClickListener(v12 -> {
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
        // Reopens the picker at the stored end time, unless that time is still 0.
        if (temporaryEndTime != 0) {
            Calendar endTime = Calendar.getInstance();
            endTime.setTimeInMillis(temporaryEndTime);
            endTimePicker.setDate(endTime);
        }
        endTimePicker.show();
    }

    /*
     * 密码类型
     * */
    private void showPwdTypePicker() {
        // The select callback stores the type index and sets the visible rows and tip text by the
        // chosen label. "永久" hides every extra row. "限时" shows its two date rows. "循环" shows the
        // cycle and hour rows. "清空", "对时" and "单次" hide every extra row, each with its own tip.
        // The cases match on label strings, so they must stay equal to pwdTypeList's entries.
        if (pwdTypePicker == null) {
            pwdTypePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                pwdTypeIndex = options1;
                tv_pwd_type.setText(pwdTypeList.get(pwdTypeIndex));
                switch (pwdTypeList.get(pwdTypeIndex)) {
                    case "永久":
                        cl_limit_start_time.setVisibility(View.GONE);
                        cl_limit_end_time.setVisibility(View.GONE);
                        cl_cycle_type.setVisibility(View.GONE);
                        cl_days.setVisibility(View.GONE);
                        cl_pwd_start_time.setVisibility(View.GONE);
                        cl_pwd_end_time.setVisibility(View.GONE);
                        tv_pwd_type_tips.setText("密码在24小时内至少使用一次，否则将失效");
                        break;
                    case "限时"://0到1年
                        showLimitedPwdRows();
                        break;
                    case "循环":
                        cl_limit_start_time.setVisibility(View.GONE);
                        cl_limit_end_time.setVisibility(View.GONE);
                        cl_cycle_type.setVisibility(View.VISIBLE);
                        cl_pwd_start_time.setVisibility(View.VISIBLE);
                        cl_pwd_end_time.setVisibility(View.VISIBLE);
                        tv_pwd_type_tips.setText("密码在24小时内至少使用一次，否则将失效");
                        //循环
                        switch (cycleTypeList.get(cycleTypeIndex)) {
                            case "每月":
                            case "星期":
                                cl_days.setVisibility(View.VISIBLE);
                                break;
                            case "周末":
                            case "工作日":
                            case "每天":
                                cl_days.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    case "清空":
                        cl_limit_start_time.setVisibility(View.GONE);
                        cl_limit_end_time.setVisibility(View.GONE);
                        cl_cycle_type.setVisibility(View.GONE);
                        cl_days.setVisibility(View.GONE);
                        cl_pwd_start_time.setVisibility(View.GONE);
                        cl_pwd_end_time.setVisibility(View.GONE);
                        tv_pwd_type_tips.setText("密码有效期为24小时，使用后之前所有已下发密码将失效");
                        break;
                    case "对时":
                        cl_limit_start_time.setVisibility(View.GONE);
                        cl_limit_end_time.setVisibility(View.GONE);
                        cl_cycle_type.setVisibility(View.GONE);
                        cl_days.setVisibility(View.GONE);
                        cl_pwd_start_time.setVisibility(View.GONE);
                        cl_pwd_end_time.setVisibility(View.GONE);
                        tv_pwd_type_tips.setText("密码有效期为24小时，建议尽快使用，否则将影响对时");
                        break;
                    case "单次":
                        cl_limit_start_time.setVisibility(View.GONE);
                        cl_limit_end_time.setVisibility(View.GONE);
                        cl_cycle_type.setVisibility(View.GONE);
                        cl_days.setVisibility(View.GONE);
                        cl_pwd_start_time.setVisibility(View.GONE);
                        cl_pwd_end_time.setVisibility(View.GONE);
                        tv_pwd_type_tips.setText("密码有效期为24小时，只能使用一次");
                        break;
                }
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                TextView title = (TextView) v.findViewById(R.id.tv_title);
                title.setText("请选择");
                cancel.setOnClickListener(v1 -> pwdTypePicker.dismiss());
                ok.setOnClickListener(v12 -> {
                    pwdTypePicker.returnData();
                    pwdTypePicker.dismiss();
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
            pwdTypePicker.setPicker(pwdTypeList);
        }
        pwdTypePicker.setSelectOptions(pwdTypeIndex);
        pwdTypePicker.show();
    }


    /*
     * 循环类型
     * */
    private void showCycleTypePicker() {
        // The select callback stores the cycle index and rewrites tv_days from the current
        // monthIndex or weekIndex. Switching from "每月" showing "15日" to "星期" shows the stored
        // weekday, while monthIndex stays 14 for a later switch back.
        if (cycleTypePicker == null) {
            cycleTypePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                cycleTypeIndex = options1;
                tv_cycle_type.setText(cycleTypeList.get(cycleTypeIndex));
                //循环
                switch (cycleTypeList.get(cycleTypeIndex)) {
                    case "每月":
                        cl_days.setVisibility(View.VISIBLE);
                        tv_days.setText(monthList.get(monthIndex));
                        break;
                    case "周末":
                    case "工作日":
                    case "每天":
                        cl_days.setVisibility(View.GONE);
                        break;
                    case "星期":
                        cl_days.setVisibility(View.VISIBLE);
                        tv_days.setText(weekList.get(weekIndex));
                        break;
                }
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                TextView title = (TextView) v.findViewById(R.id.tv_title);
                title.setText("请选择");
                cancel.setOnClickListener(v1 -> cycleTypePicker.dismiss());
                ok.setOnClickListener(v12 -> {
                    cycleTypePicker.returnData();
                    cycleTypePicker.dismiss();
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
            cycleTypePicker.setPicker(cycleTypeList);
        }
        cycleTypePicker.setSelectOptions(cycleTypeIndex);
        cycleTypePicker.show();
    }

    //每月多少天
    private void showMonthPicker() {
        // The select callback writes the day label that submit checks and stores monthIndex, which
        // submit sends + 1.
        if (monthPicker == null) {
            monthPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                monthIndex = options1;
                tv_days.setText(monthList.get(monthIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                TextView title = (TextView) v.findViewById(R.id.tv_title);
                title.setText("请选择");
                cancel.setOnClickListener(v1 -> monthPicker.dismiss());
                ok.setOnClickListener(v12 -> {
                    monthPicker.returnData();
                    monthPicker.dismiss();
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
            monthPicker.setPicker(monthList);
        }
        monthPicker.setSelectOptions(monthIndex);
        monthPicker.show();
    }

    /*
     * 每周
     * */
    private void showWeekPicker() {
        // Same pattern as showMonthPicker, using weekIndex and weekList.
        if (weekPicker == null) {
            weekPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                weekIndex = options1;
                tv_days.setText(weekList.get(weekIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                TextView title = (TextView) v.findViewById(R.id.tv_title);
                title.setText("请选择");
                cancel.setOnClickListener(v1 -> weekPicker.dismiss());
                ok.setOnClickListener(v12 -> {
                    weekPicker.returnData();
                    weekPicker.dismiss();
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
            weekPicker.setPicker(weekList);
        }
        weekPicker.setSelectOptions(weekIndex);
        weekPicker.show();
    }


    /**
     * 时间选择器
     */
    private void showLimitStartTimePicker() {
        //可选范围从当前时间开始
        Calendar startDate = Calendar.getInstance();
        // Picks a date only: the type flags keep year, month and day and drop hour, minute and
        // second. The result is written as "yyyy-MM-dd" text with no millisecond field, and the
        // submit methods parse that text with " 00:00:00" appended.
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        //时间选择器
        if (limitStartTimePicker == null) {
            limitStartTimePicker = new TimePickerBuilder(this, (date, v) -> {
                tv_limit_start_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                        TextView title = (TextView) v.findViewById(R.id.tv_title);
                        title.setText("选择日期");
                        cancel.setOnClickListener(v1 -> limitStartTimePicker.dismiss());
                        ok.setOnClickListener(v12 -> {
                            limitStartTimePicker.returnData();
                            limitStartTimePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(0xFF000000)
                    .isAlphaGradient(true)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(startDate, endDate)
                    .build();
        }
        limitStartTimePicker.show();
    }

    /**
     * 时间选择器
     */
    private void showLimitEndTimePicker() {
        //可选范围从当前时间开始
        Calendar startDate = Calendar.getInstance();
        // Same as the limit start picker, but the end date is parsed at submit with " 23:59:59"
        // appended. The range starts at the moment the picker opens.
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        //时间选择器
        if (limitEndTimePicker == null) {
            limitEndTimePicker = new TimePickerBuilder(this, (date, v) -> {
                tv_limit_end_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                        TextView title = (TextView) v.findViewById(R.id.tv_title);
                        title.setText("选择日期");
                        cancel.setOnClickListener(v1 -> limitEndTimePicker.dismiss());
                        ok.setOnClickListener(v12 -> {
                            limitEndTimePicker.returnData();
                            limitEndTimePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(0xFF000000)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();
        }
        limitEndTimePicker.show();
    }


    /**
     * Picks one whole hour from pwdTimeList. pwdStartIndex is used for the ordering check at
     * submit, and the row text is the value sent as the cycle start time.
     */
    private void showPwdStartTimePicker() {
        if (pwdStartPicker == null) {
            pwdStartPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                pwdStartIndex = options1;
                tv_pwd_start_time.setText(pwdTimeList.get(pwdStartIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                TextView title = (TextView) v.findViewById(R.id.tv_title);
                title.setText("请选择");
                cancel.setOnClickListener(v1 -> pwdStartPicker.dismiss());
                ok.setOnClickListener(v12 -> {
                    pwdStartPicker.returnData();
                    pwdStartPicker.dismiss();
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
            pwdStartPicker.setPicker(pwdTimeList);
        }
        pwdStartPicker.setSelectOptions(pwdStartIndex);
        pwdStartPicker.show();
    }

    /**
     * Same as the start-hour picker. Submit requires pwdEndIndex to be strictly greater than
     * pwdStartIndex.
     */
    private void showPwdEndTimePicker() {
        if (pwdEndPicker == null) {
            pwdEndPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                pwdEndIndex = options1;
                tv_pwd_end_time.setText(pwdTimeList.get(pwdEndIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView ok = (TextView) v.findViewById(R.id.tv_sure);
                TextView title = (TextView) v.findViewById(R.id.tv_title);
                title.setText("请选择");
                cancel.setOnClickListener(v1 -> pwdEndPicker.dismiss());
                ok.setOnClickListener(v12 -> {
                    pwdEndPicker.returnData();
                    pwdEndPicker.dismiss();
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
            pwdEndPicker.setPicker(pwdTimeList);
        }
        pwdEndPicker.setSelectOptions(pwdEndIndex);
        pwdEndPicker.show();
    }

    /** Shows the rows of the 限时 password type, the one a tenant's grant always uses. */
    private void showLimitedPwdRows() {
        cl_limit_start_time.setVisibility(View.VISIBLE);
        cl_limit_end_time.setVisibility(View.VISIBLE);
        cl_cycle_type.setVisibility(View.GONE);
        cl_days.setVisibility(View.GONE);
        cl_pwd_start_time.setVisibility(View.GONE);
        cl_pwd_end_time.setVisibility(View.GONE);
        tv_pwd_type_tips.setText("密码在24小时内至少使用一次，否则将失效");
    }
}
