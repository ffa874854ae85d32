/*
 * Finds the activity's views inside a source view, by default the window's decor view, and stores
 * them in its fields. It also sends clicks on the four clickable views to the activity's handler
 * methods. unbind reverses all of this and may be called only once.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class OrderSeeHouseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private OrderSeeHouseActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; tvAddView has no matching
   * field in the activity.
   */
  private View tvSeeStatusView;
  private View tvFollowUpView;
  private View tvSeeTimeView;
  private View tvAddView;

  public OrderSeeHouseActivity_ViewBinding(OrderSeeHouseActivity target) {
    // Searching from the decor view covers all of the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSeeHouseActivity_ViewBinding(final OrderSeeHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent; castView checks that the
    // view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_see_status, "field 'tvSeeStatus' and method 'onTvSeeStatusClicked'");
    target.tvSeeStatus = Utils.castView(view, R.id.tv_see_status, "field 'tvSeeStatus'", TextView.class);
    tvSeeStatusView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick reaches the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSeeStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_up, "field 'tvFollowUp' and method 'onTvFollowUpClicked'");
    target.tvFollowUp = Utils.castView(view, R.id.tv_follow_up, "field 'tvFollowUp'", TextView.class);
    tvFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFollowUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_time, "field 'tvSeeTime' and method 'onTvSeeTimeClicked'");
    target.tvSeeTime = Utils.castView(view, R.id.tv_see_time, "field 'tvSeeTime'", TextView.class);
    tvSeeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSeeTimeClicked();
      }
    });
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onTvAddClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderSeeHouseActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeeStatus = null;
    target.tvFollowUp = null;
    target.tvSeeTime = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.list_view = null;

    // Removing the listeners stops the views from holding references back to the activity.
    tvSeeStatusView.setOnClickListener(null);
    tvSeeStatusView = null;
    tvFollowUpView.setOnClickListener(null);
    tvFollowUpView = null;
    tvSeeTimeView.setOnClickListener(null);
    tvSeeTimeView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
