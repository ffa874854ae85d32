/*
 * Binds ContractPreviewActivity's title bar, web view and progress bar to their layout views and
 * clears them later. The one-argument constructor searches the activity's decor view. A missing or
 * mistyped view makes binding throw with the field name.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.ui.LollipopFixedWebView;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import me.jingbin.progress.WebProgress;

public class ContractPreviewActivity_ViewBinding implements Unbinder {
  private ContractPreviewActivity target;

  public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target, View source) {
    this.target = target;

    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
    target.wv_web = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wv_web'", LollipopFixedWebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
  }

  @Override
  public void unbind() {
    ContractPreviewActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the activity must not touch these views again.
    target.baseBar = null;
    target.wv_web = null;
    target.progress = null;
  }
}
