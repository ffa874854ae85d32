/*
 * Binds and releases the one rv_data RecyclerView field of a RechargeRecordsHorizontalHolder. The
 * constructor finds the view in the inflated item view and stores it on the holder, and unbind
 * clears that field and the stored holder reference.
 */
package com.valnevo.axz.landlord.ui.device.meter.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RechargeRecordsHorizontalAdapter$RechargeRecordsHorizontalHolder_ViewBinding implements Unbinder {
  private RechargeRecordsHorizontalAdapter.RechargeRecordsHorizontalHolder target;

  @UiThread
  public RechargeRecordsHorizontalAdapter$RechargeRecordsHorizontalHolder_ViewBinding(
      RechargeRecordsHorizontalAdapter.RechargeRecordsHorizontalHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming field 'rv_data', if the layout has no R.id.rv_data or
    // that view is not a RecyclerView, so a layout change fails when the holder is built.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordsHorizontalAdapter.RechargeRecordsHorizontalHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
  }
}
