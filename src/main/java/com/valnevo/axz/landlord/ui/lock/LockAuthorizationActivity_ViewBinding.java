/*
 * Binds LockAuthorizationActivity's tab bar and pager, and routes the back button's click to
 * onClick; unbind clears all of it.
 */
package com.valnevo.axz.landlord.ui.lock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;

public class LockAuthorizationActivity_ViewBinding implements Unbinder {
  private LockAuthorizationActivity target;

  private View ivBackView;

  @UiThread
  public LockAuthorizationActivity_ViewBinding(LockAuthorizationActivity target) {
    // Uses the window's decor view as the root when searching for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockAuthorizationActivity_ViewBinding(final LockAuthorizationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the layout lacks the id or the view has
    // another type.
    target.tab_bar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tab_bar'", CommonTabLayout.class);
    target.vp_frag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vp_frag'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick.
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
    LockAuthorizationActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_bar = null;
    target.vp_frag = null;

    // Detaching the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
