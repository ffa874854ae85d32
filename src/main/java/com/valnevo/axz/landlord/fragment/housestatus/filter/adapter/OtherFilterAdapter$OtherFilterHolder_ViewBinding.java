/*
 * Fetches the cb_item CheckBox of an OtherFilterHolder row into the holder and clears it on
 * unbind. Calling unbind twice throws.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class OtherFilterAdapter$OtherFilterHolder_ViewBinding implements Unbinder {
  private OtherFilterAdapter.OtherFilterHolder target;

  public OtherFilterAdapter$OtherFilterHolder_ViewBinding(OtherFilterAdapter.OtherFilterHolder target,
      View source) {
    this.target = target;

    // Throws, naming cb_item, if the row layout has no such id or if the view is not a CheckBox.
    target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OtherFilterAdapter.OtherFilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_item = null;
  }
}
