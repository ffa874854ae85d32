/*
 * Binds an EightHolder's tv_key field to the TextView with id tv_key inside the row view, and
 * releases that reference on unbind.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HouseDetailAdapter$EightHolder_ViewBinding implements Unbinder {
  private HouseDetailAdapter.EightHolder target;

  public HouseDetailAdapter$EightHolder_ViewBinding(HouseDetailAdapter.EightHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no tv_key view or that view is not a TextView; the quoted field name
    // is used in the error message.
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailAdapter.EightHolder target = this.target;
    // target is set to null before the field is cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_key = null;
  }
}
