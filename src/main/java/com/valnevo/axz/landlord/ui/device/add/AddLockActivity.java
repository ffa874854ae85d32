/*
 * Lets the user confirm or type a lock IMEI and add that lock to the current store under the
 * chosen model. The IMEI field starts with the value passed in. The add button first checks device
 * permission and, if it is missing, shows a dialog and stops. With permission, checkLockImei
 * validates the trimmed IMEI for the store, and only a non-null result continues to addLock, which
 * sends the IMEI, store id and model id. On success the screen posts RefreshDeviceListEvent, shows
 * a toast and finishes.
 */
package com.valnevo.axz.landlord.ui.device.add;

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
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddLockActivity extends BaseActivity {

    @BindView(R.id.et_device_no)
    EditText et_device_no;

    // Filled from the "IMEI" extra by AddLockActivity$$ARouter$$Autowired
    String imei;

    // Filled from the "LockModelId" extra by AddLockActivity$$ARouter$$Autowired
    String lockModelId;


    @Override
    protected int getResId() {
        return R.layout.device_activity_add_lock;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // A null imei leaves the field empty.
        et_device_no.setText(imei);
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        if (!PermissionsManager.getInst().getDevice()) {
            PermissionsDialogFragment instance = PermissionsDialogFragment.getInstance();
            // Nothing is shown if this dialog instance is already added.
            if (!instance.isAdded()) {
                instance.setContent("暂无权限");
                // The confirm callback does nothing here.
                instance.setOnClickListener(new DialogCallBack() {
                    @Override
                    public void onSure() {

                    }
                });
                instance.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
            }
            return;
        }
        checkLockImei();
    }

    /**
     * Opens the progress dialog, which every later path closes exactly once: a null result or an
     * error here, or addLock's success or error.
     */
    private void checkLockImei() {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", et_device_no.getText().toString().trim());
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        dialogShow("添加中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).checkLockImei(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object s) {
                        // A null success body ends the flow silently after closing the dialog.
                        if (s == null) {
                            dialogCancel();
                            return;
                        }
                        addLock();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        dialogCancel();
                        super.onError(msg, code);
                    }
                });
    }

    /**
     * Runs only after checkLockImei returns a non-null body, and reuses the progress dialog that
     * is still open. It reads the IMEI field again rather than reusing the first map.
     */
    private void addLock() {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", et_device_no.getText().toString().trim());
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        map.put("lockModelId", lockModelId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addLock(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object s) {
                        // Posted before finishing so that AddDeviceLockActivity, which stays
                        // registered while in the background, closes as well.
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
