/*
 * Binds BillListActivity's tab bar, pager and search icon fields, and attaches debounced click
 * listeners to the search icon and the back button. The back button gets no field, so only its
 * view is kept here for unbinding. Unbind nulls the fields, detaches both listeners and may run
 * only once.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  private View ivSearchView;

  private View ivBackView;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", CommonTabLayout.class);
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onIvSearchClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSearchClicked();
      }
    });
    // The back view is looked up only for its click, so its description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.vpFrag = null;
    target.ivSearch = null;

    // Both listeners are removed because each one captures the activity.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
