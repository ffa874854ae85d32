package com.valnevo.axz.landlord.fragment.device.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

/**
 * Binds the lock list's state layout, refresh container, list and filter row to the fragment. It
 * sends the three filter taps to target.onClick.
 */
public class LockListFragment_ViewBinding implements Unbinder {
  private LockListFragment target;

  private View viewDeviceStatus;

  private View viewLeasingMode;

  private View viewHouseStatus;

  /**
   * Any id below missing from source, or bound to another view type, makes construction throw.
   */
  public LockListFragment_ViewBinding(final LockListFragment target, View source) {
    this.target = target;

    View view;
    // layoutState, refreshLayout and recycle_view are plain fields. They are valid only between
    // construction and unbind().
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.cl_filter_area = Utils.findRequiredViewAsType(source, R.id.cl_filter_area, "field 'cl_filter_area'", ConstraintLayout.class);
    target.iv_device_status = Utils.findRequiredViewAsType(source, R.id.iv_device_status, "field 'iv_device_status'", ImageView.class);
    target.iv_leasing_mode = Utils.findRequiredViewAsType(source, R.id.iv_leasing_mode, "field 'iv_leasing_mode'", ImageView.class);
    target.iv_house_status = Utils.findRequiredViewAsType(source, R.id.iv_house_status, "field 'iv_house_status'", ImageView.class);
    target.tv_device_status = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tv_device_status'", TextView.class);
    target.tv_leasing_mode = Utils.findRequiredViewAsType(source, R.id.tv_leasing_mode, "field 'tv_leasing_mode'", TextView.class);
    target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
    // The three filter containers are click-only, with no fragment field. The fragment tells them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.cl_device_status, "method 'onClick'");
    viewDeviceStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_leasing_mode, "method 'onClick'");
    viewLeasingMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_house_status, "method 'onClick'");
    viewHouseStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A single call clears every field. A repeat call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    LockListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;
    target.cl_filter_area = null;
    target.iv_device_status = null;
    target.iv_leasing_mode = null;
    target.iv_house_status = null;
    target.tv_device_status = null;
    target.tv_leasing_mode = null;
    target.tv_house_status = null;

    // Listeners capture the fragment, so they must be detached here, or the filter views would
    // keep it alive and still forward clicks.
    viewDeviceStatus.setOnClickListener(null);
    viewDeviceStatus = null;
    viewLeasingMode.setOnClickListener(null);
    viewLeasingMode = null;
    viewHouseStatus.setOnClickListener(null);
    viewHouseStatus = null;
  }
}
