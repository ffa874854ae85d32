/*
 * Wires three tappable views inside a dialog's layout to the dialog's single onClick handler, and
 * undoes that wiring on request. The constructor looks up each view by id, keeps it in a field and
 * attaches a debouncing listener that passes the tapped view to target.onClick, so the handler
 * tells the three apart by view id. unbind may run only once: it clears the target, detaches every
 * listener and drops the view references.
 */
package com.valnevo.axz.landlord.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddHouseDialog_ViewBinding implements Unbinder {
    private AddHouseDialog target;

    private View viewAddCotenancy;
    private View viewAddEntireTenancy;
    private View viewAddApartment;

    public AddHouseDialog_ViewBinding(AddHouseDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks this id; the quoted text is used
        // in that error message.
        view = Utils.findRequiredView(source, R.id.cl_add_cotenancy, "method 'onClick'");
        viewAddCotenancy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_add_entire_tenancy, "method 'onClick'");
        viewAddEntireTenancy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_add_apartment, "method 'onClick'");
        viewAddApartment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the "still bound" flag, so a second unbind fails here instead of
        // calling into view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewAddCotenancy.setOnClickListener(null);
        viewAddCotenancy = null;
        viewAddEntireTenancy.setOnClickListener(null);
        viewAddEntireTenancy = null;
        viewAddApartment.setOnClickListener(null);
        viewAddApartment = null;
    }
}
