package com.valnevo.axz.landlord.ui.contract;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;

/**
 * Wires ContractCheckOutActivity's tabBar and vpFrag fields to the tab_bar and vp_frag views, and
 * routes taps on tv_next to onViewClicked. The tv_next view is kept in a field of its own so
 * unbind can detach its listener. unbind then nulls every reference it set, leaving the activity's
 * fields null.
 */
public class ContractCheckOutActivity_ViewBinding implements Unbinder {
  private ContractCheckOutActivity target;

  private View tvNext;

  @UiThread
  public ContractCheckOutActivity_ViewBinding(ContractCheckOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractCheckOutActivity_ViewBinding(final ContractCheckOutActivity target, View source) {
    this.target = target;

    View view;
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", CommonTabLayout.class);
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    // tv_next has no field on the activity, so only a click handler is attached; the debouncing
    // listener suppresses rapid repeat taps before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractCheckOutActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.vpFrag = null;

    tvNext.setOnClickListener(null);
    tvNext = null;
  }
}
