/*
 * Connects the four views of a device model row to the holder's fields by looking each up by id in
 * the row view, and clears them again on unbind. The constructor must run first with the inflated
 * row; unbind then drops the holder reference and each field, and may run only once.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class DeviceModelAdapter$ThirdServiceHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private DeviceModelAdapter.ThirdServiceHolder target;

  @UiThread
  public DeviceModelAdapter$ThirdServiceHolder_ViewBinding(
      DeviceModelAdapter.ThirdServiceHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row or the view is not of the given class,
    // and the quoted text names the field in that failure.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_booking_meter = Utils.findRequiredViewAsType(source, R.id.tv_booking_meter, "field 'tv_booking_meter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceModelAdapter.ThirdServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_model_name = null;
    target.tv_name = null;
    target.tv_booking_meter = null;
  }
}
