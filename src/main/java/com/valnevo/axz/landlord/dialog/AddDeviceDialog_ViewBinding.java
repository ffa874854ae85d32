/*
 * ButterKnife binding for AddDeviceDialog: the constructor finds each of the four menu rows in the
 * inflated view and sends its clicks to the dialog's onClick. It keeps a reference to each row so
 * unbind can detach the listeners later. unbind may run only once, and the target field serves as
 * the still-bound flag.
 */
package com.valnevo.axz.landlord.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddDeviceDialog_ViewBinding implements Unbinder {
    private AddDeviceDialog target;

    private View addLockView;

    private View addWaterMeterView;

    private View addEleMeterView;

    private View feeSettingView;

    public AddDeviceDialog_ViewBinding(AddDeviceDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description text
        // appears in the error message.
        view = Utils.findRequiredView(source, R.id.cl_add_lock, "method 'onClick'");
        addLockView = view;
        // The debouncing listener drops further clicks until the main thread has finished with the
        // first, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_add_water_meter, "method 'onClick'");
        addWaterMeterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_add_ele_meter, "method 'onClick'");
        addEleMeterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_fee_setting, "method 'onClick'");
        feeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener also drops the listener's captured reference to the dialog.
        addLockView.setOnClickListener(null);
        addLockView = null;
        addWaterMeterView.setOnClickListener(null);
        addWaterMeterView = null;
        addEleMeterView.setOnClickListener(null);
        addEleMeterView = null;
        feeSettingView.setOnClickListener(null);
        feeSettingView = null;
    }
}
