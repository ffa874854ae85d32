/*
 * Binds SendMessageCallActivity's name, phone and description text views from a root view and
 * sends clicks on the send area to onViewClicked. unbind undoes both and may be called only once.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SendMessageCallActivity_ViewBinding implements Unbinder {
  private SendMessageCallActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View clSendView;

  public SendMessageCallActivity_ViewBinding(SendMessageCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendMessageCallActivity_ViewBinding(final SendMessageCallActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_send, "method 'onViewClicked'");
    clSendView = view;
    // The debouncing listener ignores a repeated tap until the main thread has handled the first
    // one, which limits duplicate send requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendMessageCallActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvDesc = null;

    // Clearing the listener drops its captured reference to the activity.
    clSendView.setOnClickListener(null);
    clSendView = null;
  }
}
