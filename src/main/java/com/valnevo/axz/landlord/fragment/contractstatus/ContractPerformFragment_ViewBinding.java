/*
 * Binds a contract fragment to its layout. The constructor looks up each required view in the
 * source hierarchy, checks its type, stores it in the fragment's fields, and connects the three
 * filter header containers to the fragment's click handlers. unbind clears those fields and
 * detaches the listeners. It may run once per binding: a second call throws.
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

public class ContractPerformFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null here means the bindings have already been cleared, which is how unbind
   * detects a repeated call.
   */
  private ContractPerformFragment target;

  /**
   * Kept separately from the target's fields so unbind can still reach this view and remove its
   * listener after those fields are set to null.
   */
  private View clContractStatusView;

  private View clLeaseMethodView;

  private View clOtherScreenView;

  public ContractPerformFragment_ViewBinding(final ContractPerformFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the source hierarchy, the lookup fails with an exception that
    // carries this description, so a layout missing the view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.cl_contract_status, "field 'clContractStatus' and method 'onClContractStatusClicked'");
    target.clContractStatus = Utils.castView(view, R.id.cl_contract_status, "field 'clContractStatus'", ConstraintLayout.class);
    clContractStatusView = view;
    // The debouncing listener suppresses rapid repeat clicks before it forwards to the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClContractStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_lease_method, "field 'clLeaseMethod' and method 'onClLeaseMethodClicked'");
    target.clLeaseMethod = Utils.castView(view, R.id.cl_lease_method, "field 'clLeaseMethod'", ConstraintLayout.class);
    clLeaseMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClLeaseMethodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_other_screen, "field 'clOtherScreen' and method 'onClOtherScreenClicked'");
    target.clOtherScreen = Utils.castView(view, R.id.cl_other_screen, "field 'clOtherScreen'", ConstraintLayout.class);
    clOtherScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClOtherScreenClicked();
      }
    });
    // Views without click handlers are looked up and type-checked in a single call. A wrong view
    // type fails here with the field name in the message.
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
    ContractPerformFragment target = this.target;
    // Clearing target first makes any later unbind call hit this exception instead of nulling
    // fields twice.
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

    // Removing each listener drops the anonymous listener's captured reference to the fragment, so
    // the views no longer keep it reachable.
    clContractStatusView.setOnClickListener(null);
    clContractStatusView = null;
    clLeaseMethodView.setOnClickListener(null);
    clLeaseMethodView = null;
    clOtherScreenView.setOnClickListener(null);
    clOtherScreenView = null;
  }
}
