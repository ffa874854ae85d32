package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

/**
 * Binds ContractDetailActivity's tabBar, vpFrag, baseBar and tv_button fields to the views with
 * matching ids. Each lookup requires the view to exist with the expected type. The fields are null
 * until this runs, so code that touches baseBar or the pager needs binding done first. unbind
 * nulls all four and may be called only once.
 */
public class ContractDetailActivity_ViewBinding implements Unbinder {
  private ContractDetailActivity target;

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target, View source) {
    this.target = target;

    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", CommonTabLayout.class);
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailActivity target = this.target;
    // Throws when target was already cleared, so a repeated unbind fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.vpFrag = null;
    target.baseBar = null;
    target.tv_button = null;
  }
}
