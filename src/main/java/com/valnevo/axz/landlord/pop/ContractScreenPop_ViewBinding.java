/*
 * Connects a ContractScreenPop to the views in its inflated layout: it fills the pop's view fields
 * and routes clicks on five views to the pop's handler methods. The constructor looks up each
 * required view by id from the source view and casts it where the pop has a typed field. It keeps
 * its own reference to every clickable view so that unbind can detach the listeners later, even
 * for views that have no field on the pop. unbind undoes everything and can succeed only once per
 * binding.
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
import com.valnevo.axz.landlord.view.MyListView;

public class ContractScreenPop_ViewBinding implements Unbinder {
  private ContractScreenPop target;

  /**
   * These five references exist only so that unbind can clear listeners; reset, sure and view_bg
   * have no matching field on the target.
   */
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvResetView;
  private View tvSureView;
  private View viewBgView;

  public ContractScreenPop_ViewBinding(final ContractScreenPop target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, and the quoted
    // description names the field in the error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioGroupContract = Utils.findRequiredViewAsType(source, R.id.radio_group_contract, "field 'radioGroupContract'", RadioGroup.class);
    // A single lookup serves both the tvStartTime field and its click handler, so the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onTvStartTimeClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap calls the handler once.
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
    // The four radio buttons are bound as fields only, with no click handlers attached here.
    target.rbNewSignature = Utils.findRequiredViewAsType(source, R.id.rb_new_signature, "field 'rbNewSignature'", RadioButton.class);
    target.rbRenewal = Utils.findRequiredViewAsType(source, R.id.rb_renewal, "field 'rbRenewal'", RadioButton.class);
    target.rbPaper = Utils.findRequiredViewAsType(source, R.id.rb_paper, "field 'rbPaper'", RadioButton.class);
    target.rbElectron = Utils.findRequiredViewAsType(source, R.id.rb_electron, "field 'rbElectron'", RadioButton.class);
    // Only the handler is bound for reset, so the view is kept in tvResetView and nowhere else.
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
    ContractScreenPop target = this.target;
    // A null target means unbind already ran, and a second call fails here instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.listView = null;
    target.radioGroup = null;
    target.radioGroupContract = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rbNewSignature = null;
    target.rbRenewal = null;
    target.rbPaper = null;
    target.rbElectron = null;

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
