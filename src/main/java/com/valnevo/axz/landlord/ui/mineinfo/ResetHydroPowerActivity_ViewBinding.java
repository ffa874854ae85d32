/*
 * Binds ResetHydroPowerActivity's five TextViews by id and routes taps on tv_change and tv_delete
 * to its two click handlers. unbind reverses all of this.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ResetHydroPowerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ResetHydroPowerActivity target;

  /**
   * The click views are kept only so unbind can detach their listeners.
   */
  private View tvChangeView;
  private View tvDeleteView;

  public ResetHydroPowerActivity_ViewBinding(ResetHydroPowerActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResetHydroPowerActivity_ViewBinding(final ResetHydroPowerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has a different type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onTvChangeClicked'");
    tvChangeView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onTvDeleteClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetHydroPowerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tv2 = null;
    target.tvPrice = null;
    target.tvRemark = null;
    target.tv_title = null;

    // Removing the listeners drops their reference back to the activity.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
