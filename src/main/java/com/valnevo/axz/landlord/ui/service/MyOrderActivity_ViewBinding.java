/*
 * Looks up the activity's views by id into its fields and connects the three filter header cells
 * to their click methods. unbind undoes all of it. A missing view, or a view of the wrong type,
 * makes binding fail in the constructor instead of leaving a null field. The one-argument
 * constructor uses the window's decor view as the root for every lookup, so it needs the
 * activity's content view set first.
 */
package com.valnevo.axz.landlord.ui.service;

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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Kept so that unbind can detach the click listener from this cell.
   */
  private View clTicketStatusView;

  private View clTypeView;

  private View clTimeView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    target.tvTicketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticket_status, "field 'tvTicketStatus'", TextView.class);
    target.ivTicketStatus = Utils.findRequiredViewAsType(source, R.id.iv_ticket_status, "field 'ivTicketStatus'", ImageView.class);
    View view;
    // A single lookup serves both the field and the click handler, and its description names both
    // for the failure message.
    view = Utils.findRequiredView(source, R.id.cl_ticket_status, "field 'clTicketStatus' and method 'onClTicketStatusClicked'");
    target.clTicketStatus = Utils.castView(view, R.id.cl_ticket_status, "field 'clTicketStatus'", ConstraintLayout.class);
    clTicketStatusView = view;
    // A debouncing listener ignores repeated clicks in quick succession before calling
    // onClTicketStatusClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClTicketStatusClicked();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_type, "field 'clType' and method 'onClTypeClicked'");
    target.clType = Utils.castView(view, R.id.cl_type, "field 'clType'", ConstraintLayout.class);
    clTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClTypeClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_time, "field 'clTime' and method 'onClTimeClicked'");
    target.clTime = Utils.castView(view, R.id.cl_time, "field 'clTime'", ConstraintLayout.class);
    clTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClTimeClicked();
      }
    });
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.tvTicketStatus = null;
    target.ivTicketStatus = null;
    target.clTicketStatus = null;
    target.tvType = null;
    target.ivType = null;
    target.clType = null;
    target.tvTime = null;
    target.ivTime = null;
    target.clTime = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.list_view = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through target.
    clTicketStatusView.setOnClickListener(null);
    clTicketStatusView = null;
    clTypeView.setOnClickListener(null);
    clTypeView = null;
    clTimeView.setOnClickListener(null);
    clTimeView = null;
  }
}
