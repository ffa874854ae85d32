/*
 * Connects a SetWaterElectricityFeesActivity to its layout. The constructor finds the three fee
 * value text views in the root view and writes them into the activity's fields. It gives the save
 * button and the electricity, water and gas rows one debouncing click listener each, all
 * forwarding to the activity's onClick, which tells them apart by view id. unbind clears the
 * fields and detaches the four listeners; a second call throws.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SetWaterElectricityFeesActivity_ViewBinding implements Unbinder {
  private SetWaterElectricityFeesActivity target;

  /**
   * Each clicked view is kept in its own field so unbind can later detach its listener.
   */
  private View btnSaveView;

  private View clEleFeesView;

  private View clWaterFeesView;

  private View clGasFeesView;

  @UiThread
  public SetWaterElectricityFeesActivity_ViewBinding(SetWaterElectricityFeesActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWaterElectricityFeesActivity_ViewBinding(final SetWaterElectricityFeesActivity target,
                                                     View source) {
    this.target = target;

    View view;
    target.tv_ele_fees_value = Utils.findRequiredViewAsType(source, R.id.tv_ele_fees_value, "field 'tv_ele_fees_value'", TextView.class);
    target.tv_water_fees_value = Utils.findRequiredViewAsType(source, R.id.tv_water_fees_value, "field 'tv_water_fees_value'", TextView.class);
    target.tv_gas_fees_value = Utils.findRequiredViewAsType(source, R.id.tv_gas_fees_value, "field 'tv_gas_fees_value'", TextView.class);
    // findRequiredView throws if the id is not in the layout, so every id bound here must exist in
    // the activity's layout.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_ele_fees, "method 'onClick'");
    clEleFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_water_fees, "method 'onClick'");
    clWaterFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_gas_fees, "method 'onClick'");
    clGasFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetWaterElectricityFeesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.tv_ele_fees_value = null;
    target.tv_water_fees_value = null;
    target.tv_gas_fees_value = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    clEleFeesView.setOnClickListener(null);
    clEleFeesView = null;
    clWaterFeesView.setOnClickListener(null);
    clWaterFeesView = null;
    clGasFeesView.setOnClickListener(null);
    clGasFeesView = null;
  }
}
