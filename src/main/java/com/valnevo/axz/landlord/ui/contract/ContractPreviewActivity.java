/*
 * Displays a contract signing page in a WebView and polls the server for the contract's status
 * until it passes 2, then notifies other screens and closes. resultBean supplies the page URL and
 * the contract id, and leasingMode chooses the follow-up. doWork configures and loads the page,
 * then starts a timer whose ticks arrive in doNext, each calling getContractStatus. A high status,
 * or leaving the screen while finishing, cancels the timer and posts a RefreshHouseListsEvent.
 * Only the status path opens another activity.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.MainActivity;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.housesstatus.SignContractResultBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.SingleDialogFragment;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.LollipopFixedWebView;
import com.valnevo.axz.landlord.utils.RxTimerUtil;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.HashMap;
import java.util.Map;

import me.jingbin.progress.WebProgress;

import org.greenrobot.eventbus.EventBus;

public class ContractPreviewActivity  extends BaseActivity implements RxTimerUtil.IRxNext {


    @BindView(R.id.wv_web)
    LollipopFixedWebView wv_web;
    @BindView(R.id.progress)
    WebProgress progress;

    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;

    /**
     * Must be non-null before doWork, which loads its sign URL; every status poll also sends its
     * contract id.
     */
    SignContractResultBean resultBean;

    /**
     * Selects what happens after signing. Values 1 to 3 post a refresh event with the same number,
     * 4 opens the contract list, and 5 uses Constant.MENU_LEASING_MODE_STAMP and opens
     * MainActivity. Other values only close the screen.
     */
    int leasingMode;

    @Override
    protected int getResId() {
        return R.layout.activity_contract_preview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);//状态栏
    }

    @Override
    protected void doWork() {
        super.doWork();

        // Tapping the title bar shows the signing instructions dialog, whose confirm callback is
        // empty.
        baseBar.setOnClickLiter(() -> {
            SingleDialogFragment singleDialogFragment = new SingleDialogFragment();
            singleDialogFragment.setTitle("签约须知");

            singleDialogFragment.setContent(
                    "1.先创建签名\n\n" +
                    "2.创建成功后，添加签名，并拖动到合同甲方处\n\n" +
                    "3.点击完成签约");

            singleDialogFragment.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                }
            });
            singleDialogFragment.show(getSupportFragmentManager(), null);
        });

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            //重置虚拟机策略，不做任何检测
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        //设置加载进度条的颜色
        progress.setColor(Color.GREEN);
        wv_web.getSettings().setLoadWithOverviewMode(true);
        wv_web.getSettings().setBuiltInZoomControls(true);
        WebSettings webSettings = wv_web.getSettings();
        //设置在web页面可以使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置是否能通过js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否打开定位功能
        webSettings.setGeolocationEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        //支持viewport，自适应屏幕
        webSettings.setUseWideViewPort(true);
        //设置是否允许webview使用file协议
        webSettings.setAllowFileAccess(true);
        //允许WebView使用content协议
        webSettings.setAllowContentAccess(true);
        //设置是否允许通过file url加载的Js代码读取其他的本地文件
        //setAllowFileAccessFromFileURLs这个方法是当WebView从一个URL加载（如：file://a.html）
        //时，设置该WebView能否访问其他URL（如：file://b.html）的内容
        webSettings.setAllowFileAccessFromFileURLs(false);
        //setAllowUniversalAccessFromFileURLs意思是file协议中的源能够访问其他源的内容
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        //设置是否支持安装插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置是否支持多窗口打开模式
        webSettings.setSupportMultipleWindows(false);
        //设置编码方式为utf-8
        webSettings.setDefaultTextEncodingName("utf-8");

        wv_web.setWebChromeClient(new WebChromeClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0以上默认不支持Mixed Content
            // 不允许从https加载http资源
            wv_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // Cookies, including third-party ones for this WebView, are accepted only on these
            // versions.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(wv_web, true);
        }

        // Returning false keeps every link loading inside this WebView instead of handing it to
        // another app.
        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        wv_web.setWebChromeClient(new WebChromeClient() {

            // Each progress change updates the bar shown after loadUrl, and a value of 100 hides
            // it.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // 网页加载完成
                    progress.hide();
                } else {
                    // 加载中
                    progress.setProgress(newProgress);
                }
            }
        });

        // Throws if resultBean was not delivered. progress.show follows so the bar is visible
        // until onProgressChanged reports 100.
        wv_web.loadUrl(resultBean.getSignUrl());
        progress.show();

        // Starts polling with this activity as the IRxNext callback, so each tick reaches doNext.
        // Both exit paths call RxTimerUtil.cancel() to stop it.
        RxTimerUtil.interval(2000,this);
    }

    /**
     * Asks the server for this contract's status by its id. A null result or a value up to 2 keeps
     * polling, and anything above 2 ends it.
     */
    private void getContractStatus() {

        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("id",resultBean.getContractId());

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getContractStatus(paramsMap))
                .subscribe(new ResultObserverBack<Integer>() {

                    @Override
                    protected void onSuccess(Integer integer) {
                        // Logs each poll result with the local time of day to standard output.
                        System.out.println(TimeUtils.millis2String(System.currentTimeMillis(),"HH:mm:ss") + "   getContractStatus() >>> " + integer);

                        if (integer == null) return;

                        // Example: a result of 3 with leasingMode 4 cancels the timer, opens
                        // ContractListActivity with no extras and finishes. With leasingMode 1 it
                        // posts RefreshHouseListsEvent(1) instead of opening anything.
                        if (integer > 2) {
                            RxTimerUtil.cancel();
                            switch (leasingMode) {
                                case 1:
                                    EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                    break;
                                case 2:
                                    EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                    break;
                                case 3:
                                    EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                    break;
                                case 4:
                                    startActivity(new Intent(ContractPreviewActivity.this, ContractListActivity.class));
                                    break;
                                case 5:
                                    // Mode 5 takes the event number from a global stamp. A stamp
                                    // outside 1 to 3 posts nothing, but MainActivity still opens.
                                    switch (Constant.MENU_LEASING_MODE_STAMP){
                                        case 1:
                                            EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                            break;
                                        case 2:
                                            EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                            break;
                                        case 3:
                                            EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                            break;
                                    }
                                    startActivity(new Intent(ContractPreviewActivity.this, MainActivity.class));
                                    break;
                            }
                            // Finishing here also leads through onStop's isFinishing branch, which
                            // runs its own cancel and event posting as well.
                            finish();
                        }
                    }
                });
    }

    @Override
    public void doNext(long number) {
        // Each timer tick starts one status request.
        getContractStatus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a stop while the activity is closing cancels the timer and posts the refresh event.
        // A stop for any other reason leaves the timer running.
        if (isFinishing()){
            RxTimerUtil.cancel();
            // Mirrors the status handler's event choices but opens no activity, so mode 4 posts
            // nothing here.
            switch (leasingMode) {
                case 1:
                    EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                    break;
                case 2:
                    EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                    break;
                case 3:
                    EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                    break;
                case 5:
                    switch (Constant.MENU_LEASING_MODE_STAMP){
                        case 1:
                            EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                            break;
                        case 2:
                            EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                            break;
                        case 3:
                            EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                            break;
                    }
                    break;
            }
        }
    }
}
