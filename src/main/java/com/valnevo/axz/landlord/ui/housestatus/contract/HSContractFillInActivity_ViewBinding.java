/*
 * Connects HSContractFillInActivity's form views to its fields and routes taps and radio changes
 * to two handlers, with every lookup done once in the constructor. Click targets and radio buttons
 * are listed as id arrays and bound in loops. The resulting views are kept in two arrays so unbind
 * can detach every listener it set. unbind clears each bound field, removes those listeners and
 * marks itself done, and throws if called a second time. A missing view, or one of the wrong
 * class, fails at bind time with an error naming the field or method.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HSContractFillInActivity's fields, its click handler (onClick) and its radio handler
 * (onRadioCheck), as ButterKnife's processor would have generated them.
 */
public class HSContractFillInActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private HSContractFillInActivity target;

  /**
   * Same order as the clicks array, one view per id, so removing an id there also removes its
   * listener here.
   */
  private View[] clickViews;

  /**
   * The radio buttons cast to CompoundButton, in the order of the checks array.
   */
  private CompoundButton[] checkViews;

  @UiThread
  public HSContractFillInActivity_ViewBinding(HSContractFillInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HSContractFillInActivity_ViewBinding(final HSContractFillInActivity target, View source) {
    this.target = target;
    // Each quoted "field ..." text is used only in the exception message when the id is missing or
    // the class does not match.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_community = Utils.findRequiredViewAsType(source, R.id.et_community, "field 'et_community'", EditText.class);
    target.et_room_address = Utils.findRequiredViewAsType(source, R.id.et_room_address, "field 'et_room_address'", EditText.class);
    target.et_room_num = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'et_room_num'", EditText.class);
    target.rg_contract_type = Utils.findRequiredViewAsType(source, R.id.rg_contract_type, "field 'rg_contract_type'", RadioGroup.class);
    target.group_contract_info = Utils.findRequiredViewAsType(source, R.id.group_contract_info, "field 'group_contract_info'", Group.class);
    target.et_contract_id = Utils.findRequiredViewAsType(source, R.id.et_contract_id, "field 'et_contract_id'", EditText.class);
    // Several et_-named fields are bound as TextView, not EditText. The class given here must
    // agree with the field's declared type and with the view in the layout.
    target.et_contract_photo = Utils.findRequiredViewAsType(source, R.id.et_contract_photo, "field 'et_contract_photo'", TextView.class);
    target.et_house_ownership_certificate_no = Utils.findRequiredViewAsType(source, R.id.et_house_ownership_certificate_no, "field 'et_house_ownership_certificate_no'", EditText.class);
    target.et_tenantary_name = Utils.findRequiredViewAsType(source, R.id.et_tenantary_name, "field 'et_tenantary_name'", EditText.class);
    target.et_tenantary_mobile = Utils.findRequiredViewAsType(source, R.id.et_tenantary_mobile, "field 'et_tenantary_mobile'", EditText.class);
    target.et_certificate_type = Utils.findRequiredViewAsType(source, R.id.et_certificate_type, "field 'et_certificate_type'", EditText.class);
    target.et_certificate_photo = Utils.findRequiredViewAsType(source, R.id.et_certificate_photo, "field 'et_certificate_photo'", TextView.class);
    target.et_total_rent = Utils.findRequiredViewAsType(source, R.id.et_total_rent, "field 'et_total_rent'", EditText.class);
    target.tv_total_rent = Utils.findRequiredViewAsType(source, R.id.tv_total_rent, "field 'tv_total_rent'", TextView.class);
    // The lease-month container is stored as a field and also listed as a click target below; the
    // lease-day container is only stored.
    target.cl_contract_lease_month = Utils.findRequiredViewAsType(source, R.id.cl_contract_lease_month, "field 'cl_contract_lease_month'", ConstraintLayout.class);
    target.et_contract_lease_month = Utils.findRequiredViewAsType(source, R.id.et_contract_lease_month, "field 'et_contract_lease_month'", TextView.class);
    target.cl_contract_lease_day = Utils.findRequiredViewAsType(source, R.id.cl_contract_lease_day, "field 'cl_contract_lease_day'", ConstraintLayout.class);
    target.et_contract_lease_day = Utils.findRequiredViewAsType(source, R.id.et_contract_lease_day, "field 'et_contract_lease_day'", TextView.class);
    target.tv_deposit_star = Utils.findRequiredViewAsType(source, R.id.tv_deposit_star, "field 'tv_deposit_star'", TextView.class);
    target.et_deposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'et_deposit'", EditText.class);
    target.et_pay_rent_type = Utils.findRequiredViewAsType(source, R.id.et_pay_rent_type, "field 'et_pay_rent_type'", TextView.class);
    target.et_pay_rent_day = Utils.findRequiredViewAsType(source, R.id.et_pay_rent_day, "field 'et_pay_rent_day'", TextView.class);
    target.et_other_deposit = Utils.findRequiredViewAsType(source, R.id.et_other_deposit, "field 'et_other_deposit'", EditText.class);
    target.et_other_deposit_instructions = Utils.findRequiredViewAsType(source, R.id.et_other_deposit_instructions, "field 'et_other_deposit_instructions'", TextView.class);
    target.et_contract_start_time = Utils.findRequiredViewAsType(source, R.id.et_contract_start_time, "field 'et_contract_start_time'", TextView.class);
    target.et_contract_end_time = Utils.findRequiredViewAsType(source, R.id.et_contract_end_time, "field 'et_contract_end_time'", TextView.class);
    target.et_set_water_electricity_fees = Utils.findRequiredViewAsType(source, R.id.et_set_water_electricity_fees, "field 'et_set_water_electricity_fees'", TextView.class);
    target.et_receipt = Utils.findRequiredViewAsType(source, R.id.et_receipt, "field 'et_receipt'", TextView.class);
    target.et_contact_address = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'et_contact_address'", EditText.class);
    target.et_contract_note = Utils.findRequiredViewAsType(source, R.id.et_contract_note, "field 'et_contract_note'", EditText.class);
    target.et_add_emergency_contact = Utils.findRequiredViewAsType(source, R.id.et_add_emergency_contact, "field 'et_add_emergency_contact'", TextView.class);
    target.et_add_living_person = Utils.findRequiredViewAsType(source, R.id.et_add_living_person, "field 'et_add_living_person'", TextView.class);
    target.et_certificate_num = Utils.findRequiredViewAsType(source, R.id.et_certificate_num, "field 'et_certificate_num'", EditText.class);
    target.et_supplementary_clause = Utils.findRequiredViewAsType(source, R.id.et_supplementary_clause, "field 'et_supplementary_clause'", TextView.class);
    target.et_housing_transfer_list = Utils.findRequiredViewAsType(source, R.id.et_housing_transfer_list, "field 'et_housing_transfer_list'", TextView.class);
    // Seventeen ids, all routed to the same onClick, which tells them apart by view id. Their
    // order only matters for matching clickViews.
    int[] clicks = {R.id.cl_scan, R.id.cl_contract_start_time, R.id.cl_contract_end_time, R.id.cl_other_deposit_instructions, R.id.cl_set_water_electricity_fees, R.id.cl_contract_photo, R.id.cl_certificate_photo, R.id.tv_next, R.id.cl_add_living_person, R.id.cl_add_emergency_contact, R.id.iv_tips_contract_type, R.id.cl_pay_rent_day, R.id.cl_housing_transfer_list, R.id.cl_receipt, R.id.cl_contract_lease_month, R.id.cl_pay_rent_type, R.id.cl_supplementary_clause};
    clickViews = new View[clicks.length];
    for (int i = 0; i < clicks.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clicks[i], "method 'onClick'");
      // ButterKnife's debouncer ignores clicks until its re-enable runs on the main thread, so a
      // quick double tap on tv_next reaches onClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Each view gets its own listener, but every listener forwards to the same captured
          // target.
          target.onClick(p0);
        }
      });
    }
    // Five radio buttons: three rent-period choices and two contract-form choices.
    int[] checks = {R.id.rb_year_rent, R.id.rb_month_rent, R.id.rb_day_rent, R.id.rb_contract_paper, R.id.rb_contract_ele};
    checkViews = new CompoundButton[checks.length];
    for (int i = 0; i < checks.length; i++) {
      View view = Utils.findRequiredView(source, checks[i], "method 'onRadioCheck'");
      // castView throws if the view with this id is not a CompoundButton.
      checkViews[i] = Utils.castView(view, checks[i], "method 'onRadioCheck'", CompoundButton.class);
      // Radio changes are not debounced. OnCheckedChangeListener fires on every state change, so
      // switching within a RadioGroup calls onRadioCheck twice: false for the old button and true
      // for the new one. The handler must therefore read checked.
      checkViews[i].setOnCheckedChangeListener((button, checked) -> target.onRadioCheck(button, checked));
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HSContractFillInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this no field of the activity refers to a view, and any access after unbind gets null.
    target.tv_location = null;
    target.et_community = null;
    target.et_room_address = null;
    target.et_room_num = null;
    target.rg_contract_type = null;
    target.group_contract_info = null;
    target.et_contract_id = null;
    target.et_contract_photo = null;
    target.et_house_ownership_certificate_no = null;
    target.et_tenantary_name = null;
    target.et_tenantary_mobile = null;
    target.et_certificate_type = null;
    target.et_certificate_photo = null;
    target.et_total_rent = null;
    target.tv_total_rent = null;
    target.cl_contract_lease_month = null;
    target.et_contract_lease_month = null;
    target.cl_contract_lease_day = null;
    target.et_contract_lease_day = null;
    target.tv_deposit_star = null;
    target.et_deposit = null;
    target.et_pay_rent_type = null;
    target.et_pay_rent_day = null;
    target.et_other_deposit = null;
    target.et_other_deposit_instructions = null;
    target.et_contract_start_time = null;
    target.et_contract_end_time = null;
    target.et_set_water_electricity_fees = null;
    target.et_receipt = null;
    target.et_contact_address = null;
    target.et_contract_note = null;
    target.et_add_emergency_contact = null;
    target.et_add_living_person = null;
    target.et_certificate_num = null;
    target.et_supplementary_clause = null;
    target.et_housing_transfer_list = null;

    // The listeners capture target, so removing them cuts the views' link back to the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    // With the check listeners removed, later state changes on these buttons no longer reach
    // onRadioCheck.
    for (CompoundButton view : checkViews) {
      view.setOnCheckedChangeListener(null);
    }
    checkViews = null;
  }
}
