/*
 * Stores the key and value TextViews of a FourHolder row in the holder, each looked up by id in
 * the row view, and clears both on unbind.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HouseDetailAdapter$FourHolder_ViewBinding implements Unbinder {
  private HouseDetailAdapter.FourHolder target;

  public HouseDetailAdapter$FourHolder_ViewBinding(HouseDetailAdapter.FourHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView, so a
    // layout change shows up when the holder is created.
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailAdapter.FourHolder target = this.target;
    // Because target is cleared first, calling unbind twice fails on this check instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_key = null;
    target.tv_value = null;
  }
}
