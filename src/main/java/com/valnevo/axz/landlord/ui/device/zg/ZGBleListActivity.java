/*
 * Scans for Bluetooth devices through the BlueToothUtils singleton, which calls back into this
 * activity through onBlueToothInterface. Each result is appended to the adapter's list only if its
 * address is new, and tapping an entry navigates to the add-lock route and closes this screen. The
 * scan button's text doubles as the scan state: it is emptied while a scan runs and set back when
 * Bluetooth is off or a connection fails. A scan starts when the screen opens and is stopped when
 * the activity finishes.
 */
package com.valnevo.axz.landlord.ui.device.zg;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.icintech.fastble.data.BleDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.ui.device.zg.adapter.BleDeviceAdapter;
import com.valnevo.axz.landlord.utils.BlueToothUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the ZG locks in Bluetooth reach, once each by address. Tapping one opens the add screen
 * with its name as the IMEI.
 */
public class ZGBleListActivity extends BaseActivity implements BlueToothUtils.onBlueToothInterface {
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

    /**
     * Shared with BleDeviceAdapter. addresses runs parallel to it and both are cleared together,
     * so index i of each describes the same device.
     */
    private final List<BleDevice> datas = new ArrayList<>();
    private final List<String> addresses = new ArrayList<>();
    private BleDeviceAdapter adapter;
    private String lockModelId;

    @Override
    protected int getResId() {
        return R.layout.device_activity_ble_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        lockModelId = getIntent().getStringExtra("LockModelId");
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // BluetoothDevice.getName can return null, and then the add screen receives a null IMEI.
        recycle_view.setAdapter(adapter = new BleDeviceAdapter(this, datas, (bleDevice, position) -> {
            ARouter.getInstance().build("/device/act/zg/lock/add")
                    .withString("IMEI", bleDevice.getName())
                    .withString("LockModelId", lockModelId)
                    .navigation();
            // Finished right after navigating, so going back from the add screen skips this list,
            // and onStop then stops the scan.
            finish();
        }));
        // Registered before scan, so results from the first scan already reach this activity.
        BlueToothUtils.getInstance().setOnBlueToothInterface(this);
        scan();
    }

    @OnClick(R.id.tv_scan)
    public void onClick(View view) {
        // The text is emptied while a scan runs, so taps then do nothing.
        if (!TextUtils.isEmpty(tv_scan.getText().toString())) scan();
    }

    private void scan() {
        // With Bluetooth not open, the button text is restored so the user can tap it again.
        if (!BlueToothUtils.getInstance().blueToothIsOpen()) {
            ToastUtils.showShort("未授权蓝牙");
            tv_scan.setText("重新搜索");
            av_loading.setVisibility(View.GONE);
            return;
        }
        // Stopping first and clearing both lists makes every scan start from an empty list.
        BlueToothUtils.getInstance().stopScanDevice();
        datas.clear();
        addresses.clear();
        adapter.notifyDataSetChanged();
        BlueToothUtils.getInstance().startScanDevice();
        // Empty text marks the scan as running, which onClick checks.
        tv_scan.setText("");
        av_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void addScanDevice(BluetoothDevice device, int rssi, String scanRecord) {
        // A device reported again keeps its first entry and rssi.
        if (addresses.contains(device.getAddress())) return;
        addresses.add(device.getAddress());
        datas.add(new BleDevice(device, rssi));
        // Leaves the empty view on the first device found; the call repeats for every new device.
        layoutState.switchState(StateLayout.State.CONTENT);
        adapter.notifyItemInserted(datas.size() - 1);
    }

    @Override
    public void blueToothValue(String value, int type) {

    }

    @Override
    public void connectSuccess(int state) {

    }

    @Override
    public void connectFail(int state, String value) {
        tv_scan.setText("重新搜索");
        av_loading.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs only when finishing, so an activity merely sent to the background keeps scanning.
        if (isFinishing()) BlueToothUtils.getInstance().stopScanDevice();
    }
}
