/*
 * Binds a MeterListActivity's search field, cancel text, state layout, refresh layout and list
 * into the activity's fields, and routes clicks on the cancel text and the add-new-device view to
 * the activity's onClick. The constructor does all binding up front. unbind reverses it exactly
 * once: it clears the fields and detaches both listeners.
 */
package com.valnevo.axz.landlord.ui.device.meter;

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

public class MeterListActivity_ViewBinding implements Unbinder {
  private MeterListActivity target;

  /**
   * Kept so unbind can detach the tv_cancel click listener; the next field does the same for
   * tv_add_new_device.
   */
  private View view7f08038b;

  private View view7f080496;

  public MeterListActivity_ViewBinding(MeterListActivity target) {
    // With no root view given, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeterListActivity_ViewBinding(final MeterListActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f08038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // This view is only wired for clicks and not stored in any activity field, hence the
    // method-only description.
    view = Utils.findRequiredView(source, R.id.tv_add_new_device, "method 'onClick'");
    view7f080496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeterListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of touching
    // the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tvCancel = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;

    // Removing the anonymous listeners drops their reference to the activity along with the views'
    // own references.
    view7f08038b.setOnClickListener(null);
    view7f08038b = null;
    view7f080496.setOnClickListener(null);
    view7f080496 = null;
  }
}
