/*
 * Binds the views of an EleMeterInfoActivity layout to the activity's fields and routes clicks on
 * ten views to its single onClick method, using the ButterKnife runtime helpers. The constructor
 * looks up each view in the given source view and assigns it to the matching field on the target.
 * For clickable views it also installs a debouncing listener that forwards the clicked view. The
 * binding keeps the target and each clickable view in its own fields so unbind can later null
 * every bound field and detach every listener. Construction must happen after the activity's
 * layout is in place, and unbind may succeed only once.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class EleMeterInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private EleMeterInfoActivity target;

  /**
   * This and the nine fields below each hold one clickable view so unbind can remove its listener.
   * The listeners capture the target, so leaving them attached would keep the activity reachable
   * from its views.
   */
  private View view7f080682;

  private View view7f080681;

  private View view7f08085c;

  private View view7f080855;

  private View view7f08084b;

  private View view7f0808fe;

  private View view7f080901;

  private View view7f080857;

  private View view7f080860;

  private View view7f080690;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public EleMeterInfoActivity_ViewBinding(EleMeterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first view that is missing from source or has the wrong type, because the
   * findRequired and castView helpers throw in that case. The quoted text names the field or
   * method in that exception's message.
   */
  public EleMeterInfoActivity_ViewBinding(final EleMeterInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is looked up once, cast into its
    // field if it has one, saved for unbind, and given a listener.
    View view;
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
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
    target.group_meter = Utils.findRequiredViewAsType(source, R.id.group_meter, "field 'group_meter'", Group.class);
    target.cl_bottom_has_contract = Utils.findRequiredViewAsType(source, R.id.cl_bottom_has_contract, "field 'cl_bottom_has_contract'", ConstraintLayout.class);
    target.cl_bottom_no_contract = Utils.findRequiredViewAsType(source, R.id.cl_bottom_no_contract, "field 'cl_bottom_no_contract'", ConstraintLayout.class);
    // These four views are both fields on the target and click sources. The raw view is found
    // first and then cast, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.tv_broken_brake_yes, "field 'tv_broken_brake_yes' and method 'onClick'");
    target.tv_broken_brake_yes = Utils.castView(view, R.id.tv_broken_brake_yes, "field 'tv_broken_brake_yes'", TextView.class);
    view7f080682 = view;
    // The debouncing listener ignores a click that arrives before the re-enable step, which is
    // posted to the main thread after each accepted click, has run. A fast double tap therefore
    // calls onClick once. Every listener forwards to the same onClick, which must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_broken_brake_no, "field 'tv_broken_brake_no' and method 'onClick'");
    target.tv_broken_brake_no = Utils.castView(view, R.id.tv_broken_brake_no, "field 'tv_broken_brake_no'", TextView.class);
    view7f080681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
    target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    view7f08085c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    target.tv_recharge = Utils.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    view7f080855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views with no click handler, bound the same way as the fields above.
    target.tv_over_brake = Utils.findRequiredViewAsType(source, R.id.tv_over_brake, "field 'tv_over_brake'", TextView.class);
    target.group_meter_info_private = Utils.findRequiredViewAsType(source, R.id.group_meter_info_private, "field 'group_meter_info_private'", Group.class);
    target.group_bind_info_private = Utils.findRequiredViewAsType(source, R.id.group_bind_info_private, "field 'group_bind_info_private'", Group.class);
    target.tv_account_balance_title = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_title, "field 'tv_account_balance_title'", TextView.class);
    target.tv_meter_type_key = Utils.findRequiredViewAsType(source, R.id.tv_meter_type_key, "field 'tv_meter_type_key'", TextView.class);
    target.tv_meter_type = Utils.findRequiredViewAsType(source, R.id.tv_meter_type, "field 'tv_meter_type'", TextView.class);
    // The remaining six clickable views have no field on the target. They are kept only in this
    // binding so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
    view7f080690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_meter, "method 'onClick'");
    view7f08084b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_record, "method 'onClick'");
    view7f080901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "method 'onClick'");
    view7f080857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_record, "method 'onClick'");
    view7f080860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_setting, "method 'onClick'");
    view7f0808fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads and clears the target reference first, so a repeated call throws instead of running
   * again. It then nulls every field the constructor set on the activity and detaches all ten
   * click listeners.
   */
  @Override
  public void unbind() {
    EleMeterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_bar = null;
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
    target.group_meter = null;
    target.cl_bottom_has_contract = null;
    target.cl_bottom_no_contract = null;
    target.tv_broken_brake_yes = null;
    target.tv_broken_brake_no = null;
    target.tv_refund = null;
    target.tv_recharge = null;
    target.tv_over_brake = null;
    target.group_meter_info_private = null;
    target.group_bind_info_private = null;
    target.tv_account_balance_title = null;
    target.tv_meter_type_key = null;
    target.tv_meter_type = null;

    // Each saved view is non-null here because a completed constructor assigned all ten. Each
    // listener is removed before its reference is dropped, since afterwards there is no handle
    // left to reach it.
    view7f080682.setOnClickListener(null);
    view7f080682 = null;
    view7f080681.setOnClickListener(null);
    view7f080681 = null;
    view7f08085c.setOnClickListener(null);
    view7f08085c = null;
    view7f080855.setOnClickListener(null);
    view7f080855 = null;
    view7f080690.setOnClickListener(null);
    view7f080690 = null;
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
  }
}
