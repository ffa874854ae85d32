/*
 * Binds MainFragment's view fields and click handlers to views found under a given root, and
 * undoes that in unbind. The constructor looks up each id once, assigns fifteen fields
 * (tvSelectStore through tvSignNum) and attaches fourteen click listeners that forward to the
 * fragment's handler methods; tv_select_store gets both a field and a listener. Every clickable
 * view is also kept in a private field, because unbind needs it to detach the listener. unbind may
 * run only once: it clears the target reference first, so a second call throws.
 */
package com.valnevo.axz.landlord.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is non-null from construction until unbind, and a null value is what
   * marks the bindings as cleared.
   */
  private MainFragment target;

  /**
   * This field and the thirteen View fields below hold the clicked views only so unbind can remove
   * their listeners. The fragment itself has no field for most of these views, for example
   * iv_receive_code.
   */
  private View tvSelectStoreView;

  private View ivReceiveCodeView;

  private View llMakeANoteView;

  private View llSummaryOperationsView;

  private View llExtensionView;

  private View llSubscribeView;

  private View clDueView;

  private View clOverdueView;

  private View clAllPriceView;

  private View clShouldMonthView;

  private View clActualMonthView;

  private View clSignView;

  private View clAllHouseView;

  private View clEmptyHouseView;

  /**
   * source is the root searched for every id. Each required lookup throws if its id is absent, and
   * the quoted description (field and/or method name) is put into that error so the failing
   * binding can be identified.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // tv_select_store is looked up once and serves as both a field and a click target, so the
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_select_store, "field 'tvSelectStore' and method 'onTvSelectStoreClicked'");
    // castView checks that this same view is a TextView and fails with the field name otherwise.
    target.tvSelectStore = Utils.castView(view, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    tvSelectStoreView = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances. After a click,
    // any further click on a bound view is ignored until a posted re-enable runs, so doClick is
    // reached only for accepted clicks. The anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectStoreClicked();
      }
    });
    // These are field-only bindings: findRequiredViewAsType combines the lookup and the type
    // check, and since no listener is attached, no View reference is kept for unbind.
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.tvDueInPrice = Utils.findRequiredViewAsType(source, R.id.tv_due_in_price, "field 'tvDueInPrice'", TextView.class);
    target.tvDueInNum = Utils.findRequiredViewAsType(source, R.id.tv_due_in_num, "field 'tvDueInNum'", TextView.class);
    target.tvOverdueBill = Utils.findRequiredViewAsType(source, R.id.tv_overdue_bill, "field 'tvOverdueBill'", TextView.class);
    target.tvOverdueBillNum = Utils.findRequiredViewAsType(source, R.id.tv_overdue_bill_num, "field 'tvOverdueBillNum'", TextView.class);
    // grid_view must be a GridShowAllView and banner_top a Banner, or binding fails here.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridShowAllView.class);
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvShouldPrice = Utils.findRequiredViewAsType(source, R.id.tv_should_price, "field 'tvShouldPrice'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.tvAllHouse = Utils.findRequiredViewAsType(source, R.id.tv_all_house, "field 'tvAllHouse'", TextView.class);
    target.tvEmptyHouse = Utils.findRequiredViewAsType(source, R.id.tv_empty_house, "field 'tvEmptyHouse'", TextView.class);
    target.tvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tvSignNum'", TextView.class);
    // From here on the bindings are method-only: the view is needed just to attach the click
    // forwarder, so only the private field holds it.
    view = Utils.findRequiredView(source, R.id.iv_receive_code, "method 'onIvReceiveCodeClicked'");
    ivReceiveCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvReceiveCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make_a_note, "method 'onLlMakeANoteClicked'");
    llMakeANoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMakeANoteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_summary_operations, "method 'onLlSummaryOperationsClicked'");
    llSummaryOperationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSummaryOperationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extension, "method 'onLlExtensionClicked'");
    llExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlExtensionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "method 'onLlSubscribeClicked'");
    llSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSubscribeClicked();
      }
    });
    // Ids are matched to handlers by this code alone, not by name: cl_due calls onLlDueClicked and
    // cl_overdue calls onLlOverDueClicked.
    view = Utils.findRequiredView(source, R.id.cl_due, "method 'onLlDueClicked'");
    clDueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlDueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_overdue, "method 'onLlOverDueClicked'");
    clOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlOverDueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_all_price, "method 'onClPriceClicked'");
    clAllPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClPriceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_should_month, "method 'onClShouldClicked'");
    clShouldMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClShouldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_actual_month, "method 'onClActualClicked'");
    clActualMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClActualClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sign, "method 'onClSignClicked'");
    clSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClSignClicked();
      }
    });
    // cl_all_house and cl_empty_house are different ids from the tv_all_house and tv_empty_house
    // text fields bound above; clicks are taken on these views, not on the text.
    view = Utils.findRequiredView(source, R.id.cl_all_house, "method 'jumpAllHouse'");
    clAllHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpAllHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_empty_house, "method 'jumpEmptyHouse'");
    clEmptyHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpEmptyHouse();
      }
    });
  }

  /**
   * Reads target into a local and nulls the field before anything else, so a repeated call hits
   * the guard and throws IllegalStateException instead of touching cleared views.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after release; any code that
    // reads these fields after unbind will see null.
    target.tvSelectStore = null;
    target.clTitle = null;
    target.tvDueInPrice = null;
    target.tvDueInNum = null;
    target.tvOverdueBill = null;
    target.tvOverdueBillNum = null;
    target.gridView = null;
    target.bannerTop = null;
    target.tv8 = null;
    target.tvAllPrice = null;
    target.tvShouldPrice = null;
    target.tvActualPrice = null;
    target.tvAllHouse = null;
    target.tvEmptyHouse = null;
    target.tvSignNum = null;

    // Each listener captures the fragment, so detaching them removes the views' path back to it.
    // Every stored view is non-null here, because a constructor that returned has set all of them.
    tvSelectStoreView.setOnClickListener(null);
    tvSelectStoreView = null;
    ivReceiveCodeView.setOnClickListener(null);
    ivReceiveCodeView = null;
    llMakeANoteView.setOnClickListener(null);
    llMakeANoteView = null;
    llSummaryOperationsView.setOnClickListener(null);
    llSummaryOperationsView = null;
    llExtensionView.setOnClickListener(null);
    llExtensionView = null;
    llSubscribeView.setOnClickListener(null);
    llSubscribeView = null;
    clDueView.setOnClickListener(null);
    clDueView = null;
    clOverdueView.setOnClickListener(null);
    clOverdueView = null;
    clAllPriceView.setOnClickListener(null);
    clAllPriceView = null;
    clShouldMonthView.setOnClickListener(null);
    clShouldMonthView = null;
    clActualMonthView.setOnClickListener(null);
    clActualMonthView = null;
    clSignView.setOnClickListener(null);
    clSignView = null;
    clAllHouseView.setOnClickListener(null);
    clAllHouseView = null;
    clEmptyHouseView.setOnClickListener(null);
    clEmptyHouseView = null;
  }
}
