/*
 * Butter Knife binding for ContractInfoActivity that looks up, by id in the given root view, the
 * six views the activity reads and sends clicks on cl_bottom to onViewClicked. Every lookup is a
 * required one, so a layout missing any of these ids fails here at construction rather than later
 * in the activity. unbind reverses all of it, nulling each field and removing the click listener.
 */
package com.valnevo.axz.landlord.ui.service;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ContractInfoActivity_ViewBinding implements Unbinder {
  private ContractInfoActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View view7f0800eb;

  @UiThread
  public ContractInfoActivity_ViewBinding(ContractInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractInfoActivity_ViewBinding(final ContractInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvCodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_code_desc, "field 'tvCodeDesc'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cl_bottom, "method 'onViewClicked'");
    view7f0800eb = view;
    // The debouncing listener drops rapid repeated clicks; onViewClicked adds no time check of its
    // own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractInfoActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
    target.tvCodeDesc = null;
    target.tvCode = null;
    target.etPhone = null;
    target.etEmail = null;
    target.checkbox = null;

    // Removing the listener stops later clicks from reaching an activity whose view fields are now
    // null.
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
  }
}
