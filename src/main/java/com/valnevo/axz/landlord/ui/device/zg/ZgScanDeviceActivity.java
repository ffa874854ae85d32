/*
 * Shows a live camera QR scanner and turns a scanned code into a route to the device-adding
 * screen. A code can come from the CaptureFragment's camera callback or from a gallery image
 * picked with request code 1000. Both paths keep the code's first 12 characters, prefix them with
 * "ICIN_" and send the result as the "IMEI" extra along with lockModelId. Buttons let the user
 * close the screen, enter the code by hand or switch to a Bluetooth scan.
 */
package com.valnevo.axz.landlord.ui.device.zg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.utils.ImageUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ZgScanDeviceActivity extends BaseActivity {
    @BindView(R.id.fl_my_container)
    FrameLayout fl_my_container;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;
    @Override
    protected int getResId() {
        return R.layout.device_activity_zg_scan;
    }


    /**
     * Injected by ARouter from the "LockModelId" extra and passed unchanged to every route this
     * screen opens.
     */
    @Autowired(name = "LockModelId")
    String lockModelId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.transparent, false);
        int barHeight = getStatusBarHeight(this);
        // Copies the top bar's current params and adds the status bar height as its top margin.
        // For example, a 72 px status bar moves cl_top down by 72 px, so it sits below the
        // transparent status bar set just above.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                (ConstraintLayout.LayoutParams) cl_top.getLayoutParams());
        params.topMargin = barHeight;
        cl_top.setLayoutParams(params);
    }

    @Override
    protected void doWork() {
        super.doWork();
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.device_scan);
        // Codes read from the live camera are handled by analyzeCallback below.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // Uses replace, so the container holds only this one scanner fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @OnClick({R.id.iv_back, R.id.tv_input, R.id.tv_album, R.id.tv_ble})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_album:
                // Lets the user pick any openable image. The choice comes back in onActivityResult
                // under request code 1000.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_ble:
                ARouter.getInstance().build("/device/act/ble/scan")
                        .withString("LockModelId", lockModelId)
                        .navigation();
                finish();
                break;
            case R.id.tv_input:
                // Manual entry opens the add screen with an empty IMEI.
                ARouter.getInstance().build("/device/act/zg/lock/add")
                        .withString("IMEI", "")
                        .withString("LockModelId", lockModelId)
                        .navigation();
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && data != null) {
            Uri imageUri = data.getData();
            try {
                // Resolves the content Uri to a file path, which analyzeBitmap then decodes. Any
                // exception here only shows the failure toast and leaves the scanner open.
                String imgAddress = ImageUtil.getImageAbsolutePath(this, imageUri);
                CodeUtils.analyzeBitmap(imgAddress, new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                // Keeps the first 12 characters. For example, "ABCDEFGHIJKLMNO"
                                // becomes IMEI "ICIN_ABCDEFGHIJKL". A result shorter than 12
                                // characters makes substring throw, and control goes to the catch
                                // below.
                                String imei = result.substring(0, 12);
                                ARouter.getInstance().build("/device/act/zg/lock/add")
                                        .withString("IMEI", "ICIN_" + imei)
                                        .withString("LockModelId", lockModelId)
                                        .navigation();
                            } catch (Exception e) {
                                // When the code is too short, this path still opens the add screen
                                // after the toast, but with an empty IMEI.
                                ToastUtils.showShort("解析二维码失败");
                                ARouter.getInstance().build("/device/act/zg/lock/add")
                                        .withString("IMEI", "")
                                        .withString("LockModelId", lockModelId)
                                        .navigation();
                            }
                            // This line runs only for a non-empty result. An empty result leaves
                            // the scanner open and shows no message.
                            finish();
                        }
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        ToastUtils.showShort("解析二维码失败");
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("解析二维码失败");
            }
        }
    }

    /**
     * Handles codes from the live camera with the same 12-character rule as the gallery path. A
     * code that is too short only shows the toast and does not open the add screen. The activity
     * finishes whether or not the result is empty.
     */
    private CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            if (!TextUtils.isEmpty(result)) {
                try {
                    String imei = "ICIN_" + result.substring(0, 12);
                    ARouter.getInstance().build("/device/act/zg/lock/add")
                            .withString("IMEI", imei)
                            .withString("LockModelId", lockModelId)
                            .navigation();
                } catch (Exception e) {
                    ToastUtils.showShort("解析二维码失败");
                }
            }
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.showShort("解析二维码失败");
            finish();
        }
    };
}
