/*
 * Binds MessageFragment's title bar, tab layout and pager fields, and routes iv_add clicks to
 * onViewClicked through a debounced listener. iv_add is kept only so unbind can detach that
 * listener. unbind nulls target first, so calling it twice throws.
 */
package com.valnevo.axz.landlord.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View ivAddView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.cl_title_bar = Utils.findRequiredViewAsType(source, R.id.cl_title_bar, "field 'cl_title_bar'", ConstraintLayout.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", CommonTabLayout.class);
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_title_bar = null;
    target.tabBar = null;
    target.vpFrag = null;

    // Detaching the listener removes the view's reference to the fragment captured by the click
    // forwarder.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
