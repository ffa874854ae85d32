/*
 * Binds ScanActivity's container, back button and top bar from a root view and routes back-button
 * clicks to onViewClicked; unbind nulls the three fields and detaches the listener.
 */
package com.valnevo.axz.landlord.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    /**
     * Second reference to the back button, kept so unbind can still remove its listener after the
     * activity's ivBack field is cleared.
     */
    private View view7f080381;

    /**
     * Uses the window's decor view as the root, so the layout must be set before binding or the
     * required lookups throw.
     */
    public ScanActivity_ViewBinding(ScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        // Throws on a second call, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flMyContainer = null;
        target.ivBack = null;
        target.clTop = null;

        view7f080381.setOnClickListener(null);
        view7f080381 = null;
    }
}
