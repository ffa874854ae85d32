/*
 * Binds the clause screen's et_fill_in view into the activity's etFillIn field as a TextView, and
 * clears that field on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches whatever root is passed.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ClauseActivity_ViewBinding implements Unbinder {
  private ClauseActivity target;

  @UiThread
  public ClauseActivity_ViewBinding(ClauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClauseActivity_ViewBinding(ClauseActivity target, View source) {
    this.target = target;

    target.etFillIn = Utils.findRequiredViewAsType(source, R.id.et_fill_in, "field 'etFillIn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClauseActivity target = this.target;
    // A binding can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFillIn = null;
  }
}
