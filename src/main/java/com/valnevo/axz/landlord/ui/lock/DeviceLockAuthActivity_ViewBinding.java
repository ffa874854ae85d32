/*
 * Connects DeviceLockAuthActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the activity's fields. It also attaches listeners: clicks go to the
 * activity's onClick, and check changes on four check boxes go to its onCheckedChanged. Views that
 * carry a listener are also kept in this object's own fields, so unbind can still remove those
 * listeners after it has cleared the activity's fields. Binding needs the layout to be in place
 * first, and unbind may run only once, after which the activity's view fields are null.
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

public class DeviceLockAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. The constructor sets it and unbind clears it, and
   * unbind's null check relies on this to detect a second call.
   */
  private DeviceLockAuthActivity target;

  /**
   * Views that have listeners are held here, apart from the activity, so unbind can still reach
   * them to remove their listeners. Each of these fields is written once in the constructor and
   * nulled in unbind.
   */
  private View view7f0808d1;

  private View view7f0808cf;

  private View view7f080094;

  private View view7f080097;

  private View view7f08008f;

  private View view7f080091;

  private View view7f0801c4;

  private View view7f0800d6;

  private View view7f08013e;

  private View view7f0800da;

  private View view7f080200;

  private View view7f0806c4;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup fails.
   */
  public DeviceLockAuthActivity_ViewBinding(DeviceLockAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is absent under source
   * or the view has another type. A layout change that drops or retypes a view therefore breaks
   * binding here, not later as a null field. Lookups run in the order shown, and the first failure
   * stops binding with the later fields left unset.
   */
  public DeviceLockAuthActivity_ViewBinding(final DeviceLockAuthActivity target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, so it is re-read before each castView and stored
    // in its own field before the next lookup overwrites it.
    View view;
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.cl_multi_house_door_status = Utils.findRequiredViewAsType(source, R.id.cl_multi_house_door_status, "field 'cl_multi_house_door_status'", ConstraintLayout.class);
    target.tv_multi_house_door_status = Utils.findRequiredViewAsType(source, R.id.tv_multi_house_door_status, "field 'tv_multi_house_door_status'", TextView.class);
    target.cl_multi_room_door_status = Utils.findRequiredViewAsType(source, R.id.cl_multi_room_door_status, "field 'cl_multi_room_door_status'", ConstraintLayout.class);
    target.tv_multi_room_door_status = Utils.findRequiredViewAsType(source, R.id.tv_multi_room_door_status, "field 'tv_multi_room_door_status'", TextView.class);
    target.cl_single_house_door_status = Utils.findRequiredViewAsType(source, R.id.cl_single_house_door_status, "field 'cl_single_house_door_status'", ConstraintLayout.class);
    target.tv_single_house_door_status = Utils.findRequiredViewAsType(source, R.id.tv_single_house_door_status, "field 'tv_single_house_door_status'", TextView.class);
    // Looked up untyped first so the same reference can be cast into the activity's field and also
    // be given a listener.
    view = Utils.findRequiredView(source, R.id.tv_tenant_auth, "field 'tv_tenant_auth' and method 'onClick'");
    target.tv_tenant_auth = Utils.castView(view, R.id.tv_tenant_auth, "field 'tv_tenant_auth'", TextView.class);
    view7f0808d1 = view;
    // The debouncing listener drops a click that arrives before clicking is re-enabled after the
    // previous one, so a fast double tap calls onClick once. Every clickable view here shares that
    // one onClick, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temporary_auth, "field 'tv_temporary_auth' and method 'onClick'");
    target.tv_temporary_auth = Utils.castView(view, R.id.tv_temporary_auth, "field 'tv_temporary_auth'", TextView.class);
    view7f0808cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Check boxes get a plain listener with no debouncing, so every change of checked state
    // reaches onCheckedChanged, including a change made by calling setChecked in code.
    view = Utils.findRequiredView(source, R.id.cb_ic, "field 'cb_ic' and method 'onCheckedChanged'");
    target.cb_ic = Utils.castView(view, R.id.cb_ic, "field 'cb_ic'", CheckBox.class);
    view7f080094 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The four check boxes bound this way share onCheckedChanged, which receives the changed
        // box as buttonView so it can tell them apart.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pwd, "field 'cb_pwd' and method 'onCheckedChanged'");
    target.cb_pwd = Utils.castView(view, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
    view7f080097 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ele_key, "field 'cb_ele_key' and method 'onCheckedChanged'");
    target.cb_ele_key = Utils.castView(view, R.id.cb_ele_key, "field 'cb_ele_key'", CheckBox.class);
    view7f08008f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_finger, "field 'cb_finger' and method 'onCheckedChanged'");
    target.cb_finger = Utils.castView(view, R.id.cb_finger, "field 'cb_finger'", CheckBox.class);
    view7f080091 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.cl_auth_lock = Utils.findRequiredViewAsType(source, R.id.cl_auth_lock, "field 'cl_auth_lock'", ConstraintLayout.class);
    // Bound without a listener, so toggling this box or cb_room_door does not reach
    // onCheckedChanged.
    target.cb_house_door = Utils.findRequiredViewAsType(source, R.id.cb_house_door, "field 'cb_house_door'", CheckBox.class);
    target.cb_room_door = Utils.findRequiredViewAsType(source, R.id.cb_room_door, "field 'cb_room_door'", CheckBox.class);
    // A clickable container rather than a text view; its click reaches onClick with cl_purpose as
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.cl_purpose, "field 'cl_purpose' and method 'onClick'");
    target.cl_purpose = Utils.castView(view, R.id.cl_purpose, "field 'cl_purpose'", ConstraintLayout.class);
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
      public void doClick(View clicked) {
        target.onClick(clicked);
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
      public void doClick(View clicked) {
        target.onClick(clicked);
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
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_end_time, "field 'cl_end_time' and method 'onClick'");
    target.cl_end_time = Utils.castView(view, R.id.cl_end_time, "field 'cl_end_time'", ConstraintLayout.class);
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.tv_pwd_star = Utils.findRequiredViewAsType(source, R.id.tv_pwd_star, "field 'tv_pwd_star'", TextView.class);
    target.tv_pwd_tips = Utils.findRequiredViewAsType(source, R.id.tv_pwd_tips, "field 'tv_pwd_tips'", TextView.class);
    // Bound only for its click. The activity gets no field for it, so view7f0806c4 is the only
    // reference unbind has for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    view7f0806c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the activity's fields first and then removes the listeners. It does this through this
    // object's own references, because the activity's fields are already null by that point.
    DeviceLockAuthActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding the view tree after unbind; any
    // activity code that reads them afterwards gets null.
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
    target.cb_finger = null;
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

    // Removing the listeners releases the anonymous listener objects, which hold the activity, so
    // the views no longer refer to it.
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
    view7f0806c4.setOnClickListener(null);
    view7f0806c4 = null;
  }
}
