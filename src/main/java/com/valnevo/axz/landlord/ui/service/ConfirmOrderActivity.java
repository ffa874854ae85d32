/*
 * Shows an order-confirmation screen for a list of service meal items passed in by route, computes
 * their total price and submits them as an order. On start, initView sums a per-item amount into
 * totalAmount and displays it, while getPlatformUseService fetches the platform expiry time and
 * then builds the list adapter. The pay button accepts at most one press per second and sends
 * either a batch request with one detail entry per item or a map for the first item only, chosen
 * by type. On success both paths post ServiceOrderAddSuccessEvent, open the pay-order route with
 * totalAmount and the response, and close this screen; error code -99999 shows a dialog leading to
 * the existing orders.
 */
package com.valnevo.axz.landlord.ui.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.service.AddSubscriptionOrderBatchArg;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.service.ServiceMealBean;
import com.valnevo.axz.landlord.bean.vo.service.ServiceOrderResp;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.service.ServiceOrderAddSuccessEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.service.adapter.ServiceConfirmOrderAdapter;
import com.valnevo.axz.landlord.utils.CommonUtils;
import com.valnevo.axz.landlord.utils.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    /**
     * Any value other than 1 or 2 makes an accepted pay press do nothing.
     */
    @Autowired(name = "Type")
    int type;  //1 批量下单 2 单个下单
    /**
     * Read by the total loop, the adapter and both submit paths; initView and the submit methods
     * check it for null.
     */
    @Autowired(name = "ServiceMealList")
    ArrayList<ServiceMealBean> serviceMealList;

    /**
     * Computed once in initView; the batch request and the pay route both reuse this value rather
     * than summing the per-item amounts again.
     */
    private double totalAmount = 0;
    /**
     * Time of the last accepted pay press in epoch millis; the initial 0 lets the first press
     * through.
     */
    private long clickTimeStamp = 0;

    @Override
    protected int getResId() {
        return R.layout.service_activitiy_confirm_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white, true);

        rv_data.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is set only when this request succeeds, so the list stays empty on failure
        // while the total below is still shown.
        getPlatformUseService();

        if(serviceMealList != null){
            for(int i = 0; i < serviceMealList.size(); i++){
                ServiceMealBean bean = serviceMealList.get(i);

                // Type 1 items are priced by duration: basePrice times discount divided by 100,
                // times count times duration, then divided by 12 for unit 2 or 365 for unit 3 with
                // scale 2. For example basePrice 100, discount 80, count 2, duration 6, unit 2
                // gives 80 × 12 = 960, then 960 / 12 = 80. A type 1 item with any other unit adds
                // nothing; every other type adds basePrice times count.
                if(bean.getType()==1){
                    if(bean.getDurationUnit() == 1){
                        totalAmount = CommonUtils.addDouble(totalAmount, CommonUtils.mul((bean.getBasePrice()*bean.getDiscount())/100, bean.getCount()*bean.getDuration()));
                    }else if(bean.getDurationUnit() == 2){
                        totalAmount = CommonUtils.addDouble(totalAmount, CommonUtils.div(CommonUtils.mul((bean.getBasePrice()*bean.getDiscount())/100, bean.getCount()*bean.getDuration()), 12, 2));
                    }else if(bean.getDurationUnit() == 3){
                        totalAmount = CommonUtils.addDouble(totalAmount, CommonUtils.div(CommonUtils.mul((bean.getBasePrice()*bean.getDiscount())/100, bean.getCount()*bean.getDuration()), 365, 2));
                    }
                }else{
                    totalAmount = CommonUtils.addDouble(totalAmount, CommonUtils.mul(bean.getBasePrice(), bean.getCount()));
                }
            }
        }

        // Applies the same div by 1 with scale 2 that the submit methods apply to each item
        // amount, so the shown and sent total are at that scale.
        totalAmount = CommonUtils.div(totalAmount, 1, 2);
        tv_amount.setText(String.format("%s元", MathUtils.getPrettyNumber(String.valueOf(totalAmount))));
    }

    @OnClick({R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Presses within 1000 ms of the last accepted press only show a duplicate-submit
                // toast; the timestamp is set only on acceptance, so rejected presses do not
                // extend the window.
                if ((System.currentTimeMillis() - clickTimeStamp) > 1000) {
                    clickTimeStamp = System.currentTimeMillis();

                    if(type == 1){
                        addSubscriptionOrderBatch();
                    }else if(type == 2){
                        addSubscriptionOrder();
                    }
                } else {
                    ToastUtils.showShort("请勿重复提交订单");
                }
                break;
        }
    }

    /**
     * Kept from the last successful fetch; only its expiry time is read.
     */
    private PlatformUseServiceVo platformUseServiceVo;

    private void getPlatformUseService(){

        API iService = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(iService.getPlatformUseService()).subscribe(new ResultObserverBack<PlatformUseServiceVo>(){
            @Override
            protected void onSuccess(PlatformUseServiceVo data) {

                platformUseServiceVo = data;

                ArrayList<ServiceMealBean> beans = serviceMealList;

                // A null response or an empty expiry string passes 0 to the adapter; otherwise the
                // string is parsed to epoch millis with TimeUtils' default pattern.
                long expiresTime = 0;
                if(platformUseServiceVo == null || TextUtils.isEmpty(platformUseServiceVo.getExpiresTime())){
                    expiresTime = 0;
                }else{
                    expiresTime = TimeUtils.string2Millis(platformUseServiceVo.getExpiresTime());
                }
                ServiceConfirmOrderAdapter mAdapter = new ServiceConfirmOrderAdapter(ConfirmOrderActivity.this, beans, expiresTime);
                rv_data.setAdapter(mAdapter);
            }
        });
    }

    private void addSubscriptionOrderBatch(){

        AddSubscriptionOrderBatchArg arg = new AddSubscriptionOrderBatchArg();
        // Sends the total from initView, not a sum of the detail amounts built below.
        arg.setTotalAmount(totalAmount);

        List<AddSubscriptionOrderBatchArg.SubscriptionOrderDetailListDTO> list = new ArrayList<>();
        if(serviceMealList != null) {
            for(int i = 0; i < serviceMealList.size(); i++){
                ServiceMealBean bean = serviceMealList.get(i);

                AddSubscriptionOrderBatchArg.SubscriptionOrderDetailListDTO dto = new AddSubscriptionOrderBatchArg.SubscriptionOrderDetailListDTO();
                // Only type 1 items send a pricing detail id, discount and duration; other types
                // send an empty id and leave discount and duration unset.
                if(bean.getType() == 1){
                    dto.setOperateAreaPricingDetailId(bean.getOperateAreaPricingDetailId());
                    dto.setDiscount(bean.getDiscount());
                    dto.setDuration(bean.getDuration());
                }else{
                    dto.setOperateAreaPricingDetailId("");
                }
                dto.setServiceType(bean.getServiceType());
                dto.setType(bean.getType());
                dto.setPrice(bean.getBasePrice());
                dto.setCount(bean.getCount());
                // Same formula as initView but per item, each result passed through div with scale
                // 2; a type 1 item with an unknown unit leaves amount unset.
                if(bean.getType()==1){
                    if(bean.getDurationUnit() == 1){
                        dto.setAmount(CommonUtils.div(CommonUtils.mul((bean.getBasePrice()*bean.getDiscount())/100, bean.getCount()*bean.getDuration()), 1, 2));
                    }else if(bean.getDurationUnit() == 2){
                        dto.setAmount(CommonUtils.div(CommonUtils.mul((bean.getBasePrice()*bean.getDiscount())/100, bean.getCount()*bean.getDuration()), 12, 2));
                    }else if(bean.getDurationUnit() == 3){
                        dto.setAmount(CommonUtils.div(CommonUtils.mul((bean.getBasePrice()*bean.getDiscount())/100, bean.getCount()*bean.getDuration()), 365, 2));
                    }
                }else{
                    dto.setAmount(CommonUtils.div(CommonUtils.mul(bean.getBasePrice(), bean.getCount()), 1, 2));
                }

                list.add(dto);
            }
        }
        arg.setSubscriptionOrderDetailList(list);

        // The progress dialog is cancelled in both onSuccess and onError.
        dialogShow("提交中");
        API iService = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(iService.addSubscriptionOrderBatch(arg)).subscribe(new ResultObserverBack<ServiceOrderResp>(){
            @Override
            protected void onSuccess(ServiceOrderResp data) {
                // Posted before the null check, so listeners hear of the order even when the
                // response is null and this screen stays open.
                EventBus.getDefault().post(new ServiceOrderAddSuccessEvent());

                dialogCancel();
                if(data == null) return;

                // Passes the same Type along with the total and the response; finish then removes
                // this screen.
                ARouter.getInstance().build("/service/act/pay/order")
                        .withInt("Type", type)
                        .withDouble("TotalAmount", totalAmount)
                        .withParcelable("ServiceOrderResp", data)
                        .navigation();

                finish();
            }

            @Override
            protected void onError(String result, int code) {
                super.onError(result, code);
                dialogCancel();
                // Only this code gets the duplicate-order dialog; other errors get just the base
                // handling.
                if(code == -99999) {
                    showPayErrorDialog();
                }
            }
        });
    }

    private void addSubscriptionOrder(){

        Map<String, Object> map = new HashMap<>();

        // Only the first item is sent; a null or empty list sends nothing and shows no dialog,
        // though the press still consumed the one-second window.
        if(serviceMealList != null && serviceMealList.size() > 0){
            ServiceMealBean bean = serviceMealList.get(0);

            // For type 1, serviceType 1 sends an empty pricing id with no duration or discount,
            // serviceTypes 2 and 3 send id, duration and discount, and other service types send
            // none of these keys.
            if(bean.getType() == 1){
                if(bean.getServiceType() == 1){
                    map.put("operateAreaPricingDetailId", "");
                }else if(bean.getServiceType() == 2 || bean.getServiceType() == 3){
                    map.put("operateAreaPricingDetailId", bean.getOperateAreaPricingDetailId());
                    map.put("duration", bean.getDuration());
                    map.put("discount", bean.getDiscount());
                }
            }
            map.put("type", bean.getType());
            map.put("serviceType", bean.getServiceType());
            map.put("count", bean.getCount());
            map.put("price", bean.getBasePrice());
            // Amount uses the same per-unit formula as the batch detail amounts.
            if(bean.getType()==1){
                if(bean.getDurationUnit() == 1){
                    map.put("amount", CommonUtils.div(CommonUtils.mul((bean.getBasePrice()*bean.getDiscount())/100, bean.getCount()*bean.getDuration()), 1, 2));
                }else if(bean.getDurationUnit() == 2){
                    map.put("amount", CommonUtils.div(CommonUtils.mul((bean.getBasePrice()*bean.getDiscount())/100, bean.getCount()*bean.getDuration()), 12, 2));
                }else if(bean.getDurationUnit() == 3){
                    map.put("amount", CommonUtils.div(CommonUtils.mul((bean.getBasePrice()*bean.getDiscount())/100, bean.getCount()*bean.getDuration()), 365, 2));
                }
            }else{
                map.put("amount", CommonUtils.div(CommonUtils.mul(bean.getBasePrice(), bean.getCount()), 1, 2));
            }

            dialogShow("提交中");
            API iService = RetrofitManager.create(API.class);
            RxRetrofitHelper.create(iService.addSubscriptionOrder(map)).subscribe(new ResultObserverBack<ServiceOrderResp>(){
                @Override
                protected void onSuccess(ServiceOrderResp data) {
                    EventBus.getDefault().post(new ServiceOrderAddSuccessEvent());

                    dialogCancel();
                    if(data == null) return;

                    // The single-order response's subscriptionOrderId is copied into id before it
                    // is parceled to the pay route; the batch path passes its response unchanged.
                    data.setId(data.getSubscriptionOrderId());
                    ARouter.getInstance().build("/service/act/pay/order")
                            .withInt("Type", type)
                            .withDouble("TotalAmount", totalAmount)
                            .withParcelable("ServiceOrderResp", data)
                            .navigation();

                    finish();
                }

                @Override
                protected void onError(String result, int code) {
                    super.onError(result, code);
                    dialogCancel();
                    if(code == -99999) {
                        showPayErrorDialog();
                    }
                }
            });
        }
    }

    /**
     * Builds a new dialog on each call; confirming opens the order list route, and the fragment is
     * tagged with its class's simple name.
     */
    private void showPayErrorDialog(){
        NormalDialogFragment fragment = new NormalDialogFragment();
        fragment.setTitle("已有同类订单");
        fragment.setContent("已创建相同项目订单，必须支付或取消之前订单才能继续下单");
        fragment.setTvSure("查看订单");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();

                ARouter.getInstance().build("/my/order/flag").navigation();
            }
        });
        fragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }
}
