/*
 * Binds the menu fragment's views from its inflated layout and wires their clicks to the
 * fragment's onClick. The constructor looks up each view by id, stores the typed view in the
 * fragment field of the same name, and gives each clickable view a DebouncingOnClickListener that
 * forwards to target.onClick. The clickable views are also kept in the view7f… fields so that
 * unbind can detach their listeners. unbind clears the fragment's view fields and every listener.
 * It may run once: a second call throws, because target is set to null on the first.
 */
package com.valnevo.axz.landlord.fragment.device;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class MenuMeterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind treats null as proof the bindings were
   * already cleared.
   */
  private MenuMeterDialogFragment target;

  /**
   * Each of these nine fields holds one clickable view, the eight rows and cancel, only so unbind
   * can remove its listener.
   */
  private View view7f0801cf;

  private View view7f0801d4;

  private View view7f080229;

  private View view7f08022e;

  private View view7f08022f;

  private View view7f08010c;

  private View view7f080133;

  private View view7f08012a;

  private View view7f08069d;

  @UiThread
  public MenuMeterDialogFragment_ViewBinding(final MenuMeterDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, with the quoted field name in the
    // message, rather than leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Looked up as a plain View first because the same object gets both the typed field and the
    // click listener; castView then checks it is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.cl_recharge, "field 'cl_recharge' and method 'onClick'");
    target.cl_recharge = Utils.castView(view, R.id.cl_recharge, "field 'cl_recharge'", ConstraintLayout.class);
    view7f0801cf = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick once and posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged, so the fragment's switch on getId() decides
        // the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_refund, "field 'cl_refund' and method 'onClick'");
    target.cl_refund = Utils.castView(view, R.id.cl_refund, "field 'cl_refund'", ConstraintLayout.class);
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_unbind, "field 'cl_unbind' and method 'onClick'");
    target.cl_unbind = Utils.castView(view, R.id.cl_unbind, "field 'cl_unbind'", ConstraintLayout.class);
    view7f080229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_update_ele, "field 'cl_update_ele' and method 'onClick'");
    target.cl_update_ele = Utils.castView(view, R.id.cl_update_ele, "field 'cl_update_ele'", ConstraintLayout.class);
    view7f08022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_update_water, "field 'cl_update_water' and method 'onClick'");
    target.cl_update_water = Utils.castView(view, R.id.cl_update_water, "field 'cl_update_water'", ConstraintLayout.class);
    view7f08022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_connect, "field 'cl_connect' and method 'onClick'");
    target.cl_connect = Utils.castView(view, R.id.cl_connect, "field 'cl_connect'", ConstraintLayout.class);
    view7f08010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_disconnect, "field 'cl_disconnect' and method 'onClick'");
    target.cl_disconnect = Utils.castView(view, R.id.cl_disconnect, "field 'cl_disconnect'", ConstraintLayout.class);
    view7f080133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_delete, "field 'cl_delete' and method 'onClick'");
    target.cl_delete = Utils.castView(view, R.id.cl_delete, "field 'cl_delete'", ConstraintLayout.class);
    view7f08012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // Cancel has no field in the fragment; the view is kept only here, for its listener and its
    // removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f08069d = view;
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
    MenuMeterDialogFragment target = this.target;
    // Failing fast here makes a second unbind throw instead of silently clearing fields that may
    // belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer holds the fragment even if one of
    // the steps below throws.
    this.target = null;

    // Nulling these means the fragment holds no view references after destroy; using a field after
    // this gives a NullPointerException.
    target.tv_title = null;
    target.tv_status = null;
    target.cl_recharge = null;
    target.cl_refund = null;
    target.cl_unbind = null;
    target.cl_update_ele = null;
    target.cl_update_water = null;
    target.cl_connect = null;
    target.cl_disconnect = null;
    target.cl_delete = null;
    target.tv_type = null;

    // Removing each listener drops the inner class's reference to the fragment, so the views
    // cannot keep it alive.
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f080229.setOnClickListener(null);
    view7f080229 = null;
    view7f08022e.setOnClickListener(null);
    view7f08022e = null;
    view7f08022f.setOnClickListener(null);
    view7f08022f = null;
    view7f08010c.setOnClickListener(null);
    view7f08010c = null;
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f08069d.setOnClickListener(null);
    view7f08069d = null;
  }
}
