/*
 * Loads the address passed in the FileUrl extra into a web view, under a fixed title and a white
 * status bar.
 */
package com.valnevo.axz.landlord.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

/**
 * 查看文件: opens a contract file that is not a PDF ("FileUrl") in a web view.
 */
public class FileDisplayActivity extends BaseActivity {

    @Override
    protected int getResId() {
        return R.layout.activity_file_display;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        ((BaseTitleBarView) findViewById(R.id.base_bar)).setTitle("查看文件");
        WebView webView = findViewById(R.id.web_view);
        // JavaScript runs for the loaded page and for any page reached from it.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, pages and the links followed from them load inside this view
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("FileUrl"));
    }
}
