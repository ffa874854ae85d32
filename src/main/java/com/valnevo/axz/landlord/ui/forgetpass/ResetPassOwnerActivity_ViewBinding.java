/*
 * Connects ResetPassOwnerActivity to its layout by looking up each annotated view by id and
 * assigning it to the matching field. It also wires the two clickable views to onTvCodeClicked and
 * onTvCompleteClicked. unbind reverses this by nulling those fields and detaching the click
 * listeners through the views kept in view2131232444 and view2131232452.
 */
package com.valnevo.axz.landlord.ui.forgetpass;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class ResetPassOwnerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private ResetPassOwnerActivity target;

  private View view2131232444;

  private View view2131232452;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this runs.
   */
  public ResetPassOwnerActivity_ViewBinding(ResetPassOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassOwnerActivity_ViewBinding(final ResetPassOwnerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, naming
    // the field in the message.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
    target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
    target.rbEmail = Utils.findRequiredViewAsType(source, R.id.rb_email, "field 'rbEmail'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The view is fetched once and serves both the field cast and the listener. It is kept in
    // view2131232444 so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onTvCodeClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131232444 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap triggers one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCodeClicked();
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etAgainPass = Utils.findRequiredViewAsType(source, R.id.et_again_pass, "field 'etAgainPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onTvCompleteClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131232452 = view;
    // The same debouncing keeps a quick double tap from submitting the reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCompleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassOwnerActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.rbPhone = null;
    target.rbEmail = null;
    target.radioGroup = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etEmail = null;
    target.llEmail = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPass = null;
    target.etAgainPass = null;
    target.tvComplete = null;

    // Detaching the listeners means these views no longer reach the activity through the click
    // callbacks.
    view2131232444.setOnClickListener(null);
    view2131232444 = null;
    view2131232452.setOnClickListener(null);
    view2131232452 = null;
  }
}
