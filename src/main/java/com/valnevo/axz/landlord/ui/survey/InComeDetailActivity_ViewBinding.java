/*
 * Binds views from the activity's layout to the activity's fields and routes clicks on eight views
 * to its handler methods, then undoes all of it in unbind. The constructor looks up each view by
 * id under a root view, casts it to the field's type and assigns it. Views that carry a click
 * handler are also kept in this object's own fields so unbind can detach their listeners. The
 * binding is meant to be made once, after the layout is set, and cleared once, because a second
 * unbind throws.
 */
package com.valnevo.axz.landlord.ui.survey;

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

public class InComeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and set to null by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private InComeDetailActivity target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners set
   * here; where a matching target field exists, they hold the same object as it.
   */
  private View baseBarView;

  private View clInMethodView;

  private View clInSourceView;

  private View clOutSourceView;

  private View clOperationView;

  private View ivBackView;

  private View clStartTimeView;

  private View clEndTimeView;

  /**
   * Searches the whole window's decor view, so it must run after the activity's content view is
   * set, or every required lookup fails.
   */
  public InComeDetailActivity_ViewBinding(InComeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source, and the quoted text names the
   * field or method in the message, so a layout change that drops a view fails here rather than
   * later with a null.
   */
  public InComeDetailActivity_ViewBinding(final InComeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The top bar is both stored in a field and made clickable, and the same view reference is
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.base_bar, "field 'base_bar' and method 'onTvTitleClicked'");
    target.base_bar = Utils.castView(view, R.id.base_bar, "field 'base_bar'", ConstraintLayout.class);
    baseBarView = view;
    // The debouncing listener ignores a click that arrives before an earlier click on such a
    // listener has been handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTitleClicked();
      }
    });
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etStartTime'", TextView.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", TextView.class);
    target.tvInMethod = Utils.findRequiredViewAsType(source, R.id.tv_in_method, "field 'tvInMethod'", TextView.class);
    target.ivInMethod = Utils.findRequiredViewAsType(source, R.id.iv_in_method, "field 'ivInMethod'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_in_method, "field 'clInMethod' and method 'onClInMethodClicked'");
    target.clInMethod = Utils.castView(view, R.id.cl_in_method, "field 'clInMethod'", ConstraintLayout.class);
    clInMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClInMethodClicked();
      }
    });
    target.tvInSource = Utils.findRequiredViewAsType(source, R.id.tv_in_source, "field 'tvInSource'", TextView.class);
    target.ivInSource = Utils.findRequiredViewAsType(source, R.id.iv_in_source, "field 'ivInSource'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_in_source, "field 'clInSource' and method 'onClInSourceClicked'");
    target.clInSource = Utils.castView(view, R.id.cl_in_source, "field 'clInSource'", ConstraintLayout.class);
    clInSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClInSourceClicked();
      }
    });
    target.tvOutSource = Utils.findRequiredViewAsType(source, R.id.tv_out_source, "field 'tvOutSource'", TextView.class);
    target.ivOutSource = Utils.findRequiredViewAsType(source, R.id.iv_out_source, "field 'ivOutSource'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_out_source, "field 'clOutSource' and method 'onClOutSourceClicked'");
    target.clOutSource = Utils.castView(view, R.id.cl_out_source, "field 'clOutSource'", ConstraintLayout.class);
    clOutSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClOutSourceClicked();
      }
    });
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_operation, "field 'clOperation' and method 'onClOperationClicked'");
    target.clOperation = Utils.castView(view, R.id.cl_operation, "field 'clOperation'", ConstraintLayout.class);
    clOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClOperationClicked();
      }
    });
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    // The back button, and the start and end time rows below, are bound only to handlers, so
    // unbind clears their listeners but has no target field to null.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_start_time, "method 'onClStartTimeClicked'");
    clStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_end_time, "method 'onClEndTimeClicked'");
    clEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClEndTimeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated call hits
    // the null check and throws instead of clearing twice.
    InComeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.base_bar = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.tvInMethod = null;
    target.ivInMethod = null;
    target.clInMethod = null;
    target.tvInSource = null;
    target.ivInSource = null;
    target.clInSource = null;
    target.tvOutSource = null;
    target.ivOutSource = null;
    target.clOutSource = null;
    target.tvOperation = null;
    target.ivOperation = null;
    target.clOperation = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.list_view = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbinding.
    baseBarView.setOnClickListener(null);
    baseBarView = null;
    clInMethodView.setOnClickListener(null);
    clInMethodView = null;
    clInSourceView.setOnClickListener(null);
    clInSourceView = null;
    clOutSourceView.setOnClickListener(null);
    clOutSourceView = null;
    clOperationView.setOnClickListener(null);
    clOperationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clStartTimeView.setOnClickListener(null);
    clStartTimeView = null;
    clEndTimeView.setOnClickListener(null);
    clEndTimeView = null;
  }
}
