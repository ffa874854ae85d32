/*
 * Binds the fragment's state layout, refresh layout and RecyclerView to their views by id when
 * constructed, and fails if any view is missing or of another type. unbind sets those fields back
 * to null and drops the target, so the instance can only be unbound once.
 */
package com.valnevo.axz.landlord.fragment.lock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class LockAuthorizationFragment_ViewBinding implements Unbinder {
  private LockAuthorizationFragment target;

  @UiThread
  public LockAuthorizationFragment_ViewBinding(LockAuthorizationFragment target, View source) {
    this.target = target;

    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockAuthorizationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;
  }
}
