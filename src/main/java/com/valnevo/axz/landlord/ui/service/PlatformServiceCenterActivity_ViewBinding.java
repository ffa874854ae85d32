/*
 * Connects PlatformServiceCenterActivity to its layout. Eight fields are looked up by id: one
 * TextView and seven RecyclerViews. Three more TextViews are both stored in fields and given click
 * listeners, and four further views only get listeners. Every listener forwards the clicked view
 * to the activity's single onClick, which has to tell the seven sources apart itself. Views
 * carrying listeners are also kept here, so unbind can detach the listeners after clearing the
 * activity's fields.
 */
package com.valnevo.axz.landlord.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PlatformServiceCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this null is how a repeated unbind is detected.
   */
  private PlatformServiceCenterActivity target;

  /**
   * These hold the clickable views only so unbind can remove their listeners. Without them, the
   * views would keep listeners that reference the activity.
   */
  private View addRoomClickable;
  private View extendedTimeClickable;
  private View addPurchaseClickable;
  private View payClickable;
  private View bookingLockClickable;
  private View realizeHighCameraClickable;
  private View orderListClickable;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's content.
   */
  public PlatformServiceCenterActivity_ViewBinding(PlatformServiceCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlatformServiceCenterActivity_ViewBinding(final PlatformServiceCenterActivity target,
      View source) {
    this.target = target;

    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.rv_platform_service = Utils.findRequiredViewAsType(source, R.id.rv_platform_service, "field 'rv_platform_service'", RecyclerView.class);
    target.rv_service_price = Utils.findRequiredViewAsType(source, R.id.rv_service_price, "field 'rv_service_price'", RecyclerView.class);
    target.rv_third_service = Utils.findRequiredViewAsType(source, R.id.rv_third_service, "field 'rv_third_service'", RecyclerView.class);
    target.rv_lock = Utils.findRequiredViewAsType(source, R.id.rv_lock, "field 'rv_lock'", RecyclerView.class);
    target.rv_lock_features = Utils.findRequiredViewAsType(source, R.id.rv_lock_features, "field 'rv_lock_features'", RecyclerView.class);
    target.rv_meter = Utils.findRequiredViewAsType(source, R.id.rv_meter, "field 'rv_meter'", RecyclerView.class);
    target.rv_high_camera = Utils.findRequiredViewAsType(source, R.id.rv_high_camera, "field 'rv_high_camera'", RecyclerView.class);
    // Reused for each of the seven click-bound lookups below.
    View view;
    // The lookup and the cast are separate steps so that one raw view can both be cast into the
    // field and receive the listener. The description string names the field and the method for
    // the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_add_room, "field 'tv_add_room' and method 'onClick'");
    target.tv_add_room = Utils.castView(view, R.id.tv_add_room, "field 'tv_add_room'", TextView.class);
    addRoomClickable = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the
    // current click has been handled and posted back to the main thread, so a quick double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the final constructor parameter rather than this.target, so it
        // still reaches the activity after the field is cleared, until unbind detaches it.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_extended_time, "field 'tv_extended_time' and method 'onClick'");
    target.tv_extended_time = Utils.castView(view, R.id.tv_extended_time, "field 'tv_extended_time'", TextView.class);
    extendedTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_purchase, "field 'tv_add_purchase' and method 'onClick'");
    target.tv_add_purchase = Utils.castView(view, R.id.tv_add_purchase, "field 'tv_add_purchase'", TextView.class);
    addPurchaseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view gets a listener but no field, so the activity can only reach it through the view
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking_lock, "method 'onClick'");
    bookingLockClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_realize_high_camera, "method 'onClick'");
    realizeHighCameraClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_list, "method 'onClick'");
    orderListClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformServiceCenterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first. The private copies below are still needed to reach the
    // views and detach their listeners.
    target.tv_amount = null;
    target.rv_platform_service = null;
    target.rv_service_price = null;
    target.rv_third_service = null;
    target.rv_lock = null;
    target.rv_lock_features = null;
    target.rv_meter = null;
    target.rv_high_camera = null;
    target.tv_add_room = null;
    target.tv_extended_time = null;
    target.tv_add_purchase = null;

    // Each listener is removed before its reference is dropped; in the reverse order the view
    // would no longer be reachable.
    addRoomClickable.setOnClickListener(null);
    addRoomClickable = null;
    extendedTimeClickable.setOnClickListener(null);
    extendedTimeClickable = null;
    addPurchaseClickable.setOnClickListener(null);
    addPurchaseClickable = null;
    payClickable.setOnClickListener(null);
    payClickable = null;
    bookingLockClickable.setOnClickListener(null);
    bookingLockClickable = null;
    realizeHighCameraClickable.setOnClickListener(null);
    realizeHighCameraClickable = null;
    orderListClickable.setOnClickListener(null);
    orderListClickable = null;
  }
}
