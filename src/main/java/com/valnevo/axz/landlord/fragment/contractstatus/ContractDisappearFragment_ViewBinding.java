/*
 * Binds the fragment's views and click handlers from its inflated layout. The constructor looks up
 * each required view by id and casts it into the matching fragment field. It also routes clicks on
 * the three filter headers to the fragment's click methods. unbind reverses this: it nulls every
 * bound field and clears the three listeners, and a second call throws because target is already
 * null.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class ContractDisappearFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private ContractDisappearFragment target;

  /**
   * Kept so unbind can remove the click listener that it attached.
   */
  private View clContractStatusView;

  private View clLeaseMethodView;

  private View clOtherScreenView;

  @UiThread
  public ContractDisappearFragment_ViewBinding(final ContractDisappearFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cl_contract_status, "field 'clContractStatus' and method 'onClContractStatusClicked'");
    target.clContractStatus = Utils.castView(view, R.id.cl_contract_status, "field 'clContractStatus'", ConstraintLayout.class);
    clContractStatusView = view;
    // The debouncing listener ignores a repeat click that arrives before the current one has
    // finished dispatching.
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
    // Looks up the view and casts it to the field's type in one step, failing if the view is
    // absent.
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
  @CallSuper
  public void unbind() {
    ContractDisappearFragment target = this.target;
    // Guards against a double unbind, which would otherwise fail on the nulled listener views.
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

    // Clearing the listeners drops the views' references to the fragment's click methods.
    clContractStatusView.setOnClickListener(null);
    clContractStatusView = null;
    clLeaseMethodView.setOnClickListener(null);
    clLeaseMethodView = null;
    clOtherScreenView.setOnClickListener(null);
    clOtherScreenView = null;
  }
}
