/*
 * Binds an EntireTenancyFragment to its layout, with the same ids and field names that
 * CotenancyFragment's binding uses. The constructor fills the fragment's state layout, refresh
 * layout, recycler list, filter area and its four icon and label pairs for rent status, community,
 * business status and other filter. It then gives the four filter containers debounced listeners
 * that route into the fragment's single onClick. unbind first clears target, which makes any
 * further call fail. It then sets every fragment view field to null and finally detaches and drops
 * the four container references that this binding alone holds.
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

public class EntireTenancyFragment_ViewBinding implements Unbinder {
  private EntireTenancyFragment target;

  /**
   * The rent-status container, whose listener unbind must detach.
   */
  private View view7f0801e1;

  /**
   * The community-choice container, whose listener unbind must detach.
   */
  private View view7f080107;

  /**
   * The business-status container, whose listener unbind must detach.
   */
  private View view7f0800f9;

  /**
   * The other-filter container, whose listener unbind must detach.
   */
  private View view7f0801a5;

  public EntireTenancyFragment_ViewBinding(final EntireTenancyFragment target, View source) {
    this.target = target;

    View view;
    // Every field lookup is required: a layout without one of these ids, or with a view of a
    // different class, makes the constructor throw before any listener is attached.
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
    // The same view variable is reused for each container. The binding field is assigned before
    // the listener, so every container that has a listener can be reached from unbind.
    view = Utils.findRequiredView(source, R.id.cl_rent_status, "method 'onClick'");
    view7f0801e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each listener only forwards the tapped view, so which filter opens is decided inside the
      // fragment's onClick by id.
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
    EntireTenancyFragment target = this.target;
    // Calling unbind twice ends here with IllegalStateException, because the first call set target
    // to null.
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

    // Listeners are detached in the same order they were attached. After this the containers keep
    // no reference to the fragment through the captured target.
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
