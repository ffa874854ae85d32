/*
 * Connects a HouseTypeDialogFragment to its layout. The constructor finds the banner, name text,
 * matching text, recycler list and expandable remark views inside source, stores them in the
 * fragment's fields, and sends clicks on tv_matching_up and iv_close to the fragment's onClick.
 * unbind undoes this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.ExpandLayout;
import com.youth.banner.Banner;

public class HouseTypeDialogFragment_ViewBinding implements Unbinder {
  private HouseTypeDialogFragment target;

  /**
   * Holds the tv_matching_up view so unbind can still detach its listener after the fragment's
   * field for it has been set to null.
   */
  private View view7f0807ae;

  /**
   * Holds the iv_close view. The fragment has no field for it, so this is the only reference
   * unbind has when it removes the listener.
   */
  private View view7f080391;

  public HouseTypeDialogFragment_ViewBinding(final HouseTypeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.banner_pic = Utils.findRequiredViewAsType(source, R.id.banner_pic, "field 'banner_pic'", Banner.class);
    target.tv_house_type_name = Utils.findRequiredViewAsType(source, R.id.tv_house_type_name, "field 'tv_house_type_name'", TextView.class);
    // Looked up once as a plain View so the same object becomes both the typed field and the click
    // source. The description string names both uses, so a missing-view error reports both.
    view = Utils.findRequiredView(source, R.id.tv_matching_up, "field 'tv_matching_up' and method 'onClick'");
    target.tv_matching_up = Utils.castView(view, R.id.tv_matching_up, "field 'tv_matching_up'", TextView.class);
    view7f0807ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_assort_info = Utils.findRequiredViewAsType(source, R.id.rv_assort_info, "field 'rv_assort_info'", RecyclerView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", ExpandLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f080391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseTypeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_pic = null;
    target.tv_house_type_name = null;
    target.tv_matching_up = null;
    target.rv_assort_info = null;
    target.tv_remark = null;

    view7f0807ae.setOnClickListener(null);
    view7f0807ae = null;
    view7f080391.setOnClickListener(null);
    view7f080391 = null;
  }
}
