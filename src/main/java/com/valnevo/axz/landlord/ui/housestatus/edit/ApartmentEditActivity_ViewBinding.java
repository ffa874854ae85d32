/*
 * Connects an apartment edit screen to its layout. The constructor fills twenty-six activity
 * fields with views found by id, and one of those views also gets a touch handler. Four other
 * views get debounced click handlers. Every click is routed to the activity's one onClick method,
 * and the touch is routed to its onTouch method. unbind clears the fields and removes all five
 * listeners, and calling it a second time throws.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MapContainer;

public class ApartmentEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a second unbind call is rejected.
   */
  private ApartmentEditActivity target;

  /**
   * The address-detail field is kept here as well as in the activity so unbind can remove its
   * touch listener even after the activity field has been cleared.
   */
  private View etAddressDetailView;

  /**
   * The remaining view fields serve only as handles for removing click listeners in unbind.
   */
  private View tvSaveView;

  private View tvFailReasonView;

  private View clAdministrativeAreasView;

  private View clApartmentAddressView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first.
   */
  @UiThread
  public ApartmentEditActivity_ViewBinding(ApartmentEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call back into it.
   */
  @UiThread
  public ApartmentEditActivity_ViewBinding(final ApartmentEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view is of another type. A mismatch between layout and activity therefore shows up at
    // bind time rather than on first use.
    target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
    target.tv_audit_status = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tv_audit_status'", TextView.class);
    target.tv_audit_time = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tv_audit_time'", TextView.class);
    target.tv_building_codes = Utils.findRequiredViewAsType(source, R.id.tv_building_codes, "field 'tv_building_codes'", TextView.class);
    target.tv_platform_check = Utils.findRequiredViewAsType(source, R.id.tv_platform_check, "field 'tv_platform_check'", TextView.class);
    target.et_apartment_name = Utils.findRequiredViewAsType(source, R.id.et_apartment_name, "field 'et_apartment_name'", EditText.class);
    target.tv_administrative_areas = Utils.findRequiredViewAsType(source, R.id.tv_administrative_areas, "field 'tv_administrative_areas'", TextView.class);
    target.iv_administrative_areas_more = Utils.findRequiredViewAsType(source, R.id.iv_administrative_areas_more, "field 'iv_administrative_areas_more'", ImageView.class);
    target.tv_apartment_address = Utils.findRequiredViewAsType(source, R.id.tv_apartment_address, "field 'tv_apartment_address'", TextView.class);
    target.iv_apartment_address_more = Utils.findRequiredViewAsType(source, R.id.iv_apartment_address_more, "field 'iv_apartment_address_more'", ImageView.class);
    target.et_avg_price = Utils.findRequiredViewAsType(source, R.id.et_avg_price, "field 'et_avg_price'", EditText.class);
    target.et_lock_pwd = Utils.findRequiredViewAsType(source, R.id.et_lock_pwd, "field 'et_lock_pwd'", EditText.class);
    target.tv_online_status = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tv_online_status'", TextView.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", MapContainer.class);
    target.rv_facilities = Utils.findRequiredViewAsType(source, R.id.rv_facilities, "field 'rv_facilities'", RecyclerView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.tv_apartment_photo_tips = Utils.findRequiredViewAsType(source, R.id.tv_apartment_photo_tips, "field 'tv_apartment_photo_tips'", TextView.class);
    target.tv_txt_count = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tv_txt_count'", TextView.class);
    target.et_fill_in = Utils.findRequiredViewAsType(source, R.id.et_fill_in, "field 'et_fill_in'", EditText.class);
    target.rv_floor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rv_floor'", RecyclerView.class);
    target.rv_house_nature = Utils.findRequiredViewAsType(source, R.id.rv_house_nature, "field 'rv_house_nature'", RecyclerView.class);
    target.group_audit_success = Utils.findRequiredViewAsType(source, R.id.group_audit_success, "field 'group_audit_success'", Group.class);
    target.group_audit_fail = Utils.findRequiredViewAsType(source, R.id.group_audit_fail, "field 'group_audit_fail'", Group.class);
    target.group_save = Utils.findRequiredViewAsType(source, R.id.group_save, "field 'group_save'", Group.class);
    target.tv_address_detail_num = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_num, "field 'tv_address_detail_num'", TextView.class);
    // This id is both an activity field and a listener source. It is looked up once, and the same
    // view is then cast and stored.
    view = Utils.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail' and method 'onTouch'");
    // castView throws IllegalStateException naming the field if the view is not an EditText.
    target.et_address_detail = Utils.castView(view, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    etAddressDetailView = view;
    // A plain OnTouchListener, not debounced, so every touch event on the address box reaches
    // onTouch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's return value is passed through unchanged. Returning true consumes the
        // event, so the view's own touch handling does not run.
        return target.onTouch(v, event);
      }
    });
    // Debounced clicks from every view share one gate: after a click, further clicks on any
    // debounced view are dropped until the main thread's next queued task runs.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Save, fail-reason and the two row containers all call the same onClick, which must branch on
    // the view's id.
    view = Utils.findRequiredView(source, R.id.tv_fail_reason, "method 'onClick'");
    tvFailReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_administrative_areas, "method 'onClick'");
    clAdministrativeAreasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_apartment_address, "method 'onClick'");
    clApartmentAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's fields and then the listeners. It throws if called twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApartmentEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so even if a later step throws, the binding still counts as
    // cleared.
    this.target = null;

    // Activity code that reads these fields after unbind gets null and will throw on use.
    target.sv_main = null;
    target.tv_audit_status = null;
    target.tv_audit_time = null;
    target.tv_building_codes = null;
    target.tv_platform_check = null;
    target.et_apartment_name = null;
    target.tv_administrative_areas = null;
    target.iv_administrative_areas_more = null;
    target.tv_apartment_address = null;
    target.iv_apartment_address_more = null;
    target.et_avg_price = null;
    target.et_lock_pwd = null;
    target.tv_online_status = null;
    target.rl_map = null;
    target.rv_facilities = null;
    target.rv_photo = null;
    target.tv_apartment_photo_tips = null;
    target.tv_txt_count = null;
    target.et_fill_in = null;
    target.rv_floor = null;
    target.rv_house_nature = null;
    target.group_audit_success = null;
    target.group_audit_fail = null;
    target.group_save = null;
    target.tv_address_detail_num = null;
    target.et_address_detail = null;

    // Removing the listeners drops the anonymous handlers, and the activity they reference, from
    // the views.
    etAddressDetailView.setOnTouchListener(null);
    etAddressDetailView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvFailReasonView.setOnClickListener(null);
    tvFailReasonView = null;
    clAdministrativeAreasView.setOnClickListener(null);
    clAdministrativeAreasView = null;
    clApartmentAddressView.setOnClickListener(null);
    clApartmentAddressView = null;
  }
}
