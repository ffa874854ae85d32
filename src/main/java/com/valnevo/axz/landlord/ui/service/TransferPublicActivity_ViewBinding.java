/*
 * Binds the activity's eight view fields by id and sends clicks on the photo, close, copy and
 * confirm views to its onClick, keeping each clicked view so unbind can detach it. The
 * one-argument constructor binds against the window's decor view. unbind clears the fields and
 * listeners and throws if it is called a second time.
 */
package com.valnevo.axz.landlord.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class TransferPublicActivity_ViewBinding implements Unbinder {
  private TransferPublicActivity target;

  /**
   * These four views are held only so unbind can remove their click listeners.
   */
  private View view2131231734;

  private View view2131231633;

  private View view2131232482;

  private View view2131232453;

  public TransferPublicActivity_ViewBinding(TransferPublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferPublicActivity_ViewBinding(final TransferPublicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_bank_account = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tv_bank_account'", TextView.class);
    target.tv_open_bank_account = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_account, "field 'tv_open_bank_account'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.et_order = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'et_order'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onClick'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view2131231734 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131231633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The copy and confirm views get no field; only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.tv_copy_info, "method 'onClick'");
    view2131232482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131232453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferPublicActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount = null;
    target.tv_company_name = null;
    target.tv_bank_account = null;
    target.tv_open_bank_account = null;
    target.tv_order_no = null;
    target.et_order = null;
    target.iv_photo = null;
    target.iv_close = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
    view2131231633.setOnClickListener(null);
    view2131231633 = null;
    view2131232482.setOnClickListener(null);
    view2131232482 = null;
    view2131232453.setOnClickListener(null);
    view2131232453 = null;
  }
}
