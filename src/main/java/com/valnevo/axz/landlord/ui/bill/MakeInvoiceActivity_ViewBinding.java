/*
 * Connects MakeInvoiceActivity's radio group and invoice-number field to views under a root view
 * and routes clicks on cl_sure to onViewClicked. unbind clears the fields and the listener, and it
 * may run only once.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class MakeInvoiceActivity_ViewBinding implements Unbinder {
  private MakeInvoiceActivity target;

  private View view7f080207;

  public MakeInvoiceActivity_ViewBinding(MakeInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakeInvoiceActivity_ViewBinding(final MakeInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing from the layout or has a different view type.
    target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'rgInvoice'", RadioGroup.class);
    target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_sure, "method 'onViewClicked'");
    view7f080207 = view;
    // Debounced, so a quick double tap on confirm does not send the invoicing request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MakeInvoiceActivity target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgInvoice = null;
    target.etInvoice = null;

    view7f080207.setOnClickListener(null);
    view7f080207 = null;
  }
}
