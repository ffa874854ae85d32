/*
 * Binds thirteen views of the contract detail layout onto the fragment's fields and wires five
 * text buttons to their click handlers through debouncing listeners. Each clickable view is also
 * kept in a field of this binding so unbind can remove its listener. The lookups do not depend on
 * each other; each one either finds a view of the required type or aborts the binding with an
 * exception. unbind nulls every bound field and listener and may be called only once.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyListView;

public class ContractDetailFragment_ViewBinding implements Unbinder {
  private ContractDetailFragment target;

  /**
   * One retained view per clickable button; unbind nulls the fragment's fields first, so it needs
   * these to reach the views.
   */
  private View tvCancelContractView;

  private View tvRemindView;

  private View tvCheckOutView;

  private View tvCheckInView;

  private View tvMovingInView;

  /**
   * source is the inflated root; a missing id or a view of the wrong type stops binding with an
   * exception naming the field.
   */
  public ContractDetailFragment_ViewBinding(final ContractDetailFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvSurplusTime = Utils.findRequiredViewAsType(source, R.id.tv_surplus_time, "field 'tvSurplusTime'", TextView.class);
    target.tvJStatus = Utils.findRequiredViewAsType(source, R.id.tv_j_status, "field 'tvJStatus'", TextView.class);
    target.tvYStatus = Utils.findRequiredViewAsType(source, R.id.tv_y_status, "field 'tvYStatus'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same view is stored
    // on the fragment and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_cancel_contract, "field 'tvCancelContract' and method 'onTvCancelContractClicked'");
    target.tvCancelContract = Utils.castView(view, R.id.tv_cancel_contract, "field 'tvCancelContract'", TextView.class);
    tvCancelContractView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run the
    // cancel handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelContractClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onTvRemindClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    tvRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRemindClicked();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.clTypeSignContract = Utils.findRequiredViewAsType(source, R.id.cl_type_sign_contract, "field 'clTypeSignContract'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check_out, "field 'tvCheckOut' and method 'onTvCheckOutClicked'");
    target.tvCheckOut = Utils.castView(view, R.id.tv_check_out, "field 'tvCheckOut'", TextView.class);
    tvCheckOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCheckOutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_in, "field 'tvCheckIn' and method 'onTvCheckInClicked'");
    target.tvCheckIn = Utils.castView(view, R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
    tvCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCheckInClicked();
      }
    });
    target.clToBeCheckIn = Utils.findRequiredViewAsType(source, R.id.cl_to_be_check_in, "field 'clToBeCheckIn'", ConstraintLayout.class);
    // The move-in button follows the same pattern: stored on the fragment, kept locally, wired to
    // its handler.
    view = Utils.findRequiredView(source, R.id.tv_moving_in, "field 'tvMovingIn' and method 'onTvMovingInClicked'");
    target.tvMovingIn = Utils.castView(view, R.id.tv_moving_in, "field 'tvMovingIn'", TextView.class);
    tvMovingInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMovingInClicked();
      }
    });
    target.clMovingIn = Utils.findRequiredViewAsType(source, R.id.cl_moving_in, "field 'clMovingIn'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ContractDetailFragment target = this.target;
    // target is nulled just below, so any repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no views from the old layout.
    target.listView = null;
    target.clBottom = null;
    target.tvSurplusTime = null;
    target.tvJStatus = null;
    target.tvYStatus = null;
    target.tvCancelContract = null;
    target.tvRemind = null;
    target.clTypeSignContract = null;
    target.tvCheckOut = null;
    target.tvCheckIn = null;
    target.clToBeCheckIn = null;
    target.tvMovingIn = null;
    target.clMovingIn = null;

    // Each listener is removed from its retained view, dropping the closure that holds the
    // fragment, before the reference itself is cleared.
    tvCancelContractView.setOnClickListener(null);
    tvCancelContractView = null;
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
    tvCheckOutView.setOnClickListener(null);
    tvCheckOutView = null;
    tvCheckInView.setOnClickListener(null);
    tvCheckInView = null;
    tvMovingInView.setOnClickListener(null);
    tvMovingInView = null;
  }
}
