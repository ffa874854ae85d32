/*
 * Connects a HouseNatureAdapter row holder to its checkbox. The constructor looks up the required
 * cb_item view in the row and stores it on the holder. unbind clears that field and the stored
 * target, so the binding can be released only once.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HouseNatureAdapter$HouseNatureHolder_ViewBinding implements Unbinder {
    private HouseNatureAdapter.HouseNatureHolder target;

    @UiThread
    public HouseNatureAdapter$HouseNatureHolder_ViewBinding(HouseNatureAdapter.HouseNatureHolder target, View source) {
        this.target = target;

        target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseNatureAdapter.HouseNatureHolder target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cb_item = null;
    }
}
