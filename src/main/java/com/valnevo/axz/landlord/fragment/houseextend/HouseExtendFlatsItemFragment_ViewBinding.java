/*
 * Binds HouseExtendFlatsItemFragment's view fields to views found by id in the inflated layout and
 * routes clicks on tv_up_house and tv_all to onTvUpHouseClicked and onTvAllClicked through
 * debouncing listeners. The constructor does all the binding; unbind clears the fields and
 * listeners and may run only once.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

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

public class HouseExtendFlatsItemFragment_ViewBinding implements Unbinder {
  private HouseExtendFlatsItemFragment target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  private View upHouseView;

  private View tvAllView;

  @UiThread
  public HouseExtendFlatsItemFragment_ViewBinding(HouseExtendFlatsItemFragment target,
      View source) {
    this.target = target;

    View view;
    // tv_up_house is both a bound field and a click target, so it is found once, cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_up_house, "field 'tvUpHouse' and method 'onTvUpHouseClicked'");
    target.tvUpHouse = Utils.castView(view, R.id.tv_up_house, "field 'tvUpHouse'", TextView.class);
    upHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvUpHouseClicked();
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.cl_house = Utils.findRequiredViewAsType(source, R.id.cl_house, "field 'cl_house'", ConstraintLayout.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    // tv_all is only a click target, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onTvAllClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAllClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseExtendFlatsItemFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpHouse = null;
    target.clBottom = null;
    target.cl_house = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.list_view = null;

    // Listeners are removed so these views stop referring to the fragment through them.
    upHouseView.setOnClickListener(null);
    upHouseView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
