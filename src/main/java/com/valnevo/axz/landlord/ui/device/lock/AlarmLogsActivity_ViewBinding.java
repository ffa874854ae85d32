/*
 * Wires an AlarmLogsActivity's views into its fields and sends clicks on the back, alarm-type and
 * date controls to its onClick method, then undoes all of that in unbind. The constructor looks up
 * each view by id under a source view, which defaults to the activity window's decor view. It
 * keeps the three clickable views so that unbind can detach their listeners. unbind may run only
 * once after construction; a second call throws because target is already null.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class AlarmLogsActivity_ViewBinding implements Unbinder {
  private AlarmLogsActivity target;

  private View view7f080381;

  private View view7f0800c3;

  private View view7f080124;

  /**
   * Searches the whole window, so the activity's layout must already be set before this runs, or
   * the required lookups below fail.
   */
  public AlarmLogsActivity_ViewBinding(AlarmLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmLogsActivity_ViewBinding(final AlarmLogsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has a different type;
    // the quoted text only names the field in that error message.
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.cl_filter_area = Utils.findRequiredViewAsType(source, R.id.cl_filter_area, "field 'cl_filter_area'", ConstraintLayout.class);
    target.iv_alarm_type = Utils.findRequiredViewAsType(source, R.id.iv_alarm_type, "field 'iv_alarm_type'", ImageView.class);
    target.iv_date = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'iv_date'", ImageView.class);
    target.tv_alarm_type = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tv_alarm_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Clickable views are stored only so unbind can remove their listeners;
    // DebouncingOnClickListener suppresses a rapid repeat click before calling onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_alarm_type, "method 'onClick'");
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_date, "method 'onClick'");
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmLogsActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;
    target.cl_filter_area = null;
    target.iv_alarm_type = null;
    target.iv_date = null;
    target.tv_alarm_type = null;
    target.tv_date = null;

    // Removing the listeners stops these anonymous listeners, which capture the activity, from
    // keeping it reachable through the views.
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
  }
}
