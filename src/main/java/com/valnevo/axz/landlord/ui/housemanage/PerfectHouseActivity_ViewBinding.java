/*
 * Connects PerfectHouseActivity to its layout: it sets llAddDeduction to the required view and
 * sends clicks on cl_bottom to onViewClicked. unbind undoes both, and a second call is an error.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PerfectHouseActivity_ViewBinding implements Unbinder {
  private PerfectHouseActivity target;

  private View clBottomView;

  public PerfectHouseActivity_ViewBinding(PerfectHouseActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectHouseActivity_ViewBinding(final PerfectHouseActivity target, View source) {
    this.target = target;

    View view;
    target.llAddDeduction = Utils.findRequiredViewAsType(source, R.id.ll_add_deduction, "field 'llAddDeduction'", LinearLayout.class);
    // Fails with an exception naming onViewClicked if the layout has no cl_bottom view.
    view = Utils.findRequiredView(source, R.id.cl_bottom, "method 'onViewClicked'");
    clBottomView = view;
    // The debouncing listener ignores repeated taps in quick succession, which helps keep one tap
    // from sending the batch save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PerfectHouseActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddDeduction = null;

    clBottomView.setOnClickListener(null);
    clBottomView = null;
  }
}
