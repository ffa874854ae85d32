/*
 * Binds RefundRegistrationActivity's amount, mode and notes views from a root view into its
 * fields. It sends clicks on the mode view to onEtModeClicked and clicks on the save area to
 * onClSaveClicked. Each lookup is required, so the layout must contain every id. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RefundRegistrationActivity_ViewBinding implements Unbinder {
  private RefundRegistrationActivity target;

  /**
   * Held only so unbind can remove the mode view's listener.
   */
  private View etModeView;

  private View clSaveView;

  public RefundRegistrationActivity_ViewBinding(RefundRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundRegistrationActivity_ViewBinding(final RefundRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    // The mode view is both stored as a field and made clickable, so a single lookup serves both
    // uses.
    view = Utils.findRequiredView(source, R.id.et_mode, "field 'etMode' and method 'onEtModeClicked'");
    target.etMode = Utils.castView(view, R.id.et_mode, "field 'etMode'", TextView.class);
    etModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtModeClicked();
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_save, "method 'onClSaveClicked'");
    clSaveView = view;
    // The debouncing listener ignores further taps until the first has been handled, which limits
    // repeated refund requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefundRegistrationActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
    target.etMode = null;
    target.etInput = null;

    // Removing the listeners drops their captured reference to the activity.
    etModeView.setOnClickListener(null);
    etModeView = null;
    clSaveView.setOnClickListener(null);
    clSaveView = null;
  }
}
