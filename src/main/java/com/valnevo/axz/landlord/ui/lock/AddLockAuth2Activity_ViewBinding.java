/*
 * Binds AddLockAuth2Activity's layout views to its fields and wires their listeners, then undoes
 * both in unbind. The constructor looks up each id under a root view and stores typed references
 * on the activity. It also keeps a private reference to each view that received a listener. Every
 * click listener forwards to the activity's single onClick, and both checkbox listeners forward to
 * onCheckedChanged, so the activity must tell events apart by the view passed in. unbind must run
 * once, after binding, and clears the activity fields and then the listeners.
 */
package com.valnevo.axz.landlord.ui.lock;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

/**
 * Returned to the activity as its Unbinder; it holds the state that the constructor and unbind
 * share.
 */
public class AddLockAuth2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and unbind's null
   * check relies on it to reject a second call.
   */
  private AddLockAuth2Activity target;

  /**
   * Each of these View fields keeps a view that got a listener so unbind can remove it. Views
   * bound without a listener, such as cb_house_door, have no such field, while tv_complete and
   * cl_pwd_type appear here even though the activity gets no field for them.
   */
  private View tvTenantAuthView;

  private View tvTemporaryAuthView;

  private View cbIcView;

  private View cbPwdView;

  private View clPurposeView;

  private View clAuthPersonChooseView;

  private View clCycleTypeView;

  private View clDaysView;

  private View clPwdStartTimeView;

  private View clPwdEndTimeView;

  private View clLimitStartTimeView;

  private View clLimitEndTimeView;

  private View clStartTimeView;

  private View clEndTimeView;

  private View tvCompleteView;

  private View clPwdTypeView;

  /**
   * Binds against the window's decor view, so ids are resolved across the whole activity window;
   * the content layout must already be set or the required lookups fail.
   */
  @UiThread
  public AddLockAuth2Activity_ViewBinding(AddLockAuth2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding pass, to be run on the UI thread. It throws as soon as a required id is missing
   * or a found view is not of the requested class, leaving the fields assigned before that point
   * set.
   */
  @UiThread
  public AddLockAuth2Activity_ViewBinding(final AddLockAuth2Activity target, View source) {
    this.target = target;

    // Scratch holder reused for every view that needs both a field and a listener, before it is
    // copied to that view's own field.
    View view;
    // findRequiredViewAsType finds the id under source and casts it; the quoted text only names
    // the field in the error thrown when the view is absent.
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.cl_multi_house_door_status = Utils.findRequiredViewAsType(source, R.id.cl_multi_house_door_status, "field 'cl_multi_house_door_status'", ConstraintLayout.class);
    target.tv_multi_house_door_status = Utils.findRequiredViewAsType(source, R.id.tv_multi_house_door_status, "field 'tv_multi_house_door_status'", TextView.class);
    target.cl_multi_room_door_status = Utils.findRequiredViewAsType(source, R.id.cl_multi_room_door_status, "field 'cl_multi_room_door_status'", ConstraintLayout.class);
    target.tv_multi_room_door_status = Utils.findRequiredViewAsType(source, R.id.tv_multi_room_door_status, "field 'tv_multi_room_door_status'", TextView.class);
    target.cl_single_house_door_status = Utils.findRequiredViewAsType(source, R.id.cl_single_house_door_status, "field 'cl_single_house_door_status'", ConstraintLayout.class);
    target.tv_single_house_door_status = Utils.findRequiredViewAsType(source, R.id.tv_single_house_door_status, "field 'tv_single_house_door_status'", TextView.class);
    // Views with both a field and a listener are fetched untyped first, so the same object can be
    // cast for the field and also kept as a plain View for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_tenant_auth, "field 'tv_tenant_auth' and method 'onClick'");
    target.tv_tenant_auth = Utils.castView(view, R.id.tv_tenant_auth, "field 'tv_tenant_auth'", TextView.class);
    tvTenantAuthView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap usually reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the listener
        // keeps the activity reachable until unbind removes it.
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
    // The checkbox is looked up untyped because its listener is set through the CompoundButton
    // cast below, while the field gets the CheckBox cast.
    view = Utils.findRequiredView(source, R.id.cb_ic, "field 'cb_ic' and method 'onCheckedChanged'");
    target.cb_ic = Utils.castView(view, R.id.cb_ic, "field 'cb_ic'", CheckBox.class);
    cbIcView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state; cb_ic and cb_pwd share this handler, so the activity must
        // compare p0 to decide which option changed.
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
    // cl_auth_lock, cb_house_door and cb_room_door get fields but no listeners here, so any change
    // to them is handled only by the activity itself.
    target.cl_auth_lock = Utils.findRequiredViewAsType(source, R.id.cl_auth_lock, "field 'cl_auth_lock'", ConstraintLayout.class);
    target.cb_house_door = Utils.findRequiredViewAsType(source, R.id.cb_house_door, "field 'cb_house_door'", CheckBox.class);
    target.cb_room_door = Utils.findRequiredViewAsType(source, R.id.cb_room_door, "field 'cb_room_door'", CheckBox.class);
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
    // Only the choose row gets a click listener; cl_auth_person_input and et_auth_person_input,
    // bound just before it, are plain lookups.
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
    target.cl_ic_input = Utils.findRequiredViewAsType(source, R.id.cl_ic_input, "field 'cl_ic_input'", ConstraintLayout.class);
    target.et_ic_input = Utils.findRequiredViewAsType(source, R.id.et_ic_input, "field 'et_ic_input'", EditText.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.iv_start_time = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'iv_start_time'", ImageView.class);
    target.iv_end_time = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'iv_end_time'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.cl_off_set = Utils.findRequiredViewAsType(source, R.id.cl_off_set, "field 'cl_off_set'", ConstraintLayout.class);
    target.tv_pwd_type = Utils.findRequiredViewAsType(source, R.id.tv_pwd_type, "field 'tv_pwd_type'", TextView.class);
    target.tv_pwd_type_tips = Utils.findRequiredViewAsType(source, R.id.tv_pwd_type_tips, "field 'tv_pwd_type_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_cycle_type, "field 'cl_cycle_type' and method 'onClick'");
    target.cl_cycle_type = Utils.castView(view, R.id.cl_cycle_type, "field 'cl_cycle_type'", ConstraintLayout.class);
    clCycleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cycle_type = Utils.findRequiredViewAsType(source, R.id.tv_cycle_type, "field 'tv_cycle_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_days, "field 'cl_days' and method 'onClick'");
    target.cl_days = Utils.castView(view, R.id.cl_days, "field 'cl_days'", ConstraintLayout.class);
    clDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    // The pwd and limit start and end rows each get a click listener paired with a TextView field,
    // and all four share onClick, so onClick must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.cl_pwd_start_time, "field 'cl_pwd_start_time' and method 'onClick'");
    target.cl_pwd_start_time = Utils.castView(view, R.id.cl_pwd_start_time, "field 'cl_pwd_start_time'", ConstraintLayout.class);
    clPwdStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pwd_start_time = Utils.findRequiredViewAsType(source, R.id.tv_pwd_start_time, "field 'tv_pwd_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_pwd_end_time, "field 'cl_pwd_end_time' and method 'onClick'");
    target.cl_pwd_end_time = Utils.castView(view, R.id.cl_pwd_end_time, "field 'cl_pwd_end_time'", ConstraintLayout.class);
    clPwdEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pwd_end_time = Utils.findRequiredViewAsType(source, R.id.tv_pwd_end_time, "field 'tv_pwd_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_limit_start_time, "field 'cl_limit_start_time' and method 'onClick'");
    target.cl_limit_start_time = Utils.castView(view, R.id.cl_limit_start_time, "field 'cl_limit_start_time'", ConstraintLayout.class);
    clLimitStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_limit_start_time = Utils.findRequiredViewAsType(source, R.id.tv_limit_start_time, "field 'tv_limit_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_limit_end_time, "field 'cl_limit_end_time' and method 'onClick'");
    target.cl_limit_end_time = Utils.castView(view, R.id.cl_limit_end_time, "field 'cl_limit_end_time'", ConstraintLayout.class);
    clLimitEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_limit_end_time = Utils.findRequiredViewAsType(source, R.id.tv_limit_end_time, "field 'tv_limit_end_time'", TextView.class);
    // cl_start_time and cl_end_time get click listeners, while tv_start_time, tv_end_time,
    // iv_start_time and iv_end_time, bound earlier, do not.
    view = Utils.findRequiredView(source, R.id.cl_start_time, "field 'cl_start_time' and method 'onClick'");
    target.cl_start_time = Utils.castView(view, R.id.cl_start_time, "field 'cl_start_time'", ConstraintLayout.class);
    clStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_end_time, "field 'cl_end_time' and method 'onClick'");
    target.cl_end_time = Utils.castView(view, R.id.cl_end_time, "field 'cl_end_time'", ConstraintLayout.class);
    clEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_complete is looked up only to attach the listener; the activity has no field for it, so
    // the reference kept in tvCompleteView is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cl_pwd_type likewise has a listener but no activity field, unlike tv_pwd_type and
    // tv_pwd_type_tips, which have fields but no listener.
    view = Utils.findRequiredView(source, R.id.cl_pwd_type, "method 'onClick'");
    clPwdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLockAuth2Activity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so the binder drops its activity reference even
    // if a later step throws.
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer holds the views,
    // and any later use of them throws NullPointerException.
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
    target.cl_ic_input = null;
    target.et_ic_input = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.iv_start_time = null;
    target.iv_end_time = null;
    target.tv_tips = null;
    target.cl_off_set = null;
    target.tv_pwd_type = null;
    target.tv_pwd_type_tips = null;
    target.cl_cycle_type = null;
    target.tv_cycle_type = null;
    target.cl_days = null;
    target.tv_days = null;
    target.cl_pwd_start_time = null;
    target.tv_pwd_start_time = null;
    target.cl_pwd_end_time = null;
    target.tv_pwd_end_time = null;
    target.cl_limit_start_time = null;
    target.tv_limit_start_time = null;
    target.cl_limit_end_time = null;
    target.tv_limit_end_time = null;
    target.cl_start_time = null;
    target.cl_end_time = null;

    // Removing each listener breaks the link from the view to the activity through the captured
    // target, and then the stored View is dropped. The checkbox pair needs the CompoundButton cast
    // again because the checked listener is not on View.
    tvTenantAuthView.setOnClickListener(null);
    tvTenantAuthView = null;
    tvTemporaryAuthView.setOnClickListener(null);
    tvTemporaryAuthView = null;
    ((CompoundButton) cbIcView).setOnCheckedChangeListener(null);
    cbIcView = null;
    ((CompoundButton) cbPwdView).setOnCheckedChangeListener(null);
    cbPwdView = null;
    clPurposeView.setOnClickListener(null);
    clPurposeView = null;
    clAuthPersonChooseView.setOnClickListener(null);
    clAuthPersonChooseView = null;
    clCycleTypeView.setOnClickListener(null);
    clCycleTypeView = null;
    clDaysView.setOnClickListener(null);
    clDaysView = null;
    clPwdStartTimeView.setOnClickListener(null);
    clPwdStartTimeView = null;
    clPwdEndTimeView.setOnClickListener(null);
    clPwdEndTimeView = null;
    clLimitStartTimeView.setOnClickListener(null);
    clLimitStartTimeView = null;
    clLimitEndTimeView.setOnClickListener(null);
    clLimitEndTimeView = null;
    clStartTimeView.setOnClickListener(null);
    clStartTimeView = null;
    clEndTimeView.setOnClickListener(null);
    clEndTimeView = null;
    // tv_complete and cl_pwd_type are cleared only here, since they have no activity field to
    // null.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    clPwdTypeView.setOnClickListener(null);
    clPwdTypeView = null;
  }
}
