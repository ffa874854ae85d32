/*
 * Connects an apartment-detail edit screen to its layout. The constructor looks up fifteen views
 * by resource id and stores them in the activity's fields. It then attaches click handlers to four
 * more views, and every one of those handlers forwards to the activity's single onClick method.
 * unbind reverses all of this and can run only once per binding. The layout must be in place
 * before binding, because every lookup is required.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ApartmentDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ApartmentDetailEditActivity target;

  /**
   * Held only so unbind can remove the listener set on this view. The three view fields below
   * serve the same purpose.
   */
  private View tvSaveView;

  private View clHouseTypeNameView;

  private View clTowardView;

  private View clLivingInNumView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public ApartmentDetailEditActivity_ViewBinding(ApartmentDetailEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched for under source. target is final because the anonymous listeners capture
   * it.
   */
  @UiThread
  public ApartmentDetailEditActivity_ViewBinding(final ApartmentDetailEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent under source or the view has a different type. A layout edit that drops or retypes a
    // view therefore fails here, at bind time.
    target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
    target.tv_floor_name = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tv_floor_name'", TextView.class);
    target.tv_house_name_name = Utils.findRequiredViewAsType(source, R.id.tv_house_name_name, "field 'tv_house_name_name'", TextView.class);
    target.tv_house_type_name = Utils.findRequiredViewAsType(source, R.id.tv_house_type_name, "field 'tv_house_type_name'", TextView.class);
    target.tv_house_model = Utils.findRequiredViewAsType(source, R.id.tv_house_model, "field 'tv_house_model'", TextView.class);
    target.tv_toward = Utils.findRequiredViewAsType(source, R.id.tv_toward, "field 'tv_toward'", TextView.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.tv_living_in_num = Utils.findRequiredViewAsType(source, R.id.tv_living_in_num, "field 'tv_living_in_num'", TextView.class);
    target.et_rent_price = Utils.findRequiredViewAsType(source, R.id.et_rent_price, "field 'et_rent_price'", EditText.class);
    target.et_wifi_name = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'et_wifi_name'", EditText.class);
    target.et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'et_wifi_pwd'", EditText.class);
    target.iv_house_type_name_more = Utils.findRequiredViewAsType(source, R.id.iv_house_type_name_more, "field 'iv_house_type_name_more'", ImageView.class);
    target.iv_living_in_num_more = Utils.findRequiredViewAsType(source, R.id.iv_living_in_num_more, "field 'iv_living_in_num_more'", ImageView.class);
    target.iv_toward_more = Utils.findRequiredViewAsType(source, R.id.iv_toward_more, "field 'iv_toward_more'", ImageView.class);
    target.group_save = Utils.findRequiredViewAsType(source, R.id.group_save, "field 'group_save'", Group.class);
    // This view only gets a listener and is not stored in the activity, so it is kept in this
    // class for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its next queued task. A fast double tap on save therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All three row containers below share the same onClick, so the activity has to tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.cl_house_type_name, "method 'onClick'");
    clHouseTypeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_toward, "method 'onClick'");
    clTowardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_living_in_num, "method 'onClick'");
    clLivingInNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor's work. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApartmentDetailEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a failure later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them after
    // unbind throws NullPointerException.
    target.tv_house_status = null;
    target.tv_floor_name = null;
    target.tv_house_name_name = null;
    target.tv_house_type_name = null;
    target.tv_house_model = null;
    target.tv_toward = null;
    target.et_area = null;
    target.tv_living_in_num = null;
    target.et_rent_price = null;
    target.et_wifi_name = null;
    target.et_wifi_pwd = null;
    target.iv_house_type_name_more = null;
    target.iv_living_in_num_more = null;
    target.iv_toward_more = null;
    target.group_save = null;

    // Detaching the listeners releases the anonymous handlers, which hold the activity, from views
    // that may live longer than it.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    clHouseTypeNameView.setOnClickListener(null);
    clHouseTypeNameView = null;
    clTowardView.setOnClickListener(null);
    clTowardView = null;
    clLivingInNumView.setOnClickListener(null);
    clLivingInNumView = null;
  }
}
