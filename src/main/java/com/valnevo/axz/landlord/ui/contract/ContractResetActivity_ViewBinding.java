/*
 * Finds the contract form's views for ContractResetActivity in a view hierarchy, writes them into
 * the activity's fields, and forwards clicks to target.onClick and radio-button changes to
 * target.onRadioCheck. The constructor does every lookup in a single pass, and each lookup is
 * required, so a missing id or a widget of another type stops binding with an exception. Every
 * view that gets a listener is also kept in a View field of this object. unbind undoes the work:
 * it nulls the activity's fields, detaches each listener and clears its own references. It may run
 * only once.
 */
package com.valnevo.axz.landlord.ui.contract;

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

public class ContractResetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. A null value means the bindings were
   * already cleared.
   */
  private ContractResetActivity target;

  /**
   * Views that received a listener are stored here, apart from the activity's fields. That lets
   * unbind still reach them to detach listeners after those fields are nulled, and some of them
   * have no activity field at all.
   */
  private View clContractLeaseMonth;

  private View clAddLivingPerson;

  /**
   * Typed as plain View even though it is used as a CompoundButton, so both the constructor and
   * unbind cast it.
   */
  private View rbDayRent;

  private View rbMonthRent;

  private View ivTipsContractType;

  private View tvNext;

  private View clScan;

  private View clContractPhoto;

  private View clCertificatePhoto;

  private View clAddEmergencyContact;

  private View clContractStartTime;

  private View clContractEndTime;

  private View clPayRentType;

  private View clPayRentDay;

  private View clSupplementaryClause;

  private View clOtherDepositInstructions;

  private View clSetWaterElectricityFees;

  private View clHousingTransferList;

  private View clReceipt;

  /**
   * Binds against the window's decor view, which searches the whole window. The activity's content
   * view must already be set, or the first required lookup throws.
   */
  public ContractResetActivity_ViewBinding(ContractResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view. Fields assigned before a failing lookup stay set, so an exception here
   * leaves the activity partly bound.
   */
  public ContractResetActivity_ViewBinding(final ContractResetActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a lookup and a listener.
    View view;
    // The quoted string only names the field in the exception message when the id is missing or
    // has the wrong type. It has no effect when the lookup succeeds.
    target.tv_contract_type_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_type_name, "field 'tv_contract_type_name'", TextView.class);
    target.group_contract_info = Utils.findRequiredViewAsType(source, R.id.group_contract_info, "field 'group_contract_info'", Group.class);
    target.et_certificate_num = Utils.findRequiredViewAsType(source, R.id.et_certificate_num, "field 'et_certificate_num'", EditText.class);
    target.cl_contract_lease_day = Utils.findRequiredViewAsType(source, R.id.cl_contract_lease_day, "field 'cl_contract_lease_day'", ConstraintLayout.class);
    // Looked up once as a plain View so the same instance can be cast into the activity field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.cl_contract_lease_month, "field 'cl_contract_lease_month' and method 'onClick'");
    target.cl_contract_lease_month = Utils.castView(view, R.id.cl_contract_lease_month, "field 'cl_contract_lease_month'", ConstraintLayout.class);
    // Kept so unbind can remove the listener even after the activity field has been nulled.
    clContractLeaseMonth = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread re-enables clicks after the previous one. A double tap therefore runs
    // onClick once. The listener captures the final target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Receives the clicked view, so one handler can serve every click source bound in this
        // constructor.
        target.onClick(clicked);
      }
    });
    // Views that only show or take input need no listener, so a typed lookup assigns them straight
    // into the activity.
    target.tv_total_rent = Utils.findRequiredViewAsType(source, R.id.tv_total_rent, "field 'tv_total_rent'", TextView.class);
    target.tv_deposit_star = Utils.findRequiredViewAsType(source, R.id.tv_deposit_star, "field 'tv_deposit_star'", TextView.class);
    // Several et_ fields, such as this one, are bound as TextView rather than EditText. The layout
    // can therefore use any TextView subclass under these ids.
    target.et_certificate_type = Utils.findRequiredViewAsType(source, R.id.et_certificate_type, "field 'et_certificate_type'", TextView.class);
    target.et_tenantary_name = Utils.findRequiredViewAsType(source, R.id.et_tenantary_name, "field 'et_tenantary_name'", EditText.class);
    target.et_certificate_photo = Utils.findRequiredViewAsType(source, R.id.et_certificate_photo, "field 'et_certificate_photo'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_community = Utils.findRequiredViewAsType(source, R.id.et_community, "field 'et_community'", TextView.class);
    target.et_room_address = Utils.findRequiredViewAsType(source, R.id.et_room_address, "field 'et_room_address'", TextView.class);
    target.et_room_num = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'et_room_num'", TextView.class);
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
    target.et_deposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'et_deposit'", EditText.class);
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
    // Follows the lease-month row's pattern: an activity field plus a click handler, with the view
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.cl_add_living_person, "field 'cl_add_living_person' and method 'onClick'");
    target.cl_add_living_person = Utils.castView(view, R.id.cl_add_living_person, "field 'cl_add_living_person'", ConstraintLayout.class);
    clAddLivingPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These camel-case fields map to the snake-case ids tv_community and tv_room_address. The
    // field name and the id are matched only through this line.
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.tvRoomAddress = Utils.findRequiredViewAsType(source, R.id.tv_room_address, "field 'tvRoomAddress'", TextView.class);
    // Radio buttons are bound only for their handler and get no activity field, so this object
    // holds the only binding reference to them.
    view = Utils.findRequiredView(source, R.id.rb_day_rent, "method 'onRadioCheck'");
    // findRequiredView checks only that the id is present. The cast on the next line throws
    // ClassCastException if the layout puts a view that is not a CompoundButton under this id.
    rbDayRent = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Fires both when the button is checked and when it is unchecked, so onRadioCheck also
        // sees isChecked as false.
        target.onRadioCheck(button, isChecked);
      }
    });
    // Shares onRadioCheck with the day-rent button. The button argument tells which of the two
    // changed.
    view = Utils.findRequiredView(source, R.id.rb_month_rent, "method 'onRadioCheck'");
    rbMonthRent = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    // From here on, each view has only a click binding and no activity field.
    view = Utils.findRequiredView(source, R.id.iv_tips_contract_type, "method 'onClick'");
    ivTipsContractType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same debounced onClick route as the rows above. A tap here that lands while clicks are still
    // disabled is dropped.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_scan, "method 'onClick'");
    clScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_contract_photo, "method 'onClick'");
    clContractPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_certificate_photo, "method 'onClick'");
    clCertificatePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_add_emergency_contact, "method 'onClick'");
    clAddEmergencyContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The start and end time rows are separate click sources that feed the same onClick.
    view = Utils.findRequiredView(source, R.id.cl_contract_start_time, "method 'onClick'");
    clContractStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_contract_end_time, "method 'onClick'");
    clContractEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pay_rent_type, "method 'onClick'");
    clPayRentType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pay_rent_day, "method 'onClick'");
    clPayRentDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_supplementary_clause, "method 'onClick'");
    clSupplementaryClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_other_deposit_instructions, "method 'onClick'");
    clOtherDepositInstructions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_set_water_electricity_fees, "method 'onClick'");
    clSetWaterElectricityFees = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_housing_transfer_list, "method 'onClick'");
    clHousingTransferList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last click binding. A new click source needs its own View field above and a matching detach
    // in unbind, or its listener would outlive unbind.
    view = Utils.findRequiredView(source, R.id.cl_receipt, "method 'onClick'");
    clReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears everything the constructor set. A second call throws IllegalStateException, because the
   * first call nulls target before doing anything else.
   */
  @Override
  public void unbind() {
    // Copied into a local so the activity's fields can still be cleared after this.target is
    // nulled.
    ContractResetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated call reports that the bindings are already cleared and does not
    // run the clearing twice.
    this.target = null;

    // Drops the activity's references to the bound views. Only fields that this binder assigned
    // are touched.
    target.tv_contract_type_name = null;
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
    target.cl_add_living_person = null;
    target.tvCommunity = null;
    target.tvRoomAddress = null;

    // Each listener captures the activity, so a view that outlives the activity would keep it
    // reachable if its listener stayed attached.
    clContractLeaseMonth.setOnClickListener(null);
    clContractLeaseMonth = null;
    // Detaches in the constructor's order. The two radio buttons below are cast back to
    // CompoundButton to clear their check listener, because they are stored as View.
    clAddLivingPerson.setOnClickListener(null);
    clAddLivingPerson = null;
    ((CompoundButton) rbDayRent).setOnCheckedChangeListener(null);
    rbDayRent = null;
    ((CompoundButton) rbMonthRent).setOnCheckedChangeListener(null);
    rbMonthRent = null;
    ivTipsContractType.setOnClickListener(null);
    ivTipsContractType = null;
    tvNext.setOnClickListener(null);
    tvNext = null;
    clScan.setOnClickListener(null);
    clScan = null;
    clContractPhoto.setOnClickListener(null);
    clContractPhoto = null;
    clCertificatePhoto.setOnClickListener(null);
    clCertificatePhoto = null;
    clAddEmergencyContact.setOnClickListener(null);
    clAddEmergencyContact = null;
    clContractStartTime.setOnClickListener(null);
    clContractStartTime = null;
    clContractEndTime.setOnClickListener(null);
    clContractEndTime = null;
    clPayRentType.setOnClickListener(null);
    clPayRentType = null;
    clPayRentDay.setOnClickListener(null);
    clPayRentDay = null;
    clSupplementaryClause.setOnClickListener(null);
    clSupplementaryClause = null;
    clOtherDepositInstructions.setOnClickListener(null);
    clOtherDepositInstructions = null;
    clSetWaterElectricityFees.setOnClickListener(null);
    clSetWaterElectricityFees = null;
    clHousingTransferList.setOnClickListener(null);
    clHousingTransferList = null;
    // After the last pair, every View field is null and this object holds neither views nor the
    // activity.
    clReceipt.setOnClickListener(null);
    clReceipt = null;
  }
}
