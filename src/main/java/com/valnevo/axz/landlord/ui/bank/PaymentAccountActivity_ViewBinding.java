/*
 * Connects PaymentAccountActivity's six TextView fields to the views with matching ids under a
 * root view, routes clicks on five views to its onClick(View), and unbind undoes both. Each
 * required lookup fails with the quoted description when an id is missing from the layout. Every
 * click goes through a DebouncingOnClickListener, which drops repeated clicks that arrive in quick
 * succession.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PaymentAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private PaymentAccountActivity target;

  private View tvBindPhoneNameView;

  private View tvAddPhoneView;

  private View tvAddBankNameView;

  private View tvAddBankView;

  private View tvWithdrawView;

  public PaymentAccountActivity_ViewBinding(PaymentAccountActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentAccountActivity_ViewBinding(final PaymentAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // This view is both a field and a click source; it is also kept privately so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_name, "field 'tvBindPhoneName' and method 'onClick'");
    target.tvBindPhoneName = Utils.castView(view, R.id.tv_bind_phone_name, "field 'tvBindPhoneName'", TextView.class);
    tvBindPhoneNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_phone, "field 'tvAddPhone' and method 'onClick'");
    target.tvAddPhone = Utils.castView(view, R.id.tv_add_phone, "field 'tvAddPhone'", TextView.class);
    tvAddPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank_name, "field 'tvAddBankName' and method 'onClick'");
    target.tvAddBankName = Utils.castView(view, R.id.tv_add_bank_name, "field 'tvAddBankName'", TextView.class);
    tvAddBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank' and method 'onClick'");
    target.tvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
    tvAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_withdraw has no activity field, so it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentAccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvPrice = null;
    target.tvBindPhoneName = null;
    target.tvAddPhone = null;
    target.tvAddBankName = null;
    target.tvAddBank = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so the
    // views no longer reference the activity.
    tvBindPhoneNameView.setOnClickListener(null);
    tvBindPhoneNameView = null;
    tvAddPhoneView.setOnClickListener(null);
    tvAddPhoneView = null;
    tvAddBankNameView.setOnClickListener(null);
    tvAddBankNameView = null;
    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
