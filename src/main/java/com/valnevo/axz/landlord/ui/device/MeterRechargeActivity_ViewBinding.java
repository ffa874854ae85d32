/*
 * Connects a MeterRechargeActivity to its layout. Each view id is looked up under the given root,
 * cast, and stored in the matching activity field. Checkbox, focus and click events are forwarded
 * to the activity's onCheckedChanged, onFocusChange and onClick. Views that receive listeners are
 * also kept here so that unbind can detach them. unbind clears all of this once, and the
 * activity's view fields are null afterwards.
 */
package com.valnevo.axz.landlord.ui.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class MeterRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: null means unbind has already run.
   */
  private MeterRechargeActivity target;

  /**
   * This field and the six view fields below are held only so that unbind can remove their
   * listeners.
   */
  private View cbFiftyView;

  private View cbOneHundredView;

  private View cbTwoHundredView;

  private View cbFiveHundredView;

  private View etAmountView;

  private View clPayTypeView;

  private View tvCompleteView;

  /**
   * Searches from the window's decor view, so the content view must already be set when this runs.
   */
  public MeterRechargeActivity_ViewBinding(MeterRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from the layout or the view has the wrong
   * type, naming the field or method from its description string. A layout change that drops one
   * of these ids therefore fails here, when the views are bound.
   */
  public MeterRechargeActivity_ViewBinding(final MeterRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_meter_info_title = Utils.findRequiredViewAsType(source, R.id.tv_meter_info_title, "field 'tv_meter_info_title'", TextView.class);
    target.tv_install_type = Utils.findRequiredViewAsType(source, R.id.tv_install_type, "field 'tv_install_type'", TextView.class);
    target.tv_house_number = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'tv_house_number'", TextView.class);
    target.tv_meter_no = Utils.findRequiredViewAsType(source, R.id.tv_meter_no, "field 'tv_meter_no'", TextView.class);
    target.tv_tenant = Utils.findRequiredViewAsType(source, R.id.tv_tenant, "field 'tv_tenant'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    // The same view is stored in the activity field and kept here, then its check changes are
    // forwarded unchanged.
    view = Utils.findRequiredView(source, R.id.cb_fifty, "field 'cb_fifty' and method 'onCheckedChanged'");
    target.cb_fifty = Utils.castView(view, R.id.cb_fifty, "field 'cb_fifty'", CheckBox.class);
    cbFiftyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_one_hundred, "field 'cb_one_hundred' and method 'onCheckedChanged'");
    target.cb_one_hundred = Utils.castView(view, R.id.cb_one_hundred, "field 'cb_one_hundred'", CheckBox.class);
    cbOneHundredView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_two_hundred, "field 'cb_two_hundred' and method 'onCheckedChanged'");
    target.cb_two_hundred = Utils.castView(view, R.id.cb_two_hundred, "field 'cb_two_hundred'", CheckBox.class);
    cbTwoHundredView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_five_hundred, "field 'cb_five_hundred' and method 'onCheckedChanged'");
    target.cb_five_hundred = Utils.castView(view, R.id.cb_five_hundred, "field 'cb_five_hundred'", CheckBox.class);
    cbFiveHundredView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Focus changes of the amount field go to onFocusChange, which switches its border and clears
    // the presets.
    view = Utils.findRequiredView(source, R.id.et_amount, "field 'et_amount' and method 'onFocusChange'");
    target.et_amount = Utils.castView(view, R.id.et_amount, "field 'et_amount'", EditText.class);
    etAmountView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_meter_no_key = Utils.findRequiredViewAsType(source, R.id.tv_meter_no_key, "field 'tv_meter_no_key'", TextView.class);
    target.cl_input_amount = Utils.findRequiredViewAsType(source, R.id.cl_input_amount, "field 'cl_input_amount'", ConstraintLayout.class);
    target.et_nothing = Utils.findRequiredViewAsType(source, R.id.et_nothing, "field 'et_nothing'", EditText.class);
    // cl_pay_type and tv_complete have no activity field; they are looked up only to attach their
    // click handlers.
    view = Utils.findRequiredView(source, R.id.cl_pay_type, "method 'onClick'");
    clPayTypeView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears the field before anything else, so a second call hits the null check and
    // throws instead of clearing twice.
    MeterRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the activity's view fields are nulled, the activity no longer holds the views, and any
    // later use of them there throws NullPointerException.
    target.tv_meter_info_title = null;
    target.tv_install_type = null;
    target.tv_house_number = null;
    target.tv_meter_no = null;
    target.tv_tenant = null;
    target.tv_balance = null;
    target.tv_unit_price = null;
    target.cb_fifty = null;
    target.cb_one_hundred = null;
    target.cb_two_hundred = null;
    target.cb_five_hundred = null;
    target.et_amount = null;
    target.tv_pay_type = null;
    target.tv_meter_no_key = null;
    target.cl_input_amount = null;
    target.et_nothing = null;

    ((CompoundButton) cbFiftyView).setOnCheckedChangeListener(null);
    // Each checkbox listener is detached before its reference is dropped, as are the focus and
    // click listeners below, so no view calls back into the cleared activity.
    cbFiftyView = null;
    ((CompoundButton) cbOneHundredView).setOnCheckedChangeListener(null);
    cbOneHundredView = null;
    ((CompoundButton) cbTwoHundredView).setOnCheckedChangeListener(null);
    cbTwoHundredView = null;
    ((CompoundButton) cbFiveHundredView).setOnCheckedChangeListener(null);
    cbFiveHundredView = null;
    etAmountView.setOnFocusChangeListener(null);
    etAmountView = null;
    clPayTypeView.setOnClickListener(null);
    clPayTypeView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
