/*
 * Connects a ContractSignFragment to its inflated layout. The constructor looks up each required
 * child view by id, stores it in the fragment's fields, and wires the contract-status,
 * lease-method and other-screen headers to the fragment's click handlers. unbind reverses this: it
 * nulls the fragment's view fields and detaches the three listeners. It may run only once per
 * binding, and the fragment must not use those fields afterwards.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class ContractSignFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private ContractSignFragment target;

  /**
   * Kept only so unbind can remove the listener on the contract-status header; the other two
   * ClickView fields do the same for their headers.
   */
  private View clContractStatusClickView;

  private View clLeaseMethodClickView;

  private View clOtherScreenClickView;

  public ContractSignFragment_ViewBinding(final ContractSignFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout missing any of these views fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.cl_contract_status, "field 'clContractStatus' and method 'onClContractStatusClicked'");
    // castView also throws if the view found under this id is not a ConstraintLayout.
    target.clContractStatus = Utils.castView(view, R.id.cl_contract_status, "field 'clContractStatus'", ConstraintLayout.class);
    clContractStatusClickView = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClContractStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_lease_method, "field 'clLeaseMethod' and method 'onClLeaseMethodClicked'");
    target.clLeaseMethod = Utils.castView(view, R.id.cl_lease_method, "field 'clLeaseMethod'", ConstraintLayout.class);
    clLeaseMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClLeaseMethodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_other_screen, "field 'clOtherScreen' and method 'onClOtherScreenClicked'");
    target.clOtherScreen = Utils.castView(view, R.id.cl_other_screen, "field 'clOtherScreen'", ConstraintLayout.class);
    clOtherScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClOtherScreenClicked();
      }
    });
    // These views only need lookup and a type check; none of them gets a listener.
    target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
    target.ivContractStatus = Utils.findRequiredViewAsType(source, R.id.iv_contract_status, "field 'ivContractStatus'", ImageView.class);
    target.tvLeaseMethod = Utils.findRequiredViewAsType(source, R.id.tv_lease_method, "field 'tvLeaseMethod'", TextView.class);
    target.ivLeaseMethod = Utils.findRequiredViewAsType(source, R.id.iv_lease_method, "field 'ivLeaseMethod'", ImageView.class);
    target.tvOtherScreen = Utils.findRequiredViewAsType(source, R.id.tv_other_screen, "field 'tvOtherScreen'", TextView.class);
    target.ivOtherScreen = Utils.findRequiredViewAsType(source, R.id.iv_other_screen, "field 'ivOtherScreen'", ImageView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
  }

  @Override
  public void unbind() {
    ContractSignFragment target = this.target;
    // The first call clears target, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContractStatus = null;
    target.clLeaseMethod = null;
    target.clOtherScreen = null;
    target.tvContractStatus = null;
    target.ivContractStatus = null;
    target.tvLeaseMethod = null;
    target.ivLeaseMethod = null;
    target.tvOtherScreen = null;
    target.ivOtherScreen = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.list_view = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // it reachable after unbinding.
    clContractStatusClickView.setOnClickListener(null);
    clContractStatusClickView = null;
    clLeaseMethodClickView.setOnClickListener(null);
    clLeaseMethodClickView = null;
    clOtherScreenClickView.setOnClickListener(null);
    clOtherScreenClickView = null;
  }
}
