/*
 * Binds StaffListActivity's four view fields from its layout and routes clicks on cl_add to
 * onViewClicked, keeping that view so unbind can detach the listener. Lookups fail at bind time if
 * an id is missing or has the wrong type. unbind clears the fields and may be called only once.
 */
package com.valnevo.axz.landlord.ui.staff;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class StaffListActivity_ViewBinding implements Unbinder {
  private StaffListActivity target;

  private View clAddView;

  public StaffListActivity_ViewBinding(StaffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffListActivity_ViewBinding(final StaffListActivity target, View source) {
    this.target = target;

    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cl_add, "field 'clAdd' and method 'onViewClicked'");
    target.clAdd = Utils.castView(view, R.id.cl_add, "field 'clAdd'", ConstraintLayout.class);
    clAddView = view;
    // The debouncing listener ignores repeat taps until the first is handled, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    StaffListActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.clAdd = null;
    target.listView = null;

    clAddView.setOnClickListener(null);
    clAddView = null;
  }
}
