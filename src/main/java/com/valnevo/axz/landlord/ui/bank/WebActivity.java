/*
 * Loads the URL passed as "WebUrl" in a JavaScript-enabled WebView with a progress bar and
 * file-chooser support. Meanwhile it asks the server for the protocol-signing result each time
 * RxTimerUtil calls doNext. Once a result carries an account protocol number, the timer is
 * cancelled, the cash-out page opens with that data and this screen closes. File picks are handed
 * to WebCameraHelper and completed through onActivityResult.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.bank.AllinpayInfoVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.RxTimerUtil;
import com.valnevo.axz.landlord.utils.WebCameraHelper;
import com.valnevo.axz.landlord.view.FixedWebView;

import me.jingbin.progress.WebProgress;

public class WebActivity extends BaseActivity implements RxTimerUtil.IRxNext {

    @BindView(R.id.wv_web)
    FixedWebView wv_web;
    @BindView(R.id.progress)
    WebProgress progress;

    @Autowired(name = "WebUrl")
    String url;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above, installs a VmPolicy built with no detections, replacing any VM
            // policy set earlier in the process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        progress.setColor(Color.GREEN);
        //获取WebView设置属性
        wv_web.getSettings().setLoadWithOverviewMode(true);
        wv_web.getSettings().setBuiltInZoomControls(true);
        wv_web.getSettings().setJavaScriptEnabled(true);
        wv_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_web.getSettings().setGeolocationEnabled(true);
        wv_web.getSettings().setDomStorageEnabled(true);
        wv_web.getSettings().setDatabaseEnabled(true);
        wv_web.getSettings().setUseWideViewPort(true);
        //设置文件系统权限
        wv_web.getSettings().setAllowFileAccess(true);
        wv_web.getSettings().setAllowContentAccess(true);
        // File access itself is allowed, but pages loaded from file URLs may not read other files
        // or cross-origin content.
        wv_web.getSettings().setAllowFileAccessFromFileURLs(false);
        wv_web.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wv_web.getSettings().setSupportZoom(true);
        //设置加载Npapi插件可用
        wv_web.getSettings().setPluginState(WebSettings.PluginState.ON);
        //设置允许使用  缓存策略
        wv_web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置多窗口
        wv_web.getSettings().setSupportMultipleWindows(false);

        wv_web.getSettings().setDefaultTextEncodingName("utf-8");
        // Only the last setWebChromeClient call takes effect, so this plain client is replaced by
        // the one below that reports progress and handles file choosers.
        wv_web.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP resources inside an HTTPS page are blocked, and cookies,
            // including third-party ones, are accepted for this WebView.
            wv_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(wv_web, true);
        }
        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("setWebViewClient", url);
                // Returning false lets the WebView load every link itself; the override only logs
                // the URL.
                return false;
            }
        });
        wv_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progress.hide();
                } else {
                    progress.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> mUploadCallbackAboveL, FileChooserParams fileChooserParams) {
                // The callback is parked in the WebCameraHelper singleton and answered later from
                // onActivityResult. Returning true tells the WebView that a chooser is being
                // handled.
                WebCameraHelper.getInstance().mUploadCallbackAboveL = mUploadCallbackAboveL;
                WebCameraHelper.getInstance().showOptions(WebActivity.this);
                return true;
            }

        });
        wv_web.loadUrl(url);
        // onProgressChanged hides the bar again once loading reaches 100.
        progress.show();

    }

    @Override
    protected void doWork() {
        super.doWork();
        // Starts polling by handing RxTimerUtil.interval a value of 2000L and this activity as its
        // IRxNext callback.
        RxTimerUtil.interval(2000L, this);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_web2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and leaves the activity only when there is
        // none.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_web.canGoBack()) { //表示按返回键时的操作
            wv_web.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doNext(long l) {
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findSignAcctProtocolResult())
                .subscribe(new ResultObserverBack<AllinpayInfoVo>() {
                    @Override
                    protected void onSuccess(AllinpayInfoVo allinpayInfoVo) {
                        // Until the protocol number appears, each successful response is ignored
                        // and polling continues.
                        if (!TextUtils.isEmpty(allinpayInfoVo.getAcctProtocolNo())) {
                            // Cancels the timer before navigating, so a later poll cannot open the
                            // cash-out page a second time.
                            RxTimerUtil.cancel();
                            ARouter.getInstance().build("/account/draw/cash")
                                    .withParcelable("AllinpayInfoVo", allinpayInfoVo)
                                    .navigation();
                            finish();
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // A single failed poll stops polling for good, while the page stays open.
                        RxTimerUtil.cancel();
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is finishing, so polling continues while another screen,
        // such as a file chooser, covers this one.
        if (isFinishing()) {
            RxTimerUtil.cancel();
        }
    }
}
