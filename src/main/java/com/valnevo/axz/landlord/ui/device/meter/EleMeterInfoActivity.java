/*
 * Shows one meter's details, fetched by meterId, and lets the user read the meter, switch its
 * relay on or off, unbind it, or open related screens. A read or a switch first sends a request
 * that returns a task id. The screen then polls a result endpoint every 3 seconds on a
 * java.util.Timer until a poll succeeds or more than 10 polls fail. Each job is tracked by its
 * timer field and its task id. A finished job, or an incoming refresh event, reloads the details
 * through getMeterInfo, which rewrites the fields. The 30-second cooldowns are kept in static
 * Constant timestamps, so they last beyond this screen, and stopPolling ends both polling and the
 * event subscription.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.device.MeterDetailBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterReadingResultBean;
import com.valnevo.axz.landlord.bean.vo.device.SwitchEleMeterBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.device.RefreshMeterDetailInfoEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * meterId must be set before initView runs, because getMeterInfo sends it right away. Its
 * Autowired name matches the MeterId key that the routes below also pass on.
 */
public class EleMeterInfoActivity extends BaseActivity {

    @Autowired(name = "MeterId")
    String meterId;

    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.group_meter)
    Group group_meter;
    @BindView(R.id.cl_bottom_has_contract)
    ConstraintLayout cl_bottom_has_contract;
    @BindView(R.id.cl_bottom_no_contract)
    ConstraintLayout cl_bottom_no_contract;
    @BindView(R.id.tv_meter_no)
    TextView tv_meter_no;
    @BindView(R.id.tv_meter_type_key)
    TextView tv_meter_type_key;
    @BindView(R.id.tv_meter_type)
    TextView tv_meter_type;
    @BindView(R.id.tv_account_balance_title)
    TextView tv_account_balance_title;
    @BindView(R.id.tv_account_balance)
    TextView tv_account_balance;
    @BindView(R.id.tv_install_type)
    TextView tv_install_type;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.group_meter_info_private)
    Group group_meter_info_private;
    @BindView(R.id.group_bind_info_private)
    Group group_bind_info_private;
    @BindView(R.id.tv_device_status)
    TextView tv_device_status;
    @BindView(R.id.tv_relay_status)
    TextView tv_relay_status;
    @BindView(R.id.tv_meter_reading)
    TextView tv_meter_reading;
    @BindView(R.id.tv_read_meter_datetime)
    TextView tv_read_meter_datetime;

    @BindView(R.id.tv_price_unit)
    TextView tv_price_unit;
    @BindView(R.id.tv_charge_mode)
    TextView tv_charge_mode;
    @BindView(R.id.tv_balance_notice)
    TextView tv_balance_notice;
    @BindView(R.id.tv_allow_arrears)
    TextView tv_allow_arrears;
    @BindView(R.id.tv_over_brake)
    TextView tv_over_brake;
    @BindView(R.id.tv_house_status)
    TextView tv_house_status;
    @BindView(R.id.tv_tenant)
    TextView tv_tenant;
    @BindView(R.id.tv_leasing_mode)
    TextView tv_leasing_mode;
    @BindView(R.id.tv_house_type)
    TextView tv_house_type;
    @BindView(R.id.tv_room_no)
    TextView tv_room_no;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Both buttons get the same label, 断闸 or 合闸, from the relay code, and a click on either
     * reaches the same branch of onClick.
     */
    @BindView(R.id.tv_broken_brake_yes)
    TextView tv_broken_brake_yes;
    @BindView(R.id.tv_broken_brake_no)
    TextView tv_broken_brake_no;

    /**
     * Last details received. It stays null until the first non-null reply, and the brake click
     * reads its relay code and id.
     */
    private MeterDetailBean meterDetail;
    /**
     * Task id of the read in progress. While it is non-empty a new read is refused, and it is
     * cleared when polling ends, whether by success or by giving up.
     */
    private String readMeterTaskId;
    /**
     * Timer that polls the read result. It is set to null when polling stops, so the identity
     * check in each callback drops replies to requests it had already sent.
     */
    private Timer readTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and unregistered in onStop when the activity is finishing, or in onDestroy.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        // Details load as soon as the screen is built; until the reply arrives the views keep
        // their layout defaults.
        getMeterInfo();
    }

    @Override
    protected int getResId() {
        return R.layout.device_activity_ele_meter_info;
    }

    @OnClick({R.id.tv_read_meter, R.id.tv_button, R.id.tv_recharge,
            R.id.tv_refund, R.id.tv_update_setting,
            R.id.tv_use_record, R.id.tv_recharge_record,
            R.id.tv_broken_brake_no, R.id.tv_broken_brake_yes, R.id.tv_refund_record})
    public void onClick(View view) {
        // Every route carries MeterId. The settings, recharge, refund and usage routes also pass
        // MeterType 2, the same value onEventMainThread accepts.
        switch (view.getId()) {
            case R.id.tv_update_setting:
                ARouter.getInstance().build("/device/act/meter/setting")
                        .withString("MeterId", meterId)
                        .withInt("MeterType", 2)
                        .navigation();
                break;
            case R.id.tv_recharge:
                ARouter.getInstance().build("/device/act/meter/recharge")
                        .withString("MeterId", meterId)
                        .withInt("MeterType", 2)
                        .navigation();
                break;
            case R.id.tv_refund:
                ARouter.getInstance().build("/device/act/meter/refund")
                        .withString("MeterId", meterId)
                        .withInt("MeterType", 2)
                        .navigation();
                break;
            case R.id.tv_use_record:
                ARouter.getInstance().build("/device/act/meter/use/record")
                        .withString("MeterId", meterId)
                        .withInt("MeterType", 2)
                        .navigation();
                break;
            case R.id.tv_recharge_record:
                ARouter.getInstance().build("/device/act/recharge/records")
                        .withString("MeterId", meterId)
                        .navigation();
                break;
            case R.id.tv_refund_record:
                ARouter.getInstance().build("/device/act/refund/records")
                        .withString("MeterId", meterId)
                        .navigation();
                break;
            case R.id.tv_read_meter:
                // A read is refused while a task id is pending, and after that a 30-second
                // cooldown from Constant.ReadEleMeterTime applies. Example: 12.5 s after the last
                // read started, (30000 - 12500) / 1000 truncates to 17, so the toast says 17
                // seconds.
                if (TextUtils.isEmpty(readMeterTaskId)) {
                    if (System.currentTimeMillis() - Constant.ReadEleMeterTime < 30 * 1000) {
                        ToastUtils.showShort("操作频繁，请" + (30 * 1000 - (System.currentTimeMillis() - Constant.ReadEleMeterTime)) / 1000 + "秒后再试");
                        return;
                    }
                    meterReading();
                } else {
                    ToastUtils.showShort("操作频繁，请稍后再试");
                }
                break;
            case R.id.tv_button:
                // The text minus 元 is compared with 0.00 as a string, not as a number. 0.00 gives
                // 0 and opens the unbind dialog, 12.50 sorts after it and shows the balance toast,
                // and the placeholder - - sorts before it, so it also opens the dialog.
                if (tv_account_balance.getText().toString().replace("元", "").compareTo("0.00") <= 0) {
                    showUnbindDialog(meterId);
                } else {
                    ToastUtils.showShort("该表还有余额，不能解除绑定");
                }
                break;
            case R.id.tv_broken_brake_yes:
            case R.id.tv_broken_brake_no:
                // Switching is gated the same way as a read, but uses brakeTaskId and the shared
                // Constant.BrakeTime cooldown.
                if (!TextUtils.isEmpty(brakeTaskId)) {
                    ToastUtils.showShort("操作频繁，请稍后再试");
                    return;
                }
                if (System.currentTimeMillis() - Constant.BrakeTime < 30 * 1000) {
                    ToastUtils.showShort("操作频繁，请" + (30 * 1000 - (System.currentTimeMillis() - Constant.BrakeTime)) / 1000 + "秒后再试");
                    return;
                }
                // The action is the opposite of the current state. The relay code that labels the
                // buttons 断闸 opens type 6 (switch off), and any other code opens type 5 (switch
                // on).
                if ("00120001".equals(meterDetail.getJdqzt())) {
                    showEleBrakeDialog(6, meterDetail.getId());
                } else {
                    showEleBrakeDialog(5, meterDetail.getId());
                }
                break;
        }
    }

    /**
     * Fetches the details by meterId and rewrites the screen from them. A null reply changes
     * nothing. When status is 1, only the title bar button is hidden, and every field keeps what
     * it showed before.
     */
    private void getMeterInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", meterId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterInfo(map))
                .subscribe(new ResultObserverBack<MeterDetailBean>() {

                    @Override
                    protected void onSuccess(MeterDetailBean data) {
                        if (data == null) {
                            return;
                        }
                        // The details are stored before any view work, so the brake click can use
                        // them even when status is 1.
                        meterDetail = data;
                        if (meterDetail.getStatus() == 1) {
                            base_bar.setTvButtonVisibility(false);
                        } else {
                            base_bar.setTvButtonVisibility(true);
                            if (meterDetail.getStatus() == 1) {
                                group_meter.setVisibility(View.GONE);
                            } else {
                                group_meter.setVisibility(View.VISIBLE);
                                // isContract 1 shows the has-contract bottom bar; any other value
                                // shows the no-contract one.
                                if (meterDetail.getIsContract() == 1) {
                                    cl_bottom_has_contract.setVisibility(View.VISIBLE);
                                    cl_bottom_no_contract.setVisibility(View.GONE);
                                } else {
                                    cl_bottom_has_contract.setVisibility(View.GONE);
                                    cl_bottom_no_contract.setVisibility(View.VISIBLE);
                                }
                            }

                            tv_meter_no.setText(String.format("电表号：%s", meterDetail.getMeterNo()));
                            tv_meter_type_key.setText("电表型号: ");
                            tv_meter_type.setText(meterDetail.getDeviceModel());
                            // installType 1 shows the balance, refund, recharge and the private
                            // groups. Any other value hides them: the balance with INVISIBLE, so
                            // it keeps its space, and the rest with GONE.
                            if (meterDetail.getInstallType() == 1) {
                                tv_account_balance_title.setVisibility(View.VISIBLE);
                                tv_account_balance.setVisibility(View.VISIBLE);
                                tv_install_type.setText("独立电表");
                                tv_install_type.setTextColor(ColorUtils.getColor(R.color.mainColor));
                                tv_install_type.setBackgroundResource(R.drawable.shape_corner_4_blue_f6_bg);

                                tv_refund.setVisibility(View.VISIBLE);
                                tv_recharge.setVisibility(View.VISIBLE);

                                group_meter_info_private.setVisibility(View.VISIBLE);
                                group_bind_info_private.setVisibility(View.VISIBLE);
                            } else {
                                tv_account_balance_title.setVisibility(View.INVISIBLE);
                                tv_account_balance.setVisibility(View.INVISIBLE);
                                tv_install_type.setText("公摊电表");
                                tv_install_type.setTextColor(ColorUtils.getColor(R.color.orange_4e));
                                tv_install_type.setBackgroundResource(R.drawable.shape_corner_4_orangle_alpha_4e_bg);

                                tv_refund.setVisibility(View.GONE);
                                tv_recharge.setVisibility(View.GONE);

                                group_meter_info_private.setVisibility(View.GONE);
                                group_bind_info_private.setVisibility(View.GONE);
                            }
                            tv_device_status.setText(meterDetail.getStatusDesc());
                            // Status 2 is shown in orange, 3 in green, and any other value in
                            // grey.
                            if (meterDetail.getStatus() == 2) {
                                tv_device_status.setTextColor(ColorUtils.getColor(R.color.orange_30));
                            } else if (meterDetail.getStatus() == 3) {
                                tv_device_status.setTextColor(ColorUtils.getColor(R.color.green_46));
                            } else {
                                tv_device_status.setTextColor(ColorUtils.getColor(R.color.black_999));
                            }
                            tv_relay_status.setText(meterDetail.getJdqztDesc());
                            // This is the same relay code test as in the click handler, so the
                            // button label always matches the action it triggers.
                            if ("00120001".equals(meterDetail.getJdqzt())) {
                                tv_broken_brake_yes.setText("断闸");
                                tv_broken_brake_no.setText("断闸");
                                tv_relay_status.setTextColor(ColorUtils.getColor(R.color.green_46));
                            } else {
                                tv_broken_brake_yes.setText("合闸");
                                tv_broken_brake_no.setText("合闸");
                                tv_relay_status.setTextColor(ColorUtils.getColor(R.color.orange_30));
                            }

                            // Empty fields fall back to - - or to -. The unbind check later reads
                            // the balance placeholder back from tv_account_balance.
                            tv_meter_reading.setText(String.valueOf(meterDetail.getReading()));
                            tv_read_meter_datetime.setText(TextUtils.isEmpty(meterDetail.getLastTelletTime()) ? "- -" : meterDetail.getLastTelletTime());
                            tv_account_balance.setText(TextUtils.isEmpty(meterDetail.getBalanceDesc()) ? "- -" : meterDetail.getBalanceDesc());
                            tv_price_unit.setText(!TextUtils.isEmpty(meterDetail.getPriceDesc()) ? meterDetail.getPriceDesc() : "- -");
                            tv_charge_mode.setText(TextUtils.isEmpty(meterDetail.getChargingModeDesc()) ? "-" : meterDetail.getChargingModeDesc());
                            tv_balance_notice.setText(TextUtils.isEmpty(meterDetail.getReminderBalanceDesc()) ? "-" : meterDetail.getReminderBalanceDesc());
                            tv_allow_arrears.setText(TextUtils.isEmpty(meterDetail.getAllowArrearsDesc()) ? "-" : meterDetail.getAllowArrearsDesc());
                            // autoCloses 1 and 2 map to 是 and 否; any other value, 0 included,
                            // shows -.
                            if (meterDetail.getAutoCloses() == 1) {
                                tv_over_brake.setText("是");
                            } else if (meterDetail.getAutoCloses() == 2) {
                                tv_over_brake.setText("否");
                            } else {
                                tv_over_brake.setText("-");
                            }

                            tv_house_status.setText(TextUtils.isEmpty(meterDetail.getHouseStatusDesc()) ? "-" : meterDetail.getHouseStatusDesc());
                            tv_tenant.setText(TextUtils.isEmpty(meterDetail.getName()) ? "-" : meterDetail.getName());
                            tv_leasing_mode.setText(TextUtils.isEmpty(meterDetail.getLeasingModeDesc()) ? "-" : meterDetail.getLeasingModeDesc());
                            tv_house_type.setText(TextUtils.isEmpty(meterDetail.getHouseType()) ? "-" : meterDetail.getHouseType());
                            tv_room_no.setText(TextUtils.isEmpty(meterDetail.getHouseName()) ? "-" : meterDetail.getHouseName());
                            tv_address.setText(!TextUtils.isEmpty(meterDetail.getHouseAddress()) ? meterDetail.getHouseAddress() : "-");
                        }
                    }
                });
    }

    /**
     * Counts the failed polls of the current read, and is reset to 0 whenever a new read task
     * starts.
     */
    private int readMeterCounter = 0;

    /**
     * Starts a read: it shows a progress dialog and asks the server for a task id. If the request
     * fails, the dialog closes and the cooldown clock is left unchanged.
     */
    private void meterReading() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", meterId);
        dialogShow("抄表中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).meterReading(map))
                .subscribe(new ResultObserverBack<SwitchEleMeterBean>() {

                    @Override
                    protected void onSuccess(SwitchEleMeterBean data) {
                        // The clock is set before the null check, so even an empty reply starts
                        // the 30-second cooldown, although it only closes the dialog and starts no
                        // polling.
                        Constant.ReadEleMeterTime = System.currentTimeMillis();
                        if (data == null) {
                            dialogCancel();
                            return;
                        }
                        // The task id must be stored before the timer is scheduled, because the
                        // first poll runs at once (delay 0) and sends it.
                        readMeterTaskId = data.getTaskId();
                        readMeterCounter = 0;
                        // An existing timer is reused and gets one more repeating task.
                        if (readTimer == null) {
                            readTimer = new Timer();
                        }
                        // poll the reading result every 3 seconds
                        readTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getMeterReadingResult();
                            }
                        }, 0, 3000);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Runs one poll of the read result on the Timer's thread, every 3 seconds. The timer captured
     * here is compared with readTimer in both callbacks, so a reply that arrives after polling has
     * stopped or restarted is ignored.
     */
    private void getMeterReadingResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", readMeterTaskId);
        final Timer timer = readTimer;
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterReadingResult(map))
                .subscribe(new ResultObserverBack<MeterReadingResultBean>() {

                    @Override
                    protected void onSuccess(MeterReadingResultBean data) {
                        if (timer == null || timer != readTimer) {
                            return;
                        }
                        // The first successful poll ends the job. It closes the progress dialog,
                        // clears the task id so reads are allowed again, cancels the timer,
                        // reloads the details and shows the values returned.
                        dialogCancel();
                        readMeterTaskId = null;
                        if (readTimer != null) {
                            readTimer.cancel();
                            readTimer = null;
                        }
                        getMeterInfo();
                        if (data != null) {
                            showReadSuccessDialog("抄表成功：" + data.getMeterNo(), "继电器状态：" + data.getJdqztDesc() + "\n电表度数：" + data.getReading() + "\n数据时间：" + data.getLastTelletTime());
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        if (timer == null || timer != readTimer) {
                            return;
                        }
                        // Every failed poll is counted, and the 11th failure ends the job. At a
                        // 3-second spacing from t=0, that poll comes at about 30 seconds.
                        readMeterCounter++;
                        if (readMeterCounter > 10) {
                            dialogCancel();
                            readMeterTaskId = null;
                            if (readTimer != null) {
                                readTimer.cancel();
                                readTimer = null;
                            }
                            showReadFailDialog();
                        }
                    }
                });
    }

    /**
     * Switch job state, parallel to the read fields: the timer, the pending task id and the
     * failure count. With only one set of fields, one switch job is tracked at a time.
     */
    private Timer brakeTimer;
    private String brakeTaskId;
    private int brakeCounter = 0;

    /**
     * Polls the switch result through the same result endpoint as reads, keyed by brakeTaskId. It
     * uses the same stale-reply check and the same 10-failure limit.
     */
    private void getBrakeResultResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", brakeTaskId);
        final Timer timer = brakeTimer;
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterReadingResult(map))
                .subscribe(new ResultObserverBack<MeterReadingResultBean>() {

                    @Override
                    protected void onSuccess(MeterReadingResultBean data) {
                        if (timer == null || timer != brakeTimer) {
                            return;
                        }
                        // On success the device list is told to refresh, the job is cleared, and
                        // the details reload so the relay label flips; a toast confirms the
                        // result.
                        EventBus.getDefault().post(new RefreshDeviceListEvent(2));
                        brakeTaskId = null;
                        if (brakeTimer != null) {
                            brakeTimer.cancel();
                            brakeTimer = null;
                        }
                        getMeterInfo();
                        dialogCancel();
                        ToastUtils.showLong("操作成功");
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        if (timer == null || timer != brakeTimer) {
                            return;
                        }
                        brakeCounter++;
                        if (brakeCounter > 10) {
                            dialogCancel();
                            brakeTaskId = null;
                            if (brakeTimer != null) {
                                brakeTimer.cancel();
                                brakeTimer = null;
                            }
                            ToastUtils.showLong("操作失败，请检查设备或网络");
                        }
                    }
                });
    }

    /**
     * Unbinds the meter by sending a one-element list under ids. On success the device list is
     * told to refresh and this screen closes; on failure a dialog shows the server's message.
     */
    private void removeBinding(String meterId) {
        Map<String, Object> map = new HashMap<>();
        List<String> meterIds = new ArrayList<>();
        meterIds.add(meterId);
        map.put("ids", meterIds);
        dialogShow("解除中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).removeBinding(map))
                .subscribe(new ResultObserverBack<Object>() {

                    @Override
                    protected void onSuccess(Object data) {
                        EventBus.getDefault().post(new RefreshDeviceListEvent(2));
                        dialogCancel();
                        ToastUtils.showShort("解除成功");
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                        showUnbindFailDialog(msg);
                    }
                });
    }

    /**
     * Switches the relay on and starts polling its task. As with reads, any successful reply
     * restarts the cooldown in Constant.BrakeTime, and a null reply only closes the progress
     * dialog.
     */
    private void switchOnMeter(String meterId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", meterId);
        dialogShow("合闸中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).switchOnMeter(map))
                .subscribe(new ResultObserverBack<SwitchEleMeterBean>() {

                    @Override
                    protected void onSuccess(SwitchEleMeterBean data) {
                        Constant.BrakeTime = System.currentTimeMillis();
                        if (data == null) {
                            dialogCancel();
                            return;
                        }
                        brakeTaskId = data.getTaskId();
                        brakeCounter = 0;
                        if (brakeTimer == null) {
                            brakeTimer = new Timer();
                        }
                        brakeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getBrakeResultResult();
                            }
                        }, 0, 3000);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Same as switchOnMeter but uses the switch-off endpoint and label. Both methods share
     * brakeTimer, brakeTaskId and brakeCounter.
     */
    private void switchOutMeter(String meterId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", meterId);
        dialogShow("断闸中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).switchOutMeter(map))
                .subscribe(new ResultObserverBack<SwitchEleMeterBean>() {

                    @Override
                    protected void onSuccess(SwitchEleMeterBean data) {
                        Constant.BrakeTime = System.currentTimeMillis();
                        if (data == null) {
                            dialogCancel();
                            return;
                        }
                        brakeTaskId = data.getTaskId();
                        brakeCounter = 0;
                        if (brakeTimer == null) {
                            brakeTimer = new Timer();
                        }
                        brakeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getBrakeResultResult();
                            }
                        }, 0, 3000);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Unbinds only when the user confirms; cancelling the dialog leaves the binding unchanged.
     */
    private void showUnbindDialog(String meterId) {
        final NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("解除绑定");
        dialog.setContent("确定要解除绑定么？");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                removeBinding(meterId);
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showUnbindFailDialog(String errorMessage) {
        SingleCenterDialogFragment unbindFail = new SingleCenterDialogFragment();
        unbindFail.setTitle("无法解除绑定");
        unbindFail.setContent(errorMessage);
        unbindFail.show(getSupportFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Type 5 means switch on and 6 means switch off, as chosen in the click handler. Any other
     * type builds a dialog with no title whose confirm button only dismisses it.
     */
    private void showEleBrakeDialog(int type, String meterId) {
        final NormalDialogFragment dialog = new NormalDialogFragment();
        if (type == 5) {
            dialog.setTitle("合闸");
            dialog.setContent("合闸后，该房间将通电");
        } else if (type == 6) {
            dialog.setTitle("断闸");
            dialog.setContent("断闸后，该房间将断电");
        }
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                if (type == 5) {
                    switchOnMeter(meterId);
                } else if (type == 6) {
                    switchOutMeter(meterId);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showReadSuccessDialog(String title, String content) {
        SingleCenterDialogFragment dialog = new SingleCenterDialogFragment();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.show(getSupportFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    private void showReadFailDialog() {
        SingleCenterDialogFragment dialog = new SingleCenterDialogFragment();
        dialog.setTitle("抄表失败");
        dialog.setContent("请检查设备或网络");
        dialog.show(getSupportFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Reloads the details when another screen posts a refresh with MeterType 2, the value this
     * screen sends on; events with other types are ignored. It runs on the main thread, so it can
     * update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMeterDetailInfoEvent event) {
        if (event.getMeterType() != 2) {
            return;
        }
        getMeterInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup runs only when finishing. A screen that is merely stopped keeps polling and
        // stays registered. Cancelling a timer stops further polls; a reply to a request already
        // sent is then ignored.
        if (isFinishing()) {
            stopPolling();
        }
    }

    /**
     * Cleanup always runs here, so timers and the event subscription are released even when onStop
     * skipped them. A second call does nothing, thanks to the null and registration checks.
     */
    @Override
    protected void onDestroy() {
        stopPolling();
        super.onDestroy();
    }

    /** Cancels both polls and leaves the event bus. */
    private void stopPolling() {
        // Cancelling each timer and setting it to null makes replies to requests already sent fail
        // the identity check in their callbacks. Unregistering stops the bus from delivering
        // refresh events to this destroyed activity.
        if (readTimer != null) {
            readTimer.cancel();
            readTimer = null;
        }
        if (brakeTimer != null) {
            brakeTimer.cancel();
            brakeTimer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
