/*
 * Connects OtherFilterDialog to its inflated layout. The constructor finds each view by id in
 * source, stores it in the dialog's fields, and sends clicks on cl_main, tv_reset and tv_sure to
 * the dialog's onClick. unbind clears the fields, detaches the listeners and may run only once.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class OtherFilterDialog_ViewBinding implements Unbinder {
    private OtherFilterDialog target;

    /**
     * These are kept only so unbind can detach the click listeners it set.
     */
    private View clMainView;
    private View tvResetView;
    private View tvSureView;

    public OtherFilterDialog_ViewBinding(OtherFilterDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field or method, when the layout lacks the id, so the
        // layout and the dialog's annotations must stay in step. cl_main is both a field and a
        // click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.cl_main, "field 'cl_main' and method 'onClick'");
        target.cl_main = Utils.castView(view, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
        clMainView = view;
        // The debouncing listener ignores further clicks until the main thread has finished
        // handling the current one, so rapid repeat taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sv_filter = Utils.findRequiredViewAsType(source, R.id.sv_filter, "field 'sv_filter'", NestedScrollView.class);
        target.rg_lock = Utils.findRequiredViewAsType(source, R.id.rg_lock, "field 'rg_lock'", RadioGroup.class);
        target.rv_audit_status = Utils.findRequiredViewAsType(source, R.id.rv_audit_status, "field 'rv_audit_status'", RecyclerView.class);
        target.rv_bedrooms = Utils.findRequiredViewAsType(source, R.id.rv_bedrooms, "field 'rv_bedrooms'", RecyclerView.class);
        target.rv_orientations = Utils.findRequiredViewAsType(source, R.id.rv_orientations, "field 'rv_orientations'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OtherFilterDialog target = this.target;
        // A second call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_main = null;
        target.sv_filter = null;
        target.rg_lock = null;
        target.rv_audit_status = null;
        target.rv_bedrooms = null;
        target.rv_orientations = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the dialog.
        clMainView.setOnClickListener(null);
        clMainView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
