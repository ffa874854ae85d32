/*
 * Runs app start-up. Each resume before start-up begins shows one of two prompts: the protocol
 * dialog until it has been agreed, then the notification-permission prompt. Agreement arrives as
 * an AgreeProtocolEvent, which saves a flag and moves on to the notification check. Once
 * notifications are on or the user declines, initData sets up the libraries and asks the server
 * for the latest version. It then either routes after 2 seconds, to MainActivity when a token
 * exists or LoginActivity otherwise, or shows the update dialog; cancelling that dialog sets
 * isCancel, so the next resume does the routing.
 */
package com.valnevo.axz.landlord.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.MainActivity;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.ApkUpdateVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.dialog.ProtocolDialog;
import com.valnevo.axz.landlord.event.AgreeProtocolEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.NotificationsUtils;
import com.valnevo.axz.landlord.utils.SPUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.HashMap;
import java.util.Map;

import listener.OnBtnClickListener;

import model.UiConfig;
import model.UpdateConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import update.UpdateAppUtils;

public class SplashActivity extends BaseActivity {

    /**
     * Set only by the update dialog's cancel button; onResume checks it before anything else.
     */
    private boolean isCancel = false;

    /**
     * Set when initData starts, so later resumes stop showing the protocol and notification
     * prompts.
     */
    private boolean isInitStarted = false;


    @Override
    protected int getResId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doWork() {
        super.doWork();
    }

    private void showNotice() {
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isOpened) {
            //未开启
            NormalNoGravityDialogFragment dialog = new NormalNoGravityDialogFragment(true);
            dialog.setTitle("“" + AppUtils.getAppName() + "”" + "想给您发送通知");
            dialog.setContent("“通知”可能包括提醒、声音和图标。这些可在“设置”中配置");
            dialog.setTvSure("允许");
            dialog.setTvCancel("不允许");
            dialog.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                    // initData is not called on this path. When the user returns from settings,
                    // onResume calls showNotice again, and that proceeds if notifications are now
                    // enabled.
                    super.onSure();
                    dialog.dismiss();
                    NotificationsUtils.gotoSet(SplashActivity.this);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    dialog.dismiss();
                    // Declining still continues start-up.
                    initData();
                }
            });
            dialog.show(getSupportFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
        } else {
            //开启了，放行
            initData();
        }

    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The registration id is kept both in the static field and in SP under "registrationId".
        String registrationId = JPushInterface.getRegistrationID(this);
        AXZApplication.registrationID = registrationId;
        SPUtil.getSpUtil().saveValue(registrationId, "registrationId");
    }

    private void initData() {
        // Set first, so a resume while the update check is in flight does not restart the prompts.
        isInitStarted = true;
        ZXingLibrary.initDisplayOpinion(this);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        });
        initJPush();
        UpdateAppUtils.init(this);
        Map<String,Object> map = new HashMap<>();
        map.put("type",2);
        RxRetrofitHelper.create(
                RetrofitManager.create(API_1.class)
                        .getApkVo(map)
        ).subscribe(new ResultObserverBack<ApkUpdateVo>() {
            @Override
            protected void onSuccess(ApkUpdateVo apkUpdateVo) {
                if(apkUpdateVo!=null){
                    String version = apkUpdateVo.getVersion();
                    // A null version, or one equal to the installed version string, takes the
                    // plain 2-second route.
                    if(version!=null && !version.equals(AppUtils.getAppVersionName())){
                        // Compares installed against server. A result of zero or more means the
                        // app is not older. For example, installed "1.10" against server "1.9"
                        // gives 10 - 9 = 1, so it routes. Installed "1.2.5" against server "1.3"
                        // gives -1, so the update dialog is shown.
                        int versionOrder = compareVersion(AppUtils.getAppVersionName(),version);
                        if(versionOrder>=0){
                            // After 2000 ms the token decides the target, and the splash finishes.
                            new Handler().postDelayed(() -> {
                                if (!TextUtils.isEmpty(AXZApplication.token)) {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                } else {
                                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                }
                                finish();
                            }, 2000);
                        }else{
                            upApk(apkUpdateVo.getDownloadUrl(),apkUpdateVo.getIsToUpdate(),apkUpdateVo.getNotes());
                        }
                    }else{
                        new Handler().postDelayed(() -> {

                            if (!TextUtils.isEmpty(AXZApplication.token)) {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            } else {
                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            }
                            finish();
                        }, 2000);

                    }
                }
            }

            @Override
            protected void onError(String message, int code) {
                // Any request failure routes the same way as an up-to-date app.
                new Handler().postDelayed(() -> {

                    if (!TextUtils.isEmpty(AXZApplication.token)) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }
                    finish();
                }, 2000);
            }
        });

    }

    /**
     * Compares dot-separated numeric versions and returns negative, zero or positive. Empty
     * segments count as 0, and a non-numeric segment makes parseInt throw NumberFormatException.
     */
    public static int compareVersion(String v1, String v2) {//比较版本号
        // With limit -1, "1.2." splits into ["1","2",""] rather than dropping the trailing empty
        // segment.
        String[] array1 = v1.split("\\.", -1);//正则表达式,-1代表包含空值
        String[] array2 = v2.split("\\.", -1);

        int length1 = array1.length;
        int length2 = array2.length;
        int minlength = Math.min(length1, length2);//找出二者最小的长度,确保在Array[]中不越界
        for (int i = 0; i < minlength; i++) {//逐位比较两个数的值得大小
            int v1Int, v2Int;

            v1Int = "".equals(array1[i]) ? 0 : Integer.parseInt(array1[i]);
            v2Int = "".equals(array2[i]) ? 0 : Integer.parseInt(array2[i]);

            if (v1Int != v2Int) {
                // Returns the raw difference, e.g. "2.0" vs "10.0" gives -8.
                return v1Int - v2Int;
            }
        }

        // Equal shared segments fall back to the segment count, so "1.2" vs "1.2.0" gives 2 - 3 =
        // -1.
        return length1 - length2;//前面各位都相同,则按段数多少比较

    }


    private void upApk(String apkUrl, int isToUpdate, String notes) {
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setDownloadBy(258);
        // Only isToUpdate 1 forces the update; any other value leaves it optional.
        if (isToUpdate == 1) {
            updateConfig.setForce(true);
        }
        UiConfig uiConfig = new UiConfig();
        uiConfig.setCancelBtnText("取消");
        uiConfig.setUpdateBtnText("确认");
        uiConfig.setUiType("CUSTOM");
        uiConfig.setCustomLayoutId(R.layout.apk_update);
        UpdateAppUtils
                .getInstance()
                .uiConfig(uiConfig)
                .apkUrl(apkUrl)
                .updateConfig(updateConfig)
                .updateContent(notes)
                .updateTitle("发现新版本")
                .setCancelBtnClickListener(new OnBtnClickListener() {
                    @Override
                    public boolean onClick() {
                        // Only records the cancel; the routing happens in onResume when the
                        // activity comes back to the foreground.
                        isCancel = true;
                        return false;
                    }
                })
                .update();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A cancelled update dialog takes priority and routes by token immediately.
        if (isCancel) {
            if (!TextUtils.isEmpty(AXZApplication.token)) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            }
            finish();
        } else if (!isInitStarted) {
            if (SPStaticUtils.getBoolean("SP_HAS_PROTOCOL")) {
                // The tag lookups keep repeated resumes from stacking a second copy of a dialog
                // that is already showing.
                if (getSupportFragmentManager().findFragmentByTag(NormalNoGravityDialogFragment.class.getSimpleName()) == null) {
                    showNotice();
                }
            } else if (getSupportFragmentManager().findFragmentByTag(ProtocolDialog.class.getSimpleName()) == null) {
                ProtocolDialog protocolDialog = new ProtocolDialog();
                protocolDialog.show(getSupportFragmentManager(), ProtocolDialog.class.getSimpleName());
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgreeProtocolEvent event) {
        // Persists agreement, so later launches go straight to the notification check.
        SPStaticUtils.put("SP_HAS_PROTOCOL", true);
        showNotice();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters early only when finishing; onDestroy checks isRegistered, so the second
        // unregister is skipped.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
