/*
 * Screen for binding a water or electricity meter to a house detail. After injection fills
 * meterDto and roomType, initView sets the labels by meter type (1 is water, anything else
 * electricity) and fetches price options into two parallel lists. The meter comes from the device
 * list screen through a ChooseMeterEvent, and the price comes from a picker that moves priceIndex,
 * which indexes both lists. Complete opens a confirm dialog whose sure button runs bindMeter.
 * bindMeter validates, sends the request, and on success posts refresh, bind and change events and
 * closes the screen.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.dto.MeterDto;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MeterPriceBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.device.BindMeterEvent;
import com.valnevo.axz.landlord.event.device.ChangeMeterEvent;
import com.valnevo.axz.landlord.event.device.ChooseMeterEvent;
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

public class ChooseMeterActivity extends BaseActivity {

    /**
     * Filled from the "RoomType" extra; passed to the device list route, sent as houseType, and
     * carried in the bind and change events.
     */
    int roomType;
    /**
     * Must be set before initView; bindMeter adds the auto-close flag only when its meter type is
     * 2.
     */
    MeterDto meterDto;

    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.tv_choose_meter_title)
    TextView tv_choose_meter_title;
    @BindView(R.id.tv_choose_meter_key)
    TextView tv_choose_meter_key;
    @BindView(R.id.tv_choose_meter)
    TextView tv_choose_meter;
    @BindView(R.id.tv_meter_price_title)
    TextView tv_meter_price_title;
    @BindView(R.id.tv_cur_price)
    TextView tv_cur_price;
    @BindView(R.id.et_balance_notice)
    EditText et_balance_notice;
    @BindView(R.id.et_allow_arrears)
    EditText et_allow_arrears;
    @BindView(R.id.cl_broken_brake)
    ConstraintLayout cl_broken_brake;
    @BindView(R.id.switch_status)
    SwitchView switch_status;

    /**
     * Set only by onEventMainThread; the request sends the meter number from tv_choose_meter, and
     * this id goes only into the posted events.
     */
    private String chooseMeterId;//选择的表具ID
    /**
     * One index into both priceList and priceBeanList; starting at 0 makes the first fetched price
     * the default.
     */
    private int priceIndex = 0;
    /**
     * Kept in step with priceBeanList: both are appended in the same loop order, so entry i here
     * is the description of entry i there.
     */
    private List<String> priceList = new ArrayList<>();
    private List<MeterPriceBean> priceBeanList=new ArrayList<>();
    /**
     * Built on the first showPricePicker call and reused afterwards.
     */
    private OptionsPickerView<String> pricePicker = null;

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        //注册
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);


        base_bar.setTitle(meterDto.getMeterType() == 1 ? "选择水表" : "选择电表");
        tv_choose_meter_title.setText(meterDto.getMeterType() == 1 ? "选择水表" : "选择电表");
        tv_choose_meter_key.setText(meterDto.getMeterType() == 1 ? "选择水表" : "选择电表");
        tv_meter_price_title.setText(meterDto.getMeterType() == 1 ? "水表价格" : "电表价格");
        // The brake row holds switch_status, which bindMeter reads only for electricity meters, so
        // it is hidden for water.
        cl_broken_brake.setVisibility(meterDto.getMeterType() == 1 ? View.GONE : View.VISIBLE);
        // Both thresholds start at 10, inside the ranges bindMeter accepts (0–100 and 0–9999).
        et_balance_notice.setText("10");
        et_allow_arrears.setText("10");
        // The fetch is asynchronous; tv_cur_price stays blank until it returns.
        getMeterPrices();
    }

    @OnClick({R.id.cl_choose, R.id.cl_cur_price, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_choose:
                // Opens the meter list with Type 1, the current meter number (empty until one is
                // picked) and meterDto; the choice returns through ChooseMeterEvent.
                ARouter.getInstance()
                        .build("/meter/act/device/list")
                        .withInt("Type", 1)
                        .withInt("RoomType", roomType)
                        .withString("MeterNo", tv_choose_meter.getText().toString())
                        .withParcelable("MeterDto", meterDto)
                        .navigation();

                break;
            case R.id.cl_cur_price:
                showPricePicker();
                break;
            case R.id.tv_complete:
                showBindDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the price options for this meter type only.
     */
    private void getMeterPrices() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", meterDto.getMeterType());

        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getMeterPrices(map))
                .subscribe(new ResultObserverBack<List<MeterPriceBean>>() {
                    @Override
                    protected void onSuccess(List<MeterPriceBean> meterPriceBeans) {
                        // A null result leaves both lists empty, so the price stays blank and
                        // bindMeter stops at its price check.
                        if (meterPriceBeans == null) {
                            return;
                        }
                        // The lists are appended, never cleared; initView is the only caller.
                        priceBeanList.addAll(meterPriceBeans);
                        for (int i = 0; i < meterPriceBeans.size(); i++) {
                            priceList.add(meterPriceBeans.get(i).getPriceDesc());
                        }
                        if (priceList.size()>0){
                            tv_cur_price.setText(priceList.get(priceIndex));
                        }
                    }
                });
    }


    ///////////绑定表具
    private void bindMeter() {
        // Checks run in order (meter, price, balance, arrears) and each failure shows a toast and
        // returns before any request is sent.
        if (TextUtils.isEmpty(tv_choose_meter.getText().toString())) {
            ToastUtils.showShort("请选择表具");
            return;
        }
        // The price text is only ever set from priceList, so non-empty text means priceBeanList
        // has an entry at priceIndex.
        if (TextUtils.isEmpty(tv_cur_price.getText().toString())) {
            ToastUtils.showShort("请选择单价");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Both "id" and "houseInfoDetailId" carry the same house detail id.
        map.put("id", meterDto.getHouseDetailId());
        map.put("meterPriceId", priceBeanList.get(priceIndex).getId());//水电价格ID
        map.put("meterNo", tv_choose_meter.getText().toString());//表具编号
        map.put("type", meterDto.getMeterType());//表具类型：1-水表；2-电表
        map.put("houseInfoDetailId",meterDto.getHouseDetailId());
        map.put("houseType",roomType);
        // A blank field leaves the key out of the request instead of sending 0.
        if (!TextUtils.isEmpty(et_balance_notice.getText().toString().trim())) {
            Double reminderBalance;
            try {
                // Text that is not a number, such as "abc", throws and is caught below; "5.5"
                // parses to 5.5.
                reminderBalance = Double.parseDouble(et_balance_notice.getText().toString().trim());
                if (reminderBalance == null){
                    ToastUtils.showShort("请正确输入金额");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("请正确输入金额");
                return;
            }
            // Both bounds are inclusive: 0 and 100 pass, -1 and 150 are refused.
            if (reminderBalance < 0) {
                ToastUtils.showShort("余额提醒不能小于0");
                return;
            }
            if (reminderBalance > 100) {
                ToastUtils.showShort("余额提醒不能超过100");
                return;
            }
            map.put("reminderBalance", reminderBalance);//余额提醒
        }
        if (!TextUtils.isEmpty(et_allow_arrears.getText().toString().trim())) {
            Double allowArrears;
            try {
                // Same parse-and-range pattern as the balance reminder, with 0–9999 inclusive:
                // 9999 passes and 10000 is refused.
                allowArrears = Double.parseDouble(et_allow_arrears.getText().toString().trim());
                if (allowArrears == null){
                    ToastUtils.showShort("请正确输入允许欠费金额");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("请正确输入允许欠费金额");
                return;
            }
            if (allowArrears < 0) {
                ToastUtils.showShort("允许欠费金额不能小于0");
                return;
            }
            if (allowArrears > 9999) {
                ToastUtils.showShort("允许欠费金额不能超过9999");
                return;
            }
            map.put("allowArrears", allowArrears);//允许欠费金额
        }
        if (meterDto.getMeterType() == 2) {
            // The switch maps to 1 when on and 2 when off.
            map.put("autoCloses", switch_status.isOpened() ? 1 : 2);//自动闸口开关： 1-开；2-关
        }
        // The loading dialog is closed on both the success and error paths.
        dialogShow("绑定中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .bindMeter(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // Events go out before finish so listening screens update while this one
                        // closes.
                        EventBus.getDefault().post(new RefreshDeviceListEvent(meterDto.getMeterType()));//刷新表具列表
                        EventBus.getDefault().post(new BindMeterEvent(roomType, chooseMeterId, meterDto.getMeterType()));//绑定表具成功
                        EventBus.getDefault().post(new ChangeMeterEvent(roomType, chooseMeterId, meterDto.getMeterType()));//更换表具成功
                        dialogCancel();
                        ToastUtils.showShort("绑定成功");
                        // finish makes onStop see isFinishing and unregister from EventBus.
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        // On failure the screen stays open with the user's inputs, so the bind can
                        // be retried.
                        dialogCancel();
                    }
                });
    }

    private void showPricePicker() {
        if (pricePicker == null) {
            pricePicker = new OptionsPickerBuilder(ChooseMeterActivity.this, (options1, options2, options3, v) -> {
                // Only the first wheel column is used; options1 is the row index in priceList.
                priceIndex = options1;
                tv_cur_price.setText(priceList.get(options1));
            })
                    .setLayoutRes(R.layout.custom_options_picker_view,
                            v1 -> {
                                TextView tv_cancel = (TextView) v1.findViewById(R.id.tv_cancel);
                                TextView tv_sure = (TextView) v1.findViewById(R.id.tv_sure);
                                TextView tv_title = (TextView) v1.findViewById(R.id.tv_title);
                                tv_title.setText("请选择");
                                // The custom layout replaces the picker's own buttons, so cancel
                                // and sure must be wired here.
                                tv_cancel.setOnClickListener(e -> pricePicker.dismiss());
                                tv_sure.setOnClickListener(e -> {
                                    // returnData fires the select listener above, which updates
                                    // priceIndex and the text, before the picker closes.
                                    pricePicker.returnData();
                                    pricePicker.dismiss();
                                });
                            })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
            pricePicker.setPicker(priceList);
        }
        // Reopens on the current selection instead of the last wheel position.
        pricePicker.setSelectOptions(priceIndex);
        pricePicker.show();
    }

    private void showBindDialog() {
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle(String.format("绑定%s表", meterDto.getMeterType() == 1 ? "水" : "电"));
        dialogFragment.setContent(String.format("确定绑定该%s表", meterDto.getMeterType() == 1 ? "水" : "电"));
        dialogFragment.setTvSure("确定");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                // Binding runs only on confirm; dismissing the dialog sends nothing.
                bindMeter();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    //选择表具回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseMeterEvent event) {
        tv_choose_meter.setText(event.getMeterNo());
        chooseMeterId = event.getMeterId();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only when finishing: while the device list is on top this screen is stopped but must
        // still receive ChooseMeterEvent.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getResId() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.meter_activity_choose;
    }

    @Override
    protected void onDestroy() {
        // Covers destroys where the onStop unregister did not run; the isRegistered check avoids a
        // second unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
