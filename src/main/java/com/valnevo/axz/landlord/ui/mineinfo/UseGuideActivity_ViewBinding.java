/*
 * Binds UseGuideActivity's title bar, state layout and refresh layout by id and clears them again
 * on unbind; it wires no click handlers.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class UseGuideActivity_ViewBinding implements Unbinder {
  private UseGuideActivity target;

  public UseGuideActivity_ViewBinding(UseGuideActivity target) {
    // The root is the window's decor view, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public UseGuideActivity_ViewBinding(UseGuideActivity target, View source) {
    this.target = target;

    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UseGuideActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.layoutState = null;
    target.refreshLayout = null;
  }
}
