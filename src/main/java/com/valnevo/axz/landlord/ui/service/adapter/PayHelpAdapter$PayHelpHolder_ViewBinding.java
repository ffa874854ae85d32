/*
 * Looks up the one text view of a pay help row by id and stores it in the holder, then clears it
 * on unbind; unbind throws if it runs a second time.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PayHelpAdapter$PayHelpHolder_ViewBinding implements Unbinder {
  private PayHelpAdapter.PayHelpHolder target;

  @UiThread
  public PayHelpAdapter$PayHelpHolder_ViewBinding(PayHelpAdapter.PayHelpHolder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then nulling the reference lets a repeated unbind be detected.
    PayHelpAdapter.PayHelpHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
