/*
 * Connects a ServicePayOrderActivity to its layout. The constructor stores the amount text and the
 * list into the activity and forwards debounced taps on the button to onClick. unbind clears those
 * fields and the listener, and throws if called twice.
 */
package com.valnevo.axz.landlord.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ServicePayOrderActivity_ViewBinding implements Unbinder {
  private ServicePayOrderActivity target;

  private View tvButtonView;

  public ServicePayOrderActivity_ViewBinding(ServicePayOrderActivity target) {
    // Searches the whole window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServicePayOrderActivity_ViewBinding(final ServicePayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    // Bound for its click only; the tapped view is passed through so onClick can check its ID.
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServicePayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount = null;
    target.rv_data = null;

    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
