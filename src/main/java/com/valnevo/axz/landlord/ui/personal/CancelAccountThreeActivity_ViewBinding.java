/*
 * Binds CancelAccountThreeActivity's et_code, tv_code and tv_1 fields and its two click handlers
 * to the layout, and undoes this in unbind. Each lookup is required and typed, so a missing id or
 * a wrong view class fails at bind time. The tv_code and cl_out views get debouncing listeners
 * that call onTvCodeClicked and onClOutClicked. Both views are kept so that unbind can detach the
 * listeners.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class CancelAccountThreeActivity_ViewBinding implements Unbinder {
  private CancelAccountThreeActivity target;

  private View tvCodeView;

  private View clOutView;

  @UiThread
  public CancelAccountThreeActivity_ViewBinding(CancelAccountThreeActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountThreeActivity_ViewBinding(final CancelAccountThreeActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_code is both a field and a click target, so the view found here is cast, stored and also
    // kept in tvCodeView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onTvCodeClicked'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvCodeClicked();
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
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
    CancelAccountThreeActivity target = this.target;
    // target acts as the bound flag: once nulled, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.tv_code = null;
    target.tv_1 = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    clOutView.setOnClickListener(null);
    clOutView = null;
  }
}
