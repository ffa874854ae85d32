/*
 * Wires a SendSmsActivity to its views. It finds the sender name, sender phone and message field
 * under the given root and stores them in the activity. It also attaches a debounced listener on
 * tv_send that passes the clicked view to onClick. unbind clears those fields and the listener
 * exactly once; a second call throws.
 */
package com.valnevo.axz.landlord.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SendSmsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which sets it to null to mark the bindings cleared.
   */
  private SendSmsActivity target;

  /**
   * Holds the tv_send view so unbind can detach its listener.
   */
  private View view7f08089a;

  @UiThread
  public SendSmsActivity_ViewBinding(SendSmsActivity target) {
    // Uses the window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendSmsActivity_ViewBinding(final SendSmsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
    target.tv_sender_phone = Utils.findRequiredViewAsType(source, R.id.tv_sender_phone, "field 'tv_sender_phone'", TextView.class);
    target.et_fill_in = Utils.findRequiredViewAsType(source, R.id.et_fill_in, "field 'et_fill_in'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view7f08089a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onClick switches on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSmsActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sender_name = null;
    target.tv_sender_phone = null;
    target.et_fill_in = null;

    view7f08089a.setOnClickListener(null);
    view7f08089a = null;
  }
}
