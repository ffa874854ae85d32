/*
 * Binds the activity's four view fields from a root view and sends clicks on tv_button to the
 * activity's onClick through a debouncing listener. unbind clears those fields and the listener
 * and may run only once per binding.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class WaterEleMeterInfoMainActivity_ViewBinding implements Unbinder {
  private WaterEleMeterInfoMainActivity target;

  private View view7f080690;

  @UiThread
  public WaterEleMeterInfoMainActivity_ViewBinding(WaterEleMeterInfoMainActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterEleMeterInfoMainActivity_ViewBinding(final WaterEleMeterInfoMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.cl_tab = Utils.findRequiredViewAsType(source, R.id.cl_tab, "field 'cl_tab'", ConstraintLayout.class);
    target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab_title'", SlidingTabLayout.class);
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
    // The button is kept so that unbind can remove its listener later.
    view7f080690 = view;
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
    WaterEleMeterInfoMainActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_bar = null;
    target.cl_tab = null;
    target.tab_title = null;
    target.vp_main = null;

    view7f080690.setOnClickListener(null);
    view7f080690 = null;
  }
}
