/*
 * Binds DeviceFragment's annotated fields to views in its layout and sends clicks on the add icon,
 * store selector and search icon to the fragment's single onClick, which branches on the view id.
 * unbind clears the fields and listeners and may run only once.
 */
package com.valnevo.axz.landlord.fragment.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  private View ivAddClickView;

  private View clStoreClickView;

  private View ivSearchClickView;

  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    target.cl_title_bar = Utils.findRequiredViewAsType(source, R.id.cl_title_bar, "field 'cl_title_bar'", ConstraintLayout.class);
    target.tab_bar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tab_bar'", CommonTabLayout.class);
    target.vp_frag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vp_frag'", ViewPager2.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    // iv_add is both a field and a click target, so it is cast and stored on the fragment.
    // cl_store and iv_search are held here only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddClickView = view;
    // Each listener passes the clicked view through so onClick can tell the sources apart by id.
    // Debouncing ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_store, "method 'onClick'");
    clStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_title_bar = null;
    target.tab_bar = null;
    target.vp_frag = null;
    target.tv_store = null;
    target.iv_add = null;

    // Detaching the listeners drops their captured reference to the fragment.
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    clStoreClickView.setOnClickListener(null);
    clStoreClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
  }
}
