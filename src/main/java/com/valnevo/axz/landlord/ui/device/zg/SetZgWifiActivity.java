/*
 * Sends a Wi-Fi name and password to a door lock over Bluetooth. A confirmed click fetches the
 * lock's config from the server by imei, which fixes the super-admin id, key id and auth key held
 * in fields. The activity then connects to the lock if needed and registers an admin user on it.
 * It passes the auth code that comes back into the Wi-Fi request. Each step updates the progress
 * dialog, and each failure path shows a message or closes it.
 */
package com.valnevo.axz.landlord.ui.device.zg;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.icintech.fastble.data.BleDevice;
import com.icintech.fastble.exception.BleException;
import com.icintech.liblock.ICINLock;
import com.icintech.liblock.listener.BleConnectCallback;
import com.icintech.liblock.request.AddUserRequest;
import com.icintech.liblock.request.SetWifiRequest;
import com.icintech.liblock.response.AddUserResponse;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.bean.vo.device.zg.BleConfigBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager2;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.AppUtils;
import com.valnevo.axz.landlord.utils.UuidUtils;

import java.util.HashMap;
import java.util.Map;

public class SetZgWifiActivity extends BaseActivity {

    /**
     * Supplied from the launching intent; its imei is the key for the server request, the
     * Bluetooth address and both lock requests.
     */
    @Autowired(name = "LockListBean.ListDTO")
    LockInfoBean lock;

    @BindView(R.id.et_wifi_name)
    EditText et_wifi_name;
    @BindView(R.id.et_wifi_pwd)
    EditText et_wifi_pwd;

    /**
     * Set in getBleConfig and read later by addUser and setWifi. On both the success and "no
     * record" paths, keyId is superAdminId written twice, so an id of "A1" gives "A1A1".
     */
    private String superAdminId,keyId;
    /**
     * Holds an empty string when the server returns no auth key or has no record for the lock.
     */
    private String authKey;

    @Override
    protected int getResId() {
        return R.layout.device_activity_set_zg_wifi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @OnClick({R.id.btn_set})
    public void onClick(View v) {
        // Both inputs are checked after trimming, so whitespace-only input counts as empty.
        // setWifi sends the same trimmed values.
        if (v.getId() == R.id.btn_set) {
            if (TextUtils.isEmpty(et_wifi_name.getText().toString().trim())){
                ToastUtils.showShort("请输入WIFI名称");
                return;
            }
            if (TextUtils.isEmpty(et_wifi_pwd.getText().toString().trim())){
                ToastUtils.showShort("请输入WIFI密码");
                return;
            }
            // Nothing is sent to the lock until the user confirms. onSure closes the dialog and
            // then starts the config fetch.
            NormalDialogFragment dialog = new NormalDialogFragment();
            dialog.setTitle("提示");
            dialog.setContent("确定是否设置？");
            dialog.setTvSure("确定");
            dialog.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                    dialog.dismiss();
                    getBleConfig();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(),NormalDialogFragment.class.getSimpleName());
        }
    }

    /**
     * 获取蓝牙配置信息
     */
    private void getBleConfig(){
        dialogShow("获取门锁配置中");
        Map<String, Object> map = new HashMap<>();
        map.put("imei",lock.getImei());
        API api = RetrofitManager2.create(API.class);
        RxRetrofitHelper.create(api.getZGLockConfig(map))
                .subscribe(new ResultObserverBack<BleConfigBean>() {
                    @Override
                    protected void onSuccess(BleConfigBean object) {
                        if (object==null){
                            ToastUtils.showShort("获取门锁配置失败");
                            dialogCancel();
                            return;
                        }
                        // An admin id from the server takes precedence. Otherwise one is derived
                        // from the imei by UuidUtils.get16UUID.
                        if (!TextUtils.isEmpty(object.getLockerSuperAdminId())){
                            superAdminId = object.getLockerSuperAdminId();
                        }else {
                            superAdminId = UuidUtils.get16UUID(lock.getImei());
                        }
                        keyId = superAdminId+superAdminId;
                        authKey = TextUtils.isEmpty(object.getAuthKey())?"":object.getAuthKey();
                        // Connects when the lock's address, derived from the imei, is not
                        // connected or the admin id is empty. The connection success callback then
                        // continues with addUser. Otherwise it goes straight to addUser over the
                        // existing connection.
                        if (!ICINLock.Companion.getInstance().isConnected(AppUtils.getZgMac(lock.getImei()))||
                                TextUtils.isEmpty(superAdminId)){
                            dialogShow("正在连接门锁");
                            ICINLock.Companion.getInstance().connect(AppUtils.getZgMac(lock.getImei()), bleConnectCallback);

                        }else {
                            dialogShow("准备设置");
                            addUser();
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // A message containing "信息不存在" (the record does not exist) is handled like
                        // a lock with no stored config: the imei-derived admin id and an empty
                        // auth key are used, and the flow continues as on success. Any other error
                        // ends the attempt.
                        if (message.contains("信息不存在")){
                            superAdminId = UuidUtils.get16UUID(lock.getImei());
                            keyId = superAdminId+superAdminId;
                            authKey = "";
                            if (!ICINLock.Companion.getInstance().isConnected(AppUtils.getZgMac(lock.getImei()))||
                                    TextUtils.isEmpty(superAdminId)){
                                dialogShow("正在连接门锁"+code);
                                ICINLock.Companion.getInstance().connect(AppUtils.getZgMac(lock.getImei()), bleConnectCallback);

                            }else {
                                dialogShow("准备设置");
                                addUser();
                            }
                        }else {
                            ToastUtils.showShort("获取门锁配置失败");
                            dialogCancel();
                        }
                    }
                });
    }

    /**
     * Shared by both connect calls. Success continues to addUser, while failure or a disconnection
     * at any point closes the progress dialog.
     */
    private BleConnectCallback bleConnectCallback = new BleConnectCallback() {
        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            dialogShow("连接成功，准备设置");
            addUser();
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            ToastUtils.showShort("连接失败");
            dialogCancel();
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            dialogCancel();
        }
    };

    private void addUser(){
        // Registers the admin user "ZGUser" with the current ids. setWifi reuses the same user id,
        // key id and auth key.
        AddUserRequest request = AddUserRequest.Companion.registerAdminRequest(lock.getImei(), superAdminId, keyId, "ZGUser", authKey);
        ICINLock.Companion.getInstance().send(request, (code,response) -> {
            // Code 0 means the lock accepted the user. Its response then carries the auth code
            // that the Wi-Fi request needs.
            if (code == 0){
                dialogShow("设置中...");
                setWifi(((AddUserResponse) response).getAuthCode());
            }else {
                AppUtils.showErrMsgByBle(code);
                dialogCancel();
            }
        });
    }

    /**
     * Every field except the Wi-Fi name and password comes from state set earlier in the flow. The
     * dialog closes whatever code the lock returns.
     */
    private void setWifi(String authCode){
        SetWifiRequest request = new SetWifiRequest();
        request.setLockId(lock.getImei());
        request.setSuperAdminId(superAdminId);
        request.setUserId("ZGUser");
        request.setKeyId(keyId);
        request.setAuthKey(authKey);
        request.setAuthCode(authCode);//刚刚添加用户固件返回的
        // The inputs are read again at send time, so text edited after confirming is what gets
        // sent.
        request.setWifiSSID(et_wifi_name.getText().toString().trim());
        request.setWifiPWD(et_wifi_pwd.getText().toString().trim());

        ICINLock.Companion.getInstance().send(request, (code,response) -> {
            dialogCancel();
            if (code == 0){
                ToastUtils.showShort("设置成功");
            } else {
                AppUtils.showErrMsgByBle(code);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A finishing activity drops all lock connections and releases the callback here; a plain
        // stop, such as going to the background, keeps the connection until onDestroy.
        if (isFinishing()){
            //断开所有连接
            ICINLock.Companion.getInstance().disconnectAll();
            //反注册
            ICINLock.Companion.getInstance().releaseCallback();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with onStop: when the activity is destroyed without finishing, such as on a
        // configuration change, onStop skipped the release, so connections and the callback are
        // dropped here instead.
        if (!isFinishing()){
            //断开所有连接
            ICINLock.Companion.getInstance().disconnectAll();
            //反注册
            ICINLock.Companion.getInstance().releaseCallback();
        }
        super.onDestroy();
    }

}
