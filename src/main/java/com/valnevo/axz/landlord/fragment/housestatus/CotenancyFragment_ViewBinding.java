/*
 * Binds a CotenancyFragment to its layout. The constructor copies the state layout, the refresh
 * layout, the recycler list, the filter area and four icon and label pairs (rent status, community
 * choice, business status, other filter) from source into fragment fields. It then gives four
 * clickable containers debounced listeners that forward to the fragment's onClick. Only this
 * binding keeps references to those containers, in its four View fields, and unbind uses them to
 * detach the listeners after clearing target and the fragment's fields. EntireTenancyFragment's
 * binding looks up the same ids, so both fragments need layouts that carry all of them.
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

public class CotenancyFragment_ViewBinding implements Unbinder {
  private CotenancyFragment target;

  /**
   * The cl_rent_status container, held only so its listener can be removed in unbind.
   */
  private View view7f0801e1;

  /**
   * The cl_choose_community container, held only so its listener can be removed in unbind.
   */
  private View view7f080107;

  /**
   * The cl_business_status container, held only so its listener can be removed in unbind.
   */
  private View view7f0800f9;

  /**
   * The cl_other_filter container, held only so its listener can be removed in unbind.
   */
  private View view7f0801a5;

  public CotenancyFragment_ViewBinding(final CotenancyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // cannot be cast, so binding stops at the first bad id.
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.iv_rent_status = Utils.findRequiredViewAsType(source, R.id.iv_rent_status, "field 'iv_rent_status'", ImageView.class);
    target.iv_choose_community = Utils.findRequiredViewAsType(source, R.id.iv_choose_community, "field 'iv_choose_community'", ImageView.class);
    target.iv_business_status = Utils.findRequiredViewAsType(source, R.id.iv_business_status, "field 'iv_business_status'", ImageView.class);
    target.iv_other_filter = Utils.findRequiredViewAsType(source, R.id.iv_other_filter, "field 'iv_other_filter'", ImageView.class);
    target.cl_filter_area = Utils.findRequiredViewAsType(source, R.id.cl_filter_area, "field 'cl_filter_area'", ConstraintLayout.class);
    target.tv_rent_status = Utils.findRequiredViewAsType(source, R.id.tv_rent_status, "field 'tv_rent_status'", TextView.class);
    target.tv_choose_community = Utils.findRequiredViewAsType(source, R.id.tv_choose_community, "field 'tv_choose_community'", TextView.class);
    target.tv_business_status = Utils.findRequiredViewAsType(source, R.id.tv_business_status, "field 'tv_business_status'", TextView.class);
    target.tv_other_filter = Utils.findRequiredViewAsType(source, R.id.tv_other_filter, "field 'tv_other_filter'", TextView.class);
    // These are click-only bindings. No fragment field receives the containers, so onClick gets
    // each one through its View argument and must branch on getId.
    view = Utils.findRequiredView(source, R.id.cl_rent_status, "method 'onClick'");
    view7f0801e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_choose_community, "method 'onClick'");
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_business_status, "method 'onClick'");
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_other_filter, "method 'onClick'");
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CotenancyFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;
    target.iv_rent_status = null;
    target.iv_choose_community = null;
    target.iv_business_status = null;
    target.iv_other_filter = null;
    target.cl_filter_area = null;
    target.tv_rent_status = null;
    target.tv_choose_community = null;
    target.tv_business_status = null;
    target.tv_other_filter = null;

    // The listeners are removed because each anonymous listener captures the final target, so a
    // container that outlives the binding would otherwise keep the fragment reachable.
    view7f0801e1.setOnClickListener(null);
    view7f0801e1 = null;
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
  }
}
