/*
 * Binds the seven views of a refund-record row onto the fields of
 * RefundTitleAdapter.RefundTitleHolder by resource id, and clears them again on unbind. The
 * constructor looks up each view inside the given row view and sets it on the holder before the
 * holder is used. unbind nulls every field and can run only once, because the cleared target is
 * what marks the bindings as gone.
 */
package com.valnevo.axz.landlord.ui.device.meter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RefundTitleAdapter$RefundTitleHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind. A null value means the bindings are cleared, so a second
     * unbind call throws.
     */
    private RefundTitleAdapter.RefundTitleHolder target;

    public RefundTitleAdapter$RefundTitleHolder_ViewBinding(RefundTitleAdapter.RefundTitleHolder refundTitleHolder, View view) {
        this.target = refundTitleHolder;
        // findRequiredViewAsType throws if the id is absent from the row view or the view is not
        // of the given class. The quoted string names the field in that error message.
        refundTitleHolder.cl_item = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
        refundTitleHolder.tv_refund_time = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
        refundTitleHolder.tv_refund_status = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
        refundTitleHolder.tv_refund_type = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_refund_type, "field 'tv_refund_type'", TextView.class);
        refundTitleHolder.tv_amount = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        refundTitleHolder.tv_user = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_user, "field 'tv_user'", TextView.class);
        refundTitleHolder.tv_reason = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    }

    @Override
    public void unbind() {
        RefundTitleAdapter.RefundTitleHolder refundTitleHolder = this.target;
        if (refundTitleHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any later unbind fail with
        // IllegalStateException instead of silently doing nothing.
        this.target = null;
        refundTitleHolder.cl_item = null;
        refundTitleHolder.tv_refund_time = null;
        refundTitleHolder.tv_refund_status = null;
        refundTitleHolder.tv_refund_type = null;
        refundTitleHolder.tv_amount = null;
        refundTitleHolder.tv_user = null;
        refundTitleHolder.tv_reason = null;
    }
}
