/*
 * Binds ZgScanDeviceActivity's view fields and click handling to its inflated layout, and undoes
 * that binding on unbind. The constructor looks up the container, the back icon and the top bar
 * and stores them in the activity's fields. It also gives the back icon and the three text buttons
 * a debouncing listener that passes the clicked view to the activity's onClick, which switches on
 * the view id. The four clickable views are kept here so unbind can remove their listeners.
 */
package com.valnevo.axz.landlord.ui.device.zg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ZgScanDeviceActivity_ViewBinding implements Unbinder {
    private ZgScanDeviceActivity target;

    private View view119a;

    private View view0b06;

    private View view0b1e;

    private View view0b73;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public ZgScanDeviceActivity_ViewBinding(ZgScanDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZgScanDeviceActivity_ViewBinding(final ZgScanDeviceActivity target, View source) {
        this.target = target;

        View view;
        // Throws if source lacks the id, and the exception message names the field.
        target.fl_my_container = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'fl_my_container'", FrameLayout.class);
        // iv_back is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view119a = view;
        // The debouncing listener drops a click that follows too quickly after one it has already
        // handled, so a quick double tap does not navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
        // tv_input, tv_album and tv_ble have no fields; they are looked up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.tv_input, "method 'onClick'");
        view0b06 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
        view0b1e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ble, "method 'onClick'");
        view0b73 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZgScanDeviceActivity target = this.target;
        // Because target is cleared on the first unbind, a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_my_container = null;
        target.ivBack = null;
        target.cl_top = null;

        // Removing the listeners stops these views from holding references back to the activity.
        view119a.setOnClickListener(null);
        view119a = null;
        view0b06.setOnClickListener(null);
        view0b06 = null;
        view0b1e.setOnClickListener(null);
        view0b1e = null;
        view0b73.setOnClickListener(null);
        view0b73 = null;
    }
}
