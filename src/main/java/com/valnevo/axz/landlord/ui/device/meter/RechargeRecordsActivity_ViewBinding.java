/*
 * Binds the views of a RechargeRecordsActivity layout into the activity's fields and routes clicks
 * on five views to its onClick, then undoes both in unbind. The constructor looks up each id under
 * the source view and stores it into the matching target field. It also keeps the clickable views
 * in its own fields so that unbind can detach their listeners. unbind may run only once per
 * binding: a second call throws because target has already been cleared.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class RechargeRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private RechargeRecordsActivity target;
    /**
     * Clickable views are held only so unbind can remove their listeners; the activity has no
     * fields for them.
     */
    private View ivBackView;
    private View ivSearchView;
    private View clStartTimeView;
    private View clEndTimeView;
    private View clPayTypeView;

    public RechargeRecordsActivity_ViewBinding(RechargeRecordsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRecordsActivity_ViewBinding(final RechargeRecordsActivity target, View source) {
        this.target = target;

        // Reused for every lookup; findRequiredView throws with the given description when an id
        // is absent, and castView throws when the view is not of the stated class.
        View view;
        view = Utils.findRequiredView(source, R.id.cl_title, "field 'cl_title'");
        target.cl_title = Utils.castView(view, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
        target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
        target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
        target.tv_pay_type = Utils.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_pay_type, "field 'iv_pay_type'");
        target.iv_pay_type = Utils.castView(view, R.id.iv_pay_type, "field 'iv_pay_type'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_state, "field 'layoutState'");
        target.layoutState = Utils.castView(view, R.id.layout_state, "field 'layoutState'", StateLayout.class);
        view = Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = Utils.castView(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.recycle_view, "field 'recycle_view'");
        target.recycle_view = Utils.castView(view, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rv_title, "field 'rv_title'");
        target.rv_title = Utils.castView(view, R.id.rv_title, "field 'rv_title'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cl_filter, "field 'cl_filter'");
        target.cl_filter = Utils.castView(view, R.id.cl_filter, "field 'cl_filter'", ConstraintLayout.class);
        // All five click targets share one handler, onClick, which tells them apart by view id.
        // DebouncingOnClickListener ignores further clicks on any such listener until the main
        // thread re-enables them, so a fast double tap reaches onClick once.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_start_time, "method 'onClick'");
        clStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_end_time, "method 'onClick'");
        clEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_pay_type, "method 'onClick'");
        clPayTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the lines below can still null
        // the activity's view fields.
        RechargeRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references to the view tree once the
        // binding is released.
        target.cl_title = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_pay_type = null;
        target.iv_pay_type = null;
        target.layoutState = null;
        target.refreshLayout = null;
        target.recycle_view = null;
        target.rv_title = null;
        target.cl_filter = null;

        // Each listener has to be removed because the anonymous listeners capture the final target
        // parameter; a view that outlives the binding would otherwise keep the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        clStartTimeView.setOnClickListener(null);
        clStartTimeView = null;
        clEndTimeView.setOnClickListener(null);
        clEndTimeView = null;
        clPayTypeView.setOnClickListener(null);
        clPayTypeView = null;
    }
}
