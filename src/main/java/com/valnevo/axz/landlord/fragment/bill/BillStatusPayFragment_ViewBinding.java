/*
 * Finds each view the fragment uses by id in the inflated layout, checks its class and assigns it
 * to the matching field. It also routes cl_time clicks to onViewClicked. unbind() reverses this:
 * it nulls every field and detaches the click listener, and it can run only once per binding.
 */
package com.valnevo.axz.landlord.fragment.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class BillStatusPayFragment_ViewBinding implements Unbinder {
  private BillStatusPayFragment target;

  private View clTimeView;

  /**
   * A missing id or a view of the wrong class makes these lookups throw with the quoted field
   * name, so the layout and the fields must stay in step.
   */
  public BillStatusPayFragment_ViewBinding(final BillStatusPayFragment target, View source) {
    this.target = target;

    View view;
    target.rbOver = Utils.findRequiredViewAsType(source, R.id.rb_over, "field 'rbOver'", RadioButton.class);
    target.rbRent = Utils.findRequiredViewAsType(source, R.id.rb_rent, "field 'rbRent'", RadioButton.class);
    target.rbCost = Utils.findRequiredViewAsType(source, R.id.rb_cost, "field 'rbCost'", RadioButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_time, "field 'clTime' and method 'onViewClicked'");
    target.clTime = Utils.castView(view, R.id.cl_time, "field 'clTime'", ConstraintLayout.class);
    // Kept so unbind can remove the click listener later.
    clTimeView = view;
    // Butterknife's debouncing listener drops clicks that arrive in quick succession, so rapid
    // taps open the time popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clTab = Utils.findRequiredViewAsType(source, R.id.cl_tab, "field 'clTab'", ConstraintLayout.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
  }

  @Override
  public void unbind() {
    BillStatusPayFragment target = this.target;
    // Clearing target first makes any second unbind call throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbOver = null;
    target.rbRent = null;
    target.rbCost = null;
    target.tvTime = null;
    target.ivTime = null;
    target.clTime = null;
    target.clTab = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.list_view = null;

    clTimeView.setOnClickListener(null);
    clTimeView = null;
  }
}
