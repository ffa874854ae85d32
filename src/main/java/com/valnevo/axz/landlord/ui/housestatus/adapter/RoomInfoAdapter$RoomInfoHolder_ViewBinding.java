/*
 * Connects a RoomInfoAdapter row holder to its three text views and its divider. The constructor
 * looks up each one in the row and stores it on the holder. unbind sets all four fields and target
 * to null.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RoomInfoAdapter$RoomInfoHolder_ViewBinding implements Unbinder {
    private RoomInfoAdapter.RoomInfoHolder target;

    @UiThread
    public RoomInfoAdapter$RoomInfoHolder_ViewBinding(RoomInfoAdapter.RoomInfoHolder target, View source) {
        this.target = target;

        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // view_divide uses findRequiredView without a type check, because the holder field is a
        // plain View.
        target.view_divide = Utils.findRequiredView(source, R.id.view_divide, "field 'view_divide'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomInfoAdapter.RoomInfoHolder target = this.target;
        // A second unbind call throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_id = null;
        target.tv_status = null;
        target.tv_price = null;
        target.view_divide = null;
    }
}
