/*
 * Wires BusinessOverviewActivity's annotated fields to views in its layout and attaches click
 * listeners for the store bar, both radio buttons, the date area and the bottom area. Each
 * listener calls the matching activity handler. Every lookup is required, so construction fails if
 * the layout lacks any bound id. unbind reverses all of it: it clears the eight view fields,
 * detaches the five listeners and drops the target, and it throws if it is called a second time.
 */
package com.valnevo.axz.landlord.ui.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BusinessOverviewActivity_ViewBinding implements Unbinder {
  private BusinessOverviewActivity target;

  /**
   * Each view that carries a click listener is kept so that unbind can detach the listener from
   * the exact view it was set on.
   */
  private View clAllStoreView;

  private View rbReceiveView;

  private View rbDealView;

  private View clDateView;

  private View clBottomView;

  @UiThread
  public BusinessOverviewActivity_ViewBinding(BusinessOverviewActivity target) {
    // For an activity, the search starts at the window's decor view, which contains the content
    // set from getResId.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOverviewActivity_ViewBinding(final BusinessOverviewActivity target, View source) {
    this.target = target;

    View view;
    // cl_all_store is both a field and a click source, so one lookup feeds the cast, the stored
    // view and the listener.
    view = Utils.findRequiredView(source, R.id.cl_all_store, "field 'cl_all_store' and method 'onClAllStoreClicked'");
    target.cl_all_store = Utils.castView(view, R.id.cl_all_store, "field 'cl_all_store'", ConstraintLayout.class);
    clAllStoreView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not open and close the popup in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClAllStoreClicked();
      }
    });
    target.tvAllStore = Utils.findRequiredViewAsType(source, R.id.tv_all_store, "field 'tvAllStore'", TextView.class);
    target.ivAllStore = Utils.findRequiredViewAsType(source, R.id.iv_all_store, "field 'ivAllStore'", ImageView.class);
    target.tvMonthSelect = Utils.findRequiredViewAsType(source, R.id.tv_month_select, "field 'tvMonthSelect'", TextView.class);
    target.ivMonthSelect = Utils.findRequiredViewAsType(source, R.id.iv_month_select, "field 'ivMonthSelect'", ImageView.class);
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    // The radio buttons get explicit click handlers as well as fields, because the activity sets
    // both checked states and the pager page itself.
    view = Utils.findRequiredView(source, R.id.rb_receive, "field 'rbReceive' and method 'onRbReceiveClicked'");
    target.rbReceive = Utils.castView(view, R.id.rb_receive, "field 'rbReceive'", RadioButton.class);
    rbReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbReceiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_deal, "field 'rbDeal' and method 'onRbDealClicked'");
    target.rbDeal = Utils.castView(view, R.id.rb_deal, "field 'rbDeal'", RadioButton.class);
    rbDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbDealClicked();
      }
    });
    // cl_date and cl_bottom have no matching fields in the activity; they are looked up only to
    // attach their click handlers.
    view = Utils.findRequiredView(source, R.id.cl_date, "method 'onClDateClicked'");
    clDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bottom, "method 'onClBottomClicked'");
    clBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClBottomClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOverviewActivity target = this.target;
    // A second call throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_all_store = null;
    target.tvAllStore = null;
    target.ivAllStore = null;
    target.tvMonthSelect = null;
    target.ivMonthSelect = null;
    target.vpFrag = null;
    target.rbReceive = null;
    target.rbDeal = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    clAllStoreView.setOnClickListener(null);
    clAllStoreView = null;
    rbReceiveView.setOnClickListener(null);
    rbReceiveView = null;
    rbDealView.setOnClickListener(null);
    rbDealView = null;
    clDateView.setOnClickListener(null);
    clDateView = null;
    clBottomView.setOnClickListener(null);
    clBottomView = null;
  }
}
