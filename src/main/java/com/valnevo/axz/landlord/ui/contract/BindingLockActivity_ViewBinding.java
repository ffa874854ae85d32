/*
 * Connects a BindingLockActivity to its layout. It finds the search box, cancel text, state
 * layout, refresh layout and list by id and stores them in the activity's fields. Clicks on the
 * cancel text and the add-device view are routed to the activity's onClick. unbind clears those
 * fields and both listeners, and it may run only once.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class BindingLockActivity_ViewBinding implements Unbinder {
  private BindingLockActivity target;

  private View tvCancelClickView;

  private View tvAddNewDeviceView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public BindingLockActivity_ViewBinding(BindingLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingLockActivity_ViewBinding(final BindingLockActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // The add-device view gets only a listener, with no field, so it is held here for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.tv_add_new_device, "method 'onClick'");
    tvAddNewDeviceView = view;
    // Both listeners pass the clicked view to the same onClick, which tells the two apart by id.
    // Debouncing drops clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingLockActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;

    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvAddNewDeviceView.setOnClickListener(null);
    tvAddNewDeviceView = null;
  }
}
