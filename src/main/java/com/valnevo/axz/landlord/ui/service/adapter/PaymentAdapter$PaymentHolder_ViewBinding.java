/*
 * Finds the icon and name views of a payment row by id and assigns them to the holder, then clears
 * both on unbind. Each lookup fails if the id is missing from the row or holds a view of another
 * class.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PaymentAdapter$PaymentHolder_ViewBinding implements Unbinder {
  private PaymentAdapter.PaymentHolder target;

  @UiThread
  public PaymentAdapter$PaymentHolder_ViewBinding(PaymentAdapter.PaymentHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAdapter.PaymentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a second unbind throw.
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
  }
}
