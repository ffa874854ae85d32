/*
 * Connects a WaterMeterInfoFragment to the views of its inflated layout. The constructor finds
 * each required view under source and stores it in the fragment's field of the same role. For nine
 * clickable views it also attaches a listener that forwards every click to the fragment's single
 * onClick(View), and keeps those nine views in this object's own fields. unbind later uses them to
 * detach the listeners, so the constructor must run once the layout exists, and unbind at most
 * once, when the fragment's views go away.
 */
package com.valnevo.axz.landlord.fragment.device.meter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

/**
 * Holds the bound fragment in target until unbind; a null target is how unbind knows the binding
 * was already released.
 */
public class WaterMeterInfoFragment_ViewBinding implements Unbinder {
    private WaterMeterInfoFragment target;
    /**
     * Each of these nine fields keeps one clickable view found in the constructor, only so unbind
     * can reach it again and clear its listener.
     */
    private View view7f08085c;
    private View view7f080855;
    private View view7f080671;
    private View view7f080901;
    private View view7f080857;
    private View view7f080860;
    private View view7f0808fe;
    private View view7f08072a;
    private View view7f08072c;

    /**
     * Every lookup is required: if source has no view with the given id, or a typed lookup finds a
     * view of another class, the ButterKnife helper throws an IllegalStateException quoting the
     * description string. A layout change that drops or retypes one of these views therefore fails
     * here at bind time, not later with a null field.
     */
    public WaterMeterInfoFragment_ViewBinding(final WaterMeterInfoFragment target, View source) {
        this.target = target;

        // Scratch variable for views that need a listener; each block reassigns it before storing
        // it in its own field.
        View view;
        target.cl_no_meter = Utils.findRequiredViewAsType(source, R.id.cl_no_meter, "field 'cl_no_meter'", ConstraintLayout.class);
        target.tv_tips_no_device = Utils.findRequiredViewAsType(source, R.id.tv_tips_no_device, "field 'tv_tips_no_device'", TextView.class);
        target.cl_info = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'cl_info'", ConstraintLayout.class);
        target.tv_meter_no = Utils.findRequiredViewAsType(source, R.id.tv_meter_no, "field 'tv_meter_no'", TextView.class);
        target.tv_install_type = Utils.findRequiredViewAsType(source, R.id.tv_install_type, "field 'tv_install_type'", TextView.class);
        target.tv_device_status = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tv_device_status'", TextView.class);
        target.tv_meter_reading = Utils.findRequiredViewAsType(source, R.id.tv_meter_reading, "field 'tv_meter_reading'", TextView.class);
        target.tv_account_balance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tv_account_balance'", TextView.class);
        target.tv_read_meter_datetime = Utils.findRequiredViewAsType(source, R.id.tv_read_meter_datetime, "field 'tv_read_meter_datetime'", TextView.class);
        target.tv_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tv_price_unit'", TextView.class);
        target.tv_charge_mode = Utils.findRequiredViewAsType(source, R.id.tv_charge_mode, "field 'tv_charge_mode'", TextView.class);
        target.tv_balance_notice = Utils.findRequiredViewAsType(source, R.id.tv_balance_notice, "field 'tv_balance_notice'", TextView.class);
        target.tv_allow_arrears = Utils.findRequiredViewAsType(source, R.id.tv_allow_arrears, "field 'tv_allow_arrears'", TextView.class);
        target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
        target.tv_tenant = Utils.findRequiredViewAsType(source, R.id.tv_tenant, "field 'tv_tenant'", TextView.class);
        target.tv_leasing_mode = Utils.findRequiredViewAsType(source, R.id.tv_leasing_mode, "field 'tv_leasing_mode'", TextView.class);
        target.tv_house_type = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
        target.tv_room_no = Utils.findRequiredViewAsType(source, R.id.tv_room_no, "field 'tv_room_no'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.cl_bottom_has_contract = Utils.findRequiredViewAsType(source, R.id.cl_bottom_has_contract, "field 'cl_bottom_has_contract'", ConstraintLayout.class);
        target.cl_bottom_no_contract = Utils.findRequiredViewAsType(source, R.id.cl_bottom_no_contract, "field 'cl_bottom_no_contract'", ConstraintLayout.class);
        target.group_meter = Utils.findRequiredViewAsType(source, R.id.group_meter, "field 'group_meter'", Group.class);
        // tv_refund is both a fragment field and a click target, so it is found once untyped, cast
        // to TextView for the field, and that same instance gets the listener; the description
        // names both uses so an error message covers either.
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
        target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        view7f08085c = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the main thread
        // has run the step that re-enables clicks after the previous one, so a fast double tap on
        // any of these views calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This calls the final constructor parameter, not this.target, so the listener
                // would keep reaching the fragment even after unbind nulls the field; that is why
                // unbind also removes each listener.
                target.onClick(v);
            }
        });
        // Same pattern as tv_refund: tv_recharge is stored as a typed field and also forwards its
        // clicks.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
        target.tv_recharge = Utils.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
        view7f080855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.group_meter_info_private = Utils.findRequiredViewAsType(source, R.id.group_meter_info_private, "field 'group_meter_info_private'", Group.class);
        target.group_bind_info_private = Utils.findRequiredViewAsType(source, R.id.group_bind_info_private, "field 'group_bind_info_private'", Group.class);
        target.tv_account_balance_title = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_title, "field 'tv_account_balance_title'", TextView.class);
        target.tv_meter_type_key = Utils.findRequiredViewAsType(source, R.id.tv_meter_type_key, "field 'tv_meter_type_key'", TextView.class);
        target.tv_meter_type = Utils.findRequiredViewAsType(source, R.id.tv_meter_type, "field 'tv_meter_type'", TextView.class);
        // The remaining seven click targets have no field in the fragment; they are looked up only
        // to attach the listener, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_bind_meter, "method 'onClick'");
        view7f080671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use_record, "method 'onClick'");
        view7f080901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge_record, "method 'onClick'");
        view7f080857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_record, "method 'onClick'");
        view7f080860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_setting, "method 'onClick'");
        view7f0808fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
        view7f08072a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange_no_contract, "method 'onClick'");
        view7f08072c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once per binding; the fragment's view fields and this object's view
     * references are all null afterwards.
     */
    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before anything else means a second call hits
        // the null check and throws instead of clearing twice.
        WaterMeterInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the fragment from holding the old view hierarchy;
        // fragment code that reads these fields after unbind gets null.
        target.cl_no_meter = null;
        target.tv_tips_no_device = null;
        target.cl_info = null;
        target.tv_meter_no = null;
        target.tv_install_type = null;
        target.tv_device_status = null;
        target.tv_meter_reading = null;
        target.tv_account_balance = null;
        target.tv_read_meter_datetime = null;
        target.tv_price_unit = null;
        target.tv_charge_mode = null;
        target.tv_balance_notice = null;
        target.tv_allow_arrears = null;
        target.tv_house_status = null;
        target.tv_tenant = null;
        target.tv_leasing_mode = null;
        target.tv_house_type = null;
        target.tv_room_no = null;
        target.tv_address = null;
        target.cl_bottom_has_contract = null;
        target.cl_bottom_no_contract = null;
        target.group_meter = null;
        target.tv_refund = null;
        target.tv_recharge = null;
        target.group_meter_info_private = null;
        target.group_bind_info_private = null;
        target.tv_account_balance_title = null;
        target.tv_meter_type_key = null;
        target.tv_meter_type = null;

        // Removing each listener means a click still delivered to an old view can no longer reach
        // the fragment's onClick; each reference is then dropped as well.
        view7f08085c.setOnClickListener(null);
        view7f08085c = null;
        view7f080855.setOnClickListener(null);
        view7f080855 = null;
        view7f080671.setOnClickListener(null);
        view7f080671 = null;
        view7f080901.setOnClickListener(null);
        view7f080901 = null;
        view7f080857.setOnClickListener(null);
        view7f080857 = null;
        view7f080860.setOnClickListener(null);
        view7f080860 = null;
        view7f0808fe.setOnClickListener(null);
        view7f0808fe = null;
        view7f08072a.setOnClickListener(null);
        view7f08072a = null;
        view7f08072c.setOnClickListener(null);
        view7f08072c = null;
    }
}
