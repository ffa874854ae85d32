/*
 * Looks up ten views in a source view and assigns them to RefundRecordsActivity's fields, and
 * gives five more views debounced click listeners that all call the activity's single onClick with
 * the clicked view. The one-argument constructor uses the activity window's decor view as the
 * source, so the content layout must already be set or the required lookups throw. unbind()
 * reverses the work: it nulls the activity's fields, removes the five listeners and drops its own
 * references, and a second call throws IllegalStateException.
 */
package com.valnevo.axz.landlord.ui.device.meter;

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

public class RefundRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here marks the bindings as already cleared.
   */
  private RefundRecordsActivity target;

  /**
   * This and the next four fields keep the clickable views so unbind() can later remove their
   * listeners, which hold the activity.
   */
  private View view7f080266;

  private View view7f08026d;

  private View view7f0800e9;

  private View view7f080125;

  private View view7f0801d0;

  public RefundRecordsActivity_ViewBinding(RefundRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundRecordsActivity_ViewBinding(final RefundRecordsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from the layout; the typed form also fails if the view is not of the given class.
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.iv_pay_type = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'iv_pay_type'", ImageView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RecyclerView.class);
    target.cl_filter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'cl_filter'", ConstraintLayout.class);
    // The debouncing listener ignores rapid repeat clicks and passes the view on, so onClick can
    // tell the five views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_start_time, "method 'onClick'");
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_end_time, "method 'onClick'");
    view7f08026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pay_type, "method 'onClick'");
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other cleanup, so the check above rejects every later call.
    this.target = null;

    target.cl_title = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_pay_type = null;
    target.iv_pay_type = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;
    target.rv_title = null;
    target.cl_filter = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
  }
}
