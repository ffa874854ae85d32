/*
 * Wires an ApartmentFragment to its layout. The constructor finds the state layout, the refresh
 * layout, the recycler list, the filter area and the icon and label pairs for audit status,
 * shelves status and apartment filter, and assigns each one to a fragment field. It then gives
 * three clickable containers debounced listeners that all call the fragment's onClick. The
 * containers live only in this binding's fields, so unbind can remove their listeners after it has
 * set the fragment's view fields to null. A second unbind throws IllegalStateException because the
 * first one clears target.
 */
package com.valnevo.axz.landlord.fragment.housestatus;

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

public class ApartmentFragment_ViewBinding implements Unbinder {
  private ApartmentFragment target;

  /**
   * The cl_audit_status container, kept here only so unbind can clear its listener.
   */
  private View view7f0800d3;

  /**
   * The cl_shelves_status container, kept here only so unbind can clear its listener.
   */
  private View view7f0801f7;

  /**
   * The cl_apartment_filter container, kept here only so unbind can clear its listener.
   */
  private View view7f0800cc;

  public ApartmentFragment_ViewBinding(final ApartmentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain every one of these ids.
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.cl_filter_area = Utils.findRequiredViewAsType(source, R.id.cl_filter_area, "field 'cl_filter_area'", ConstraintLayout.class);
    target.iv_audit_status = Utils.findRequiredViewAsType(source, R.id.iv_audit_status, "field 'iv_audit_status'", ImageView.class);
    target.iv_shelves_status = Utils.findRequiredViewAsType(source, R.id.iv_shelves_status, "field 'iv_shelves_status'", ImageView.class);
    target.iv_apartment_filter = Utils.findRequiredViewAsType(source, R.id.iv_apartment_filter, "field 'iv_apartment_filter'", ImageView.class);
    target.tv_audit_status = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tv_audit_status'", TextView.class);
    target.tv_shelves_status = Utils.findRequiredViewAsType(source, R.id.tv_shelves_status, "field 'tv_shelves_status'", TextView.class);
    target.tv_apartment_filter = Utils.findRequiredViewAsType(source, R.id.tv_apartment_filter, "field 'tv_apartment_filter'", TextView.class);
    // All three containers share the fragment's single onClick, which must tell them apart by view
    // id. The debouncing listener drops a tap that arrives right after another one.
    view = Utils.findRequiredView(source, R.id.cl_audit_status, "method 'onClick'");
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_shelves_status, "method 'onClick'");
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_apartment_filter, "method 'onClick'");
    view7f0800cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApartmentFragment target = this.target;
    // target is cleared before the fields, so a later unbind call fails here instead of touching a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;
    target.cl_filter_area = null;
    target.iv_audit_status = null;
    target.iv_shelves_status = null;
    target.iv_apartment_filter = null;
    target.tv_audit_status = null;
    target.tv_shelves_status = null;
    target.tv_apartment_filter = null;

    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
  }
}
