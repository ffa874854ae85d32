/*
 * Binds the countdown text view of CancelAccountFourActivity and wires cl_out to onClOutClicked.
 * unbind clears the field and removes the listener, and it throws if it is called a second time.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class CancelAccountFourActivity_ViewBinding implements Unbinder {
  private CancelAccountFourActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity has no field for
   * cl_out.
   */
  private View view7f0801a8;

  public CancelAccountFourActivity_ViewBinding(CancelAccountFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountFourActivity_ViewBinding(CancelAccountFourActivity target, View source) {
    this.target = target;

    View view;
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_out, "method 'onClOutClicked'");
    view7f0801a8 = view;
    // The debouncing listener drops a repeated tap that arrives before the main thread re-enables
    // clicks, so the logout starts once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClOutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_2 = null;

    // Removing the listener releases the anonymous class that captures target.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
  }
}
