/*
 * Shows the door lock at one position of a house. The page has house or apartment details, the
 * bound lock's battery, signal, IMEI, model and status, and buttons to bind, unbind, rebind,
 * authorize, open over Bluetooth, set volume and sync. There are two Bluetooth paths. Type-4 locks
 * go through ICINLock: getBleConfig fetches credentials and connects, then addUser authenticates
 * and branches on the isSetVolume and isSync flags to setVolume, syncInfo or openDoorByBle. Other
 * lock types go through BlueToothUtils callbacks that drive the handlerBt step machine, which
 * fetches an open command from the server, writes it and posts the reply back. EventBus bind
 * events, matched by fragIndex, reset the link and reload the lock, and a single BTDialogFragment
 * shows progress for every step.
 */
package com.valnevo.axz.landlord.fragment.lock;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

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
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.arg.ZgAlarmArg;
import com.valnevo.axz.landlord.bean.arg.ZgOpenRecordInfoArg;
import com.valnevo.axz.landlord.bean.dto.BindLockDto;
import com.valnevo.axz.landlord.bean.dto.HouseLockInfoDto;
import com.valnevo.axz.landlord.bean.dto.LockAuthorizationActDto;
import com.valnevo.axz.landlord.bean.dto.UpdateBindLockDto;
import com.valnevo.axz.landlord.bean.vo.BTOpenOrderBean;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.bean.vo.device.zg.BleConfigBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseLockBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MenuApiBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.BTDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.SetVolumeDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.BindLockEvent;
import com.valnevo.axz.landlord.event.DisconnectBleEvent;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.UpdateBindLockEvent;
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
 * initData registers the page as the BlueToothUtils listener and EventBus subscriber, and
 * onDestroyView removes both. dto and fragIndex are package-visible so the generated ARouter
 * injector can assign them, and they must be set before initData reads dto.
 */
public class LockInfoFragment extends BaseFragment implements BlueToothUtils.onBlueToothInterface {

    @BindView(R.id.tv_apartment)
    TextView tv_apartment;
    @BindView(R.id.tv_apartment_address)
    TextView tv_apartment_address;
    @BindView(R.id.tv_apartment_room_no)
    TextView tv_apartment_room_no;
    @BindView(R.id.tv_floor)
    TextView tv_floor;
    @BindView(R.id.tv_apartment_house_status)
    TextView tv_apartment_house_status;
    @BindView(R.id.tv_apartment_house_type)
    TextView tv_apartment_house_type;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_house_no)
    TextView tv_house_no;
    @BindView(R.id.tv_room_no)
    TextView tv_room_no;
    @BindView(R.id.tv_leasing_mode)
    TextView tv_leasing_mode;
    @BindView(R.id.tv_house_status)
    TextView tv_house_status;
    @BindView(R.id.tv_house_type)
    TextView tv_house_type;
    @BindView(R.id.iv_ele_status)
    ImageView iv_ele_status;
    @BindView(R.id.iv_signal_status)
    ImageView iv_signal_status;
    @BindView(R.id.tv_ele_status)
    TextView tv_ele_status;
    @BindView(R.id.tv_signal_status)
    TextView tv_signal_status;
    @BindView(R.id.tv_imei)
    TextView tv_imei;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.group_lock_info)
    Group group_lock_info;
    @BindView(R.id.group_no_lock)
    Group group_no_lock;
    @BindView(R.id.cl_house_info)
    ConstraintLayout cl_house_info;
    @BindView(R.id.cl_apartment_info)
    ConstraintLayout cl_apartment_info;
    @BindView(R.id.tv_set_volume)
    TextView tv_set_volume;
    @BindView(R.id.tv_sync)
    TextView tv_sync;

    /**
     * Open order fetched by getBTOpenOrder on the non-type-4 path. handlerBt step 4 writes its
     * command and getBTOpenResult returns its openId, so it must be set before either runs.
     */
    private BTOpenOrderBean btOpenOrderBean;

    /**
     * Device from the last BlueToothUtils scan. When it is null an open tap starts a scan (step
     * 0); otherwise the tap connects straight to it (step 2). Bind and rebind events clear it.
     */
    private BluetoothDevice btDevice;
    /**
     * One progress dialog shared by every Bluetooth step. It is null when none is showing, and the
     * dialog's dismiss callback sets it back to null.
     */
    private BTDialogFragment btDialog;

    /**
     * Injected from the arguments. getDto() is the bound lock, or null when this position has
     * none; getHouseLock replaces it after bind events.
     */
    HouseLockInfoDto dto;
    /**
     * Index of this page among its sibling lock pages. Events carrying a different index are
     * ignored, and the bind and rebind requests carry this index.
     */
    int fragIndex;

    /**
     * House data from getHouseOperationAuth. Its house status gates unbinding, and while it is
     * null the unbind status check is skipped.
     */
    private MenuApiBean menuApiBean;

    /**
     * True from a BlueToothUtils connect success until a connect failure, disconnect event or bind
     * event. A tap while it is true skips scanning and goes straight to fetching the open command.
     */
    private boolean isBleConnecting = false;
    /**
     * Set only once house info has loaded, so bind events refetch it only if the first load failed
     * or returned null.
     */
    private boolean isGetHouseInfo = false;
    /**
     * Decides what addUser and the connect callback do after authenticating. isSetVolume wins,
     * then isSync, and with neither set the door is opened. Every entry point sets both flags
     * before starting.
     */
    private boolean isSetVolume = false;
    boolean isSync = false;

    /**
     * Level chosen in the volume dialog. It is kept until the connection and addUser complete,
     * because setVolume reads it from here; it is -1 before any choice.
     */
    private byte volume = -1;

    /**
     * Lock details from getLockInfo. The type picks the Bluetooth path and the IMEI addresses
     * every ICINLock request. While it is null, the open and volume taps do nothing.
     */
    private LockInfoBean lockInfo;

    /**
     * ICINLock credentials filled by getBleConfig. An empty superAdminId forces a config fetch and
     * reconnect on the next operation.
     */
    private String superAdminId;
    /**
     * The admin id written twice, e.g. ab12 gives ab12ab12.
     */
    private String keyId;
    /**
     * Empty when the server sends no auth key.
     */
    private String authKey;

    @Override
    protected int getResId() {
        return R.layout.lock_fragment_main;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Chooses between the lock panel and the empty placeholder by whether a lock is bound. For a
     * bound lock it fills the readings and starts loading the house info and lock details. The
     * leasing mode picks which of the two house layouts is visible.
     */
    @Override
    protected void initData() {
        super.initData();

        // Without these registrations, scan and connect callbacks and bind events would never
        // reach this page.
        BlueToothUtils.getInstance().setOnBlueToothInterface(this);
        EventBus.getDefault().register(this);

        group_no_lock.setVisibility(dto.getDto() == null ? View.VISIBLE : View.GONE);
        group_lock_info.setVisibility(dto.getDto() == null ? View.GONE : View.VISIBLE);
        if (null != dto.getDto()) {

            // Hands BlueToothUtils the lock IMEI as its link value before any scan starts.
            BlueToothUtils.getInstance().setLinkValue(dto.getDto().getImei());

            // Battery and signal arrive as text. Empty or unparsable text leaves the value at 0:
            // e.g. "abc" logs the NumberFormatException and the page shows 0.0%.
            double ele = 0;
            try {
                ele = TextUtils.isEmpty(dto.getDto().getElectricity()) ? 0 : Double.parseDouble(dto.getDto().getElectricity());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            double signal = 0;
            try {
                signal = TextUtils.isEmpty(dto.getDto().getLockSignal()) ? 0 : Double.parseDouble(dto.getDto().getLockSignal());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            setEleSignalPic(dto.getDto().getStatus(), ele, signal);
            // %s on a double prints its toString, so 85 shows as 85.0%, and %% adds the literal
            // percent sign.
            tv_ele_status.setText(String.format(Locale.CHINA, "%s%%", ele));
            tv_signal_status.setText(String.format(Locale.CHINA, "%s%%", signal));
            tv_imei.setText(dto.getDto().getImei());
            tv_model.setText(dto.getDto().getLockModelName());
            tv_status.setText(dto.getDto().getStatusName());
            // The two requests run independently. Open and volume taps are ignored until
            // getLockInfo has stored lockInfo.
            getHouseOperationAuth();
            getLockInfo(dto.getDto().getId());
        }

        // Leasing mode 3 shows the apartment block and hides the house block; every other mode
        // does the reverse.
        cl_house_info.setVisibility(dto.getLeasingMode() == 3 ? View.GONE : View.VISIBLE);
        cl_apartment_info.setVisibility(dto.getLeasingMode() == 3 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_bind,
            R.id.tv_unbind,
            R.id.iv_ble_open,
            R.id.tv_authorization,
            R.id.tv_exchange,
            R.id.tv_set_volume,
            R.id.tv_sync})
    public void onClick(View v) {
        // Type-7 locks are refused for unbind, rebind and open. Type-4 locks use ICINLock: an
        // existing connection with known credentials goes straight to addUser, otherwise
        // getBleConfig fetches credentials and connects first.
        switch (v.getId()) {
            case R.id.iv_bind://绑定门锁
                // The final flag is true only for lock position type 1. IsExchangeBind false asks
                // the list screen for a fresh bind rather than a rebind.
                BindLockDto bindDto = new BindLockDto(dto.getLeasingMode(), dto.getHouseInfoId(), dto.getHouseInfoDetailId(), fragIndex, dto.getLockPositionType() == 1);
                ARouter.getInstance().build("/checkIn/act/lock/list")
                        .withBoolean("IsExchangeBind", false)
                        .withParcelable("BindLockDto", bindDto)
                        .navigation();
                break;
            case R.id.tv_unbind://解绑门锁
                if (null != lockInfo && lockInfo.getType() == 7) {
                    ToastUtils.showShort("该门锁暂不支持此项功能");
                    return;
                }
                // House statuses 2 to 5 block unbinding and show the explanatory dialog. If house
                // info has not loaded, this check is skipped and the confirm dialog appears.
                if (null != menuApiBean && (menuApiBean.getHouseStatus() == 2 || menuApiBean.getHouseStatus() == 3 || menuApiBean.getHouseStatus() == 4 || menuApiBean.getHouseStatus() == 5)) {
                    showCannotUnbindDialog();
                    return;
                }
                showUnbindDialog();
                break;
            case R.id.iv_ble_open://蓝牙开门
                if (null != lockInfo) {
                    if (lockInfo.getType() == 7) {
                        ToastUtils.showShort("该门锁暂不支持此项功能");
                    } else if (lockInfo.getType() == 4) {
                        // With Bluetooth off, the code requests enabling it and stops, so the user
                        // has to tap again once it is on.
                        if (!ICINLock.Companion.getInstance().isBluetoothEnable()) {
                            ICINLock.Companion.getInstance().enableBluetooth();
                            return;
                        }
                        // A live connection to the MAC derived from the IMEI, plus a known admin
                        // id, skips the config fetch. Clearing both flags makes addUser end in
                        // openDoorByBle.
                        if (ICINLock.Companion.getInstance().isConnected(AppUtils.getZgMac(lockInfo.getImei())) && !TextUtils.isEmpty(superAdminId)) {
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
                        // Other lock types use the BlueToothUtils flow. If already connected it
                        // fetches the command (step 3); with no scanned device it scans (step 0);
                        // with a scanned device it connects (step 2).
                        if (isBleConnecting) {
                            handlerBt(3, null);
                        } else if (null == btDevice) {
                            handlerBt(0, null);
                        } else {
                            handlerBt(2, null);
                        }
                    }
                }
                break;
            case R.id.tv_authorization://门锁授权
                // The first flag is true when the house has more than one lock, and the second
                // when this lock sits at position type 2.
                LockAuthorizationActDto act = new LockAuthorizationActDto(dto.getTotal() > 1,
                        dto.getLockPositionType() == 2,
                        dto.getHouseInfoId(),
                        dto.getHouseInfoDetailId(),
                        dto.getLockPositionType(),
                        lockInfo);
                ARouter.getInstance()
                        .build("/lock/act/authorization")
                        .withParcelable("LockAuthorizationActDto", act)
                        .navigation();
                break;
            case R.id.tv_exchange://换绑门锁
                if (null != lockInfo && lockInfo.getType() == 7) {
                    ToastUtils.showShort("该门锁暂不支持此项功能");
                    return;
                }
                // Needs a bound lock, because it passes the current lock id as the one to replace.
                UpdateBindLockDto exchangeDto = new UpdateBindLockDto(dto.getLeasingMode(), dto.getHouseInfoId(), dto.getHouseInfoDetailId(), dto.getDto().getId(), dto.getLockPositionType(), fragIndex);
                ARouter.getInstance().build("/checkIn/act/lock/list")
                        .withBoolean("IsExchangeBind", true)
                        .withParcelable("UpdateBindLockDto", exchangeDto)
                        .navigation();
                break;
            case R.id.tv_set_volume:
                if (null != lockInfo) {
                    if (lockInfo.getType() == 4) {
                        if (!ICINLock.Companion.getInstance().isBluetoothEnable()) {
                            ICINLock.Companion.getInstance().enableBluetooth();
                            return;
                        }
                        // The dialog reports the chosen level to onVolumeListener, which
                        // authenticates and then sends it.
                        SetVolumeDialogFragment frag = new SetVolumeDialogFragment();
                        frag.setOnVolumeListener(onVolumeListener);
                        frag.show(getChildFragmentManager(), SetVolumeDialogFragment.class.getSimpleName());
                    } else {
                        ToastUtils.showShort("该门锁不支持音量调节");
                    }
                }
                break;
            case R.id.tv_sync:
                // getLockInfo shows this button only for type-4 locks whose offPassword is 1.
                // Setting isSync routes addUser to syncInfo.
                if (!ICINLock.Companion.getInstance().isBluetoothEnable()) {
                    ICINLock.Companion.getInstance().enableBluetooth();
                    return;
                }
                if (ICINLock.Companion.getInstance().isConnected(AppUtils.getZgMac(lockInfo.getImei())) && !TextUtils.isEmpty(superAdminId)) {
                    isSync = true;
                    isSetVolume = false;
                    showBtLoadingDialog("开始同步信息", true, 0, false);
                    addUser();
                } else {
                    isSync = true;
                    isSetVolume = false;
                    getBleConfig();
                }
                break;
        }
    }

    /**
     * The level is stored before any Bluetooth work because setVolume runs later, from addUser's
     * callback. A connected lock with credentials goes straight to addUser; otherwise the config
     * fetch and connect run first.
     */
    private SetVolumeDialogFragment.OnVolumeListener onVolumeListener = new SetVolumeDialogFragment.OnVolumeListener() {
        @Override
        public void volume(byte v) {
            volume = v;
            if (ICINLock.Companion.getInstance().isConnected(AppUtils.getZgMac(lockInfo.getImei())) && !TextUtils.isEmpty(superAdminId)) {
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
     * Receives ICINLock connect results started by getBleConfig. On success it shows the message
     * for the pending operation and authenticates via addUser. On failure it shows a failure
     * dialog that counts down to dismiss.
     */
    private BleConnectCallback bleConnectCallback = new BleConnectCallback() {
        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            if (isSetVolume) {
                showBtLoadingDialog("开始音量调节", true, 0, false);
            } else if (isSync) {
                showBtLoadingDialog("开始同步信息", true, 0, false);
            } else {
                showBtLoadingDialog("准备开门", true, 0, false);
            }
            addUser();
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            showBtLoadingDialog("连接失败", false, R.mipmap.icon_ble_open_fail, true);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

        }
    };

    /**
     * Loads the lock details behind a blocking progress dialog, and a null result leaves lockInfo
     * null. Type-4 locks get the volume button, plus the sync button when offPassword is 1. Other
     * types hide the volume button but leave the sync button's visibility unchanged.
     */
    private void getLockInfo(String lockId) {
        dialogShow("加载中");
        Map<String, Object> map = new HashMap<>();
        map.put("id", lockId);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getLockInfo(map))
                .subscribe(new ResultObserverBack<LockInfoBean>() {
                    @Override
                    protected void onSuccess(LockInfoBean data) {
                        dialogCancel();
                        if (null == data) {
                            return;
                        }
                        lockInfo = data;
                        if (lockInfo.getType() == 4) {
                            tv_set_volume.setVisibility(View.VISIBLE);
                            tv_sync.setVisibility(lockInfo.getOffPassword() == 1 ? View.VISIBLE : View.GONE);
                        } else {
                            tv_set_volume.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Fetches the lock's Bluetooth credentials from the server and then connects through ICINLock;
     * bleConnectCallback continues with addUser. lockInfo must already be loaded.
     */
    private void getBleConfig() {
        showBtLoadingDialog("获取门锁配置中", true, 0, false);
        Map<String, Object> map = new HashMap<>();
        map.put("imei", lockInfo.getImei());
        RxRetrofitHelper
                .create(RetrofitManager2.create(API.class).getZGLockConfig(map))
                .subscribe(new ResultObserverBack<BleConfigBean>() {
                    @Override
                    protected void onSuccess(BleConfigBean data) {
                        if (null == data) {
                            showBtLoadingDialog("获取门锁配置失败", false, R.mipmap.icon_ble_open_fail, true);
                            return;
                        }
                        // Without a server-assigned admin id, one is derived from the IMEI by
                        // UuidUtils.get16UUID.
                        superAdminId = TextUtils.isEmpty(data.getLockerSuperAdminId()) ? UuidUtils.get16UUID(lockInfo.getImei()) : data.getLockerSuperAdminId();
                        keyId = superAdminId + superAdminId;
                        authKey = TextUtils.isEmpty(data.getAuthKey()) ? "" : data.getAuthKey();
                        showBtLoadingDialog("正在连接门锁", true, 0, false);
                        ICINLock.Companion.getInstance().connect(AppUtils.getZgMac(lockInfo.getImei()), bleConnectCallback);
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        // An error whose message contains the not-found text is handled like a
                        // lock with no stored config. A derived admin id and an empty auth key are
                        // used, the connect still proceeds, and the error code is appended to the
                        // progress text. Every other error ends the flow.
                        if (errorMsg.contains("信息不存在")) {
                            superAdminId = UuidUtils.get16UUID(lockInfo.getImei());
                            keyId = superAdminId + superAdminId;
                            authKey = "";
                            showBtLoadingDialog("正在连接门锁" + code, true, 0, false);
                            ICINLock.Companion.getInstance().connect(AppUtils.getZgMac(lockInfo.getImei()), bleConnectCallback);
                        } else {
                            showBtLoadingDialog("获取门锁配置失败", false, R.mipmap.icon_ble_open_fail, true);
                        }
                    }
                });
    }

    /**
     * Registers the admin user with the lock. Every operation needs this first, because the
     * response carries the auth code that setVolume, syncInfo and openDoorByBle send. A nonzero
     * result code shows a failure dialog and lets AppUtils report the code.
     */
    final void addUser() {
        AddUserRequest addUserRequest = AddUserRequest.Companion.registerAdminRequest(lockInfo.getImei(), superAdminId, keyId, "ZGUser", authKey);
        ICINLock.Companion.getInstance().send(addUserRequest, (code, baseResponse) -> {
            if (0 == code) {
                if (isSetVolume) {
                    showBtLoadingDialog("调节中...", true, 0, false);
                } else if (isSync) {
                    showBtLoadingDialog("同步中...", true, 0, false);
                } else {
                    showBtLoadingDialog("开门中...", true, 0, false);
                }
                // Only reached when the code is 0, in which case the response holds the auth code.
                AddUserResponse response = (AddUserResponse) baseResponse;
                if (isSetVolume) {
                    setVolume(volume, response.getAuthCode());
                } else if (isSync) {
                    syncInfo(response.getAuthCode());
                } else {
                    openDoorByBle(response.getAuthCode());
                }
            } else {
                showBtLoadingDialog("添加用户失败", false, R.mipmap.icon_ble_open_fail, true);
                AppUtils.showErrMsgByBle(code);
            }
        });
    }

    /**
     * Chains three steps, each run only if the previous one succeeds: set the lock clock to the
     * current Unix time, read the lock's power and signal, then upload them to the server. After
     * that isSync is cleared and record reading starts, reusing the same auth code without another
     * addUser.
     */
    private void syncInfo(String authCode) {
        SynchronizeTimeRequest req = new SynchronizeTimeRequest();
        req.setSuperAdminId(superAdminId);
        req.setLockId(lockInfo.getImei());
        req.setUserId("ZGUser");
        req.setKeyId(keyId);
        // Milliseconds become whole seconds cut to int, e.g. 5500 ms gives 5.
        req.setNowTime((int) (System.currentTimeMillis() / 1000));
        req.setAuthCode(authCode);
        ICINLock.Companion.getInstance().send(req, (code, baseResponse) -> {
            if (0 == code) {
                ReadLockInfoRequest readReq = new ReadLockInfoRequest();
                readReq.setLockId(lockInfo.getImei());
                ICINLock.Companion.getInstance().send(readReq, (readCode, readResponse) -> {
                    if (0 == readCode) {
                        ReadLockInfoResponse readLockInfoRes = (ReadLockInfoResponse) readResponse;
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", lockInfo.getId());
                        map.put("lockSignal", readLockInfoRes.getNbSignal());
                        map.put("electricity", readLockInfoRes.getPower());
                        RxRetrofitHelper
                                .create(RetrofitManager2.create(API.class).updateZgLockInfo(map))
                                .subscribe(new ResultObserverBack<Object>() {
                                    @Override
                                    protected void onSuccess(Object data) {
                                        isSync = false;
                                        readZgLockOpenRecords(authCode);
                                    }

                                    @Override
                                    protected void onError(String errorMsg, int code) {
                                        showBtLoadingDialog("门锁信息上传失败", false, R.mipmap.icon_ble_open_fail, true);
                                        ToastUtils.showShort(errorMsg);
                                    }
                                });
                    } else {
                        showBtLoadingDialog("读取门锁信息失败", false, R.mipmap.icon_ble_open_fail, true);
                        AppUtils.showErrMsgByBle(readCode);
                    }
                });
            } else {
                showBtLoadingDialog("同步门锁时间失败", false, R.mipmap.icon_ble_open_fail, true);
            }
        });
    }

    /**
     * Reads a batch of records from the lock and splits it into open records and alarms for
     * upload. An empty batch and a result code of -1 both end as sync success. Any other nonzero
     * code shows a failure and lets AppUtils report it.
     */
    final void readZgLockOpenRecords(String authCode) {
        ReadLockRecordRequest req = new ReadLockRecordRequest();
        req.setSuperAdminId(superAdminId);
        req.setLockId(lockInfo.getImei());
        req.setUserId("ZGUser");
        req.setKeyId(keyId);
        req.setAuthCode(authCode);
        ICINLock.Companion.getInstance().send(req, (code, baseResponse) -> {
            if (0 == code) {
                ReadLockRecordResponse response = (ReadLockRecordResponse) baseResponse;
                List<ReadLockRecordResponse.LockRecordInfo> recordInfos = response.getRecordInfos();
                if (null != recordInfos && recordInfos.size() > 0) {
                    List<ZgOpenRecordInfoArg> openRecords = new ArrayList<>();
                    List<ZgAlarmArg> alarmRecords = new ArrayList<>();
                    for (int i = 0; i < recordInfos.size(); i++) {
                        ReadLockRecordResponse.LockRecordInfo info = recordInfos.get(i);
                        // high nibble of the open mode decides between open record and alarm
                        int openType = (info.getOpenMode() & 0xF0) >> 4;
                        // High nibbles 1 to 4 are alarms and all others are open records. E.g.
                        // open mode 0x23 gives (0x23 & 0xF0) >> 4 = 2, an alarm, while 0x51 gives
                        // 5, an open record.
                        if (openType != 1 && openType != 2 && openType != 3 && openType != 4) {
                            openRecords.add(new ZgOpenRecordInfoArg(lockInfo.getImei(),
                                    0,
                                    info.getUserId(),
                                    info.getOpenMode(),
                                    info.getOpenTime(),
                                    info.getPower()));
                        } else {
                            // The lock time in seconds is widened to long before multiplying by
                            // 1000, so the product does not overflow int. The second string is the
                            // current time when the record is processed.
                            alarmRecords.add(new ZgAlarmArg(
                                    TimeUtils.millis2String((long) info.getOpenTime() * 1000),
                                    info.getOpenMode(),
                                    TimeUtils.millis2String(System.currentTimeMillis()),
                                    lockInfo.getImei()));
                        }
                    }
                    uploadZgRecords(authCode, openRecords, alarmRecords);
                } else {
                    showBtLoadingDialog("同步成功", false, R.mipmap.icon_ble_open_success, true);
                }
            } else if (-1 != code) {
                showBtLoadingDialog("获取门锁记录失败", false, R.mipmap.icon_ble_open_fail, true);
                AppUtils.showErrMsgByBle(code);
            } else {
                showBtLoadingDialog("同步成功", false, R.mipmap.icon_ble_open_success, true);
            }
        });
    }

    /**
     * Uploads open records and alarms as two parallel requests and skips an empty list. The caller
     * only gets here with records, so at least one request runs. mergeDelayError lets one request
     * finish even if the other fails and then reports a single error. Both observables are built,
     * but only those added to the list are subscribed.
     */
    private void uploadZgRecords(String authCode, List<ZgOpenRecordInfoArg> openRecords, List<ZgAlarmArg> alarmRecords) {
        Observable alarmObservable = RxRetrofitHelper.create(RetrofitManager2.create(API.class).uploadZgAlarmLog(alarmRecords))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Observable openObservable = RxRetrofitHelper.create(RetrofitManager2.create(API.class).unlockingRecord(openRecords))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        List observables = new ArrayList<>();
        if (openRecords.size() > 0) {
            observables.add(openObservable);
        }
        if (alarmRecords.size() > 0) {
            observables.add(alarmObservable);
        }
        Observable.mergeDelayError(observables).subscribe(new Observer() {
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
                // When everything has uploaded and the lock is still connected, the next record
                // batch is requested; otherwise sync is reported as done.
                if (ICINLock.Companion.getInstance().isConnected(AppUtils.getZgMac(lockInfo.getImei()))) {
                    ICINLock.Companion.getInstance().readNextLockRecord();
                } else {
                    showBtLoadingDialog("同步成功", false, R.mipmap.icon_ble_open_success, true);
                }
            }
        });
    }

    /**
     * Sends the chosen level with the admin credentials and addUser's auth code. Either result
     * ends the flow with a countdown dialog.
     */
    private void setVolume(byte v, String authCode) {
        SetVolumeRequest setVolumeRequest = new SetVolumeRequest();
        setVolumeRequest.setSuperAdminId(superAdminId);
        setVolumeRequest.setLockId(lockInfo.getImei());
        setVolumeRequest.setKeyId(keyId);
        setVolumeRequest.setUserId("ZGUser");
        setVolumeRequest.setVolumeFlag(v);
        setVolumeRequest.setAuthCode(authCode);
        ICINLock.Companion.getInstance().send(setVolumeRequest, (code, baseResponse) -> {
            if (0 == code) {
                showBtLoadingDialog("设置成功", false, R.mipmap.icon_ble_open_success, true);
            } else {
                showBtLoadingDialog("设置失败", false, R.mipmap.icon_ble_open_fail, true);
                AppUtils.showErrMsgByBle(code);
            }
        });
    }

    /**
     * Sends open mode 1 with the current time in seconds, then asks the server for the open result
     * by IMEI. A lock-side failure or a server error each show open failed.
     */
    private void openDoorByBle(String authCode) {
        OpenLockRequest request = new OpenLockRequest();
        request.setLockId(lockInfo.getImei());
        request.setSuperAdminId(superAdminId);
        request.setKeyId(keyId);
        request.setUserId("ZGUser");
        request.setOpenMode((byte) 1);
        request.setOpenTime((int) (System.currentTimeMillis() / 1000L));
        request.setAuthCode(authCode);
        ICINLock.Companion.getInstance().send(request, (code, response) -> {
            if (0 == code) {
                Map<String, Object> map = new HashMap<>();
                map.put("imei", lockInfo.getImei());
                RxRetrofitHelper
                        .create(RetrofitManager2.create(API.class).getBleOpenResult(map))
                        .subscribe(new ResultObserverBack<Object>() {
                            @Override
                            protected void onSuccess(Object data) {
                                showBtLoadingDialog("开门成功", false, R.mipmap.icon_ble_open_success, true);
                                // Setting isSync before addUser routes the new auth code to
                                // syncInfo, so the open success message is immediately replaced by
                                // sync progress.
                                isSync = true;
                                showBtLoadingDialog("开始同步信息", true, 0, false);
                                addUser();
                            }

                            @Override
                            protected void onError(String errorMsg, int errCode) {
                                showBtLoadingDialog("开门失败", false, R.mipmap.icon_ble_open_fail, true);
                                ToastUtils.showShort(errorMsg);
                            }
                        });
            } else {
                showBtLoadingDialog("开门失败", false, R.mipmap.icon_ble_open_fail, true);
                AppUtils.showErrMsgByBle(code);
            }
        });
    }

    /**
     * Requests the open command for the non-type-4 path. Success stores it and writes it to the
     * device (step 4), and failure shows open failed (step 7). A null result leaves the dialog on
     * its current step.
     */
    private void getBTOpenOrder() {
        Map<String, Object> map = new HashMap<>();
        // Position type 2 uses the room detail id; every other type uses the house id.
        map.put("id", dto.getLockPositionType() == 2 ? dto.getHouseInfoDetailId() : dto.getHouseInfoId());
        map.put("lockPositionType", dto.getLockPositionType());
        RxRetrofitHelper
                .create(RetrofitManager2.create(API.class).getBTOpenOrder(map))
                .subscribe(new ResultObserverBack<BTOpenOrderBean>() {
                    @Override
                    protected void onSuccess(BTOpenOrderBean data) {
                        if (null == data) {
                            return;
                        }
                        btOpenOrderBean = data;
                        handlerBt(4, null);
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        handlerBt(7, null);
                    }
                });
    }

    /**
     * Sends the device's reply together with the stored order's openId. Success shows opened (step
     * 6), and either error overload shows failed (step 7).
     */
    private void getBTOpenResult(String value) {
        // This local dto shadows the field of the same name only inside this method.
        BTOpenOrderBean dto = new BTOpenOrderBean();
        dto.setOpenId(btOpenOrderBean.getOpenId());
        dto.setCommand(value);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getBTOpenResult(dto))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        handlerBt(6, null);
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        handlerBt(7, null);
                    }

                    @Override
                    protected void onError(String errorMsg, int code, Object data) {
                        super.onError(errorMsg, code, data);
                        handlerBt(7, null);
                    }
                });
    }

    /**
     * Looks up house info by the room detail id. One response fills both the house and apartment
     * text blocks, whichever is visible, and is kept for the unbind status check. isGetHouseInfo
     * is set only for a non-null result.
     */
    private void getHouseOperationAuth() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dto.getHouseInfoDetailId());
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getHouseOperationAuth(map))
                .subscribe(new ResultObserverBack<MenuApiBean>() {
                    @Override
                    protected void onSuccess(MenuApiBean data) {
                        if (null == data) {
                            return;
                        }
                        isGetHouseInfo = true;
                        menuApiBean = data;
                        tv_community.setText(data.getHousingEstate());
                        tv_address.setText(data.getHousingEstateAddress());
                        tv_house_no.setText(data.getHouseNumber());
                        tv_room_no.setText(data.getHouseName());
                        tv_leasing_mode.setText(data.getLeasingMode());
                        tv_house_status.setText(data.getHouseStatusName());
                        tv_house_type.setText(data.getHouseType());

                        tv_apartment.setText(data.getApartmentName());
                        tv_apartment_address.setText(data.getApartmentAddress());
                        tv_apartment_room_no.setText(data.getHouseName());
                        tv_floor.setText(String.format("%s层", data.getFloor()));
                        tv_apartment_house_status.setText(data.getHouseStatusName());
                        tv_apartment_house_type.setText(data.getHouseType());
                    }
                });
    }

    /**
     * Sends the current lock id as a one-element ids list. Success posts RefreshDeviceListEvent(0)
     * and switches to the placeholder, while dto's lock and lockInfo keep their values.
     */
    private void unbindLock() {
        dialogShow("解绑中");
        Map<String, Object> map = new HashMap<>();
        List<String> ids = new ArrayList<>();
        ids.add(dto.getDto().getId());
        map.put("ids", ids);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).unbindLock(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        EventBus.getDefault().post(new RefreshDeviceListEvent(0));
                        dialogCancel();
                        group_lock_info.setVisibility(View.GONE);
                        group_no_lock.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("解除绑定成功");
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        dialogCancel();
                        // Only code -1 gets the failure dialog with the server message; other
                        // codes get just the base class handling.
                        if (code == -1) {
                            showFailDialog("无法解除绑定", errorMsg);
                        }
                    }
                });
    }

    /**
     * Reloads the room's locks after a bind or rebind and applies the first one at this page's
     * position type. It replaces dto's lock, toggles the panels and refills the readings the same
     * way initData does.
     */
    private void getHouseLock() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dto.getHouseInfoDetailId());
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getHouseLock(map))
                .subscribe(new ResultObserverBack<List<HouseLockBean>>() {
                    @Override
                    protected void onSuccess(List<HouseLockBean> data) {
                        if (null == data) {
                            return;
                        }
                        for (int i = 0; i < data.size(); i++) {
                            HouseLockBean houseLockBean = data.get(i);
                            if (houseLockBean.getLockPositionType() != dto.getLockPositionType()) {
                                continue;
                            }
                            dto.setDto(houseLockBean.getHouseLockVo());
                            group_no_lock.setVisibility(dto.getDto() == null ? View.VISIBLE : View.GONE);
                            group_lock_info.setVisibility(dto.getDto() == null ? View.GONE : View.VISIBLE);
                            // A position without a lock stops here, after showing the placeholder.
                            if (null == dto.getDto()) {
                                break;
                            }
                            BlueToothUtils.getInstance().setLinkValue(dto.getDto().getImei());
                            double ele = 0;
                            try {
                                ele = TextUtils.isEmpty(dto.getDto().getElectricity()) ? 0 : Double.parseDouble(dto.getDto().getElectricity());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            double signal = 0;
                            try {
                                signal = TextUtils.isEmpty(dto.getDto().getLockSignal()) ? 0 : Double.parseDouble(dto.getDto().getLockSignal());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            setEleSignalPic(dto.getDto().getStatus(), ele, signal);
                            tv_ele_status.setText(String.format(Locale.CHINA, "%s%%", ele));
                            tv_signal_status.setText(String.format(Locale.CHINA, "%s%%", signal));
                            tv_imei.setText(dto.getDto().getImei());
                            tv_model.setText(dto.getDto().getLockModelName());
                            tv_status.setText(dto.getDto().getStatusName());
                            break;
                        }
                    }
                });
    }

    /**
     * Step machine for the non-type-4 path, driven by taps, BlueToothUtils callbacks and server
     * replies: 0 scan, 1 not found, 2 connect, 3 fetch command, 4 write command, 5 connect error,
     * 6 opened, 7 open failed. Steps 1, 3 and 5 post their work through runOnUiThread, and steps 1
     * and 5 also close the GATT link.
     */
    private void handlerBt(int type, String errorMsg) {
        switch (type) {
            case 0://点击开门
                // If BlueToothUtils reports Bluetooth off, the not-authorized dialog shows instead
                // of a scan. A found device arrives through addScanDevice.
                if (BlueToothUtils.getInstance().blueToothIsOpen()) {
                    showBtLoadingDialog("搜索蓝牙中", true, 0, false);
                    BlueToothUtils.getInstance().openBlueTooth();
                } else {
                    showBtLoadingDialog("未授权蓝牙", false, R.mipmap.icon_no_ble, true);
                }
                break;
            case 1://找不到设备
                // The error text shown here comes from connectFail.
                getActivity().runOnUiThread(() -> {
                    showBtLoadingDialog(errorMsg, false, R.mipmap.icon_ble_no_device, true);
                    BlueToothUtils.getInstance().closeGattLink();
                });
                break;
            case 2://找到设备
                showBtLoadingDialog("连接设备", true, 0, false);
                BlueToothUtils.getInstance().connectBlt(btDevice);
                break;
            case 3://连接成功
                getActivity().runOnUiThread(() -> {
                    showBtLoadingDialog("获取指令", true, 0, false);
                    getBTOpenOrder();
                });
                break;
            case 4:
                showBtLoadingDialog("通讯中", true, 0, false);
                // The command is a hex string turned into bytes; the device's reply comes back
                // through blueToothValue.
                BlueToothUtils.getInstance().writeData(BlueToothUtils.getInstance().hexStringToBytes(btOpenOrderBean.getCommand()));
                break;
            case 5:
                getActivity().runOnUiThread(() -> {
                    showBtLoadingDialog(errorMsg, false, R.mipmap.icon_ble_fail, true);
                    BlueToothUtils.getInstance().closeGattLink();
                });
                break;
            case 6://开门成功
                showBtLoadingDialog("开门成功", false, R.mipmap.icon_ble_open_success, true);
                break;
            case 7:
                showBtLoadingDialog("开门失败", false, R.mipmap.icon_ble_open_fail, true);
                break;
        }
    }

    /**
     * The first call creates and shows the dialog, and later calls only change its text and icon.
     * isCountdown starts the timed dismiss, after which the callback clears btDialog so the next
     * call creates a fresh dialog.
     */
    final void showBtLoadingDialog(String content, boolean isShowLoading, int pic, boolean isCountdown) {
        try {
            if (btDialog == null) {
                btDialog = new BTDialogFragment(content, isShowLoading, pic, () -> {
                    btDialog = null;
                });
                btDialog.show(getChildFragmentManager(), BTDialogFragment.class.getSimpleName());
            } else {
                btDialog.setContent(content);
                btDialog.setImageView(isShowLoading, pic);
            }
            if (isCountdown) {
                btDialog.startDismiss();
            }
        } catch (Exception e) {
            // Any exception while showing or updating is logged and drops the reference, so the
            // next call starts over with a new dialog.
            e.printStackTrace();
            btDialog = null;
        }
    }

    /**
     * Confirming runs unbindLock; the cancel button adds no action here.
     */
    private void showUnbindDialog() {
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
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
        dialogFragment.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Acknowledge-only dialog whose confirm button just dismisses it.
     */
    private void showCannotUnbindDialog() {
        SingleCenterDialogFragment dialogFragment = new SingleCenterDialogFragment();
        dialogFragment.setTitle("无法解除绑定");
        dialogFragment.setContent("当前有房间存在租约，租客正在使用门锁，无法解除，您可在租客退租后解除绑定房间。");
        dialogFragment.setTvSure("确定");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialogFragment.dismiss();
            }
        });
        dialogFragment.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Shown after an unbind error with code -1, using the server message as the content.
     */
    private void showFailDialog(String title, String msg) {
        SingleCenterDialogFragment dialogFragment = new SingleCenterDialogFragment();
        dialogFragment.setTitle(title);
        dialogFragment.setContent(msg);
        dialogFragment.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Status 1 forces the off battery icon and the bad signal icon whatever the readings. Status 3
     * forces the low battery icon but still grades the signal. Otherwise battery is graded in
     * bands above 90, 75, 50 and 0, and signal above 75, 50, 25 and 0, with each lower bound
     * exclusive. E.g. battery 75 gets icon_ele_two and signal 0 gets icon_signal_bad.
     */
    private void setEleSignalPic(int status, double ele, double signal) {
        if (status == 1) {
            iv_ele_status.setImageResource(R.mipmap.icon_ele_off);
            iv_signal_status.setImageResource(R.mipmap.icon_signal_bad);
        } else {
            if (status == 3) {
                iv_ele_status.setImageResource(R.mipmap.icon_ele_low);
            } else if (ele > 90) {
                iv_ele_status.setImageResource(R.mipmap.icon_ele_normal);
            } else if (ele > 75) {
                iv_ele_status.setImageResource(R.mipmap.icon_ele_one);
            } else if (ele > 50) {
                iv_ele_status.setImageResource(R.mipmap.icon_ele_two);
            } else if (ele > 0) {
                iv_ele_status.setImageResource(R.mipmap.icon_ele_three);
            } else {
                iv_ele_status.setImageResource(R.mipmap.icon_ele_off);
            }
            if (signal > 75) {
                iv_signal_status.setImageResource(R.mipmap.icon_signal_noraml);
            } else if (signal > 50) {
                iv_signal_status.setImageResource(R.mipmap.icon_signal_one);
            } else if (signal > 25) {
                iv_signal_status.setImageResource(R.mipmap.icon_signal_two);
            } else if (signal > 0) {
                iv_signal_status.setImageResource(R.mipmap.icon_signal_three);
            } else {
                iv_signal_status.setImageResource(R.mipmap.icon_signal_bad);
            }
        }
    }

    /**
     * After a rebind for this page: forget the scanned device, close the old GATT link, reload the
     * room's locks, and fetch house info if it never loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateBindLockEvent event) {
        if (fragIndex == event.getFragIndex()) {
            btDevice = null;
            isBleConnecting = false;
            BlueToothUtils.getInstance().closeGattLink();
            getHouseLock();
            if (!isGetHouseInfo) {
                getHouseOperationAuth();
            }
        }
    }

    /**
     * Applies the same reset after a fresh bind for this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindLockEvent event) {
        if (fragIndex == event.getFragIndex()) {
            btDevice = null;
            isBleConnecting = false;
            BlueToothUtils.getInstance().closeGattLink();
            getHouseLock();
            if (!isGetHouseInfo) {
                getHouseOperationAuth();
            }
        }
    }

    /**
     * Closes only the BlueToothUtils link for this page; ICINLock connections are left as they
     * are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DisconnectBleEvent event) {
        if (event.getFragIndex() == fragIndex) {
            isBleConnecting = false;
            BlueToothUtils.getInstance().closeGattLink();
        }
    }

    /**
     * Undoes initData's registrations and tears down both Bluetooth stacks, so no callback reaches
     * the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        BlueToothUtils.getInstance().setOnBlueToothInterface(null);
        BlueToothUtils.getInstance().closeGattLink();
        ICINLock.Companion.getInstance().disconnectAll();
        ICINLock.Companion.getInstance().releaseCallback();
    }

    /**
     * Keeps the scanned device so later taps can connect without rescanning, then connects.
     */
    @Override
    public void addScanDevice(BluetoothDevice mDevice, int rssi, String mLinkValue) {
        btDevice = mDevice;
        handlerBt(2, null);
    }

    /**
     * Marks the link as up and moves on to fetching the open command.
     */
    @Override
    public void connectSuccess(int i) {
        isBleConnecting = true;
        handlerBt(3, null);
    }

    @Override
    public void connectFail(int i, String err) {
        isBleConnecting = false;
        // Any other code goes to the generic error step 5 with the error text. Both steps close
        // the link.
        if (i == 1)//找不到设备
            handlerBt(1, err);
        else handlerBt(5, err);
    }

    /**
     * Empty replies are ignored. Any other reply goes to the server with the current order's
     * openId.
     */
    @Override
    public void blueToothValue(String value, int i) {
        if (!TextUtils.isEmpty(value)) getBTOpenResult(value);
    }
}
