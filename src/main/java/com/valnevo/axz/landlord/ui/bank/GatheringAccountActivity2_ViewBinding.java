/*
 * Connects GatheringAccountActivity2 to its layout. The constructor finds each annotated view by
 * id, assigns the six view fields, and attaches debounced click listeners that call the detail,
 * refresh and register handlers. tv_detail and cl_refresh serve both as fields and as click
 * targets, while tv_register is kept only for its listener. unbind clears the fields and listeners
 * and throws if it is called twice.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class GatheringAccountActivity2_ViewBinding implements Unbinder {
  private GatheringAccountActivity2 target;

  private View tvDetailView;

  private View clRefreshView;

  private View tvRegisterView;

  public GatheringAccountActivity2_ViewBinding(GatheringAccountActivity2 target) {
    // The one-argument form searches the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public GatheringAccountActivity2_ViewBinding(final GatheringAccountActivity2 target, View source) {
    this.target = target;

    View view;
    target.clRegister = Utils.findRequiredViewAsType(source, R.id.cl_register, "field 'clRegister'", ConstraintLayout.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast to the field
    // type. A failure is reported with this description.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onTvDetailClicked'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_refresh, "field 'cl_refresh' and method 'onClRefreshClicked'");
    target.cl_refresh = Utils.castView(view, R.id.cl_refresh, "field 'cl_refresh'", ConstraintLayout.class);
    clRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClRefreshClicked();
      }
    });
    target.clReview = Utils.findRequiredViewAsType(source, R.id.cl_review, "field 'clReview'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onTvRegisterClicked'");
    tvRegisterView = view;
    // A tap calls onTvRegisterClicked without passing the view, since that handler takes no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GatheringAccountActivity2 target = this.target;
    // A null target marks an instance that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRegister = null;
    target.tvCommunityName = null;
    target.tvStatus = null;
    target.tv_detail = null;
    target.cl_refresh = null;
    target.clReview = null;

    // Clearing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    clRefreshView.setOnClickListener(null);
    clRefreshView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
