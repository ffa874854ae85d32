/*
 * Looks up OfflineReceiveBillActivity's views under a root view and stores them in the activity's
 * fields. It also routes clicks on the mode text and the save area to the activity's handlers, and
 * unbind reverses all of it. Every lookup is required, so the content view must already hold each
 * id when the constructor runs, or the lookup throws. After unbind the binding holds no target,
 * and calling unbind again throws.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class OfflineReceiveBillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OfflineReceiveBillActivity target;

  /**
   * Kept only so unbind can detach the click listener from the mode view.
   */
  private View tvModeView;

  private View clSaveView;

  public OfflineReceiveBillActivity_ViewBinding(OfflineReceiveBillActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineReceiveBillActivity_ViewBinding(final OfflineReceiveBillActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvFreeType = Utils.findRequiredViewAsType(source, R.id.tv_freeType, "field 'tvFreeType'", TextView.class);
    target.cl4 = Utils.findRequiredViewAsType(source, R.id.cl_4, "field 'cl4'", ConstraintLayout.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing-view error points at each use.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onTvModeClicked'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    tvModeView = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvModeClicked();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    // The save area is bound only for its click, and no field receives it.
    view = Utils.findRequiredView(source, R.id.cl_save, "method 'onClSaveClicked'");
    clSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OfflineReceiveBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvStatus = null;
    target.tvAmount = null;
    target.tvFreeType = null;
    target.cl4 = null;
    target.tvMode = null;
    target.tvNum = null;
    target.etInput = null;
    target.tvDeposit = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    tvModeView.setOnClickListener(null);
    tvModeView = null;
    clSaveView.setOnClickListener(null);
    clSaveView = null;
  }
}
