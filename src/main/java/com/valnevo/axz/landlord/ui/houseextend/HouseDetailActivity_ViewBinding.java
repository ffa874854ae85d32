/*
 * Binds HouseDetailActivity's view fields to views found by id under a root view, which defaults
 * to the window's decor view. It also attaches click listeners to the matching toggle and the cl_2
 * area. Every lookup is required, so a missing id or a wrong view type fails while this object is
 * being constructed. unbind undoes all of it: it nulls every bound field and detaches both
 * listeners. It can run only once; a second call throws IllegalStateException.
 */
package com.valnevo.axz.landlord.ui.houseextend;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.ExpandTextView;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.valnevo.axz.landlord.view.MapContainer;
import com.youth.banner.Banner;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  private HouseDetailActivity target;

  /**
   * Kept so that unbind can detach the toggle's listener.
   */
  private View view7f0807ae;

  /**
   * Kept so that unbind can detach the cl_2 listener.
   */
  private View view7f0800a9;

  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.tvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tvHouseTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridShowAllView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", ExpandTextView.class);
    target.tv_map = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tv_map'", TextView.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", MapContainer.class);
    // tv_matching_up is both a field and a click target, so the view is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_matching_up, "field 'tvMatchingUp' and method 'onViewClicked'");
    target.tvMatchingUp = Utils.castView(view, R.id.tv_matching_up, "field 'tvMatchingUp'", TextView.class);
    view7f0807ae = view;
    // DebouncingOnClickListener filters out clicks that arrive too close together before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_2, "method 'onCl2Clicked'");
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCl2Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    HouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.sv_main = null;
    target.bannerTop = null;
    target.tvHouseTitle = null;
    target.tvPrice = null;
    target.tvHouseType = null;
    target.tvOrientation = null;
    target.tvArea = null;
    target.gridView = null;
    target.tv_remark = null;
    target.tv_map = null;
    target.rl_map = null;
    target.tvMatchingUp = null;
    target.tv_code = null;
    target.tv_people_num = null;

    view7f0807ae.setOnClickListener(null);
    view7f0807ae = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
