/*
 * Binds MapActivity's annotated fields to views found by id and routes clicks on cancel, search
 * and back to MapActivity.onClick through debouncing listeners. The click views are kept so unbind
 * can detach their listeners; unbind also nulls every bound field and may run only once.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View tvCancelView;

  private View clSearchView;

  private View ivBackView;

  public MapActivity_ViewBinding(MapActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so each listed view
    // must exist in the layout.
    target.view_divide = Utils.findRequiredView(source, R.id.view_divide, "field 'view_divide'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cl_map = Utils.findRequiredViewAsType(source, R.id.cl_map, "field 'cl_map'", ConstraintLayout.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // cl_search and iv_back have no fields; only their click handlers are wired.
    view = Utils.findRequiredView(source, R.id.cl_search, "method 'onClick'");
    clSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_divide = null;
    target.tv_cancel = null;
    target.cl_map = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;

    // Listeners are removed so these views no longer refer back to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    clSearchView.setOnClickListener(null);
    clSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
