/*
 * Connects RentStatusFilterDialog to its layout. It fills rv_data and makes a debounced cl_main
 * click call the dialog's onClick; unbind clears both and throws on a second call.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RentStatusFilterDialog_ViewBinding implements Unbinder {
    private RentStatusFilterDialog target;

    private View clMainView;

    public RentStatusFilterDialog_ViewBinding(RentStatusFilterDialog target, View source) {
        this.target = target;

        target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
        View view;
        // cl_main is only a click target, so its view is kept here just for unbind.
        view = Utils.findRequiredView(source, R.id.cl_main, "method 'onClick'");
        clMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RentStatusFilterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_data = null;

        clMainView.setOnClickListener(null);
        clMainView = null;
    }
}
