/*
 * Binds the views of a lock-authorization screen into fields of DeviceLockAuth2Activity and wires
 * their events back to it. The constructor looks up each view by resource id in a source view tree
 * and assigns it to the activity. For interactive views it also attaches a listener that forwards
 * the event to the activity's shared onClick or onCheckedChanged handler, and keeps a reference to
 * the view. unbind later clears the activity's fields and detaches every listener, so the
 * binding's state only moves from bound to cleared, once.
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
 * Implements the library Unbinder contract, so the owner keeps the instance returned at bind time
 * and calls unbind when its views should be released.
 */
public class DeviceLockAuth2Activity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until the first unbind, after which a
   * second unbind call fails.
   */
  private DeviceLockAuth2Activity target;

  /**
   * Each of these View fields holds a view that got a listener, so unbind can remove the listener
   * even though some of these views, such as tvCompleteView and clPwdTypeView, are never stored on
   * the activity.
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
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups below throw for missing ids.
   */
  public DeviceLockAuth2Activity_ViewBinding(DeviceLockAuth2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is absent from source, or the view is not of the
   * requested class, the library throws with the quoted description, and binding stops at the
   * first failure.
   */
  public DeviceLockAuth2Activity_ViewBinding(final DeviceLockAuth2Activity target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a listener, so the same found
    // instance is cast, stored for unbind and given the listener.
    View view;
    // The quoted text only feeds error messages, naming the field that could not be bound.
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.cl_multi_house_door_status = Utils.findRequiredViewAsType(source, R.id.cl_multi_house_door_status, "field 'cl_multi_house_door_status'", ConstraintLayout.class);
    target.tv_multi_house_door_status = Utils.findRequiredViewAsType(source, R.id.tv_multi_house_door_status, "field 'tv_multi_house_door_status'", TextView.class);
    target.cl_multi_room_door_status = Utils.findRequiredViewAsType(source, R.id.cl_multi_room_door_status, "field 'cl_multi_room_door_status'", ConstraintLayout.class);
    target.tv_multi_room_door_status = Utils.findRequiredViewAsType(source, R.id.tv_multi_room_door_status, "field 'tv_multi_room_door_status'", TextView.class);
    target.cl_single_house_door_status = Utils.findRequiredViewAsType(source, R.id.cl_single_house_door_status, "field 'cl_single_house_door_status'", ConstraintLayout.class);
    target.tv_single_house_door_status = Utils.findRequiredViewAsType(source, R.id.tv_single_house_door_status, "field 'tv_single_house_door_status'", TextView.class);
    // A field plus listener needs findRequiredView then castView rather than one typed lookup,
    // because the untyped View must also be kept in tvTenantAuthView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tenant_auth, "field 'tv_tenant_auth' and method 'onClick'");
    target.tv_tenant_auth = Utils.castView(view, R.id.tv_tenant_auth, "field 'tv_tenant_auth'", TextView.class);
    tvTenantAuthView = view;
    // The debouncing listener drops repeated clicks that come in before it re-enables itself, then
    // calls doClick, which hands the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener in this class calls this same onClick, so the activity tells
        // sources apart by v.getId(); for example a tap on the temporary-auth text arrives with
        // v.getId() equal to R.id.tv_temporary_auth.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temporary_auth, "field 'tv_temporary_auth' and method 'onClick'");
    target.tv_temporary_auth = Utils.castView(view, R.id.tv_temporary_auth, "field 'tv_temporary_auth'", TextView.class);
    tvTemporaryAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox listeners are not debounced, and the CompoundButton cast holds because castView
    // has just checked that the view is a CheckBox, a CompoundButton subclass.
    view = Utils.findRequiredView(source, R.id.cb_ic, "field 'cb_ic' and method 'onCheckedChanged'");
    target.cb_ic = Utils.castView(view, R.id.cb_ic, "field 'cb_ic'", CheckBox.class);
    cbIcView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // cb_ic and cb_pwd both report here, so the activity must compare buttonView to decide
        // which box changed, with isChecked as the new state.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pwd, "field 'cb_pwd' and method 'onCheckedChanged'");
    target.cb_pwd = Utils.castView(view, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
    cbPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // cl_auth_lock and the two door checkboxes get no listener here, so changes to cb_house_door
    // or cb_room_door reach the activity only through code it runs itself.
    target.cl_auth_lock = Utils.findRequiredViewAsType(source, R.id.cl_auth_lock, "field 'cl_auth_lock'", ConstraintLayout.class);
    target.cb_house_door = Utils.findRequiredViewAsType(source, R.id.cb_house_door, "field 'cb_house_door'", CheckBox.class);
    target.cb_room_door = Utils.findRequiredViewAsType(source, R.id.cb_room_door, "field 'cb_room_door'", CheckBox.class);
    // The container, not an inner text view, receives the click, so onClick gets v.getId() ==
    // R.id.cl_purpose, while tv_purpose is bound separately just below.
    view = Utils.findRequiredView(source, R.id.cl_purpose, "field 'cl_purpose' and method 'onClick'");
    target.cl_purpose = Utils.castView(view, R.id.cl_purpose, "field 'cl_purpose'", ConstraintLayout.class);
    clPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
    // The input rows and their EditTexts are plain typed lookups with no listeners, so any text
    // handling lives in the activity.
    target.cl_auth_person_input = Utils.findRequiredViewAsType(source, R.id.cl_auth_person_input, "field 'cl_auth_person_input'", ConstraintLayout.class);
    target.et_auth_person_input = Utils.findRequiredViewAsType(source, R.id.et_auth_person_input, "field 'et_auth_person_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_auth_person_choose, "field 'cl_auth_person_choose' and method 'onClick'");
    target.cl_auth_person_choose = Utils.castView(view, R.id.cl_auth_person_choose, "field 'cl_auth_person_choose'", ConstraintLayout.class);
    clAuthPersonChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_auth_person_choose = Utils.findRequiredViewAsType(source, R.id.tv_auth_person_choose, "field 'tv_auth_person_choose'", TextView.class);
    target.cl_phone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'cl_phone'", ConstraintLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.cl_ic_input = Utils.findRequiredViewAsType(source, R.id.cl_ic_input, "field 'cl_ic_input'", ConstraintLayout.class);
    target.et_ic_input = Utils.findRequiredViewAsType(source, R.id.et_ic_input, "field 'et_ic_input'", EditText.class);
    // These time labels and icons are display-only here; taps on that area are routed through the
    // cl_start_time and cl_end_time containers bound further down.
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.iv_start_time = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'iv_start_time'", ImageView.class);
    target.iv_end_time = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'iv_end_time'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.cl_off_set = Utils.findRequiredViewAsType(source, R.id.cl_off_set, "field 'cl_off_set'", ConstraintLayout.class);
    target.tv_pwd_type = Utils.findRequiredViewAsType(source, R.id.tv_pwd_type, "field 'tv_pwd_type'", TextView.class);
    target.tv_pwd_type_tips = Utils.findRequiredViewAsType(source, R.id.tv_pwd_type_tips, "field 'tv_pwd_type_tips'", TextView.class);
    // From here on the pattern pairs a clickable container with a TextView bound right after it,
    // for cycle type, days and the password and limit time ranges.
    view = Utils.findRequiredView(source, R.id.cl_cycle_type, "field 'cl_cycle_type' and method 'onClick'");
    target.cl_cycle_type = Utils.castView(view, R.id.cl_cycle_type, "field 'cl_cycle_type'", ConstraintLayout.class);
    clCycleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_cycle_type = Utils.findRequiredViewAsType(source, R.id.tv_cycle_type, "field 'tv_cycle_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_days, "field 'cl_days' and method 'onClick'");
    target.cl_days = Utils.castView(view, R.id.cl_days, "field 'cl_days'", ConstraintLayout.class);
    clDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    // The password start and end containers are separate click sources from the limit start and
    // end containers below, so onClick receives four distinct ids for these ranges.
    view = Utils.findRequiredView(source, R.id.cl_pwd_start_time, "field 'cl_pwd_start_time' and method 'onClick'");
    target.cl_pwd_start_time = Utils.castView(view, R.id.cl_pwd_start_time, "field 'cl_pwd_start_time'", ConstraintLayout.class);
    clPwdStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_pwd_start_time = Utils.findRequiredViewAsType(source, R.id.tv_pwd_start_time, "field 'tv_pwd_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_pwd_end_time, "field 'cl_pwd_end_time' and method 'onClick'");
    target.cl_pwd_end_time = Utils.castView(view, R.id.cl_pwd_end_time, "field 'cl_pwd_end_time'", ConstraintLayout.class);
    clPwdEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_pwd_end_time = Utils.findRequiredViewAsType(source, R.id.tv_pwd_end_time, "field 'tv_pwd_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_limit_start_time, "field 'cl_limit_start_time' and method 'onClick'");
    target.cl_limit_start_time = Utils.castView(view, R.id.cl_limit_start_time, "field 'cl_limit_start_time'", ConstraintLayout.class);
    clLimitStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_limit_start_time = Utils.findRequiredViewAsType(source, R.id.tv_limit_start_time, "field 'tv_limit_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_limit_end_time, "field 'cl_limit_end_time' and method 'onClick'");
    target.cl_limit_end_time = Utils.castView(view, R.id.cl_limit_end_time, "field 'cl_limit_end_time'", ConstraintLayout.class);
    clLimitEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_limit_end_time = Utils.findRequiredViewAsType(source, R.id.tv_limit_end_time, "field 'tv_limit_end_time'", TextView.class);
    // Unlike the containers above, cl_start_time and cl_end_time have no TextView bound right
    // after them; their labels are the tv_start_time and tv_end_time fields bound earlier.
    view = Utils.findRequiredView(source, R.id.cl_start_time, "field 'cl_start_time' and method 'onClick'");
    target.cl_start_time = Utils.castView(view, R.id.cl_start_time, "field 'cl_start_time'", ConstraintLayout.class);
    clStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_end_time, "field 'cl_end_time' and method 'onClick'");
    target.cl_end_time = Utils.castView(view, R.id.cl_end_time, "field 'cl_end_time'", ConstraintLayout.class);
    clEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description only mentions the method, and no activity field is set, so the activity can
    // reach this view only through the click it receives.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as tv_complete: the view is kept only in clPwdTypeView for detaching, while tv_pwd_type
    // and tv_pwd_type_tips above are the fields the activity uses.
    view = Utils.findRequiredView(source, R.id.cl_pwd_type, "method 'onClick'");
    clPwdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLockAuth2Activity target = this.target;
    // A second call finds target already null and throws, so the owner must drop or guard its
    // Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so an exception during the nulling below still leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; tv_complete and
    // cl_pwd_type are absent from this list because they were never assigned to the activity.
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

    // Each anonymous listener captured the final target, so while attached it ties the view to the
    // activity; setting the listener to null breaks that link before the stored view reference is
    // dropped.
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
    // These last two views are released only here because, unlike the others, they were stored
    // solely in this class and never on the activity.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    clPwdTypeView.setOnClickListener(null);
    clPwdTypeView = null;
  }
}
