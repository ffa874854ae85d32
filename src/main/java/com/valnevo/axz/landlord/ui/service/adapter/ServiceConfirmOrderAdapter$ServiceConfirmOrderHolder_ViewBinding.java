/*
 * Wires a confirm-order row holder to its views: the constructor looks up five views under the
 * row's root by id and stores each in the holder's fields, and unbind clears them again. A lookup
 * throws when an id is missing or the view has the wrong type, and a binding can be cleared only
 * once.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ServiceConfirmOrderAdapter$ServiceConfirmOrderHolder_ViewBinding implements Unbinder {
  private ServiceConfirmOrderAdapter.ServiceConfirmOrderHolder target;

  public ServiceConfirmOrderAdapter$ServiceConfirmOrderHolder_ViewBinding(ServiceConfirmOrderAdapter.ServiceConfirmOrderHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceConfirmOrderAdapter.ServiceConfirmOrderHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_service_name = null;
    target.tv_count = null;
    target.tv_duration = null;
    target.tv_amount = null;
  }
}
