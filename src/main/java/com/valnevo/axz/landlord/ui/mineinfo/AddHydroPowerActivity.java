/*
 * Collects a unit price and an optional remark, then sends them to addMeterPrice together with the
 * landlord, pricing and store ids kept in app-wide state. The type comes from the "Type" extra and
 * decides both the title and the type field sent. A blank price sends nothing. On success the
 * screen posts a HydroPowerRefreshEvent carrying the type and then closes. On failure it stays
 * open so the input can be sent again.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.HydroPowerRefreshEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增单价: adds a water (Type 1) or electricity (Type 2) unit price to the current store. The
 * price list opened it, so the landlord and platform-service data are already loaded.
 */
public class AddHydroPowerActivity extends BaseActivity {

    /**
     * Read once in initView; both the request and the refresh event reuse it, so a subscriber can
     * tell which price list changed.
     */
    private int type;
    private EditText etPrice;
    private EditText etRemark;

    @Override
    protected int getResId() {
        return R.layout.activity_add_hydro_power;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // A missing extra gives 1; any value other than 2 gets the water title, yet save() sends
        // the raw value unchanged.
        type = getIntent().getIntExtra("Type", 1);
        ((BaseTitleBarView) findViewById(R.id.base_bar)).setTitle(type == 2 ? "新增电费单价" : "新增水费单价");
        etPrice = findViewById(R.id.et_price);
        etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        String price = etPrice.getText().toString().trim();
        // Only emptiness is checked: the trimmed text is sent as a string without being parsed, so
        // "1.5" goes out exactly as typed.
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort("请输入单价");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // These three ids are read from shared state with no null check, so it must be filled
        // before save() runs.
        map.put("landlordInfoId", AXZApplication.personalInfoVo.getLandlordInfoId());
        map.put("operateAreaPricingId", AXZApplication.platformUseServiceVo.getOperateAreaPricingId());
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        map.put("type", type); // 类型（1-表示水费，2-电费）
        map.put("price", price);
        map.put("remark", etRemark.getText().toString().trim());
        // The blocking dialog stays up until one of the two callbacks below closes it.
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).addMeterPrice(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                        // Posted before finish(), so subscribers receive the type and can reload
                        // the matching list.
                        EventBus.getDefault().post(new HydroPowerRefreshEvent(type));
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // Keeps the base error handling, closes the dialog and leaves the form
                        // filled so it can be resent.
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }
}
