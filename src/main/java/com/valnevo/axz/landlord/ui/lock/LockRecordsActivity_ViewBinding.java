/*
 * Binds LockRecordsActivity's state layout, refresh layout, list, filter area and the three filter
 * icons and labels, and wires five clickable views to the activity's single onClick. Each click
 * view is kept in its own field so unbind can detach it. Unbind nulls every bound field and can
 * run only once.
 */
package com.valnevo.axz.landlord.ui.lock;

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

/**
 * Holds the activity only between construction and unbind.
 */
public class LockRecordsActivity_ViewBinding implements Unbinder {
  private LockRecordsActivity target;

  /**
   * The five view fields exist only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivSearchView;

  private View clAuthorizationStatusView;

  private View clOpenDoorTypeView;

  private View clDateView;

  @UiThread
  public LockRecordsActivity_ViewBinding(LockRecordsActivity target) {
    // Delegates with the decor view as the root, so all ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockRecordsActivity_ViewBinding(final LockRecordsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is absent or the
    // view's type differs.
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // The filter area plus one icon and one label for each filter: authorization status, open-door
    // type and date.
    target.cl_filter_area = Utils.findRequiredViewAsType(source, R.id.cl_filter_area, "field 'cl_filter_area'", ConstraintLayout.class);
    target.iv_authorization_status = Utils.findRequiredViewAsType(source, R.id.iv_authorization_status, "field 'iv_authorization_status'", ImageView.class);
    target.iv_open_door_type = Utils.findRequiredViewAsType(source, R.id.iv_open_door_type, "field 'iv_open_door_type'", ImageView.class);
    target.iv_date = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'iv_date'", ImageView.class);
    target.tv_authorization_status = Utils.findRequiredViewAsType(source, R.id.tv_authorization_status, "field 'tv_authorization_status'", TextView.class);
    target.tv_open_door_type = Utils.findRequiredViewAsType(source, R.id.tv_open_door_type, "field 'tv_open_door_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // The view local is reused for each click target, so its field is saved before the next lookup
    // overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debouncing drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five listeners call the same target.onClick and pass the clicked view, which is how the
    // handler can tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks are bound to the cl_ container views; the iv_ and tv_ filter views above are bound
    // only as fields.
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
    LockRecordsActivity target = this.target;
    // A second call throws, because the first has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views after unbinding.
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

    // Each listener is detached before its field is nulled; nulling alone would leave the view
    // holding the listener and, through it, the activity.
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
