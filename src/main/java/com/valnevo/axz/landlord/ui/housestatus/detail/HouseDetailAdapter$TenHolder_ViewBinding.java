/*
 * Looks up a TenHolder's label TextView and its SwitchView by id in the row and stores them in the
 * holder. unbind releases both, so neither view stays referenced through the holder.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;

public class HouseDetailAdapter$TenHolder_ViewBinding implements Unbinder {
  private HouseDetailAdapter.TenHolder target;

  public HouseDetailAdapter$TenHolder_ViewBinding(HouseDetailAdapter.TenHolder target, View source) {
    this.target = target;

    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
    // The switch must be a SwitchView from the switchbutton library; any other view type under
    // this id makes the lookup throw.
    target.switch_status = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switch_status'", SwitchView.class);
  }

  @Override
  public void unbind() {
    HouseDetailAdapter.TenHolder target = this.target;
    // The first unbind nulls target, so calling it again reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_key = null;
    target.switch_status = null;
  }
}
