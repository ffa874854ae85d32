/*
 * Binds LockOpenLogsActivity's views. The constructor fills the activity's state layout, refresh
 * layout, list and filter-area fields from the layout. It also wires five views (back, search and
 * three filter rows) to the activity's onClick through debounced listeners. Those five are kept
 * here only so unbind can detach their listeners. Unbind also nulls every bound field and throws
 * if called a second time.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class LockOpenLogsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. Unbind checks it to reject a repeat call.
   */
  private LockOpenLogsActivity target;

  private View ivBackView;

  private View ivSearchView;

  private View clAuthorizationStatusView;

  private View clOpenDoorTypeView;

  private View clDateView;

  @UiThread
  public LockOpenLogsActivity_ViewBinding(LockOpenLogsActivity target) {
    // Searches the whole window from its decor view, so the ids must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockOpenLogsActivity_ViewBinding(final LockOpenLogsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at construction, with the quoted field named
    // in the message. For example, this happens if layout_state is not a StateLayout.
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
    // The clickable views are bound only for their listener, so the activity has no fields for
    // them and the lookups use plain View.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Repeated taps are filtered by the debouncing listener. The accepted tap reaches onClick with
    // the tapped view, which lets one handler serve back, search and the filter rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_authorization_status, "method 'onClick'");
    clAuthorizationStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_open_door_type, "method 'onClick'");
    clOpenDoorTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_date, "method 'onClick'");
    clDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockOpenLogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a second call throws at the check above.
    this.target = null;

    // Nulling these fields stops the activity from holding the list, refresh and filter views
    // after unbind.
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

    // Detaching the listeners breaks the path from these views back to the activity that each
    // anonymous listener captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    clAuthorizationStatusView.setOnClickListener(null);
    clAuthorizationStatusView = null;
    clOpenDoorTypeView.setOnClickListener(null);
    clOpenDoorTypeView = null;
    clDateView.setOnClickListener(null);
    clDateView = null;
  }
}
