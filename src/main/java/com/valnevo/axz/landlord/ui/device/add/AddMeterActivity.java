/*
 * Screen where a user enters a meter number, picks a device model and submits the meter. On start
 * it loads the user's store info and the model list at the same time; the list fills both the
 * picker labels and the model ids, kept index-aligned so that typeIndex selects the same entry in
 * each. The add button first checks device permission. If IsFromHouse is set, it posts the number
 * and the chosen model id over EventBus and closes; otherwise it calls the server's addMeter,
 * which needs the store info to have arrived. A successful add broadcasts RefreshDeviceListEvent
 * with the meter type and finishes.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.meter.AddMeterArg;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.BaseStoreBean;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.AddMeterDirectUserMeterEvent;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddMeterActivity extends BaseActivity {
    @BindView(R.id.et_device_no)
    EditText et_device_no;
    @BindView(R.id.tv_device_type)
    TextView tv_device_type;
    /**
     * Set only when the store lookup returns a non-empty store list; addMeter reads its first
     * entry and refuses to submit while this is null.
     */
    private BaseStoreBean baseStoreBean;
    /**
     * Sent as the type in the add request and carried in the refresh event posted after a
     * successful add.
     */
    @Autowired(name = "MeterType")
    int meterType;
    /**
     * When true, the add button hands the entry back through AddMeterDirectUserMeterEvent instead
     * of calling the server.
     */
    @Autowired(name = "IsFromHouse")
    boolean isFromHouse;
    /**
     * Index into both meterTypeList and meterTypeStrList; it stays 0 until the picker confirms a
     * choice, so the first model is selected by default.
     */
    private int typeIndex = 0;
    private OptionsPickerView<String> typePicker = null;
    /**
     * Parallel to meterTypeList: entry i here is the name of entry i there, because getMeterType
     * builds both in the same order.
     */
    private List<String> meterTypeStrList = new ArrayList<>();
    private List<DictChannelNameVo> meterTypeList = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.device_activity_add_meter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Both requests run concurrently and nothing orders them, so a tap before they return sees
        // empty lists or a null store bean.
        getStoreByUserInfo();
        getMeterType();
    }

    @OnClick({
            R.id.tv_add,
            R.id.cl_device_type
    })
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.cl_device_type:
                showTypePicker();
                break;
            case R.id.tv_add:
                // Without device permission a "no permission" dialog is shown and nothing is
                // submitted; isAdded skips showing that dialog instance again while it is already
                // added.
                if (!PermissionsManager.getInst().getDevice()) {
                    PermissionsDialogFragment permissionsDialog = PermissionsDialogFragment.getInstance();
                    if (!permissionsDialog.isAdded()) {
                        permissionsDialog.setContent("暂无权限");
                        permissionsDialog.setOnClickListener(new DialogCallBack() {
                            @Override
                            public void onSure() {
                            }
                        });
                        permissionsDialog.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                    }
                    return;
                }

                if (isFromHouse) {
                    // An empty model list sends an empty model id rather than indexing into an
                    // empty list.
                    if (meterTypeList.size() > 0) {
                        EventBus.getDefault().post(new AddMeterDirectUserMeterEvent(et_device_no.getText().toString().trim(), meterTypeList.get(typeIndex).getId()));
                    } else {
                        EventBus.getDefault().post(new AddMeterDirectUserMeterEvent(et_device_no.getText().toString().trim(), ""));
                    }
                    // Finishes right after posting; a plain post reaches only subscribers
                    // registered at that moment.
                    finish();
                } else {
                    addMeter(et_device_no.getText().toString().trim());
                }
                break;
        }
    }

    private void getStoreByUserInfo() {
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getStoreByUserInfo())
                .subscribe(new ResultObserverBack<BaseStoreBean>() {
                    @Override
                    protected void onSuccess(BaseStoreBean baseStoreBean) {
                        // A null bean or an empty or missing store list leaves baseStoreBean
                        // unchanged, so the next addMeter still sees null and retries the lookup.
                        if (baseStoreBean!=null &&baseStoreBean.getStoreInfoList()!=null && baseStoreBean.getStoreInfoList().size() != 0) {
                            AddMeterActivity.this.baseStoreBean=baseStoreBean;
                        }
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                    }
                });
    }

    private void addMeter(String meterNo) {
        // Shows a "store info not loaded, retry later" toast and starts the lookup again; the user
        // must tap add once more after it completes.
        if (baseStoreBean == null) {
            ToastUtils.showShort("门店信息未加载，请稍后重试");
            getStoreByUserInfo();
            return;
        }
        AddMeterArg addMeterArg = new AddMeterArg();
        addMeterArg.setMeterNo(meterNo);
        addMeterArg.setType(meterType);
        addMeterArg.setStoreInfoId(StoreManager.getInst().getStoreId());
        // The first store entry's landlordInfoId is sent as operateAreaPricingId; the non-empty
        // check in getStoreByUserInfo guarantees that this entry exists.
        addMeterArg.setOperateAreaPricingId(baseStoreBean.getStoreInfoList().get(0).getLandlordInfoId());
        // The model id is left unset when no models loaded.
        if (meterTypeList.size() > 0) {
            addMeterArg.setDeviceModelId(meterTypeList.get(typeIndex).getId());
        }
        // The progress dialog is closed on both the success path and the error path below.
        dialogShow("录入中");
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).addMeter(addMeterArg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object Object) {
                        // Listeners get the same type this screen was opened with, e.g. meterType
                        // 2 gives RefreshDeviceListEvent(2).
                        EventBus.getDefault().post(new RefreshDeviceListEvent(meterType));
                        dialogCancel();
                        ToastUtils.showShort("录入成功");
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        dialogCancel();
                    }
                });
    }

    private void getMeterType() {
        Map<String,Object> map=new HashMap<>();
        // Queries the dictChannel endpoint with type 7; the reply's names become picker labels and
        // its ids become deviceModelId values.
        map.put("type",7);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).dictChannel(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> Object) {
                        if (Object != null) {
                           // A null reply leaves both lists empty, so the label stays unset and
                           // the picker has no rows.
                           meterTypeList.addAll(Object);
                        }
                        for (int i = 0; i < meterTypeList.size(); i++) {
                            meterTypeStrList.add(meterTypeList.get(i).getName());
                        }
                        if (meterTypeStrList.size() > 0) {
                            // Shows the default entry (index 0) before the user ever opens the
                            // picker.
                            tv_device_type.setText(meterTypeStrList.get(typeIndex));
                        }
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        dialogCancel();
                    }
                });
    }

    private void showTypePicker() {
        // Built once on first open and then reused, so it keeps the user's last confirmed choice.
        if (typePicker == null) {
            typePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // options1 is the chosen row and indexes both parallel lists; this callback fires
                // through returnData from the custom sure button.
                typeIndex = options1;
                tv_device_type.setText(meterTypeStrList.get(options1));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tvCancel.setOnClickListener(view -> {
                    typePicker.dismiss();
                });
                tvSure.setOnClickListener(view -> {
                    typePicker.returnData();
                    typePicker.dismiss();
                });
            })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().
                            findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
            typePicker.setPicker(meterTypeStrList);
        }
        // Reopening moves the highlight back to the last confirmed index.
        typePicker.setSelectOptions(typeIndex);
        typePicker.show();
    }
}
