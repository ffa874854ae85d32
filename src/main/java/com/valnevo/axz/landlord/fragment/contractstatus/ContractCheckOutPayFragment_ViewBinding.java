/*
 * Binds the fragment's five views from the inflated layout and sends clicks on the add text to
 * onViewClicked through a debouncing listener. unbind nulls those fields and the listener, and it
 * may run only once.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class ContractCheckOutPayFragment_ViewBinding implements Unbinder {
  private ContractCheckOutPayFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field is nulled.
   */
  private View tvAddView;

  public ContractCheckOutPayFragment_ViewBinding(final ContractCheckOutPayFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clAdd = Utils.findRequiredViewAsType(source, R.id.cl_add, "field 'clAdd'", ConstraintLayout.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ContractCheckOutPayFragment target = this.target;
    // target is nulled right after this check, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.clAdd = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.listView = null;

    // Removing the listener drops the click closure's reference to the fragment.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
