/*
 * Links HouseNatureHolder's cb_item field to the CheckBox with that id in its item view. Unbind
 * nulls it and throws if called a second time.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class FacilitiesAdapter$HouseNatureHolder_ViewBinding implements Unbinder {
  private FacilitiesAdapter.HouseNatureHolder target;

  @UiThread
  public FacilitiesAdapter$HouseNatureHolder_ViewBinding(FacilitiesAdapter.HouseNatureHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming cb_item if the layout lacks that CheckBox.
    target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FacilitiesAdapter.HouseNatureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_item = null;
  }
}
