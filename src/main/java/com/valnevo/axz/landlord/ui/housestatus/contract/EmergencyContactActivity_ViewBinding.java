/*
 * Binds EmergencyContactActivity's two edit fields by id and sends taps on the complete view to
 * its onClick. That view is kept here so unbind can remove its listener. A lookup throws
 * IllegalStateException when an id is missing or, for the edit fields, when the view is not an
 * EditText.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class EmergencyContactActivity_ViewBinding implements Unbinder {
  private EmergencyContactActivity target;

  /**
   * This is the only reference to the complete view, since the activity has no field for it.
   */
  private View tvCompleteView;

  public EmergencyContactActivity_ViewBinding(EmergencyContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target, View source) {
    this.target = target;

    View view;
    target.et_emergency_person = Utils.findRequiredViewAsType(source, R.id.et_emergency_person, "field 'et_emergency_person'", EditText.class);
    target.et_emergency_phone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'et_emergency_phone'", EditText.class);
    // The debouncing listener drops a repeat tap made before the first one has been handled.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyContactActivity target = this.target;
    // The target is cleared first so a repeated unbind throws. Removing the listener then stops
    // the view from keeping the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_emergency_person = null;
    target.et_emergency_phone = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
