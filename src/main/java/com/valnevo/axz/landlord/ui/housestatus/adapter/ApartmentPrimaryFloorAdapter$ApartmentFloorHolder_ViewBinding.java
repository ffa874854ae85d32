/*
 * Links an ApartmentFloorHolder's single tv_floor field to the TextView with that id in its item
 * view, and unbind nulls it again.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ApartmentPrimaryFloorAdapter$ApartmentFloorHolder_ViewBinding implements Unbinder {
  private ApartmentPrimaryFloorAdapter.ApartmentFloorHolder target;

  @UiThread
  public ApartmentPrimaryFloorAdapter$ApartmentFloorHolder_ViewBinding(ApartmentPrimaryFloorAdapter.ApartmentFloorHolder target,
      View source) {
    this.target = target;

    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
  }

  @Override
  public void unbind() {
    ApartmentPrimaryFloorAdapter.ApartmentFloorHolder target = this.target;
    // Unbind is allowed once. A repeat finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_floor = null;
  }
}
