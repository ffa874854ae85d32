/*
 * Binds UnBindBankCardActivity's two EditText fields to et_bank and et_phone under a root view,
 * and routes debounced tv_next clicks to its no-argument onClick; unbind clears the fields and the
 * listener.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class UnBindBankCardActivity_ViewBinding implements Unbinder {
  private UnBindBankCardActivity target;

  private View tvNextView;

  public UnBindBankCardActivity_ViewBinding(UnBindBankCardActivity target) {
    // Takes the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnBindBankCardActivity_ViewBinding(final UnBindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's onClick takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UnBindBankCardActivity target = this.target;
    // Throws on a second call; clearing target first marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBank = null;
    target.etPhone = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
