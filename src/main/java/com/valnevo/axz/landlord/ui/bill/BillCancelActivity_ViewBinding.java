/*
 * Binds ten display fields and the save container of BillCancelActivity from a source view. Clicks
 * on the save container are routed to onViewClicked through a debouncing listener. The save view
 * is also kept in its own field so unbind can detach that listener. Unbind nulls every bound field
 * and may run only once.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BillCancelActivity_ViewBinding implements Unbinder {
  private BillCancelActivity target;

  /**
   * This is kept apart from target.clSave because unbind clears the target first, yet it still
   * needs the view to remove the listener.
   */
  private View clSaveView;

  @UiThread
  public BillCancelActivity_ViewBinding(BillCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillCancelActivity_ViewBinding(final BillCancelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvFreeType = Utils.findRequiredViewAsType(source, R.id.tv_freeType, "field 'tvFreeType'", TextView.class);
    target.cl4 = Utils.findRequiredViewAsType(source, R.id.cl_4, "field 'cl4'", ConstraintLayout.class);
    target.tvIsOver = Utils.findRequiredViewAsType(source, R.id.tv_isOver, "field 'tvIsOver'", TextView.class);
    target.tvReasonDesc = Utils.findRequiredViewAsType(source, R.id.tv_reasonDesc, "field 'tvReasonDesc'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // A single lookup serves both the field and the click handler. The description names both, so
    // the error for a missing id mentions both uses.
    view = Utils.findRequiredView(source, R.id.cl_save, "field 'clSave' and method 'onViewClicked'");
    // castView checks that the already found view is a ConstraintLayout before it is assigned.
    target.clSave = Utils.castView(view, R.id.cl_save, "field 'clSave'", ConstraintLayout.class);
    clSaveView = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCancelActivity target = this.target;
    // A second unbind throws here, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCode = null;
    target.tvStatus = null;
    target.tvAmount = null;
    target.tvFreeType = null;
    target.cl4 = null;
    target.tvIsOver = null;
    target.tvReasonDesc = null;
    target.tvNum = null;
    target.etInput = null;
    target.clSave = null;

    // Clearing the listener drops the anonymous class, which holds the activity through its
    // captured target.
    clSaveView.setOnClickListener(null);
    clSaveView = null;
  }
}
