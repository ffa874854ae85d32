/*
 * Connects the whole-rent item fragment's views to its fields and routes taps on four views to its
 * handler methods. Views with a click handler are first found as plain views, then cast, and kept
 * in private fields so unbind can remove their listeners. unbind nulls every fragment field and
 * detaches all four listeners, and it may be called only once.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class HouseExtendWholeItemFragment_ViewBinding implements Unbinder {
  private HouseExtendWholeItemFragment target;

  /**
   * These four references exist only so unbind can detach the click listeners; the fragment itself
   * never receives tv_all as a field.
   */
  private View tvUpHouseView;

  private View clDirectionView;

  private View clRoomView;

  private View tvAllView;

  public HouseExtendWholeItemFragment_ViewBinding(final HouseExtendWholeItemFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_up_house, "field 'tvUpHouse' and method 'onTvUpHouseClicked'");
    target.tvUpHouse = Utils.castView(view, R.id.tv_up_house, "field 'tvUpHouse'", TextView.class);
    tvUpHouseView = view;
    // DebouncingOnClickListener drops extra taps that arrive before the previous one has been
    // dispatched, so a quick double tap calls onTvUpHouseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvUpHouseClicked();
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // Views without a handler are found and cast in a single call.
    target.cl_house = Utils.findRequiredViewAsType(source, R.id.cl_house, "field 'cl_house'", ConstraintLayout.class);
    target.tv_direction = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tv_direction'", TextView.class);
    target.iv_direction = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'iv_direction'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_direction, "field 'cl_direction' and method 'onClDirectionClicked'");
    target.cl_direction = Utils.castView(view, R.id.cl_direction, "field 'cl_direction'", ConstraintLayout.class);
    clDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClDirectionClicked();
      }
    });
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.iv_room = Utils.findRequiredViewAsType(source, R.id.iv_room, "field 'iv_room'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_room, "field 'cl_room' and method 'onRoomClicked'");
    target.cl_room = Utils.castView(view, R.id.cl_room, "field 'cl_room'", ConstraintLayout.class);
    clRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomClicked();
      }
    });
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    // tv_all is bound for its click only, so the fragment reacts to it without holding the view.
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
  public void unbind() {
    HouseExtendWholeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any fragment code that runs after
    // unbind must not use them.
    target.tvUpHouse = null;
    target.clBottom = null;
    target.cl_house = null;
    target.tv_direction = null;
    target.iv_direction = null;
    target.cl_direction = null;
    target.tv_room = null;
    target.iv_room = null;
    target.cl_room = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.list_view = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable.
    tvUpHouseView.setOnClickListener(null);
    tvUpHouseView = null;
    clDirectionView.setOnClickListener(null);
    clDirectionView = null;
    clRoomView.setOnClickListener(null);
    clRoomView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
