/*
 * Binds a TwoBackUpOneHolder's tv_content and tv_value by id from the row view; tv_value later
 * gets both text and a click handler. unbind drops the target first, then clears both fields.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HouseDetailAdapter$TwoBackUpOneHolder_ViewBinding implements Unbinder {
  private HouseDetailAdapter.TwoBackUpOneHolder target;

  public HouseDetailAdapter$TwoBackUpOneHolder_ViewBinding(
      HouseDetailAdapter.TwoBackUpOneHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Throws if tv_value is absent or not a TextView; its click handler in onBindViewHolder
    // depends on this view.
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailAdapter.TwoBackUpOneHolder target = this.target;
    // Only the first unbind passes; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_value = null;
  }
}
