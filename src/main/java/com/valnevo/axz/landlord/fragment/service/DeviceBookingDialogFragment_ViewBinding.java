/*
 * Binds DeviceBookingDialogFragment's view fields to the views in its inflated layout by id, and
 * routes taps on tv_sure to the fragment's onClick. ButterKnife.bind creates it, and the fragment
 * keeps it as its Unbinder. unbind clears those fields and the listener.
 */
package com.valnevo.axz.landlord.fragment.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class DeviceBookingDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private DeviceBookingDialogFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvSureView;

  @UiThread
  public DeviceBookingDialogFragment_ViewBinding(final DeviceBookingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // layout and fields must stay in step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_lock_type_key = Utils.findRequiredViewAsType(source, R.id.tv_lock_type_key, "field 'tv_lock_type_key'", TextView.class);
    target.tv_device_type = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tv_device_type'", TextView.class);
    target.tv_business_area = Utils.findRequiredViewAsType(source, R.id.tv_business_area, "field 'tv_business_area'", TextView.class);
    target.tv_business_main = Utils.findRequiredViewAsType(source, R.id.tv_business_main, "field 'tv_business_main'", TextView.class);
    target.rv_lock_type = Utils.findRequiredViewAsType(source, R.id.rv_lock_type, "field 'rv_lock_type'", RecyclerView.class);
    target.et_contact_person = Utils.findRequiredViewAsType(source, R.id.et_contact_person, "field 'et_contact_person'", EditText.class);
    target.et_contact_type = Utils.findRequiredViewAsType(source, R.id.et_contact_type, "field 'et_contact_type'", EditText.class);
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    target.et_booking_num = Utils.findRequiredViewAsType(source, R.id.et_booking_num, "field 'et_booking_num'", EditText.class);
    // Only tv_sure gets a listener; the other bound views are plain fields.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    // The debouncing listener drops rapid repeat taps, so one tap submits the booking only once.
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
    DeviceBookingDialogFragment target = this.target;
    // A second unbind fails fast instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_lock_type_key = null;
    target.tv_device_type = null;
    target.tv_business_area = null;
    target.tv_business_main = null;
    target.rv_lock_type = null;
    target.et_contact_person = null;
    target.et_contact_type = null;
    target.et_mail = null;
    target.et_booking_num = null;

    // Removes the listener, which captures the fragment, so the view no longer holds a reference
    // to it.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
