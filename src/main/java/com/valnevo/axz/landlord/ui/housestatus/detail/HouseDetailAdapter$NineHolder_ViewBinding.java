/*
 * Fills a NineHolder's tv_key and tv_value from the row view by id, so onBindViewHolder can write
 * the item's two strings into them; unbind nulls both fields.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HouseDetailAdapter$NineHolder_ViewBinding implements Unbinder {
  private HouseDetailAdapter.NineHolder target;

  public HouseDetailAdapter$NineHolder_ViewBinding(HouseDetailAdapter.NineHolder target,
      View source) {
    this.target = target;

    // A missing view or one of the wrong type makes this throw while the holder is being built.
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailAdapter.NineHolder target = this.target;
    // target doubles as a bound flag: it is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_key = null;
    target.tv_value = null;
  }
}
