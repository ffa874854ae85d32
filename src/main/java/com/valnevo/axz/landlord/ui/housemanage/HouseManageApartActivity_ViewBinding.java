/*
 * Assigns HouseManageApartActivity's state layout, refresh layout and list view from a root view,
 * by default the window's decor view; there are no click handlers. unbind nulls the three fields
 * and throws if called again.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class HouseManageApartActivity_ViewBinding implements Unbinder {
    private HouseManageApartActivity target;

    public HouseManageApartActivity_ViewBinding(HouseManageApartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseManageApartActivity_ViewBinding(HouseManageApartActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view is
        // of another type.
        target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    }

    @Override
    public void unbind() {
        HouseManageApartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutState = null;
        target.refreshLayout = null;
        target.list_view = null;
    }
}
