/*
 * Connects ReceiveSummaryFragment's fields to a pie chart, a line chart, two tappable cards and a
 * group of percent and amount text views, all found by id in the given view. Taps on the receive
 * and pay cards are forwarded to the fragment's handlers, and only those two cards get listeners.
 * The constructor looks up everything at once and unbind undoes it in a single pass, so the
 * fragment must not use these fields after unbind.
 */
package com.valnevo.axz.landlord.fragment.survey;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyLineChart;

public class ReceiveSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind so that a repeated call can be caught.
   */
  private ReceiveSummaryFragment target;

  /**
   * These are kept only so that unbind can remove the click listeners it set.
   */
  private View clReceivePriceClickable;
  private View clPayPriceClickable;

  public ReceiveSummaryFragment_ViewBinding(final ReceiveSummaryFragment target, View source) {
    this.target = target;

    View view;
    // Any missing id or view of the wrong class throws IllegalStateException during construction,
    // with a message that names the field, so the layout must provide all of these ids with
    // matching classes.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", MyLineChart.class);
    target.tvInPrice = Utils.findRequiredViewAsType(source, R.id.tv_in_price, "field 'tvInPrice'", TextView.class);
    target.tvOutPrice = Utils.findRequiredViewAsType(source, R.id.tv_out_price, "field 'tvOutPrice'", TextView.class);
    target.tvDiffPrice = Utils.findRequiredViewAsType(source, R.id.tv_diff_price, "field 'tvDiffPrice'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tvReceivePrice = Utils.findRequiredViewAsType(source, R.id.tv_receive_price, "field 'tvReceivePrice'", TextView.class);
    // Found as a plain View and then cast, because this view is both the clReceivePrice field and
    // the source of the receive click.
    view = Utils.findRequiredView(source, R.id.cl_receive_price, "field 'clReceivePrice' and method 'onClReceivePriceClicked'");
    target.clReceivePrice = Utils.castView(view, R.id.cl_receive_price, "field 'clReceivePrice'", ConstraintLayout.class);
    clReceivePriceClickable = view;
    // A tap on the receive card calls onClReceivePriceClicked, and repeat taps in quick succession
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClReceivePriceClicked();
      }
    });
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // Same pattern for the pay card, which forwards to onClPayPriceClicked.
    view = Utils.findRequiredView(source, R.id.cl_pay_price, "field 'clPayPrice' and method 'onClPayPriceClicked'");
    target.clPayPrice = Utils.castView(view, R.id.cl_pay_price, "field 'clPayPrice'", ConstraintLayout.class);
    clPayPriceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClPayPriceClicked();
      }
    });
    // Pairs of percent and amount views, bound for display only with no listeners.
    target.tvRentPercent = Utils.findRequiredViewAsType(source, R.id.tv_rent_percent, "field 'tvRentPercent'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvCostPercent = Utils.findRequiredViewAsType(source, R.id.tv_cost_percent, "field 'tvCostPercent'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvCheckOutChargePercent = Utils.findRequiredViewAsType(source, R.id.tv_check_out_charge_percent, "field 'tvCheckOutChargePercent'", TextView.class);
    target.tvCheckOutChargePrice = Utils.findRequiredViewAsType(source, R.id.tv_check_out_charge_price, "field 'tvCheckOutChargePrice'", TextView.class);
    target.tvNoteInPercent = Utils.findRequiredViewAsType(source, R.id.tv_note_in_percent, "field 'tvNoteInPercent'", TextView.class);
    target.tvNoteInPrice = Utils.findRequiredViewAsType(source, R.id.tv_note_in_price, "field 'tvNoteInPrice'", TextView.class);
    // Container for the receive breakdown rows; it is bound as a ConstraintLayout, so the layout
    // must use that class for this id.
    target.clBottomReceive = Utils.findRequiredViewAsType(source, R.id.cl_bottom_receive, "field 'clBottomReceive'", ConstraintLayout.class);
    target.tvCheckOutReturnPercent = Utils.findRequiredViewAsType(source, R.id.tv_check_out_return_percent, "field 'tvCheckOutReturnPercent'", TextView.class);
    target.tvCheckOutReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_check_out_return_price, "field 'tvCheckOutReturnPrice'", TextView.class);
    target.tvBillReturnPercent = Utils.findRequiredViewAsType(source, R.id.tv_bill_return_percent, "field 'tvBillReturnPercent'", TextView.class);
    target.tvBillReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_return_price, "field 'tvBillReturnPrice'", TextView.class);
    target.tvNoteOutPercent = Utils.findRequiredViewAsType(source, R.id.tv_note_out_percent, "field 'tvNoteOutPercent'", TextView.class);
    target.tvNoteOutPrice = Utils.findRequiredViewAsType(source, R.id.tv_note_out_price, "field 'tvNoteOutPrice'", TextView.class);
    // Container for the pay breakdown rows, bound the same way as clBottomReceive.
    target.clBottomPay = Utils.findRequiredViewAsType(source, R.id.cl_bottom_pay, "field 'clBottomPay'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReceiveSummaryFragment target = this.target;
    // A second call fails here instead of setting already null fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here in the same order, so the
    // fragment stops holding the destroyed views.
    target.pieChart = null;
    target.lineChart = null;
    target.tvInPrice = null;
    target.tvOutPrice = null;
    target.tvDiffPrice = null;
    target.tv5 = null;
    target.tvReceivePrice = null;
    target.clReceivePrice = null;
    target.tv6 = null;
    target.tvPayPrice = null;
    target.clPayPrice = null;
    target.tvRentPercent = null;
    target.tvRentPrice = null;
    target.tvCostPercent = null;
    target.tvCostPrice = null;
    target.tvCheckOutChargePercent = null;
    target.tvCheckOutChargePrice = null;
    target.tvNoteInPercent = null;
    target.tvNoteInPrice = null;
    target.clBottomReceive = null;
    target.tvCheckOutReturnPercent = null;
    target.tvCheckOutReturnPrice = null;
    target.tvBillReturnPercent = null;
    target.tvBillReturnPrice = null;
    target.tvNoteOutPercent = null;
    target.tvNoteOutPrice = null;
    target.clBottomPay = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    clReceivePriceClickable.setOnClickListener(null);
    clReceivePriceClickable = null;
    clPayPriceClickable.setOnClickListener(null);
    clPayPriceClickable = null;
  }
}
