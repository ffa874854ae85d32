/*
 * Screen that grants door-lock access to a tenant (authType 1) or a temporary visitor (any other
 * authType) for the single lock passed in lockDto. initView lays out the form for dto's authType
 * and then starts four independent requests: tenant-mode eligibility (isShow), lock capabilities
 * (which unlock-method checkboxes appear), the purpose dictionary and the tenant list. Each picker
 * stores its chosen index in a field and shows the matching text in a TextView. Submitting reads
 * those TextViews and indexes and builds an AddTenantAuthArg or AddTemporaryAuthArg. When the
 * request succeeds, the screen posts an AddLockAuthEvent, opens the success page if a name came
 * back, and finishes. The two mode tabs rewrite dto.authType, and both submit and the tab handlers
 * branch on it.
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
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.AddLockAuthEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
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
 * @des 设备授权
 */
public class DeviceLockAuth2Activity extends BaseActivity {

    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.tv_tenant_auth)
    TextView tv_tenant_auth;
    @BindView(R.id.tv_temporary_auth)
    TextView tv_temporary_auth;
    @BindView(R.id.cl_auth_lock)
    ConstraintLayout cl_auth_lock;
    @BindView(R.id.cb_room_door)
    CheckBox cb_room_door;
    @BindView(R.id.cb_house_door)
    CheckBox cb_house_door;
    @BindView(R.id.cl_purpose)
    ConstraintLayout cl_purpose;
    @BindView(R.id.tv_purpose)
    TextView tv_purpose;
    @BindView(R.id.cl_auth_person_choose)
    ConstraintLayout cl_auth_person_choose;
    @BindView(R.id.tv_auth_person_choose)
    TextView tv_auth_person_choose;
    @BindView(R.id.cl_auth_person_input)
    ConstraintLayout cl_auth_person_input;
    @BindView(R.id.et_auth_person_input)
    EditText et_auth_person_input;
    @BindView(R.id.cl_phone)
    ConstraintLayout cl_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_pwd_type)
    TextView tv_pwd_type;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.cb_ic)
    CheckBox cb_ic;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    @BindView(R.id.cl_ic_input)
    ConstraintLayout cl_ic_input;
    @BindView(R.id.et_ic_input)
    EditText et_ic_input;
    @BindView(R.id.iv_start_time)
    ImageView iv_start_time;
    @BindView(R.id.iv_end_time)
    ImageView iv_end_time;

    @BindView(R.id.cl_single_house_door_status)
    ConstraintLayout cl_single_house_door_status;
    @BindView(R.id.tv_single_house_door_status)
    TextView tv_single_house_door_status;
    @BindView(R.id.cl_multi_house_door_status)
    ConstraintLayout cl_multi_house_door_status;
    @BindView(R.id.tv_multi_house_door_status)
    TextView tv_multi_house_door_status;
    @BindView(R.id.cl_multi_room_door_status)
    ConstraintLayout cl_multi_room_door_status;
    @BindView(R.id.tv_multi_room_door_status)
    TextView tv_multi_room_door_status;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.cl_limit_start_time)
    ConstraintLayout cl_limit_start_time;
    @BindView(R.id.tv_limit_start_time)
    TextView tv_limit_start_time;
    @BindView(R.id.cl_limit_end_time)
    ConstraintLayout cl_limit_end_time;
    @BindView(R.id.tv_limit_end_time)
    TextView tv_limit_end_time;
    @BindView(R.id.cl_cycle_type)
    ConstraintLayout cl_cycle_type;
    @BindView(R.id.tv_cycle_type)
    TextView tv_cycle_type;
    @BindView(R.id.cl_days)
    ConstraintLayout cl_days;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_pwd_type_tips)
    TextView tv_pwd_type_tips;
    @BindView(R.id.cl_pwd_start_time)
    ConstraintLayout cl_pwd_start_time;
    @BindView(R.id.tv_pwd_start_time)
    TextView tv_pwd_start_time;
    @BindView(R.id.cl_pwd_end_time)
    ConstraintLayout cl_pwd_end_time;
    @BindView(R.id.tv_pwd_end_time)
    TextView tv_pwd_end_time;

    @BindView(R.id.cl_off_set)
    ConstraintLayout cl_off_set;
    @BindView(R.id.cl_end_time)
    ConstraintLayout cl_end_time;
    @BindView(R.id.cl_start_time)
    ConstraintLayout cl_start_time;

    /**
     * Set from the Intent extra "AddLockAuthDto". The tenant tab sets authType to 1 and the
     * temporary tab sets it to 2, and submit routes by its current value. getTenantList reads the
     * house ids from it.
     */
    AddLockAuthDto dto;

    /**
     * Non-null only when an earlier grant is being retried. initView then disables both mode tabs
     * and pre-fills the unlock methods, phone and IC number, and getTenantList preselects the
     * tenant whose customerInfoId matches.
     */
    RetryAuthLockDto retryAuthLockDto;

    //需要授权的门锁
    LockInfoBean lockDto;

    /**
     * This counter is never reset. getHouseLock runs once from initView, so the capability chain
     * starts at zero and this also serves as the position in lockModelIdList for the next request.
     */
    private int index = 0;//门锁信息接口调用次数
    private int purposeIndex = 0;//用途index
    /**
     * Points into authPersonBeanList and authPersonList, which getTenantList fills in the same
     * order, so one index names a tenant and also gives that tenant's ids. It stays 0 until the
     * picker or the retry preselection sets it.
     */
    private int authPersonIndex = 0;//授权人index
    /**
     * A start time of 0 means the tenant has no known start and is shown as an empty date. The
     * showing code treats any value of 0 or less as empty.
     */
    private long tenantStartTime = 0;//租客周期开始时间
    private long tenantEndTime = 0;//租客周期结束时间
    /**
     * Temporary mode starts with today from 00:00:00 to 23:59:59 (set in initView). The date
     * pickers then overwrite these values.
     */
    private long temporaryStartTime = 0;//临时开始时间
    private long temporaryEndTime = 0;//临时结束时间

    /**
     * Becomes true only when isShowAuthBtn gets the value 1 from the server. Until that response
     * arrives, tapping the tenant tab shows the "cannot authorize" toast.
     */
    private boolean isShow = false;


    /**
     * Capability responses from getLockInfos, appended in request order. Once every model id has
     * answered, they are combined to decide which unlock methods to show.
     */
    private List<com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean> results = new ArrayList<>();
    private List<String> lockModelIdList = new ArrayList<>(); //本地需要授权的门锁模型id的list
    /**
     * getHouseLock fills this with lockDto's id alone. addTenantAuth sends it unchanged, whereas
     * the temporary grant builds its lock list from the checkboxes.
     */
    private List<String> lockIdList = new ArrayList<>(); //本地需要授权的门锁id的list
    private List<String> purposeList = new ArrayList<>(); //用途list
    private List<String> authPersonList = new ArrayList<>(); //授权人list
    /**
     * Holds the full response beans in server order. authPersonList holds only their names, and
     * the picker's index is used on both lists.
     */
    private List<LockAuthPersonBean> authPersonBeanList = new ArrayList<>(); //授权人list

    /**
     * Every picker is built the first time it is shown and reused afterwards. Each show call first
     * restores the picker's selection from the matching index field.
     */
    private OptionsPickerView<String> purposePicker = null;
    private OptionsPickerView<String> authPersonPicker = null;
    private TimePickerView startTimePicker = null;

    private TimePickerView endTimePicker = null;

    /**
     * 0 (永久) is the starting value for a temporary grant. initView and the tenant tab force it to
     * 1 (限时), so a tenant grant is sent as operation 2. Switching back to temporary does not reset
     * it.
     */
    private int pwdTypeIndex = 0;
    /**
     * The order of this list is the operation code sent to the server (index + 1). The same
     * strings are matched in showPwdTypePicker, so entries must not be renamed or reordered
     * casually.
     */
    private List<String> pwdTypeList = Arrays.asList("永久", "限时", "循环", "清空", "对时", "单次");
    private OptionsPickerView<String> pwdTypePicker = null;
    private int cycleTypeIndex = 0;
    /**
     * Submit chooses a server cycle code by matching this text: 每月 → 3, 周末 → 5, 星期 → 1, 工作日 → 2,
     * 每天 → 4. Renaming an entry would stop that branch from matching, and no code would be set.
     */
    private List<String> cycleTypeList = Arrays.asList("每月", "周末", "星期", "工作日", "每天");
    private OptionsPickerView<String> cycleTypePicker = null;
    private int monthIndex = 0;
    /**
     * The selected index plus one is sent as currentDay, so "15日" (index 14) is sent as 15.
     */
    private List<String> monthList = Arrays.asList("1日", "2日", "3日", "4日", "5日", "6日", "7日", "8日", "9日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日", "19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日", "29日", "30日", "31日");
    private OptionsPickerView<String> monthPicker = null;
    private int weekIndex = 0;
    /**
     * The selected index plus one is sent as currentDay, so 星期一 is sent as 1 and 星期日 as 7.
     */
    private List<String> weekList = Arrays.asList("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日");
    private OptionsPickerView<String> weekPicker = null;


    /**
     * Date-only pickers for the limited-time window. Their results are kept only as yyyy-MM-dd
     * text in tv_limit_start_time and tv_limit_end_time.
     */
    private TimePickerView limitStartTimePicker = null;
    private TimePickerView limitEndTimePicker = null;

    private int pwdStartIndex = 0;//密码开始时间index
    private int pwdEndIndex = 0;//密码结束时间index
    /**
     * Twenty-four whole hours. The start and end are compared by index, so 08:00 (8) to 18:00 (18)
     * is accepted. 23:00 to 00:00 is rejected, so a cycle window cannot cross midnight. The chosen
     * string is sent unchanged.
     */
    private List<String> pwdTimeList = Arrays.asList("00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00");

    private OptionsPickerView<String> pwdStartPicker = null;
    private OptionsPickerView<String> pwdEndPicker = null;


    @Override
    protected int getResId() {
        return R.layout.lock_activity_add_auth_from_device2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Each widget that differs between the two modes is set here from authType. The tab
        // handlers in onClick repeat the same settings when the user switches mode.
        base_bar.setTitle(dto.getAuthType() == 1 ? "租客开门授权" : "临时开门授权");
        tv_tenant_auth.setBackgroundResource(dto.getAuthType() == 1 ? R.drawable.shape_corner_4_blue_f6_bg_main_color_line : R.drawable.shape_corner_4_blue_f6_bg);
        tv_temporary_auth.setBackgroundResource(dto.getAuthType() == 1 ? R.drawable.shape_corner_4_blue_f6_bg : R.drawable.shape_corner_4_blue_f6_bg_main_color_line);

        tv_tenant_auth.setTextColor(dto.getAuthType() == 1 ? ColorUtils.getColor(R.color.mainColor) : ColorUtils.getColor(R.color.black_666));
        tv_temporary_auth.setTextColor(dto.getAuthType() == 1 ? ColorUtils.getColor(R.color.black_666) : ColorUtils.getColor(R.color.mainColor));

        cl_auth_lock.setVisibility(dto.getAuthType() == 1 ? View.GONE : View.VISIBLE);
        cl_purpose.setVisibility(dto.getAuthType() == 1 ? View.GONE : View.VISIBLE);
        cl_auth_person_input.setVisibility(dto.getAuthType() == 1 ? View.GONE : View.VISIBLE);
        cl_auth_person_choose.setVisibility(dto.getAuthType() == 1 ? View.VISIBLE : View.GONE);
        // Tenant dates come from the lease, so the edit arrows are hidden. INVISIBLE rather than
        // GONE keeps their space in the row.
        iv_start_time.setVisibility(dto.getAuthType() == 1 ? View.INVISIBLE : View.VISIBLE);
        iv_end_time.setVisibility(dto.getAuthType() == 1 ? View.INVISIBLE : View.VISIBLE);
        cl_phone.setVisibility(View.GONE);
        // The IC number row appears only when cb_ic is checked, through onCheckedChanged.
        cl_ic_input.setVisibility(View.GONE);

        if (dto.getAuthType() != 1) { //临时授权
            Calendar calendar = Calendar.getInstance();
            // The current time is first snapped to midnight of today. The next two lines format
            // that day again, so both values fall on the same calendar day: start at 00:00:00 and
            // end at 23:59:59.
            calendar.setTimeInMillis(TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 00:00:00"));
            temporaryStartTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 00:00:00");
            temporaryEndTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59");

            tv_start_time.setText(TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
            tv_end_time.setText(TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
        }

        if (retryAuthLockDto != null) {  //重试授权
            // Disabling both tabs keeps a retry in the mode it was opened with, so dto.authType
            // cannot change before submit.
            tv_tenant_auth.setEnabled(false);
            tv_temporary_auth.setEnabled(false);
            cb_ic.setChecked(retryAuthLockDto.isHasIc());
            cb_pwd.setChecked(retryAuthLockDto.isHasPwd());
            et_phone.setText(retryAuthLockDto.getPhone());
            et_ic_input.setText(retryAuthLockDto.getIcCardNo());
        }
        if (dto.getAuthType() == 1) {
            // A tenant grant always starts as 限时 (index 1), and the password-type picker is
            // blocked for tenants. This makes the tenant request carry operation 2 together with
            // the limit dates.
            pwdTypeIndex = 1;
            showLimitedPwdRows();
        }
        cl_off_set.setVisibility(View.VISIBLE);
        tv_pwd_type.setText(pwdTypeList.get(pwdTypeIndex));
        // The generic date rows are hidden in both modes. The limited-time dates come from the
        // limit rows instead.
        cl_start_time.setVisibility(View.GONE);
        cl_end_time.setVisibility(View.GONE);


        // These four requests run independently and can finish in any order. Each one writes only
        // its own fields and views, so none of them waits for another.
        isShowAuthBtn();
        getHouseLock();
        getPurpose();
        getTenantList();
    }

    @OnCheckedChanged({R.id.cb_ic, R.id.cb_pwd})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the IC checkbox changes the layout. The password checkbox's state is read only when
        // the form is submitted.
        switch (buttonView.getId()) {
            case R.id.cb_ic:
                cl_ic_input.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_pwd:
                break;
        }
    }

    @OnClick({R.id.tv_tenant_auth, R.id.tv_temporary_auth, R.id.cl_start_time, R.id.cl_end_time, R.id.cl_auth_person_choose, R.id.cl_purpose, R.id.tv_complete, R.id.cl_cycle_type, R.id.cl_days, R.id.cl_pwd_type, R.id.cl_limit_start_time, R.id.cl_limit_end_time, R.id.cl_pwd_start_time, R.id.cl_pwd_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_purpose:
                showPurposePicker();
                break;
            case R.id.cl_auth_person_choose:
                showAuthPersonPicker();
                break;
            case R.id.cl_start_time:
                // A tenant's dates follow the lease, so the date pickers are ignored in tenant
                // mode.
                if (dto.getAuthType() == 1) { //租客授权时间不能改
                    return;
                }
                showStartTimePicker();
                break;
            case R.id.cl_end_time:
                if (dto.getAuthType() == 1) { //租客授权时间不能改
                    return;
                }
                showEndTimePicker();
                break;
            case R.id.cl_cycle_type:
                showCycleTypePicker();
                break;
            case R.id.cl_days:
                // The day row opens the month or the week picker depending on the current cycle
                // type. 周末, 工作日 and 每天 have no day to choose, so tapping the row does nothing for
                // them.
                switch (cycleTypeList.get(cycleTypeIndex)) {
                    case "每月":
                        showMonthPicker();
                        break;
                    case "周末":
                        break;
                    case "星期":
                        showWeekPicker();
                        break;
                    case "工作日":
                        break;
                    case "每天":
                        break;
                }
                break;
            case R.id.cl_pwd_type:
                // A tenant grant must stay 限时, so the picker is refused with a toast instead of
                // being opened.
                if (dto.getAuthType() == 1) { //租客授权密码类型不能改
                    ToastUtils.showShort("租客授权不能改变密码方式");
                    return;
                }
                showPwdTypePicker();
                break;
            case R.id.tv_complete:
                // Routes by the current authType, which may differ from the one the screen was
                // opened with if a tab was tapped.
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
                // Switching to tenant mode needs both the server's eligibility answer and a lock
                // status other than 1. It restores the tenant dates last chosen in the tenant
                // picker, or shows empty dates if no tenant has been chosen.
                if (isShow && lockDto.getStatus() != 1) {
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
                    pwdTypeIndex = 1;
                    tv_pwd_type.setText(pwdTypeList.get(pwdTypeIndex));
                    showLimitedPwdRows();
                    tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                    tv_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                } else {
                    ToastUtils.showShort("当前房源状态无法进行授权");
                }
                break;
            case R.id.tv_temporary_auth:
                if (dto.getAuthType() == 2) {
                    return;
                }
                // This branch does not change pwdTypeIndex or the limit rows. If the user arrives
                // from tenant mode, the type stays 限时 with its rows shown.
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
            case R.id.cl_limit_start_time: //授权性质为限时时才有
                showLimitStartTimePicker();
                break;
            case R.id.cl_limit_end_time: //授权性质为限时时才有
                showLimitEndTimePicker();
                break;
            case R.id.cl_pwd_start_time: //授权性质为循环时才有
                showPwdStartTimePicker();
                break;
            case R.id.cl_pwd_end_time: //授权性质为循环时才有
                showPwdEndTimePicker();
                break;
        }
    }

    //判断房源状态是否授权按钮
    private void isShowAuthBtn() {
        // Sends lockDto's id. Only a response of exactly 1 turns isShow on; a null response or any
        // other value turns it off.
        Map<String, Object> map = new HashMap<>();
        map.put("id", lockDto.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).isShowAuthBtn(map)).subscribe(new ResultObserverBack<Integer>() {
            @Override
            protected void onSuccess(Integer integer) {
                isShow = false;
                if (integer != null && integer == 1) {
                    isShow = true;
                }
            }
        });
    }

    //添加租客授权
    public void addTenantAuth() {
        // Checks run in a fixed order: store id, at least one unlock method, tenant chosen, IC
        // card format, then the time checks for the password type. The first check that fails
        // shows a toast and returns before any request is sent.
        if (TextUtils.isEmpty(StoreManager.getInst().getStoreId())) {
            ToastUtil.show("门店获取失败");
            return;
        }
        // Unlock-method codes are "3" for IC card and "1" for password, added in that order. Both
        // checked gives ["3","1"].
        List<String> openTypeList = new ArrayList<>();
        if (cb_ic.isChecked()) { //ic卡
            openTypeList.add("3");
        }
        if (cb_pwd.isChecked()) {  //密码
            openTypeList.add("1");
        }
        if (openTypeList.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }

        if (TextUtils.isEmpty(tv_auth_person_choose.getText().toString())) { //选择授权人
            ToastUtils.showShort("请选择授权人");
            return;
        }
        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            }
            try {
                String icCardNo = et_ic_input.getText().toString().trim();
                // The trimmed card number must be exactly 8 characters of 0-9, A-F or a-f.
                // "1a2B3c4D" passes, "1234567G" fails at G, and "123456789" fails on length. The
                // emptiness check above uses the untrimmed text, so input of only spaces passes
                // that check and then fails here with trimmed length 0.
                if (icCardNo.length() != 8) {
                    ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                    return;
                }

                for (int i = 0; i < icCardNo.length(); i++) {
                    char c = icCardNo.charAt(i);
                    if (!((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f'))) {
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
        AddTenantAuthArg addTenantAuthArg = new AddTenantAuthArg();
        addTenantAuthArg.setType(1); //租客授权传1
        // The non-empty name check above means authPersonIndex was set by the picker or by the
        // retry preselection. It therefore points at the tenant whose name is shown.
        addTenantAuthArg.setContractInfoId(authPersonBeanList.get(authPersonIndex).getContractInfoId());
        addTenantAuthArg.setContractDetailId(authPersonBeanList.get(authPersonIndex).getContractDetailId());
        addTenantAuthArg.setCustomerInfoId(authPersonBeanList.get(authPersonIndex).getCustomerInfoId());
        addTenantAuthArg.setStoreInfoId(StoreManager.getInst().getStoreId());
        addTenantAuthArg.setLockInfoIdList(lockIdList);
        addTenantAuthArg.setOpenTypeList(openTypeList);
        addTenantAuthArg.setName(authPersonBeanList.get(authPersonIndex).getName());
        if (cb_ic.isChecked()) {
            addTenantAuthArg.setIcCardNo(et_ic_input.getText().toString().trim());
        }
        // The operation code is the password-type position plus one, following pwdTypeList. For a
        // tenant this is normally 2.
        addTenantAuthArg.setOperation(pwdTypeIndex + 1);

        switch (pwdTypeIndex + 1) {
            case 2: //限时
                String limitStartTime = tv_limit_start_time.getText().toString();
                String limitEndTime = tv_limit_end_time.getText().toString();
                if (TextUtils.isEmpty(limitStartTime) || TextUtils.isEmpty(limitEndTime)) {
                    ToastUtils.showShort("请选择限时时间");
                    return;
                }
                // The window runs from the start day at 00:00:00 to the end day at 23:59:59, so
                // choosing the same day for both passes with 86,399,000 ms. With start day D, an
                // end of D+364 gives 364 days plus 86,399 s and passes. An end of D+365 exceeds
                // 365 days and is rejected.
                long limitTenantStartTime = TimeUtils.string2Millis(limitStartTime + " 00:00:00");
                long limitTenantEndTime = TimeUtils.string2Millis(limitEndTime + " 23:59:59");
                if (limitTenantStartTime >= limitTenantEndTime) {
                    ToastUtils.showShort("开始时间必须小于结束时间");
                    return;
                }
                // The L suffix keeps the product in long arithmetic. 365 days is 31,536,000,000
                // ms, which is more than the int maximum of 2,147,483,647.
                if (limitTenantEndTime - limitTenantStartTime > 365L * 24 * 3600 * 1000) {
                    ToastUtils.showShort("开始和结束时间不能超过一年");
                    return;
                }
                // The same window is sent as both the password validity and the grant period.
                addTenantAuthArg.setStartTimePwd(limitStartTime + " 00:00:00");
                addTenantAuthArg.setEndTimePwd(limitEndTime + " 23:59:59");
                addTenantAuthArg.setStartTime(limitStartTime + " 00:00:00");
                addTenantAuthArg.setEndTime(limitEndTime + " 23:59:59");
                break;
            case 3://循环
                if (TextUtils.isEmpty(tv_cycle_type.getText().toString())) {
                    ToastUtils.showShort("请选择循环类型");
                    return;
                }
                // Types that have a specific day read it from monthIndex or weekIndex, and they
                // require tv_days to be non-empty. 周末, 工作日 and 每天 send the fixed currentDay values
                // 4, 1 and 2 without asking for a day.
                switch (cycleTypeList.get(cycleTypeIndex)) {
                    case "每月": //每月1号-31号的周期性密码（tv_days）
                        addTenantAuthArg.setCycleType(3);
                        if (TextUtils.isEmpty(tv_days.getText().toString())) {
                            ToastUtils.showShort("请选择具体天数");
                            return;
                        }
                        addTenantAuthArg.setCurrentDay(monthIndex + 1);
                        break;
                    case "周末":
                        addTenantAuthArg.setCycleType(5);
                        addTenantAuthArg.setCurrentDay(4); //不用选天数
                        break;
                    case "星期": //周一至周日的周期性密码（tv_days）
                        addTenantAuthArg.setCycleType(1);
                        if (TextUtils.isEmpty(tv_days.getText().toString())) {
                            ToastUtils.showShort("请选择具体天数");
                            return;
                        }
                        addTenantAuthArg.setCurrentDay(weekIndex + 1);
                        break;
                    case "工作日":
                        addTenantAuthArg.setCycleType(2);
                        addTenantAuthArg.setCurrentDay(1); //不用选天数
                        break;
                    case "每天":
                        addTenantAuthArg.setCycleType(4);
                        addTenantAuthArg.setCurrentDay(2); //不用选天数
                        break;
                }
                String pwdStartTime = tv_pwd_start_time.getText().toString();
                String pwdEndTime = tv_pwd_end_time.getText().toString();
                if (TextUtils.isEmpty(pwdStartTime) || TextUtils.isEmpty(pwdEndTime)) {
                    ToastUtils.showShort("请选择密码开始结束时间");
                    return;
                }
                // Compares positions in pwdTimeList rather than parsed times. Equal hours such as
                // 08:00 and 08:00 are rejected as well.
                if (pwdStartIndex >= pwdEndIndex) {
                    ToastUtils.showShort("开始必须大于结束时间");
                    return;
                }
                addTenantAuthArg.setCycleStartTime(pwdStartTime);
                addTenantAuthArg.setCycleEndTime(pwdEndTime);
                break;
            // Any other operation code sends the tenant request without time fields.
            default:
                break;
        }


        // The progress dialog stays up until one of the two callbacks below cancels it.
        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addTenantAuth(addTenantAuthArg)).subscribe(new ResultObserverBack<AuthRespBean>() {
            @Override
            protected void onSuccess(AuthRespBean authRespBean) {
                // The event posted here carries 1 (tenant). The success page opens only when the
                // response holds a non-empty name, which is passed as the "Pwd" extra. The screen
                // finishes after any successful response, even a null one.
                EventBus.getDefault().post(new AddLockAuthEvent(1));
                dialogCancel();
                if (authRespBean != null) {
                    if (!TextUtils.isEmpty(authRespBean.getName())) {
                        ARouter.getInstance().build("/lock/act/auth2/success")
                                .withString("Pwd", authRespBean.getName()).navigation();
                    }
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

    //添加临时授权
    private void addTemporaryAuth() {
        // Follows the same validation order as addTenantAuth. The differences are that the lock
        // list comes from the checkboxes, the purpose and the person's name are required, the name
        // is typed in, and the phone is sent only with the password method.
        if (TextUtils.isEmpty(StoreManager.getInst().getStoreId())) {
            ToastUtil.show("门店获取失败");
            return;
        }
        List<String> openTypeList = new ArrayList<>();
        if (cb_ic.isChecked()) { //ic卡
            openTypeList.add("3");
        }
        if (cb_pwd.isChecked()) {  //密码
            openTypeList.add("1");
        }
        if (openTypeList.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }
        List<String> authlockIdList = new ArrayList<>();
        // Reads the same checkbox that getHouseLock showed for this lock. If the user unchecks it,
        // the list stays empty and submission stops below.
        if (lockDto.getHouseType() == 1) { //房间
            if (cb_room_door.isChecked()) {
                authlockIdList.add(lockDto.getId());
            }
        } else if (lockDto.getHouseLeasingMode() == 1) { //整租
            if (cb_room_door.isChecked()) {
                authlockIdList.add(lockDto.getId());
            }
        } else { //合租
            if (TextUtils.isEmpty(lockDto.getHouseInfoDetailId())) {  //房间id是空的话就是房源门锁
                if (cb_house_door.isChecked()) {
                    authlockIdList.add(lockDto.getId());
                }
            } else {
                if (cb_room_door.isChecked()) {
                    authlockIdList.add(lockDto.getId());
                }
            }
        }
        if (authlockIdList.size() == 0) {
            ToastUtils.showShort("请选择至少一个授权门锁");
            return;
        }


        if (TextUtils.isEmpty(tv_purpose.getText().toString())) { //选择授权用途
            ToastUtils.showShort("请选择临时授权用途");
            return;
        }


        if (TextUtils.isEmpty(et_auth_person_input.getText().toString())) { //输入授权人
            ToastUtils.showShort("请输入授权人");
            return;
        }
        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            }
            try {
                String icCardNo = et_ic_input.getText().toString().trim();
                if (icCardNo.length() != 8) {
                    ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                    return;
                }

                for (int i = 0; i < icCardNo.length(); i++) {
                    char c = icCardNo.charAt(i);
                    if (!((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f'))) {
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


        AddTemporaryAuthArg addTemporaryAuthArg = new AddTemporaryAuthArg();
        addTemporaryAuthArg.setType(2);//临时授权传2
        addTemporaryAuthArg.setStoreInfoId(StoreManager.getInst().getStoreId());
        addTemporaryAuthArg.setLockInfoIdList(authlockIdList);
        addTemporaryAuthArg.setOpenTypeList(openTypeList);
        addTemporaryAuthArg.setName(et_auth_person_input.getText().toString().trim());
        // The phone number is included only when the password method is chosen.
        if (cb_pwd.isChecked()) {
            addTemporaryAuthArg.setPhone(et_phone.getText().toString().trim());
        }
        if (cb_ic.isChecked()) {
            addTemporaryAuthArg.setIcCardNo(et_ic_input.getText().toString().trim());
        }
        addTemporaryAuthArg.setPurpose(tv_purpose.getText().toString().trim());
        addTemporaryAuthArg.setOperation(pwdTypeIndex + 1);

        // Password types 1, 4, 5 and 6 get only today's full day as the grant period and carry no
        // password window.
        switch (pwdTypeIndex + 1) {
            case 1: //永久
            case 4: //清空
            case 5: //对时
            case 6: //单次
                addTemporaryAuthArg.setStartTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00");
                addTemporaryAuthArg.setEndTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59");
                break;
            case 2: //限时
                String limitStartTime = tv_limit_start_time.getText().toString();
                String limitEndTime = tv_limit_end_time.getText().toString();
                if (TextUtils.isEmpty(limitStartTime) || TextUtils.isEmpty(limitEndTime)) {
                    ToastUtils.showShort("请选择限时时间");
                    return;
                }
                long limitTenantStartTime = TimeUtils.string2Millis(limitStartTime + " 00:00:00");
                long limitTenantEndTime = TimeUtils.string2Millis(limitEndTime + " 23:59:59");
                if (limitTenantStartTime >= limitTenantEndTime) {
                    ToastUtils.showShort("开始时间必须小于结束时间");
                    return;
                }
                if (limitTenantEndTime - limitTenantStartTime > 365L * 24 * 3600 * 1000) {
                    ToastUtils.showShort("开始和结束时间不能超过一年");
                    return;
                }
                addTemporaryAuthArg.setStartTimePwd(limitStartTime + " 00:00:00");
                addTemporaryAuthArg.setEndTimePwd(limitEndTime + " 23:59:59");
                addTemporaryAuthArg.setStartTime(limitStartTime + " 00:00:00");
                addTemporaryAuthArg.setEndTime(limitEndTime + " 23:59:59");
                break;
            case 3://循环
                if (TextUtils.isEmpty(tv_cycle_type.getText().toString())) {
                    ToastUtils.showShort("请选择循环类型");
                    return;
                }
                switch (cycleTypeList.get(cycleTypeIndex)) {
                    case "每月": //每月1号-31号的周期性密码（tv_days）
                        addTemporaryAuthArg.setCycleType(3);
                        if (TextUtils.isEmpty(tv_days.getText().toString())) {
                            ToastUtils.showShort("请选择具体天数");
                            return;
                        }
                        addTemporaryAuthArg.setCurrentDay(monthIndex + 1);
                        break;
                    case "周末":
                        addTemporaryAuthArg.setCycleType(5);
                        addTemporaryAuthArg.setCurrentDay(4); //不用选天数
                        break;
                    case "星期": //周一至周日的周期性密码（tv_days）
                        addTemporaryAuthArg.setCycleType(1);
                        if (TextUtils.isEmpty(tv_days.getText().toString())) {
                            ToastUtils.showShort("请选择具体天数");
                            return;
                        }
                        addTemporaryAuthArg.setCurrentDay(weekIndex + 1);
                        break;
                    case "工作日":
                        addTemporaryAuthArg.setCycleType(2);
                        addTemporaryAuthArg.setCurrentDay(1); //不用选天数
                        break;
                    case "每天":
                        addTemporaryAuthArg.setCycleType(4);
                        addTemporaryAuthArg.setCurrentDay(2); //不用选天数
                        break;
                }
                String pwdStartTime = tv_pwd_start_time.getText().toString();
                String pwdEndTime = tv_pwd_end_time.getText().toString();
                if (TextUtils.isEmpty(pwdStartTime) || TextUtils.isEmpty(pwdEndTime)) {
                    ToastUtils.showShort("请选择密码开始结束时间");
                    return;
                }
                if (pwdStartIndex >= pwdEndIndex) {
                    ToastUtils.showShort("开始必须大于结束时间");
                    return;
                }
                addTemporaryAuthArg.setCycleStartTime(pwdStartTime);
                addTemporaryAuthArg.setCycleEndTime(pwdEndTime);

                // In a cycle grant the schedule travels in the cycle fields, while the grant
                // period itself is set to today only.
                addTemporaryAuthArg.setStartTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00");
                addTemporaryAuthArg.setEndTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59");
                break;
        }
        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addTemporaryAuth(addTemporaryAuthArg)).subscribe(new ResultObserverBack<AuthRespBean>() {
            @Override
            protected void onSuccess(AuthRespBean authRespBean) {
                // The event carries 2 (temporary). Otherwise the response handling matches the
                // tenant path.
                EventBus.getDefault().post(new AddLockAuthEvent(2));
                dialogCancel();
                if (authRespBean != null) {
                    if (!TextUtils.isEmpty(authRespBean.getName())) {
                        ARouter.getInstance().build("/lock/act/auth2/success")
                                .withString("Pwd", authRespBean.getName()).navigation();
                    }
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

    //门锁信息
    private void getHouseLock() {
        // Hides and unchecks both door checkboxes first, then shows and checks exactly one. Room
        // door is chosen when houseType is 1, when leasing mode is 1, or when the lock has a
        // houseInfoDetailId. House door is chosen only when houseInfoDetailId is empty and neither
        // of the first two apply.
        cb_house_door.setVisibility(View.GONE);
        cb_house_door.setChecked(false);
        cb_room_door.setVisibility(View.GONE);
        cb_room_door.setChecked(false);

        if (lockDto.getHouseType() == 1) {
            cb_room_door.setVisibility(View.VISIBLE);
            cb_room_door.setChecked(true);
        } else if (lockDto.getHouseLeasingMode() == 1) {
            cb_room_door.setVisibility(View.VISIBLE);
            cb_room_door.setChecked(true);
        } else if (TextUtils.isEmpty(lockDto.getHouseInfoDetailId())) {
            cb_house_door.setVisibility(View.VISIBLE);
            cb_house_door.setChecked(true);
        } else {
            cb_room_door.setVisibility(View.VISIBLE);
            cb_room_door.setChecked(true);
        }
        // Seeds the id lists with this single lock and starts the capability chain at its model
        // id.
        lockIdList.add(lockDto.getId());
        lockModelIdList.add(lockDto.getLockModelId());
        getLockInfos(lockDto.getLockModelId());
    }

    /**
     * Requests run one after another. Each success appends its result, advances index and asks for
     * the next model id. When the last one returns, the capabilities are combined. A null response
     * or an error hides both unlock checkboxes.
     */
    private void getLockInfos(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockInfos(map)).subscribe(new ResultObserverBack<com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean>() {
            @Override
            protected void onSuccess(com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean o) {
                if (o == null) {
                    cb_ic.setVisibility(View.GONE);
                    cb_pwd.setVisibility(View.GONE);
                    return;
                }
                results.add(o);
                index++;
                if (index < lockModelIdList.size()) {
                    getLockInfos(lockModelIdList.get(index));
                } else {
                    //所有门锁都支持时才显示对应的开锁方式
                    int hasPwd = 1;
                    // A method stays visible only if no result reports 2 for it. With two locks
                    // where one returns hasPasswrod 2, the password checkbox is hidden; any value
                    // other than 2 counts as supported.
                    int hasIc = 1;
                    for (int i = 0; i < results.size(); i++) {
                        com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean lockInfoBean = results.get(i);
                        if (lockInfoBean.getHasPasswrod() == 2) {
                            hasPwd = 0;
                        }
                        if (lockInfoBean.getHasCard() == 2) {
                            hasIc = 0;
                        }
                    }
                    cb_ic.setVisibility(hasIc == 1 ? View.VISIBLE : View.GONE);
                    cb_pwd.setVisibility(hasPwd == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                cb_ic.setVisibility(View.GONE);
                cb_pwd.setVisibility(View.GONE);
            }
        });
    }

    //获取用途
    private void getPurpose() {
        Map<String, Object> map = new HashMap<>();
        // Asks for the dictionary entries of type 60 and keeps only each entry's value as a
        // purpose option.
        map.put("type", 60);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> o) {
                // On a null response the list stays empty, and confirming the purpose picker then
                // only shows the "暂无数据" toast.
                if (o == null) {
                    return;
                }
                for (int i = 0; i < o.size(); i++) {
                    DictChannelNameVo bean = o.get(i);
                    purposeList.add(bean.getValue());
                }
            }
        });
    }

    //获取租客
    private void getTenantList() {
        // Tenants are looked up by the house and room ids carried in dto.
        Map<String, Object> map = new HashMap<>();
        map.put("houseInfoId", dto.getHouseInfoId());
        map.put("houseInfoDetailId", dto.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getTenantList(map)).subscribe(new ResultObserverBack<List<LockAuthPersonBean>>() {
            @Override
            protected void onSuccess(List<LockAuthPersonBean> o) {
                if (o == null) {
                    return;
                }

                // The tips view appears only when the server returns an empty list.
                tv_tips.setVisibility(o.size() > 0 ? View.GONE : View.VISIBLE);

                authPersonBeanList.addAll(o);
                for (int i = 0; i < o.size(); i++) {
                    LockAuthPersonBean lockAuthPersonBean = o.get(i);
                    authPersonList.add(lockAuthPersonBean.getName());
                    //如果是重试授权选中对应人
                    if (retryAuthLockDto != null && retryAuthLockDto.getCustomerInfoId().equals(lockAuthPersonBean.getCustomerInfoId())) {
                        // During a retry, the tenant whose customerInfoId matches is preselected.
                        // Its index, name and lease dates are set here and the loop stops at that
                        // first match.
                        authPersonIndex = i;
                        tv_auth_person_choose.setText(lockAuthPersonBean.getName());

                        if (TextUtils.isEmpty(lockAuthPersonBean.getStartTime())) {
                            tenantStartTime = 0;
                        } else {
                            tenantStartTime = TimeUtils.string2Millis(lockAuthPersonBean.getStartTime());
                        }
                        // An empty lease end is replaced by the current time, so an open-ended
                        // lease shows today as its end date.
                        if (TextUtils.isEmpty(lockAuthPersonBean.getEndTime())) {
                            tenantEndTime = System.currentTimeMillis();
                        } else {
                            tenantEndTime = TimeUtils.string2Millis(lockAuthPersonBean.getEndTime());
                        }
                        tv_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                        tv_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));

                        break;
                    }
                }

            }
        });

    }

    //用途
    private void showPurposePicker() {
        // The list is given to the picker only when the picker is built. Each later show only
        // restores the previous selection from purposeIndex.
        if (purposePicker == null) {
            // Runs when the custom confirm button calls returnData. It guards the empty list
            // before using index.
            purposePicker = new OptionsPickerBuilder(this, (index, option2, options3, view) -> {
                if (purposeList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                purposeIndex = index;
                String text = purposeList.get(index);
                tv_purpose.setText(text);
            }).setLayoutRes(R.layout.custom_options_picker_view, (v) -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                // The custom layout replaces the library's buttons. Cancel only dismisses. Confirm
                // calls returnData, which runs the selection callback above, and then dismisses.
                tv_cancel.setOnClickListener(v1 -> purposePicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    purposePicker.returnData();
                    purposePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//设置内容显示的个数
                    .setCyclic(false, false, false)//循环与否
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            purposePicker.setPicker(purposeList);
        }
        purposePicker.setSelectOptions(purposeIndex);
        purposePicker.show();
    }

    //授权人，来自租约详情的租客
    private void showAuthPersonPicker() {
        if (authPersonPicker == null) {
            authPersonPicker = new OptionsPickerBuilder(this, (index, option2, options3, view) -> {
                if (authPersonList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                authPersonIndex = index;
                String text = authPersonList.get(index);
                tv_auth_person_choose.setText(text);
                // Choosing a tenant also fills the phone field from the tenant's record and puts
                // the cursor at its end.
                et_phone.setText(authPersonBeanList.get(authPersonIndex).getPhone());
                et_phone.setSelection(et_phone.length());
                // Lease dates are refreshed for every choice. An empty start becomes 0 and is
                // shown blank; an empty end becomes now.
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
                tv_end_time.setText(tenantEndTime <= 0 ? "" : TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));

                // The limit start is taken from the lease start. The limit end is capped at start
                // plus 364 days: a lease from D to D+400 gives a limit end of D+364, which passes
                // submit's one-year check. If the start is 0, the start field is left blank and
                // must be picked by hand.
                tv_limit_start_time.setText(tenantStartTime <= 0 ? "" : TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                //限时结束时间最多为开始后一年
                if (tenantStartTime > 0 && tenantEndTime - tenantStartTime > 364L * 24 * 3600 * 1000) {
                    tv_limit_end_time.setText(tenantEndTime > 0 ? TimeUtils.millis2String(tenantStartTime + 364L * 24 * 3600 * 1000, "yyyy-MM-dd") : "");
                } else {
                    tv_limit_end_time.setText(tenantEndTime > 0 ? TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd") : "");
                }
            }).setLayoutRes(R.layout.custom_options_picker_view, (v) -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> authPersonPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    authPersonPicker.returnData();
                    authPersonPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//设置内容显示的个数
                    .setCyclic(false, false, false)//循环与否
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            authPersonPicker.setPicker(authPersonList);
        }
        authPersonPicker.setSelectOptions(authPersonIndex);
        authPersonPicker.show();
    }

    //开始时间
    private void showStartTimePicker() {
        //设置日期范围
        Calendar startDate = Calendar.getInstance();
        // Dates can be picked from now until 31 December twenty years ahead; Calendar months start
        // at 0, so 11 is December.
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        if (startTimePicker == null) {
            startTimePicker = new TimePickerBuilder(this, (date1, v) -> {
                // The picked date-time is stored in milliseconds and shown as yyyy-MM-dd. The next
                // time the picker is opened, it starts at that date.
                temporaryStartTime = TimeUtils.date2Millis(date1);
                tv_start_time.setText(temporaryStartTime <= 0 ? "" : TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
            }).setLayoutRes(R.layout.custom_times_picker_view, (v) -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("选择日期");
                tv_cancel.setOnClickListener(v1 -> startTimePicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    startTimePicker.returnData();
                    startTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)//设置内容显示的个数
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();

        }
        // If no start is stored (0), the picker opens at its own default instead of the epoch.
        if (temporaryStartTime != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(temporaryStartTime);
            startTimePicker.setDate(calendar);
        }
        startTimePicker.show();
    }


    //结束时间
    private void showEndTimePicker() {
        //设置日期范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Uses the same range as the start picker. Nothing here checks that the end date comes
        // after the start date.
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(this, (date1, v) -> {
                temporaryEndTime = TimeUtils.date2Millis(date1);
                tv_end_time.setText(temporaryEndTime <= 0 ? "" : TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
            }).setLayoutRes(R.layout.custom_times_picker_view, (v) -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("选择日期");
                tv_cancel.setOnClickListener(v1 -> endTimePicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)//设置内容显示的个数
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();

        }

        if (temporaryEndTime != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(temporaryEndTime);
            endTimePicker.setDate(calendar);
        }

        endTimePicker.show();
    }


    //密码类型
    private void showPwdTypePicker() {
        // Each choice is matched by its text in pwdTypeList. The matching branch shows the rows
        // that password type needs and its tip text, and hides the rest.
        if (pwdTypePicker == null) {
            pwdTypePicker = new OptionsPickerBuilder(this, (index, option2, options3, view) -> {
                pwdTypeIndex = index;
                String text = pwdTypeList.get(index);
                tv_pwd_type.setText(text);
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
                    case "限时":
                        showLimitedPwdRows();
                        break;
                    case "循环":
                        cl_limit_start_time.setVisibility(View.GONE);
                        cl_limit_end_time.setVisibility(View.GONE);
                        cl_cycle_type.setVisibility(View.VISIBLE);
                        cl_pwd_start_time.setVisibility(View.VISIBLE);
                        cl_pwd_end_time.setVisibility(View.VISIBLE);
                        tv_pwd_type_tips.setText("密码在24小时内至少使用一次，否则将失效");
                        // The day row appears only for 每月 and 星期. tv_cycle_type stays empty until
                        // the cycle picker is used, so submit asks for a cycle type first.
                        switch (cycleTypeList.get(cycleTypeIndex)) {
                            case "每月":
                                cl_days.setVisibility(View.VISIBLE);
                                break;
                            case "周末":
                                cl_days.setVisibility(View.GONE);
                                break;
                            case "星期":
                                cl_days.setVisibility(View.VISIBLE);
                                break;
                            case "工作日":
                                cl_days.setVisibility(View.GONE);
                                break;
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
            }).setLayoutRes(R.layout.custom_options_picker_view, (v) -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> pwdTypePicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    pwdTypePicker.returnData();
                    pwdTypePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//设置内容显示的个数
                    .setCyclic(false, false, false)//循环与否
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            pwdTypePicker.setPicker(pwdTypeList);
        }
        pwdTypePicker.setSelectOptions(pwdTypeIndex);
        pwdTypePicker.show();
    }

    //循环方式
    private void showCycleTypePicker() {
        if (cycleTypePicker == null) {
            // Choosing 每月 or 星期 also fills tv_days with the current month or week selection (1日 or
            // 星期一 by default). This lets submit's day check pass without opening the day picker.
            cycleTypePicker = new OptionsPickerBuilder(this, (index, option2, options3, view) -> {
                cycleTypeIndex = index;
                String text = cycleTypeList.get(index);
                tv_cycle_type.setText(text);
                switch (cycleTypeList.get(cycleTypeIndex)) {
                    case "每月":
                        cl_days.setVisibility(View.VISIBLE);
                        tv_days.setText(monthList.get(monthIndex));
                        break;
                    case "周末":
                        cl_days.setVisibility(View.GONE);
                        break;
                    case "星期":
                        cl_days.setVisibility(View.VISIBLE);
                        tv_days.setText(weekList.get(weekIndex));
                        break;
                    case "工作日":
                        cl_days.setVisibility(View.GONE);
                        break;
                    case "每天":
                        cl_days.setVisibility(View.GONE);
                        break;
                }
            }).setLayoutRes(R.layout.custom_options_picker_view, (v) -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> cycleTypePicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    cycleTypePicker.returnData();
                    cycleTypePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//设置内容显示的个数
                    .setCyclic(false, false, false)//循环与否
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            cycleTypePicker.setPicker(cycleTypeList);
        }
        cycleTypePicker.setSelectOptions(cycleTypeIndex);
        cycleTypePicker.show();
    }

    //具体天数（月）cl_days
    private void showMonthPicker() {
        // The position chosen here is stored in monthIndex and later sent as currentDay after
        // adding one.
        if (monthPicker == null) {
            monthPicker = new OptionsPickerBuilder(this, (index, option2, options3, view) -> {
                monthIndex = index;
                tv_days.setText(monthList.get(monthIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, (v) -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> monthPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    monthPicker.returnData();
                    monthPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//设置内容显示的个数
                    .setCyclic(false, false, false)//循环与否
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            monthPicker.setPicker(monthList);
        }
        monthPicker.setSelectOptions(monthIndex);
        monthPicker.show();
    }

    //具体天数（星期）cl_days
    private void showWeekPicker() {
        // The position chosen here is stored in weekIndex and later sent as currentDay after
        // adding one.
        if (weekPicker == null) {
            weekPicker = new OptionsPickerBuilder(this, (index, option2, options3, view) -> {
                weekIndex = index;
                tv_days.setText(weekList.get(weekIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, (v) -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> weekPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    weekPicker.returnData();
                    weekPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//设置内容显示的个数
                    .setCyclic(false, false, false)//循环与否
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            weekPicker.setPicker(weekList);
        }
        weekPicker.setSelectOptions(weekIndex);
        weekPicker.show();
    }


    //限时开始时间
    private void showLimitStartTimePicker() {
        //设置日期范围
        Calendar startDate = Calendar.getInstance();
        // The range is from now to the end of the year twenty years ahead. The type flags show
        // year, month and day only.
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        if (limitStartTimePicker == null) {
            // Only the formatted date text is kept. Submit adds " 00:00:00" to it and parses it
            // back, and the picker is not preset from the current text.
            limitStartTimePicker = new TimePickerBuilder(this, (date1, v) -> tv_limit_start_time.setText(TimeUtils.date2String(date1, "yyyy-MM-dd")))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLayoutRes(R.layout.custom_times_picker_view, (v) -> {
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tv_sure = v.findViewById(R.id.tv_sure);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择日期");
                        tv_cancel.setOnClickListener(v1 -> limitStartTimePicker.dismiss());
                        tv_sure.setOnClickListener(v1 -> {
                            limitStartTimePicker.returnData();
                            limitStartTimePicker.dismiss();
                        });
                    }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)//设置内容显示的个数
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();
        }


        limitStartTimePicker.show();
    }

    //限时结束时间
    private void showLimitEndTimePicker() {
        //设置日期范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        if (limitEndTimePicker == null) {
            // The result is stored as text only. Submit adds " 23:59:59" to it, so the chosen day
            // counts in full.
            limitEndTimePicker = new TimePickerBuilder(this, (date1, v) ->
                    tv_limit_end_time.setText(TimeUtils.date2String(date1, "yyyy-MM-dd")))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLayoutRes(R.layout.custom_times_picker_view, (v) -> {
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tv_sure = v.findViewById(R.id.tv_sure);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择日期");
                        tv_cancel.setOnClickListener(v1 -> limitEndTimePicker.dismiss());
                        tv_sure.setOnClickListener(v1 -> {
                            limitEndTimePicker.returnData();
                            limitEndTimePicker.dismiss();
                        });
                    }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)//设置内容显示的个数
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();

        }
        limitEndTimePicker.show();

    }

    //密码开始时间cl_pwd_start_time
    private void showPwdStartTimePicker() {
        // The chosen index is kept in pwdStartIndex for submit's start-before-end comparison,
        // alongside the displayed hour text.
        if (pwdStartPicker == null) {
            pwdStartPicker = new OptionsPickerBuilder(this, (index, option2, options3, view) -> {
                pwdStartIndex = index;
                String text = pwdTimeList.get(index);
                tv_pwd_start_time.setText(text);
            }).setLayoutRes(R.layout.custom_options_picker_view, (v) -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> pwdStartPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    pwdStartPicker.returnData();
                    pwdStartPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//设置内容显示的个数
                    .setCyclic(false, false, false)//循环与否
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            pwdStartPicker.setPicker(pwdTimeList);
        }
        pwdStartPicker.setSelectOptions(pwdStartIndex);
        pwdStartPicker.show();
    }


    //密码结束时间cl_pwd_end_time
    private void showPwdEndTimePicker() {
        // pwdEndIndex must end up greater than pwdStartIndex, or submit rejects the window.
        if (pwdEndPicker == null) {
            pwdEndPicker = new OptionsPickerBuilder(this, (index, option2, options3, view) -> {
                pwdEndIndex = index;
                String text = pwdTimeList.get(index);
                tv_pwd_end_time.setText(text);
            }).setLayoutRes(R.layout.custom_options_picker_view, (v) -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> pwdEndPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    pwdEndPicker.returnData();
                    pwdEndPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)//设置内容显示的个数
                    .setCyclic(false, false, false)//循环与否
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            pwdEndPicker.setPicker(pwdTimeList);
        }
        pwdEndPicker.setSelectOptions(pwdEndIndex);
        pwdEndPicker.show();

    }

    /** Shows the rows of the 限时 password type, the one a tenant's grant always uses. */
    private void showLimitedPwdRows() {
        // Called from initView, the tenant tab and the 限时 branch of the password-type picker.
        // Changing the rows here changes all three.
        cl_limit_start_time.setVisibility(View.VISIBLE);
        cl_limit_end_time.setVisibility(View.VISIBLE);
        cl_cycle_type.setVisibility(View.GONE);
        cl_days.setVisibility(View.GONE);
        cl_pwd_start_time.setVisibility(View.GONE);
        cl_pwd_end_time.setVisibility(View.GONE);
        tv_pwd_type_tips.setText("密码在24小时内至少使用一次，否则将失效");
    }
}
