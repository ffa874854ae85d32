/*
 * Looks up each of ChooseMeterActivity's annotated views in the given root and stores it in the
 * activity's field. It routes clicks on the choose row, the price row and the complete button to
 * the activity's onClick, which switches on the view id. unbind clears the fields and listeners,
 * and it may run only once.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class ChooseMeterActivity_ViewBinding implements Unbinder {
  private ChooseMeterActivity target;

  /**
   * These click views are kept so unbind can detach their listeners.
   */
  private View clChooseView;

  private View clCurPriceView;

  private View tvCompleteView;

  public ChooseMeterActivity_ViewBinding(ChooseMeterActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMeterActivity_ViewBinding(final ChooseMeterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and names the
    // field in the message.
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.tv_choose_meter_title = Utils.findRequiredViewAsType(source, R.id.tv_choose_meter_title, "field 'tv_choose_meter_title'", TextView.class);
    target.tv_choose_meter_key = Utils.findRequiredViewAsType(source, R.id.tv_choose_meter_key, "field 'tv_choose_meter_key'", TextView.class);
    target.tv_choose_meter = Utils.findRequiredViewAsType(source, R.id.tv_choose_meter, "field 'tv_choose_meter'", TextView.class);
    target.tv_meter_price_title = Utils.findRequiredViewAsType(source, R.id.tv_meter_price_title, "field 'tv_meter_price_title'", TextView.class);
    target.tv_cur_price = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'tv_cur_price'", TextView.class);
    target.et_balance_notice = Utils.findRequiredViewAsType(source, R.id.et_balance_notice, "field 'et_balance_notice'", EditText.class);
    target.et_allow_arrears = Utils.findRequiredViewAsType(source, R.id.et_allow_arrears, "field 'et_allow_arrears'", EditText.class);
    target.cl_broken_brake = Utils.findRequiredViewAsType(source, R.id.cl_broken_brake, "field 'cl_broken_brake'", ConstraintLayout.class);
    target.switch_status = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switch_status'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.cl_choose, "method 'onClick'");
    clChooseView = view;
    // The debouncing listener ignores repeated taps that arrive before the current click has been
    // handled, which helps keep the confirm dialog from being opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_cur_price, "method 'onClick'");
    clCurPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMeterActivity target = this.target;
    // A second unbind throws instead of clearing things silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_bar = null;
    target.tv_choose_meter_title = null;
    target.tv_choose_meter_key = null;
    target.tv_choose_meter = null;
    target.tv_meter_price_title = null;
    target.tv_cur_price = null;
    target.et_balance_notice = null;
    target.et_allow_arrears = null;
    target.cl_broken_brake = null;
    target.switch_status = null;

    // Removing the listeners stops these views from holding on to the activity after unbind.
    clChooseView.setOnClickListener(null);
    clChooseView = null;
    clCurPriceView.setOnClickListener(null);
    clCurPriceView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
