/*
 * Connects a CheckInTipsActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the activity's field. It also attaches listeners that
 * forward taps to the activity's onClick and checkbox changes to its onCheckedChanged. Every view
 * that gets a listener is also kept in a private field here, so unbind can later detach the
 * listener without another lookup. A missing view, or one of the wrong type, makes the constructor
 * throw with the field named in the message; unbind may run only once.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class CheckInTipsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CheckInTipsActivity target;

  /**
   * Each of these ten fields keeps a view that received a listener in the constructor, so unbind
   * can remove it; seven hold click targets and three hold checkboxes.
   */
  private View view7f090353;

  private View view7f0903e5;

  private View view7f09035f;

  private View view7f09035e;

  private View view7f09032b;

  private View view7f0904f2;

  private View view7f090133;

  private View view7f090137;

  private View view7f090474;

  private View view7f090109;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view, or the required lookups throw.
   */
  public CheckInTipsActivity_ViewBinding(CheckInTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up all views under source in a fixed order; the first missing or mistyped view throws
   * and leaves the later fields unassigned, so the activity is then only partly bound.
   */
  public CheckInTipsActivity_ViewBinding(final CheckInTipsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each such view is looked up
    // once.
    View view;
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.ivUnPositive = Utils.findRequiredViewAsType(source, R.id.iv_un_positive, "field 'ivUnPositive'", ImageView.class);
    // The description names both the field and the handler, so a failed lookup explains what
    // needed the view; castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_in_photo, "field 'ivInPhoto' and method 'onClick'");
    target.ivInPhoto = Utils.castView(view, R.id.iv_in_photo, "field 'ivInPhoto'", ImageView.class);
    view7f090353 = view;
    // The debouncing listener drops a click that arrives before a previously accepted debounced
    // click has been released, which keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven click targets share target.onClick and pass the clicked view, so the activity
        // has to tell them apart by the view it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contrast, "field 'tvContrast' and method 'onClick'");
    target.tvContrast = Utils.castView(view, R.id.tv_contrast, "field 'tvContrast'", TextView.class);
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole_rent, "field 'llWholeRent' and method 'onClick'");
    target.llWholeRent = Utils.castView(view, R.id.ll_whole_rent, "field 'llWholeRent'", LinearLayout.class);
    view7f09035f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sharing_door, "field 'llSharingDoor' and method 'onClick'");
    target.llSharingDoor = Utils.castView(view, R.id.ll_sharing_door, "field 'llSharingDoor'", LinearLayout.class);
    view7f09035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sharing_room, "field 'llSharingRoom' and method 'onClick'");
    target.llSharingRoom = Utils.castView(view, R.id.ll_sharing_room, "field 'llSharingRoom'", LinearLayout.class);
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSharing = Utils.findRequiredViewAsType(source, R.id.ll_sharing, "field 'llSharing'", LinearLayout.class);
    // Checked-change listeners are not debounced and fire on every state change, including changes
    // made in code with setChecked, so onCheckedChanged also runs when the activity toggles these
    // boxes itself.
    view = Utils.findRequiredView(source, R.id.cb_ic, "field 'cb_ic' and method 'onCheckedChanged'");
    target.cb_ic = Utils.castView(view, R.id.cb_ic, "field 'cb_ic'", CheckBox.class);
    view7f090133 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pwd, "field 'cb_pwd' and method 'onCheckedChanged'");
    target.cb_pwd = Utils.castView(view, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
    view7f090137 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    // cb_ele_key gets no listener, so toggling it never reaches onCheckedChanged, and it has no
    // entry among the saved listener views.
    target.cb_ele_key = Utils.findRequiredViewAsType(source, R.id.cb_ele_key, "field 'cb_ele_key'", CheckBox.class);
    target.etIc = Utils.findRequiredViewAsType(source, R.id.et_ic, "field 'etIc'", EditText.class);
    target.ll_ic = Utils.findRequiredViewAsType(source, R.id.ll_ic, "field 'll_ic'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // tv_sure is both a field and a click target; like the others, its tap goes to onClick with
    // this view as the argument.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_living_person = Utils.findRequiredViewAsType(source, R.id.tv_living_person, "field 'tv_living_person'", TextView.class);
    target.tv_whole_lock_status = Utils.findRequiredViewAsType(source, R.id.tv_whole_lock_status, "field 'tv_whole_lock_status'", TextView.class);
    target.tv_out_lock_status = Utils.findRequiredViewAsType(source, R.id.tv_out_lock_status, "field 'tv_out_lock_status'", TextView.class);
    target.tv_room_lock_status = Utils.findRequiredViewAsType(source, R.id.tv_room_lock_status, "field 'tv_room_lock_status'", TextView.class);
    target.tv_tips_ic = Utils.findRequiredViewAsType(source, R.id.tv_tips_ic, "field 'tv_tips_ic'", TextView.class);
    target.tv_tips_pwd = Utils.findRequiredViewAsType(source, R.id.tv_tips_pwd, "field 'tv_tips_pwd'", TextView.class);
    target.ll_open_type = Utils.findRequiredViewAsType(source, R.id.ll_open_type, "field 'll_open_type'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_finger, "field 'cb_finger' and method 'onCheckedChanged'");
    target.cb_finger = Utils.castView(view, R.id.cb_finger, "field 'cb_finger'", CheckBox.class);
    view7f090109 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_auth_type, "field 'll_auth_type' and method 'onClick'");
    target.ll_auth_type = Utils.castView(view, R.id.ll_auth_type, "field 'll_auth_type'", LinearLayout.class);
    view7f090474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.tv_auth_type = Utils.findRequiredViewAsType(source, R.id.tv_auth_type, "field 'tv_auth_type'", TextView.class);
    target.ll_start_time = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    target.ll_end_time = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    target.tv_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tv_tips2'", TextView.class);
    target.tv_finger_tips = Utils.findRequiredViewAsType(source, R.id.tv_finger_tips, "field 'tv_finger_tips'", TextView.class);
  }

  /**
   * Detaches the activity from its views; it may run at most once, after which target is null.
   */
  @Override
  public void unbind() {
    CheckInTipsActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any later call, while the local copy is still used
    // below.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so the views can
    // be collected even if the activity object lives on.
    target.baseBar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvCard = null;
    target.ivPositive = null;
    target.ivUnPositive = null;
    target.ivInPhoto = null;
    target.tvContrast = null;
    target.llWholeRent = null;
    target.llSharingDoor = null;
    target.llSharingRoom = null;
    target.llSharing = null;
    target.cb_ic = null;
    target.cb_pwd = null;
    target.cb_ele_key = null;
    target.etIc = null;
    target.ll_ic = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llStatus = null;
    target.tvSure = null;
    target.tv_living_person = null;
    target.tv_whole_lock_status = null;
    target.tv_out_lock_status = null;
    target.tv_room_lock_status = null;
    target.tv_tips_ic = null;
    target.tv_tips_pwd = null;
    target.ll_open_type = null;
    target.tv_tips = null;
    target.cb_finger = null;
    target.ll_pwd = null;
    target.ll_auth_type = null;
    target.ll_count = null;
    target.et_count = null;
    target.et_pwd = null;
    target.tv_auth_type = null;
    target.ll_start_time = null;
    target.ll_end_time = null;
    target.tv_tips2 = null;
    target.tv_finger_tips = null;

    // Removing the listeners breaks the reference each view holds to its anonymous listener, which
    // in turn holds the activity through the captured target.
    view7f090353.setOnClickListener(null);
    view7f090353 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f09035f.setOnClickListener(null);
    view7f09035f = null;
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    ((CompoundButton) view7f090133).setOnCheckedChangeListener(null);
    view7f090133 = null;
    ((CompoundButton) view7f090137).setOnCheckedChangeListener(null);
    view7f090137 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    ((CompoundButton) view7f090109).setOnCheckedChangeListener(null);
    view7f090109 = null;
    view7f090474.setOnClickListener(null);
    view7f090474 = null;
  }
}
