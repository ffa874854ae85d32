/*
 * Scans a QR code and hands a valid result to the scan-login screen. initView places the top bar
 * below the status bar and builds the callback that checks each decoded string. doWork then puts a
 * CaptureFragment using that callback into the container, so doWork relies on initView having run
 * first. A result that is empty or lacks "qrCodeId" only shows a toast and leaves scanning open;
 * an accepted one navigates to "/scan/and/login" with Type 1 and closes this screen.
 */
package com.valnevo.axz.landlord.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanActivity extends BaseActivity {

    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;

    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.transparent, false);

        // The status bar is transparent, so the top bar is pushed down by the status bar height
        // through a copy of its layout params.
        int statusBarHeight = getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clTop.getLayoutParams();
        layoutParams = new ConstraintLayout.LayoutParams(layoutParams);
        layoutParams.topMargin = statusBarHeight;
        clTop.setLayoutParams(layoutParams);

        analyzeCallback = new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.show("二维码解析数据为空，请重新扫描");
                    return;
                }
                // This is a substring test only: any text containing "qrCodeId" anywhere passes
                // and is forwarded unchanged.
                if (!result.contains("qrCodeId")) {
                    ToastUtil.show("二维码解析异常，请重新扫描");
                    return;
                }
                //跳转扫码登录
                ARouter.getInstance().build("/scan/and/login").withString("Result", result)
                        .withInt("Type", 1)
                        .navigation();
                ScanActivity.this.finish();
            }

            @Override
            public void onAnalyzeFailed() {
                ToastUtil.show("二维码解析异常");
            }
        };
    }

    @Override
    protected void doWork() {
        super.doWork();
        //替换扫二维码的摄像头窗口
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.scan_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace removes whatever fragment is already in the container, so the scanner becomes
        // the container's only fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_scan;
    }
}
