/*
 * Binds a third-party service row holder to its icon, name, price, description and add-purchase
 * views by id, and unbind nulls those fields again. A missing id or mismatched view type makes the
 * lookup throw, and unbinding twice throws because target is already cleared.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ThirdServiceAdapter$ThirdServiceHolder_ViewBinding implements Unbinder {
  private ThirdServiceAdapter.ThirdServiceHolder target;

  public ThirdServiceAdapter$ThirdServiceHolder_ViewBinding(ThirdServiceAdapter.ThirdServiceHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    // tv_add_purchase is the row's clickable view; ThirdServiceAdapter attaches its listener to it
    // on each bind.
    target.tv_add_purchase = Utils.findRequiredViewAsType(source, R.id.tv_add_purchase, "field 'tv_add_purchase'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdServiceAdapter.ThirdServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_describe = null;
    target.tv_add_purchase = null;
  }
}
