/*
 * Finds the five views of a price row (outer layout, duration, discounted price, original price
 * and discount label) by id and assigns them to the holder; unbind clears the same set. The
 * constructor must run before unbind, and unbind must run only once, since a second call finds no
 * target and throws IllegalStateException.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PlatformServicePriceAdapter$PlatformServicePriceHolder_ViewBinding implements Unbinder {
  private PlatformServicePriceAdapter.PlatformServicePriceHolder target;

  @UiThread
  public PlatformServicePriceAdapter$PlatformServicePriceHolder_ViewBinding(
      PlatformServicePriceAdapter.PlatformServicePriceHolder target, View source) {
    this.target = target;

    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_price_discount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tv_price_discount'", TextView.class);
    target.tv_price_ori = Utils.findRequiredViewAsType(source, R.id.tv_price_ori, "field 'tv_price_ori'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled before the fields are, and a null copy means
    // unbind already ran.
    PlatformServicePriceAdapter.PlatformServicePriceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_main = null;
    target.tv_duration = null;
    target.tv_price_discount = null;
    target.tv_price_ori = null;
    target.tv_discount = null;
  }
}
