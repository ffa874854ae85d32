/*
 * Binds an activity's layout views to its fields and routes clicks and check changes to the
 * activity's onClick and onCheckedChanged handlers, using ButterKnife helpers. The constructor
 * looks up each id under a root view, casts it to the field's type and attaches listeners. It
 * keeps every view that got a listener in a private field so unbind can detach it later. unbind
 * clears the activity's view fields and those listeners, and a second call throws, so it must run
 * exactly once after construction.
 */
package com.valnevo.axz.landlord.ui.lock;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class AddLockAuth3Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. It is set to null there, and that null is how a repeated unbind is
   * detected.
   */
  private AddLockAuth3Activity target;

  /**
   * The next ten fields hold the views that received listeners. Three of them (complete, start
   * time, end time) have no field in the activity, so these references are the only way unbind can
   * reach them.
   */
  private View tvTenantAuthView;

  private View tvTemporaryAuthView;

  private View cbIcView;

  private View cbPwdView;

  private View cbEleKeyView;

  private View clPurposeView;

  private View clAuthPersonChooseView;

  private View tvCompleteView;

  private View clStartTimeView;

  private View clEndTimeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set. Otherwise the required-view lookups below fail because the ids are not found.
   */
  public AddLockAuth3Activity_ViewBinding(AddLockAuth3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLockAuth3Activity_ViewBinding(final AddLockAuth3Activity target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a listener, or a listener
    // alone.
    View view;
    // Finds and casts in one step. The quoted text only names the field in the error raised when
    // the id is missing or has the wrong type.
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.cl_multi_house_door_status = Utils.findRequiredViewAsType(source, R.id.cl_multi_house_door_status, "field 'cl_multi_house_door_status'", ConstraintLayout.class);
    target.tv_multi_house_door_status = Utils.findRequiredViewAsType(source, R.id.tv_multi_house_door_status, "field 'tv_multi_house_door_status'", TextView.class);
    target.cl_multi_room_door_status = Utils.findRequiredViewAsType(source, R.id.cl_multi_room_door_status, "field 'cl_multi_room_door_status'", ConstraintLayout.class);
    target.tv_multi_room_door_status = Utils.findRequiredViewAsType(source, R.id.tv_multi_room_door_status, "field 'tv_multi_room_door_status'", TextView.class);
    target.cl_single_house_door_status = Utils.findRequiredViewAsType(source, R.id.cl_single_house_door_status, "field 'cl_single_house_door_status'", ConstraintLayout.class);
    target.tv_single_house_door_status = Utils.findRequiredViewAsType(source, R.id.tv_single_house_door_status, "field 'tv_single_house_door_status'", TextView.class);
    // The lookup and the cast are split here because the uncast view is also stored for unbind and
    // given a listener. The message names both the field and the handler for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_tenant_auth, "field 'tv_tenant_auth' and method 'onClick'");
    target.tv_tenant_auth = Utils.castView(view, R.id.tv_tenant_auth, "field 'tv_tenant_auth'", TextView.class);
    tvTenantAuthView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the reset posted by an
    // earlier click has run. This guards every bound onClick view against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click-bound views share one handler, so the activity's onClick must tell them apart
        // by the view it receives, most likely by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temporary_auth, "field 'tv_temporary_auth' and method 'onClick'");
    target.tv_temporary_auth = Utils.castView(view, R.id.tv_temporary_auth, "field 'tv_temporary_auth'", TextView.class);
    tvTemporaryAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is cast to CompoundButton because the check-change listener is set there. On
    // Android this listener also fires on programmatic setChecked calls, not just user taps.
    view = Utils.findRequiredView(source, R.id.cb_ic, "field 'cb_ic' and method 'onCheckedChanged'");
    target.cb_ic = Utils.castView(view, R.id.cb_ic, "field 'cb_ic'", CheckBox.class);
    cbIcView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // cb_ic, cb_pwd and cb_ele_key all forward to one handler, which gets the button and its
        // new checked state.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pwd, "field 'cb_pwd' and method 'onCheckedChanged'");
    target.cb_pwd = Utils.castView(view, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
    cbPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ele_key, "field 'cb_ele_key' and method 'onCheckedChanged'");
    target.cb_ele_key = Utils.castView(view, R.id.cb_ele_key, "field 'cb_ele_key'", CheckBox.class);
    cbEleKeyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // These views only get fields and no listeners, so the door checkboxes' state must be read by
    // the activity rather than pushed to it.
    target.cl_auth_lock = Utils.findRequiredViewAsType(source, R.id.cl_auth_lock, "field 'cl_auth_lock'", ConstraintLayout.class);
    target.cb_house_door = Utils.findRequiredViewAsType(source, R.id.cb_house_door, "field 'cb_house_door'", CheckBox.class);
    target.cb_room_door = Utils.findRequiredViewAsType(source, R.id.cb_room_door, "field 'cb_room_door'", CheckBox.class);
    // The purpose row is clickable as a whole layout, not just its text view tv_purpose bound
    // below.
    view = Utils.findRequiredView(source, R.id.cl_purpose, "field 'cl_purpose' and method 'onClick'");
    target.cl_purpose = Utils.castView(view, R.id.cl_purpose, "field 'cl_purpose'", ConstraintLayout.class);
    clPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
    target.cl_auth_person_input = Utils.findRequiredViewAsType(source, R.id.cl_auth_person_input, "field 'cl_auth_person_input'", ConstraintLayout.class);
    target.et_auth_person_input = Utils.findRequiredViewAsType(source, R.id.et_auth_person_input, "field 'et_auth_person_input'", EditText.class);
    // The choose-person row is click-bound, while the free-text input row next to it only gets
    // field bindings.
    view = Utils.findRequiredView(source, R.id.cl_auth_person_choose, "field 'cl_auth_person_choose' and method 'onClick'");
    target.cl_auth_person_choose = Utils.castView(view, R.id.cl_auth_person_choose, "field 'cl_auth_person_choose'", ConstraintLayout.class);
    clAuthPersonChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_auth_person_choose = Utils.findRequiredViewAsType(source, R.id.tv_auth_person_choose, "field 'tv_auth_person_choose'", TextView.class);
    target.cl_phone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'cl_phone'", ConstraintLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_phone_tips = Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'tv_phone_tips'", TextView.class);
    target.cl_ic_input = Utils.findRequiredViewAsType(source, R.id.cl_ic_input, "field 'cl_ic_input'", ConstraintLayout.class);
    target.et_ic_input = Utils.findRequiredViewAsType(source, R.id.et_ic_input, "field 'et_ic_input'", EditText.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.iv_start_time = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'iv_start_time'", ImageView.class);
    target.iv_end_time = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'iv_end_time'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // Bound for its click only and never assigned to an activity field. The activity can see it
    // only as the argument to onClick.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end time rows take the click. The text and image views inside them are bound
    // separately above, without listeners.
    view = Utils.findRequiredView(source, R.id.cl_start_time, "method 'onClick'");
    clStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_end_time, "method 'onClick'");
    clEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local before it is cleared, so the rest of the method can still
    // reach the activity.
    AddLockAuth3Activity target = this.target;
    // A second unbind, or one after a failed constructor, ends here and releases nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, this binding no longer holds the activity.
    this.target = null;

    // Nulling the activity's view fields releases its references to the view tree. Any activity
    // code that reads them after unbind will get null.
    target.base_bar = null;
    target.cl_multi_house_door_status = null;
    target.tv_multi_house_door_status = null;
    target.cl_multi_room_door_status = null;
    target.tv_multi_room_door_status = null;
    target.cl_single_house_door_status = null;
    target.tv_single_house_door_status = null;
    target.tv_tenant_auth = null;
    target.tv_temporary_auth = null;
    target.cb_ic = null;
    target.cb_pwd = null;
    target.cb_ele_key = null;
    target.cl_auth_lock = null;
    target.cb_house_door = null;
    target.cb_room_door = null;
    target.cl_purpose = null;
    target.tv_purpose = null;
    target.cl_auth_person_input = null;
    target.et_auth_person_input = null;
    target.cl_auth_person_choose = null;
    target.tv_auth_person_choose = null;
    target.cl_phone = null;
    target.et_phone = null;
    target.tv_phone_tips = null;
    target.cl_ic_input = null;
    target.et_ic_input = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.iv_start_time = null;
    target.iv_end_time = null;
    target.tv_tips = null;

    // Each listener is removed so its view can no longer call back into the activity after unbind.
    // The stored reference is then dropped too.
    tvTenantAuthView.setOnClickListener(null);
    tvTenantAuthView = null;
    tvTemporaryAuthView.setOnClickListener(null);
    tvTemporaryAuthView = null;
    ((CompoundButton) cbIcView).setOnCheckedChangeListener(null);
    cbIcView = null;
    ((CompoundButton) cbPwdView).setOnCheckedChangeListener(null);
    cbPwdView = null;
    ((CompoundButton) cbEleKeyView).setOnCheckedChangeListener(null);
    cbEleKeyView = null;
    clPurposeView.setOnClickListener(null);
    clPurposeView = null;
    clAuthPersonChooseView.setOnClickListener(null);
    clAuthPersonChooseView = null;
    // These three views have no activity field, so this is the only place their click listeners
    // are removed.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    clStartTimeView.setOnClickListener(null);
    clStartTimeView = null;
    clEndTimeView.setOnClickListener(null);
    clEndTimeView = null;
  }
}
