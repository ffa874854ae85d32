/*
 * Finds the views that OrderDetailActivity declares with @BindView and assigns them to its fields,
 * then attaches click listeners that forward to its @OnClick methods. The single-argument
 * constructor binds against the activity's decor view. unbind clears the activity's fields and the
 * listeners, then drops the reference so that a second call fails.
 */
package com.valnevo.axz.landlord.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View viewEditContract;

  private View viewEditBilling;

  private View viewCancelPay;

  private View viewPay;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong class,
    // so the activity's fields are never left null after binding.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.clPay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'clPay'", ConstraintLayout.class);
    target.cl_contract = Utils.findRequiredViewAsType(source, R.id.cl_contract, "field 'cl_contract'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_contract, "field 'tv_edit_contract' and method 'onTvEditContractClicked'");
    target.tv_edit_contract = Utils.castView(view, R.id.tv_edit_contract, "field 'tv_edit_contract'", TextView.class);
    viewEditContract = view;
    // The debouncing listener ignores rapid repeat taps, so one tap calls the activity method
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEditContractClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_billing, "field 'tv_edit_billing' and method 'onTvEditBillingClicked'");
    target.tv_edit_billing = Utils.castView(view, R.id.tv_edit_billing, "field 'tv_edit_billing'", TextView.class);
    viewEditBilling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEditBillingClicked();
      }
    });
    // Cancel and pay are bound only for their clicks; the activity has no field for these views.
    view = Utils.findRequiredView(source, R.id.tv_cancel_pay, "method 'onTvCancelPayClicked'");
    viewCancelPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelPayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onTvPayClicked'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The target is set to null first, so a second unbind always fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.clPay = null;
    target.cl_contract = null;
    target.tv_edit_contract = null;
    target.tv_edit_billing = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes after unbinding.
    viewEditContract.setOnClickListener(null);
    viewEditContract = null;
    viewEditBilling.setOnClickListener(null);
    viewEditBilling = null;
    viewCancelPay.setOnClickListener(null);
    viewCancelPay = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
