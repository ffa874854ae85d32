/*
 * Binds the views of an AddLockAuthActivity screen to the activity's fields, routes their clicks
 * and check changes back to the activity, and undoes both on request. The constructor looks up
 * each required view under a root view, casts it to the field's type and stores it on the target.
 * Any view that also gets a listener is kept in one of this object's own fields so that unbind can
 * detach that listener later. The constructor must run first, and unbind works once: a second call
 * throws instead of clearing anything.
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

/**
 * Holds the activity from construction until unbind. That reference is the state unbind checks to
 * tell whether bindings are still live.
 */
public class AddLockAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which sets it to null first. A null value is how
   * unbind detects a repeated call.
   */
  private AddLockAuthActivity target;

  /**
   * Each of these twelve fields keeps a view that had a listener attached in the constructor. The
   * activity does not see these fields; they exist only so unbind can reach those views again to
   * remove their listeners.
   */
  private View view7f0808d1;

  private View view7f0808cf;

  /**
   * This field, and the other three filled in from checkboxes, is typed as plain View, so unbind
   * has to cast it back to CompoundButton before it can clear the check-change listener.
   */
  private View view7f080094;

  private View view7f080097;

  private View view7f08008f;

  private View view7f080091;

  private View view7f0801c4;

  private View view7f0800d6;

  private View view7f0800da;

  private View view7f080200;

  private View view7f08013e;

  private View view7f0806c4;

  /**
   * Uses the window's decor view as the lookup root. The activity's content must already be set
   * when this runs, or the first required lookup fails and throws.
   */
  public AddLockAuthActivity_ViewBinding(AddLockAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id makes findRequiredView throw, and a view of the
   * wrong class makes the cast throw. The quoted strings only name the field or method in those
   * error messages.
   */
  public AddLockAuthActivity_ViewBinding(final AddLockAuthActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener. It is looked
    // up untyped, cast for the field, stored for unbind, then given its listener.
    View view;
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.cl_multi_house_door_status = Utils.findRequiredViewAsType(source, R.id.cl_multi_house_door_status, "field 'cl_multi_house_door_status'", ConstraintLayout.class);
    target.tv_multi_house_door_status = Utils.findRequiredViewAsType(source, R.id.tv_multi_house_door_status, "field 'tv_multi_house_door_status'", TextView.class);
    target.cl_multi_room_door_status = Utils.findRequiredViewAsType(source, R.id.cl_multi_room_door_status, "field 'cl_multi_room_door_status'", ConstraintLayout.class);
    target.tv_multi_room_door_status = Utils.findRequiredViewAsType(source, R.id.tv_multi_room_door_status, "field 'tv_multi_room_door_status'", TextView.class);
    target.cl_single_house_door_status = Utils.findRequiredViewAsType(source, R.id.cl_single_house_door_status, "field 'cl_single_house_door_status'", ConstraintLayout.class);
    target.tv_single_house_door_status = Utils.findRequiredViewAsType(source, R.id.tv_single_house_door_status, "field 'tv_single_house_door_status'", TextView.class);
    // The click pattern starts here. A DebouncingOnClickListener ignores a tap on any debounced
    // view that arrives before the main thread has reset the shared flag from the previous tap, so
    // a rapid double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.tv_tenant_auth, "field 'tv_tenant_auth' and method 'onClick'");
    target.tv_tenant_auth = Utils.castView(view, R.id.tv_tenant_auth, "field 'tv_tenant_auth'", TextView.class);
    view7f0808d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one target method, so the activity has to tell them apart
        // by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temporary_auth, "field 'tv_temporary_auth' and method 'onClick'");
    target.tv_temporary_auth = Utils.castView(view, R.id.tv_temporary_auth, "field 'tv_temporary_auth'", TextView.class);
    view7f0808cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check listeners below are not debounced. Every change of the checked state, including
    // one made in code through setChecked, reaches target.onCheckedChanged with the new value in
    // p1.
    view = Utils.findRequiredView(source, R.id.cb_ic, "field 'cb_ic' and method 'onCheckedChanged'");
    target.cb_ic = Utils.castView(view, R.id.cb_ic, "field 'cb_ic'", CheckBox.class);
    view7f080094 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pwd, "field 'cb_pwd' and method 'onCheckedChanged'");
    target.cb_pwd = Utils.castView(view, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
    view7f080097 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ele_key, "field 'cb_ele_key' and method 'onCheckedChanged'");
    target.cb_ele_key = Utils.castView(view, R.id.cb_ele_key, "field 'cb_ele_key'", CheckBox.class);
    view7f08008f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // This layout and the two checkboxes after it are bound without a listener. No event from them
    // reaches the activity through this binding.
    target.cl_auth_lock = Utils.findRequiredViewAsType(source, R.id.cl_auth_lock, "field 'cl_auth_lock'", ConstraintLayout.class);
    // Unlike cb_ic, cb_pwd, cb_ele_key and cb_finger, toggling cb_house_door or cb_room_door does
    // not call onCheckedChanged. The activity can only read or set their state.
    target.cb_house_door = Utils.findRequiredViewAsType(source, R.id.cb_house_door, "field 'cb_house_door'", CheckBox.class);
    target.cb_room_door = Utils.findRequiredViewAsType(source, R.id.cb_room_door, "field 'cb_room_door'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cb_finger, "field 'cb_finger' and method 'onCheckedChanged'");
    target.cb_finger = Utils.castView(view, R.id.cb_finger, "field 'cb_finger'", CheckBox.class);
    view7f080091 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // This is a clickable container rather than a text view. Taps anywhere inside its bounds that
    // no child handles arrive at onClick with this layout as p0.
    view = Utils.findRequiredView(source, R.id.cl_purpose, "field 'cl_purpose' and method 'onClick'");
    target.cl_purpose = Utils.castView(view, R.id.cl_purpose, "field 'cl_purpose'", ConstraintLayout.class);
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
    target.cl_auth_person_input = Utils.findRequiredViewAsType(source, R.id.cl_auth_person_input, "field 'cl_auth_person_input'", ConstraintLayout.class);
    target.et_auth_person_input = Utils.findRequiredViewAsType(source, R.id.et_auth_person_input, "field 'et_auth_person_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_auth_person_choose, "field 'cl_auth_person_choose' and method 'onClick'");
    target.cl_auth_person_choose = Utils.castView(view, R.id.cl_auth_person_choose, "field 'cl_auth_person_choose'", ConstraintLayout.class);
    view7f0800d6 = view;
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
    target.cl_pwd_input = Utils.findRequiredViewAsType(source, R.id.cl_pwd_input, "field 'cl_pwd_input'", ConstraintLayout.class);
    target.et_pwd_input = Utils.findRequiredViewAsType(source, R.id.et_pwd_input, "field 'et_pwd_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_auth_type_choose, "field 'cl_auth_type_choose' and method 'onClick'");
    target.cl_auth_type_choose = Utils.castView(view, R.id.cl_auth_type_choose, "field 'cl_auth_type_choose'", ConstraintLayout.class);
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_auth_type_choose = Utils.findRequiredViewAsType(source, R.id.tv_auth_type_choose, "field 'tv_auth_type_choose'", TextView.class);
    target.cl_count_input = Utils.findRequiredViewAsType(source, R.id.cl_count_input, "field 'cl_count_input'", ConstraintLayout.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_start_time, "field 'cl_start_time' and method 'onClick'");
    target.cl_start_time = Utils.castView(view, R.id.cl_start_time, "field 'cl_start_time'", ConstraintLayout.class);
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_end_time, "field 'cl_end_time' and method 'onClick'");
    target.cl_end_time = Utils.castView(view, R.id.cl_end_time, "field 'cl_end_time'", ConstraintLayout.class);
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining view-only bindings. These fields are assigned here and set to null in unbind,
    // but no listener is attached to them.
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.tv_pwd_star = Utils.findRequiredViewAsType(source, R.id.tv_pwd_star, "field 'tv_pwd_star'", TextView.class);
    target.tv_pwd_tips = Utils.findRequiredViewAsType(source, R.id.tv_pwd_tips, "field 'tv_pwd_tips'", TextView.class);
    // tv_complete gets only a click listener and no field on the activity. This object's own field
    // is the only place its reference is kept, so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    view7f0806c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields before detaching listeners. Each anonymous listener captured the
   * final target parameter, so removing them lets the activity stop being reachable through its
   * views.
   */
  @Override
  public void unbind() {
    AddLockAuthActivity target = this.target;
    // Guards against a second call. Because the target field is nulled right after this check, any
    // later call throws even if clearing below was interrupted.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, activity code that touches any of these fields, for example in a late
    // callback, gets null instead of a view.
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
    target.cb_finger = null;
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
    target.cl_pwd_input = null;
    target.et_pwd_input = null;
    target.cl_auth_type_choose = null;
    target.tv_auth_type_choose = null;
    target.cl_count_input = null;
    target.et_count = null;
    target.cl_start_time = null;
    target.cl_end_time = null;
    target.imageView4 = null;
    target.tv_pwd_star = null;
    target.tv_pwd_tips = null;

    // Setting a null listener drops the anonymous listener from the view, together with its
    // captured reference to the activity. The field is then nulled so this object no longer holds
    // the view.
    view7f0808d1.setOnClickListener(null);
    view7f0808d1 = null;
    view7f0808cf.setOnClickListener(null);
    view7f0808cf = null;
    ((CompoundButton) view7f080094).setOnCheckedChangeListener(null);
    view7f080094 = null;
    ((CompoundButton) view7f080097).setOnCheckedChangeListener(null);
    view7f080097 = null;
    ((CompoundButton) view7f08008f).setOnCheckedChangeListener(null);
    view7f08008f = null;
    ((CompoundButton) view7f080091).setOnCheckedChangeListener(null);
    view7f080091 = null;
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
    // The final detach, for tv_complete. After it, none of the twelve views kept here holds a
    // listener installed by this binding.
    view7f0806c4.setOnClickListener(null);
    view7f0806c4 = null;
  }
}
