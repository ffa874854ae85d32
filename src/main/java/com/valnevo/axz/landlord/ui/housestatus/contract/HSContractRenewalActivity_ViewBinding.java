/*
 * Connects the renewal activity's fields and handlers to views found by id under a root view, and
 * detaches them again in unbind. The constructor looks up every view by id and stores typed
 * references in the activity's fields. It routes fourteen clickable views to target.onClick,
 * deposit text edits to target.afterTextChanged and five radio buttons to target.onRadioCheck.
 * Each view that gets a listener is also kept in a private field of this class, so unbind can
 * remove exactly those listeners. unbind may run once per binding; a second call throws.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HSContractRenewalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a null value marks this binding as already
   * cleared.
   */
  private HSContractRenewalActivity target;

  /**
   * Only views that got a listener are kept here. unbind needs them to detach the listeners after
   * the activity's own fields have been nulled.
   */
  private View clContractLeaseMonthView;
  /**
   * Kept as a field because removeTextChangedListener must be given the same instance that was
   * added.
   */
  private TextWatcher etDepositTextWatcher;
  private View etDepositView;
  private View clScanView;
  private View rbContractPaperView;
  private View rbContractEleView;
  private View rbDayRentView;
  private View rbMonthRentView;
  private View rbYearRentView;
  private View ivTipsContractTypeView;
  private View tvNextView;
  private View clContractPhotoView;
  private View clCertificatePhotoView;
  private View clAddEmergencyContactView;
  private View clContractEndTimeView;
  private View clPayRentTypeView;
  private View clPayRentDayView;
  private View clSupplementaryClauseView;
  private View clOtherDepositInstructionsView;
  private View clSetWaterElectricityFeesView;
  private View clHousingTransferListView;
  private View clReceiptView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The layout must already be set on the activity, or the first required lookup finds nothing and
   * throws.
   */
  public HSContractRenewalActivity_ViewBinding(HSContractRenewalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HSContractRenewalActivity_ViewBinding(final HSContractRenewalActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener; it holds the untyped View so
    // the listener can be attached after the cast.
    View view;
    // findRequiredViewAsType throws if the id is not under source or the view has another class.
    // The quoted text is used only to build that error message.
    target.group_contract_info = Utils.findRequiredViewAsType(source, R.id.group_contract_info, "field 'group_contract_info'", Group.class);
    target.et_certificate_num = Utils.findRequiredViewAsType(source, R.id.et_certificate_num, "field 'et_certificate_num'", EditText.class);
    target.cl_contract_lease_day = Utils.findRequiredViewAsType(source, R.id.cl_contract_lease_day, "field 'cl_contract_lease_day'", ConstraintLayout.class);
    // Found as a plain View first, then cast for the field, because the same view also receives a
    // click listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.cl_contract_lease_month, "field 'cl_contract_lease_month' and method 'onClick'");
    target.cl_contract_lease_month = Utils.castView(view, R.id.cl_contract_lease_month, "field 'cl_contract_lease_month'", ConstraintLayout.class);
    clContractLeaseMonthView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same target.onClick, so the activity must
        // branch on the view's id to tell them apart.
        target.onClick(p0);
      }
    });
    target.tv_total_rent = Utils.findRequiredViewAsType(source, R.id.tv_total_rent, "field 'tv_total_rent'", TextView.class);
    target.tv_deposit_star = Utils.findRequiredViewAsType(source, R.id.tv_deposit_star, "field 'tv_deposit_star'", TextView.class);
    target.et_certificate_type = Utils.findRequiredViewAsType(source, R.id.et_certificate_type, "field 'et_certificate_type'", EditText.class);
    target.et_tenantary_name = Utils.findRequiredViewAsType(source, R.id.et_tenantary_name, "field 'et_tenantary_name'", EditText.class);
    target.et_certificate_photo = Utils.findRequiredViewAsType(source, R.id.et_certificate_photo, "field 'et_certificate_photo'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_community = Utils.findRequiredViewAsType(source, R.id.et_community, "field 'et_community'", EditText.class);
    target.et_room_address = Utils.findRequiredViewAsType(source, R.id.et_room_address, "field 'et_room_address'", EditText.class);
    target.et_room_num = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'et_room_num'", EditText.class);
    target.et_pay_rent_type = Utils.findRequiredViewAsType(source, R.id.et_pay_rent_type, "field 'et_pay_rent_type'", TextView.class);
    target.et_tenantary_mobile = Utils.findRequiredViewAsType(source, R.id.et_tenantary_mobile, "field 'et_tenantary_mobile'", EditText.class);
    target.et_contract_id = Utils.findRequiredViewAsType(source, R.id.et_contract_id, "field 'et_contract_id'", EditText.class);
    target.et_contract_photo = Utils.findRequiredViewAsType(source, R.id.et_contract_photo, "field 'et_contract_photo'", TextView.class);
    target.et_add_emergency_contact = Utils.findRequiredViewAsType(source, R.id.et_add_emergency_contact, "field 'et_add_emergency_contact'", TextView.class);
    target.et_house_ownership_certificate_no = Utils.findRequiredViewAsType(source, R.id.et_house_ownership_certificate_no, "field 'et_house_ownership_certificate_no'", EditText.class);
    target.et_total_rent = Utils.findRequiredViewAsType(source, R.id.et_total_rent, "field 'et_total_rent'", EditText.class);
    target.et_contract_start_time = Utils.findRequiredViewAsType(source, R.id.et_contract_start_time, "field 'et_contract_start_time'", TextView.class);
    target.et_contract_lease_month = Utils.findRequiredViewAsType(source, R.id.et_contract_lease_month, "field 'et_contract_lease_month'", TextView.class);
    target.et_contract_end_time = Utils.findRequiredViewAsType(source, R.id.et_contract_end_time, "field 'et_contract_end_time'", TextView.class);
    target.et_contract_lease_day = Utils.findRequiredViewAsType(source, R.id.et_contract_lease_day, "field 'et_contract_lease_day'", TextView.class);
    // et_deposit is both a field and a text source. Only afterTextChanged is forwarded; the other
    // two TextWatcher callbacks are left empty.
    view = Utils.findRequiredView(source, R.id.et_deposit, "field 'et_deposit' and method 'afterTextChanged'");
    target.et_deposit = Utils.castView(view, R.id.et_deposit, "field 'et_deposit'", EditText.class);
    etDepositView = view;
    etDepositTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Runs after every change to the deposit text, including text set from code. The handler
        // therefore also runs when the activity fills in the field itself.
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etDepositTextWatcher);
    // Plain field bindings resume here. A missing id or a wrong view class still throws before any
    // later listener is attached.
    target.et_pay_rent_day = Utils.findRequiredViewAsType(source, R.id.et_pay_rent_day, "field 'et_pay_rent_day'", TextView.class);
    target.et_supplementary_clause = Utils.findRequiredViewAsType(source, R.id.et_supplementary_clause, "field 'et_supplementary_clause'", TextView.class);
    target.et_other_deposit_instructions = Utils.findRequiredViewAsType(source, R.id.et_other_deposit_instructions, "field 'et_other_deposit_instructions'", TextView.class);
    target.et_other_deposit = Utils.findRequiredViewAsType(source, R.id.et_other_deposit, "field 'et_other_deposit'", EditText.class);
    target.et_contract_note = Utils.findRequiredViewAsType(source, R.id.et_contract_note, "field 'et_contract_note'", EditText.class);
    target.et_housing_transfer_list = Utils.findRequiredViewAsType(source, R.id.et_housing_transfer_list, "field 'et_housing_transfer_list'", TextView.class);
    target.et_receipt = Utils.findRequiredViewAsType(source, R.id.et_receipt, "field 'et_receipt'", TextView.class);
    target.et_add_living_person = Utils.findRequiredViewAsType(source, R.id.et_add_living_person, "field 'et_add_living_person'", TextView.class);
    target.et_set_water_electricity_fees = Utils.findRequiredViewAsType(source, R.id.et_set_water_electricity_fees, "field 'et_set_water_electricity_fees'", TextView.class);
    target.et_contact_address = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'et_contact_address'", EditText.class);
    target.rg_rent_type = Utils.findRequiredViewAsType(source, R.id.rg_rent_type, "field 'rg_rent_type'", RadioGroup.class);
    // Same pattern as cl_contract_lease_month: the view is a field, a click source and is saved
    // for unbind.
    view = Utils.findRequiredView(source, R.id.cl_scan, "field 'cl_scan' and method 'onClick'");
    target.cl_scan = Utils.castView(view, R.id.cl_scan, "field 'cl_scan'", ConstraintLayout.class);
    clScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_deposit_diff = Utils.findRequiredViewAsType(source, R.id.tv_deposit_diff, "field 'tv_deposit_diff'", TextView.class);
    // The radio buttons are not stored in the activity, only wired to the handler. onRadioCheck
    // gets the button and its new checked state. When checking one button unchecks another in the
    // same group, both buttons fire, so the handler sees one false call and one true call.
    view = Utils.findRequiredView(source, R.id.rb_contract_paper, "method 'onRadioCheck'");
    rbContractPaperView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    // Same check listener and handler as the paper button; the handler tells them apart by the
    // button passed in.
    view = Utils.findRequiredView(source, R.id.rb_contract_ele, "method 'onRadioCheck'");
    rbContractEleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    // The three rent-period buttons share onRadioCheck with the two contract buttons.
    view = Utils.findRequiredView(source, R.id.rb_day_rent, "method 'onRadioCheck'");
    rbDayRentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_month_rent, "method 'onRadioCheck'");
    rbMonthRentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_year_rent, "method 'onRadioCheck'");
    rbYearRentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    // Method-only bindings start here: these views get a click listener but no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_tips_contract_type, "method 'onClick'");
    ivTipsContractTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also routed to the shared onClick handler; only the saved reference lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_contract_photo, "method 'onClick'");
    clContractPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_certificate_photo, "method 'onClick'");
    clCertificatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_add_emergency_contact, "method 'onClick'");
    clAddEmergencyContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with the other clickable rows, the lookup throws if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cl_contract_end_time, "method 'onClick'");
    clContractEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pay_rent_type, "method 'onClick'");
    clPayRentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pay_rent_day, "method 'onClick'");
    clPayRentDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_supplementary_clause, "method 'onClick'");
    clSupplementaryClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_other_deposit_instructions, "method 'onClick'");
    clOtherDepositInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_set_water_electricity_fees, "method 'onClick'");
    clSetWaterElectricityFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_housing_transfer_list, "method 'onClick'");
    clHousingTransferListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last listener attached; after it, every view saved in this class has exactly one
    // handler set.
    view = Utils.findRequiredView(source, R.id.cl_receipt, "method 'onClick'");
    clReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local and nulls the field before any other work, so a repeated
    // unbind hits the exception instead of clearing twice.
    HSContractRenewalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's hold on the views. Any code in the activity
    // that reads one of them after unbind gets null.
    target.group_contract_info = null;
    target.et_certificate_num = null;
    target.cl_contract_lease_day = null;
    target.cl_contract_lease_month = null;
    target.tv_total_rent = null;
    target.tv_deposit_star = null;
    target.et_certificate_type = null;
    target.et_tenantary_name = null;
    target.et_certificate_photo = null;
    target.tv_location = null;
    target.et_community = null;
    target.et_room_address = null;
    target.et_room_num = null;
    target.et_pay_rent_type = null;
    target.et_tenantary_mobile = null;
    target.et_contract_id = null;
    target.et_contract_photo = null;
    target.et_add_emergency_contact = null;
    target.et_house_ownership_certificate_no = null;
    target.et_total_rent = null;
    target.et_contract_start_time = null;
    target.et_contract_lease_month = null;
    target.et_contract_end_time = null;
    target.et_contract_lease_day = null;
    target.et_deposit = null;
    target.et_pay_rent_day = null;
    target.et_supplementary_clause = null;
    target.et_other_deposit_instructions = null;
    target.et_other_deposit = null;
    target.et_contract_note = null;
    target.et_housing_transfer_list = null;
    target.et_receipt = null;
    target.et_add_living_person = null;
    target.et_set_water_electricity_fees = null;
    target.et_contact_address = null;
    target.rg_rent_type = null;
    target.cl_scan = null;
    target.tv_deposit_diff = null;

    // Detaching each listener stops these views from calling back into an activity whose fields
    // are now null.
    clContractLeaseMonthView.setOnClickListener(null);
    clContractLeaseMonthView = null;
    ((TextView) etDepositView).removeTextChangedListener(etDepositTextWatcher);
    // Nulled only after the watcher is removed; the reference is still needed for the removal
    // call.
    etDepositTextWatcher = null;
    etDepositView = null;
    clScanView.setOnClickListener(null);
    clScanView = null;
    ((CompoundButton) rbContractPaperView).setOnCheckedChangeListener(null);
    // Clearing the checked listener also stops later state changes on a reused view from reaching
    // onRadioCheck.
    rbContractPaperView = null;
    ((CompoundButton) rbContractEleView).setOnCheckedChangeListener(null);
    rbContractEleView = null;
    ((CompoundButton) rbDayRentView).setOnCheckedChangeListener(null);
    rbDayRentView = null;
    ((CompoundButton) rbMonthRentView).setOnCheckedChangeListener(null);
    rbMonthRentView = null;
    ((CompoundButton) rbYearRentView).setOnCheckedChangeListener(null);
    rbYearRentView = null;
    ivTipsContractTypeView.setOnClickListener(null);
    ivTipsContractTypeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    clContractPhotoView.setOnClickListener(null);
    clContractPhotoView = null;
    clCertificatePhotoView.setOnClickListener(null);
    clCertificatePhotoView = null;
    clAddEmergencyContactView.setOnClickListener(null);
    clAddEmergencyContactView = null;
    clContractEndTimeView.setOnClickListener(null);
    clContractEndTimeView = null;
    clPayRentTypeView.setOnClickListener(null);
    clPayRentTypeView = null;
    clPayRentDayView.setOnClickListener(null);
    clPayRentDayView = null;
    clSupplementaryClauseView.setOnClickListener(null);
    clSupplementaryClauseView = null;
    clOtherDepositInstructionsView.setOnClickListener(null);
    clOtherDepositInstructionsView = null;
    clSetWaterElectricityFeesView.setOnClickListener(null);
    clSetWaterElectricityFeesView = null;
    clHousingTransferListView.setOnClickListener(null);
    clHousingTransferListView = null;
    clReceiptView.setOnClickListener(null);
    clReceiptView = null;
  }
}
