/*
 * Connects BookingLockActivity to its layout: the constructor looks up eight required views by id
 * into the activity's fields and routes clicks on the booking button to onClick. unbind may run
 * only once. It nulls those fields and removes the click listener, after which the activity's view
 * fields are null.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BookingLockActivity_ViewBinding implements Unbinder {
  private BookingLockActivity target;

  private View tvBookingView;

  @UiThread
  public BookingLockActivity_ViewBinding(BookingLockActivity target) {
    // With no source given, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingLockActivity_ViewBinding(final BookingLockActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type, so a
    // layout lacking any of these ids fails here rather than at first use.
    target.tv_business_area = Utils.findRequiredViewAsType(source, R.id.tv_business_area, "field 'tv_business_area'", TextView.class);
    target.tv_business_main = Utils.findRequiredViewAsType(source, R.id.tv_business_main, "field 'tv_business_main'", TextView.class);
    target.rv_lock_type = Utils.findRequiredViewAsType(source, R.id.rv_lock_type, "field 'rv_lock_type'", RecyclerView.class);
    target.et_contact_person = Utils.findRequiredViewAsType(source, R.id.et_contact_person, "field 'et_contact_person'", EditText.class);
    target.et_contact_type = Utils.findRequiredViewAsType(source, R.id.et_contact_type, "field 'et_contact_type'", EditText.class);
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    target.et_booking_num = Utils.findRequiredViewAsType(source, R.id.et_booking_num, "field 'et_booking_num'", EditText.class);
    target.cl_business_info = Utils.findRequiredViewAsType(source, R.id.cl_business_info, "field 'cl_business_info'", ConstraintLayout.class);
    // The booking button is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_booking, "method 'onClick'");
    tvBookingView = view;
    // The debouncing listener ignores clicks that arrive in rapid succession, so a fast double tap
    // calls onClick once.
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
    BookingLockActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.tv_business_area = null;
    target.tv_business_main = null;
    target.rv_lock_type = null;
    target.et_contact_person = null;
    target.et_contact_type = null;
    target.et_mail = null;
    target.et_booking_num = null;
    target.cl_business_info = null;

    // Removing the listener stops the detached button from reaching the activity.
    tvBookingView.setOnClickListener(null);
    tvBookingView = null;
  }
}
