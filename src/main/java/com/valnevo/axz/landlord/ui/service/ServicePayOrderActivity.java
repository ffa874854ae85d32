/*
 * Lets the user pay a service order by showing the amount and a list of payment methods. A tap on
 * a method opens an external app (an Alipay link or a WeChat mini program), routes to a
 * public-transfer screen, or asks the server for a prepay order and hands its data to a payment
 * SDK. After an SDK payment starts or reports success, a repeating timer calls doNext, which polls
 * getPayStatus until the server reports status 2 or a request fails. The shared payWay field, set
 * on each tap, decides the request parameters, the SDK launched and the success event posted. On a
 * paid status the activity posts a PayOrderSuccessEvent, opens the detail screen and finishes.
 * EventBus registration and the timer are released in onStop or onDestroy.
 */
package com.valnevo.axz.landlord.ui.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.service.CreateOrderResp;
import com.valnevo.axz.landlord.bean.vo.service.PaymentBean;
import com.valnevo.axz.landlord.bean.vo.service.ServiceOrderResp;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.service.PayOrderSuccessEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.service.adapter.PaymentAdapter;
import com.valnevo.axz.landlord.utils.MathUtils;
import com.valnevo.axz.landlord.utils.RxTimerUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description：支付功能
 */
public class ServicePayOrderActivity extends BaseActivity implements UnifyPayListener, RxTimerUtil.IRxNext {
    @Autowired(name = "Type")
    int type;
    @Autowired(name = "TotalAmount")
    double totalAmount;
    @Autowired(name = "ServiceOrderResp")
    ServiceOrderResp orderResp;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    /**
     * Payment method code for the current attempt, sent to the server as payWay and switched on
     * when its reply arrives; it is 0 until a method is tapped, and the list handler sets 6, 7, 5
     * or 11 by row type.
     */
    private int payWay = 0;//支付方式

    private List<PaymentBean> paymentList = new ArrayList<>();
    /**
     * Row type picks the route: 1 opens an Alipay link, 2 opens a WeChat mini program, 3 requests
     * a prepay order and 4 goes to the public-transfer screen. Other types do nothing. payWay is
     * set first in every branch.
     */
    private PaymentAdapter.ItemListener listener = bean -> {
        switch (bean.getType()) {
            case 1:
                payWay = 6;
                try {
                    // The whole query string is URL-encoded as one value, so its own & and =
                    // survive inside the query parameter; for example amount=100.0 becomes
                    // amount%3D100.0. UTF-8 is always available in Java, so the catch is not
                    // expected to run.
                    Uri uri = Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&query=" +
                            URLEncoder.encode("token=" + AXZApplication.token + "&subscriptionOrderId=" + orderResp.getId() + "&amount=" + totalAmount, "UTF-8"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                payWay = 7;
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_WX_MINI_PROGRAM_ID";
                // Unlike the Alipay link, this path is passed without URL encoding.
                req.path = "?token=" + AXZApplication.token + "&subscriptionOrderId=" + orderResp.getId() + "&amount=" + totalAmount;
                req.miniprogramType = 1; //版本，测试：0  正式：1
                api.sendReq(req);
                break;
            case 3:
                payWay = 5;
                createPayOrder();
                break;
            case 4:
                payWay = 11;
                // Forwards the same three values under the same keys this activity was launched
                // with, so the transfer screen receives the order unchanged.
                ARouter.getInstance().build("/service/act/transfer/public")
                        .withInt("Type", type)
                        .withDouble("TotalAmount", totalAmount)
                        .withParcelable("ServiceOrderResp", orderResp)
                        .navigation();
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and unregistered in onStop when finishing, or in onDestroy.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        // For a totalAmount of 100.0 the string "100.0" is passed to getPrettyNumber, and the yuan
        // suffix is appended to its result.
        tv_amount.setText(String.format("%s元", MathUtils.getPrettyNumber(String.valueOf(totalAmount))));
        // Only types 1, 2 and 4 are offered here, so the rows lead to the Alipay, WeChat and
        // transfer branches of listener.
        paymentList.add(new PaymentBean(R.mipmap.icon_zfb, "支付宝", 1));
        paymentList.add(new PaymentBean(R.mipmap.icon_wechat, "微信", 2));
        paymentList.add(new PaymentBean(R.mipmap.icon_tansform_public, "对公转账", 4));
        PaymentAdapter adapter = new PaymentAdapter(this, paymentList, listener);
        rv_data.setAdapter(adapter);
        //注册统一支付结果回调
        UnifyPayPlugin.getInstance(this).setListener(this);
    }

    @OnClick({R.id.tv_button})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_button) {
            ARouter.getInstance().build("/service/act/pay/help").navigation();
        }
    }

    //请求支付预下单
    private void createPayOrder() {
        // Sends the order id, type, amount and payWay to the server. payWay must be set before
        // this call, since it decides both the server's channel and the branch taken in onSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderResp.getId());
        params.put("type", type);
        params.put("paymentScene", 1);//	支付场景：1-移动端自有APP支付
        params.put("payWay", payWay);//支付方式：5-云闪付 6-支付宝 7-微信
        params.put("amount", totalAmount);//订单总金额(元)
        params.put("merAppId", "com.valnevo.axz.landlord");//商户APP唯一标识
        params.put("merAppName", AppUtils.getAppName());//商户APP名称
        params.put("sceneType", "AND_SDK");//场景类型
        //微信小程序appid
        if (payWay == 7) {
            params.put("subAppId", "YOUR_WX_APP_ID");
        }
        RxRetrofitHelper.create(RetrofitManager.create(API.class).createPayOrder(params))
                .subscribe(new ResultObserverBack<CreateOrderResp>() {
                    @Override
                    protected void onSuccess(CreateOrderResp resp) {
                        // Placeholder kept if parsing fails or tn is absent, since getString
                        // throws on a missing key; startPay then still runs with this value rather
                        // than a null.
                        String tn = "空";
                        switch (payWay) {
                            //云闪付
                            case 5:
                                try {
                                    // For payWay 5 the appPayRequest is a JSON object whose tn
                                    // field is passed to the UnionPay assistant; polling for this
                                    // channel starts only after onActivityResult reports success.
                                    JSONObject object = new JSONObject(resp.getAppPayRequest());
                                    tn = object.getString("tn");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                UPPayAssistEx.startPay(ServicePayOrderActivity.this, null, null, tn, "00");
                                break;
                            //支付宝
                            case 6:
                                // For payWay 6 and 7 the raw appPayRequest goes to the unified
                                // plugin unchanged, differing only in payChannel; the SDK's
                                // outcome arrives through onResult.
                                UnifyPayRequest unifyPayRequest = new UnifyPayRequest();
                                unifyPayRequest.payChannel = "02";
                                unifyPayRequest.payData = resp.getAppPayRequest();
                                UnifyPayPlugin.getInstance(ServicePayOrderActivity.this).sendPayRequest(unifyPayRequest);
                                // Starts periodic doNext calls, each of which polls getPayStatus.
                                // The timer stops on a paid status, on a request error, in
                                // onStop when finishing, or in onDestroy.
                                RxTimerUtil.interval(2000, ServicePayOrderActivity.this);
                                break;
                            //微信
                            case 7:
                                UnifyPayRequest request = new UnifyPayRequest();
                                request.payChannel = "01";
                                request.payData = resp.getAppPayRequest();
                                UnifyPayPlugin.getInstance(ServicePayOrderActivity.this).sendPayRequest(request);
                                RxTimerUtil.interval(2000, ServicePayOrderActivity.this);

                                break;
                        }
                    }
                });
    }

    //获取支付结果
    private void getPayStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderResp.getId());
        params.put("type", type);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPayStatus(params))
                .subscribe(new ResultObserverBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer status) {
                        // Statuses other than 2 are ignored, so polling continues on the next
                        // tick.
                        if (status == 2) {//2-支付成功
                            ToastUtils.showShort("支付成功");
                            // Event codes differ by channel: 3 for payWay 5, 1 for 6 and 2 for 7.
                            // A payWay of 11 or 0 posts nothing but still cancels the timer and
                            // finishes below.
                            switch (payWay) {
                                //云闪付
                                case 5:
                                    // This activity is itself subscribed to PayOrderSuccessEvent,
                                    // so posting also queues its own finish on the main thread.
                                    EventBus.getDefault().post(new PayOrderSuccessEvent(3));
                                    ARouter.getInstance().build("/platform/service/detail").navigation();
                                    break;
                                //支付宝
                                case 6:
                                    EventBus.getDefault().post(new PayOrderSuccessEvent(1));
                                    ARouter.getInstance().build("/platform/service/detail").navigation();
                                    break;
                                //微信小程序
                                case 7:
                                    EventBus.getDefault().post(new PayOrderSuccessEvent(2));
                                    ARouter.getInstance().build("/platform/service/detail").navigation();
                                    break;
                            }
                            // Cancels polling before finishing so no later tick calls getPayStatus
                            // on a closing activity.
                            RxTimerUtil.cancel();
                            ServicePayOrderActivity.this.finish();
                        }
                    }

                    @Override
                    protected void onError(String failed, int code) {
                        super.onError(failed, code);
                        // Any failed status request stops polling, and a fresh payment must
                        // restart the timer.
                        RxTimerUtil.cancel();
                    }

                });
    }

    //统一支付结果回调
    @Override
    public void onResult(String statusCode, String errorMessage) {
        // The success code 0000 shows nothing here, because confirmation comes from polling. Any
        // code not listed gets the generic payment-error toast.
        if (!"0000".equals(statusCode)) {
            if ("1000".equals(statusCode)) {
                ToastUtils.showShort("已取消支付");
            } else if ("1003".equals(statusCode)) {
                ToastUtils.showShort("支付客户端未安装");
            } else if ("2001".equals(statusCode)) {
                ToastUtils.showShort("订单处理中");
            } else if ("2002".equals(statusCode)) {
                ToastUtils.showShort("订单号重复");
            } else if ("2003".equals(statusCode)) {
                ToastUtils.showShort("订单支付失败");
            } else {
                ToastUtils.showShort("支付错误");
            }
        }
    }

    //云闪付
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        /*
         *支付控件返回字符串:success、fail、cancel
         *成功：代表交易成功
         *失败：代表交易过程中出现异常
         *取消：代表用户中途取消支付操作
         */
        String str = data.getExtras().getString("pay_result");
        // Only success starts polling, which confirms the payment with the server before
        // finishing; fail and cancel just show a toast, and other strings do nothing.
        if (str.equalsIgnoreCase("success")) {
            ToastUtils.showShort("云闪付支付成功");
            RxTimerUtil.interval(2000, this);
        } else if (str.equalsIgnoreCase("fail")) {
            ToastUtils.showShort("云闪付支付失败");
        } else if (str.equalsIgnoreCase("cancel")) {
            ToastUtils.showShort("云闪付支付已取消");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayOrderSuccessEvent event) {
        // Finishes on any PayOrderSuccessEvent, including those posted by getPayStatus in this
        // activity.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters only when finishing, so the activity keeps receiving events and polling
        // while another app handles the payment.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
            RxTimerUtil.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Checked because onStop may already have unregistered when the activity was finishing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxTimerUtil.cancel(this);
        super.onDestroy();
    }

    @Override
    protected int getResId() {
        return R.layout.service_activity_pay_order;
    }

    @Override
    public void doNext(long number) {
        // Each timer tick sends one status request to the server.
        getPayStatus();
    }
}
