/*
 * Attaches an AddCostBill-unrelated ThirdReceiveActivity's text views and one layout to its fields
 * by resource id, and routes clicks on the cl_8 container to onCl8Clicked through a debouncing
 * listener. The constructor does all of the wiring at once. unbind reverses it, nulling each field
 * and detaching the listener, and it may run only once per binding.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ThirdReceiveActivity_ViewBinding implements Unbinder {
  private ThirdReceiveActivity target;

  private View cl8View;

  public ThirdReceiveActivity_ViewBinding(ThirdReceiveActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdReceiveActivity_ViewBinding(final ThirdReceiveActivity target, View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvFreeType = Utils.findRequiredViewAsType(source, R.id.tv_freeType, "field 'tvFreeType'", TextView.class);
    target.cl4 = Utils.findRequiredViewAsType(source, R.id.cl_4, "field 'cl4'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPayPath = Utils.findRequiredViewAsType(source, R.id.tv_pay_path, "field 'tvPayPath'", TextView.class);
    target.tvMessagePath = Utils.findRequiredViewAsType(source, R.id.tv_message_path, "field 'tvMessagePath'", TextView.class);
    // The view is held in a field only so that unbind can remove the click listener later.
    View view = Utils.findRequiredView(source, R.id.cl_8, "method 'onCl8Clicked'");
    cl8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCl8Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    ThirdReceiveActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvStatus = null;
    target.tvAmount = null;
    target.tvFreeType = null;
    target.cl4 = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvPayPath = null;
    target.tvMessagePath = null;

    // Dropping the listener releases the anonymous class, which captures the activity.
    cl8View.setOnClickListener(null);
    cl8View = null;
  }
}
