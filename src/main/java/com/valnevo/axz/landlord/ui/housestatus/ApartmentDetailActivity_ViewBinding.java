/*
 * Wires ApartmentDetailActivity's views into its fields and routes five tap targets to its single
 * onClick, keeping each clicked view so unbind can detach it. Binding happens once, in the
 * constructor. unbind reverses it by nulling the activity's fields and the click listeners, and it
 * may run only once. A missing view fails at bind time, not later as a null field.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

/**
 * Binds the apartment detail's title, floor and room lists and filter row to the activity. It
 * sends the back, add-room, add-floor and two filter taps to target.onClick.
 */
public class ApartmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between bind and unbind; unbind treats null here as already cleared.
   */
  private ApartmentDetailActivity target;

  private View viewBack;

  private View viewAddHouse;

  private View viewAddFloor;

  private View viewHouseStatus;

  private View viewHouseType;

  /**
   * Looks views up under the window's decor view, so the activity's content layout must already be
   * set.
   */
  public ApartmentDetailActivity_ViewBinding(ApartmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApartmentDetailActivity_ViewBinding(final ApartmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another class; the quoted text names the field
    // in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_floor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rv_floor'", RecyclerView.class);
    target.rv_house = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rv_house'", RecyclerView.class);
    target.tv_house_type = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
    target.iv_house_type = Utils.findRequiredViewAsType(source, R.id.iv_house_type, "field 'iv_house_type'", ImageView.class);
    target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
    target.iv_house_status = Utils.findRequiredViewAsType(source, R.id.iv_house_status, "field 'iv_house_status'", ImageView.class);
    target.cl_filter_area = Utils.findRequiredViewAsType(source, R.id.cl_filter_area, "field 'cl_filter_area'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // ButterKnife's debouncer drops further clicks until the main thread runs its re-enable, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five sources call the same onClick, which has to tell them apart by the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_house, "method 'onClick'");
    viewAddHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_floor, "method 'onClick'");
    viewAddFloor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_house_status, "method 'onClick'");
    viewHouseStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_house_type, "method 'onClick'");
    viewHouseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApartmentDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_floor = null;
    target.rv_house = null;
    target.tv_house_type = null;
    target.iv_house_type = null;
    target.tv_house_status = null;
    target.iv_house_status = null;
    target.cl_filter_area = null;

    // The anonymous listeners capture target, so removing them drops the views' link back to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddHouse.setOnClickListener(null);
    viewAddHouse = null;
    viewAddFloor.setOnClickListener(null);
    viewAddFloor = null;
    viewHouseStatus.setOnClickListener(null);
    viewHouseStatus = null;
    viewHouseType.setOnClickListener(null);
    viewHouseType = null;
  }
}
