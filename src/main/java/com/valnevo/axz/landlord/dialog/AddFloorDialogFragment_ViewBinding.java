/*
 * ButterKnife binding for AddFloorDialogFragment: it fills the two count labels and sends clicks
 * from the two picker rows and the cancel and confirm buttons to the fragment's onClick. The
 * clicked views are kept only so unbind can remove their listeners. unbind also clears the
 * fragment's label fields and throws on a second call.
 */
package com.valnevo.axz.landlord.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddFloorDialogFragment_ViewBinding implements Unbinder {
    private AddFloorDialogFragment target;

    private View sureView;

    private View cancelView;

    private View roomCountView;

    private View floorCountView;

    public AddFloorDialogFragment_ViewBinding(AddFloorDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or is not a TextView, and names the
        // field in the message.
        target.tv_floor_count = Utils.findRequiredViewAsType(source, R.id.tv_floor_count, "field 'tv_floor_count'", TextView.class);
        target.tv_room_count = Utils.findRequiredViewAsType(source, R.id.tv_room_count, "field 'tv_room_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_add_floor_count, "method 'onClick'");
        floorCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_add_room_count, "method 'onClick'");
        roomCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        sureView = view;
        // The debouncing listener ignores a second tap until the first has been handled, so a
        // double tap on confirm posts one AddFloorEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so the fragment's fields can still be cleared after the shared
        // field is nulled.
        AddFloorDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, code that reads these labels gets null rather than a detached view.
        target.tv_floor_count = null;
        target.tv_room_count = null;

        floorCountView.setOnClickListener(null);
        floorCountView = null;
        roomCountView.setOnClickListener(null);
        roomCountView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
