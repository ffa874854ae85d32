/*
 * Looks up the activity's 24 view fields by id and wires seven clickable views to its single
 * onClick method through debouncing listeners. A constructor must run after the activity's layout
 * is in place, because every lookup is required. unbind reverses this: it clears the activity's
 * view fields, detaches the seven listeners, and marks the binding as spent so it can be used only
 * once.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class WaterMeterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private WaterMeterInfoActivity target;

  /**
   * The click views are kept only so that unbind can remove their listeners.
   */
  private View tvButtonView;

  private View tvUseRecordView;

  private View tvRechargeRecordView;

  private View tvRefundRecordView;

  private View tvUpdateSettingView;

  private View tvRefundView;

  private View tvRechargeView;

  @UiThread
  public WaterMeterInfoActivity_ViewBinding(WaterMeterInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterMeterInfoActivity_ViewBinding(final WaterMeterInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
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
    target.group_meter = Utils.findRequiredViewAsType(source, R.id.group_meter, "field 'group_meter'", Group.class);
    target.group_meter_info_private = Utils.findRequiredViewAsType(source, R.id.group_meter_info_private, "field 'group_meter_info_private'", Group.class);
    target.group_bind_info_private = Utils.findRequiredViewAsType(source, R.id.group_bind_info_private, "field 'group_bind_info_private'", Group.class);
    target.tv_account_balance_title = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_title, "field 'tv_account_balance_title'", TextView.class);
    target.tv_meter_type_key = Utils.findRequiredViewAsType(source, R.id.tv_meter_type_key, "field 'tv_meter_type_key'", TextView.class);
    target.tv_meter_type = Utils.findRequiredViewAsType(source, R.id.tv_meter_type, "field 'tv_meter_type'", TextView.class);
    // Click targets are looked up as plain View because only setOnClickListener is needed; the
    // text names onClick for the error message.
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
    tvButtonView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, which decides what to do from the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_record, "method 'onClick'");
    tvUseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "method 'onClick'");
    tvRechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_record, "method 'onClick'");
    tvRefundRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_setting, "method 'onClick'");
    tvUpdateSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterMeterInfoActivity target = this.target;
    // Reading target into a local and nulling the field makes a second unbind throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so no code may touch them afterwards.
    target.base_bar = null;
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
    target.group_meter = null;
    target.group_meter_info_private = null;
    target.group_bind_info_private = null;
    target.tv_account_balance_title = null;
    target.tv_meter_type_key = null;
    target.tv_meter_type = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // callbacks into the activity.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    tvUseRecordView.setOnClickListener(null);
    tvUseRecordView = null;
    tvRechargeRecordView.setOnClickListener(null);
    tvRechargeRecordView = null;
    tvRefundRecordView.setOnClickListener(null);
    tvRefundRecordView = null;
    tvUpdateSettingView.setOnClickListener(null);
    tvUpdateSettingView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
