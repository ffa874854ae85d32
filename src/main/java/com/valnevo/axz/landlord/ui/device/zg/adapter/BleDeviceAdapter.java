/*
 * Lists scanned Bluetooth devices in a RecyclerView, one row for each entry of the list passed in,
 * showing the device name and signal strength. Row taps are reported to the listener together with
 * the device and its position. The adapter keeps a reference to the caller's list rather than a
 * copy, so changes to that list appear only after the caller notifies the adapter.
 */
package com.valnevo.axz.landlord.ui.device.zg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.icintech.fastble.data.BleDevice;
import com.valnevo.axz.landlord.R;

import java.util.List;
import java.util.Locale;

public class BleDeviceAdapter extends RecyclerView.Adapter<BleDeviceAdapter.BleDeviceHolder> {
    private Context context;
    private List<BleDevice> datas;
    private BleItemListener listener;

    public BleDeviceAdapter(Context context, List<BleDevice> datas, BleItemListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BleDeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params apply.
        return new BleDeviceHolder(LayoutInflater.from(context).inflate(R.layout.device_item_zg_ble_scan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BleDeviceHolder holder, int position) {
        BleDevice device = datas.get(position);
        holder.tv_name.setText(device.getName());
        // Locale.CHINA fixes the number format, so an rssi of -65 shows as "信号：-65".
        holder.tv_rssi.setText(String.format(Locale.CHINA, "信号：%d", device.getRssi()));
        // The listener receives the device and position captured when the row was bound. A null
        // listener makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(device, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class BleDeviceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_rssi)
        TextView tv_rssi;

        BleDeviceHolder(View view) {
            super(view);
            // Fills tv_name and tv_rssi from the row view.
            ButterKnife.bind(this, view);
        }
    }

    public interface BleItemListener {
        void itemClick(BleDevice bleDevice, int position);
    }
}
