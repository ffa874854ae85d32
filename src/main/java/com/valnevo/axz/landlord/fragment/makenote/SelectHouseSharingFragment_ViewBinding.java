/*
 * Binds the fragment's annotated view fields to views found by id under the source view, and sets
 * a debounced click on the village field that calls onViewClicked. unbind clears those fields and
 * detaches the click listener, and a second unbind throws IllegalStateException.
 */
package com.valnevo.axz.landlord.fragment.makenote;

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

public class SelectHouseSharingFragment_ViewBinding implements Unbinder {
  private SelectHouseSharingFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View view7f0802ff;

  public SelectHouseSharingFragment_ViewBinding(final SelectHouseSharingFragment target,
      View source) {
    this.target = target;

    View view;
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // The view is looked up once and then cast, because the same instance both fills etVillage and
    // gets the click listener.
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
  }

  @Override
  public void unbind() {
    SelectHouseSharingFragment target = this.target;
    // The null target marks bindings that were already cleared, so repeated unbind calls fail
    // fast.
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

    // Removing the listener stops later clicks from calling into the unbound fragment.
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
  }
}
