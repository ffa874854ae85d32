/*
 * Connects the two image widgets of RegisterSelectActivity to its click handlers; it binds
 * listeners only and assigns no activity fields.
 */
package com.valnevo.axz.landlord.ui.registerinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RegisterSelectActivity_ViewBinding implements Unbinder {
  private RegisterSelectActivity target;

  private View ivPersonalView;

  private View ivCompanyView;

  /**
   * Uses the window's decor view, so the activity's layout must already be set or the lookups
   * throw.
   */
  public RegisterSelectActivity_ViewBinding(RegisterSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing from source. The found view is
   * kept only so that unbind can detach its debounced listener, which holds the activity.
   */
  public RegisterSelectActivity_ViewBinding(final RegisterSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_personal, "method 'onIvPersonalClicked'");
    ivPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPersonalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company, "method 'onIvCompanyClicked'");
    ivCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCompanyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSelectActivity target = this.target;
    // Clearing target first makes any second unbind throw here, before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivPersonalView.setOnClickListener(null);
    ivPersonalView = null;
    ivCompanyView.setOnClickListener(null);
    ivCompanyView = null;
  }
}
