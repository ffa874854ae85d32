/*
 * Connects a RefundRecordsHolder to its row view. The constructor finds cl_item and six TextViews
 * by id and stores them in the holder's fields, and unbind nulls every one of them and its own
 * holder reference. Besides the shared cl_item, tv_amount and tv_user, the ids are
 * refund-specific: tv_refund_time, tv_refund_status, tv_refund_type and tv_reason.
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

public class RefundRecordsAdapter$RefundRecordsHolder_ViewBinding implements Unbinder {
  private RefundRecordsAdapter.RefundRecordsHolder target;

  @UiThread
  public RefundRecordsAdapter$RefundRecordsHolder_ViewBinding(
      RefundRecordsAdapter.RefundRecordsHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type throws when the holder is created, and the message names the
    // field.
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    target.tv_refund_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
    target.tv_refund_type = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tv_refund_type'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    // tv_reason must exist in device_item_refund_record even for records with no reason, since
    // this lookup is required.
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundRecordsAdapter.RefundRecordsHolder target = this.target;
    // A second unbind throws instead of returning quietly, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the holder keeps no views after unbind.
    target.cl_item = null;
    target.tv_refund_time = null;
    target.tv_refund_status = null;
    target.tv_refund_type = null;
    target.tv_amount = null;
    target.tv_user = null;
    target.tv_reason = null;
  }
}
