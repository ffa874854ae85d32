/*
 * Fills the holder's three fields for a dialog price row, the outer layout and the duration and
 * unit texts, by looking them up by id in the row view. Unbind nulls the holder reference and then
 * each field, so the row views are no longer held; a second unbind throws because the reference is
 * already null.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PlatformServiceDialogPriceAdapter$PlatformServiceDialogPriceHolder_ViewBinding implements Unbinder {
  private PlatformServiceDialogPriceAdapter.PlatformServiceDialogPriceHolder target;

  @UiThread
  public PlatformServiceDialogPriceAdapter$PlatformServiceDialogPriceHolder_ViewBinding(
      PlatformServiceDialogPriceAdapter.PlatformServiceDialogPriceHolder target, View source) {
    this.target = target;

    // The outer layout is found as a ConstraintLayout, so the row must use that class here or
    // binding fails.
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_duration_unit = Utils.findRequiredViewAsType(source, R.id.tv_duration_unit, "field 'tv_duration_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformServiceDialogPriceAdapter.PlatformServiceDialogPriceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_main = null;
    target.tv_duration = null;
    target.tv_duration_unit = null;
  }
}
