/*
 * Connects TimeExpandActivity's views and click handlers to its layout through ButterKnife. The
 * constructor looks up each required view by id under the given root, which defaults to the
 * window's decor view. It assigns the views to the activity's fields and attaches debounced click
 * listeners that call onTvPrivacyClicked and onClPayClicked. unbind undoes all of this and may run
 * only once.
 */
package com.valnevo.axz.landlord.ui.service.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

/**
 * 平台使用服务
 */
public class TimeExpandActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind call finds null and throws.
     */
    private TimeExpandActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View tvPrivacyView;
    private View clPayView;

    public TimeExpandActivity_ViewBinding(TimeExpandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimeExpandActivity_ViewBinding(final TimeExpandActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, and names the
        // field in the message.
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
        target.etSubjectName = Utils.findRequiredViewAsType(source, R.id.et_subject_name, "field 'etSubjectName'", TextView.class);
        target.etOrderType = Utils.findRequiredViewAsType(source, R.id.et_order_type, "field 'etOrderType'", TextView.class);
        target.etAllNum = Utils.findRequiredViewAsType(source, R.id.et_all_num, "field 'etAllNum'", TextView.class);
        target.rvServicePrice = Utils.findRequiredViewAsType(source, R.id.rv_service_price, "field 'rvServicePrice'", RecyclerView.class);
        target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
        target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onTvPrivacyClicked'");
        tvPrivacyView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvPrivacyClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_pay, "method 'onClPayClicked'");
        clPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClPayClicked();
            }
        });

    }

    @Override
    public void unbind() {
        TimeExpandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled so they no longer hold the views after teardown.
        target.etArea = null;
        target.etSubjectName = null;
        target.etOrderType = null;
        target.etAllNum = null;
        target.rvServicePrice = null;
        target.tvValidTime = null;
        target.tvPriceDesc = null;
        target.tvPrice = null;
        target.checkbox = null;

        // Listeners are removed before the references are dropped, because each listener captures
        // the activity.
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;

        clPayView.setOnClickListener(null);
        clPayView = null;
    }
}
