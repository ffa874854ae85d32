/*
 * Binds the fragment's view fields to views looked up in the root passed to the constructor, and
 * sends clicks on the village field through a debounced listener to onViewClicked. Every lookup is
 * required, so a missing view or a view of the wrong type makes the constructor throw. unbind
 * nulls each bound field and removes the click listener. A second unbind throws
 * IllegalStateException because target has already been cleared.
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

public class ChooseHouseCotenancyFragment_ViewBinding implements Unbinder {
  private ChooseHouseCotenancyFragment target;

  /**
   * Keeps the village view so that unbind can remove the click listener it set.
   */
  private View view7f0802ff;

  public ChooseHouseCotenancyFragment_ViewBinding(final ChooseHouseCotenancyFragment target,
      View source) {
    this.target = target;

    View view;
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // The village view serves both a field and a click method, so it is looked up once, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.et_village, "field 'etVillage' and method 'onViewClicked'");
    target.etVillage = Utils.castView(view, R.id.et_village, "field 'etVillage'", TextView.class);
    view7f0802ff = view;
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
    ChooseHouseCotenancyFragment target = this.target;
    // The target reference is cleared first, so any later unbind fails here before it touches the
    // fragment.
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

    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
  }
}
