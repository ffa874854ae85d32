/*
 * Binds each annotated view field of ApplyBillingActivity to the view found by its id, and routes
 * clicks on cl_bottom to onViewClicked through a debouncing listener. Every lookup is required and
 * throws if the id is missing or has the wrong type, so the layout must be set before
 * construction. unbind reverses all of this and may run only once.
 */
package com.valnevo.axz.landlord.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ApplyBillingActivity_ViewBinding implements Unbinder {
  private ApplyBillingActivity target;

  /**
   * Kept so that unbind can remove the click listener from the bottom view.
   */
  private View view7f0800eb;

  public ApplyBillingActivity_ViewBinding(ApplyBillingActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's
    // content is found.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyBillingActivity_ViewBinding(final ApplyBillingActivity target, View source) {
    this.target = target;

    View view;
    target.tvBillingType = Utils.findRequiredViewAsType(source, R.id.tv_billingType, "field 'tvBillingType'", TextView.class);
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoiceContent, "field 'tvInvoiceContent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTitle, "field 'tvInvoiceTitle'", TextView.class);
    target.tvSubjectUnicode = Utils.findRequiredViewAsType(source, R.id.tv_subjectUnicode, "field 'tvSubjectUnicode'", TextView.class);
    target.clSubjectUnicode = Utils.findRequiredViewAsType(source, R.id.cl_subjectUnicode, "field 'clSubjectUnicode'", ConstraintLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The description string names the handler method and is used in the exception message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.cl_bottom, "method 'onViewClicked'");
    view7f0800eb = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyBillingActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillingType = null;
    target.tvInvoiceContent = null;
    target.tvAmount = null;
    target.tvInvoiceType = null;
    target.tvInvoiceTitle = null;
    target.tvSubjectUnicode = null;
    target.clSubjectUnicode = null;
    target.etPhone = null;
    target.etEmail = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
  }
}
