/*
 * Connects StoreListActivity's annotated fields to views in its layout, routes clicks on the add
 * area to onViewClicked, and undoes both in unbind. Every lookup is required, so construction
 * fails if the layout lacks any of the four ids.
 */
package com.valnevo.axz.landlord.ui.store;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  private View clAddView;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The add area is looked up once and kept in clAddView so that unbind can detach the listener
    // from the same view.
    view = Utils.findRequiredView(source, R.id.cl_add, "field 'clAdd' and method 'onViewClicked'");
    target.clAdd = Utils.castView(view, R.id.cl_add, "field 'clAdd'", ConstraintLayout.class);
    clAddView = view;
    // The debouncing listener drops a click that arrives right after another, so one quick double
    // tap opens the add form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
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
