/*
 * Adds a lock to the current store through three requests, each started from the previous one's
 * success callback: checkLockImei on the app server, registerLock on the lock cloud, then addLock
 * back on the app server. One progress dialog, opened on the tap, spans the whole chain. Every
 * ending path closes it: a null result, an error or the final success. Only a full success posts
 * RefreshDeviceListEvent and closes the screen, so any failure leaves the user on the form to
 * retry. A user without device permission gets a notice dialog, and no request is made.
 */
package com.valnevo.axz.landlord.ui.device.zg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.callback.ZgRetrofitResp;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RetrofitManager3;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a ZG lock: checks the IMEI ("ICIN_" + the code's first 12 characters, or typed in) with the
 * server, registers the lock at the lock vendor's cloud, then adds it under the current store.
 */
public class AddZgLockActivity extends BaseActivity {

    /**
     * Prefilled from the IMEI extra and still editable, so the trimmed text typed here is what all
     * three requests use.
     */
    @BindView(R.id.et_device_no)
    EditText et_device_no;

    /**
     * Taken from the LockModelId extra and sent only by addLock; it stays null if the extra is
     * missing.
     */
    private String lockModelId;

    @Override
    protected int getResId() {
        return R.layout.device_activity_add_lock;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        lockModelId = getIntent().getStringExtra("LockModelId");
        et_device_no.setText(getIntent().getStringExtra("IMEI"));
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        if (!PermissionsManager.getInst().getDevice()) {
            PermissionsDialogFragment instance = PermissionsDialogFragment.getInstance();
            // isAdded keeps the same fragment instance from being shown a second time while it is
            // already attached.
            if (!instance.isAdded()) {
                instance.setContent("暂无权限");
                // The confirm action does nothing; the dialog only informs.
                instance.setOnClickListener(new DialogCallBack() {
                    @Override
                    public void onSure() {

                    }
                });
                instance.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
            }
            return;
        }
        String imei = et_device_no.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        dialogShow("添加中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).checkLockImei(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object s) {
                        // A successful call with a null body ends the flow with no toast, after
                        // closing the dialog.
                        if (s == null) {
                            dialogCancel();
                            return;
                        }
                        // The trimmed imei captured here passes unchanged through registerLock
                        // into addLock.
                        registerLock(imei);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        dialogCancel();
                        super.onError(msg, code);
                    }
                });
    }

    /**
     * The counterpart of the unregister call made when a ZG lock is deleted.
     */
    private void registerLock(String imei) {
        Map<String, Object> zgParams = new HashMap<>();
        zgParams.put("lockerId", imei);
        zgParams.put("customerCode", "YOUR_CUSTOMER_CODE");
        //0：wifi门锁 1：蓝牙门锁
        zgParams.put("type", 0);
        // Sent through RetrofitManager3 with an absolute URL and handled by ZgRetrofitResp instead
        // of ResultObserverBack.
        RxRetrofitHelper
                .create(RetrofitManager3.create(API.class).registerLock("https://icintech.gosinoic.com/nbdev/customer/registerLocker", zgParams))
                .subscribe(new ZgRetrofitResp<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data) {
                        // The Boolean payload is not checked; reaching onSuccess is enough to
                        // continue.
                        addLock(imei);
                    }

                    // Both error overloads show the same fixed toast, so the cloud's own tip text
                    // is never shown.
                    @Override
                    protected void onError(String tip, int code) {
                        ToastUtils.showShort("注册门锁失败");
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String tip, int code, Boolean data) {
                        ToastUtils.showShort("注册门锁失败");
                        dialogCancel();
                    }
                });
    }

    /**
     * Repeats the check's imei and store id and adds the lock model id.
     */
    private void addLock(String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        map.put("lockModelId", lockModelId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addLock(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object s) {
                        // Posted before finish, so a device list listening on the bus refreshes as
                        // this screen closes.
                        EventBus.getDefault().post(new RefreshDeviceListEvent(0));
                        dialogCancel();
                        ToastUtils.showShort("添加成功");
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }
}
