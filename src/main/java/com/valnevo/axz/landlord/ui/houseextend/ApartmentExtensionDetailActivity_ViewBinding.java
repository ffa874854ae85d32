/*
 * Connects ApartmentExtensionDetailActivity to its layout for Butter Knife. The constructor looks
 * up each view by id, stores it in the matching field of the activity, and attaches click
 * listeners that forward to the activity's onClick. unbind clears those fields and listeners and
 * may be called only once.
 */
package com.valnevo.axz.landlord.ui.houseextend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.ExpandLayout;
import com.valnevo.axz.landlord.view.MapContainer;
import com.youth.banner.Banner;

public class ApartmentExtensionDetailActivity_ViewBinding implements Unbinder {
  private ApartmentExtensionDetailActivity target;

  private View clMoreHouseTypeView;

  private View tvMatchingUpView;

  @UiThread
  public ApartmentExtensionDetailActivity_ViewBinding(ApartmentExtensionDetailActivity target) {
    // The window's decor view is used as the root, so every id is searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApartmentExtensionDetailActivity_ViewBinding(final ApartmentExtensionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view with that id is missing or has another type, so the
    // layout and the field types must stay in step.
    target.banner_pic = Utils.findRequiredViewAsType(source, R.id.banner_pic, "field 'banner_pic'", Banner.class);
    target.nsv_main = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'nsv_main'", NestedScrollView.class);
    target.tv_apartment_name = Utils.findRequiredViewAsType(source, R.id.tv_apartment_name, "field 'tv_apartment_name'", TextView.class);
    target.tv_average_price = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tv_average_price'", TextView.class);
    target.rv_rent_house_type = Utils.findRequiredViewAsType(source, R.id.rv_rent_house_type, "field 'rv_rent_house_type'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_more_house_type, "field 'cl_more_house_type' and method 'onClick'");
    target.cl_more_house_type = Utils.castView(view, R.id.cl_more_house_type, "field 'cl_more_house_type'", ConstraintLayout.class);
    // The two clickable views are kept in fields so that unbind can remove their listeners.
    // DebouncingOnClickListener drops a click that arrives right after a previous one.
    clMoreHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_more_house_type = Utils.findRequiredViewAsType(source, R.id.tv_more_house_type, "field 'tv_more_house_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_matching_up, "field 'tv_matching_up' and method 'onClick'");
    target.tv_matching_up = Utils.castView(view, R.id.tv_matching_up, "field 'tv_matching_up'", TextView.class);
    tvMatchingUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_assort_info = Utils.findRequiredViewAsType(source, R.id.rv_assort_info, "field 'rv_assort_info'", RecyclerView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", MapContainer.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", ExpandLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentExtensionDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_pic = null;
    target.nsv_main = null;
    target.tv_apartment_name = null;
    target.tv_average_price = null;
    target.rv_rent_house_type = null;
    target.cl_more_house_type = null;
    target.tv_more_house_type = null;
    target.tv_matching_up = null;
    target.rv_assort_info = null;
    target.tv_address = null;
    target.rl_map = null;
    target.tv_remark = null;

    // The listeners are removed so that the views no longer refer to the activity through their
    // click handlers.
    clMoreHouseTypeView.setOnClickListener(null);
    clMoreHouseTypeView = null;
    tvMatchingUpView.setOnClickListener(null);
    tvMatchingUpView = null;
  }
}
