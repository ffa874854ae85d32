/*
 * Connects a ChooseHouseEntireTenancyFragment's view fields to views in the given layout by id and
 * routes clicks on the village field to onViewClicked through a debounced listener. unbind nulls
 * those fields and detaches the listener.
 */
package com.valnevo.axz.landlord.fragment.device.lock;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class ChooseHouseEntireTenancyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses it to detect a second unbind.
   */
  private ChooseHouseEntireTenancyFragment target;

  /**
   * Keeps the village view so unbind can remove its click listener.
   */
  private View view2131231487;

  public ChooseHouseEntireTenancyFragment_ViewBinding(final ChooseHouseEntireTenancyFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the right type, so the layout must contain every
    // listed id.
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // The village view serves as both a field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.et_village, "field 'etVillage' and method 'onViewClicked'");
    target.etVillage = Utils.castView(view, R.id.et_village, "field 'etVillage'", TextView.class);
    view2131231487 = view;
    // The debounced listener drops rapid repeat clicks, keeping the selector from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etBuilding = Utils.findRequiredViewAsType(source, R.id.et_building, "field 'etBuilding'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'etRoom'", EditText.class);
    target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'etRoomNum'", EditText.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseHouseEntireTenancyFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.listView = null;
    target.etVillage = null;
    target.etBuilding = null;
    target.etUnit = null;
    target.etFloor = null;
    target.etRoom = null;
    target.etRoomNum = null;
    target.tv_tips = null;

    // Removing the listener releases the reference to the fragment held through its onViewClicked
    // callback.
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
  }
}
