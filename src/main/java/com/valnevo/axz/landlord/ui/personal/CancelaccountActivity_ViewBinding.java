/*
 * Wires clicks on cl_out in CancelaccountActivity's layout to onClOutClicked through a debouncing
 * listener, and removes that listener in unbind. The one-argument constructor searches the
 * window's decor view, and a missing cl_out makes binding fail at once.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class CancelaccountActivity_ViewBinding implements Unbinder {
  private CancelaccountActivity target;

  private View clOutView;

  @UiThread
  public CancelaccountActivity_ViewBinding(CancelaccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelaccountActivity_ViewBinding(final CancelaccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_out, "method 'onClOutClicked'");
    clOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClOutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelaccountActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clOutView.setOnClickListener(null);
    clOutView = null;
  }
}
