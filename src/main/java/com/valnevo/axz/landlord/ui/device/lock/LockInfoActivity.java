/*
 * Shows one lock's details and runs its actions: Bluetooth opening, volume setting, info sync,
 * bind, unbind and room exchange. getLockInfo loads the details into lockInfo, copies them into
 * lockDto, and sets which panels and buttons are visible; every click handler relies on that
 * state. Type 4 locks go through ICINLock. getBleConfig fetches credentials and connects,
 * bleConnectCallback calls addUser, and the isSetVolume/isSync flags then route addUser's auth
 * code to setVolume, syncInfo or openDoorByBle. Other locks go through BlueToothUtils callbacks,
 * which drive handlerBt through scan, connect, fetching a server command, writing it and uploading
 * the lock's reply. Every step reports progress through the single dialog managed by
 * showBtLoadingDialog.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.icintech.fastble.data.BleDevice;
import com.icintech.fastble.exception.BleException;
import com.icintech.liblock.ICINLock;
import com.icintech.liblock.listener.BleConnectCallback;
import com.icintech.liblock.request.AddUserRequest;
import com.icintech.liblock.request.OpenLockRequest;
import com.icintech.liblock.request.ReadLockInfoRequest;
import com.icintech.liblock.request.ReadLockRecordRequest;
import com.icintech.liblock.request.SetVolumeRequest;
import com.icintech.liblock.request.SynchronizeTimeRequest;
import com.icintech.liblock.response.AddUserResponse;
import com.icintech.liblock.response.ReadLockInfoResponse;
import com.icintech.liblock.response.ReadLockRecordResponse;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.ZgAlarmArg;
import com.valnevo.axz.landlord.bean.arg.ZgOpenRecordInfoArg;
import com.valnevo.axz.landlord.bean.vo.BTOpenOrderBean;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.bean.vo.device.zg.BleConfigBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.BTDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.SetVolumeDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.device.BindAndExchangeLockEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RetrofitManager2;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.AppUtils;
import com.valnevo.axz.landlord.utils.BlueToothUtils;
import com.valnevo.axz.landlord.utils.UuidUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the BlueToothUtils listener: initView registers it, and onDestroy clears it, so the
 * scan, connect and data callbacks at the bottom of the class reach this instance only while it is
 * alive.
 */
public class LockInfoActivity extends BaseActivity implements BlueToothUtils.onBlueToothInterface {

    //扫描到的蓝牙设备
    private BluetoothDevice btDevice;
    //蓝牙开门指令
    private BTOpenOrderBean btOpenOrderBean;
    //蓝牙是否正在连接
    private boolean isBleConnecting = false;

    /**
     * The one progress dialog shared by every Bluetooth step; it is null when no dialog is
     * showing, because its dismiss callback clears this field.
     */
    private BTDialogFragment btDialog;
    //是否已经获取过了
    private boolean isGetHouseInfo = false;
    //ZG门锁
    private boolean isSetVolume = false;
    /**
     * When true, addUser sends the sync chain instead of opening the door, unless isSetVolume is
     * also true, since that flag is checked first.
     */
    boolean isSync = false;
    /**
     * Holds -1 until onVolumeListener stores the user's pick; setVolume sends whatever value is
     * here.
     */
    private byte volume = -1;

    /**
     * Stays empty until getBleConfig succeeds; an empty value forces a config fetch even when the
     * lock is already connected.
     */
    private String superAdminId;
    /**
     * Always the superAdminId written twice, set together with it in getBleConfig.
     */
    private String keyId;
    /**
     * Holds the server's auth key, or "" when none is configured or the config does not exist.
     */
    private String authKey;

    /**
     * Receives the value picked in the volume dialog. If the lock is already connected and
     * credentials are known, it goes straight to addUser; otherwise getBleConfig connects first
     * and bleConnectCallback then calls addUser.
     */
    private SetVolumeDialogFragment.OnVolumeListener onVolumeListener = new SetVolumeDialogFragment.OnVolumeListener() {
        @Override
        public void volume(byte volume) {
            // Stored before addUser runs, because setVolume reads this field later, after the
            // asynchronous user registration has finished.
            LockInfoActivity.this.volume = volume;
            if (ICINLock.Companion.getInstance().isConnected(AppUtils.getZgMac(lockInfo.getImei()))
                    && !TextUtils.isEmpty(superAdminId)) {
                isSetVolume = true;
                showBtLoadingDialog("开始音量调节", true, 0, false);
                addUser();
            } else {
                isSetVolume = true;
                getBleConfig();
            }
        }
    };

    /**
     * Filled by the ARouter injector from the launching intent and passed along to other screens;
     * getLockInfo overwrites many of its fields with fresh server data.
     */
    LockInfoBean lockDto;
    /**
     * Null until getLockInfo succeeds; most click handlers do nothing while it is null.
     */
    private LockInfoBean lockInfo;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_ele_status)
    TextView tv_ele_status;
    @BindView(R.id.tv_signal_status)
    TextView tv_signal_status;
    @BindView(R.id.iv_ele_status)
    ImageView iv_ele_status;
    @BindView(R.id.iv_signal_status)
    ImageView iv_signal_status;
    @BindView(R.id.tv_imei)
    TextView tv_imei;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_set_volume)
    TextView tv_set_volume;
    @BindView(R.id.tv_sync)
    TextView tv_sync;
    @BindView(R.id.tv_sync1)
    TextView tv_sync1;

    @BindView(R.id.cl_btn_one)
    ConstraintLayout cl_btn_one;
    @BindView(R.id.cl_btn_two)
    ConstraintLayout cl_btn_two;

    @BindView(R.id.cl_house_info)
    ConstraintLayout cl_house_info;
    @BindView(R.id.tv_leasing_mode)
    TextView tv_leasing_mode;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_house_no)
    TextView tv_house_no;
    @BindView(R.id.tv_room_no)
    TextView tv_room_no;
    @BindView(R.id.tv_house_type)
    TextView tv_house_type;
    @BindView(R.id.tv_house_status)
    TextView tv_house_status;

    @BindView(R.id.cl_apartment_info)
    ConstraintLayout cl_apartment_info;
    @BindView(R.id.tv_apartment)
    TextView tv_apartment;
    @BindView(R.id.tv_floor)
    TextView tv_floor;
    @BindView(R.id.tv_apartment_address)
    TextView tv_apartment_address;
    @BindView(R.id.tv_apartment_room_no)
    TextView tv_apartment_room_no;
    @BindView(R.id.tv_apartment_house_type)
    TextView tv_apartment_house_type;
    @BindView(R.id.tv_apartment_house_status)
    TextView tv_apartment_house_status;

    @BindView(R.id.tv_ble_open)
    TextView tv_ble_open;
    @BindView(R.id.icon_ble)
    ImageView icon_ble;

    /**
     * Passed to ICINLock.connect by getBleConfig; a successful connection always continues into
     * addUser, whichever operation the flags select.
     */
    private BleConnectCallback bleConnectCallback = new BleConnectCallback() {
        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // Picks the dialog text by checking the flags in the same order addUser does, so the
            // text matches the operation that will actually run.
            if (isSetVolume)
                showBtLoadingDialog("开始音量调节", true, 0, false);
            else if (isSync)
                showBtLoadingDialog("开始同步信息", true, 0, false);
            else
                showBtLoadingDialog("准备开门", true, 0, false);
            addUser();
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            // Shows a failure icon with dismiss set to true, ending the flow; no retry happens
            // here.
            showBtLoadingDialog("连接失败", false, R.mipmap.icon_ble_open_fail, true);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

        }
    };

    @Override
    protected int getResId() {
        return R.layout.device_activity_lock_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Registered before getLockInfo so that a BindAndExchangeLockEvent posted by another
        // screen triggers a reload; onStop or onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        BlueToothUtils.getInstance().setOnBlueToothInterface(this);

        // Until this request returns, lockInfo stays null and the guarded click handlers ignore
        // taps.
        getLockInfo();
    }

    @OnClick({R.id.tv_button, R.id.tv_authorization, R.id.iv_ble_open,
            R.id.tv_bind, R.id.tv_unbind, R.id.tv_exchange, R.id.tv_set_volume, R.id.tv_sync, R.id.tv_sync1})
    public void onClick(View v) {
        switch (v.getId()) {
            //授权记录
            case R.id.tv_authorization:
                ARouter.getInstance().build("/device/act/auth/logs")
                        .withParcelable("LockListBean.ListDTO", lockDto)
                        .navigation();
                break;
            case R.id.tv_set_volume:
                // With details not yet loaded, the tap is silently ignored.
                if (lockInfo != null) {
                    //ZG门锁音量调节
                    if (lockInfo.getType() == 4) {
                        // When Bluetooth is off, the code only asks for it to be enabled and
                        // returns; the user must tap again once it is on.
                        if (!ICINLock.Companion.getInstance().isBluetoothEnable()) {
                            ICINLock.Companion.getInstance().enableBluetooth();
                            return;
                        }
                        SetVolumeDialogFragment setVolumeDialogFragment = new SetVolumeDialogFragment();
                        setVolumeDialogFragment.setOnVolumeListener(onVolumeListener);
                        setVolumeDialogFragment.show(getSupportFragmentManager(), SetVolumeDialogFragment.class.getSimpleName());
                    } else {
                        ToastUtils.showShort("该门锁不支持音量调节");
                    }
                }
                break;
            case R.id.tv_sync:
            case R.id.tv_sync1:
                if (!ICINLock.Companion.getInstance().isBluetoothEnable()) {
                    ICINLock.Companion.getInstance().enableBluetooth();
                    return;
                }
                // Clearing isSetVolume makes addUser take the sync branch even if an earlier
                // volume change left the flag set.
                isSetVolume = false;
                // Skips the config fetch only when both a live connection and known credentials
                // exist; otherwise getBleConfig reconnects and addUser runs from
                // bleConnectCallback.
                if (ICINLock.Companion.getInstance().isConnected(AppUtils.getZgMac(lockInfo.getImei()))
                        && !TextUtils.isEmpty(superAdminId)) {
                    isSync = true;
                    showBtLoadingDialog("开始同步信息", true, 0, false);
                    addUser();
                } else {
                    isSync = true;
                    getBleConfig();
                }
                break;
            //开锁记录
            case R.id.tv_button:
                if (lockInfo != null) {
                    // AuthTypeId 0 is always passed from this screen, alongside the lock's IMEI
                    // and id.
                    ARouter.getInstance().build("/device/act/open/logs")
                            .withString("IMEI", lockInfo.getImei())
                            .withString("LockInfoId", lockInfo.getId())
                            .withInt("AuthTypeId", 0)
                            .navigation();
                }
                break;
            //蓝牙开门
            case R.id.iv_ble_open:
                if (lockInfo != null) {
                    // Type 7 locks are refused with a toast before any house or Bluetooth check.
                    if (lockInfo.getType() == 7) {
                        ToastUtils.showShort("该门锁暂不支持此项功能");
                        return;
                    }
                    // A lock with houseType 0 has no room, so this button opens the room picker
                    // with BindType 0 instead of opening the door, matching the "选择房间" label set
                    // in getLockInfo.
                    if (lockInfo.getHouseType() == 0) {
                        ARouter.getInstance().build("/device/act/choose/house")
                                .withParcelable("LockListBean.ListDTO", lockDto)
                                .withInt("BindType", 0)
                                .navigation();
                    } else {
                        if (lockInfo.getType() == 4) {
                            //ZG门锁蓝牙开门
                            if (!ICINLock.Companion.getInstance().isBluetoothEnable()) {
                                ICINLock.Companion.getInstance().enableBluetooth();
                                return;
                            }
                            if (ICINLock.Companion.getInstance().isConnected(AppUtils.getZgMac(lockDto.getImei()))
                                    && !TextUtils.isEmpty(superAdminId)) {
                                // Clearing isSetVolume and isSync makes addUser take the open
                                // branch.
                                isSetVolume = false;
                                isSync = false;
                                showBtLoadingDialog("准备开门", true, 0, false);
                                addUser();
                            } else {
                                isSetVolume = false;
                                isSync = false;
                                getBleConfig();
                            }
                        } else {
                            // For non-ICINLock locks, the step is picked from state. If already
                            // connected, fetch the open command (3). If no device has been scanned
                            // yet, start a scan (0). If a device was found but is not connected,
                            // connect to it (2).
                            if (isBleConnecting) {
                                handlerBt(3, null);
                            } else if (btDevice == null) {
                                handlerBt(0, null);
                            } else {
                                handlerBt(2, null);
                            }
                        }
                    }
                }
                break;
            //绑定(未绑定房间时)
            case R.id.tv_bind:
                // Binding is offered only for an unbound lock, meaning houseType 0.
                if (lockInfo != null && lockInfo.getHouseType() == 0) {
                    ARouter.getInstance().build("/device/act/choose/house")
                            .withParcelable("LockListBean.ListDTO", lockDto)
                            .withInt("BindType", 0)
                            .navigation();
                }
                break;
            //解绑
            case R.id.tv_unbind:
                if (lockInfo != null) {
                    if (lockInfo.getType() == 7) {
                        ToastUtils.showShort("该门锁暂不支持此项功能");
                        return;
                    }
                    // House detail statuses 2 to 5 block unbinding with an explanatory dialog; any
                    // other status asks for confirmation first.
                    if (lockInfo.getHouseDetailStatus() == 2
                            || lockInfo.getHouseDetailStatus() == 3
                            || lockInfo.getHouseDetailStatus() == 4
                            || lockInfo.getHouseDetailStatus() == 5) {
                        showCannotUnbindDialog();
                    } else {
                        showUnbindDialog();
                    }
                }
                break;
            //更换房间
            case R.id.tv_exchange:
                // Only a loaded type 7 lock is refused here; otherwise the room picker opens with
                // BindType 1, even when lockInfo is still null.
                if (lockInfo != null && lockInfo.getType() == 7) {
                    ToastUtils.showShort("该门锁暂不支持此项功能");
                    return;
                }
                ARouter.getInstance().build("/device/act/choose/house")
                        .withParcelable("LockListBean.ListDTO", lockDto)
                        .withInt("BindType", 1)
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches this lock's credentials by IMEI and then connects over BLE; the flags set by the
     * caller decide what addUser does after bleConnectCallback fires.
     */
    private void getBleConfig() {
        //获取ZG门锁配置信息
        showBtLoadingDialog("获取门锁配置中", true, 0, false);
        Map<String, Object> map = new HashMap<>();
        map.put("imei", lockDto.getImei());
        RxRetrofitHelper.create(RetrofitManager2.create(API.class).getZGLockConfig(map))
                .subscribe(new ResultObserverBack<BleConfigBean>() {
                    @Override
                    protected void onSuccess(BleConfigBean data) {
                        // A null config ends the flow with a failure dialog and leaves
                        // superAdminId unchanged.
                        if (data == null) {
                            showBtLoadingDialog("获取门锁配置失败", false, R.mipmap.icon_ble_open_fail, true);
                            return;
                        }
                        //未配置超管身份时由imei生成
                        if (TextUtils.isEmpty(data.getLockerSuperAdminId())) {
                            // With no admin id from the server, one is derived from the IMEI, so
                            // the same lock always gets the same fallback id.
                            superAdminId = UuidUtils.get16UUID(lockDto.getImei());
                        } else {
                            superAdminId = data.getLockerSuperAdminId();
                        }
                        // For example, a superAdminId of "ab" gives a keyId of "abab".
                        keyId = superAdminId + superAdminId;
                        // Normalises a null or empty server key to "", because addUser always
                        // passes authKey to the request.
                        authKey = TextUtils.isEmpty(data.getAuthKey()) ? "" : data.getAuthKey();
                        //蓝牙连接
                        showBtLoadingDialog("正在连接门锁", true, 0, false);
                        // Connection is asynchronous; the flow continues in bleConnectCallback, on
                        // either success or failure.
                        ICINLock.Companion.getInstance().connect(AppUtils.getZgMac(lockDto.getImei()), bleConnectCallback);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // An error whose message contains the not-found text is handled like a
                        // missing admin id: the credentials are derived from the IMEI with an
                        // empty auth key, and the connection still goes ahead. Any other error
                        // ends with a failure dialog.
                        if (msg.contains("信息不存在")) {
                            superAdminId = UuidUtils.get16UUID(lockDto.getImei());
                            keyId = superAdminId + superAdminId;
                            authKey = "";
                            showBtLoadingDialog("正在连接门锁" + code, true, 0, false);
                            ICINLock.Companion.getInstance().connect(AppUtils.getZgMac(lockDto.getImei()), bleConnectCallback);
                        } else {
                            showBtLoadingDialog("获取门锁配置失败", false, R.mipmap.icon_ble_open_fail, true);
                        }
                    }
                });
    }

    /**
     * ZG门锁添加用户，成功后按当前操作调节音量、同步信息或开门
     */
    final void addUser() {
        // Registers the fixed user "ZGUser" as admin on the lock using the current superAdminId,
        // keyId and authKey. The response's auth code is needed by every later setVolume, sync,
        // record or open request.
        AddUserRequest addUserRequest = AddUserRequest.Companion.registerAdminRequest(
                lockDto.getImei(), superAdminId, keyId, "ZGUser", authKey);

        ICINLock.Companion.getInstance().send(addUserRequest, (code, response) -> {
            if (code == 0) {
                if (isSetVolume)
                    showBtLoadingDialog("调节中...", true, 0, false);
                else if (isSync)
                    showBtLoadingDialog("同步中...", true, 0, false);
                else
                    showBtLoadingDialog("开门中...", true, 0, false);
                //添加用户成功，取授权码authCode
                AddUserResponse addUserResponse = (AddUserResponse) response;
                // isSetVolume is checked before isSync, so if both flags are set the volume is
                // changed and the sync does not run.
                if (isSetVolume)
                    setVolume(volume, addUserResponse.getAuthCode());
                else if (isSync)
                    syncInfo(addUserResponse.getAuthCode());
                else
                    openDoorByBle(addUserResponse.getAuthCode());
            } else {
                showBtLoadingDialog("添加用户失败", false, R.mipmap.icon_ble_open_fail, true);
                // Any non-zero result code is passed to AppUtils.showErrMsgByBle after the failure
                // dialog is shown.
                AppUtils.showErrMsgByBle(code);
            }
        });
    }

    /**
     * Runs a chain in which each step starts only when the previous one returns code 0: set the
     * lock clock, read its signal and power, upload those values, then read the open records. A
     * failure at any step shows its own failure dialog and stops the chain.
     */
    private void syncInfo(String authCode) {
        //同步时间
        SynchronizeTimeRequest synchronizeTimeRequest = new SynchronizeTimeRequest();
        synchronizeTimeRequest.setSuperAdminId(superAdminId);
        synchronizeTimeRequest.setLockId(lockInfo.getImei());
        synchronizeTimeRequest.setUserId("ZGUser");
        synchronizeTimeRequest.setKeyId(keyId);
        // The lock clock is set in whole seconds since the epoch, cast to int.
        synchronizeTimeRequest.setNowTime((int) (System.currentTimeMillis() / 1000));
        synchronizeTimeRequest.setAuthCode(authCode);
        ICINLock.Companion.getInstance().send(synchronizeTimeRequest, (code, response) -> {
            if (code == 0) {
                //读锁信息
                ReadLockInfoRequest readLockInfoRequest = new ReadLockInfoRequest();
                readLockInfoRequest.setLockId(lockInfo.getImei());
                ICINLock.Companion.getInstance().send(readLockInfoRequest, (code1, response1) -> {
                    if (code1 == 0) {
                        ReadLockInfoResponse readLockInfoResponse = (ReadLockInfoResponse) response1;
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", lockInfo.getId());
                        // Only the signal and power read from the lock are uploaded, keyed by the
                        // lock's server id.
                        map.put("lockSignal", readLockInfoResponse.getNbSignal());
                        map.put("electricity", readLockInfoResponse.getPower());
                        RxRetrofitHelper.create(RetrofitManager2.create(API.class).updateZgLockInfo(map))
                                .subscribe(new ResultObserverBack<Object>() {
                                    @Override
                                    protected void onSuccess(Object data) {
                                        // isSync is cleared before reading records, so a later
                                        // addUser (for example from the open button) takes the
                                        // open branch unless a caller sets the flag again.
                                        isSync = false;
                                        //ZG门锁读取开门记录
                                        readZgLockOpenRecords(authCode);
                                    }

                                    @Override
                                    protected void onError(String msg, int code) {
                                        showBtLoadingDialog("门锁信息上传失败", false, R.mipmap.icon_ble_open_fail, true);
                                        ToastUtils.showShort(msg);
                                    }
                                });
                    } else {
                        showBtLoadingDialog("读取门锁信息失败", false, R.mipmap.icon_ble_open_fail, true);
                        AppUtils.showErrMsgByBle(code1);
                    }
                });
            } else {
                showBtLoadingDialog("同步门锁时间失败", false, R.mipmap.icon_ble_open_fail, true);
            }
        });
    }

    /**
     * ZG门锁读取开门记录
     */
    final void readZgLockOpenRecords(String authCode) {
        // Reads a batch of records with the same credentials and auth code, splits it into alarm
        // entries and open entries, and uploads both; an empty batch ends the sync as a success.
        ReadLockRecordRequest readLockRecordRequest = new ReadLockRecordRequest();
        readLockRecordRequest.setSuperAdminId(superAdminId);
        readLockRecordRequest.setLockId(lockInfo.getImei());
        readLockRecordRequest.setUserId("ZGUser");
        readLockRecordRequest.setKeyId(keyId);
        readLockRecordRequest.setAuthCode(authCode);
        ICINLock.Companion.getInstance().send(readLockRecordRequest, (code, response) -> {
            if (code == 0) {
                //获取开门记录成功
                ReadLockRecordResponse readLockRecordResponse = (ReadLockRecordResponse) response;
                List<ReadLockRecordResponse.LockRecordInfo> recordList = readLockRecordResponse.getRecordInfos();
                if (recordList != null && recordList.size() > 0) {
                    List<ZgOpenRecordInfoArg> openRecordList = new ArrayList<>();
                    List<ZgAlarmArg> alarmList = new ArrayList<>();
                    for (int i = 0; i < recordList.size(); i++) {
                        ReadLockRecordResponse.LockRecordInfo recordInfo = recordList.get(i);
                        //取openMode高4位，1~4按告警记录上传
                        int openMode = (recordInfo.getOpenMode() & 0xF0) >> 4;
                        if (openMode == 0x1 || openMode == 0x2 || openMode == 0x3 || openMode == 0x4) {
                            // The alarm time is converted from lock seconds to milliseconds for
                            // formatting, and the upload time is the phone's current time. Open
                            // records instead keep the raw seconds value.
                            alarmList.add(new ZgAlarmArg(TimeUtils.millis2String(recordInfo.getOpenTime() * 1000L),
                                    recordInfo.getOpenMode(),
                                    TimeUtils.millis2String(System.currentTimeMillis()), lockInfo.getImei()));
                        } else {
                            openRecordList.add(new ZgOpenRecordInfoArg(lockInfo.getImei(),
                                    0,
                                    recordInfo.getUserId(),
                                    recordInfo.getOpenMode(), recordInfo.getOpenTime(), recordInfo.getPower()));
                        }
                    }
                    uploadZgRecords(authCode, openRecordList, alarmList);
                } else {
                    showBtLoadingDialog("同步成功", false, R.mipmap.icon_ble_open_success, true);
                }
            } else if (code == -1) {
                showBtLoadingDialog("同步成功", false, R.mipmap.icon_ble_open_success, true);
            } else {
                showBtLoadingDialog("获取门锁记录失败", false, R.mipmap.icon_ble_open_fail, true);
                AppUtils.showErrMsgByBle(code);
            }
        });
    }

    /**
     * Uploads the open records and the alarms as two requests on the io scheduler, with results
     * delivered on the main thread.
     */
    private void uploadZgRecords(String authCode, List<ZgOpenRecordInfoArg> openRecordList, List<ZgAlarmArg> alarmList) {
        //上传开门记录和告警记录
        Observable openRecordObservable = RxRetrofitHelper.create(RetrofitManager2.create(API.class).unlockingRecord(openRecordList))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observable alarmObservable = RxRetrofitHelper.create(RetrofitManager2.create(API.class).uploadZgAlarmLog(alarmList))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The list is never empty here, because this method is only called with at least one
        // record and each record goes into exactly one of the two lists; an empty list would add
        // neither request.
        List list = new ArrayList<>();
        if (openRecordList.size() > 0)
            list.add(openRecordObservable);
        if (alarmList.size() > 0)
            list.add(alarmObservable);
        // mergeDelayError lets both uploads finish before any error is reported, so onError fires
        // at most once and onComplete only when every added upload succeeded.
        Observable.mergeDelayError(list).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                showBtLoadingDialog("门锁记录上传失败", false, R.mipmap.icon_ble_open_fail, true);
            }

            @Override
            public void onComplete() {
                // While the lock is still connected, the next batch of records is requested
                // instead of ending the sync; once it is disconnected, the sync is reported as a
                // success.
                if (ICINLock.Companion.getInstance().isConnected(AppUtils.getZgMac(lockInfo.getImei()))) {
                    //继续读取下一批开门记录
                    ICINLock.Companion.getInstance().readNextLockRecord();
                } else {
                    loadingDialog.dismiss();
                    showBtLoadingDialog("同步成功", false, R.mipmap.icon_ble_open_success, true);
                }
            }
        });
    }

    /**
     * ZG门锁调节音量
     */
    private void setVolume(byte volume, String authCode) {
        // Sends the byte chosen in the volume dialog as the volume flag, authorised by the auth
        // code from addUser.
        SetVolumeRequest setVolumeRequest = new SetVolumeRequest();
        setVolumeRequest.setSuperAdminId(superAdminId);
        setVolumeRequest.setLockId(lockInfo.getImei());
        setVolumeRequest.setKeyId(keyId);
        setVolumeRequest.setUserId("ZGUser");
        setVolumeRequest.setVolumeFlag(volume);
        setVolumeRequest.setAuthCode(authCode);
        ICINLock.Companion.getInstance().send(setVolumeRequest, (code, response) -> {
            if (code == 0) {
                showBtLoadingDialog("设置成功", false, R.mipmap.icon_ble_open_success, true);
            } else {
                showBtLoadingDialog("设置失败", false, R.mipmap.icon_ble_open_fail, true);
                AppUtils.showErrMsgByBle(code);
            }
        });
    }

    /**
     * ZG门锁开门
     */
    private void openDoorByBle(String authCode) {
        OpenLockRequest openLockRequest = new OpenLockRequest();
        openLockRequest.setLockId(lockInfo.getImei());
        openLockRequest.setSuperAdminId(superAdminId);
        openLockRequest.setKeyId(keyId);
        openLockRequest.setUserId("ZGUser");
        openLockRequest.setOpenMode((byte) 0x01);
        // The open time is seconds since the epoch, cast to int, as in syncInfo.
        openLockRequest.setOpenTime((int) (System.currentTimeMillis() / 1000));
        openLockRequest.setAuthCode(authCode);
        ICINLock.Companion.getInstance().send(openLockRequest, (code, response) -> {
            if (code == 0) {
                //同步开门结果
                Map<String, Object> map = new HashMap<>();
                map.put("imei", lockInfo.getImei());
                // After the lock opens, the server is asked for the open result by IMEI; only a
                // successful reply moves on to the sync that follows.
                RxRetrofitHelper.create(RetrofitManager2.create(API.class).getBleOpenResult(map))
                        .subscribe(new ResultObserverBack<Object>() {
                            @Override
                            protected void onSuccess(Object data) {
                                showBtLoadingDialog("开门成功", false, R.mipmap.icon_ble_open_success, true);
                                // Setting isSync and calling addUser again registers a new auth
                                // code and runs the full sync chain right after opening, replacing
                                // the "开门成功" text with sync progress.
                                isSync = true;
                                showBtLoadingDialog("开始同步信息", true, 0, false);
                                addUser();
                            }

                            @Override
                            protected void onError(String msg, int code) {
                                showBtLoadingDialog("开门失败", false, R.mipmap.icon_ble_open_fail, true);
                                ToastUtils.showShort(msg);
                            }
                        });
            } else {
                showBtLoadingDialog("开门失败", false, R.mipmap.icon_ble_open_fail, true);
                AppUtils.showErrMsgByBle(code);
            }
        });
    }

    /**
     * Loads the lock by lockDto's id. On success it stores lockInfo, copies the server fields back
     * into lockDto so later navigation passes fresh data, gives BlueToothUtils the IMEI as its
     * link value, and fills every view. Every path ends with dialogCancel.
     */
    private void getLockInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", lockDto.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockInfo(map))
                .subscribe(new ResultObserverBack<LockInfoBean>() {
                    @Override
                    protected void onSuccess(LockInfoBean data) {
                        // A null body closes the loading dialog and keeps the previous lockInfo,
                        // so the screen keeps its old values.
                        if (data == null) {
                            dialogCancel();
                            return;
                        }
                        lockInfo = data;
                        //ZG门锁显示音量调节
                        if (lockInfo.getType() == 4) {
                            tv_set_volume.setVisibility(View.VISIBLE);
                            // The sync button is only switched on for type 4 locks, and only when
                            // offPassword is 1; for other types its visibility is left unchanged.
                            tv_sync.setVisibility(lockInfo.getOffPassword() == 1 ? View.VISIBLE : View.GONE);
                        } else {
                            tv_set_volume.setVisibility(View.GONE);
                        }
                        lockDto.setOperateAreaPricingId(lockInfo.getOperateAreaPricingId());
                        lockDto.setStoreInfoId(lockInfo.getStoreInfoId());
                        lockDto.setHouseInfoId(lockInfo.getHouseInfoId());
                        lockDto.setHouseInfoDetailId(lockInfo.getHouseInfoDetailId());
                        lockDto.setLockModelId(lockInfo.getLockModelId());
                        lockDto.setThirdLockId(lockInfo.getThirdLockId());
                        lockDto.setImei(lockInfo.getImei());
                        lockDto.setIsOnline(lockInfo.getIsOnline());
                        lockDto.setLastTelletTime(lockInfo.getLastTelletTime());
                        lockDto.setLockSignal(lockInfo.getLockSignal());
                        lockDto.setElectricity(lockInfo.getElectricity());
                        lockDto.setSw(lockInfo.getSw());
                        lockDto.setStatus(lockInfo.getStatus());
                        lockDto.setStatusName(lockInfo.getStatusName());
                        lockDto.setLockModelName(lockInfo.getLockModelName());
                        lockDto.setApartmentInfoId(lockInfo.getApartmentInfoId());
                        lockDto.setApartmentInfoName(lockInfo.getApartmentInfoName());
                        lockDto.setHouseFloor(lockInfo.getHouseFloor());
                        lockDto.setHousingEstate(lockInfo.getHousingEstate());
                        lockDto.setAddress(lockInfo.getAddress());
                        lockDto.setHouseInfoName(lockInfo.getHouseInfoName());
                        lockDto.setHouseInfoDetailName(lockInfo.getHouseInfoDetailName());
                        lockDto.setHouseNumber(lockInfo.getHouseNumber());
                        lockDto.setHouseType(lockInfo.getHouseType());
                        lockDto.setHouseLeasingMode(lockInfo.getHouseLeasingMode());
                        lockDto.setHouseDetailStatus(lockInfo.getHouseDetailStatus());
                        lockDto.setHouseDetailStatusName(lockInfo.getHouseDetailStatusName());
                        lockDto.setIsWifi(lockInfo.getIsWifi());
                        lockDto.setType(lockInfo.getType());
                        //设置蓝牙连接名字
                        BlueToothUtils.getInstance().setLinkValue(lockInfo.getImei());
                        // Unparsable or empty values fall back to 0. For example, "85" gives 85.0,
                        // which shows as "85.0%" and selects the icon_ele_one icon, while "abc"
                        // gives "0.0%".
                        double ele = 0;
                        if (!TextUtils.isEmpty(lockInfo.getElectricity())) {
                            try {
                                ele = Double.parseDouble(lockInfo.getElectricity());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        double signal = 0;
                        if (!TextUtils.isEmpty(lockInfo.getLockSignal())) {
                            try {
                                signal = Double.parseDouble(lockInfo.getLockSignal());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        setEleSignalPic(lockInfo.getStatus(), ele, signal);
                        // %s prints the double itself, so the text always carries a decimal part,
                        // such as "0.0%".
                        tv_ele_status.setText(String.format(Locale.CHINA, "%s%%", ele));
                        tv_signal_status.setText(String.format(Locale.CHINA, "%s%%", signal));
                        tv_imei.setText(lockInfo.getImei());
                        tv_model.setText(lockInfo.getLockModelName());
                        tv_status.setText(lockInfo.getStatusName());
                        // houseType picks the layout: 2 shows the house panel, 1 shows the
                        // apartment panel, and 0 hides both and switches to the second button row.
                        cl_house_info.setVisibility(lockInfo.getHouseType() == 2 ? View.VISIBLE : View.GONE);
                        cl_apartment_info.setVisibility(lockInfo.getHouseType() == 1 ? View.VISIBLE : View.GONE);
                        cl_btn_one.setVisibility(lockInfo.getHouseType() == 0 ? View.GONE : View.VISIBLE);
                        cl_btn_two.setVisibility(lockInfo.getHouseType() == 0 ? View.VISIBLE : View.GONE);

                        icon_ble.setImageResource(lockInfo.getHouseType() == 0 ? R.mipmap.icon_bind_house_lock : R.mipmap.icon_ble);
                        tv_ble_open.setText(lockInfo.getHouseType() == 0 ? "选择房间" : "蓝牙开门");
                        tv_community.setText(lockInfo.getHousingEstate());
                        tv_address.setText(lockInfo.getAddress());
                        tv_house_no.setText(lockInfo.getHouseNumber());
                        tv_room_no.setText(lockInfo.getHouseInfoName());
                        tv_leasing_mode.setText(lockInfo.getHouseLeasingModeName());
                        tv_house_status.setText(lockInfo.getHouseDetailStatusName());
                        tv_house_type.setText(lockInfo.getHouseTypeName());
                        tv_apartment.setText(lockInfo.getApartmentInfoName());
                        tv_apartment_address.setText(lockInfo.getAddress());
                        tv_apartment_room_no.setText(lockInfo.getHouseInfoName());
                        tv_floor.setText(String.format("%s层", lockInfo.getHouseFloor()));
                        tv_apartment_house_status.setText(lockInfo.getHouseDetailStatusName());
                        tv_apartment_house_type.setText(lockInfo.getHouseTypeName());
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }


    /**
     * Picks where the lock is mounted before asking the server for the open command. houseType 1,
     * leasing mode 1 or an empty detail id all send lockPositionType 1 with houseInfoId; only a
     * whole-house lock with a detail id sends type 2 with houseInfoDetailId.
     */
    private void getBTOpenOrder() {
        Map<String, Object> map = new HashMap<>();
        if (lockInfo.getHouseType() == 1) {
            map.put("lockPositionType", 1);
            map.put("id", lockInfo.getHouseInfoId());
        } else {
            if (lockInfo.getHouseLeasingMode() == 1) {
                map.put("lockPositionType", 1);
                map.put("id", lockInfo.getHouseInfoId());
            } else {
                if (TextUtils.isEmpty(lockInfo.getHouseInfoDetailId())) {
                    map.put("lockPositionType", 1);
                    map.put("id", lockInfo.getHouseInfoId());
                } else {
                    map.put("lockPositionType", 2);
                    map.put("id", lockInfo.getHouseInfoDetailId());
                }
            }
        }
        RxRetrofitHelper.create(RetrofitManager2.create(API.class).getBTOpenOrder(map))
                .subscribe(new ResultObserverBack<BTOpenOrderBean>() {
                    @Override
                    protected void onSuccess(BTOpenOrderBean data) {
                        // A null body leaves btOpenOrderBean unchanged and the dialog stays on its
                        // last text; no step follows.
                        if (data == null) return;
                        btOpenOrderBean = data;
                        // The stored command is read by handlerBt case 4, which writes it to the
                        // connected device.
                        handlerBt(4, null);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        handlerBt(7, null);
                    }
                });
    }

    /**
     * Sends the lock's reply together with the openId of the command fetched by getBTOpenOrder, so
     * btOpenOrderBean must already be set when the device answers.
     */
    private void getBTOpenResult(String command) {
        BTOpenOrderBean btOpenResultBean = new BTOpenOrderBean();
        btOpenResultBean.setOpenId(btOpenOrderBean.getOpenId());
        btOpenResultBean.setCommand(command);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getBTOpenResult(btOpenResultBean))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        handlerBt(6, null);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        handlerBt(7, null);
                    }

                    // The three-argument error path also ends as an open failure, so every server
                    // error from this upload shows the failure dialog.
                    @Override
                    protected void onError(String msg, int code, Object data) {
                        super.onError(msg, code, data);
                        handlerBt(7, null);
                    }
                });
    }

    /**
     * Sends the single lock id inside an "ids" list. On success it reloads the details, which
     * should now show houseType 0, and posts RefreshDeviceListEvent(0) so other screens can
     * refresh the device list.
     */
    private void unbindLock() {
        dialogShow("解绑中");
        Map<String, Object> map = new HashMap<>();
        List<String> ids = new ArrayList<>();
        ids.add(lockInfo.getId());
        map.put("ids", ids);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).unbindLock(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        getLockInfo();
                        EventBus.getDefault().post(new RefreshDeviceListEvent(0));
                        dialogCancel();
                        ToastUtils.showShort("解除绑定成功");
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                        // Only error code -1 shows the server message in a dialog; other codes get
                        // just the base class handling.
                        if (code == -1)
                            showFailDialog("无法解除绑定", msg);
                    }
                });
    }

    /**
     * Status 1 always shows empty battery and bad signal, whatever the values are. Otherwise the
     * icons step down by threshold: for example, a battery of 80 gives icon_ele_one and a signal
     * of 30 gives icon_signal_two, while 0 or less gives the off and bad icons.
     */
    private void setEleSignalPic(int status, double eleValue, double signalValue) {
        if (status == 1) {
            iv_ele_status.setImageResource(R.mipmap.icon_ele_off);
            iv_signal_status.setImageResource(R.mipmap.icon_signal_bad);
        } else {
            // Status 3 forces the low-battery icon, but the signal icon is still chosen from
            // signalValue.
            if (status == 3) {
                iv_ele_status.setImageResource(R.mipmap.icon_ele_low);
            } else {
                if (eleValue > 90) {
                    iv_ele_status.setImageResource(R.mipmap.icon_ele_normal);
                } else if (eleValue > 75) {
                    iv_ele_status.setImageResource(R.mipmap.icon_ele_one);
                } else if (eleValue > 50) {
                    iv_ele_status.setImageResource(R.mipmap.icon_ele_two);
                } else if (eleValue > 0) {
                    iv_ele_status.setImageResource(R.mipmap.icon_ele_three);
                } else {
                    iv_ele_status.setImageResource(R.mipmap.icon_ele_off);
                }
            }

            if (signalValue > 75) {
                iv_signal_status.setImageResource(R.mipmap.icon_signal_noraml);
            } else if (signalValue > 50) {
                iv_signal_status.setImageResource(R.mipmap.icon_signal_one);
            } else if (signalValue > 25) {
                iv_signal_status.setImageResource(R.mipmap.icon_signal_two);
            } else if (signalValue > 0) {
                iv_signal_status.setImageResource(R.mipmap.icon_signal_three);
            } else {
                iv_signal_status.setImageResource(R.mipmap.icon_signal_bad);
            }
        }
    }

    //蓝牙流程处理中心
    //0:开启蓝牙 1:未找到 2:连接蓝牙 3:获取指令 4:通讯中 5:通讯失败 6:开门成功,7:开门失败
    private void handlerBt(int handler, String value) {
        // Cases 1, 3 and 5 are reached from the BlueToothUtils callbacks connectFail and
        // connectSuccess, so their dialog and network work is posted with runOnUiThread; cases 4,
        // 6 and 7 are called from network callbacks and run directly.
        switch (handler) {
            case 0:
                // If blueToothIsOpen reports false, a dialog is shown and no scan starts;
                // otherwise openBlueTooth begins the search, and a found device arrives in
                // addScanDevice.
                if (BlueToothUtils.getInstance().blueToothIsOpen()) {
                    showBtLoadingDialog("搜索蓝牙中", true, 0, false);
                    BlueToothUtils.getInstance().openBlueTooth();
                } else {
                    showBtLoadingDialog("未授权蓝牙", false, R.mipmap.icon_no_ble, true);
                }
                break;
            case 1:
                runOnUiThread(() -> {
                    showBtLoadingDialog(value, false, R.mipmap.icon_ble_no_device, true);
                    BlueToothUtils.getInstance().closeGattLink();
                });
                break;
            case 2:
                showBtLoadingDialog("连接设备", true, 0, false);
                BlueToothUtils.getInstance().connectBlt(btDevice);
                break;
            case 3:
                runOnUiThread(() -> {
                    showBtLoadingDialog("获取指令", true, 0, false);
                    getBTOpenOrder();
                });
                break;
            case 4:
                showBtLoadingDialog("通讯中", true, 0, false);
                // The server sends the command as a hex string, which is turned into raw bytes
                // before being written; the lock's answer comes back through blueToothValue.
                byte[] sendData = BlueToothUtils.getInstance().hexStringToBytes(btOpenOrderBean.getCommand());
                BlueToothUtils.getInstance().writeData(sendData);
                break;
            case 5:
                runOnUiThread(() -> {
                    showBtLoadingDialog(value, false, R.mipmap.icon_ble_fail, true);
                    BlueToothUtils.getInstance().closeGattLink();
                });
                break;
            case 6:
                showBtLoadingDialog("开门成功", false, R.mipmap.icon_ble_open_success, true);
                break;
            case 7:
                showBtLoadingDialog("开门失败", false, R.mipmap.icon_ble_open_fail, true);
                break;
            default:
                break;
        }
    }

    /*弹出蓝牙进度框*/
    final void showBtLoadingDialog(String text, boolean isAnim, int resId, boolean dismiss) {
        try {
            // Reuses the dialog that is already showing and only updates its text and image, so
            // consecutive steps appear as one dialog rather than a stack of dialogs.
            if (btDialog == null) {
                // The dismiss callback clears the field, so the next call after a dismissal builds
                // and shows a new dialog.
                btDialog = new BTDialogFragment(text, isAnim, resId, () -> btDialog = null);
                btDialog.show(getSupportFragmentManager(), BTDialogFragment.class.getSimpleName());
            } else {
                btDialog.setContent(text);
                btDialog.setImageView(isAnim, resId);
            }
            // Final states such as success or failure pass dismiss as true, so the dialog closes
            // itself; in-progress steps pass false and stay on screen.
            if (dismiss)
                btDialog.startDismiss();
        } catch (Exception e) {
            // If showing or updating throws, the field is reset, so the next call starts from a
            // new dialog instead of the broken one.
            e.printStackTrace();
            btDialog = null;
        }
    }

    /**
     * Only the sure button triggers unbindLock; cancelling just closes the confirmation.
     */
    private void showUnbindDialog() {
        final NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("解除绑定");
        dialogFragment.setContent("确定要解除绑定吗？");
        dialogFragment.setTvSure("确定");
        dialogFragment.setTvCancel("取消");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                unbindLock();
            }
        });
        dialogFragment.show(LockInfoActivity.this.getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showCannotUnbindDialog() {
        final SingleCenterDialogFragment cannotUnbindDialog = new SingleCenterDialogFragment();
        cannotUnbindDialog.setTitle("无法解除绑定");
        cannotUnbindDialog.setContent("当前有房间存在租约，租客正在使用门锁，无法解除，您可在租客退租后解除绑定房间。");
        cannotUnbindDialog.setTvSure("确定");
        cannotUnbindDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                cannotUnbindDialog.dismiss();
            }
        });
        cannotUnbindDialog.show(LockInfoActivity.this.getSupportFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Shows the title and content with no sure text and no click listener set, unlike the other
     * two dialogs.
     */
    private void showFailDialog(String title, String content) {
        final SingleCenterDialogFragment centerDialog = new SingleCenterDialogFragment();
        centerDialog.setTitle(title);
        centerDialog.setContent(content);
        centerDialog.show(LockInfoActivity.this.getSupportFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }
//-------------------------------------- 蓝牙回调-----------------------------------

    @Override
    public void addScanDevice(BluetoothDevice btDevice, int i, String s) {
        // A device found by the scan is stored and connected to at once; a later open tap then
        // skips scanning while btDevice is set.
        this.btDevice = btDevice;
        handlerBt(2, null);
    }

    @Override
    public void connectSuccess(int code) {
        // Marks the link as live, so the next open tap goes straight to fetching a new command
        // (case 3).
        isBleConnecting = true;
        handlerBt(3, null);
    }

    @Override
    public void connectFail(int code, String s) {
        // Clearing the flag makes the next open tap reconnect or rescan; code 1 means no device
        // was found, and any other code is treated as a connection failure.
        isBleConnecting = false;
        //1为未找到设备，其余为连接失败
        if (code == 1) {
            handlerBt(1, s);
        } else {
            handlerBt(5, s);
        }
    }

    @Override
    public void blueToothValue(String s, int i) {
        // An empty payload is ignored, so no open result is posted for it.
        if (!TextUtils.isEmpty(s)) {
            //上传蓝牙返回的数据，获取开门结果
            getBTOpenResult(s);
        }
    }

    //刷新页面信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindAndExchangeLockEvent message) {
        // Reloads the details after another screen binds or exchanges this lock, so the panels
        // reflect the new house.
        dialogShow("加载中");
        getLockInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //如果是页面销毁则断开蓝牙连接
        if (isFinishing()) {
            // Cleanup runs only when the activity is finishing, so simply going to the background
            // keeps the Bluetooth links and callbacks alive.
            EventBus.getDefault().unregister(this);
            BlueToothUtils.getInstance().closeGattLink();
            ICINLock.Companion.getInstance().disconnectAll();
            ICINLock.Companion.getInstance().releaseCallback();
        }
    }

    @Override
    protected void onDestroy() {
        // Checking isRegistered avoids unregistering a second time when onStop has already done
        // it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes this activity as the listener that initView set, so BlueToothUtils no longer has
        // this instance to call back.
        BlueToothUtils.getInstance().setOnBlueToothInterface(null);
        super.onDestroy();
    }
}
