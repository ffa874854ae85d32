/*
 * Shows one water meter's details. getMeterInfo runs once from initView and again whenever a
 * RefreshMeterDetailInfoEvent with meter type 1 arrives, and each successful response repaints the
 * labels, colours and visibility groups. Buttons open the recharge, refund, setting and record
 * screens, always passing the same meterId. The unbind button first checks the displayed balance
 * text, then asks for confirmation, then calls removeBinding, which closes the screen on success.
 * The EventBus registration made in initView is released in onStop when the activity is finishing,
 * or otherwise in onDestroy.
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
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.device.MeterDetailBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the details of a water meter.
 */
public class WaterMeterInfoActivity extends BaseActivity {

    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.cl_info)
    ConstraintLayout cl_info;
    @BindView(R.id.tv_meter_no)
    TextView tv_meter_no;
    @BindView(R.id.tv_install_type)
    TextView tv_install_type;
    @BindView(R.id.tv_device_status)
    TextView tv_device_status;
    @BindView(R.id.tv_meter_reading)
    TextView tv_meter_reading;
    @BindView(R.id.tv_account_balance)
    TextView tv_account_balance;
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
    @BindView(R.id.group_meter)
    Group group_meter;
    @BindView(R.id.group_meter_info_private)
    Group group_meter_info_private;
    @BindView(R.id.group_bind_info_private)
    Group group_bind_info_private;
    @BindView(R.id.tv_account_balance_title)
    TextView tv_account_balance_title;
    @BindView(R.id.tv_meter_type_key)
    TextView tv_meter_type_key;
    @BindView(R.id.tv_meter_type)
    TextView tv_meter_type;

    /**
     * Holds the last non-null detail response; it is written and read only inside getMeterInfo's
     * success callback.
     */
    private MeterDetailBean meterDetail;

    /**
     * Filled from the "MeterId" intent extra; it is the "id" of the detail request, the single
     * entry of the unbind "ids" list, and the "MeterId" extra on every route.
     */
    @Autowired(name = "MeterId")
    String meterId;

    @Override
    protected int getResId() {
        return R.layout.device_activity_water_meter_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration lasts beyond onStop; see the unregisters in onStop and onDestroy.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);

        // This is the only load the activity starts by itself; every later reload comes through
        // onEventMainThread.
        getMeterInfo();
    }

    @OnClick({R.id.tv_button, R.id.tv_use_record, R.id.tv_recharge_record,
            R.id.tv_refund_record, R.id.tv_update_setting, R.id.tv_refund, R.id.tv_recharge})
    public void onClick(View view) {
        // The recharge, refund, setting and use-record routes also pass MeterType 1, the same code
        // onEventMainThread accepts; the two record-list routes pass only MeterId.
        switch (view.getId()) {
            case R.id.tv_recharge:
                ARouter.getInstance()
                        .build("/device/act/meter/recharge")
                        .withString("MeterId", meterId)
                        .withInt("MeterType", 1)
                        .navigation();
                break;
            case R.id.tv_refund:
                ARouter.getInstance()
                        .build("/device/act/meter/refund")
                        .withString("MeterId", meterId)
                        .withInt("MeterType", 1)
                        .navigation();
                break;
            case R.id.tv_update_setting:
                ARouter.getInstance()
                        .build("/device/act/meter/setting")
                        .withString("MeterId", meterId)
                        .withInt("MeterType", 1)
                        .navigation();
                break;
            case R.id.tv_use_record:
                ARouter.getInstance()
                        .build("/device/act/meter/use/record")
                        .withString("MeterId", meterId)
                        .withInt("MeterType", 1)
                        .navigation();
                break;
            case R.id.tv_recharge_record:
                ARouter.getInstance()
                        .build("/device/act/recharge/records")
                        .withString("MeterId", meterId)
                        .navigation();
                break;
            case R.id.tv_refund_record:
                ARouter.getInstance()
                        .build("/device/act/refund/records")
                        .withString("MeterId", meterId)
                        .navigation();
                break;
            case R.id.tv_button:
                // Unbinding is only allowed when no balance is left on the meter
                String str = tv_account_balance.getText().toString().replace("\u5143", "");
                if (str.compareTo("0.00")<=0){
                    showUnbindDialog(meterId);
                }else {
                    ToastUtils.showShort("\u8be5\u8868\u8fd8\u6709\u4f59\u989d\uff0c\u4e0d\u80fd\u89e3\u9664\u7ed1\u5b9a");
                }

                break;
        }
    }


    private void getMeterInfo() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", meterId);

        // Sends {"id": meterId} to the meter-info endpoint; only the success callback is
        // overridden here, so failures get ResultObserverBack's default handling.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterInfo(map)).subscribe(new ResultObserverBack<MeterDetailBean>() {
            @Override
            protected void onSuccess(MeterDetailBean meterInfoDetail) {

                // A null result leaves the screen exactly as it was, including values from an
                // earlier load.
                if (meterInfoDetail == null) {
                    return;
                }

                meterDetail = meterInfoDetail;

                // Status 1 only hides the title-bar button; none of the labels below are filled,
                // so they keep their layout defaults or the previous load's values.
                if (meterDetail.getStatus() == 1) {
                    base_bar.setTvButtonVisibility(false);
                } else {
                    base_bar.setTvButtonVisibility(true);
                    tv_meter_no.setText(String.format("\u6c34\u8868\u53f7\uff1a%s", meterDetail.getMeterNo()));

                    tv_meter_type_key.setText("\u6c34\u8868\u578b\u53f7: ");
                    tv_meter_type.setText(meterDetail.getDeviceModel());

                    // Install type 1 shows the balance and both private groups; any other value
                    // hides them. The balance uses INVISIBLE so its space is kept, while the
                    // groups use GONE so theirs collapses.
                    if (meterDetail.getInstallType() == 1) {
                        tv_account_balance_title.setVisibility(View.VISIBLE);
                        tv_account_balance.setVisibility(View.VISIBLE);

                        tv_install_type.setText("\u72ec\u7acb\u6c34\u8868");
                        tv_install_type.setTextColor(ColorUtils.getColor(R.color.mainColor));
                        tv_install_type.setBackgroundResource(R.drawable.shape_corner_4_blue_f6_bg);

                        group_meter.setVisibility(View.VISIBLE);

                        // This overrides the VISIBLE just set above, so group_meter's final state
                        // depends only on isContract: 1 shows it, any other value hides it.
                        if (meterDetail.getIsContract() == 1) {
                            group_meter.setVisibility(View.VISIBLE);
                        } else {
                            group_meter.setVisibility(View.GONE);
                        }

                        group_meter_info_private.setVisibility(View.VISIBLE);
                        group_bind_info_private.setVisibility(View.VISIBLE);
                    } else {
                        tv_account_balance_title.setVisibility(View.INVISIBLE);
                        tv_account_balance.setVisibility(View.INVISIBLE);

                        tv_install_type.setText("\u516c\u644a\u6c34\u8868");
                        tv_install_type.setTextColor(ColorUtils.getColor(R.color.orange_4e));
                        tv_install_type.setBackgroundResource(R.drawable.shape_corner_4_orangle_alpha_4e_bg);

                        group_meter.setVisibility(View.GONE);

                        group_meter_info_private.setVisibility(View.GONE);

                        group_bind_info_private.setVisibility(View.GONE);
                    }

                    tv_device_status.setText(meterDetail.getStatusDesc());
                    // Status 2 is drawn orange, 3 green and anything else grey; status 1 never
                    // reaches this code.
                    if (meterDetail.getStatus() == 2) {
                        tv_device_status.setTextColor(ColorUtils.getColor(R.color.orange_30));
                    } else if (meterDetail.getStatus() == 3) {
                        tv_device_status.setTextColor(ColorUtils.getColor(R.color.green_46));
                    } else {
                        tv_device_status.setTextColor(ColorUtils.getColor(R.color.black_999));
                    }
                    // The reading is written through String.valueOf, with no placeholder, unlike
                    // the text fields below.
                    tv_meter_reading.setText(String.valueOf(meterDetail.getReading()));
                    // Empty or null texts become "- -" for the time, balance and price, and "-"
                    // for the rest. A "- -" balance still passes the unbind check in onClick.
                    tv_read_meter_datetime.setText(TextUtils.isEmpty(meterDetail.getLastTelletTime()) ? "- -" : meterDetail.getLastTelletTime());
                    tv_account_balance.setText(TextUtils.isEmpty(meterDetail.getBalanceDesc()) ? "- -" : meterDetail.getBalanceDesc());
                    tv_price_unit.setText(!TextUtils.isEmpty(meterDetail.getPriceDesc()) ? meterDetail.getPriceDesc() : "- -");
                    tv_charge_mode.setText(TextUtils.isEmpty(meterDetail.getChargingModeDesc()) ? "-" : meterDetail.getChargingModeDesc());
                    tv_balance_notice.setText(TextUtils.isEmpty(meterDetail.getReminderBalanceDesc()) ? "-" : meterDetail.getReminderBalanceDesc());
                    tv_allow_arrears.setText(TextUtils.isEmpty(meterDetail.getAllowArrearsDesc()) ? "-" : meterDetail.getAllowArrearsDesc());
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
     * Removes the binding of the given meter.
     *
     * @param meterId id of the meter to unbind
     */
    private void removeBinding(String meterId) {

        // The endpoint takes a list of ids, so the single meterId is wrapped in a one-element list
        // under "ids".
        Map<String, Object> map = new HashMap<>();

        List<String> ids = new ArrayList<>();
        ids.add(meterId);
        map.put("ids", ids);

        // The progress dialog is shown before the request, and both callbacks close it.
        dialogShow("\u89e3\u9664\u4e2d");

        RxRetrofitHelper.create(RetrofitManager.create(API.class).removeBinding(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Posted before finish so device lists can refresh; the event carries the
                        // value 1.
                        EventBus.getDefault().post(new RefreshDeviceListEvent(1));
                        dialogCancel();
                        ToastUtils.showShort("\u89e3\u9664\u6210\u529f");
                        finish();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // Runs the base error handling first, then closes the progress dialog and
                        // shows the server's message in a failure dialog instead of closing the
                        // screen.
                        super.onError(message, code);
                        dialogCancel();
                        showUnbindFailDialog(message);
                    }
                });

    }

    private void showUnbindDialog(String meterId) {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("\u89e3\u9664\u7ed1\u5b9a");
        dialog.setContent("\u786e\u5b9a\u8981\u89e3\u9664\u7ed1\u5b9a\u4e48\uff1f");
        dialog.setTvSure("\u786e\u5b9a");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                // The confirm dialog is dismissed before the request starts, so the progress
                // dialog from removeBinding takes its place; the shown code adds no handling when
                // the user does not confirm.
                dialog.dismiss();
                removeBinding(meterId);
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showUnbindFailDialog(String message) {
        SingleCenterDialogFragment dialog = new SingleCenterDialogFragment();
        dialog.setTitle("\u65e0\u6cd5\u89e3\u9664\u7ed1\u5b9a");
        // The server's error text is used unchanged as the dialog content.
        dialog.setContent(message);
        dialog.show(getSupportFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Delivered on the main thread, so getMeterInfo and the view updates it leads to start there;
     * events with any meter type other than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMeterDetailInfoEvent event) {
        if (event.getMeterType() == 1) {
            getMeterInfo();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stopping without finishing keeps the subscription, so events posted while another screen
        // covers this one still reload the details.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The guard skips a second unregister when onStop has already unregistered a finishing
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
