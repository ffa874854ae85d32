/*
 * Binds ZGBleListActivity's state layout, refresh layout, list, loading indicator and scan text
 * view by id. Clicks on the scan view go to the activity's onClick through a debouncing listener.
 * The scan view is both a field and a click source, so it is found once, cast, stored on the
 * activity and also kept here. unbind nulls the activity's fields, then removes the listener
 * through the kept reference, and may run only once.
 */
package com.valnevo.axz.landlord.ui.device.zg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class ZGBleListActivity_ViewBinding implements Unbinder {
    private ZGBleListActivity target;
    /**
     * The same view object as the activity's tv_scan. It is kept so the listener can still be
     * removed after that field has been nulled.
     */
    private View tvScanView;

    public ZGBleListActivity_ViewBinding(ZGBleListActivity zGBleListActivity) {
        // With no root given, lookups search the window's decor view, so the content view must
        // already be set.
        this(zGBleListActivity, zGBleListActivity.getWindow().getDecorView());
    }

    public ZGBleListActivity_ViewBinding(final ZGBleListActivity zGBleListActivity, View view) {
        this.target = zGBleListActivity;
        // Each lookup throws if the id is missing from the view tree or the view is not of the
        // expected class. The quoted text names the field in that error.
        zGBleListActivity.layoutState = (StateLayout) Utils.findRequiredViewAsType(view, R.id.layout_state, "field 'layoutState'", StateLayout.class);
        zGBleListActivity.refreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        zGBleListActivity.recycle_view = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        zGBleListActivity.av_loading = (AVLoadingIndicatorView) Utils.findRequiredViewAsType(view, R.id.av_loading, "field 'av_loading'", AVLoadingIndicatorView.class);
        // One lookup serves both the field and the click binding, so its error message names both.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_scan, "field 'tv_scan' and method 'onClick'");
        // castView throws if the found view is not a TextView, before anything is stored on the
        // activity.
        zGBleListActivity.tv_scan = (TextView) Utils.castView(findRequiredView, R.id.tv_scan, "field 'tv_scan'", TextView.class);
        this.tvScanView = findRequiredView;
        // The debounce means a burst of taps on the scan view reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                zGBleListActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        ZGBleListActivity zGBleListActivity = this.target;
        if (zGBleListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first turns a second unbind into an IllegalStateException.
        this.target = null;
        zGBleListActivity.layoutState = null;
        zGBleListActivity.refreshLayout = null;
        zGBleListActivity.recycle_view = null;
        zGBleListActivity.av_loading = null;
        zGBleListActivity.tv_scan = null;
        // Uses this binding's own reference, because the activity's tv_scan was nulled on the line
        // above.
        this.tvScanView.setOnClickListener(null);
        this.tvScanView = null;
    }
}
