/*
 * Binds the meter dialog's title, input and type label fields, and routes taps on the type label,
 * cancel and confirm views to the dialog's onClick. The type label is both a field and a click
 * source, so it is found once, cast to TextView and also given a listener. unbind clears the
 * fields on the dialog, detaches every listener and may run only once.
 */
package com.valnevo.axz.landlord.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddMeterDialogFragment_ViewBinding implements Unbinder {
    private AddMeterDialogFragment target;

    private View viewType;
    private View viewCancel;
    private View viewSure;

    public AddMeterDialogFragment_ViewBinding(AddMeterDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        // findRequiredView followed by castView, rather than findRequiredViewAsType, because the
        // same view is also kept as a plain View for the listener and for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
        target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
        viewType = view;
        // The debouncing listener forwards only the first of several rapid taps to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared on the dialog after this.target has been
        // nulled.
        AddMeterDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_input = null;
        target.tv_type = null;

        viewType.setOnClickListener(null);
        viewType = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
