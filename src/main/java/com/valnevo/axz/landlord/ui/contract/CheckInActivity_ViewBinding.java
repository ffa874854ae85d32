/*
 * Binds CheckInActivity's view fields to views found by id in a source view and sends clicks on
 * the add button to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as that source. unbind reverses the binding by nulling the fields and detaching the click
 * listener, and it works only once.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  private View tvAddView;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws here, naming the
    // field in the message.
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The add view is looked up once, cast into the field, and kept in tvAddView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.clAdd = Utils.findRequiredViewAsType(source, R.id.cl_add, "field 'clAdd'", ConstraintLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_bar = null;
    target.tv_tips = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.tvAdd = null;
    target.clAdd = null;
    target.recycle_view = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // click callback.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
