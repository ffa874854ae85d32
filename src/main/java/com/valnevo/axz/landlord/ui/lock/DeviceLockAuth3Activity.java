/*
 * Runs the screen that grants a person access to one door lock, in tenant mode (authType 1) or
 * temporary mode (any other value, set to 2 by the toggle). initView reads the injected dto,
 * lockDto and optional retryAuthLockDto and lays out the fields for the current mode. It then
 * fires four independent requests: whether tenant mode is allowed, the lock model's capabilities,
 * the purpose list and the tenant list. Their callbacks fill shared fields such as isShow,
 * results, purposeList and authPersonBeanList, which the click handlers, pickers and the two
 * submit methods read later. On completion, addTenantAuth or addTemporaryAuth validates the inputs
 * and posts the request. On success it broadcasts an AddLockAuthEvent and closes the screen.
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on dto and lockDto being non-null after injection and before initView runs, because
 * initView and the methods it calls use both without null checks.
 */
public class DeviceLockAuth3Activity extends BaseActivity {

    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.cl_auth_lock)
    ConstraintLayout cl_auth_lock;
    @BindView(R.id.tv_single_house_door_status)
    TextView tv_single_house_door_status;
    @BindView(R.id.cl_single_house_door_status)
    ConstraintLayout cl_single_house_door_status;
    @BindView(R.id.tv_multi_house_door_status)
    TextView tv_multi_house_door_status;
    @BindView(R.id.cb_house_door)
    CheckBox cb_house_door;
    @BindView(R.id.cl_multi_house_door_status)
    ConstraintLayout cl_multi_house_door_status;
    @BindView(R.id.tv_multi_room_door_status)
    TextView tv_multi_room_door_status;
    @BindView(R.id.cb_room_door)
    CheckBox cb_room_door;
    @BindView(R.id.cl_multi_room_door_status)
    ConstraintLayout cl_multi_room_door_status;
    @BindView(R.id.cb_ic)
    CheckBox cb_ic;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    @BindView(R.id.cb_ele_key)
    CheckBox cb_ele_key;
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
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.cl_phone)
    ConstraintLayout cl_phone;
    @BindView(R.id.tv_phone_tips)
    TextView tv_phone_tips;
    @BindView(R.id.et_ic_input)
    EditText et_ic_input;
    @BindView(R.id.cl_ic_input)
    ConstraintLayout cl_ic_input;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_temporary_auth)
    TextView tv_temporary_auth;
    @BindView(R.id.tv_tenant_auth)
    TextView tv_tenant_auth;
    @BindView(R.id.iv_start_time)
    ImageView iv_start_time;
    @BindView(R.id.iv_end_time)
    ImageView iv_end_time;
    @BindView(R.id.tv_tips)
    TextView tv_tips;


    /**
     * Carries the mode in authType and the house ids that getTenantList sends. onClick rewrites
     * authType when a mode button is pressed, so this is the live mode flag for the whole screen.
     */
    AddLockAuthDto dto;
    /**
     * Non-null only when re-granting an existing authorization. In that case the mode buttons are
     * disabled and its IC, password, phone and customer values prefill the form.
     */
    RetryAuthLockDto retryAuthLockDto;

    /**
     * The single lock being authorized. Its house type, leasing mode and detail id decide which
     * door checkbox is shown, and its id is the only lock id that either request sends.
     */
    LockInfoBean lockDto;

    /**
     * Position in lockModelIdList of the model getLockInfos is looking up. It goes up by one after
     * each non-null response, which walks the list one request at a time.
     */
    private int index = 0;
    /**
     * Index into purposeList and into authPersonList/authPersonBeanList. Both start at 0 and
     * change only when a picker is confirmed or when the re-grant match in getTenantList succeeds.
     */
    private int purposeIndex = 0, authPersonIndex = 0;//用途， 授权人
    /**
     * Milliseconds taken from the chosen tenant record. A start of 0 means the record had no start
     * time and is shown as a blank date.
     */
    private long tenantStartTime = 0, tenantEndTime = 0;//租客开始时间和结束时间
    /**
     * initView sets these to the current day's bounds in temporary mode, and the two date pickers
     * overwrite them. Only their date part is sent.
     */
    private long temporaryStartTime = 0, temporaryEndTime = 0;//临时授权开始时间和结束时间

    /**
     * Becomes true only when the isShowAuthBtn response is 1. Until that response arrives it stays
     * false, and the switch to tenant mode is refused.
     */
    private boolean isShow = false;
    /**
     * Capability records gathered by getLockInfos, one per model id, combined once the last one
     * arrives.
     */
    private List<com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean> results = new ArrayList<>();
    /**
     * getHouseLock fills this and lockIdList with one entry each. lockIdList is the lock list that
     * addTenantAuth sends.
     */
    private List<String> lockModelIdList = new ArrayList<>();
    private List<String> lockIdList = new ArrayList<>();

    private List<String> purposeList = new ArrayList<>();
    /**
     * authPersonList holds only names for the picker, at the same positions as the full records
     * added to authPersonBeanList, so one index reads both.
     */
    private List<String> authPersonList = new ArrayList<>();
    private List<LockAuthPersonBean> authPersonBeanList = new ArrayList<>();


    @Override
    protected int getResId() {
        return R.layout.lock_activity_add_auth_from_device3;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        // authType 1 means tenant mode, and every other value is treated as temporary mode
        // throughout this method.
        base_bar.setTitle(dto.getAuthType() == 1? "租客开门授权":"临时开门授权");

        // The selected mode button gets the outlined background and main color, and the other gets
        // the plain pair. onClick repeats the same pairs when the mode changes.
        tv_tenant_auth.setBackgroundResource(dto.getAuthType() == 1 ? R.drawable.shape_corner_4_blue_f6_bg_main_color_line : R.drawable.shape_corner_4_blue_f6_bg);
        tv_temporary_auth.setBackgroundResource(dto.getAuthType() == 1 ? R.drawable.shape_corner_4_blue_f6_bg : R.drawable.shape_corner_4_blue_f6_bg_main_color_line);
        tv_tenant_auth.setTextColor(dto.getAuthType() == 1 ? ColorUtils.getColor(R.color.mainColor) : ColorUtils.getColor(R.color.black_666));
        tv_temporary_auth.setTextColor(dto.getAuthType() == 1 ? ColorUtils.getColor(R.color.black_666) : ColorUtils.getColor(R.color.mainColor));

        // Tenant mode hides the lock, purpose and free-text person rows and shows the person
        // chooser instead, because the name and dates come from the chosen tenant record.
        cl_auth_lock.setVisibility(dto.getAuthType() == 1? View.GONE:View.VISIBLE);
        cl_purpose.setVisibility(dto.getAuthType() == 1? View.GONE:View.VISIBLE);
        cl_auth_person_input.setVisibility(dto.getAuthType() == 1? View.GONE:View.VISIBLE);
        cl_auth_person_choose.setVisibility(dto.getAuthType() == 1? View.VISIBLE:View.GONE);
        // INVISIBLE rather than GONE keeps the date rows laid out while hiding their arrows, since
        // tenant dates cannot be picked.
        iv_start_time.setVisibility(dto.getAuthType() == 1? View.INVISIBLE:View.VISIBLE);
        iv_end_time.setVisibility(dto.getAuthType() == 1? View.INVISIBLE:View.VISIBLE);
        // Phone and IC rows start hidden, and onCheckedChanged reveals them as the matching boxes
        // are checked.
        cl_phone.setVisibility(View.GONE);
        cl_ic_input.setVisibility(View.GONE);

        // Temporary mode defaults to the whole current day: today's date is formatted, fixed times
        // are appended and the string is parsed back. For day D this gives D 00:00:00 and D
        // 23:59:59, so the start-before-end check in addTemporaryAuth passes without any picking.
        if(dto.getAuthType() != 1) {
            Calendar calendar = Calendar.getInstance();
            String startDateStr = TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd");
            startDateStr += " 00:00:00";
            temporaryStartTime = TimeUtils.string2Millis(startDateStr);

            String endDateStr = TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd");
            endDateStr += " 23:59:59";
            temporaryEndTime = TimeUtils.string2Millis(endDateStr);

            tv_start_time.setText(TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
            tv_end_time.setText(TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
        }


        // For a re-grant the mode is fixed, so both mode buttons are disabled and the earlier open
        // types and numbers are restored. The person is matched later, in getTenantList.
        if (retryAuthLockDto != null) {//重新授权的
            tv_tenant_auth.setEnabled(false);
            tv_temporary_auth.setEnabled(false);

            cb_ic.setChecked(retryAuthLockDto.isHasIc());
            cb_pwd.setChecked(retryAuthLockDto.isHasPwd());

            et_phone.setText(retryAuthLockDto.getPhone());
            et_ic_input.setText(retryAuthLockDto.getIcCardNo());
        }

        // These four requests run independently and their callbacks may arrive in any order.
        // Nothing here waits for them.
        isShowAuthBtn();

        // The door checkbox is set synchronously, and only the capability lookup it starts is
        // asynchronous.
        getHouseLock();

        getPurpose();//获取用途

        getTenantList();//获取租客列表
    }

    /**
     * Handles taps on the mode buttons, date rows, picker rows and the complete button. Each
     * branch reads dto.getAuthType() as the current mode.
     */
    @OnClick({R.id.tv_tenant_auth, R.id.tv_temporary_auth, R.id.tv_complete, R.id.cl_purpose, R.id.cl_auth_person_choose, R.id.cl_start_time, R.id.cl_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tenant_auth:
                // Tapping the mode that is already active does nothing.
                if(dto.getAuthType() == 1) {
                    return;
                }
                // Tenant mode is allowed only after the server has answered 1 (isShow) and while
                // the lock status is not 1. Otherwise a toast is shown and the mode stays
                // unchanged.
                if (isShow && lockDto.getStatus() != 1) {
                    dto.setAuthType(1);
                } else {
                    ToastUtils.showShort("当前房源状态无法进行授权");
                    return;
                }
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
                // Tenant dates are kept apart from the temporary ones, so switching modes back and
                // forth keeps both sets. A value of 0 or less shows blank.
                tv_start_time.setText(tenantStartTime <= 0? "":TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(tenantEndTime <= 0? "":TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                break;
            case R.id.tv_temporary_auth:
                if(dto.getAuthType() == 2) {
                    return;
                }
                // Switching to temporary mode needs no server check.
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
                // Brings back the temporary dates set by initView or by the pickers.
                tv_start_time.setText(temporaryStartTime <= 0? "":TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(temporaryEndTime <= 0? "":TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
                break;
            case R.id.cl_start_time:
            {
                // Dates are read-only in tenant mode, matching the hidden arrows.
                if(dto.getAuthType() == 1) {
                    break;
                }

                showStartTimePicker();
            }

            break;
            case R.id.cl_end_time:
            {
                if(dto.getAuthType() == 1) {
                    break;
                }

                showEndTimePicker();
            }
            break;
            case R.id.tv_complete:
                // The mode at the moment of the tap decides which request is built.
                if(dto.getAuthType() == 1) {//租客授权
                    addTenantAuth();
                } else {
                    addTemporaryAuth();
                }
                break;
            case R.id.cl_purpose://用途
                showPurposePicker();
                break;
            case R.id.cl_auth_person_choose://选择授权人
                showAuthPersonPicker();
                break;
        }
    }

    /**
     * Password and e-key share cl_phone. It is visible while either of the two boxes is checked.
     * The tips line appears only while the password box is checked.
     */
    @OnCheckedChanged({R.id.cb_ic, R.id.cb_pwd, R.id.cb_ele_key})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_ic:
                // The IC row depends only on its own box. Unchecking it hides the field but keeps
                // the text, and that text is ignored at submit unless the box is checked again.
                cl_ic_input.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_pwd:
            case R.id.cb_ele_key:
                // Both lines read the current state of both boxes rather than isChecked, because a
                // change to either box can affect the shared rows.
                tv_phone_tips.setVisibility(cb_pwd.isChecked() ? View.VISIBLE : View.GONE);
                cl_phone.setVisibility(cb_pwd.isChecked() || cb_ele_key.isChecked() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Asks the server, by lock id, whether tenant authorization is offered for this lock. isShow
     * is reset to false first, so a null or any value other than 1 keeps tenant mode blocked.
     */
    private void  isShowAuthBtn(){
        Map<String, Object> params = new HashMap<>();
        params.put("id", lockDto.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).isShowAuthBtn(params))
                .subscribe(new ResultObserverBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer result) {
                        isShow = false;
                        if(result == null) {
                            return;
                        }
                        if(result == 1) {
                            isShow = true;
                        }
                    }
                });
    }

    /**
     * Validates the tenant form in order and stops at the first failure with a toast. It needs at
     * least one open type and a chosen person, a well-formed IC number when IC is checked, and a
     * valid mobile number when password or e-key is checked. It then builds the request from the
     * chosen record in authPersonBeanList and from lockIdList. On success it posts
     * AddLockAuthEvent(1) and finishes; on error only the progress dialog is closed, so the user
     * can submit again.
     */
    public void addTenantAuth() {
        // Each checked box adds its code to the list: IC card "3", password "1", e-key "5". The
        // order follows the boxes, so IC plus e-key gives [3, 5].
        List<String> openTypeList = new ArrayList<>();//开门方式列表
        if (cb_ic.isChecked()) {
            openTypeList.add("3");
        }
        if (cb_pwd.isChecked()) {
            openTypeList.add("1");
        }
        if (cb_ele_key.isChecked()) {
            openTypeList.add("5");
        }
        if (openTypeList.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }

        // In this class the person text is set only by the person picker or the re-grant match in
        // getTenantList. Both also set authPersonIndex from authPersonBeanList, so non-empty text
        // lets the get(authPersonIndex) calls below find a record.
        if(TextUtils.isEmpty(tv_auth_person_choose.getText().toString())) {
           ToastUtils.showShort("请选择授权人");
           return;
        }

        // The emptiness test uses the raw text but the length test uses the trimmed text. Input of
        // only spaces therefore passes the first test and fails the second with the format toast.
        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            }
            try {
                String inputNo = et_ic_input.getText().toString().trim();
                // Requires exactly 8 hexadecimal characters. For example, 1A2b3C4d passes,
                // 1234567G fails at G, and 1A2B3C4 fails on its length of 7.
                if(inputNo.length() != 8) {
                    ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                    return;
                }

                for (int i = 0;i<inputNo.length();i++) {
                    char c = inputNo.charAt(i);
                    if(!(c >= '0' && c <= '9') && !(c >= 'A' && c <= 'F') && !(c >= 'a' && c <= 'f')) {
                        ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                        return;
                    }
                }
            }catch (Exception e) {
                ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                e.printStackTrace();
                return;
            }
        }

        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            // Tenant mode checks the mobile number format, while the temporary flow only requires
            // non-empty text.
            if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                ToastUtils.showShort("请正确输入手机号");
                return;
            }
        }

        AddTenantAuthArg arg = new AddTenantAuthArg();
        arg.setType(1);
        // The three ids and the name all come from the same chosen record.
        arg.setContractInfoId(authPersonBeanList.get(authPersonIndex).getContractInfoId());
        arg.setContractDetailId(authPersonBeanList.get(authPersonIndex).getContractDetailId());
        arg.setCustomerInfoId(authPersonBeanList.get(authPersonIndex).getCustomerInfoId());
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        // Holds the single lock id added by getHouseLock. The door checkboxes are not consulted in
        // tenant mode.
        arg.setLockInfoIdList(lockIdList);
        arg.setOpenTypeList(openTypeList);
        // Only the date part of each time is kept and fixed bounds are appended, so the grant
        // covers whole days. An empty record end time was turned into the current time, which
        // becomes today 23:59:59.
        arg.setStartTime(TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd") + " 00:00:00");
        arg.setEndTime(TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd") + " 23:59:59");
        arg.setName(authPersonBeanList.get(authPersonIndex).getName());
        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {//密码、电子钥匙需要手机号
            arg.setPhone(et_phone.getText().toString().trim());
        }

        // The phone and IC number are set only for the open types that use them, so text left in
        // hidden fields is not sent.
        if (cb_ic.isChecked()) {
            arg.setIcCardNo(et_ic_input.getText().toString().trim());
        }

        // The progress dialog is closed in both onSuccess and onError below.
        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .addTenantAuth(arg))
                .subscribe(new ResultObserverBack<AuthRespBean>() {
                    @Override
                    protected void onSuccess(AuthRespBean result) {
                        // The event carries the mode: 1 here and 2 for temporary grants. It is
                        // posted before finish closes the screen.
                        EventBus.getDefault().post(new AddLockAuthEvent(1));
                        dialogCancel();
                        ToastUtils.showShort("授权成功");
                        finish();
                    }

                    @Override
                    protected void onError(String result, int code) {
                        super.onError(result, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Validates and submits a temporary grant. Checks run in this order, and the first failure
     * ends the method: open type, a checked door, a purpose, a person name, IC format, a non-empty
     * phone, and start before end. The name and purpose come from the free-text and picker fields
     * rather than from a tenant record. On success it posts AddLockAuthEvent(2) and the screen
     * finishes.
     */
    private void addTemporaryAuth() {
        List<String> openTypeList = new ArrayList<>();//开门方式列表
        if (cb_ic.isChecked()) {
            openTypeList.add("3");
        }
        if (cb_pwd.isChecked()) {
            openTypeList.add("1");
        }
        if (cb_ele_key.isChecked()) {
            openTypeList.add("5");
        }
        if (openTypeList.size() == 0) {
            ToastUtils.showShort("请选择开锁方式");
            return;
        }
        // Repeats the branching in getHouseLock, so only the box that method showed is consulted.
        // lockDto's id is the only candidate, so the list holds zero or one entry. Example: a
        // houseType other than 1, a leasing mode other than 1 and an empty detail id select the
        // house-door box, and unchecking that box leaves the list empty.
        List<String> lockIds = new ArrayList<>();
        if (lockDto.getHouseType() == 1){
            if(cb_room_door.isChecked()) {//房间门
                lockIds.add(lockDto.getId());
            }
        } else {
            if (lockDto.getHouseLeasingMode() == 1){
                if(cb_room_door.isChecked()) {//房间门
                    lockIds.add(lockDto.getId());
                }
            } else {
                if (TextUtils.isEmpty(lockDto.getHouseInfoDetailId())) {
                    if (cb_house_door.isChecked()) {//房屋门
                        lockIds.add(lockDto.getId());
                    }
                } else {
                    if(cb_room_door.isChecked()) {//房间门
                        lockIds.add(lockDto.getId());
                    }
                }
            }
        }
        // The list is empty only when the user unchecked the single door box.
        if(lockIds.size() == 0) {
            ToastUtils.showShort("请选择至少一个授权门锁");
            return;
        }

        // The purpose text is set only by the purpose picker, which reads from the list loaded by
        // getPurpose.
        if(TextUtils.isEmpty(tv_purpose.getText().toString())) {
            ToastUtils.showShort("请选择临时授权用途");
            return;
        }

        if(TextUtils.isEmpty(et_auth_person_input.getText().toString())) {
            ToastUtils.showShort("请输入授权人");
            return;
        }


        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(et_ic_input.getText().toString())) {
                ToastUtils.showShort("请输入IC卡号");
                return;
            }
            try {
                String inputNo = et_ic_input.getText().toString().trim();
                if(inputNo.length() != 8) {
                    ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                    return;
                }

                for (int i = 0;i<inputNo.length();i++) {
                    char c = inputNo.charAt(i);
                    if(!(c >= '0' && c <= '9') && !(c >= 'A' && c <= 'F') && !(c >= 'a' && c <= 'f')) {
                        ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                        return;
                    }
                }
            }catch (Exception e) {
                ToastUtils.showShort("IC卡号必须长度8位，数字加字母，字母只允许A-F，a-f");
                e.printStackTrace();
                return;
            }
        }

        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            //  不做手机号格式校验
        }


        // Compares full milliseconds, before the times are reduced to dates below. With the
        // initView defaults, D 00:00:00 against D 23:59:59 passes, while an end picked earlier
        // than the start fails.
        if(temporaryStartTime >= temporaryEndTime) {
            ToastUtils.showShort("开始时间必须大于结束时间");
            return;
        }

        AddTemporaryAuthArg arg = new AddTemporaryAuthArg();
        arg.setType(2);
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        arg.setLockInfoIdList(lockIds);
        arg.setOpenTypeList(openTypeList);
        // As in the tenant request, only the date part is sent, with 00:00:00 and 23:59:59
        // appended.
        arg.setStartTime(TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd") + " 00:00:00");
        arg.setEndTime(TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd") + " 23:59:59");
        arg.setName(et_auth_person_input.getText().toString().trim());
        if (cb_pwd.isChecked() || cb_ele_key.isChecked()) {//密码、电子钥匙需要手机号
            arg.setPhone(et_phone.getText().toString().trim());
        }

        if (cb_ic.isChecked()) {
            arg.setIcCardNo(et_ic_input.getText().toString().trim());
        }

        // The purpose is sent as its display text, not as purposeIndex.
        arg.setPurpose(tv_purpose.getText().toString().trim());

        dialogShow("授权中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .addTemporaryAuth(arg))
                .subscribe(new ResultObserverBack<AuthRespBean>() {
                    @Override
                    protected void onSuccess(AuthRespBean result) {
                        EventBus.getDefault().post(new AddLockAuthEvent(2));
                        dialogCancel();
                        ToastUtils.showShort("授权成功");
                        finish();
                    }

                    @Override
                    protected void onError(String result, int code) {
                        super.onError(result, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Shows and checks exactly one door checkbox chosen from lockDto, after first hiding and
     * clearing both so no earlier state carries over. The room-door box is used when houseType is
     * 1, when the leasing mode is 1, or when a detail id is present. Otherwise the house-door box
     * is used. The method then records the lock's id and model id and starts the capability lookup
     * for that model.
     */
    private void getHouseLock() {
        cb_house_door.setVisibility(View.GONE);
        cb_house_door.setChecked(false);

        cb_room_door.setVisibility(View.GONE);
        cb_room_door.setChecked(false);

        if (lockDto.getHouseType() == 1){
            cb_room_door.setVisibility(View.VISIBLE);
            cb_room_door.setChecked(true);
        } else {
            if (lockDto.getHouseLeasingMode() == 1){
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

        // Each list gets exactly one entry here, so getLockInfos makes a single request and index
        // ends at 1.
        this.lockIdList.add(lockDto.getId());
        this.lockModelIdList.add(lockDto.getLockModelId());
        getLockInfos(this.lockDto.getLockModelId());
    }

    /**
     * Fetches capability records one model id at a time. Each non-null success appends to results,
     * advances index and requests the next id in lockModelIdList, so requests never overlap. After
     * the last record, password and IC stay offered only if no record reports 2 for them, and
     * e-key is offered if any record has type 7. Example: two records with hasCard 1 and 2 hide
     * the IC box, and one record of type 7 shows the e-key box.
     */
    private void getLockInfos(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getLockInfos(params))
                .subscribe(new ResultObserverBack<com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean>() {
                    @Override
                    protected void onSuccess(com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean result) {
                        // A null record, like a failed request in onError, hides all three
                        // open-type boxes and ends the chain.
                        if(result == null) {
                            cb_ic.setVisibility(View.GONE);
                            cb_pwd.setVisibility(View.GONE);
                            cb_ele_key.setVisibility(View.GONE);
                            return;
                        }
                        results.add(result);
                        // index counts the records received, so after each success it equals
                        // results.size().
                        index++;

                        if (index < lockModelIdList.size()) {
                            getLockInfos(lockModelIdList.get(index));
                        } else {//门锁的型号
                            // These starting values make password and IC opt-out and e-key opt-in
                            // across all records.
                            boolean hasPwd = true, hasIC = true, hasEleKey = false;

                            for (int i = 0; i < results.size(); i++) {
                                com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean bean = results.get(i);

                                if (bean.getHasPasswrod() == 2) {//当前门锁没有密码
                                    hasPwd = false;
                                }

                                if (bean.getHasCard() == 2) {//当前门锁没有卡
                                    hasIC = false;
                                }
                                if(bean.getType() == 7){//当前门锁支持电子钥匙
                                    hasEleKey = true;
                                }
                            }

                            cb_ic.setVisibility(hasIC?View.VISIBLE:View.GONE);
                            cb_pwd.setVisibility(hasPwd?View.VISIBLE:View.GONE);
                            cb_ele_key.setVisibility(hasEleKey?View.VISIBLE:View.GONE);
                        }
                    }

                    @Override
                    protected void onError(String result, int code) {
                        super.onError(result, code);
                        cb_ic.setVisibility(View.GONE);
                        cb_pwd.setVisibility(View.GONE);
                        cb_ele_key.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads the purpose choices from the enum endpoint with type 60. It keeps only each entry's
     * value text, in server order, in purposeList for the purpose picker. A null result leaves the
     * list empty.
     */
    private void getPurpose() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 60);
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> result) {
                        if(result == null) {
                            return;
                        }
                        for (int i=0;i<result.size();i++) {
                            DictChannelNameVo tempBean = result.get(i);
                            purposeList.add(tempBean.getValue());
                        }
                    }
                });
    }

    /**
     * Loads the people who can be authorized for this house and room. The tips line shows only
     * when the result is empty, and full records go to authPersonBeanList. For a re-grant, the
     * first record whose customer id equals the re-grant's is preselected. Its index, name and
     * dates are applied as the person picker would apply them, except that the phone field keeps
     * the re-grant's number.
     */
    private void getTenantList() {
        Map<String, Object> params = new HashMap<>();
        params.put("houseInfoId", dto.getHouseInfoId());
        params.put("houseInfoDetailId", dto.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getTenantList(params))
                .subscribe(new ResultObserverBack<List<LockAuthPersonBean>>() {
                    @Override
                    protected void onSuccess(List<LockAuthPersonBean> result) {
                        if(result == null) {
                            return;
                        }
                        tv_tips.setVisibility(result.size() > 0?View.GONE:View.VISIBLE);

                        authPersonBeanList.addAll(result);

                        for(int i=0;i<result.size();i++) {
                            LockAuthPersonBean tempBean = result.get(i);
                            authPersonList.add(tempBean.getName());
                            if(retryAuthLockDto != null) {
                                if(retryAuthLockDto.getCustomerInfoId().equals(tempBean.getCustomerInfoId())) {
                                    authPersonIndex = i;
                                    tv_auth_person_choose.setText(tempBean.getName());

                                    // An empty start time becomes 0 and shows blank, while an
                                    // empty end time becomes the current time.
                                    if(TextUtils.isEmpty(tempBean.getStartTime())) {
                                        tenantStartTime = 0;
                                    }else {
                                        tenantStartTime = TimeUtils.string2Millis(tempBean.getStartTime());
                                    }

                                    if(TextUtils.isEmpty(tempBean.getEndTime())) {
                                        tenantEndTime = System.currentTimeMillis();
                                    }else {
                                        tenantEndTime = TimeUtils.string2Millis(tempBean.getEndTime());
                                    }

                                    tv_start_time.setText(tenantStartTime <= 0? "":TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                                    tv_end_time.setText(tenantEndTime <= 0? "":TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    private OptionsPickerView<String> purposePicker = null;
    /**
     * Built on first open and reused afterwards. If purposeList is still empty when the user
     * confirms, for example because getPurpose has not returned, only a toast is shown and nothing
     * is selected.
     */
    private void showPurposePicker() {
        if(purposePicker == null) {
            purposePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                if (purposeList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                purposeIndex = options1;
                tv_purpose.setText(purposeList.get(options1));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                // The custom layout supplies its own cancel and confirm views, so they are wired
                // here. Confirm calls returnData, which hands the current selection to the
                // callback above, then dismisses the picker.
                tv_cancel.setOnClickListener(v1 -> purposePicker.dismiss());
                tv_sure.setOnClickListener(v12 -> {
                    purposePicker.returnData();
                    purposePicker.dismiss();
                });
            }).setContentTextSize(19)//设置选项文字大小
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))//设置分割线颜色
                    .setLineSpacingMultiplier(2.8f)// 行间距
                    .setItemVisibleCount(3)//屏幕显示行
                    .setCyclic(false, false, false)//循环模式 左/中/右
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//设置Dialog的父布局
                    .setOutSideCancelable(true)//点击外部dismiss
                    .setTextColorCenter(Color.BLACK)//设置选中文字颜色
                    .isAlphaGradient(true)//透明渐变
                    .build();

            purposePicker.setPicker(purposeList);
        }
        // Reapplied on every open, so the wheel starts at the last confirmed purpose.
        purposePicker.setSelectOptions(purposeIndex);
        purposePicker.show();
    }

    private OptionsPickerView<String> authPersonPicker = null;
    /**
     * Works like the purpose picker: built once and reopened at authPersonIndex. Confirming a
     * person copies that record's phone into et_phone, with the cursor at the end, and loads its
     * dates into the tenant fields. An empty start becomes 0 and shows blank, and an empty end
     * becomes the current time.
     */
    private void showAuthPersonPicker() {
        if(authPersonPicker == null) {
            authPersonPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                if (authPersonList.size() == 0) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                authPersonIndex = options1;
                tv_auth_person_choose.setText(authPersonList.get(options1));

                // The phone is prefilled from the record but stays editable, and addTenantAuth
                // sends whatever the field holds.
                et_phone.setText(authPersonBeanList.get(authPersonIndex).getPhone());
                et_phone.setSelection(et_phone.length());

                if(TextUtils.isEmpty(authPersonBeanList.get(authPersonIndex).getStartTime())) {
                    tenantStartTime = 0;
                }else {
                    tenantStartTime = TimeUtils.string2Millis(authPersonBeanList.get(authPersonIndex).getStartTime());
                }

                if(TextUtils.isEmpty(authPersonBeanList.get(authPersonIndex).getEndTime())) {
                    tenantEndTime = System.currentTimeMillis();
                }else {
                    tenantEndTime = TimeUtils.string2Millis(authPersonBeanList.get(authPersonIndex).getEndTime());
                }

                tv_start_time.setText(tenantStartTime <= 0? "":TimeUtils.millis2String(tenantStartTime, "yyyy-MM-dd"));
                tv_end_time.setText(tenantEndTime <= 0? "":TimeUtils.millis2String(tenantEndTime, "yyyy-MM-dd"));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> authPersonPicker.dismiss());
                tv_sure.setOnClickListener(v12 -> {
                    authPersonPicker.returnData();
                    authPersonPicker.dismiss();
                });
            }).setContentTextSize(19)//设置选项文字大小
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))//设置分割线颜色
                    .setLineSpacingMultiplier(2.8f)// 行间距
                    .setItemVisibleCount(3)//屏幕显示行
                    .setCyclic(false, false, false)//循环模式 左/中/右
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//设置Dialog的父布局
                    .setOutSideCancelable(true)//点击外部dismiss
                    .setTextColorCenter(Color.BLACK)//设置选中文字颜色
                    .isAlphaGradient(true)//透明渐变
                    .build();

            authPersonPicker.setPicker(authPersonList);
        }
        authPersonPicker.setSelectOptions(authPersonIndex);
        authPersonPicker.show();
    }


    private TimePickerView startTimePicker = null;
    /**
     * Opens the date picker for the temporary start. The allowed range runs from now to the last
     * day of the year twenty years ahead (month 11 is December in Calendar). The range Calendars
     * are built on every call, but they reach the builder only the first time.
     */
    private void showStartTimePicker() {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        if(startTimePicker == null) {
            startTimePicker = new TimePickerBuilder(this, (date, v1) -> {
                // The picked Date becomes temporaryStartTime in milliseconds. Only its date part
                // is shown and later sent.
                long t = TimeUtils.date2Millis(date);
                temporaryStartTime = t;
                tv_start_time.setText(t <= 0? "":TimeUtils.millis2String(temporaryStartTime, "yyyy-MM-dd"));
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText("选择日期");
                        tv_cancel.setOnClickListener(v13 -> startTimePicker.dismiss());
                        tv_sure.setOnClickListener(v14 -> {
                            startTimePicker.returnData();
                            startTimePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)//设置选项文字大小
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))//设置分割线颜色
                    .setLineSpacingMultiplier(2.8f)// 行间距
                    .setItemVisibleCount(5)//屏幕显示行
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//设置Dialog的父布局
                    .setTextColorCenter(Color.BLACK)//设置选中文字颜色
                    .isAlphaGradient(true)//透明渐变
                    .setRangDate(startCalendar,endCalendar)//起始和终点日期
                    .build();
        }

        // A stored start reopens the picker on that day. With 0, no date is pushed to the picker.
        if(temporaryStartTime != 0) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(temporaryStartTime);
            startTimePicker.setDate(selectedDate);
        }
        startTimePicker.show();
    }

    private TimePickerView endTimePicker = null;
    /**
     * Mirrors showStartTimePicker for temporaryEndTime, with the same range. Nothing here checks
     * the end against the start; that comparison happens only in addTemporaryAuth.
     */
    private void showEndTimePicker() {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR) + 20, 11, 31, 23, 59, 59);
        if(endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(this, (date, v1) -> {
                long t = TimeUtils.date2Millis(date);
                temporaryEndTime = t;
                tv_end_time.setText(t <= 0? "":TimeUtils.millis2String(temporaryEndTime, "yyyy-MM-dd"));
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText("选择日期");
                        tv_cancel.setOnClickListener(v13 -> endTimePicker.dismiss());
                        tv_sure.setOnClickListener(v14 -> {
                            endTimePicker.returnData();
                            endTimePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)//设置选项文字大小
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))//设置分割线颜色
                    .setLineSpacingMultiplier(2.8f)// 行间距
                    .setItemVisibleCount(5)//屏幕显示行
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//设置Dialog的父布局
                    .setTextColorCenter(Color.BLACK)//设置选中文字颜色
                    .isAlphaGradient(true)//透明渐变
                    .setRangDate(startCalendar,endCalendar)//起始和终点日期
                    .build();
        }

        if(temporaryEndTime != 0) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(temporaryEndTime);
            endTimePicker.setDate(selectedDate);
        }

        endTimePicker.show();
    }
}
