/*
 * Looks up the state layout, refresh layout and list in AddDeviceLockActivity's layout and stores
 * them in its fields. No listeners are attached, so unbind only nulls those fields after checking
 * that it has not run before.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class AddDeviceLockActivity_ViewBinding implements Unbinder {
  private AddDeviceLockActivity target;

  @UiThread
  public AddDeviceLockActivity_ViewBinding(AddDeviceLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceLockActivity_ViewBinding(AddDeviceLockActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class.
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceLockActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;
  }
}
