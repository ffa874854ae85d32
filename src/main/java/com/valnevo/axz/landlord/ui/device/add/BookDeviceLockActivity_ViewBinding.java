/*
 * Connects BookDeviceLockActivity to its layout: the constructor looks up three required views by
 * id, stores them in the activity's fields, and routes clicks on the two buttons to the activity's
 * onClick. The button views are kept here so that unbind can detach their listeners. unbind clears
 * the activity's fields and the listeners, and it may run only once.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class BookDeviceLockActivity_ViewBinding implements Unbinder {
  private BookDeviceLockActivity target;

  private View tvButtonView;

  private View tvBookingView;

  @UiThread
  public BookDeviceLockActivity_ViewBinding(BookDeviceLockActivity target) {
    // With no source given, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDeviceLockActivity_ViewBinding(final BookDeviceLockActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
    tvButtonView = view;
    // The debouncing listener ignores clicks that arrive in rapid succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking, "method 'onClick'");
    tvBookingView = view;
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
    BookDeviceLockActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;

    // Listeners are removed so the detached buttons no longer reach the activity.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    tvBookingView.setOnClickListener(null);
    tvBookingView = null;
  }
}
