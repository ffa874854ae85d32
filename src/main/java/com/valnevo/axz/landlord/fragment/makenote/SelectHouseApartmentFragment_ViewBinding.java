/*
 * Connects the fragment's annotated view fields to the inflated layout and releases them again.
 * The constructor looks up each view by id in source, stores it in the fragment and routes clicks
 * on et_village to onViewClicked. unbind nulls those fields and removes the click listener, and it
 * may run only once.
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

public class SelectHouseApartmentFragment_ViewBinding implements Unbinder {
  private SelectHouseApartmentFragment target;

  private View etVillageView;

  public SelectHouseApartmentFragment_ViewBinding(final SelectHouseApartmentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // et_village is both a field and a click target, so it is fetched once, cast, and kept in
    // etVillageView for unbind.
    view = Utils.findRequiredView(source, R.id.et_village, "field 'etVillage' and method 'onViewClicked'");
    target.etVillage = Utils.castView(view, R.id.et_village, "field 'etVillage'", TextView.class);
    etVillageView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap opens the estate
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'etFloor'", EditText.class);
    target.etRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'etRoom'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectHouseApartmentFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.listView = null;
    target.etVillage = null;
    target.etFloor = null;
    target.etRoom = null;

    // Removing the listener drops its reference to the fragment held by the view.
    etVillageView.setOnClickListener(null);
    etVillageView = null;
  }
}
