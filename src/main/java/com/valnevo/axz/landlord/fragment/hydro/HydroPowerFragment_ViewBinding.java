/*
 * Attaches HydroPowerFragment to its layout. The constructor finds the state layout, refresh
 * layout, list, add label and add bar in the source view, stores them in the fragment's fields,
 * and wires a click on the add bar to onViewClicked. unbind clears those fields and the click
 * listener, so the fragment drops its view references.
 */
package com.valnevo.axz.landlord.fragment.hydro;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class HydroPowerFragment_ViewBinding implements Unbinder {
  private HydroPowerFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View clAddView;

  @UiThread
  public HydroPowerFragment_ViewBinding(final HydroPowerFragment target, View source) {
    this.target = target;

    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.cl_add, "field 'clAdd' and method 'onViewClicked'");
    target.clAdd = Utils.castView(view, R.id.cl_add, "field 'clAdd'", ConstraintLayout.class);
    clAddView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HydroPowerFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.listView = null;
    target.tvAdd = null;
    target.clAdd = null;

    clAddView.setOnClickListener(null);
    clAddView = null;
  }
}
