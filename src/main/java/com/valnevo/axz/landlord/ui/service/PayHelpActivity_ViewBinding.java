/*
 * Binds PayHelpActivity's rv_data field to its RecyclerView and clears it on unbind. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.valnevo.axz.landlord.ui.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PayHelpActivity_ViewBinding implements Unbinder {
  private PayHelpActivity target;

  public PayHelpActivity_ViewBinding(PayHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayHelpActivity_ViewBinding(PayHelpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayHelpActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
  }
}
