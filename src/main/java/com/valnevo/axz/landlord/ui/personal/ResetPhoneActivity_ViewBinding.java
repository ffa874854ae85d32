/*
 * Wires ResetPhoneActivity's bound fields and click handlers to the views of its layout and undoes
 * that wiring on unbind. The constructor finds each view by id in the source view, failing with
 * the named field in the message when an id is missing or of the wrong type. It attaches
 * debouncing click listeners that call onTvCodeClicked and onTvCompleteClicked. The two clickable
 * views are kept so unbind can remove their listeners after clearing the activity's fields.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
  private ResetPhoneActivity target;

  private View viewTvCode;

  private View viewTvComplete;

  public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPhoneActivity_ViewBinding(final ResetPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The code button is both a field and a click target, so it is found once as a plain View,
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onTvCodeClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // DebouncingOnClickListener drops clicks arriving in rapid succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCodeClicked();
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onTvCompleteClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCompleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPhoneActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.etEmail = null;
    target.llEmail = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.llPhone = null;
    target.tvComplete = null;

    // Removing the listeners drops the views' references back to the activity through the handler
    // closures.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
