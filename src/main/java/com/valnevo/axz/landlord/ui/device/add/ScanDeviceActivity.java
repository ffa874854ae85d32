/*
 * Hosts a CaptureFragment camera scanner and turns a decoded QR code into an "IMEI" extra for the
 * "/device/act/lock/add" route. The code can come from the camera or from an image picked from the
 * gallery. initView pushes the top bar below the status bar, and doWork installs the scanner in
 * fl_my_container. onClick offers four actions: going back, picking an image, switching to the
 * "/device/act/ble/scan" route, or opening the add route with an empty IMEI. Both decode paths
 * take the text between the first ':' and the first ';' of the result. Every route opened here
 * also carries lockModelId.
 */
package com.valnevo.axz.landlord.ui.device.add;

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

public class ScanDeviceActivity extends BaseActivity {

    @BindView(R.id.fl_my_container)
    FrameLayout fl_my_container;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;
    /**
     * Set from the "LockModelId" extra by the ARouter injector. It is null when the extra is
     * absent and is passed on unchanged.
     */
    @Autowired(name = "LockModelId")
    String lockModelId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.transparent, false);
        // 动态获取状态栏高度
        int top = getStatusBarHeight(this);
        // Copies the existing layout params so cl_top keeps its constraints and only the top
        // margin changes.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) cl_top.getLayoutParams());
        params.topMargin = top;
        cl_top.setLayoutParams(params);
    }

    @Override
    protected int getResId() {
        return R.layout.device_activity_scan;
    }

    @Override
    protected void doWork() {
        super.doWork();
        CaptureFragment captureFragment = new CaptureFragment();

        // Gives the capture fragment the device_scan layout as its scanning UI.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.device_scan);

        captureFragment.setAnalyzeCallback(analyzeCallback);

        // Uses replace, so fl_my_container holds only this one scanner fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_my_container, captureFragment)
                .commit();
    }

    private CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // A null or empty result keeps code as "", so the add screen still opens, with an
            // empty IMEI, just as the manual input button does.
            String code = "";
            if (!TextUtils.isEmpty(result)) {
                try {
                    // For "ABC:12345;X", start is 3 and end is 9, so substring(4, 9) gives
                    // "12345". With no ':', start is -1 and the text before ';' is used. With no
                    // ';', or with ';' before ':', substring throws and the catch keeps the whole
                    // result.
                    int start = result.indexOf(":");
                    int end = result.indexOf(";");
                    code = result.substring(start + 1, end);
                } catch (Exception e) {
                    // 格式不符时使用完整内容
                    code = result;
                }

            }
            ARouter.getInstance().build("/device/act/lock/add")
                    .withString("IMEI", code)
                    .withString("LockModelId", lockModelId)
                    .navigation();
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode only shows a toast; the scanner stays open.
            ToastUtils.showShort("解析二维码失败");
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_album,R.id.tv_ble, R.id.tv_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_album:
                // Asks for any openable image. Request code 1000 is the value onActivityResult
                // matches.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_ble:   //蓝牙添加
                ARouter.getInstance().build("/device/act/ble/scan")
                        .withString("LockModelId",lockModelId)
                        .navigation();
                // Finishes after opening the Bluetooth route, so back does not return here. The
                // manual input branch does not finish, so back returns to the scanner.
                finish();
                break;
            case R.id.tv_input:
                ARouter.getInstance().build("/device/act/lock/add")
                        .withString("IMEI","")
                        .withString("LockModelId",lockModelId)
                        .navigation();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == 1000) {
            if (null != data) {
                Uri uri = data.getData();
                // The gallery callback repeats the camera callback's parsing and navigation, so
                // the same QR text yields the same IMEI either way.
                try {
                    // Failures while resolving the file path or decoding are logged and shown as a
                    // toast.
                    CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            String code = "";
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    int start = result.indexOf(":");
                                    int end = result.indexOf(";");
                                    code = result.substring(start + 1, end);
                                } catch (Exception e) {
                                    // 格式不符时使用完整内容
                                    code = result;
                                }
                            }
                            ARouter.getInstance().build("/device/act/lock/add")
                                    .withString("IMEI", code)
                                    .withString("LockModelId", lockModelId)
                                    .navigation();
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            ToastUtils.showShort("解析二维码失败");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("解析二维码失败");
                }
            }
        }
    }
}
