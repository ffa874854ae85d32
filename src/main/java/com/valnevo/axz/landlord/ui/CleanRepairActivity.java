/*
 * Form screen that creates a new record or edits an existing one. The record holds a type of 1 or
 * 2, a send-password flag, a staff name and phone, a start and end time, and a note. initView
 * depends on isCleanRepair and houseInfoDetailId being set from the intent and on the bound views.
 * It fills in default times, asks the server whether the SMS section shows, and in edit mode loads
 * the stored record into the form and cleanRepairInfoBean. The radio buttons and the two pickers
 * update authType, startTime and endTime. The complete button then calls updateCleaningRepair or
 * cleaningRepair. Each validates the input, posts a RefreshHouseListsEvent on success and
 * finishes.
 */
package com.valnevo.axz.landlord.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.CleaningRepairArg;
import com.valnevo.axz.landlord.bean.arg.UpdateCleaningRepairArg;
import com.valnevo.axz.landlord.bean.vo.CleanRepairInfoBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MenuApiBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CleanRepairActivity extends BaseActivity {

    /**
     * Only the values 1, 2 and 3 post a RefreshHouseListsEvent after a successful submit. Any
     * other value posts nothing, but the screen still closes.
     */
    @Autowired(name = "LeasingMode")
    int leasingMode;
    /**
     * When true, the screen is in edit mode: initView loads the stored record, and the complete
     * button calls updateCleaningRepair instead of cleaningRepair.
     */
    @Autowired(name = "IsCleanRepair")
    boolean isCleanRepair;
    /**
     * Sent as the id param of both load requests and as the house id of a new record.
     */
    @Autowired(name = "HouseInfoDetailId")
    String houseInfoDetailId;

    @BindView(R.id.rg_auth_type)
    RadioGroup rg_auth_type;
    @BindView(R.id.et_staff)
    EditText et_staff;

    @BindView(R.id.cl_sms)
    ConstraintLayout cl_sms;
    @BindView(R.id.switch_status)
    SwitchView switch_status;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.et_note)
    EditText et_note;

    /**
     * Holds 1 or 2 and is sent as the type. It starts at 1 and changes only when rb_clean or
     * rb_repair becomes checked, so clearing the radio group leaves it as it was.
     */
    private int authType = 1;
    /**
     * startTime and endTime are epoch millis. The pickers keep startTime below endTime, and a
     * value of 0 means the picker opens without a preselected date.
     */
    private long startTime = 0L;
    private long endTime = 0L;
    /**
     * Captured once in initView and used as the earliest date both pickers allow, so the lower
     * bound stays at the moment the screen opened.
     */
    private Calendar curCalendar;
    /**
     * Each picker is built on first use and then reused. The layout lambdas reach the picker
     * through these fields to call dismiss and returnData.
     */
    private TimePickerView startTimePicker = null;
    private TimePickerView endTimePicker = null;
    /**
     * Filled only by a successful edit-mode load. updateCleaningRepair refuses to submit while it
     * is null, because the update needs its id.
     */
    private CleanRepairInfoBean cleanRepairInfoBean;

    @Override
    protected int getResId() {
        return R.layout.common_activity_clean_repair;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        curCalendar = Calendar.getInstance();

        // Only the hour and minute are changed, so seconds and millis carry over from now. Opened
        // at 09:37, the defaults are 12:00 and 14:00 today. Opened at 15:00, the end of 14:00 is
        // already past, so a submit is rejected until the end time is changed.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(curCalendar.getTimeInMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        startTime = calendar.getTimeInMillis();
        tv_start_time.setText(TimeUtils.millis2String(startTime, "yyyy-MM-dd HH:mm"));
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        endTime = calendar.getTimeInMillis();
        tv_end_time.setText(TimeUtils.millis2String(endTime, "yyyy-MM-dd HH:mm"));

        // Both requests run independently. When the edit-mode load returns, it overwrites the
        // default times set above.
        getHouseOperationAuth();
        if (isCleanRepair) {
            getCleaningRepair();
        }
    }

    @OnCheckedChanged(value = {R.id.rb_clean, R.id.rb_repair})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button that becomes checked changes authType. The uncheck callback from the
        // other button is ignored.
        switch (buttonView.getId()) {
            case R.id.rb_clean:
                if (isChecked) {
                    authType = 1;
                }
                break;
            case R.id.rb_repair:
                if (isChecked) {
                    authType = 2;
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void getHouseOperationAuth() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", houseInfoDetailId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHouseOperationAuth(params))
                .subscribe(new ResultObserverBack<MenuApiBean>() {
                    @Override
                    protected void onSuccess(MenuApiBean apiBean) {
                        if (apiBean == null) {
                            return;
                        }
                        // A lockStatus of 1 hides the section; any other value shows it.
                        cl_sms.setVisibility((apiBean.getLockStatus() == 1) ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getCleaningRepair() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", houseInfoDetailId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getCleaningRepair(params))
                .subscribe(new ResultObserverBack<CleanRepairInfoBean>() {
                    @Override
                    protected void onSuccess(CleanRepairInfoBean infoBean) {
                        if (infoBean == null) {
                            return;
                        }
                        cleanRepairInfoBean = infoBean;
                        // Types 1 and 2 check the matching button, and through onCheckedChanged
                        // that also sets authType. Any other type clears the selection but leaves
                        // authType at its previous value.
                        if (infoBean.getType() == 1) {
                            rg_auth_type.check(R.id.rb_clean);
                        } else if (infoBean.getType() == 2) {
                            rg_auth_type.check(R.id.rb_repair);
                        } else {
                            rg_auth_type.clearCheck();
                        }
                        // The server uses 1 for on. The submit methods send 2 for off.
                        switch_status.setOpened(infoBean.getSendPassword() == 1);
                        et_staff.setText(infoBean.getName());
                        et_phone.setText(infoBean.getPhone());
                        // The times are parsed with TimeUtils' default pattern, the same pattern
                        // used when submitting. The labels drop the seconds.
                        startTime = TimeUtils.string2Millis(infoBean.getStartTime());
                        endTime = TimeUtils.string2Millis(infoBean.getEndTime());
                        tv_start_time.setText(TimeUtils.millis2String(startTime, "yyyy-MM-dd HH:mm"));
                        tv_end_time.setText(TimeUtils.millis2String(endTime, "yyyy-MM-dd HH:mm"));
                        et_note.setText(infoBean.getRemark());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void cleaningRepair() {
        // Only the end time is compared with now, so a start time in the past passes this check.
        if (endTime < System.currentTimeMillis()) {
            ToastUtils.showShort("结束时间不能早于现在");
            return;
        }

        CleaningRepairArg cleaningRepairArg = new CleaningRepairArg();
        cleaningRepairArg.setHouseInfoDetailId(houseInfoDetailId);
        cleaningRepairArg.setType(authType);
        // The switch is sent as 1 when on and as 2 when off.
        cleaningRepairArg.setSendPassword(switch_status.isOpened() ? 1 : 2);
        cleaningRepairArg.setName(et_staff.getText().toString().trim());
        cleaningRepairArg.setPhone(et_phone.getText().toString().trim());
        // Sent in TimeUtils' default pattern, which includes seconds, unlike the minute-precision
        // labels.
        cleaningRepairArg.setStartTime(TimeUtils.millis2String(startTime));
        cleaningRepairArg.setEndTime(TimeUtils.millis2String(endTime));
        cleaningRepairArg.setRemark(et_note.getText().toString().trim());

        // The dialog is closed in both onSuccess and onError.
        dialogShow("发起中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).cleaningRepair(cleaningRepairArg))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String value) {
                        dialogCancel();
                        // Tells the house lists of the matching leasing mode to refresh before the
                        // screen closes.
                        switch (leasingMode) {
                            case 1:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                            case 3:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                break;
                        }
                        ToastUtils.showShort("发起成功");
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        // Only the dialog is closed here; the screen stays open with its input, so
                        // it can be submitted again.
                        super.onError(errorMsg, code);
                        dialogCancel();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateCleaningRepair() {
        if (endTime < System.currentTimeMillis()) {
            ToastUtils.showShort("结束时间不能早于现在");
            return;
        }

        // Checked after the time check. If the load has not returned yet, or returned null,
        // nothing is sent.
        if (cleanRepairInfoBean == null) {
            ToastUtils.showShort("数据加载中，请稍后");
            return;
        }

        UpdateCleaningRepairArg cleaningRepairArg = new UpdateCleaningRepairArg();
        // The update addresses the record by its own id rather than by houseInfoDetailId.
        cleaningRepairArg.setId(cleanRepairInfoBean.getId());
        cleaningRepairArg.setType(authType);
        cleaningRepairArg.setSendPassword(switch_status.isOpened() ? 1 : 2);
        cleaningRepairArg.setName(et_staff.getText().toString().trim());
        cleaningRepairArg.setPhone(et_phone.getText().toString().trim());
        cleaningRepairArg.setStartTime(TimeUtils.millis2String(startTime));
        cleaningRepairArg.setEndTime(TimeUtils.millis2String(endTime));
        cleaningRepairArg.setRemark(et_note.getText().toString().trim());

        dialogShow("发起中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateCleaningRepair(cleaningRepairArg))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String value) {
                        dialogCancel();
                        switch (leasingMode) {
                            case 1:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                            case 3:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                break;
                        }
                        ToastUtils.showShort("发起成功");
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        dialogCancel();
                    }
                });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(value = {R.id.tv_complete, R.id.cl_start_time, R.id.cl_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_start_time:
                showStartTimePicker();
                break;
            case R.id.cl_end_time:
                showEndTimePicker();
                break;
            case R.id.tv_complete:
                // The mode taken from the IsCleanRepair extra decides between updating and
                // creating.
                if (isCleanRepair) {
                    updateCleaningRepair();
                } else {
                    cleaningRepair();
                }
                break;
        }
    }

    private void showStartTimePicker() {
        // The lower bound is the moment the screen opened, kept in curCalendar.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(curCalendar.getTimeInMillis());
        //结束时间
        Calendar selectedDate = Calendar.getInstance();
        // The upper bound is one year from now, recomputed on each call. Because the picker is
        // built only once, only the first call's range reaches it.
        selectedDate.add(Calendar.YEAR, 1);

        if (startTimePicker == null) {
            // A chosen start at or after endTime is rejected with a toast, and startTime keeps its
            // old value. For example, with endTime at 14:00, picking 14:00 is refused and 13:55 is
            // accepted.
            startTimePicker = new TimePickerBuilder(this, (date, v) -> {
                if (TimeUtils.date2Millis(date) >= endTime) {
                    ToastUtils.showShort("结束时间必须大于开始时间");
                } else {
                    startTime = TimeUtils.date2Millis(date);
                    tv_start_time.setText(TimeUtils.millis2String(startTime, "yyyy-MM-dd HH:mm"));
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvSubmit = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("选择日期");
                tvCancel.setOnClickListener(v12 -> startTimePicker.dismiss());
                tvSubmit.setOnClickListener(v1 -> {
                    startTimePicker.returnData();
                    startTimePicker.dismiss();
                });
            })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(c, selectedDate)
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .build();
        }
        // Preselects the accepted value each time the picker opens, so reopening shows the current
        // startTime rather than where the wheels were last scrolled.
        if (startTime != 0L) {
            Calendar selectedTimeDate = Calendar.getInstance();
            selectedTimeDate.setTimeInMillis(startTime);
            startTimePicker.setDate(selectedTimeDate);
        }
        startTimePicker.show();
    }

    private void showEndTimePicker() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(curCalendar.getTimeInMillis());
        //结束时间
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.add(Calendar.YEAR, 1);

        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(this, (date, v) -> {
                long selectTime = TimeUtils.date2Millis(date);
                // An end equal to or before startTime is rejected. Otherwise endTime and its label
                // are both updated.
                if (selectTime <= startTime) {
                    ToastUtils.showShort("结束时间必须大于开始时间");
                } else {
                    endTime = selectTime;
                    tv_end_time.setText(TimeUtils.millis2String(selectTime, "yyyy-MM-dd HH:mm"));
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvSubmit = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("选择日期");
                tvCancel.setOnClickListener(v12 -> endTimePicker.dismiss());
                tvSubmit.setOnClickListener(v1 -> {
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                });
            })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(c, selectedDate)
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .build();
        }
        if (endTime != 0L) {
            Calendar selectedTimeDate = Calendar.getInstance();
            selectedTimeDate.setTimeInMillis(endTime);
            endTimePicker.setDate(selectedTimeDate);
        }
        endTimePicker.show();
    }
}
