/*
 * Connects a CheckOutActivity to its layout: the constructor finds each required view under a
 * root, stores most of them in the activity's fields, and wires six views to click handlers. Each
 * handler calls a separate no-argument method on the activity. Two of those views, tv_sure and
 * tv_power_des_see, are kept only here for their listeners and are never assigned to an activity
 * field. unbind then clears the activity's fields and removes the six listeners. Like the
 * constructor's lookups, it fails loudly when misused, throwing on a second call.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class CheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is what the double-unbind guard checks.
   */
  private CheckOutActivity target;

  /**
   * These six fields hold the views that got click listeners, so unbind can detach them without
   * looking them up again.
   */
  private View view7f09009e;

  private View view7f0900ab;

  private View view7f0900be;

  private View view7f0900c8;

  private View view7f0904f2;

  private View view7f0904c4;

  /**
   * Binds against the window's decor view, so the content view must be set before this runs.
   */
  public CheckOutActivity_ViewBinding(CheckOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
    this.target = target;

    View view;
    // Handlers here take no arguments, so each clickable view maps to its own activity method and
    // the activity needs no dispatch on the view id.
    view = Utils.findRequiredView(source, R.id.et_rent_refund_reason, "field 'etRentRefundReason' and method 'onEtRentRefundClicked'");
    // castView accepts any TextView, including subclasses such as EditText, so the layout may hold
    // either a plain text view or an edit field under this id; anything else throws.
    target.etRentRefundReason = Utils.castView(view, R.id.et_rent_refund_reason, "field 'etRentRefundReason'", TextView.class);
    view7f09009e = view;
    // Debounced, so a second tap that arrives before the first has been released is dropped
    // instead of calling onEtRentRefundClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtRentRefundClicked();
      }
    });
    // Fields without a listener are found and type-checked in one step; a missing id throws
    // IllegalStateException with the field named in the message.
    target.rgRentType = Utils.findRequiredViewAsType(source, R.id.rg_rent_type, "field 'rgRentType'", RadioGroup.class);
    target.etRentRefundTime = Utils.findRequiredViewAsType(source, R.id.et_rent_refund_time, "field 'etRentRefundTime'", TextView.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", TextView.class);
    target.tvDepositAsk = Utils.findRequiredViewAsType(source, R.id.tv_deposit_ask, "field 'tvDepositAsk'", TextView.class);
    target.tvOtherDeposit = Utils.findRequiredViewAsType(source, R.id.tv_other_deposit, "field 'tvOtherDeposit'", TextView.class);
    target.etOtherDeposit = Utils.findRequiredViewAsType(source, R.id.et_other_deposit, "field 'etOtherDeposit'", TextView.class);
    target.etSurplusRent = Utils.findRequiredViewAsType(source, R.id.et_surplus_rent, "field 'etSurplusRent'", TextView.class);
    target.tvSurplusRentAsk = Utils.findRequiredViewAsType(source, R.id.tv_surplus_rent_ask, "field 'tvSurplusRentAsk'", TextView.class);
    target.etAnswerRent = Utils.findRequiredViewAsType(source, R.id.et_answer_rent, "field 'etAnswerRent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_deduction, "field 'tvAddDeduction' and method 'onTvAddDeductionClicked'");
    target.tvAddDeduction = Utils.castView(view, R.id.tv_add_deduction, "field 'tvAddDeduction'", TextView.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAddDeductionClicked();
      }
    });
    target.tvDeductionAsk = Utils.findRequiredViewAsType(source, R.id.tv_deduction_ask, "field 'tvDeductionAsk'", TextView.class);
    target.llAddDeduction = Utils.findRequiredViewAsType(source, R.id.ll_add_deduction, "field 'llAddDeduction'", LinearLayout.class);
    target.etDeductionPrice = Utils.findRequiredViewAsType(source, R.id.et_deduction_price, "field 'etDeductionPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_rent_mode, "field 'etRentMode' and method 'onEtRentModeClicked'");
    target.etRentMode = Utils.castView(view, R.id.et_rent_mode, "field 'etRentMode'", TextView.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtRentModeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date_select, "field 'etDateSelect' and method 'onEtDateSelectClicked'");
    target.etDateSelect = Utils.castView(view, R.id.et_date_select, "field 'etDateSelect'", TextView.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtDateSelectClicked();
      }
    });
    target.etInputRemark = Utils.findRequiredViewAsType(source, R.id.et_input_remark, "field 'etInputRemark'", EditText.class);
    target.cl_rent_type = Utils.findRequiredViewAsType(source, R.id.cl_rent_type, "field 'cl_rent_type'", ConstraintLayout.class);
    target.tvPowerDesTime = Utils.findRequiredViewAsType(source, R.id.tv_power_des_time, "field 'tvPowerDesTime'", TextView.class);
    target.tvPowerDesReading = Utils.findRequiredViewAsType(source, R.id.tv_power_des_reading, "field 'tvPowerDesReading'", TextView.class);
    target.tvWaterDesTime = Utils.findRequiredViewAsType(source, R.id.tv_water_des_time, "field 'tvWaterDesTime'", TextView.class);
    target.tvWaterDesReading = Utils.findRequiredViewAsType(source, R.id.tv_water_des_reading, "field 'tvWaterDesReading'", TextView.class);
    target.etPowerDeposit = Utils.findRequiredViewAsType(source, R.id.et_power_deposit, "field 'etPowerDeposit'", TextView.class);
    target.tvPowerDepositAsk = Utils.findRequiredViewAsType(source, R.id.tv_power_deposit_ask, "field 'tvPowerDepositAsk'", TextView.class);
    target.etWaterDeposit = Utils.findRequiredViewAsType(source, R.id.et_water_deposit, "field 'etWaterDeposit'", TextView.class);
    target.tvWaterDepositAsk = Utils.findRequiredViewAsType(source, R.id.tv_water_deposit_ask, "field 'tvWaterDepositAsk'", TextView.class);
    target.clPowerDes = Utils.findRequiredViewAsType(source, R.id.cl_power_des, "field 'clPowerDes'", ConstraintLayout.class);
    target.clWaterDes = Utils.findRequiredViewAsType(source, R.id.cl_water_des, "field 'clWaterDes'", ConstraintLayout.class);
    target.clHydroPower = Utils.findRequiredViewAsType(source, R.id.cl_hydro_power, "field 'clHydroPower'", ConstraintLayout.class);
    target.clPowerDeposit = Utils.findRequiredViewAsType(source, R.id.cl_power_deposit, "field 'clPowerDeposit'", ConstraintLayout.class);
    target.clWaterDeposit = Utils.findRequiredViewAsType(source, R.id.cl_water_deposit, "field 'clWaterDeposit'", ConstraintLayout.class);
    // Only the handler needs tv_sure, so the view is held in view7f0904f2 for unbinding but never
    // handed to the activity.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onTvSureClicked'");
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSureClicked();
      }
    });
    // tv_power_des_see calls onViewClicked; a missing view still throws here, with the message
    // naming the method instead of a field.
    view = Utils.findRequiredView(source, R.id.tv_power_des_see, "method 'onViewClicked'");
    view7f0904c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Releases the activity's view references and listeners; calling it twice throws.
   */
  @Override
  public void unbind() {
    CheckOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so any later call hits the guard.
    this.target = null;

    // Setting the fields to null drops the activity's hold on the view tree; tv_sure and
    // tv_power_des_see have no fields, so they appear only in the listener cleanup below.
    target.etRentRefundReason = null;
    target.rgRentType = null;
    target.etRentRefundTime = null;
    target.etDeposit = null;
    target.tvDepositAsk = null;
    target.tvOtherDeposit = null;
    target.etOtherDeposit = null;
    target.etSurplusRent = null;
    target.tvSurplusRentAsk = null;
    target.etAnswerRent = null;
    target.tvAddDeduction = null;
    target.tvDeductionAsk = null;
    target.llAddDeduction = null;
    target.etDeductionPrice = null;
    target.tvAllPrice = null;
    target.etRentMode = null;
    target.etDateSelect = null;
    target.etInputRemark = null;
    target.cl_rent_type = null;
    target.tvPowerDesTime = null;
    target.tvPowerDesReading = null;
    target.tvWaterDesTime = null;
    target.tvWaterDesReading = null;
    target.etPowerDeposit = null;
    target.tvPowerDepositAsk = null;
    target.etWaterDeposit = null;
    target.tvWaterDepositAsk = null;
    target.clPowerDes = null;
    target.clWaterDes = null;
    target.clHydroPower = null;
    target.clPowerDeposit = null;
    target.clWaterDeposit = null;

    // A null listener removes the anonymous listener, whose captured target would otherwise keep
    // the activity reachable from each view.
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
  }
}
