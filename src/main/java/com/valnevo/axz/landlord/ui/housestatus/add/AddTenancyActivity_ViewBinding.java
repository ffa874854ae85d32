/*
 * Connects AddTenancyActivity's thirty-one view fields and its handlers to the inflated layout,
 * then detaches them in unbind(). Views are found by resource id under a source root, and three
 * kinds of listener are installed. A touch listener on et_address_detail forwards to onTouch,
 * checked-change listeners on the two rent-type radio buttons forward to onRadioCheck, and
 * debounced click listeners on six views forward to onClick. Each view given a listener is kept in
 * a private field so unbind() can remove it, which releases the activity captured by the anonymous
 * listeners.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddTenancyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(); a null here means the bindings were already cleared.
   */
  private AddTenancyActivity target;

  /**
   * These views are held only for unbind(), which needs them to remove the listeners attached
   * below.
   */
  private View etAddressDetailView;

  private View rbCotenancyView;

  private View rbEntireTenancyView;

  private View tvCompleteView;

  private View clEstateNameView;

  private View clHouseTypeNameView;

  private View clTowardView;

  private View clLivingInNumView;

  private View clAdministrativeAreasView;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * before binding.
   */
  public AddTenancyActivity_ViewBinding(AddTenancyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public AddTenancyActivity_ViewBinding(final AddTenancyActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and stop at the first missing or mistyped view, since
    // findRequiredViewAsType throws IllegalStateException. Fields assigned before that point stay
    // set.
    target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
    target.cl_house_record = Utils.findRequiredViewAsType(source, R.id.cl_house_record, "field 'cl_house_record'", ConstraintLayout.class);
    target.tv_purchased_value = Utils.findRequiredViewAsType(source, R.id.tv_purchased_value, "field 'tv_purchased_value'", TextView.class);
    target.tv_used_value = Utils.findRequiredViewAsType(source, R.id.tv_used_value, "field 'tv_used_value'", TextView.class);
    target.tv_can_use_value = Utils.findRequiredViewAsType(source, R.id.tv_can_use_value, "field 'tv_can_use_value'", TextView.class);
    target.tv_estate_name = Utils.findRequiredViewAsType(source, R.id.tv_estate_name, "field 'tv_estate_name'", TextView.class);
    target.tv_estate_address = Utils.findRequiredViewAsType(source, R.id.tv_estate_address, "field 'tv_estate_address'", TextView.class);
    target.tv_administrative_areas = Utils.findRequiredViewAsType(source, R.id.tv_administrative_areas, "field 'tv_administrative_areas'", TextView.class);
    target.et_building = Utils.findRequiredViewAsType(source, R.id.et_building, "field 'et_building'", EditText.class);
    target.et_unit_no = Utils.findRequiredViewAsType(source, R.id.et_unit_no, "field 'et_unit_no'", EditText.class);
    target.et_floor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'et_floor'", EditText.class);
    target.et_room_no = Utils.findRequiredViewAsType(source, R.id.et_room_no, "field 'et_room_no'", EditText.class);
    target.et_lock_pwd = Utils.findRequiredViewAsType(source, R.id.et_lock_pwd, "field 'et_lock_pwd'", EditText.class);
    // rg_rent_type only fills a field; rent-type changes reach the activity through the listeners
    // on rb_cotenancy and rb_entire_tenancy below, not through the group.
    target.rg_rent_type = Utils.findRequiredViewAsType(source, R.id.rg_rent_type, "field 'rg_rent_type'", RadioGroup.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.tv_house_photo_tips = Utils.findRequiredViewAsType(source, R.id.tv_house_photo_tips, "field 'tv_house_photo_tips'", TextView.class);
    target.tv_house_type_name = Utils.findRequiredViewAsType(source, R.id.tv_house_type_name, "field 'tv_house_type_name'", TextView.class);
    target.tv_house_model = Utils.findRequiredViewAsType(source, R.id.tv_house_model, "field 'tv_house_model'", TextView.class);
    target.et_house_no = Utils.findRequiredViewAsType(source, R.id.et_house_no, "field 'et_house_no'", EditText.class);
    target.tv_toward = Utils.findRequiredViewAsType(source, R.id.tv_toward, "field 'tv_toward'", TextView.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.tv_living_in_num = Utils.findRequiredViewAsType(source, R.id.tv_living_in_num, "field 'tv_living_in_num'", TextView.class);
    target.et_rent_price = Utils.findRequiredViewAsType(source, R.id.et_rent_price, "field 'et_rent_price'", EditText.class);
    target.et_wifi_name = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'et_wifi_name'", EditText.class);
    target.et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'et_wifi_pwd'", EditText.class);
    // group_cotenancy and group_rooms_info are ConstraintLayout Group helpers. Setting a group's
    // visibility shows or hides all of its referenced views together.
    target.group_cotenancy = Utils.findRequiredViewAsType(source, R.id.group_cotenancy, "field 'group_cotenancy'", Group.class);
    target.rv_house_nature = Utils.findRequiredViewAsType(source, R.id.rv_house_nature, "field 'rv_house_nature'", RecyclerView.class);
    target.rv_rooms_info = Utils.findRequiredViewAsType(source, R.id.rv_rooms_info, "field 'rv_rooms_info'", RecyclerView.class);
    target.group_rooms_info = Utils.findRequiredViewAsType(source, R.id.group_rooms_info, "field 'group_rooms_info'", Group.class);
    target.tv_address_detail_num = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_num, "field 'tv_address_detail_num'", TextView.class);
    // Lookup and cast are split so one View instance both fills the EditText field and gets the
    // touch listener. castView throws IllegalStateException if it is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail' and method 'onTouch'");
    target.et_address_detail = Utils.castView(view, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    etAddressDetailView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Returning true consumes the event, so the EditText's own touch handling (focus, cursor
        // placement) is skipped. It runs only when the activity returns false.
        return target.onTouch(p0, p1);
      }
    });
    // The radio buttons are fetched as plain Views and cast to CompoundButton at the listener
    // call. A view of another type under this id throws ClassCastException rather than the
    // library's IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rb_cotenancy, "method 'onRadioCheck'");
    rbCotenancyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Inside a RadioGroup, switching selection fires this listener for the button being
        // unchecked (p1 false) and for the one being checked (p1 true). One tap from cotenancy to
        // entire tenancy therefore produces two onRadioCheck calls.
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_entire_tenancy, "method 'onRadioCheck'");
    rbEntireTenancyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    // Debounced: after one click is accepted, further clicks on any debounced view are ignored
    // until the main thread re-enables them, so a double tap on complete reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_estate_name, "method 'onClick'");
    clEstateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_house_type_name, "method 'onClick'");
    clHouseTypeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_toward, "method 'onClick'");
    clTowardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_living_in_num, "method 'onClick'");
    clLivingInNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All six click views share one onClick, which receives the clicked View and so can branch on
    // its id.
    view = Utils.findRequiredView(source, R.id.cl_administrative_areas, "method 'onClick'");
    clAdministrativeAreasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTenancyActivity target = this.target;
    // Clearing this.target right after this check makes a second unbind() throw here instead of
    // repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no bound view, so these fields keep no view alive
    // once the window is gone.
    target.sv_main = null;
    target.cl_house_record = null;
    target.tv_purchased_value = null;
    target.tv_used_value = null;
    target.tv_can_use_value = null;
    target.tv_estate_name = null;
    target.tv_estate_address = null;
    target.tv_administrative_areas = null;
    target.et_building = null;
    target.et_unit_no = null;
    target.et_floor = null;
    target.et_room_no = null;
    target.et_lock_pwd = null;
    target.rg_rent_type = null;
    target.rv_photo = null;
    target.tv_house_photo_tips = null;
    target.tv_house_type_name = null;
    target.tv_house_model = null;
    target.et_house_no = null;
    target.tv_toward = null;
    target.et_area = null;
    target.tv_living_in_num = null;
    target.et_rent_price = null;
    target.et_wifi_name = null;
    target.et_wifi_pwd = null;
    target.group_cotenancy = null;
    target.rv_house_nature = null;
    target.rv_rooms_info = null;
    target.group_rooms_info = null;
    target.tv_address_detail_num = null;
    target.et_address_detail = null;

    // Each listener is removed by the setter that installed it. The radio buttons need the
    // CompoundButton cast again because their fields are typed as View.
    etAddressDetailView.setOnTouchListener(null);
    etAddressDetailView = null;
    ((CompoundButton) rbCotenancyView).setOnCheckedChangeListener(null);
    rbCotenancyView = null;
    ((CompoundButton) rbEntireTenancyView).setOnCheckedChangeListener(null);
    rbEntireTenancyView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    clEstateNameView.setOnClickListener(null);
    clEstateNameView = null;
    clHouseTypeNameView.setOnClickListener(null);
    clHouseTypeNameView = null;
    clTowardView.setOnClickListener(null);
    clTowardView = null;
    clLivingInNumView.setOnClickListener(null);
    clLivingInNumView = null;
    clAdministrativeAreasView.setOnClickListener(null);
    clAdministrativeAreasView = null;
  }
}
