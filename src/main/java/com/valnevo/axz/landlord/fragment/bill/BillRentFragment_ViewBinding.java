/*
 * Binds BillRentFragment's three radio buttons, its radio group and its ViewPager2 from the
 * inflated view, and unbind clears those fields again.
 */
package com.valnevo.axz.landlord.fragment.bill;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BillRentFragment_ViewBinding implements Unbinder {
    private BillRentFragment target;

    /**
     * Each lookup throws IllegalStateException if the id is missing from source or the view is not
     * of the expected class.
     */
    public BillRentFragment_ViewBinding(BillRentFragment target, View source) {
        this.target = target;

        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbRent = Utils.findRequiredViewAsType(source, R.id.rb_rent, "field 'rbRent'", RadioButton.class);
        target.rbReceive = Utils.findRequiredViewAsType(source, R.id.rb_receive, "field 'rbReceive'", RadioButton.class);
        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
        target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        BillRentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbAll = null;
        target.rbRent = null;
        target.rbReceive = null;
        target.rgTab = null;
        target.vpFrag = null;
    }
}
