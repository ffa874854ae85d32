/*
 * Finds the loader, icon and message views in the status dialog's layout and assigns them to its
 * fields, and unbind nulls those fields again. No click handlers are bound here. The target field
 * marks whether the binding is live, so a second unbind throws.
 */
package com.valnevo.axz.landlord.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BTDialogFragment_ViewBinding implements Unbinder {
    private BTDialogFragment target;

    public BTDialogFragment_ViewBinding(BTDialogFragment target, View source) {
        this.target = target;

        // Each lookup checks that the id is present and casts to the given class, so a missing id
        // or a wrong view type fails at bind time.
        target.av_loading = Utils.findRequiredViewAsType(source, R.id.av_loading, "field 'av_loading'", AVLoadingIndicatorView.class);
        target.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_icon'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        BTDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.av_loading = null;
        target.ic_icon = null;
        target.tv_content = null;
    }
}
