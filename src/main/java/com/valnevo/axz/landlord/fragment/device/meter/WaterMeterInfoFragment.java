/*
 * Shows the water meter bound to one room of a house and drives its bind, rebind, recharge, refund
 * and record screens. The room type, meter detail and meter request data come from the fragment
 * arguments; initData registers for EventBus events and renders detailBean through initWidget,
 * which switches between a no-meter panel and an info panel. Bind, unbind, rebind and refresh
 * events for meter type 1 either toggle panels, reload detailBean through getMeterInfoFromHouse,
 * or open a confirm dialog that leads to exchangeBindMeter. The EventBus registration made in
 * initData is released in onDestroyView, so the two must stay paired.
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
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.dto.MeterDto;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.device.MeterInfoFromHouseBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaterMeterInfoFragment extends BaseFragment {

    /**
     * Matched against each loaded entry's house type and against event room types; the value 1
     * selects the shared-room hint text.
     */
    @Autowired(name = "RoomType")
    int roomType;
    /**
     * A null value means no meter is shown: initWidget then displays only the no-meter panel. It
     * is replaced whenever getMeterInfoFromHouse finds a matching entry.
     */
    @Autowired(name = "MeterInfoFromHouseBean")
    MeterInfoFromHouseBean detailBean;
    /**
     * Supplies the house detail id and meter type for every request and dialog here, so it must be
     * non-null before those run.
     */
    @Autowired(name = "MeterDto")
    MeterDto meterDto;

    @BindView(R.id.tv_tips_no_device)
    TextView tv_tips_no_device;
    @BindView(R.id.tv_install_type)
    TextView tv_install_type;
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
    @BindView(R.id.tv_device_status)
    TextView tv_device_status;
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
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    /**
     * Groups switch the visibility of several views at once; these two follow the install type in
     * initWidget.
     */
    @BindView(R.id.group_bind_info_private)
    Group group_bind_info_private;
    @BindView(R.id.group_meter_info_private)
    Group group_meter_info_private;
    @BindView(R.id.group_meter)
    Group group_meter;
    @BindView(R.id.cl_info)
    ConstraintLayout cl_info;
    @BindView(R.id.cl_bottom_has_contract)
    ConstraintLayout cl_bottom_has_contract;
    @BindView(R.id.cl_bottom_no_contract)
    ConstraintLayout cl_bottom_no_contract;
    @BindView(R.id.cl_no_meter)
    ConstraintLayout cl_no_meter;


    /**
     * Falls back to "- -" for a missing balance. It also returns "- -" when no meter has been
     * loaded.
     */
    public String getBalance() {
        return detailBean == null || TextUtils.isEmpty(detailBean.getBalance()) ? "- -" : detailBean.getBalance();
    }

    @Override
    protected int getResId() {
        return R.layout.meter_fragment_water_info;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus throws if the same object registers twice, so initData must run once per view,
        // matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        if (roomType == 1) {
            tv_tips_no_device.setText("合租房源的大房间绑定类型为公摊表，确保绑定的设备编号与实际安装的设备一致。");
        } else {
            tv_tips_no_device.setText("请进行设备绑定，确保绑定的设备编号与实际安装的设备一致，绑定类型为独立表。");
        }
        // Renders only the injected detailBean; no request is made until an event asks for one.
        initWidget();
    }

    @OnClick({R.id.tv_bind_meter, R.id.tv_use_record, R.id.tv_recharge_record, R.id.tv_refund_record, R.id.tv_update_setting, R.id.tv_exchange, R.id.tv_refund, R.id.tv_recharge, R.id.tv_exchange_no_contract})
    public void onClick(View v) {
        switch (v.getId()) {
            //换绑设备
            case R.id.tv_exchange:
            case R.id.tv_exchange_no_contract:
                // This is a lexicographic String comparison, not a numeric one: "- -" sorts before
                // "0.00" because '-' precedes '0', so a missing balance allows rebinding, while
                // "12.50" compares greater at its first character and shows the toast instead.
                if (getBalance().compareTo("0.00") <= 0) {
                    // Type 2 is passed to the device list, with the room type and meter request
                    // data carried along.
                    ARouter.getInstance().build("/meter/act/device/list").withInt("Type", 2)
                            .withInt("RoomType", roomType)
                            .withParcelable("MeterDto", meterDto)
                            .navigation();
                } else {
                    ToastUtils.showShort("该表还有余额，不能解除绑定");
                }
                break;
            //充值记录
            case R.id.tv_recharge_record:
                // The record, refund, recharge, setting and usage routes all key on detailBean's
                // id, so they need a loaded meter; MeterType 1 is the water value, as the dialog
                // text mapping shows.
                ARouter.getInstance().build("/device/act/recharge/records").withString("MeterId", detailBean.getId()).navigation();
                break;
            //退款记录
            case R.id.tv_refund_record:
                ARouter.getInstance().build("/device/act/refund/records").withString("MeterId", detailBean.getId()).navigation();
                break;
            //表具退款
            case R.id.tv_refund:
                // Refund and recharge are reachable only for independent meters, since initWidget
                // hides both buttons for any other install type.
                ARouter.getInstance().build("/device/act/meter/refund").withString("MeterId", detailBean.getId()).withInt("MeterType", 1).navigation();
                break;
            //充值
            case R.id.tv_recharge:
                ARouter.getInstance().build("/device/act/meter/recharge").withString("MeterId", detailBean.getId()).withInt("MeterType", 1).navigation();
                break;
            //表具设置
            case R.id.tv_update_setting:
                ARouter.getInstance().build("/device/act/meter/setting").withString("MeterId", detailBean.getId()).withInt("MeterType", 1).navigation();
                break;
            //用量记录
            case R.id.tv_use_record:
                ARouter.getInstance().build("/device/act/meter/use/record").withString("MeterId", detailBean.getId()).withInt("MeterType", 1).navigation();
                break;
            //点击绑表
            case R.id.tv_bind_meter:
                // Once a meter is bound, a BindMeterEvent for this room type reloads the panel
                // through getMeterInfoFromHouse.
                ARouter.getInstance().build("/meter/act/choose")
                        .withInt("RoomType", roomType)
                        .withParcelable("MeterDto", meterDto)
                        .navigation();
                break;
        }
    }

    private void initWidget() {
        // Both panels come from the same null check, so exactly one of them is visible.
        cl_no_meter.setVisibility(detailBean == null ? View.VISIBLE : View.GONE);
        cl_info.setVisibility(detailBean == null ? View.GONE : View.VISIBLE);
        if (detailBean != null) {
            //是否有租赁
            cl_bottom_has_contract.setVisibility(detailBean.getIsContract() == 1 ? View.VISIBLE : View.GONE);
            cl_bottom_no_contract.setVisibility(detailBean.getIsContract() == 1 ? View.GONE : View.VISIBLE);
            tv_meter_no.setText(String.format("水表号：%s", detailBean.getMeterNo()));
            tv_meter_type_key.setText("水表型号: ");
            tv_meter_type.setText(detailBean.getDeviceModel());
            // Install type 1 is treated as an independent meter; every other value falls to the
            // shared-meter branch.
            if (detailBean.getInstallType() == 1) {
                //独立表
                tv_account_balance_title.setVisibility(View.VISIBLE);
                tv_account_balance.setVisibility(View.VISIBLE);
                tv_install_type.setText("独立水表");
                tv_install_type.setTextColor(ColorUtils.getColor(R.color.mainColor));
                tv_install_type.setBackgroundResource(R.drawable.shape_corner_4_blue_f6_bg);
                tv_refund.setVisibility(View.VISIBLE);
                tv_recharge.setVisibility(View.VISIBLE);
                group_meter_info_private.setVisibility(View.VISIBLE);
                group_bind_info_private.setVisibility(View.VISIBLE);
            } else {
                //公摊表
                tv_account_balance_title.setVisibility(View.INVISIBLE);
                tv_account_balance.setVisibility(View.INVISIBLE);
                tv_install_type.setText("公摊水表");
                tv_install_type.setTextColor(ColorUtils.getColor(R.color.orange_4e));
                tv_install_type.setBackgroundResource(R.drawable.shape_corner_4_orangle_alpha_4e_bg);
                tv_refund.setVisibility(View.GONE);
                tv_recharge.setVisibility(View.GONE);
                group_meter_info_private.setVisibility(View.GONE);
                group_bind_info_private.setVisibility(View.GONE);
            }
            tv_device_status.setText(TextUtils.isEmpty(detailBean.getIsOnlineDesc()) ? "- -" : detailBean.getIsOnlineDesc());
            // An isOnline value of 1 colours the status green; any other value, including 0,
            // colours it orange.
            if (detailBean.getIsOnline() == 1) {
                tv_device_status.setTextColor(ColorUtils.getColor(R.color.green_46));
            } else {
                tv_device_status.setTextColor(ColorUtils.getColor(R.color.orange_30));
            }
            // The reading is printed with String.valueOf and has no "- -" fallback, unlike the
            // neighbouring fields.
            tv_meter_reading.setText(String.valueOf(detailBean.getReading()));
            tv_read_meter_datetime.setText(TextUtils.isEmpty(detailBean.getLastTelletTime()) ? "- -" : detailBean.getLastTelletTime());
            tv_account_balance.setText(TextUtils.isEmpty(detailBean.getBalance()) ? "- -" : detailBean.getBalance());
            // The unit suffix is added only when a price exists: "3.5" becomes "3.5元/m³", and an
            // empty price becomes "- -".
            tv_price_unit.setText(TextUtils.isEmpty(detailBean.getPrice()) ? "- -" : detailBean.getPrice() + "元/m³");
            // Charging mode 1 shows prepaid and 2 shows postpaid; any other value shows "-".
            if (detailBean.getChargingMode() == 1) {
                tv_charge_mode.setText("预付费");
            } else if (detailBean.getChargingMode() == 2) {
                tv_charge_mode.setText("后付费");
            } else {
                tv_charge_mode.setText("-");
            }
            // These lower fields fall back to a single "-", while the status, time, balance and
            // price fields above use "- -".
            tv_balance_notice.setText(TextUtils.isEmpty(detailBean.getReminderBalance()) ? "-" : detailBean.getReminderBalance() + "元");
            tv_allow_arrears.setText(TextUtils.isEmpty(detailBean.getAllowArrears()) ? "-" : detailBean.getAllowArrears() + "元");
            tv_house_status.setText(TextUtils.isEmpty(detailBean.getHouseStatusDesc()) ? "-" : detailBean.getHouseStatusDesc());
            tv_tenant.setText(TextUtils.isEmpty(detailBean.getName()) ? "-" : detailBean.getName());
            tv_leasing_mode.setText(TextUtils.isEmpty(detailBean.getLeasingModeDesc()) ? "-" : detailBean.getLeasingModeDesc());
            tv_house_type.setText(TextUtils.isEmpty(detailBean.getUnitType()) ? "-" : detailBean.getUnitType());
            tv_room_no.setText(TextUtils.isEmpty(detailBean.getHouseName()) ? "-" : detailBean.getHouseName());
            tv_address.setText(TextUtils.isEmpty(detailBean.getHouseAddress()) ? "-" : detailBean.getHouseAddress());
        }
    }

    /**
     * Requests the meters of the house for meterDto's meter type and keeps the first entry whose
     * house type equals roomType. When none matches, detailBean and the screen stay as they were.
     */
    private void getMeterInfoFromHouse() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", meterDto.getHouseDetailId());
        map.put("type", meterDto.getMeterType());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterInfoFromHouse(map))
                .subscribe(new ResultObserverBack<List<MeterInfoFromHouseBean>>() {
                    @Override
                    protected void onSuccess(List<MeterInfoFromHouseBean> data) {
                        // A null list is ignored; failures get only ResultObserverBack's default
                        // handling because onError is not overridden here.
                        if (data == null) return;
                        for (int i = 0; i < data.size(); i++) {
                            MeterInfoFromHouseBean meterInfoFromHouseBean = data.get(i);
                            if (meterInfoFromHouseBean.getHouseType() == roomType) {
                                detailBean = meterInfoFromHouseBean;
                                initWidget();
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Sends a rebind request with type fixed at 1. meterId is not sent; it is used only for the
     * ChangeMeterEvent posted on success.
     */
    private void exchangeBindMeter(String meterNo, String meterId) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseInfoDetailId", meterDto.getHouseDetailId());
        map.put("houseType", roomType);
        map.put("meterNo", meterNo);
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        map.put("type", 1);
        // The progress dialog opened here is closed on both the success path and the error path.
        dialogShow("换绑中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).exchangeBindMeter(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Other screens are told to refresh before this fragment reloads its own
                        // meter through getMeterInfoFromHouse.
                        EventBus.getDefault().post(new RefreshDeviceListEvent(meterDto.getMeterType()));
                        EventBus.getDefault().post(new ChangeMeterEvent(roomType, meterId, 1));
                        dialogCancel();
                        ToastUtils.showShort("换绑成功");
                        getMeterInfoFromHouse();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }

                });
    }

    /**
     * Asks for confirmation before rebinding; exchangeBindMeter runs only when the user presses
     * the confirm button.
     */
    private void showExchangeBindDialog(String meterNo, String meterId) {
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("更换设备");
        // Meter type 1 inserts the word for water into the message; any other type inserts the
        // word for electricity.
        dialogFragment.setContent(String.format("更换设备成功后，会将用%s配置信息和账户余额信息等都转到新设备下", meterDto.getMeterType() == 1 ? "水" : "电"));
        dialogFragment.setTvSure("确定");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                exchangeBindMeter(meterNo, meterId);
            }
        });
        // commitNowAllowingStateLoss adds the dialog at once and does not throw if the activity
        // state has already been saved; getActivity must be non-null here.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(dialogFragment, NormalDialogFragment.class.getSimpleName()).commitNowAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnbindMeterEvent unbindMeterEvent) {
        // Only water meter events (type 1) are handled by any of these subscribers.
        if (unbindMeterEvent.getMeterType() != 1) return;
        // Acts only when the unbound meter is the one on screen. Just the panels are switched;
        // detailBean keeps its old values.
        if (detailBean != null && unbindMeterEvent.getMeterId().equals(detailBean.getId())) {
            cl_no_meter.setVisibility(View.VISIBLE);
            cl_info.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindMeterEvent bindMeterEvent) {
        if (bindMeterEvent.getMeterType() != 1) {
            return;
        }
        // Reloads only when the bind event targets this fragment's room type.
        if (bindMeterEvent.getRoomType() == roomType) {
            getMeterInfoFromHouse();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExchangeBindMeterEvent exchangeBindMeterEvent) {
        if (exchangeBindMeterEvent.getMeterType() != 1) {
            return;
        }
        // The rebind dialog opens only for this room type, carrying the new meter's number and id
        // through to the request.
        if (exchangeBindMeterEvent.getRoomType() == roomType) {
            showExchangeBindDialog(exchangeBindMeterEvent.getMeterNo(), exchangeBindMeterEvent.getMeterId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMeterDetailInfoEvent refreshMeterDetailInfoEvent) {
        if (refreshMeterDetailInfoEvent.getMeterType() != 1) {
            return;
        }
        // Unlike the bind event, a refresh reloads regardless of room type.
        getMeterInfoFromHouse();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Events posted after the view is destroyed are no longer delivered here.
        EventBus.getDefault().unregister(this);
    }
}
