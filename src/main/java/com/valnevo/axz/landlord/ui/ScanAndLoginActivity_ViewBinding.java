/*
 * Wires the views of a ScanAndLoginActivity. It finds tv_login, iv_close and tv_cancel under the
 * given root, stores tv_login in the activity, and attaches debounced click listeners that call
 * the matching handler methods. unbind undoes all of this once: it clears the field, detaches the
 * listeners and drops the references; a second call throws.
 */
package com.valnevo.axz.landlord.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ScanAndLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ScanAndLoginActivity target;

  /**
   * This and the next two fields hold the tv_login, iv_close and tv_cancel views so unbind can
   * remove their listeners.
   */
  private View view7f0807a7;

  private View view7f080391;

  private View view7f08069d;

  @UiThread
  public ScanAndLoginActivity_ViewBinding(ScanAndLoginActivity target) {
    // Uses the window's decor view as root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanAndLoginActivity_ViewBinding(final ScanAndLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onTvLoginClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0807a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    view7f080391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    view7f08069d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanAndLoginActivity target = this.target;
    // Guards against a second unbind, after which the view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;

    view7f0807a7.setOnClickListener(null);
    view7f0807a7 = null;
    view7f080391.setOnClickListener(null);
    view7f080391 = null;
    view7f08069d.setOnClickListener(null);
    view7f08069d = null;
  }
}
