/*
 * Wires LockInfoFragment's layout views into the fragment's fields and routes taps on seven views
 * to its single onClick method. The constructor finds each view by id under the source view,
 * checks its type, and keeps its own reference to every clickable view so the listener can be
 * removed later. unbind reverses this: it nulls the fragment's view fields and detaches all seven
 * listeners. It works only once, since a second call finds target already null and throws.
 */
package com.valnevo.axz.landlord.fragment.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class LockInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which copies it and sets it to null; that null is what marks the bindings
   * as cleared.
   */
  private LockInfoFragment target;

  /**
   * Clickable views are kept here rather than read back from the fragment, so unbind can reach
   * them even after it has nulled the fragment's fields.
   */
  private View tvSetVolumeClickView;

  private View tvSyncClickView;

  /**
   * This and the next four views have no field on the fragment, only a click handler, so these
   * references are the only way unbind can detach their listeners.
   */
  private View ivBindView;

  private View ivBleOpenView;

  private View tvUnbindView;

  private View tvExchangeView;

  private View tvAuthorizationView;

  public LockInfoFragment_ViewBinding(final LockInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an IllegalStateException that names the field in the given
    // string when the id is missing from source or the view has another type. A layout change
    // therefore breaks binding at once rather than leaving a null field.
    target.group_no_lock = Utils.findRequiredViewAsType(source, R.id.group_no_lock, "field 'group_no_lock'", Group.class);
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
    target.group_lock_info = Utils.findRequiredViewAsType(source, R.id.group_lock_info, "field 'group_lock_info'", Group.class);
    target.tv_apartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tv_apartment'", TextView.class);
    target.tv_apartment_address = Utils.findRequiredViewAsType(source, R.id.tv_apartment_address, "field 'tv_apartment_address'", TextView.class);
    target.tv_apartment_room_no = Utils.findRequiredViewAsType(source, R.id.tv_apartment_room_no, "field 'tv_apartment_room_no'", TextView.class);
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    target.tv_apartment_house_status = Utils.findRequiredViewAsType(source, R.id.tv_apartment_house_status, "field 'tv_apartment_house_status'", TextView.class);
    target.tv_apartment_house_type = Utils.findRequiredViewAsType(source, R.id.tv_apartment_house_type, "field 'tv_apartment_house_type'", TextView.class);
    target.cl_house_info = Utils.findRequiredViewAsType(source, R.id.cl_house_info, "field 'cl_house_info'", ConstraintLayout.class);
    target.cl_apartment_info = Utils.findRequiredViewAsType(source, R.id.cl_apartment_info, "field 'cl_apartment_info'", ConstraintLayout.class);
    // One findRequiredView lookup serves both the field and the listener. castView then checks the
    // type, and the description names both uses so an error points at either.
    view = Utils.findRequiredView(source, R.id.tv_set_volume, "field 'tv_set_volume' and method 'onClick'");
    target.tv_set_volume = Utils.castView(view, R.id.tv_set_volume, "field 'tv_set_volume'", TextView.class);
    tvSetVolumeClickView = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same onClick, which must tell them apart by the id of
        // p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sync, "field 'tv_sync' and method 'onClick'");
    target.tv_sync = Utils.castView(view, R.id.tv_sync, "field 'tv_sync'", TextView.class);
    tvSyncClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_bind, "method 'onClick'");
    ivBindView = view;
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
  public void unbind() {
    LockInfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment can outlive its view hierarchy, so nulling these fields lets the old views be
    // garbage collected.
    target.group_no_lock = null;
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
    target.group_lock_info = null;
    target.tv_apartment = null;
    target.tv_apartment_address = null;
    target.tv_apartment_room_no = null;
    target.tv_floor = null;
    target.tv_apartment_house_status = null;
    target.tv_apartment_house_type = null;
    target.cl_house_info = null;
    target.cl_apartment_info = null;
    target.tv_set_volume = null;
    target.tv_sync = null;

    // Each anonymous listener captures target, so detaching it removes the views' reference back
    // to the fragment.
    tvSetVolumeClickView.setOnClickListener(null);
    tvSetVolumeClickView = null;
    tvSyncClickView.setOnClickListener(null);
    tvSyncClickView = null;
    ivBindView.setOnClickListener(null);
    ivBindView = null;
    ivBleOpenView.setOnClickListener(null);
    ivBleOpenView = null;
    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    tvAuthorizationView.setOnClickListener(null);
    tvAuthorizationView = null;
  }
}
