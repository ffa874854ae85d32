/*
 * Connects an AddMeterActivity to its layout. It looks up the number input and the model label by
 * id, failing if either is absent or of the wrong type, and routes clicks on the add button and
 * the model row to the activity's onClick through debouncing listeners. unbind reverses this and
 * may run only once; the clicked views are kept in fields so that their listeners can be detached.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddMeterActivity_ViewBinding implements Unbinder {
  private AddMeterActivity target;

  private View view2131232254;

  private View view2131231024;

  @UiThread
  public AddMeterActivity_ViewBinding(AddMeterActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMeterActivity_ViewBinding(final AddMeterActivity target, View source) {
    this.target = target;

    View view;
    target.et_device_no = Utils.findRequiredViewAsType(source, R.id.et_device_no, "field 'et_device_no'", EditText.class);
    target.tv_device_type = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tv_device_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131232254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_device_type, "method 'onClick'");
    view2131231024 = view;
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
    AddMeterActivity target = this.target;
    // The first unbind clears target, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_device_no = null;
    target.tv_device_type = null;

    view2131232254.setOnClickListener(null);
    view2131232254 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
  }
}
