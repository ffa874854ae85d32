/*
 * Connects MeterRefundActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id in the source view, which is the window decor view
 * by default, and stores it in the matching field. The two clickable views forward clicks to
 * target.onClick through a debouncing listener. unbind reverses this: it clears every view field
 * and both listeners and drops the target, so it can run only once.
 */
package com.valnevo.axz.landlord.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class MeterRefundActivity_ViewBinding implements Unbinder {
  private MeterRefundActivity target;

  private View view7f0801d7;

  private View view7f0806c4;

  public MeterRefundActivity_ViewBinding(MeterRefundActivity target) {
    // The single-argument form searches the whole window, so it must run after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MeterRefundActivity_ViewBinding(final MeterRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the string names the
    // field in that message.
    target.tv_meter_info_title = Utils.findRequiredViewAsType(source, R.id.tv_meter_info_title, "field 'tv_meter_info_title'", TextView.class);
    target.tv_install_type = Utils.findRequiredViewAsType(source, R.id.tv_install_type, "field 'tv_install_type'", TextView.class);
    target.tv_house_number = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'tv_house_number'", TextView.class);
    target.tv_meter_no = Utils.findRequiredViewAsType(source, R.id.tv_meter_no, "field 'tv_meter_no'", TextView.class);
    target.tv_tenant = Utils.findRequiredViewAsType(source, R.id.tv_tenant, "field 'tv_tenant'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_meter_no_key = Utils.findRequiredViewAsType(source, R.id.tv_meter_no_key, "field 'tv_meter_no_key'", TextView.class);
    target.tv_refund_amount_title = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_title, "field 'tv_refund_amount_title'", TextView.class);
    target.et_refund_amount = Utils.findRequiredViewAsType(source, R.id.et_refund_amount, "field 'et_refund_amount'", EditText.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    target.tv_refund_type = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tv_refund_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_refund_type, "method 'onClick'");
    // The clickable views are kept so unbind can detach their listeners.
    view7f0801d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    view7f0806c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeterRefundActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_meter_info_title = null;
    target.tv_install_type = null;
    target.tv_house_number = null;
    target.tv_meter_no = null;
    target.tv_tenant = null;
    target.tv_balance = null;
    target.tv_meter_no_key = null;
    target.tv_refund_amount_title = null;
    target.et_refund_amount = null;
    target.et_note = null;
    target.tv_refund_type = null;

    // Removing the listeners keeps them from holding the activity after unbinding.
    view7f0801d7.setOnClickListener(null);
    view7f0801d7 = null;
    view7f0806c4.setOnClickListener(null);
    view7f0806c4 = null;
  }
}
