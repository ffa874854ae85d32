/*
 * Binds the state layout and refresh layout of BeLongStoreActivity from the given root view and
 * sets both fields to null in unbind. The list view is not bound here, because the activity looks
 * it up itself.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class BeLongStoreActivity_ViewBinding implements Unbinder {
  private BeLongStoreActivity target;

  public BeLongStoreActivity_ViewBinding(BeLongStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeLongStoreActivity_ViewBinding(BeLongStoreActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a wrong view type throws during construction.
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BeLongStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
  }
}
