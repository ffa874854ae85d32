/*
 * Connects an ApartmentHouseHolder's three view fields to views found by id in its item view, and
 * later clears them. The constructor looks up and assigns each field, and unbind detaches the
 * holder and nulls the same fields.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ApartmentHouseAdapter$ApartmentHouseHolder_ViewBinding implements Unbinder {
  private ApartmentHouseAdapter.ApartmentHouseHolder target;

  @UiThread
  public ApartmentHouseAdapter$ApartmentHouseHolder_ViewBinding(ApartmentHouseAdapter.ApartmentHouseHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks that id or the view
    // has another type, so the item layout must hold all three views.
    target.cl_house = Utils.findRequiredViewAsType(source, R.id.cl_house, "field 'cl_house'", ConstraintLayout.class);
    target.tv_house_count = Utils.findRequiredViewAsType(source, R.id.tv_house_count, "field 'tv_house_count'", TextView.class);
    target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ApartmentHouseAdapter.ApartmentHouseHolder target = this.target;
    // Unbinding works once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_house = null;
    target.tv_house_count = null;
    target.tv_house_status = null;
  }
}
