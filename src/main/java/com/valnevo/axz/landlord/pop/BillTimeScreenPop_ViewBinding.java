/*
 * Connects BillTimeScreenPop's @BindView fields and @OnClick methods to the views of its inflated
 * layout. Each field is looked up by id and cast, and five clickable views get debounced listeners
 * that forward to the matching handler. References to those views are kept so unbind can detach
 * the listeners, null the target's fields and drop the target; a second unbind throws.
 */
package com.valnevo.axz.landlord.pop;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BillTimeScreenPop_ViewBinding implements Unbinder {
  private BillTimeScreenPop target;

  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvResetView;
  private View tvSureView;
  private View viewBgView;

  public BillTimeScreenPop_ViewBinding(BillTimeScreenPop target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the field named, so the
    // layout and the class must stay in step.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    View view;
    // tv_start_time is both a bound field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onTvStartTimeClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener ignores extra taps that arrive while one is being handled, so a
    // single tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onTvEndTimeClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEndTimeClicked();
      }
    });
    target.rbSeven = Utils.findRequiredViewAsType(source, R.id.rb_seven, "field 'rbSeven'", RadioButton.class);
    target.rbThirty = Utils.findRequiredViewAsType(source, R.id.rb_thirty, "field 'rbThirty'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    // tv_reset, tv_sure and view_bg have click handlers only and no field in the target.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onTvResetClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onTvSureClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onViewClicked'");
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillTimeScreenPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the null check above instead of touching cleared
    // views.
    this.target = null;

    target.radioGroup = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rbSeven = null;
    target.rbThirty = null;
    target.rbMonth = null;

    // Removing the listeners stops these views from calling back into the popup after unbinding.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
  }
}
