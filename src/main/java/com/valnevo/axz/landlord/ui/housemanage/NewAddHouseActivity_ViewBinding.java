/*
 * Connects NewAddHouseActivity's annotated fields to views in a layout and routes clicks on the
 * house-type field and the confirm button to the activity's handlers. The constructor looks up
 * each view by id and fails if a required one is absent or has the wrong type. It registers click
 * listeners on the two clickable views and keeps references to them. unbind reverses this: it
 * nulls the fields, detaches the listeners and makes any further unbind throw.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import android.view.View;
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
import com.valnevo.axz.landlord.view.GridShowAllView;

public class NewAddHouseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private NewAddHouseActivity target;

  /**
   * These two views are kept only so unbind can remove the click listeners set on them.
   */
  private View view2131231415;

  private View view2131232968;

  @UiThread
  public NewAddHouseActivity_ViewBinding(NewAddHouseActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddHouseActivity_ViewBinding(final NewAddHouseActivity target, View source) {
    this.target = target;

    View view;
    target.gridImageView = Utils.findRequiredViewAsType(source, R.id.grid_image_view, "field 'gridImageView'", GridShowAllView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_house_type, "field 'etHouseType' and method 'onEtHouseTypeClicked'");
    target.etHouseType = Utils.castView(view, R.id.et_house_type, "field 'etHouseType'", TextView.class);
    view2131231415 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtHouseTypeClicked();
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridShowAllView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onTvSureClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131232968 = view;
    // Same debouncing on confirm, which limits duplicate submissions from quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSureClicked();
      }
    });
    target.tv_item_num = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tv_item_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.ivHouseType = Utils.findRequiredViewAsType(source, R.id.iv_house_type, "field 'ivHouseType'", ImageView.class);
    target.etCreateTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'etCreateTime'", TextView.class);
    target.clCreateTime = Utils.findRequiredViewAsType(source, R.id.cl_create_time, "field 'clCreateTime'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddHouseActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridImageView = null;
    target.etName = null;
    target.etHouseType = null;
    target.gridView = null;
    target.tvNum = null;
    target.etInput = null;
    target.tvSure = null;
    target.tv_item_num = null;
    target.tv_title = null;
    target.tv5 = null;
    target.ivHouseType = null;
    target.etCreateTime = null;
    target.clCreateTime = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131232968.setOnClickListener(null);
    view2131232968 = null;
  }
}
