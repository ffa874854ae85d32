/*
 * Screen that scans for Bluetooth devices and lets the user register one as a door lock. The
 * BlueToothUtils singleton runs the scan and reports back through this activity's
 * onBlueToothInterface callbacks, and each newly seen device address is appended to the list once.
 * Tapping a device checks device permission, then sends the device name as the imei to
 * checkLockImei; a non-null reply opens a confirmation dialog, and confirming calls addLock with
 * the store id and LockModelId. A successful add posts RefreshDeviceListEvent, which this activity
 * also subscribes to and answers by finishing.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.BTDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.BlueToothUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleScanActivity extends BaseActivity implements BlueToothUtils.onBlueToothInterface {
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.av_loading)
    AVLoadingIndicatorView av_loading;
    @BindView(R.id.tv_scan)
    TextView tv_scan;
    private BTDialogFragment btDialog;
    /**
     * Devices in the order they were found, unique by MAC address; the adapter works on this same
     * list, so every change here must be followed by a notify.
     */
    private List<BluetoothDevice> datas = new ArrayList<>();
    /**
     * Created on the first scanned device, so it is null until then.
     */
    private CommonAdapter<BluetoothDevice> adapter;
    /**
     * Sent as lockModelId by addLock; it is null when the launch omitted the extra.
     */
    @Autowired(name = "LockModelId")
    String lockModelId;

    @Override
    protected int getResId() {
        return R.layout.device_activity_ble_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Unregistered in onStop when finishing, or else in onDestroy, so events still arrive
        // while the screen is in the background.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        // Pull-to-refresh and load-more are both off; only scan callbacks fill the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Makes this activity the singleton's listener; onDestroy clears it so callbacks stop
        // reaching a destroyed screen.
        BlueToothUtils.getInstance().setOnBlueToothInterface(this);
        BlueToothUtils.getInstance().setLockType(BlueToothUtils.LOCK_TYPE_SCAN_ALL);
        // If Bluetooth is off, a "Bluetooth not authorised" dialog shows and dismisses itself, the
        // button reads "search again" and the spinner is hidden.
        if (BlueToothUtils.getInstance().blueToothIsOpen()) {
            BlueToothUtils.getInstance().openBlueTooth();
        } else {
            showBtLoadingDialog("未授权蓝牙", false, R.mipmap.icon_no_ble, true);
            tv_scan.setText("重新搜索");
            av_loading.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.tv_scan
    })
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_scan:
                // An empty button label marks a running scan, so taps are ignored until
                // connectFail restores the "search again" text.
                if (!TextUtils.isEmpty(tv_scan.getText().toString())) {
                    if (BlueToothUtils.getInstance().blueToothIsOpen()) {
                        // Stops any scan in progress and clears the list before restarting, so old
                        // devices disappear and the duplicate check starts fresh.
                        BlueToothUtils.getInstance().stopScanDevice();
                        datas.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        BlueToothUtils.getInstance().startScanDevice();
                        // Emptying the label marks the scan as running for the check above.
                        tv_scan.setText("");
                        av_loading.setVisibility(View.VISIBLE);
                    } else {
                        showBtLoadingDialog("未授权蓝牙", false, R.mipmap.icon_no_ble, true);
                    }
                }
                break;
        }
    }

    private void checkLockImei(String imei) {
        Map<String,Object> map=new HashMap<>();
        // The imei value is the device's advertised name, taken from the item click.
        map.put("imei",imei);
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).checkLockImei(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object Object) {
                        // A null body ends quietly; any non-null body leads to the confirmation
                        // dialog.
                        if (Object == null) {
                           return;
                        }
                        showAddLockDialog(imei);
                    }
                });
    }

    private void addLock(String imei) {
        Map<String,Object> map=new HashMap<>();
        map.put("imei",imei);
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        map.put("lockModelId", lockModelId);
        dialogShow("添加中");
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).addLock(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object Object) {
                        // Posting this also finishes this activity through its own subscriber
                        // below, which is why onSuccess calls no finish.
                        EventBus.getDefault().post(new RefreshDeviceListEvent(0));
                        dialogCancel();
                        ToastUtils.showShort("添加成功");
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     *  ****************************************************************************************** 蓝牙接口
     *  ******************************************************************************************
     */
    @Override
    public void blueToothValue(String value, int type) {

    }

    @Override
    public void addScanDevice(BluetoothDevice device, int rssi, String scanRecord) {
        // Repeat reports of an address already in the list are dropped by this linear search.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getAddress().equals(device.getAddress())) {
                return;
            }
        }
        datas.add(device);
        if (adapter == null) {
            // The first device builds the adapter over datas and attaches it; later devices only
            // notify an insertion.
            adapter = new CommonAdapter<BluetoothDevice>(this, R.layout.device_item_ble_scan, datas) {
                @Override
                protected void convert(ViewHolder holder, BluetoothDevice bean, int position) {
                    holder.setText(R.id.tv_name, bean.getName());
                    holder.setText(R.id.tv_mac, bean.getAddress());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!PermissionsManager.getInst().getDevice()) {
                                PermissionsDialogFragment permissionsDialog = PermissionsDialogFragment.getInstance();
                                if (!permissionsDialog.isAdded()) {
                                    permissionsDialog.setContent("暂无权限");
                                    permissionsDialog.setOnClickListener(new DialogCallBack() {
                                        @Override
                                        public void onSure() {
                                        }
                                    });
                                    permissionsDialog.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                                }
                                return;
                            }
                            // The device's advertised name is used as the imei, so a device
                            // without a name passes null.
                            checkLockImei(bean.getName());
                        }
                    });

                }
            };
            recycle_view.setAdapter(adapter);
        } else {
            // The new item is always the last one, e.g. with 3 devices the insertion is at index
            // 2; max keeps the position from going negative.
            adapter.notifyItemRangeInserted(Math.max(datas.size() - 1, 0), 1);
        }
    }

    @Override
    public void connectSuccess(int state) {

    }

    @Override
    public void connectFail(int state, String value) {
        // Restores the "search again" label, which makes the scan button respond again in onClick,
        // and hides the spinner.
        tv_scan.setText("重新搜索");
        av_loading.setVisibility(View.GONE);
    }

    private void showBtLoadingDialog(String content, boolean isAnimation, int vis, boolean delay) {
        try {
            // Keeps one dialog at a time: its dismiss callback clears btDialog so the next call
            // creates a new one, while calls during its life only update the text and image.
            if (btDialog == null) {
                btDialog = new BTDialogFragment(content, isAnimation, vis, () -> {
                    this.btDialog = null;
                });
                btDialog.show(getSupportFragmentManager(), BTDialogFragment.class.getSimpleName());
            } else {
                btDialog.setContent(content);
                btDialog.setImageView(isAnimation, vis);
            }
            // delay asks the dialog to close itself through startDismiss.
            if (delay) {
                btDialog.startDismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            btDialog = null;
        }
    }

    private void showAddLockDialog(String imei) {
        // A new confirmation dialog is made for each check; confirming closes it and starts
        // addLock for that same imei.
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("录入门锁");
        dialog.setContent("是否录入本门锁");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                addLock(imei);
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }


    /**
     * Any RefreshDeviceListEvent, including the one addLock posts, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDeviceListEvent agentEvent) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The GATT link is closed only when the activity is finishing, so a screen that is merely
        // hidden keeps its Bluetooth session.
        if (isFinishing()) {
            BlueToothUtils.getInstance().closeGattLink();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips a second unregister when onStop already unregistered while finishing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BlueToothUtils.getInstance().setOnBlueToothInterface(null);
    }
}
