/*
 * Connects the activity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id, casts it to the field type and installs debounced
 * click listeners that call the matching activity methods. The clickable views are kept so that
 * unbind can remove their listeners and clear the activity's fields. A view missing from the
 * layout makes the lookup throw, so construction must happen after the layout is set.
 */
package com.valnevo.axz.landlord.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class GatheringAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also marks the binding as cleared.
   */
  private GatheringAccountActivity target;

  /**
   * The clickable views are held only so unbind can detach their listeners.
   */
  private View view2131232869;

  private View view2131231187;

  private View view2131232512;

  /**
   * Uses the window's decor view as the search root, so the content view must already be inflated.
   */
  public GatheringAccountActivity_ViewBinding(GatheringAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GatheringAccountActivity_ViewBinding(final GatheringAccountActivity target, View source) {
    this.target = target;

    View view;
    target.clRegister = Utils.findRequiredViewAsType(source, R.id.cl_register, "field 'clRegister'", ConstraintLayout.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.clAccount = Utils.findRequiredViewAsType(source, R.id.cl_account, "field 'clAccount'", ConstraintLayout.class);
    // cl_refresh is both a field and a click target, so it is looked up once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.cl_refresh, "field 'cl_refresh' and method 'onClRefreshClicked'");
    target.cl_refresh = Utils.castView(view, R.id.cl_refresh, "field 'cl_refresh'", ConstraintLayout.class);
    view2131231187 = view;
    // The debouncing listener ignores quick repeated taps, which keeps one tap from starting
    // several sync requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClRefreshClicked();
      }
    });
    target.clReview = Utils.findRequiredViewAsType(source, R.id.cl_review, "field 'clReview'", ConstraintLayout.class);
    // tv_register and tv_detail have click handlers but no fields, so they are found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onTvRegisterClicked'");
    view2131232869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onTvDetailClicked'");
    view2131232512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDetailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GatheringAccountActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRegister = null;
    target.tvCommunityName = null;
    target.tvStatus = null;
    target.tvAccount = null;
    target.clAccount = null;
    target.cl_refresh = null;
    target.clReview = null;

    // Removing the listeners drops the callbacks that point back to the activity.
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131232869.setOnClickListener(null);
    view2131232869 = null;
    view2131232512.setOnClickListener(null);
    view2131232512 = null;
  }
}
