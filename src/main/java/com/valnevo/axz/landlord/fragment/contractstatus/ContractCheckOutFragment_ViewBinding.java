/*
 * Connects ContractCheckOutFragment's listView and tvAsk to views found in the source view; unbind
 * later drops those references.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyListView;

public class ContractCheckOutFragment_ViewBinding implements Unbinder {
    private ContractCheckOutFragment target;

    public ContractCheckOutFragment_ViewBinding(ContractCheckOutFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, so the layout
        // must contain both views.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
        target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    }

    @Override
    public void unbind() {
        ContractCheckOutFragment target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listView = null;
        target.tvAsk = null;
    }
}
