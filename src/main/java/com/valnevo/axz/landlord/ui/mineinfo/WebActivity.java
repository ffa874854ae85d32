/*
 * Shows one piece of content in a WebView that is built at runtime, with what to load and which
 * title to show taken from the intent extras. initView reads url, id, type and status, sets the
 * title bar, adds the WebView to llWeb and configures it. It then loads one of three things: an
 * HTML fragment wrapped by getHtmlData, a remote page, or a document shown through the bundled
 * pdf.js viewer. For announcements, doWork reports the item as read and posts a refresh event. The
 * back key steps through the page history before closing, and onDestroy detaches and tears down
 * the WebView.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.MessageRefreshEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseActivity {

    /**
     * Read from the "status" extra, which defaults to 0. Any nonzero value forces the title bar on
     * and overrides the title that type would choose.
     */
    private int status;
    /**
     * Used only by doWork, and only when type is 4, as the announcement record to mark as read.
     */
    private String id;
    //1/4/5 html内容  2/6 网页链接  其他 pdf   4.公告  7.合同
    private int type;

    /**
     * This code only ever makes the bar visible and never hides it, so its starting visibility
     * comes from the layout.
     */
    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;

    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private WebView webView;
    private WebSettings settings;

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        initStatus(R.color.white, true);
        // What url holds depends on type: HTML body text for types 1, 4 and 5, a page address for
        // types 2 and 6, and a document address for any other type.
        String url = getIntent().getStringExtra("url");

        id = getIntent().getStringExtra("id");
        // Defaults to 1, so when the extra is missing, url is treated as HTML content.
        type = getIntent().getIntExtra("type", 1);

        status = getIntent().getIntExtra("status", 0);
        //status==0 默认不需要展示标题栏     status==1 使用指南   其他 常见问题
        if (status != 0) {
            baseBar.setVisibility(View.VISIBLE);
            if (status == 1) {
                tv_title.setText("使用指南");
            } else {
                tv_title.setText("常见问题");
            }
        } else {
            if (type == 4 || type == 5 || type == 6 || type == 7) {
                baseBar.setVisibility(View.VISIBLE);
                if (type == 4) {
                    tv_title.setText("公告详情");
                } else if (type == 7) {
                    tv_title.setText("合同信息");
                } else {
                    tv_title.setText("活动详情");
                }
            }
        }

        // Built from the application context and added in code, not taken from the layout, so that
        // onDestroy can detach and destroy this instance itself.
        webView = new WebView(getApplicationContext());
        llWeb.addView(webView);
        LinearLayout.LayoutParams layoutParams_webView = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams_webView);

        // 设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The hit test describes the element last touched. Only a tapped anchor is loaded
                // into this view and consumed with true; other navigations return false and
                // WebView loads them itself.
                WebView.HitTestResult hit = webView.getHitTestResult();

                // 超链接
                if (hit.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A loading dialog opens at every page start, including redirects, and is closed
                // in onPageFinished.
                dialogShow("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                dialogCancel();
            }


            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts that load, so pages with invalid certificates never
                // render.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms each alert at once without showing a dialog, so scripts that call alert
                // continue without waiting.
                result.confirm();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks console messages as handled, so WebView does not pass them
                // to the default logging.
                return true;
            }
        });

        settings = webView.getSettings();

        //支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //设置是否允许JavaScript开启新窗口。默认false。
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置编码格式   默认使用utf-8编码
        settings.setDefaultTextEncodingName("utf-8");
        //隐藏缩放按钮,支持缩放
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBlockNetworkImage(false);
        if (type == 1 || type == 4 || type == 5) {
            // A null base URL means relative links in the fragment have no origin to resolve
            // against.
            webView.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null);
        } else if (type == 2 || type == 6) {
            webView.loadUrl(url);
        } else {
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
            webView.loadUrl("file:///android_asset/pdf_js/web/viewer.html?file=" + Uri.encode(url));
        }

    }

    public static String getHtmlData(String content) {
        // The viewport tag fixes the width to the device and turns off pinch scaling, and the img
        // rule shrinks wide images to the screen. Content is inserted as is, so "<p>Hi</p>"
        // becomes head + "<p>Hi</p>" + foot, and null becomes the text "null".
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String foot = "</body></html>";
        return head + content + foot;
    }

    @Override
    protected void doWork() {
        super.doWork();

        //公告
        if (type == 4) {
            // Sends the record id with type 2. On success it posts MessageRefreshEvent(2) so that
            // subscribers elsewhere can refresh, and nothing else is changed here.
            if (id != null && !TextUtils.isEmpty(id)) {
                Map<String, Object> map = new HashMap<>();
                map.put("announcementRecordId", id);
                map.put("type", 2);
                RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getAnnouncementRead(map)).subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        EventBus.getDefault().post(new MessageRefreshEvent(2));
                    }
                });
            }
        }


    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The order matters: detach from the layout, stop loading, clear state, then destroy.
            // Any Throwable from destroy is swallowed so that super.onDestroy still runs.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
        }

        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is history, and closes the activity once
        // there is none. All other keys go to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();//结束退出程序
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_web;
    }
}
