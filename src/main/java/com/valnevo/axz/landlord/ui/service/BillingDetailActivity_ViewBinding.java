/*
 * Binds BillingDetailActivity.listView to the list_view view and throws if that id is missing or
 * is not a MyListView; unbind clears the field and throws if it is called a second time.
 */
package com.valnevo.axz.landlord.ui.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyListView;

public class BillingDetailActivity_ViewBinding implements Unbinder {
  private BillingDetailActivity target;

  public BillingDetailActivity_ViewBinding(BillingDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillingDetailActivity_ViewBinding(BillingDetailActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
  }

  @Override
  public void unbind() {
    BillingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
