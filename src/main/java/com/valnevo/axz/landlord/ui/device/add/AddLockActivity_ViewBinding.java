/*
 * Binds AddLockActivity's IMEI field and attaches a debounced click listener on tv_add that calls
 * the activity's onClick, which is where the add flow starts. unbind removes that listener, nulls
 * the field and the stored view, and throws if called twice.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddLockActivity_ViewBinding implements Unbinder {
  private AddLockActivity target;

  /**
   * Kept so unbind can detach the click listener from tv_add.
   */
  private View view7f0805fe;

  @UiThread
  public AddLockActivity_ViewBinding(AddLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLockActivity_ViewBinding(final AddLockActivity target, View source) {
    this.target = target;

    View view;
    target.et_device_no = Utils.findRequiredViewAsType(source, R.id.et_device_no, "field 'et_device_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f0805fe = view;
    // Rapid repeat taps are ignored, so one burst starts only one add request.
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
    AddLockActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_device_no = null;

    view7f0805fe.setOnClickListener(null);
    view7f0805fe = null;
  }
}
