/*
 * Butter Knife binding for HouseExtendActivity. The constructor looks up the tab bar and pager
 * into the activity's fields and wires the back and notice views to its click methods, and unbind
 * undoes all of it. The two view references are kept only so unbind can detach their listeners.
 */
package com.valnevo.axz.landlord.ui.houseextend;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;

public class HouseExtendActivity_ViewBinding implements Unbinder {
  private HouseExtendActivity target;

  private View ivBackView;

  private View ivNoticeView;

  public HouseExtendActivity_ViewBinding(HouseExtendActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HouseExtendActivity_ViewBinding(final HouseExtendActivity target, View source) {
    this.target = target;

    View view;
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", CommonTabLayout.class);
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on back reaches
    // onIvBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onIvNoticeClicked'");
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvNoticeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HouseExtendActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.vpFrag = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
  }
}
