/*
 * Connects an electric-meter detail fragment to the views of its inflated layout and undoes that
 * connection later. The constructor looks up each required view by id, stores it in a field of the
 * fragment, and attaches debounced click listeners to twelve views, all of which call the
 * fragment's single onClick. Those twelve views are also kept in this binding's own fields so that
 * unbind can detach their listeners. The constructor must run first, and unbind may then run once:
 * it nulls every fragment field and listener, and a second call throws.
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
 * Holds the fragment and each view that got a listener, so unbind can reverse both; an instance
 * covers one bind and unbind cycle.
 */
public class EleMeterInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards is the marker that makes a
   * repeated unbind throw.
   */
  private EleMeterInfoFragment target;

  /**
   * Each view field here is kept only so unbind can clear that view's click listener; nothing else
   * in the class reads them.
   */
  private View view7f08085c;

  private View view7f080855;

  private View view7f080682;

  private View view7f080681;

  private View view7f080671;

  private View view7f08072a;

  private View view7f08084b;

  private View view7f080901;

  private View view7f080857;

  private View view7f080860;

  private View view7f0808fe;

  private View view7f08072c;

  /**
   * source must be the inflated root holding every id used below. A missing id or a view of the
   * wrong class makes the Utils lookup throw an exception naming the field or method from the
   * description string, so the layout and the fragment's fields have to change together.
   */
  public EleMeterInfoFragment_ViewBinding(final EleMeterInfoFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one call; they get no listener, so this binding
    // keeps no reference to them.
    target.cl_no_meter = Utils.findRequiredViewAsType(source, R.id.cl_no_meter, "field 'cl_no_meter'", ConstraintLayout.class);
    target.tv_tips_no_device = Utils.findRequiredViewAsType(source, R.id.tv_tips_no_device, "field 'tv_tips_no_device'", TextView.class);
    target.cl_info = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'cl_info'", ConstraintLayout.class);
    // tv_refund is both a fragment field and a click target, so it is found untyped first, then
    // cast for the field, while the raw view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
    target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    view7f08085c = view;
    // The debouncing listener drops a click while its shared enable flag is off; the flag is
    // turned back on by a post to the main thread, so two quick taps on any of these views produce
    // one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class forwards to the same target.onClick, so that method has to
        // tell the views apart from the clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    target.tv_recharge = Utils.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    view7f080855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two broken-brake views follow the same pattern as refund and recharge: fragment field,
    // stored view and listener.
    view = Utils.findRequiredView(source, R.id.tv_broken_brake_yes, "field 'tv_broken_brake_yes' and method 'onClick'");
    target.tv_broken_brake_yes = Utils.castView(view, R.id.tv_broken_brake_yes, "field 'tv_broken_brake_yes'", TextView.class);
    view7f080682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_broken_brake_no, "field 'tv_broken_brake_no' and method 'onClick'");
    target.tv_broken_brake_no = Utils.castView(view, R.id.tv_broken_brake_no, "field 'tv_broken_brake_no'", TextView.class);
    view7f080681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The meter, billing and house detail views below are display-only fields with no click
    // handling.
    target.tv_meter_no = Utils.findRequiredViewAsType(source, R.id.tv_meter_no, "field 'tv_meter_no'", TextView.class);
    target.tv_install_type = Utils.findRequiredViewAsType(source, R.id.tv_install_type, "field 'tv_install_type'", TextView.class);
    target.tv_device_status = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tv_device_status'", TextView.class);
    target.tv_relay_status = Utils.findRequiredViewAsType(source, R.id.tv_relay_status, "field 'tv_relay_status'", TextView.class);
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
    target.tv_over_brake = Utils.findRequiredViewAsType(source, R.id.tv_over_brake, "field 'tv_over_brake'", TextView.class);
    target.group_meter_info_private = Utils.findRequiredViewAsType(source, R.id.group_meter_info_private, "field 'group_meter_info_private'", Group.class);
    target.group_bind_info_private = Utils.findRequiredViewAsType(source, R.id.group_bind_info_private, "field 'group_bind_info_private'", Group.class);
    target.tv_account_balance_title = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_title, "field 'tv_account_balance_title'", TextView.class);
    target.tv_meter_type_key = Utils.findRequiredViewAsType(source, R.id.tv_meter_type_key, "field 'tv_meter_type_key'", TextView.class);
    target.tv_meter_type = Utils.findRequiredViewAsType(source, R.id.tv_meter_type, "field 'tv_meter_type'", TextView.class);
    // From here on the views are click targets only: the fragment gets no field for them, and the
    // binding's fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.tv_bind_meter, "method 'onClick'");
    view7f080671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    view7f08072a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_meter, "method 'onClick'");
    view7f08084b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_record, "method 'onClick'");
    view7f080901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "method 'onClick'");
    view7f080857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_record, "method 'onClick'");
    view7f080860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_setting, "method 'onClick'");
    view7f0808fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last click target; it is not in the fragment's fields either, so only unbind's listener
    // removal touches it again.
    view = Utils.findRequiredView(source, R.id.tv_exchange_no_contract, "method 'onClick'");
    view7f08072c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the fragment's view fields still be
    // nulled below.
    EleMeterInfoFragment target = this.target;
    // A second call finds target null and throws, so bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its hold on a torn-down layout; any later use of
    // them inside the fragment meets null.
    target.cl_no_meter = null;
    target.tv_tips_no_device = null;
    target.cl_info = null;
    target.tv_refund = null;
    target.tv_recharge = null;
    target.tv_broken_brake_yes = null;
    target.tv_broken_brake_no = null;
    target.tv_meter_no = null;
    target.tv_install_type = null;
    target.tv_device_status = null;
    target.tv_relay_status = null;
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
    target.tv_over_brake = null;
    target.group_meter_info_private = null;
    target.group_bind_info_private = null;
    target.tv_account_balance_title = null;
    target.tv_meter_type_key = null;
    target.tv_meter_type = null;

    // Each anonymous listener captures the fragment, so a view that outlives unbind would keep the
    // fragment reachable unless the listener is removed here.
    view7f08085c.setOnClickListener(null);
    view7f08085c = null;
    view7f080855.setOnClickListener(null);
    view7f080855 = null;
    view7f080682.setOnClickListener(null);
    view7f080682 = null;
    view7f080681.setOnClickListener(null);
    view7f080681 = null;
    view7f080671.setOnClickListener(null);
    view7f080671 = null;
    view7f08072a.setOnClickListener(null);
    view7f08072a = null;
    view7f08084b.setOnClickListener(null);
    view7f08084b = null;
    view7f080901.setOnClickListener(null);
    view7f080901 = null;
    view7f080857.setOnClickListener(null);
    view7f080857 = null;
    view7f080860.setOnClickListener(null);
    view7f080860 = null;
    view7f0808fe.setOnClickListener(null);
    view7f0808fe = null;
    view7f08072c.setOnClickListener(null);
    view7f08072c = null;
  }
}
