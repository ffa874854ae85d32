/*
 * Shows the electricity meter bound to one room and runs its remote read and switch actions.
 * initData registers for EventBus and renders detailBean through initWidget. Later refreshes go
 * through getMeterInfoFromHouse, which replaces detailBean and renders again. A read or switch
 * first starts a server task. A Timer then polls that task's result every 3 seconds until a
 * success or the eleventh failure, and the stored task id acts as the busy flag. Static timestamps
 * in Constant limit each action to one per 30 seconds, and onDestroyView cancels both timers and
 * unregisters from EventBus.
 */
package com.valnevo.axz.landlord.fragment.device.meter;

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
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.dto.MeterDto;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.device.MeterInfoFromHouseBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterReadingResultBean;
import com.valnevo.axz.landlord.bean.vo.device.SwitchEleMeterBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.device.BindMeterEvent;
import com.valnevo.axz.landlord.event.device.ChangeMeterEvent;
import com.valnevo.axz.landlord.event.device.ExchangeBindMeterEvent;
import com.valnevo.axz.landlord.event.device.RefreshMeterDetailInfoEvent;
import com.valnevo.axz.landlord.event.device.UnbindMeterEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EleMeterInfoFragment extends BaseFragment {
    //房间类型
    @Autowired
    int roomType;
    /**
     * Details of the bound meter. Null means nothing is bound, and initWidget then shows only the
     * empty panel. Each refresh that finds a bean for roomType replaces it.
     */
    @Autowired
    MeterInfoFromHouseBean detailBean;
    /**
     * Supplies the house detail id and meter type used by the binding query, the exchange request
     * and the routes that bind or list devices.
     */
    @Autowired
    MeterDto meterDto;

    @BindView(R.id.cl_no_meter)
    ConstraintLayout cl_no_meter;
    @BindView(R.id.cl_bottom_no_contract)
    ConstraintLayout cl_bottom_no_contract;
    @BindView(R.id.cl_bottom_has_contract)
    ConstraintLayout cl_bottom_has_contract;
    @BindView(R.id.cl_info)
    ConstraintLayout cl_info;
    @BindView(R.id.group_meter_info_private)
    Group group_meter_info_private;
    @BindView(R.id.group_bind_info_private)
    Group group_bind_info_private;
    @BindView(R.id.group_meter)
    Group group_meter;

    @BindView(R.id.tv_meter_no)
    TextView tv_meter_no;
    @BindView(R.id.tv_meter_type)
    TextView tv_meter_type;
    @BindView(R.id.tv_meter_type_key)
    TextView tv_meter_type_key;
    @BindView(R.id.tv_install_type)
    TextView tv_install_type;
    @BindView(R.id.tv_account_balance_title)
    TextView tv_account_balance_title;
    @BindView(R.id.tv_account_balance)
    TextView tv_account_balance;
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
    @BindView(R.id.tv_over_brake)
    TextView tv_over_brake;
    @BindView(R.id.tv_allow_arrears)
    TextView tv_allow_arrears;
    //房间状态
    @BindView(R.id.tv_house_status)
    TextView tv_house_status;
    //户名
    @BindView(R.id.tv_tenant)
    TextView tv_tenant;
    //租赁方式
    @BindView(R.id.tv_leasing_mode)
    TextView tv_leasing_mode;
    //出租方式
    @BindView(R.id.tv_house_type)
    TextView tv_house_type;
    //房号
    @BindView(R.id.tv_room_no)
    TextView tv_room_no;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;

    @BindView(R.id.tv_broken_brake_yes)
    TextView tv_broken_brake_yes;
    @BindView(R.id.tv_broken_brake_no)
    TextView tv_broken_brake_no;

    @BindView(R.id.tv_tips_no_device)
    TextView tv_tips_no_device;

    /**
     * Id of the read task being polled. A non-empty value means a read is in flight, and further
     * read taps only show a wait toast.
     */
    private String readMeterTaskId;
    /**
     * Runs the read-result polls. Result callbacks compare their captured timer with this field to
     * drop stale responses.
     */
    private Timer readTimer;
    /**
     * Failed read polls since the task started. The read is abandoned once this exceeds 10.
     */
    private int readMeterCounter = 0;
    /**
     * Switch-task counterparts of the three read fields above, used in the same way by the switch
     * flow.
     */
    private String brakeTaskId;
    private Timer brakeTimer;
    private int brakeCounter = 0;

    /**
     * Falls back to the "- -" placeholder when the balance is empty. The unbind check in onClick
     * compares this text.
     */
    public String getBalance() {
        return TextUtils.isEmpty(detailBean.getBalance()) ? "- -" : detailBean.getBalance();
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroyView. The @Subscribe handlers below receive
        // nothing until this runs.
        EventBus.getDefault().register(this);
        // A roomType of 1 gets the shared-meter binding tip, and any other value gets the
        // independent-meter tip.
        if (roomType == 1) {
            tv_tips_no_device.setText("合租房源的大房间绑定类型为公摊表，确保绑定的设备编号与实际安装的设备一致。");
        } else {
            tv_tips_no_device.setText("请进行设备绑定，确保绑定的设备编号与实际安装的设备一致，绑定类型为独立表。");
        }
        // Called after registration, so the first render uses the injected detailBean.
        initWidget();
    }

    @Override
    protected int getResId() {
        return R.layout.meter_fragment_ele_info;
    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick({R.id.tv_recharge_record, R.id.tv_refund_record, R.id.tv_broken_brake_yes, R.id.tv_broken_brake_no,
            R.id.tv_use_record, R.id.tv_recharge,
            R.id.tv_refund, R.id.tv_read_meter, R.id.tv_exchange_no_contract, R.id.tv_exchange, R.id.tv_bind_meter,
            R.id.tv_update_setting})
    public void onClick(View view) {
        // The record, setting, recharge and refund routes pass MeterType 2, the same value every
        // event handler below accepts. They all read detailBean.getId().
        switch (view.getId()) {
            case R.id.tv_bind_meter:
                //绑定电表
                ARouter.getInstance()
                        .build("/meter/act/choose")
                        .withInt("RoomType", roomType)
                        .withParcelable("MeterDto", meterDto)
                        .navigation();
                break;
            case R.id.tv_recharge_record:
                //充值记录
                ARouter.getInstance()
                        .build("/device/act/recharge/records")
                        .withString("MeterId", detailBean.getId())
                        .navigation();
                break;
            case R.id.tv_refund_record:
                //退款记录
                ARouter.getInstance()
                        .build("/device/act/refund/records")
                        .withString("MeterId", detailBean.getId())
                        .navigation();
                break;
            case R.id.tv_use_record:
                //用电记录
                ARouter.getInstance()
                        .build("/device/act/meter/use/record")
                        .withString("MeterId", detailBean.getId())
                        .withInt("MeterType", 2)
                        .navigation();
                break;
            case R.id.tv_update_setting:
                //更新设置
                ARouter.getInstance()
                        .build("/device/act/meter/setting")
                        .withString("MeterId", detailBean.getId())
                        .withInt("MeterType", 2)
                        .navigation();
                break;
            case R.id.tv_recharge:
                //充值
                ARouter.getInstance()
                        .build("/device/act/meter/recharge")
                        .withString("MeterId", detailBean.getId())
                        .withInt("MeterType", 2)
                        .navigation();
                break;
            case R.id.tv_refund:
                //退款
                ARouter.getInstance()
                        .build("/device/act/meter/refund")
                        .withString("MeterId", detailBean.getId())
                        .withInt("MeterType", 2)
                        .navigation();
                break;
            case R.id.tv_read_meter:
                // A pending task id means polling is still running. The wait counts from the time
                // the last read was accepted, with a floor of 1 second. For example, 12,500 ms
                // after acceptance it shows (30000 - 12500) / 1000 = 17 seconds.
                if (!TextUtils.isEmpty(readMeterTaskId)) {
                    ToastUtils.showShort("操作频繁，请" +
                            Math.max(1L, (Constant.ReadEleMeterTime + 30000L
                                    - System.currentTimeMillis()) / 1000) + "秒后再试");
                    return;
                }
                // ReadEleMeterTime is static, so this 30-second window applies across instances.
                // For example, 10,000 ms after the last accepted read the toast shows 20 seconds.
                if (System.currentTimeMillis() - Constant.ReadEleMeterTime >= 30000L) {
                    meterReading();
                } else {
                    ToastUtils.showShort("操作频繁，请" +
                            (30000L - (System.currentTimeMillis() - Constant.ReadEleMeterTime)) / 1000 + "秒后再试");
                }
                break;
            case R.id.tv_exchange_no_contract:
            case R.id.tv_exchange:
                //解除绑定
                if (getBalance().compareTo("0.00") > 0) {
                    ToastUtils.showShort("该表还有余额，不能解除绑定");
                } else {
                    ARouter.getInstance()
                            .build("/meter/act/device/list")
                            .withInt("Type", 2)
                            .withInt("RoomType", roomType)
                            .withParcelable("MeterDto", meterDto)
                            .navigation();
                }
                break;
            case R.id.tv_broken_brake_no:
            case R.id.tv_broken_brake_yes:
                // A pending switch task ignores further taps without a message. After that, the
                // 30-second BrakeTime window is enforced the same way as the read limit.
                if (!TextUtils.isEmpty(brakeTaskId)) {
                    return;
                }
                if (System.currentTimeMillis() - Constant.BrakeTime < 30000L) {
                    ToastUtils.showShort("操作频繁，请" +
                            (30000L - (System.currentTimeMillis() - Constant.BrakeTime)) / 1000 + "秒后再试");
                    return;
                }
                //断合闸
                if ("00120001".equals(detailBean.getJdqzt())) {
                    //断闸操作
                    showEleBrakeDialog(6, detailBean.getId());
                } else {
                    //合闸操作
                    showEleBrakeDialog(5, detailBean.getId());
                }
                break;


        }
    }


    private void initWidget() {
        // Both panels are set before the null return, so an unbound meter shows only the empty
        // panel.
        cl_no_meter.setVisibility(detailBean == null ? View.VISIBLE : View.GONE);
        cl_info.setVisibility(detailBean == null ? View.GONE : View.VISIBLE);
        if (detailBean == null) {
            return;
        }
        // An isContract of 1 shows the contracted bottom bar, and any other value shows the
        // uncontracted one.
        if (detailBean.getIsContract() == 1) {
            cl_bottom_has_contract.setVisibility(View.VISIBLE);
            cl_bottom_no_contract.setVisibility(View.GONE);
        } else {
            cl_bottom_has_contract.setVisibility(View.GONE);
            cl_bottom_no_contract.setVisibility(View.VISIBLE);
        }
        //设备编号
        tv_meter_no.setText(String.format("电表号：%s", detailBean.getMeterNo()));
        tv_meter_type_key.setText("电表型号: ");
        tv_meter_type.setText(detailBean.getDeviceModel());
        // An installType of 1 shows the balance, the refund and recharge buttons, and both private
        // groups, and any other value hides them. The balance title and value become INVISIBLE
        // rather than GONE, so they keep their layout space.
        if (detailBean.getInstallType() == 1) {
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
        //设备状态
        tv_device_status.setText(TextUtils.isEmpty(detailBean.getIsOnlineDesc()) ? "- -" : detailBean.getIsOnlineDesc());
        // Only an isOnline of 1 colours the status green, and every other value uses orange.
        if (detailBean.getIsOnline() == 1) {
            tv_device_status.setTextColor(ColorUtils.getColor(R.color.green_46));
        } else {
            tv_device_status.setTextColor(ColorUtils.getColor(R.color.orange_30));
        }
        //继电器状态
        tv_relay_status.setText(detailBean.getJdqztDesc());
        // This is the same code check as in onClick. Both buttons get one label, so the text
        // always names the action the confirm dialog will offer.
        if ("00120001".equals(detailBean.getJdqzt())) {
            tv_broken_brake_yes.setText("断闸");
            tv_broken_brake_no.setText("断闸");
            tv_relay_status.setTextColor(ColorUtils.getColor(R.color.green_46));
        } else {
            tv_broken_brake_yes.setText("合闸");
            tv_broken_brake_no.setText("合闸");
            tv_relay_status.setTextColor(ColorUtils.getColor(R.color.orange_30));
        }

        //读表度数
        tv_meter_reading.setText(String.valueOf(detailBean.getReading()));
        //数据更新时间
        tv_read_meter_datetime.setText(TextUtils.isEmpty(detailBean.getLastTelletTime()) ? "- -"
                : detailBean.getLastTelletTime());
        //账户余额
        tv_account_balance.setText(TextUtils.isEmpty(detailBean.getBalance()) ? "- -"
                : detailBean.getBalance());
        //价格单元
        tv_price_unit.setText(!TextUtils.isEmpty(detailBean.getPrice()) ? detailBean.getPrice() + "元/kWh" : "- -");
        //计费方式 1:预付费 2:后付费
        if (detailBean.getChargingMode() == 1) {
            // Any mode other than 1 or 2, such as 0, shows a single dash.
            tv_charge_mode.setText("预付费");
        } else if (detailBean.getChargingMode() == 2) {
            tv_charge_mode.setText("后付费");
        } else {
            tv_charge_mode.setText("-");

        }
        //余额提醒
        tv_balance_notice.setText(TextUtils.isEmpty(detailBean.getReminderBalance()) ? "-" : detailBean.getReminderBalance() + "元");
        //余额不足自动断闸 1:是 2:否
        if (detailBean.getAutoCloses() == 1) {
            // Only the values 1 and 2 map to 是 and 否, and anything else shows a dash.
            tv_over_brake.setText("是");
        } else if (detailBean.getAutoCloses() == 2) {
            tv_over_brake.setText("否");
        } else {
            tv_over_brake.setText("-");
        }
        //允许透支
        tv_allow_arrears.setText(TextUtils.isEmpty(detailBean.getAllowArrears()) ? "-" : detailBean.getAllowArrears() + "元");

        //房间状态
        tv_house_status.setText(TextUtils.isEmpty(detailBean.getHouseStatusDesc()) ? "-" : detailBean.getHouseStatusDesc());
        //户名
        tv_tenant.setText(TextUtils.isEmpty(detailBean.getName()) ? "-" : detailBean.getName());
        //租赁方式
        tv_leasing_mode.setText(TextUtils.isEmpty(detailBean.getLeasingModeDesc()) ? "-" : detailBean.getLeasingModeDesc());
        //出租方式
        tv_house_type.setText(TextUtils.isEmpty(detailBean.getUnitType()) ? "-" : detailBean.getUnitType());
        //房间号
        tv_room_no.setText(TextUtils.isEmpty(detailBean.getHouseName()) ? "-" : detailBean.getHouseName());
        //地址
        tv_address.setText(!TextUtils.isEmpty(detailBean.getHouseAddress()) ? detailBean.getHouseAddress() : "-");
    }

    /**
     * 查询绑定信息
     */
    private void getMeterInfoFromHouse() {
        // Queries every binding of meterDto's house detail for its meter type, so meterDto must be
        // non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("id", meterDto.getHouseDetailId());
        params.put("type", meterDto.getMeterType());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterInfoFromHouse(params))
                .subscribe(new ResultObserverBack<List<MeterInfoFromHouseBean>>() {
                    @Override
                    protected void onSuccess(List<MeterInfoFromHouseBean> meterInfoFromHouseBeans) {
                        // A null list keeps the current detailBean. Otherwise the first bean whose
                        // house type equals roomType replaces it and triggers a render. If none
                        // matches, the old view stays as it is.
                        if (meterInfoFromHouseBeans == null) {
                            return;
                        }
                        for (int i = 0; i < meterInfoFromHouseBeans.size(); i++) {
                            MeterInfoFromHouseBean detailBean = meterInfoFromHouseBeans.get(i);
                            if (detailBean.getHouseType() == roomType) {
                                // Qualified with the class name because the loop variable shadows
                                // the field.
                                EleMeterInfoFragment.this.detailBean = detailBean;
                                initWidget();
                                break;
                            }
                        }
                    }
                });

    }

    /**
     * 抄表
     */
    private void meterReading() {
        // The progress dialog stays up while polling. It is dismissed on a null bean, a missing
        // view or a request error, and otherwise when polling ends.
        Map<String, Object> params = new HashMap<>();
        params.put("id", detailBean.getId());
        dialogShow("抄表中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).meterReading(params))
                .subscribe(new ResultObserverBack<SwitchEleMeterBean>() {
                    @Override
                    protected void onSuccess(SwitchEleMeterBean bean) {
                        // Stamped on any success, even with a null bean, so the 30-second limit
                        // starts once the server accepts the request.
                        Constant.ReadEleMeterTime = System.currentTimeMillis();
                        if (bean == null || getView() == null) {
                            dialogCancel();
                            return;
                        }
                        // Storing the task id marks the read as busy, and the failure count is
                        // reset before the first poll.
                        readMeterTaskId = bean.getTaskId();
                        readMeterCounter = 0;
                        //每隔一段时间去查询结果,然后更新
                        if (readTimer == null) {
                            readTimer = new Timer();
                        }
                        // Delay 0 and period 3000 ms mean the first poll runs at once on the
                        // Timer's own thread, then every 3 seconds until the timer is cancelled.
                        readTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getMeterReadingResult();
                            }
                        }, 0, 3000L);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // After a failed start the task id stays unset and ReadEleMeterTime is not
                        // restamped, so the throttle window does not restart.
                        dialogCancel();
                    }
                });
    }

    private void getMeterReadingResult() {
        Map<String, Object> params = new HashMap<>();
        // Uses the task id stored by meterReading.
        params.put("id", readMeterTaskId);
        // Captures the timer in use when this poll was sent. A response that arrives after the
        // read finished or the view was destroyed then fails the identity check and is ignored.
        final Timer timer = readTimer;
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterReadingResult(params))
                .subscribe(new ResultObserverBack<MeterReadingResultBean>() {
                    @Override
                    protected void onSuccess(MeterReadingResultBean bean) {
                        if (timer == null || timer != readTimer) {
                            return;
                        }
                        // The first successful response ends the read. It closes the dialog,
                        // queries the bindings again, clears the busy flag and stops the timer, so
                        // later in-flight responses are dropped.
                        dialogCancel();
                        //重新获取信息
                        getMeterInfoFromHouse();
                        readMeterTaskId = null;
                        if (readTimer != null) {
                            readTimer.cancel();
                            readTimer = null;
                        }
                        if (bean != null) {
                            showReadSuccessDialog("抄表成功：" + bean.getMeterNo(), "继电器状态："
                                    + bean.getJdqztDesc()
                                    + "\n电表度数：" + bean.getReading()
                                    + "\n数据时间：" + bean.getLastTelletTime());
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        if (timer == null || timer != readTimer) {
                            return;
                        }
                        // Each error counts one failed poll. Polls run at 0, 3, … 30 seconds, so
                        // the eleventh failure stops polling and opens the failure dialog.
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
     * Mirrors getMeterReadingResult for switch tasks, using brakeTaskId, brakeTimer and
     * brakeCounter against the same result endpoint.
     */
    private void getBrakeResultResult() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", brakeTaskId);
        final Timer timer = brakeTimer;
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterReadingResult(params))
                .subscribe(new ResultObserverBack<MeterReadingResultBean>() {
                    @Override
                    protected void onSuccess(MeterReadingResultBean bean) {
                        if (timer == null || timer != brakeTimer) {
                            return;
                        }
                        //重新获取信息
                        getMeterInfoFromHouse();
                        //发送刷新事件
                        EventBus.getDefault().post(new RefreshDeviceListEvent(2));
                        brakeTaskId = null;
                        if (brakeTimer != null) {
                            brakeTimer.cancel();
                            brakeTimer = null;
                        }
                        dialogCancel();

                        // Unlike the read flow, success is reported with a toast instead of a
                        // result dialog.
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
                            // After more than 10 failed polls the switch is abandoned with a
                            // toast.
                            ToastUtils.showLong("操作失败，请检查设备或网络");
                        }
                    }
                });
    }

    /**
     * Sends the switch-on request for the given meter id. On success, getBrakeResultResult polls
     * the returned task id every 3 seconds.
     */
    private void switchOnMeter(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        dialogShow("合闸中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).switchOnMeter(params))
                .subscribe(new ResultObserverBack<SwitchEleMeterBean>() {
                    @Override
                    protected void onSuccess(SwitchEleMeterBean bean) {
                        // Stamped as soon as the request succeeds, which starts the 30-second
                        // limit that onClick enforces.
                        Constant.BrakeTime = System.currentTimeMillis();
                        if (bean == null) {
                            dialogCancel();
                            return;
                        }
                        // Storing the task id makes onClick ignore further switch taps until
                        // polling ends.
                        brakeTaskId = bean.getTaskId();
                        brakeCounter = 0;
                        //每隔一段时间去查询结果,然后更新
                        if (brakeTimer == null) {
                            brakeTimer = new Timer();
                        }
                        brakeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getBrakeResultResult();
                            }
                        }, 0, 3000L);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // A failed request leaves brakeTaskId unset and BrakeTime unchanged.
                        dialogCancel();
                    }
                });
    }

    /**
     * Follows the same flow as switchOnMeter against the switch-out endpoint. Both share
     * brakeTaskId and brakeTimer, so the busy check in onClick covers both directions.
     */
    private void switchOutMeter(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        dialogShow("断闸中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).switchOutMeter(params))
                .subscribe(new ResultObserverBack<SwitchEleMeterBean>() {
                    @Override
                    protected void onSuccess(SwitchEleMeterBean bean) {
                        Constant.BrakeTime = System.currentTimeMillis();
                        if (bean == null) {
                            dialogCancel();
                            return;
                        }
                        brakeTaskId = bean.getTaskId();
                        brakeCounter = 0;
                        //每隔一段时间去查询结果,然后更新
                        if (brakeTimer == null) {
                            brakeTimer = new Timer();
                        }
                        brakeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getBrakeResultResult();
                            }
                        }, 0, 3000L);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * 断合闸操作
     *
     * @param type 操作类型 5:合闸 6:断闸
     * @param id   设备的id
     */
    private void showEleBrakeDialog(final int type, final String id) {
        final NormalDialogFragment dialog = new NormalDialogFragment();
        // A type other than 5 or 6 leaves the title and content unset, and onSure then sends no
        // request.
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
                // Dismissed before the request starts, so the progress dialog takes its place.
                dialog.dismiss();
                if (type == 5) {
                    switchOnMeter(id);
                } else if (type == 6) {
                    switchOutMeter(id);
                }
            }
        });
        // Uses the child fragment manager, so the dialog is tied to this fragment.
        dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 换绑设备
     */
    private void exchangeBindMeter(String meterNo, String meterId) {
        // The request body holds the house detail id, the room type, the new meter number, the
        // current store id and a fixed type of 2.
        Map<String, Object> params = new HashMap<>();
        params.put("houseInfoDetailId", meterDto.getHouseDetailId());
        params.put("houseType", roomType);
        params.put("meterNo", meterNo);
        params.put("storeInfoId", StoreManager.getInst().getStoreId());
        params.put("type", 2);

        dialogShow("换绑中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).exchangeBindMeter(params))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        //发送刷新事件
                        EventBus.getDefault().post(new RefreshDeviceListEvent(meterDto.getMeterType()));
                        //换绑事件
                        EventBus.getDefault().post(new ChangeMeterEvent(roomType, meterId, 2));
                        dialogCancel();
                        ToastUtils.showShort("换绑成功");
                        // Queries the bindings again so the new meter replaces detailBean.
                        getMeterInfoFromHouse();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * 显示换绑电/水表弹出框
     */
    private void showExchangeBindDialog(final String meterNo, final String meterId) {
        NormalDialogFragment fragment = new NormalDialogFragment();
        fragment.setTitle("更换设备");
        fragment.setContent(String.format("更换设备成功后，会将用%s配置信息和账户余额信息等都转到新设备下",
                meterDto.getMeterType() == 1 ? "水" : "电"));
        fragment.setTvSure("确定");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                // The request starts only after the user confirms.
                exchangeBindMeter(meterNo, meterId);
            }
        });
        // Added through the activity's fragment manager with commitNowAllowingStateLoss, so it is
        // attached at once, even after the activity state has been saved.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(fragment, NormalDialogFragment.class.getSimpleName())
                .commitNowAllowingStateLoss();
    }

    /**
     * 显示抄表成功弹窗
     */
    private void showReadSuccessDialog(String title, String content) {
        SingleCenterDialogFragment fragment = new SingleCenterDialogFragment();
        fragment.setTitle(title);
        fragment.setContent(content);
        fragment.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * 显示抄表失败弹窗
     */
    private void showReadFailDialog() {
        SingleCenterDialogFragment fragment = new SingleCenterDialogFragment();
        fragment.setTitle("抄表失败");
        fragment.setContent("请检查设备或网络");
        fragment.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnbindMeterEvent event) {
        // Hides the info panel only when the unbound meter id matches the one displayed.
        // detailBean itself is kept until the next refresh replaces it.
        if (event.getMeterType() != 2) {
            return;
        }
        if (detailBean == null) {
            return;
        }
        // Calls equals on the event's id, so the event must carry a non-null meter id.
        if (event.getMeterId().equals(detailBean.getId())) {
            cl_no_meter.setVisibility(View.VISIBLE);
            cl_info.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindMeterEvent event) {
        if (event.getMeterType() != 2) {
            return;
        }
        // Bind events for a different room type are ignored.
        if (event.getRoomType() != roomType) {
            return;
        }
        //重新获取信息
        getMeterInfoFromHouse();
    }

    //换绑电表触发的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExchangeBindMeterEvent event) {
        if (event.getMeterType() != 2) {
            return;
        }
        if (event.getRoomType() != roomType) {
            return;
        }
        //换绑
        showExchangeBindDialog(event.getMeterNo(), event.getMeterId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMeterDetailInfoEvent event) {
        if (event.getMeterType() != 2) {
            return;
        }
        // Refreshes for any room type as long as the meter type is 2.
        getMeterInfoFromHouse();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling and nulling both timers makes any in-flight result callback fail its identity
        // check and return without touching the view.
        if (readTimer != null) {
            readTimer.cancel();
            readTimer = null;
        }
        readMeterTaskId = null;
        if (brakeTimer != null) {
            brakeTimer.cancel();
            brakeTimer = null;
        }
        brakeTaskId = null;
        // Undoes the registration made in initData.
        EventBus.getDefault().unregister(this);
    }
}
