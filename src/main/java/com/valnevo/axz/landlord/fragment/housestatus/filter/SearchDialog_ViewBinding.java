/*
 * Connects SearchDialog to its layout. It fills et_search and sends debounced clicks on tv_reset
 * and cl_main to the dialog's onClick. unbind clears the field, detaches both listeners and throws
 * if called a second time.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SearchDialog_ViewBinding implements Unbinder {
    private SearchDialog target;

    /**
     * Held only so unbind can remove the click listeners; neither view is a field of the dialog.
     */
    private View tvResetView;
    private View clMainView;

    public SearchDialog_ViewBinding(SearchDialog target, View source) {
        this.target = target;

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        SearchDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;

        tvResetView.setOnClickListener(null);
        tvResetView = null;
        clMainView.setOnClickListener(null);
        clMainView = null;
    }
}
