/*
 * Lets the user pick electricity and water unit prices for a contract and reports the choice.
 * initView starts two requests for price lists, type 2 for electricity and type 1 for water, and
 * shows the contract's current prices. Each response fills a list of price strings, a map from
 * price string to id, and the selected index. Tapping a row opens one shared picker, and priceType
 * tells the picker which row it serves. Saving posts a WaterEleGasFeesEvent on EventBus with the
 * chosen ids and prices, then closes the activity.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MeterPriceBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.WaterEleGasFeesEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 设置水费电费
 */
public class SetWaterElectricityFeesActivity extends BaseActivity {

    @BindView(R.id.tv_ele_fees_value)
    TextView tv_ele_fees_value;
    @BindView(R.id.tv_water_fees_value)
    TextView tv_water_fees_value;

    @BindView(R.id.tv_gas_fees_value)
    TextView tv_gas_fees_value;
    /**
     * Indices into elePriceList and waterPriceList. They stay -1, for the contract's own price, until
     * a loaded price matches the contract's meter price id, the first is shown for want of one, or
     * the user picks one.
     */
    private int elePriceIndex = -1;
    private int waterPriceIndex = -1;
    private int gasPriceIndex = 0;

    /**
     * Sets the row the shared picker serves: 1 for electricity, 2 for water, 3 for gas. It is set
     * in onClick before the picker opens and is read again by the picker's select callback when
     * the user confirms.
     */
    private int priceType = 0;
    /**
     * Price strings in server order; the picker shows this list and elePriceIndex points into it.
     */
    private List<String> elePriceList = new ArrayList<>();
    /**
     * Keyed by price text, so two entries with the same price keep only the later id, and saving
     * either row sends that id.
     */
    private Map<String, String> elePriceIdMap = new HashMap<>();//电费ID
    private List<String> waterPriceList = new ArrayList<>();
    private Map<String, String> waterPriceIdMap = new HashMap<>();//水费ID
    /**
     * Built on first use and reused for every row; its data list is replaced each time it opens.
     */
    private OptionsPickerView<String> unitPricePicker = null;
    /**
     * Filled by the matching ARouter injector from the launching intent; initView dereferences it,
     * so it must not be null.
     */
    @Autowired(name = "HSContractBean")HSContractBean hsContractBean;
    @Override
    protected int getResId() {
        return R.layout.house_status_activity_set_water_ele_fees;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        getElePriceList();
        getWaterPriceList();
        // Shows the contract's price before the lists arrive; the load callbacks test this text to
        // decide whether to fall back to the first price.
        tv_ele_fees_value.setText(hsContractBean.getElectricityPrice());
        tv_water_fees_value.setText(hsContractBean.getWaterPrice());
    }

    @OnClick({R.id.btn_save, R.id.cl_ele_fees, R.id.cl_water_fees, R.id.cl_gas_fees})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The ids are looked up from the selected price text. With no price selected (none
                // loaded yet, or none matching the contract's id) the contract's own price and id are
                // kept, as shown. The gas value is sent as an empty string.
                EventBus.getDefault().post(new WaterEleGasFeesEvent(
                        elePriceIndex < 0 ? hsContractBean.getElectricityMeterPriceId() : elePriceIdMap.get( elePriceList.get(elePriceIndex)),
                        elePriceIndex < 0 ? hsContractBean.getElectricityPrice() : elePriceList.get(elePriceIndex),
                        waterPriceIndex < 0 ? hsContractBean.getWaterMeterPriceId() : waterPriceIdMap.get(waterPriceList.get(waterPriceIndex)),
                        waterPriceIndex < 0 ? hsContractBean.getWaterPrice() : waterPriceList.get(waterPriceIndex),
                        "")
                );
                finish();
                break;
            case R.id.cl_ele_fees://用电费用单价
                priceType = 1;
                // Math.max turns the unset index -1 into row 0, so with no match the picker opens
                // on the first price; confirming then replaces the contract's price.
                showUnitPricePicker(Math.max(elePriceIndex, 0));
                break;
            case R.id.cl_gas_fees://用气费用单价
                priceType = 3;
                showUnitPricePicker(gasPriceIndex);
                break;
            case R.id.cl_water_fees:
                priceType = 2;
                // Same clamp as for electricity: an index of -1 opens the picker on row 0.
                showUnitPricePicker(Math.max(waterPriceIndex, 0));
                break;
            default:
                break;
        }
    }

    /**
     * Requests meter prices of type 2. On success it appends each price and its id, and selects
     * the entry whose id equals the contract's electricity meter price id. Example: ids [a, b, c]
     * with contract id b give elePriceIndex 1 and show b's price. A null list leaves the lists and
     * index as they were.
     */
    private void getElePriceList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type",2);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterPriceList(params))
                .subscribe(new ResultObserverBack<List<MeterPriceBean>>() {
                    @Override
                    protected void onSuccess(List<MeterPriceBean> list) {
                        if (null == list)
                            return;
                        for (int i = 0; i < list.size(); i++) {
                            elePriceList.add(list.get(i).getPrice());
                            elePriceIdMap.put(list.get(i).getPrice(),list.get(i).getId());
                            // The loop does not stop at a match, so if several entries carry the
                            // contract's id, the last one is selected.
                            if (list.get(i).getId().equals(hsContractBean.getElectricityMeterPriceId())) {
                                elePriceIndex = i;
                                tv_ele_fees_value.setText(list.get(i).getPrice());
                            }
                        }
                        // Falls back to the first price only when the text view is still empty. If
                        // a contract price is shown but no id matched, the index stays -1.
                        if (TextUtils.isEmpty(tv_ele_fees_value.getText().toString()) && list.size() > 0) {
                            // Example: no text shown, no id match, prices ["1.2", "1.5"]: the
                            // index becomes 0 and "1.2" is shown, so saving sends the first
                            // price's id.
                            elePriceIndex = 0;
                            tv_ele_fees_value.setText(list.get(elePriceIndex).getPrice());
                        }
                    }
                });
    }

    /**
     * Works like getElePriceList, but with type 1 and the water list, map and index, matched
     * against the contract's water meter price id.
     */
    private void getWaterPriceList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type",1);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterPriceList(params))
                .subscribe(new ResultObserverBack<List<MeterPriceBean>>() {
                    @Override
                    protected void onSuccess(List<MeterPriceBean> list) {
                        if (null == list)
                            return;
                        for (int i = 0; i < list.size(); i++) {
                            waterPriceList.add(list.get(i).getPrice());
                            waterPriceIdMap.put(list.get(i).getPrice(),list.get(i).getId());
                            if (list.get(i).getId().equals(hsContractBean.getWaterMeterPriceId())) {
                                waterPriceIndex = i;
                                tv_water_fees_value.setText(list.get(i).getPrice());
                            }
                        }
                        // Example: contract water price "3" shown and no id matched: the text is
                        // not empty, so waterPriceIndex stays -1 and saving keeps the contract's
                        // price and id.
                        if (TextUtils.isEmpty(tv_water_fees_value.getText().toString()) && list.size() > 0) {
                            waterPriceIndex = 0;
                            tv_water_fees_value.setText(list.get(waterPriceIndex).getPrice());
                        }
                    }
                });
    }

    /**
     * Opens the shared picker on row index for the current priceType. The index must fall inside
     * the list set below; callers clamp -1 to 0, and the guard ensures that list is not empty.
     */
    private void showUnitPricePicker(int index) {
        // With no prices of this type loaded there is nothing to pick, so the picker stays closed.
        if (priceType == 1 && elePriceList.isEmpty() || priceType == 2 && waterPriceList.isEmpty()) return;
        if (unitPricePicker == null) {
            // The first lambda argument is the selected row. It shadows the field waterPriceIndex,
            // so the bare name means the row and the water case needs this. to reach the field.
            // For priceType 3 the callback changes nothing.
            unitPricePicker = new OptionsPickerBuilder(this, (waterPriceIndex, options2, options3, view) -> {
                switch (priceType) {
                    case 1:
                        elePriceIndex = waterPriceIndex;
                        tv_ele_fees_value.setText(elePriceList.get(waterPriceIndex));
                        break;
                    case 2:
                        this.waterPriceIndex = waterPriceIndex;
                        tv_water_fees_value.setText(waterPriceList.get(waterPriceIndex));
                        break;
                }
            }).setLayoutRes(R.layout.custom_options_picker_view, view -> {
                TextView cancel = view.findViewById(R.id.tv_cancel);
                TextView sure = view.findViewById(R.id.tv_sure);
                TextView title = view.findViewById(R.id.tv_title);
                title.setText("选择");
                //头部取消点击事件
                cancel.setOnClickListener(v -> unitPricePicker.dismiss());
                //头部确定点击事件
                sure.setOnClickListener(v -> {
                    unitPricePicker.returnData();
                    unitPricePicker.dismiss();
                });
            })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(4)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(0xff000000)
                    .isAlphaGradient(true)
                    .build();
        }
        // One picker serves both rows, so the list is set again on every show; for gas no list is
        // set here.
        switch (priceType) {
            case 1:
                unitPricePicker.setPicker(elePriceList);
                break;
            case 2:
                unitPricePicker.setPicker(waterPriceList);
                break;
            default:
                break;
        }
        // The selection is applied after the list is set, so it refers to the list just loaded.
        unitPricePicker.setSelectOptions(index);
        unitPricePicker.show();
    }

}
