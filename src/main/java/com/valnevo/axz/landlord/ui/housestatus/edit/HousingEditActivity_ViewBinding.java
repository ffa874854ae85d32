/*
 * Connects a housing edit screen to its layout. The constructor fills twenty-six activity fields
 * with views found by id, and one of those views also gets a touch handler. Three other views get
 * debounced click handlers. Every click goes to the activity's one onClick method, and the touch
 * goes to its onTouch method. unbind clears the fields and removes the four listeners, and calling
 * it a second time throws.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HousingEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which rejects a second unbind.
   */
  private HousingEditActivity target;

  /**
   * The address-detail view is also kept here so unbind can remove its touch listener after
   * nulling the activity field.
   */
  private View etAddressDetailView;

  /**
   * This field and the two below exist only so unbind can remove their click listeners.
   */
  private View tvSaveView;

  private View clEstateNameView;

  private View tvFailReasonView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before binding.
   */
  @UiThread
  public HousingEditActivity_ViewBinding(HousingEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public HousingEditActivity_ViewBinding(final HousingEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type. A layout that drifts from the activity therefore fails when the
    // screen binds.
    target.tv_audit_status = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tv_audit_status'", TextView.class);
    target.tv_audit_time = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tv_audit_time'", TextView.class);
    target.tv_building_codes = Utils.findRequiredViewAsType(source, R.id.tv_building_codes, "field 'tv_building_codes'", TextView.class);
    target.tv_platform_check = Utils.findRequiredViewAsType(source, R.id.tv_platform_check, "field 'tv_platform_check'", TextView.class);
    target.tv_estate_name = Utils.findRequiredViewAsType(source, R.id.tv_estate_name, "field 'tv_estate_name'", TextView.class);
    target.tv_estate_address = Utils.findRequiredViewAsType(source, R.id.tv_estate_address, "field 'tv_estate_address'", TextView.class);
    target.et_building = Utils.findRequiredViewAsType(source, R.id.et_building, "field 'et_building'", EditText.class);
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", EditText.class);
    target.et_floor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'et_floor'", EditText.class);
    target.et_room = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'et_room'", EditText.class);
    target.et_lock_pwd = Utils.findRequiredViewAsType(source, R.id.et_lock_pwd, "field 'et_lock_pwd'", EditText.class);
    target.et_leasing_mode = Utils.findRequiredViewAsType(source, R.id.et_leasing_mode, "field 'et_leasing_mode'", EditText.class);
    target.tv_house_type_name = Utils.findRequiredViewAsType(source, R.id.tv_house_type_name, "field 'tv_house_type_name'", TextView.class);
    target.tv_house_model = Utils.findRequiredViewAsType(source, R.id.tv_house_model, "field 'tv_house_model'", TextView.class);
    target.et_house_no = Utils.findRequiredViewAsType(source, R.id.et_house_no, "field 'et_house_no'", EditText.class);
    target.et_wifi_name = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'et_wifi_name'", EditText.class);
    target.et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'et_wifi_pwd'", EditText.class);
    target.rv_rooms_info = Utils.findRequiredViewAsType(source, R.id.rv_rooms_info, "field 'rv_rooms_info'", RecyclerView.class);
    target.rv_house_nature = Utils.findRequiredViewAsType(source, R.id.rv_house_nature, "field 'rv_house_nature'", RecyclerView.class);
    target.group_audit_success = Utils.findRequiredViewAsType(source, R.id.group_audit_success, "field 'group_audit_success'", Group.class);
    target.group_audit_fail = Utils.findRequiredViewAsType(source, R.id.group_audit_fail, "field 'group_audit_fail'", Group.class);
    target.group_save = Utils.findRequiredViewAsType(source, R.id.group_save, "field 'group_save'", Group.class);
    target.iv_estate_name_more = Utils.findRequiredViewAsType(source, R.id.iv_estate_name_more, "field 'iv_estate_name_more'", ImageView.class);
    target.iv_house_type_name_more = Utils.findRequiredViewAsType(source, R.id.iv_house_type_name_more, "field 'iv_house_type_name_more'", ImageView.class);
    target.tv_address_detail_num = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_num, "field 'tv_address_detail_num'", TextView.class);
    // This id is both a field and a listener source, so the view is looked up once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail' and method 'onTouch'");
    // castView throws IllegalStateException naming the field if the view is not an EditText.
    target.et_address_detail = Utils.castView(view, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    etAddressDetailView = view;
    // Touch events are not debounced. Each one reaches the activity's onTouch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's result is returned as is. true consumes the event and stops the view's
        // default touch handling.
        return target.onTouch(v, event);
      }
    });
    // Debounced listeners share one gate, so after any click, further clicks on these views are
    // dropped until the main thread runs its next queued task.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Save, estate-name and fail-reason all call the same onClick, which has to branch on the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.cl_estate_name, "method 'onClick'");
    clEstateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fail_reason, "method 'onClick'");
    tvFailReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor's work, and throws if called a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    HousingEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a failure partway through still marks the binding as cleared.
    this.target = null;

    // After this, activity code that uses these fields gets null and will throw on use.
    target.tv_audit_status = null;
    target.tv_audit_time = null;
    target.tv_building_codes = null;
    target.tv_platform_check = null;
    target.tv_estate_name = null;
    target.tv_estate_address = null;
    target.et_building = null;
    target.et_unit = null;
    target.et_floor = null;
    target.et_room = null;
    target.et_lock_pwd = null;
    target.et_leasing_mode = null;
    target.tv_house_type_name = null;
    target.tv_house_model = null;
    target.et_house_no = null;
    target.et_wifi_name = null;
    target.et_wifi_pwd = null;
    target.rv_rooms_info = null;
    target.rv_house_nature = null;
    target.group_audit_success = null;
    target.group_audit_fail = null;
    target.group_save = null;
    target.iv_estate_name_more = null;
    target.iv_house_type_name_more = null;
    target.tv_address_detail_num = null;
    target.et_address_detail = null;

    // Detaching the listeners releases the anonymous handlers, which reference the activity, from
    // the views.
    etAddressDetailView.setOnTouchListener(null);
    etAddressDetailView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    clEstateNameView.setOnClickListener(null);
    clEstateNameView = null;
    tvFailReasonView.setOnClickListener(null);
    tvFailReasonView = null;
  }
}
