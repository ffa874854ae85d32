/*
 * Wires a BleScanActivity to its layout. It finds the state layout, the refresh layout, the list,
 * the loading indicator and the scan button by id, failing if any is missing or of the wrong type,
 * and sends scan-button clicks to onClick through a debouncing listener. unbind may run only once;
 * it clears those fields and detaches the listener.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class BleScanActivity_ViewBinding implements Unbinder {
  private BleScanActivity target;

  private View view2131232912;

  @UiThread
  public BleScanActivity_ViewBinding(BleScanActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleScanActivity_ViewBinding(final BleScanActivity target, View source) {
    this.target = target;

    View view;
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.av_loading = Utils.findRequiredViewAsType(source, R.id.av_loading, "field 'av_loading'", AVLoadingIndicatorView.class);
    // tv_scan is both a field and a click target, so it is found once as a plain View, kept for
    // unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onClick'");
    target.tv_scan = Utils.castView(view, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    view2131232912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BleScanActivity target = this.target;
    // Clearing target on the first call makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;
    target.av_loading = null;
    target.tv_scan = null;

    view2131232912.setOnClickListener(null);
    view2131232912 = null;
  }
}
