/*
 * Connects LockAuthOpenLogsActivity to its layout. The constructor looks up the state layout,
 * refresh layout, list and filter views and stores them in the activity's fields. It also sends
 * clicks on back, search and three filter rows to the activity's onClick. Those five clickable
 * views are held only here and never in the activity, so unbind clears the activity's fields and
 * then removes the listeners through these references.
 */
package com.valnevo.axz.landlord.ui.lock;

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

public class LockAuthOpenLogsActivity_ViewBinding implements Unbinder {
  private LockAuthOpenLogsActivity target;

  private View view7f080381;

  private View view7f08040f;

  private View view7f0800db;

  private View view7f08019b;

  private View view7f080124;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the first
   * required lookup throws.
   */
  public LockAuthOpenLogsActivity_ViewBinding(LockAuthOpenLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockAuthOpenLogsActivity_ViewBinding(final LockAuthOpenLogsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an IllegalStateException naming the field, and
    // binding stops at that point.
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.cl_filter_area = Utils.findRequiredViewAsType(source, R.id.cl_filter_area, "field 'cl_filter_area'", ConstraintLayout.class);
    target.iv_authorization_status = Utils.findRequiredViewAsType(source, R.id.iv_authorization_status, "field 'iv_authorization_status'", ImageView.class);
    target.iv_open_door_type = Utils.findRequiredViewAsType(source, R.id.iv_open_door_type, "field 'iv_open_door_type'", ImageView.class);
    target.iv_date = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'iv_date'", ImageView.class);
    target.tv_authorization_status = Utils.findRequiredViewAsType(source, R.id.tv_authorization_status, "field 'tv_authorization_status'", TextView.class);
    target.tv_open_door_type = Utils.findRequiredViewAsType(source, R.id.tv_open_door_type, "field 'tv_open_door_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Bound for its click only; view7f080381 is the only reference unbind has for removing the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080381 = view;
    // The debouncing listener drops rapid repeat taps. All five views share one onClick, which
    // tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f08040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_authorization_status, "method 'onClick'");
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_open_door_type, "method 'onClick'");
    view7f08019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_date, "method 'onClick'");
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LockAuthOpenLogsActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;
    target.cl_filter_area = null;
    target.iv_authorization_status = null;
    target.iv_open_door_type = null;
    target.iv_date = null;
    target.tv_authorization_status = null;
    target.tv_open_door_type = null;
    target.tv_date = null;

    // Listeners are removed because each anonymous listener holds the activity; leaving them in
    // place would keep the activity reachable from the views.
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
    view7f08040f.setOnClickListener(null);
    view7f08040f = null;
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f08019b.setOnClickListener(null);
    view7f08019b = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
  }
}
