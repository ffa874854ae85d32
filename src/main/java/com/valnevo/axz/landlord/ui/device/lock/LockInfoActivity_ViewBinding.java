/*
 * Binds LockInfoActivity's layout to it. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches debounced click listeners that all forward to the
 * activity's onClick. The nine clickable views are also kept in this object's own fields, because
 * unbind needs them later to remove the listeners. The binding must be created on the UI thread
 * after the activity's content is in place, since each lookup fails on a missing view. It must be
 * unbound only once, because a second unbind throws.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class LockInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, which treats null as
   * the already-unbound marker.
   */
  private LockInfoActivity target;

  /**
   * Holds the clicked view only so unbind can detach its listener. The other View fields below
   * follow the same pattern.
   */
  private View tvSetVolumeView;

  private View tvSyncView;

  private View tvSync1View;

  private View tvButtonView;

  private View ivBleOpenView;

  private View tvBindView;

  private View tvUnbindView;

  private View tvExchangeView;

  private View tvAuthorizationView;

  @UiThread
  public LockInfoActivity_ViewBinding(LockInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockInfoActivity_ViewBinding(final LockInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // missing or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore breaks binding at construction rather than later.
    target.iv_ele_status = Utils.findRequiredViewAsType(source, R.id.iv_ele_status, "field 'iv_ele_status'", ImageView.class);
    target.tv_ele_status = Utils.findRequiredViewAsType(source, R.id.tv_ele_status, "field 'tv_ele_status'", TextView.class);
    target.iv_signal_status = Utils.findRequiredViewAsType(source, R.id.iv_signal_status, "field 'iv_signal_status'", ImageView.class);
    target.tv_signal_status = Utils.findRequiredViewAsType(source, R.id.tv_signal_status, "field 'tv_signal_status'", TextView.class);
    target.tv_imei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tv_imei'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_house_no = Utils.findRequiredViewAsType(source, R.id.tv_house_no, "field 'tv_house_no'", TextView.class);
    target.tv_room_no = Utils.findRequiredViewAsType(source, R.id.tv_room_no, "field 'tv_room_no'", TextView.class);
    target.tv_leasing_mode = Utils.findRequiredViewAsType(source, R.id.tv_leasing_mode, "field 'tv_leasing_mode'", TextView.class);
    target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
    target.tv_house_type = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
    target.tv_apartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tv_apartment'", TextView.class);
    target.tv_apartment_address = Utils.findRequiredViewAsType(source, R.id.tv_apartment_address, "field 'tv_apartment_address'", TextView.class);
    target.tv_apartment_room_no = Utils.findRequiredViewAsType(source, R.id.tv_apartment_room_no, "field 'tv_apartment_room_no'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_apartment_house_status = Utils.findRequiredViewAsType(source, R.id.tv_apartment_house_status, "field 'tv_apartment_house_status'", TextView.class);
    target.tv_apartment_house_type = Utils.findRequiredViewAsType(source, R.id.tv_apartment_house_type, "field 'tv_apartment_house_type'", TextView.class);
    target.cl_house_info = Utils.findRequiredViewAsType(source, R.id.cl_house_info, "field 'cl_house_info'", ConstraintLayout.class);
    target.cl_apartment_info = Utils.findRequiredViewAsType(source, R.id.cl_apartment_info, "field 'cl_apartment_info'", ConstraintLayout.class);
    target.icon_ble = Utils.findRequiredViewAsType(source, R.id.icon_ble, "field 'icon_ble'", ImageView.class);
    target.tv_ble_open = Utils.findRequiredViewAsType(source, R.id.tv_ble_open, "field 'tv_ble_open'", TextView.class);
    target.cl_btn_one = Utils.findRequiredViewAsType(source, R.id.cl_btn_one, "field 'cl_btn_one'", ConstraintLayout.class);
    target.cl_btn_two = Utils.findRequiredViewAsType(source, R.id.cl_btn_two, "field 'cl_btn_two'", ConstraintLayout.class);
    // The next three views need both a field and a click listener. Each is looked up once as a
    // plain View, then cast for the field, and the same instance gets the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_set_volume, "field 'tv_set_volume' and method 'onClick'");
    target.tv_set_volume = Utils.castView(view, R.id.tv_set_volume, "field 'tv_set_volume'", TextView.class);
    tvSetVolumeView = view;
    // The debouncing listener filters out rapid repeated taps before passing one to doClick, so a
    // double tap on this view does not reach onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the single onClick with the clicked view, so the activity
        // tells the buttons apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync, "field 'tv_sync' and method 'onClick'");
    target.tv_sync = Utils.castView(view, R.id.tv_sync, "field 'tv_sync'", TextView.class);
    tvSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync1, "field 'tv_sync1' and method 'onClick'");
    target.tv_sync1 = Utils.castView(view, R.id.tv_sync1, "field 'tv_sync1'", TextView.class);
    tvSync1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views are bound only for clicks. The activity gets no field for them,
    // which is why the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ble_open, "method 'onClick'");
    ivBleOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onClick'");
    tvUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authorization, "method 'onClick'");
    tvAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockInfoActivity target = this.target;
    // Guards against double unbinding. Because this.target is cleared right after, a second call
    // always hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view hierarchy after unbind.
    // Code that touches these fields afterwards sees null.
    target.iv_ele_status = null;
    target.tv_ele_status = null;
    target.iv_signal_status = null;
    target.tv_signal_status = null;
    target.tv_imei = null;
    target.tv_model = null;
    target.tv_status = null;
    target.tv_community = null;
    target.tv_address = null;
    target.tv_house_no = null;
    target.tv_room_no = null;
    target.tv_leasing_mode = null;
    target.tv_house_status = null;
    target.tv_house_type = null;
    target.tv_apartment = null;
    target.tv_apartment_address = null;
    target.tv_apartment_room_no = null;
    target.tv_floor = null;
    target.tv_apartment_house_status = null;
    target.tv_apartment_house_type = null;
    target.cl_house_info = null;
    target.cl_apartment_info = null;
    target.icon_ble = null;
    target.tv_ble_open = null;
    target.cl_btn_one = null;
    target.cl_btn_two = null;
    target.tv_set_volume = null;
    target.tv_sync = null;
    target.tv_sync1 = null;

    // Removing each listener matters because the anonymous listeners capture the activity. A view
    // outliving the binding would otherwise keep the activity reachable and could still call its
    // onClick.
    tvSetVolumeView.setOnClickListener(null);
    tvSetVolumeView = null;
    tvSyncView.setOnClickListener(null);
    tvSyncView = null;
    tvSync1View.setOnClickListener(null);
    tvSync1View = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    ivBleOpenView.setOnClickListener(null);
    ivBleOpenView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    tvAuthorizationView.setOnClickListener(null);
    tvAuthorizationView = null;
  }
}
