/*
 * Connects a SeeHouseScreenPop to its layout by filling three text fields and routing clicks on
 * five views to the pop's handlers. The constructor keeps each clickable view so that unbind can
 * detach its listener, and unbind can succeed only once.
 */
package com.valnevo.axz.landlord.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SeeHouseScreenPop_ViewBinding implements Unbinder {
  private SeeHouseScreenPop target;

  /**
   * These are kept only for unbind, because reset, sure and view_bg have no field on the target.
   */
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvResetView;
  private View tvSureView;
  private View viewBgView;

  public SeeHouseScreenPop_ViewBinding(final SeeHouseScreenPop target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and its click handler, and a missing id or wrong type
    // throws an error that names both.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onTvStartTimeClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // double tap does not ask the host for a date twice.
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
    // tv_contract_time is bound as a field only, with no click handler.
    target.tv_contract_time = Utils.findRequiredViewAsType(source, R.id.tv_contract_time, "field 'tv_contract_time'", TextView.class);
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
    SeeHouseScreenPop target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tv_contract_time = null;

    // Removing each listener drops the anonymous listener that captured the target, so the views
    // stop referring to the pop.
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
