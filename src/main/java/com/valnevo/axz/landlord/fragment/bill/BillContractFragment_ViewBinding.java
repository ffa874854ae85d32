/*
 * Binds BillContractFragment's five radio buttons, its radio group and its ViewPager2 from the
 * inflated layout into the fragment's fields, and clears them on unbind. No listeners are set
 * here. The fragment attaches its own in initData, which reads rgBill and vpFrag and so needs this
 * binding to have run first.
 */
package com.valnevo.axz.landlord.fragment.bill;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BillContractFragment_ViewBinding implements Unbinder {
    private BillContractFragment target;

    public BillContractFragment_ViewBinding(BillContractFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or holds a view of another
        // class there.
        target.rbPay = Utils.findRequiredViewAsType(source, R.id.rb_pay, "field 'rbPay'", RadioButton.class);
        target.rbPaid = Utils.findRequiredViewAsType(source, R.id.rb_paid, "field 'rbPaid'", RadioButton.class);
        target.rbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'rbBad'", RadioButton.class);
        target.rbCancel = Utils.findRequiredViewAsType(source, R.id.rb_cancel, "field 'rbCancel'", RadioButton.class);
        target.rbRefund = Utils.findRequiredViewAsType(source, R.id.rb_refund, "field 'rbRefund'", RadioButton.class);
        target.rgBill = Utils.findRequiredViewAsType(source, R.id.rg_bill, "field 'rgBill'", RadioGroup.class);
        target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        // unbind can run only once: it nulls this.target first, so a second call throws
        // IllegalStateException.
        BillContractFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbPay = null;
        target.rbPaid = null;
        target.rbBad = null;
        target.rbCancel = null;
        target.rbRefund = null;
        target.rgBill = null;
        target.vpFrag = null;
    }
}
