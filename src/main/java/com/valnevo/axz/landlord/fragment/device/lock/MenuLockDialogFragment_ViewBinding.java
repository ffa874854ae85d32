/*
 * Connects the lock menu fragment's fields to views in its inflated layout and routes clicks on
 * ten views to the fragment's onClick. The constructor looks up each view by id, casts it to the
 * field's type, stores it on the fragment and installs a debouncing click listener, keeping its
 * own reference to each clickable view. unbind reverses this: it clears the fragment's fields,
 * removes every listener and drops those references, and may run only once per instance.
 */
package com.valnevo.axz.landlord.fragment.device.lock;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

/**
 * ButterKnife.bind(fragment, view) returns an instance of this class, which the fragment keeps as
 * its Unbinder.
 */
public class MenuLockDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that is already cleared.
   */
  private MenuLockDialogFragment target;

  /**
   * These references exist only so unbind can remove each listener; tvCancelView has no matching
   * field on the fragment.
   */
  private View clBindHouseView;

  private View clExchangeBindHouseView;

  private View clUnbindHouseView;

  private View clAuthRecordsView;

  private View clOpenRecordsView;

  private View clAlarmView;

  private View clLockInfoView;

  private View clDeleteView;

  private View clWifiView;

  private View tvCancelView;

  /**
   * source is the inflated root, and every lookup searches beneath it.
   */
  public MenuLockDialogFragment_ViewBinding(final MenuLockDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field from the description
    // string, when the id is not under source, so the layout must contain every bound id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // For clickable fields the view is found once, cast for the field, and that same instance gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.cl_bind_house, "field 'cl_bind_house' and method 'onClick'");
    target.cl_bind_house = Utils.castView(view, R.id.cl_bind_house, "field 'cl_bind_house'", ConstraintLayout.class);
    clBindHouseView = view;
    // The debouncing listener ignores further clicks on any such listener until a re-enable posted
    // to the main thread runs, so a quick double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_exchange_bind_house, "field 'cl_exchange_bind_house' and method 'onClick'");
    target.cl_exchange_bind_house = Utils.castView(view, R.id.cl_exchange_bind_house, "field 'cl_exchange_bind_house'", ConstraintLayout.class);
    clExchangeBindHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_unbind_house, "field 'cl_unbind_house' and method 'onClick'");
    target.cl_unbind_house = Utils.castView(view, R.id.cl_unbind_house, "field 'cl_unbind_house'", ConstraintLayout.class);
    clUnbindHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_auth_records, "field 'cl_auth_records' and method 'onClick'");
    target.cl_auth_records = Utils.castView(view, R.id.cl_auth_records, "field 'cl_auth_records'", ConstraintLayout.class);
    clAuthRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_open_records, "field 'cl_open_records' and method 'onClick'");
    target.cl_open_records = Utils.castView(view, R.id.cl_open_records, "field 'cl_open_records'", ConstraintLayout.class);
    clOpenRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_alarm, "field 'cl_alarm' and method 'onClick'");
    target.cl_alarm = Utils.castView(view, R.id.cl_alarm, "field 'cl_alarm'", ConstraintLayout.class);
    clAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_lock_info, "field 'cl_lock_info' and method 'onClick'");
    target.cl_lock_info = Utils.castView(view, R.id.cl_lock_info, "field 'cl_lock_info'", ConstraintLayout.class);
    clLockInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_delete, "field 'cl_delete' and method 'onClick'");
    target.cl_delete = Utils.castView(view, R.id.cl_delete, "field 'cl_delete'", ConstraintLayout.class);
    clDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wifi, "field 'cl_wifi' and method 'onClick'");
    target.cl_wifi = Utils.castView(view, R.id.cl_wifi, "field 'cl_wifi'", ConstraintLayout.class);
    clWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_cancel gets a listener but no fragment field, so its description names only the method
    // and unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MenuLockDialogFragment target = this.target;
    // A second call on the same instance throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on views of the destroyed layout; fragment code
    // that reads them afterwards gets null.
    target.tv_title = null;
    target.tv_status = null;
    target.cl_bind_house = null;
    target.cl_exchange_bind_house = null;
    target.cl_unbind_house = null;
    target.cl_auth_records = null;
    target.cl_open_records = null;
    target.cl_alarm = null;
    target.cl_lock_info = null;
    target.cl_delete = null;
    target.cl_wifi = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // onClick, which would read the fields just cleared.
    clBindHouseView.setOnClickListener(null);
    clBindHouseView = null;
    clExchangeBindHouseView.setOnClickListener(null);
    clExchangeBindHouseView = null;
    clUnbindHouseView.setOnClickListener(null);
    clUnbindHouseView = null;
    clAuthRecordsView.setOnClickListener(null);
    clAuthRecordsView = null;
    clOpenRecordsView.setOnClickListener(null);
    clOpenRecordsView = null;
    clAlarmView.setOnClickListener(null);
    clAlarmView = null;
    clLockInfoView.setOnClickListener(null);
    clLockInfoView = null;
    clDeleteView.setOnClickListener(null);
    clDeleteView = null;
    clWifiView.setOnClickListener(null);
    clWifiView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
