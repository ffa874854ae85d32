/*
 * Binds ContractSignBillActivity's list, price text and confirm button from a view hierarchy, and
 * sends confirm clicks to target.onViewClicked through a debouncing listener. unbind clears the
 * three fields and the listener, and throws if called twice.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyListView;

public class ContractSignBillActivity_ViewBinding implements Unbinder {
  private ContractSignBillActivity target;

  /**
   * Kept so unbind can detach the listener after tvSure is nulled.
   */
  private View tvSureView;

  public ContractSignBillActivity_ViewBinding(ContractSignBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractSignBillActivity_ViewBinding(final ContractSignBillActivity target, View source) {
    this.target = target;

    View view;
    // Throws if list_view is absent or is not a MyListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes no view, since only this one view is bound to the handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContractSignBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvPrice = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
