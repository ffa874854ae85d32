/*
 * Connects DrawCashActivity to its layout. The constructor looks up each annotated view by id,
 * assigns it to the matching activity field, and routes clicks on the next and agreement views to
 * the activity's single onClick. unbind reverses this by nulling the fields and detaching both
 * listeners. Calling unbind a second time throws.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class DrawCashActivity_ViewBinding implements Unbinder {
  private DrawCashActivity target;

  private View tvNextView;

  private View tvAgreementView;

  public DrawCashActivity_ViewBinding(DrawCashActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DrawCashActivity_ViewBinding(final DrawCashActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws, using this description to name the
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    // The debounced listener drops repeat clicks that arrive before its posted reset runs, which
    // limits double submissions from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawCashActivity target = this.target;
    // A null target marks an instance that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCard = null;
    target.tvBankCard = null;
    target.tv_6 = null;
    target.etPrice = null;
    target.checkbox = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
