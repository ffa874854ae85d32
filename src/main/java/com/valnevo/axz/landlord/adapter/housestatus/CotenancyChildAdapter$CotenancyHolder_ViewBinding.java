/*
 * Wires the seven views of one cotenancy row holder from its inflated item view, and clears them
 * again later. The constructor fills the holder's fields by resource id, and unbind nulls the same
 * fields, so the two lists must stay in step.
 */
package com.valnevo.axz.landlord.adapter.housestatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class CotenancyChildAdapter$CotenancyHolder_ViewBinding implements Unbinder {
    private CotenancyChildAdapter.CotenancyHolder target;

    public CotenancyChildAdapter$CotenancyHolder_ViewBinding(CotenancyChildAdapter.CotenancyHolder target, View source) {
        this.target = target;

        // view_line is looked up as a plain View, while the others are cast to their declared
        // widget types. A missing id or a wrong type fails at bind time with an error naming the
        // field.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
        target.tv_tenant_status = Utils.findRequiredViewAsType(source, R.id.tv_tenant_status, "field 'tv_tenant_status'", TextView.class);
        target.tv_rent_type = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tv_rent_type'", TextView.class);
        target.tv_rent_amount = Utils.findRequiredViewAsType(source, R.id.tv_rent_amount, "field 'tv_rent_amount'", TextView.class);
        target.tv_room_status = Utils.findRequiredViewAsType(source, R.id.tv_room_status, "field 'tv_room_status'", TextView.class);
        target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    }

    @Override
    public void unbind() {
        CotenancyChildAdapter.CotenancyHolder target = this.target;
        // A second unbind call throws instead of quietly doing nothing, because the first call
        // already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_line = null;
        target.tv_room_name = null;
        target.tv_tenant_status = null;
        target.tv_rent_type = null;
        target.tv_rent_amount = null;
        target.tv_room_status = null;
        target.iv_menu = null;
    }
}
