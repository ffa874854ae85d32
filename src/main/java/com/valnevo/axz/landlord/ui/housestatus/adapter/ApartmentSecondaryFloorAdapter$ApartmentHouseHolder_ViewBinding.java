/*
 * Links the three fields of ApartmentSecondaryFloorAdapter's holder, which are the floor name
 * text, the delete text and the nested house list, to views found by id in the item view, and
 * clears them on unbind.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ApartmentSecondaryFloorAdapter$ApartmentHouseHolder_ViewBinding implements Unbinder {
  private ApartmentSecondaryFloorAdapter.ApartmentHouseHolder target;

  @UiThread
  public ApartmentSecondaryFloorAdapter$ApartmentHouseHolder_ViewBinding(
      ApartmentSecondaryFloorAdapter.ApartmentHouseHolder target, View source) {
    this.target = target;

    target.tv_floor_name = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tv_floor_name'", TextView.class);
    target.tv_delete_floor = Utils.findRequiredViewAsType(source, R.id.tv_delete_floor, "field 'tv_delete_floor'", TextView.class);
    // rv_house must be a RecyclerView. The holder's constructor configures it right after binding,
    // so this lookup has to succeed before that code runs.
    target.rv_house = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rv_house'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApartmentSecondaryFloorAdapter.ApartmentHouseHolder target = this.target;
    // Runs only once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_floor_name = null;
    target.tv_delete_floor = null;
    target.rv_house = null;
  }
}
