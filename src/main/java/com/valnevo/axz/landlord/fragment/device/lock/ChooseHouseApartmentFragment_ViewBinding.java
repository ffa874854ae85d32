/*
 * Connects the fragment's view fields to views found in its layout by id, and routes taps on the
 * village field to onViewClicked; unbind undoes this. The constructor needs the inflated layout,
 * because each lookup is required and throws if an id is missing or has the wrong type. unbind
 * nulls the fields and the click listener so the fragment no longer holds the views.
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

public class ChooseHouseApartmentFragment_ViewBinding implements Unbinder {
  private ChooseHouseApartmentFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View etVillageView;

  public ChooseHouseApartmentFragment_ViewBinding(final ChooseHouseApartmentFragment target, View source) {
    this.target = target;

    View view;
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.et_village, "field 'etVillage' and method 'onViewClicked'");
    target.etVillage = Utils.castView(view, R.id.et_village, "field 'etVillage'", TextView.class);
    etVillageView = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap does not
    // open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'etRoom'", EditText.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseHouseApartmentFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.listView = null;
    target.etVillage = null;
    target.etFloor = null;
    target.etRoom = null;
    target.tv_tips = null;

    etVillageView.setOnClickListener(null);
    etVillageView = null;
  }
}
