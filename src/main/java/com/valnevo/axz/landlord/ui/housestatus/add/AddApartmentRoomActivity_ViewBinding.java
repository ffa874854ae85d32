/*
 * Connects AddApartmentRoomActivity's view fields and click handler to the views of its inflated
 * layout, and undoes that in unbind(). The constructor looks up fourteen views by resource id and
 * stores them in the activity's fields. It then attaches debounced click listeners to six more
 * views, all forwarding to the activity's single onClick(View), which receives the clicked view as
 * its argument. The clickable views are also kept in this object's own fields so unbind() can
 * detach their listeners. unbind() may run only once, and afterwards the activity's bound fields
 * are null.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddApartmentRoomActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private AddApartmentRoomActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners; the activity never
   * sees these fields.
   */
  private View tvCompleteView;

  private View clFloorView;

  private View clHouseNameView;

  private View clTowardView;

  private View clLivingInNumView;

  private View clHouseTypeNameView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public AddApartmentRoomActivity_ViewBinding(AddApartmentRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddApartmentRoomActivity_ViewBinding(final AddApartmentRoomActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. A missing
    // view or a wrong type throws IllegalStateException, and the quoted description goes into its
    // message.
    target.cl_house_record = Utils.findRequiredViewAsType(source, R.id.cl_house_record, "field 'cl_house_record'", ConstraintLayout.class);
    target.tv_purchased_value = Utils.findRequiredViewAsType(source, R.id.tv_purchased_value, "field 'tv_purchased_value'", TextView.class);
    target.tv_used_value = Utils.findRequiredViewAsType(source, R.id.tv_used_value, "field 'tv_used_value'", TextView.class);
    target.tv_can_use_value = Utils.findRequiredViewAsType(source, R.id.tv_can_use_value, "field 'tv_can_use_value'", TextView.class);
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
    // Click-only views are fetched without a cast because setOnClickListener is a plain View
    // method.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its re-enable
    // step, so a double tap on the complete button reaches onClick once. The flag is shared by
    // every debounced listener, so taps on two rows in the same instant also yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the view keeps a
        // reference to the activity until unbind() clears the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_floor, "method 'onClick'");
    clFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_house_name, "method 'onClick'");
    clHouseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_toward, "method 'onClick'");
    clTowardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_living_in_num, "method 'onClick'");
    clLivingInNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_house_type_name, "method 'onClick'");
    clHouseTypeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddApartmentRoomActivity target = this.target;
    // Clearing this.target first makes a repeated unbind() fail at this check instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_house_record = null;
    target.tv_purchased_value = null;
    target.tv_used_value = null;
    target.tv_can_use_value = null;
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

    // Removing the listeners drops the captured activity reference from views that may outlive it.
    // Nulling the fields afterwards means this object holds no views either.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    clFloorView.setOnClickListener(null);
    clFloorView = null;
    clHouseNameView.setOnClickListener(null);
    clHouseNameView = null;
    clTowardView.setOnClickListener(null);
    clTowardView = null;
    clLivingInNumView.setOnClickListener(null);
    clLivingInNumView = null;
    clHouseTypeNameView.setOnClickListener(null);
    clHouseTypeNameView = null;
  }
}
