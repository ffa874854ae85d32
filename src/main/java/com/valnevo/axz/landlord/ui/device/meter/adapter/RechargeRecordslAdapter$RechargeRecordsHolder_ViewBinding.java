/*
 * Finds the seven views of a recharge record row by id in the inflated item view: the cl_item
 * container and six TextViews. It assigns them to a RechargeRecordsHolder's fields, and unbind
 * nulls all seven and its own holder reference. The title binding reads the same ids from the same
 * layout, so renaming an id in device_item_recharge_record has to be matched for both holders.
 */
package com.valnevo.axz.landlord.ui.device.meter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RechargeRecordslAdapter$RechargeRecordsHolder_ViewBinding implements Unbinder {
  private RechargeRecordslAdapter.RechargeRecordsHolder target;

  @UiThread
  public RechargeRecordslAdapter$RechargeRecordsHolder_ViewBinding(
      RechargeRecordslAdapter.RechargeRecordsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or names another view type, quoting the field name,
    // so a broken row layout fails when the holder is created, not at setText.
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.tv_recharge_time = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time, "field 'tv_recharge_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordslAdapter.RechargeRecordsHolder target = this.target;
    // Guards against a double unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_item = null;
    target.tv_recharge_time = null;
    target.tv_pay_type = null;
    target.tv_pay_status = null;
    target.tv_amount = null;
    target.tv_user = null;
    target.tv_order = null;
  }
}
