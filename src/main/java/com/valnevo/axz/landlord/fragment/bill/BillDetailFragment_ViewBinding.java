/*
 * Wires a BillDetailFragment to its inflated layout. The constructor looks up each required view
 * in source and stores it in the fragment's fields. It also attaches debounced click listeners
 * that forward taps on the received, delete, billing, cancel, cancel-received and four call views
 * to the fragment's matching handler methods. Those nine clickable views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind may run only once: it
 * clears the fragment's view fields and the listeners, and a second call throws.
 */
package com.valnevo.axz.landlord.fragment.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyListView;

public class BillDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private BillDetailFragment target;

    /**
     * Holds the view bound to onClReceivedClicked so unbind can remove its listener. The other
     * view fields below play the same role for the remaining eight click handlers.
     */
    private View view7f0801ce;

    private View view7f08012a;

    private View view7f0800e5;

    private View view7f08069d;

    private View view7f0806a0;

    private View view7f080698;

    private View view7f080697;

    private View view7f080699;

    private View view7f080696;

    /**
     * Every lookup is required. If source lacks an id, or the view has the wrong class,
     * ButterKnife's Utils throws IllegalStateException with the description string. The
     * constructor then stops partway, with the earlier fields already set.
     */
    public BillDetailFragment_ViewBinding(final BillDetailFragment target, View source) {
        this.target = target;

        // A reused scratch variable. Each clickable view is first found untyped, then cast for the
        // field, then remembered, then given a listener.
        View view;
        target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
        target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
        // The description names both the field and the handler, so a lookup failure points at
        // both.
        view = Utils.findRequiredView(source, R.id.cl_received, "field 'clReceived' and method 'onClReceivedClicked'");
        target.clReceived = Utils.castView(view, R.id.cl_received, "field 'clReceived'", ConstraintLayout.class);
        view7f0801ce = view;
        // DebouncingOnClickListener drops any click delivered before the main thread gets back to
        // re-enable it, and that flag is shared by all such listeners. A quick double tap
        // therefore calls onClReceivedClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so the view keeps the fragment reachable
                // until unbind removes the listener.
                target.onClReceivedClicked();
            }
        });
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_delete, "field 'clDelete' and method 'onClDeleteClicked'");
        target.clDelete = Utils.castView(view, R.id.cl_delete, "field 'clDelete'", ConstraintLayout.class);
        view7f08012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClDeleteClicked();
            }
        });
        target.tvBilling = Utils.findRequiredViewAsType(source, R.id.tv_billing, "field 'tvBilling'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_billing, "field 'clBilling' and method 'onClBillingClicked'");
        target.clBilling = Utils.castView(view, R.id.cl_billing, "field 'clBilling'", ConstraintLayout.class);
        view7f0800e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClBillingClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f08069d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_received, "field 'tvCancelReceived' and method 'onTvCancelReceivedClicked'");
        target.tvCancelReceived = Utils.castView(view, R.id.tv_cancel_received, "field 'tvCancelReceived'", TextView.class);
        view7f0806a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelReceivedClicked();
            }
        });
        // clCancel and clCall are bound without listeners, so no view field is saved for them.
        target.clCancel = Utils.findRequiredViewAsType(source, R.id.cl_cancel, "field 'clCancel'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_call_cancel, "field 'tvCallCancel' and method 'onTvCallCancelClicked'");
        target.tvCallCancel = Utils.castView(view, R.id.tv_call_cancel, "field 'tvCallCancel'", TextView.class);
        view7f080698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCallCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_bad, "field 'tvCallBad' and method 'onTvCallBadClicked'");
        target.tvCallBad = Utils.castView(view, R.id.tv_call_bad, "field 'tvCallBad'", TextView.class);
        view7f080697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCallBadClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_receive, "field 'tvCallReceive' and method 'onTvCallReceiveClicked'");
        target.tvCallReceive = Utils.castView(view, R.id.tv_call_receive, "field 'tvCallReceive'", TextView.class);
        view7f080699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCallReceiveClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onTvCallClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        view7f080696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCallClicked();
            }
        });
        target.clCall = Utils.findRequiredViewAsType(source, R.id.cl_call, "field 'clCall'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BillDetailFragment target = this.target;
        // this.target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the views of this layout.
        target.tvButton = null;
        target.ivType = null;
        target.tvType = null;
        target.tvPrice = null;
        target.tvStatus = null;
        target.listView = null;
        target.tvReceived = null;
        target.clReceived = null;
        target.tvDelete = null;
        target.clDelete = null;
        target.tvBilling = null;
        target.clBilling = null;
        target.tvCancel = null;
        target.tvCancelReceived = null;
        target.clCancel = null;
        target.tvCallCancel = null;
        target.tvCallBad = null;
        target.tvCallReceive = null;
        target.tvCall = null;
        target.clCall = null;

        // Removing each listener drops the view's reference to the anonymous listener, and through
        // it to target. The saved view is then nulled as well.
        view7f0801ce.setOnClickListener(null);
        view7f0801ce = null;
        view7f08012a.setOnClickListener(null);
        view7f08012a = null;
        view7f0800e5.setOnClickListener(null);
        view7f0800e5 = null;
        view7f08069d.setOnClickListener(null);
        view7f08069d = null;
        view7f0806a0.setOnClickListener(null);
        view7f0806a0 = null;
        view7f080698.setOnClickListener(null);
        view7f080698 = null;
        view7f080697.setOnClickListener(null);
        view7f080697 = null;
        view7f080699.setOnClickListener(null);
        view7f080699 = null;
        view7f080696.setOnClickListener(null);
        view7f080696 = null;
    }
}
