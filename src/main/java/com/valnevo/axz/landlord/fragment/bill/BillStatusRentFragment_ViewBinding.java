/*
 * Binds the fragment's ButterKnife fields to views in the inflated layout and wires the three
 * filter tabs to their click handlers. The constructor looks up each view by id, and the required
 * lookups fail if the layout lacks an id or the view has the wrong type. It keeps the clickable
 * views so unbind can detach their listeners. unbind nulls every bound field and listener, and it
 * can run once per binding.
 */
package com.valnevo.axz.landlord.fragment.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class BillStatusRentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private BillStatusRentFragment target;

  /**
   * The clickable tab views are held here only so unbind can remove their listeners.
   */
  private View clRentMethodView;

  private View clLeaseMethodView;

  private View clRentReasonView;

  @UiThread
  public BillStatusRentFragment_ViewBinding(final BillStatusRentFragment target, View source) {
    this.target = target;

    View view;
    target.tvRentMethod = Utils.findRequiredViewAsType(source, R.id.tv_rent_method, "field 'tvRentMethod'", TextView.class);
    target.ivRentMethod = Utils.findRequiredViewAsType(source, R.id.iv_rent_method, "field 'ivRentMethod'", ImageView.class);
    // The same view serves as the bound field and as the click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.cl_rent_method, "field 'clRentMethod' and method 'onClRentMethodClicked'");
    target.clRentMethod = Utils.castView(view, R.id.cl_rent_method, "field 'clRentMethod'", ConstraintLayout.class);
    clRentMethodView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClRentMethodClicked();
      }
    });
    target.tvLeaseMethod = Utils.findRequiredViewAsType(source, R.id.tv_lease_method, "field 'tvLeaseMethod'", TextView.class);
    target.ivLeaseMethod = Utils.findRequiredViewAsType(source, R.id.iv_lease_method, "field 'ivLeaseMethod'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_lease_method, "field 'clLeaseMethod' and method 'onClLeaseMethodClicked'");
    target.clLeaseMethod = Utils.castView(view, R.id.cl_lease_method, "field 'clLeaseMethod'", ConstraintLayout.class);
    clLeaseMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClLeaseMethodClicked();
      }
    });
    target.tvRentReason = Utils.findRequiredViewAsType(source, R.id.tv_rent_reason, "field 'tvRentReason'", TextView.class);
    target.ivRentReason = Utils.findRequiredViewAsType(source, R.id.iv_rent_reason, "field 'ivRentReason'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_rent_reason, "field 'clRentReason' and method 'onClRentReasonClicked'");
    target.clRentReason = Utils.castView(view, R.id.cl_rent_reason, "field 'clRentReason'", ConstraintLayout.class);
    clRentReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClRentReasonClicked();
      }
    });
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
  }

  @Override
  public void unbind() {
    BillStatusRentFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRentMethod = null;
    target.ivRentMethod = null;
    target.clRentMethod = null;
    target.tvLeaseMethod = null;
    target.ivLeaseMethod = null;
    target.clLeaseMethod = null;
    target.tvRentReason = null;
    target.ivRentReason = null;
    target.clRentReason = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.list_view = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    clRentMethodView.setOnClickListener(null);
    clRentMethodView = null;
    clLeaseMethodView.setOnClickListener(null);
    clLeaseMethodView = null;
    clRentReasonView.setOnClickListener(null);
    clRentReasonView = null;
  }
}
