/*
 * Shows one water or electricity unit price and lets the user delete it or replace it with another
 * price. The "Type" extra picks the water labels (1) or the electricity labels (anything else),
 * and the "HydroPowerVo" extra supplies the price and remark. doWork loads the other prices for
 * the same landlord, pricing area and current store into typeNameList. The change button's confirm
 * dialog then shows that list in a picker. Choosing an entry, or confirming deletion, calls
 * deleteMeterPrice; on success the screen posts a HydroPowerRefreshEvent carrying the type and
 * closes.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.HydroPowerVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.HydroPowerRefreshEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ResetHydroPowerActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Filled from the "HydroPowerVo" extra; when it is null no price is shown and no alternatives
     * are requested.
     */
    @Autowired(name = "HydroPowerVo")
    HydroPowerVo hydroPowerVo;
    /**
     * 1 selects the water title and the m³ unit; any other value, including the default 0, selects
     * electricity and kWh.
     */
    @Autowired(name = "Type")
    int type;

    /**
     * Picker options, filled asynchronously by doWork; if the picker opens before that request
     * returns, it shows whatever has arrived so far, possibly nothing.
     */
    private List<DictChannelNameVo> typeNameList = new ArrayList<>();
    /**
     * One picker instance is reused for every change click; doWork sets its confirm listener once.
     */
    private ListSelectDialogFragment typeDialogFragment = new ListSelectDialogFragment();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        // For example, type 1 gives "水费单价" with 元/m³, and type 2 gives "电费单价" with 元/kWh.
        if (type == 1) {
            tv_title.setText("水费单价");
            tvType.setText("水费单价");
            tv2.setText("单价(元/m³)");
        } else {
            tv_title.setText("电费单价");
            tvType.setText("电费单价");
            tv2.setText("单价(元/kWh)");
        }

        if (hydroPowerVo != null) {
            tvPrice.setText(hydroPowerVo.getPrice());
            // A null or empty remark hides the remark row instead of showing a blank line.
            if (TextUtils.isEmpty(hydroPowerVo.getRemark())) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setText(hydroPowerVo.getRemark());
            }
        }
    }

    @Override
    protected void doWork() {
        super.doWork();

        // The store id comes from StoreManager rather than from the price object, so the
        // alternatives are limited to the currently selected store.
        String storeId = StoreManager.getInst().getStoreId();
        if (hydroPowerVo != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("landlordInfoId", hydroPowerVo.getLandlordInfoId());
            params.put("operateAreaPricingId", hydroPowerVo.getOperateAreaPricingId());
            params.put("storeInfoId", storeId);
            params.put("type", type);

            // Each returned price becomes a picker entry: its description is the name, its price
            // is the value, and its id is kept so the selection can be sent as newId. Null data
            // leaves the list unchanged.
            RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findMeterPriceList(params))
                    .subscribe(new ResultObserverBack<List<HydroPowerVo>>() {
                        @Override
                        protected void onSuccess(List<HydroPowerVo> data) {
                            if (data != null) {
                                for (HydroPowerVo vo : data) {
                                    DictChannelNameVo dictChannelNameVo = new DictChannelNameVo();
                                    dictChannelNameVo.setName(vo.getPriceDesc());
                                    dictChannelNameVo.setValue(vo.getPrice());
                                    dictChannelNameVo.setId(vo.getId());
                                    typeNameList.add(dictChannelNameVo);
                                }
                            }
                        }
                    });
        }

        // Replaces this price with the selected one
        typeDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(ListSelectDialogFragment dialogFragment, DictChannelNameVo dictChannelNameVo) {

                // The loading dialog stays up until either the success callback or the error
                // callback dismisses it.
                dialogShow("");

                Map<String, Object> params = new HashMap<>();
                // The chosen entry's id goes as newId and the displayed price's id as oldId to the
                // same endpoint that plain deletion uses.
                params.put("newId", dictChannelNameVo.getId());
                params.put("oldId", hydroPowerVo.getId());

                RxRetrofitHelper.create(RetrofitManager.create(API_1.class).deleteMeterPrice(params))
                        .subscribe(new ResultObserverBack<String>() {
                            @Override
                            protected void onSuccess(String data) {
                                dialogCancel();

                                // The event carries the type so listeners can reload the matching
                                // water or electricity list; it is posted before the screen
                                // closes.
                                EventBus.getDefault().post(new HydroPowerRefreshEvent(type));
                                finish();

                            }

                            @Override
                            protected void onError(String msg, int errCode) {
                                // Keeps the base error handling, then dismisses the loading
                                // dialog; the screen stays open so the user can retry.
                                super.onError(msg, errCode);
                                dialogCancel();
                            }
                        });
            }
        });
    }

    @Override
    protected int getResId() {
        return R.layout.activity_reset_hydro_power;
    }

    @OnClick(R.id.tv_change)
    public void onTvChangeClicked() {
        // Changing takes two steps: a confirmation dialog first, then the picker only if the user
        // presses sure.
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("变更单价");
        normalDialogFragment.setContent("将使用本单价的设备，统一替换为另一个单价");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                // setData runs on every open, so the picker gets whatever typeNameList holds at
                // that moment, with "请选择" as its prompt.
                ResetHydroPowerActivity.this.typeDialogFragment.setData(ResetHydroPowerActivity.this.typeNameList, "请选择");
                ResetHydroPowerActivity.this.typeDialogFragment.show(getSupportFragmentManager(), null);
            }
        });
        normalDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tv_delete)
    public void onTvDeleteClicked() {
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("删除单价");
        normalDialogFragment.setContent("确定删除该条单价？");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                // With no price there is nothing to delete; the handler returns before the loading
                // dialog appears, so no dialog is left open.
                if (hydroPowerVo == null) {
                    return;
                }
                dialogShow("");

                Map<String, Object> params = new HashMap<>();
                // Only oldId is sent, unlike the change flow, which also sends newId.
                params.put("oldId", hydroPowerVo.getId());

                RxRetrofitHelper.create(RetrofitManager.create(API_1.class).deleteMeterPrice(params))
                        .subscribe(new ResultObserverBack<String>() {
                            @Override
                            protected void onSuccess(String data) {
                                dialogCancel();

                                EventBus.getDefault().post(new HydroPowerRefreshEvent(type));
                                finish();
                            }

                            @Override
                            protected void onError(String msg, int errCode) {
                                super.onError(msg, errCode);
                                dialogCancel();
                            }
                        });
            }
        });
        normalDialogFragment.show(getSupportFragmentManager(), null);
    }

}
