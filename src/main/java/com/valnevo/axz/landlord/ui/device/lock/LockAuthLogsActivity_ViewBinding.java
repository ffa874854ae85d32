/*
 * Binds LockAuthLogsActivity's tab bar, pager and add button, and forwards debounced clicks on the
 * add and records views to onClick. unbind clears those fields, detaches both click listeners, and
 * throws if called twice.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;

public class LockAuthLogsActivity_ViewBinding implements Unbinder {
  private LockAuthLogsActivity target;

  private View view7f0805fe;

  private View view7f08085b;

  public LockAuthLogsActivity_ViewBinding(LockAuthLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockAuthLogsActivity_ViewBinding(final LockAuthLogsActivity target, View source) {
    this.target = target;

    View view;
    target.tab_bottom = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'tab_bottom'", CommonTabLayout.class);
    target.vp_frag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vp_frag'", ViewPager2.class);
    // tv_add is both a field and a click target, so one lookup serves both: castView checks the
    // type for the field while the raw view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f0805fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_records has no field in the activity; it is stored here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_records, "method 'onClick'");
    view7f08085b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LockAuthLogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_bottom = null;
    target.vp_frag = null;
    target.tv_add = null;

    view7f0805fe.setOnClickListener(null);
    view7f0805fe = null;
    view7f08085b.setOnClickListener(null);
    view7f08085b = null;
  }
}
