/*
 * Connects DealSummaryFragment's view fields to views found by id in its layout and forwards taps
 * on the two cards to the fragment's click handlers. The constructor does every lookup at once,
 * and unbind reverses it by clearing the fields and listeners so the fragment keeps no references
 * to destroyed views.
 */
package com.valnevo.axz.landlord.fragment.survey;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyLineChart;

public class DealSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DealSummaryFragment target;

  /**
   * These clickable views are kept only so that unbind can detach their listeners.
   */
  private View clSignNumClickable;
  private View clXuNumClickable;

  public DealSummaryFragment_ViewBinding(final DealSummaryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", MyLineChart.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvShouldPrice = Utils.findRequiredViewAsType(source, R.id.tv_should_price, "field 'tvShouldPrice'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    target.tvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tvSignNum'", TextView.class);
    // A plain lookup comes first, then a cast, because the same view serves both as a field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.cl_sign_num, "field 'clSignNum' and method 'onClSignNumClicked'");
    target.clSignNum = Utils.castView(view, R.id.cl_sign_num, "field 'clSignNum'", ConstraintLayout.class);
    clSignNumClickable = view;
    // The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClSignNumClicked();
      }
    });
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_13, "field 'tv13'", TextView.class);
    target.tvXuNum = Utils.findRequiredViewAsType(source, R.id.tv_xu_num, "field 'tvXuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_xu_num, "field 'clXuNum' and method 'onClXuNumClicked'");
    target.clXuNum = Utils.castView(view, R.id.cl_xu_num, "field 'clXuNum'", ConstraintLayout.class);
    clXuNumClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClXuNumClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DealSummaryFragment target = this.target;
    // A second unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.tvAllPrice = null;
    target.tvShouldPrice = null;
    target.tvActualPrice = null;
    target.tv12 = null;
    target.tvSignNum = null;
    target.clSignNum = null;
    target.tv13 = null;
    target.tvXuNum = null;
    target.clXuNum = null;

    // Removing the listeners stops the views from calling back into a fragment that has been
    // unbound.
    clSignNumClickable.setOnClickListener(null);
    clSignNumClickable = null;
    clXuNumClickable.setOnClickListener(null);
    clXuNumClickable = null;
  }
}
