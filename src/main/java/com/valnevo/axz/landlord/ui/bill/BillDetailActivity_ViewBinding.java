/*
 * Binds BillDetailActivity's ViewPager2 field to the view with id vp_frag in a source view, using
 * the window's decor view when no source is given, and nulls it again on unbind.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // Binding fails if vp_frag is missing or is not a ViewPager2.
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFrag = null;
  }
}
