/*
 * Looks up a Bluetooth list row's name and signal-strength text views and stores them in its
 * holder, then clears them on unbind. A second unbind throws IllegalStateException because target
 * has already been set to null.
 */
package com.valnevo.axz.landlord.ui.device.zg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BleDeviceAdapter$BleDeviceHolder_ViewBinding implements Unbinder {
    private BleDeviceAdapter.BleDeviceHolder target;

    public BleDeviceAdapter$BleDeviceHolder_ViewBinding(BleDeviceAdapter.BleDeviceHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row view lacks the id, so the row layout must contain both
        // tv_name and tv_rssi.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_rssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'tv_rssi'", TextView.class);
    }

    @Override
    public void unbind() {
        BleDeviceAdapter.BleDeviceHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_rssi = null;
    }
}
