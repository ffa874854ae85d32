/*
 * Bottom sheet with actions on one lock authorization: open an offline authorization screen,
 * revoke an offline Bluetooth user on the lock, report an IC card lost, or revoke password
 * authorization. onCreateDialog binds views and has ARouter fill dto and lockDto from the
 * arguments, and onStart then calls init to fill the header and show or hide rows. Bluetooth
 * revocation is a chain: getBleConfig fetches lock config by imei, stores superAdminId, keyId and
 * authKey in fields and connects, and bleConnectCallback reads those fields to send the delete
 * request, then deletes the server record. Successful server actions post AddLockAuthEvent, and
 * loadingDialog is shared by dialogShow and dialogCancel.
 */
package com.valnevo.axz.landlord.fragment.lock;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.icintech.fastble.data.BleDevice;
import com.icintech.fastble.exception.BleException;
import com.icintech.liblock.ICINLock;
import com.icintech.liblock.listener.BleConnectCallback;
import com.icintech.liblock.request.DeleteUserRequest;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.dto.AddLockAuthDto;
import com.valnevo.axz.landlord.bean.dto.LockAuthMenuDto;
import com.valnevo.axz.landlord.bean.dto.OffLockConfig;
import com.valnevo.axz.landlord.bean.dto.RetryAuthLockDto;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.bean.vo.device.zg.BleConfigBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.LoadingDialog;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.AddLockAuthEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RetrofitManager2;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.AppUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.utils.UuidUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MenuAuthBottomDialogFragment2 extends BottomSheetDialogFragment {
    /**
     * The authorization being acted on; init, onClick and every request read it, so the fragment
     * arguments must carry it.
     */
    @Autowired(name = "LockAuthMenuDto")
    LockAuthMenuDto dto;
    /**
     * Lock details; read only when the offline authorization row is tapped, to build the
     * navigation payload and choose the route.
     */
    @Autowired(name = "LockListBean.ListDTO")
    LockInfoBean lockDto;

    //蓝牙相关
    String superAdminId;
    /**
     * Always superAdminId joined to itself; for example an id "ab" gives "abab".
     */
    String keyId;
    /**
     * Copied from dto in init; when null, tapping the retry row only shows a toast.
     */
    OffLockConfig config;
    /**
     * Lock auth key sent with the delete request; empty string when the server gives none or
     * reports no config.
     */
    String authKey;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.cl_retry_auth)
    ConstraintLayout cl_retry_auth;
    @BindView(R.id.cl_loss_ic)
    ConstraintLayout cl_loss_ic;
    @BindView(R.id.cl_unbind_pwd)
    ConstraintLayout cl_unbind_pwd;
    @BindView(R.id.cl_auth_off)
    ConstraintLayout cl_auth_off;
    @BindView(R.id.tv_retry_auth_note)
    TextView tv_retry_auth_note;
    @BindView(R.id.tv_loss_ic_note)
    TextView tv_loss_ic_note;
    @BindView(R.id.tv_unbind_pwd_note)
    TextView tv_unbind_pwd_note;

    /**
     * Taken from the content view's parent in onCreateDialog, so onStart can only expand the sheet
     * after that has run.
     */
    private BottomSheetBehavior mBehavior;
    private Unbinder unbinder;
    /**
     * Created lazily; dialogCancel sets it back to null, so the next dialogShow builds a fresh
     * one.
     */
    private LoadingDialog loadingDialog = null;

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.house_status_fragment_menu_auth2, null);
        // Views must be bound before init writes to them, and injection here fills dto and lockDto
        // before onStart calls init.
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(view);
        // BottomSheetBehavior.from needs the parent that setContentView attaches, so this must
        // come after that call.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        Window dialogWindow = dialog.getWindow();
        View lay = dialogWindow.findViewById(R.id.design_bottom_sheet);
        // Clearing the container background lets the inflated layout's own background and shape
        // show.
        lay.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Runs on every onStart, so lock info is fetched again each time the sheet becomes
        // visible.
        init();
    }

    private void init() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // Auth type 1 loads the header from the server by lock id; any other type fills it from
        // dto and hides the subtitle.
        if (dto.getAuthType() == 1) {
            getLockInfo();
        } else {
            tv_title.setText(dto.getName());
            tv_sub_title.setVisibility(View.GONE);
            tv_info.setText(dto.getTenantTypeName());
        }

        config = dto.getConfig();
        if(config != null) {
            // The note is replaced only when a password exists; otherwise the layout's default
            // text stays.
            if(!TextUtils.isEmpty(dto.getConfig().getPassword())) {
                tv_retry_auth_note.setText(dto.getConfig().getPassword());
            }
        }
        // The card-loss row shows only when both isIcEffect and isHasIc are true; any other
        // combination hides it.
        if (dto.isIcEffect()) {
            cl_loss_ic.setVisibility(dto.isHasIc() ? View.VISIBLE : View.GONE);
        } else {
            cl_loss_ic.setVisibility(View.GONE);
        }


        // The card number is set even when its row is hidden.
        tv_loss_ic_note.setText(dto.getIcCardNo());
    }

    @OnClick({R.id.cl_auth_off, R.id.cl_retry_auth, R.id.cl_loss_ic, R.id.cl_unbind_pwd, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            // Builds AddLockAuthDto and RetryAuthLockDto from dto and lockDto and opens one of
            // three routes, all with CanSwitch false.
            case R.id.cl_auth_off:
                //离线授权
                AddLockAuthDto authDto = new AddLockAuthDto();
                authDto.setAuthType(dto.getAuthType());
                authDto.setHouseInfoId(dto.getHouseInfoId());
                //1:公寓,2:房间
                authDto.setHouseInfoDetailId(dto.getHouseDetailId());
                // Position type is 1 when the house detail id is null or empty, else 2; for
                // example an empty id gives 1.
                authDto.setLockPositionType(TextUtils.isEmpty(dto.getHouseDetailId()) ? 1 : 2);
                authDto.setLockInfoBean(lockDto);

                RetryAuthLockDto authLockDto = new RetryAuthLockDto();
                authLockDto.setCustomerInfoId(dto.getCustomerInfoId());
                authLockDto.setIcCardNo(dto.getIcCardNo());
                authLockDto.setPhone(dto.getPhone());
                authLockDto.setHasPwd(dto.isHasPwd());
                authLockDto.setHasIc(dto.isHasIc());
                // offPassword 1 is checked first, so a lock with offPassword 1 and type 7 goes to
                // lockAuth2, not lockAuth3.
                if(lockDto.getOffPassword() == 1) {
                    ARouter.getInstance().build("/lock/act/add/lockAuth2").withBoolean("CanSwitch", false).withParcelable("AddLockAuthDto", authDto).
                            withParcelable("RetryAuthLockDto", authLockDto).navigation();
                } else if(lockDto.getType() == 7) {
                    ARouter.getInstance().build("/lock/act/add/lockAuth3").withBoolean("CanSwitch", false).withParcelable("AddLockAuthDto", authDto).
                            withParcelable("RetryAuthLockDto", authLockDto).navigation();
                } else {
                    ARouter.getInstance().build("/lock/act/add/lockAuth").withBoolean("CanSwitch", false).withParcelable("AddLockAuthDto", authDto).
                            withParcelable("RetryAuthLockDto", authLockDto).navigation();
                }
                // The sheet closes right after navigation starts; no result is awaited.
                dismiss();
                break;
            case R.id.cl_retry_auth:
                if(config == null) {
                    ToastUtil.show("没有离线锁授权信息");
                    return;
                }
                // When Bluetooth is off this only asks to enable it and returns, so the user must
                // tap the row again afterwards.
                if(!ICINLock.Companion.getInstance().isBluetoothEnable()){
                    ICINLock.Companion.getInstance().enableBluetooth();
                    return;
                }
                getBleConfig();
                break;
            case R.id.cl_loss_ic:
                //挂失房卡
                showLossIcDialog();
                break;
            case R.id.cl_unbind_pwd:
                //解除密码授权
                showUnbindPwdDialog();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Shows loading, then asks the server for the lock's Bluetooth config by imei; success, or an
     * error with the message matched below, leads to a connect, and other outcomes close the
     * loading dialog.
     */
    private void getBleConfig() {
        dialogShow("解除中...");
        ToastUtil.show("获取门锁配置中");
        Map<String, Object> params = new HashMap<>();
        params.put("imei", config.getImei());
        RxRetrofitHelper.create(RetrofitManager2.create(API.class).getZGLockConfig(params))
                .subscribe(new ResultObserverBack<BleConfigBean>() {
                    @Override
                    protected void onSuccess(BleConfigBean bean) {
                        if(bean == null) {
                            dialogCancel();
                            ToastUtil.show("获取门锁配置失败");
                            return;
                        }
                        // The sheet closes but the loading dialog stays until bleConnectCallback
                        // finishes and calls dialogCancel.
                        dismiss();
                        // A blank admin id from the server falls back to a value
                        // UuidUtils.get16UUID derives from the imei.
                        if(TextUtils.isEmpty(bean.getLockerSuperAdminId())) {
                            superAdminId = UuidUtils.get16UUID(config.getImei());
                        } else {
                            superAdminId = bean.getLockerSuperAdminId();
                        }
                        keyId = superAdminId + superAdminId;
                        authKey = TextUtils.isEmpty(bean.getAuthKey()) ? "" : bean.getAuthKey();
                        ToastUtil.show("正在连接门锁");
                        ICINLock.Companion.getInstance().
                                connect(AppUtils.getZgMac(config.getImei()), bleConnectCallback);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // An error whose message contains this text is treated as no stored
                        // config: the same imei-derived admin id and an empty authKey are used and
                        // the connect still happens; any other error ends the flow.
                        if(msg.contains("信息不存在")) {
                            dismiss();
                            superAdminId = UuidUtils.get16UUID(config.getImei());
                            keyId = superAdminId + superAdminId;
                            authKey = "";
                            ToastUtil.show("正在连接门锁");
                            ICINLock.Companion.getInstance().
                                    connect(AppUtils.getZgMac(config.getImei()), bleConnectCallback);
                        } else {
                            dialogCancel();
                            ToastUtil.show("获取门锁配置失败");
                        }
                    }
                });
    }

    /**
     * Shared by both connect calls in getBleConfig, so the credential fields must be set before
     * connect is called.
     */
    private BleConnectCallback bleConnectCallback = new BleConnectCallback() {
        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            // Asks the lock to delete config.getLockerUserId(), authenticated with the lock id,
            // admin id, key id and auth key.
            DeleteUserRequest request = new DeleteUserRequest();
            request.setLockId(config.getImei());
            request.setSuperAdminId(superAdminId);
            request.setKeyId(keyId);
            request.setDelUserId(config.getLockerUserId());
            request.setAuthKey(authKey);

            ICINLock.Companion.getInstance().send(request, (code, data) -> {
                // Code 0 means the lock accepted the deletion; the stored private key for that
                // lock user is cleared before the server record is deleted by dto.getSingleId().
                if (code == 0) {
                    ICINLock.Companion.getInstance().clearPrivateKey(config.getImei(), config.getLockerUserId());

                    Map<String, Object> params = new HashMap<>();
                    params.put("id", dto.getSingleId());
                    RxRetrofitHelper.create(RetrofitManager.create(API.class).deleteByState(params))
                            .subscribe(new ResultObserverBack<Object>() {
                                @Override
                                protected void onSuccess(Object bean) {
                                    ToastUtils.showShort("解除蓝牙密码成功");
                                    dialogCancel();

                                    EventBus.getDefault().post(new AddLockAuthEvent(dto.getAuthType()));
                                    // The connection and callback are released once the server
                                    // deletion finishes, whether it succeeds or fails.
                                    ICINLock.Companion.getInstance().disconnectAll();
                                    ICINLock.Companion.getInstance().releaseCallback();
                                }
                                @Override
                                protected void onError(String msg, int code) {
                                    super.onError(msg, code);
                                    dialogCancel();
                                    // A failed server delete still releases the Bluetooth
                                    // connection and callback, even though the lock side already
                                    // succeeded.
                                    ICINLock.Companion.getInstance().disconnectAll();
                                    ICINLock.Companion.getInstance().releaseCallback();
                                }
                            });
                } else {
                    // A non-zero lock code is shown through AppUtils.showErrMsgByBle, the
                    // connection is released and no server call is made.
                    dialogCancel();
                    AppUtils.showErrMsgByBle(code);
                    ICINLock.Companion.getInstance().disconnectAll();
                    ICINLock.Companion.getInstance().releaseCallback();
                }
            });
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            // A failed connect only closes loading and shows a toast; disconnectAll and
            // releaseCallback are not called on this path.
            dialogCancel();
            ToastUtil.show("蓝牙连接失败");
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

        }
    };

    /**
     * Fills the header for auth type 1 from the lock record with dto.getLockId().
     */
    private void getLockInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", dto.getLockId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockInfo(params))
                .subscribe(new ResultObserverBack<LockInfoBean>() {
                    @Override
                    protected void onSuccess(LockInfoBean bean) {
                        // The view check covers a response that arrives after onDestroyView has
                        // unbound the views.
                        if (null == bean || null == tv_title) return;
                        // House type 1 shows the apartment name; any other value shows the housing
                        // estate.
                        tv_title.setText(bean.getHouseType() == 1 ? bean.getApartmentInfoName() : bean.getHousingEstate());
                        tv_sub_title.setText(bean.getAddress());
                        tv_info.setText(dto.getTenantTypeName());
                    }
                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // getLockInfo never shows a loading dialog, so this only closes one
                        // another action left open.
                        dialogCancel();
                    }
                });
    }

    /**
     * Reports the card lost by posting openType 3 and passWordType 0 with dto.getAuthId() to the
     * lossIc endpoint.
     */
    private void lossIc() {
        dialogShow("正在挂失房卡");
        Map<String, Object> params = new HashMap<>();
        params.put("openType", 3);
        params.put("ids", dto.getAuthId());
        params.put("passWordType", 0);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lossIc(params))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // On success the sheet closes and AddLockAuthEvent carries the auth type
                        // so listeners can refresh; on error the sheet stays open.
                        dismiss();
                        ToastUtils.showShort("挂失房卡成功");
                        dialogCancel();
                        EventBus.getDefault().post(new AddLockAuthEvent(dto.getAuthType()));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Uses the same lossIc endpoint as lossIc, differing only in openType 1 and passWordType 2.
     */
    private void unbindPwd() {
        dialogShow("正在解除密码");
        Map<String, Object> params = new HashMap<>();
        params.put("openType", 1);
        params.put("ids", dto.getAuthId());
        params.put("passWordType", 2);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lossIc(params))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        dismiss();
                        ToastUtils.showShort("解除成功");
                        dialogCancel();
                        EventBus.getDefault().post(new AddLockAuthEvent(dto.getAuthType()));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * The revoke request is sent only from the confirm button; cancel sends nothing and leaves the
     * sheet open.
     */
    private void showUnbindPwdDialog() {
        NormalDialogFragment unbindPwdDialog = new NormalDialogFragment();
        unbindPwdDialog.setTitle("解除离线密码授权");
        unbindPwdDialog.setContent("解除密码授权后，之前密码将无法使用");
        unbindPwdDialog.setTvSure("确定");
        unbindPwdDialog.setTvCancel("取消");
        unbindPwdDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                //解除密码授权
                unbindPwd();
                // The confirm dialog closes after the request has been started, not after it
                // finishes.
                unbindPwdDialog.dismiss();
            }
        });
        unbindPwdDialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Same confirm pattern as showUnbindPwdDialog, leading to lossIc.
     */
    private void showLossIcDialog() {
        NormalDialogFragment lossIcDialog = new NormalDialogFragment();
        lossIcDialog.setTitle("挂失房卡");
        lossIcDialog.setContent("挂失房卡后，之前房卡将无法使用");
        lossIcDialog.setTvSure("确定");
        lossIcDialog.setTvCancel("取消");
        lossIcDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                //挂失房卡
                lossIc();
                lossIcDialog.dismiss();
            }
        });
        lossIcDialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * A null or empty message falls back to the dialog's default text.
     */
    private void dialogShow(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (TextUtils.isEmpty(msg)) {
            loadingDialog.dialogShow();
        } else {
            loadingDialog.dialogShow(msg);
        }
    }

    /**
     * Calling this when no dialog exists does nothing, so several result paths can call it without
     * checks.
     */
    protected void dialogCancel() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * Unbinding nulls the bound views, which is why getLockInfo checks tv_title before writing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
