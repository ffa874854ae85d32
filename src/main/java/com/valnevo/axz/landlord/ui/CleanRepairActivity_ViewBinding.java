/*
 * Binds the activity's eight fields to their views when constructed and wires two checked-change
 * listeners and three click listeners that forward to the activity's handlers. unbind reverses
 * this: it nulls the fields, removes the listeners and drops its own references. The constructor
 * must run after the layout is set, and unbind may be called only once.
 */
package com.valnevo.axz.landlord.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;

public class CleanRepairActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private CleanRepairActivity target;

  /**
   * The views that receive listeners are kept so that unbind can remove those listeners.
   */
  private View rbCleanView;

  private View rbRepairView;

  private View tvCompleteView;

  private View clStartTimeView;

  private View clEndTimeView;

  @UiThread
  public CleanRepairActivity_ViewBinding(CleanRepairActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanRepairActivity_ViewBinding(final CleanRepairActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view has
    // another type.
    target.rg_auth_type = Utils.findRequiredViewAsType(source, R.id.rg_auth_type, "field 'rg_auth_type'", RadioGroup.class);
    target.et_staff = Utils.findRequiredViewAsType(source, R.id.et_staff, "field 'et_staff'", EditText.class);
    target.cl_sms = Utils.findRequiredViewAsType(source, R.id.cl_sms, "field 'cl_sms'", ConstraintLayout.class);
    target.switch_status = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switch_status'", SwitchView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    // Both radio buttons forward every change, whether checked or unchecked, to onCheckedChanged,
    // which acts only on the checked one.
    rbCleanView = Utils.findRequiredView(source, R.id.rb_clean, "method 'onCheckedChanged'");
    ((CompoundButton) rbCleanView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    rbRepairView = Utils.findRequiredView(source, R.id.rb_repair, "method 'onCheckedChanged'");
    ((CompoundButton) rbRepairView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    tvCompleteView = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    // The debouncing listener ignores clicks that follow too quickly, so a double tap on complete
    // does not submit twice.
    tvCompleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clStartTimeView = Utils.findRequiredView(source, R.id.cl_start_time, "method 'onClick'");
    clStartTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clEndTimeView = Utils.findRequiredView(source, R.id.cl_end_time, "method 'onClick'");
    clEndTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, so any use of them after unbind finds null.
    target.rg_auth_type = null;
    target.et_staff = null;
    target.cl_sms = null;
    target.switch_status = null;
    target.et_phone = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.et_note = null;

    ((CompoundButton) rbCleanView).setOnCheckedChangeListener(null);
    rbCleanView = null;
    ((CompoundButton) rbRepairView).setOnCheckedChangeListener(null);
    rbRepairView = null;
    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // back into the activity.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    clStartTimeView.setOnClickListener(null);
    clStartTimeView = null;
    clEndTimeView.setOnClickListener(null);
    clEndTimeView = null;
  }
}
