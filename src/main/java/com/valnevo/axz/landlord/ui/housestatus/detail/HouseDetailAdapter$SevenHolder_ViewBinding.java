/*
 * Assigns a SevenHolder's tv_content from the row view by id, giving onBindViewHolder a place to
 * show the item's str2, and nulls it again on unbind.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HouseDetailAdapter$SevenHolder_ViewBinding implements Unbinder {
  private HouseDetailAdapter.SevenHolder target;

  public HouseDetailAdapter$SevenHolder_ViewBinding(HouseDetailAdapter.SevenHolder target,
      View source) {
    this.target = target;

    // Fails fast with an exception if the id is absent or the view is not a TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailAdapter.SevenHolder target = this.target;
    // After one unbind, target is null, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
