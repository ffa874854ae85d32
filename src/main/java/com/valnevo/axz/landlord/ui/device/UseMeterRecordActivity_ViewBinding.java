/*
 * Binds UseMeterRecordActivity's layout to its fields and listeners, and later undoes that
 * binding. The constructor looks up ten required views by id and stores them in the activity's
 * fields. It then attaches checked-change listeners to the day, month and year buttons and a
 * debounced click listener to the date area, each of which forwards to the activity's own handler.
 * The four views that carry listeners are kept in fields so that unbind can detach them. unbind
 * nulls the activity's fields and may run only once per binding.
 */
package com.valnevo.axz.landlord.ui.device;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.view.BaseTitleBarView;
import com.valnevo.axz.landlord.view.MyLineChart;

public class UseMeterRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private UseMeterRecordActivity target;

  /**
   * Holds the rb_day view so unbind can remove its listener. The next three fields do the same for
   * rb_month, rb_year and cl_date.
   */
  private View view7f08050e;

  private View view7f08051b;

  private View view7f080537;

  private View view7f080124;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this runs, or the required lookups below throw.
   */
  @UiThread
  public UseMeterRecordActivity_ViewBinding(UseMeterRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseMeterRecordActivity_ViewBinding(final UseMeterRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or if the view is not of the given
    // class. The quoted text names the field in that error.
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.rg_date = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rg_date'", RadioGroup.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", MyLineChart.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_reading = Utils.findRequiredViewAsType(source, R.id.tv_reading, "field 'tv_reading'", TextView.class);
    target.tv_dosage = Utils.findRequiredViewAsType(source, R.id.tv_dosage, "field 'tv_dosage'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // All three date buttons share the activity's onCheckedChanged. Inside a RadioGroup, switching
    // from day to month fires it twice: once with false for day and once with true for month.
    view = Utils.findRequiredView(source, R.id.rb_day, "method 'onCheckedChanged'");
    view7f08050e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_month, "method 'onCheckedChanged'");
    view7f08051b = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_year, "method 'onCheckedChanged'");
    view7f080537 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_date, "method 'onClick'");
    view7f080124 = view;
    // The debouncing listener ignores rapid repeat taps, so onClick runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseMeterRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_bar = null;
    target.rg_date = null;
    target.tv_date = null;
    target.line_chart = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;
    target.tv_reading = null;
    target.tv_dosage = null;
    target.tv_fee = null;

    ((CompoundButton) view7f08050e).setOnCheckedChangeListener(null);
    view7f08050e = null;
    ((CompoundButton) view7f08051b).setOnCheckedChangeListener(null);
    view7f08051b = null;
    ((CompoundButton) view7f080537).setOnCheckedChangeListener(null);
    view7f080537 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
  }
}
