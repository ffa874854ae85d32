/*
 * Connects MakeNoteRecordActivity's views to its fields and sends clicks on seven views to the
 * activity's handler methods. The constructor finds each view by resource id under one root view.
 * Views that also take clicks are looked up once, cast into the activity field, and then kept in
 * this object. unbind reverses the work: it nulls the activity's fields and then detaches and
 * drops each stored click view. It may run only once.
 */
package com.valnevo.axz.landlord.ui.makenote;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class MakeNoteRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MakeNoteRecordActivity target;

  /**
   * Each click view is stored here, not only in the activity. tv_delete and tv_save have no
   * activity field, yet unbind still has to remove their listeners.
   */
  private View etProjectView;

  private View etMethodView;

  private View etTimeView;

  private View etHouseView;

  private View tvSureView;

  private View tvDeleteView;

  private View tvSaveView;

  @UiThread
  public MakeNoteRecordActivity_ViewBinding(MakeNoteRecordActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set and must contain every id bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeNoteRecordActivity_ViewBinding(final MakeNoteRecordActivity target, View source) {
    this.target = target;

    View view;
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    // The description string is the text of the error thrown when the id is missing or the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.et_project, "field 'etProject' and method 'onEtProjectClicked'");
    target.etProject = Utils.castView(view, R.id.et_project, "field 'etProject'", TextView.class);
    etProjectView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too quickly after one
    // already dispatched, so a fast double tap calls onEtProjectClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtProjectClicked();
      }
    });
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_method, "field 'etMethod' and method 'onEtMethodClicked'");
    target.etMethod = Utils.castView(view, R.id.et_method, "field 'etMethod'", TextView.class);
    etMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtMethodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onEtTimeClicked'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", TextView.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_house, "field 'etHouse' and method 'onEtHouseClicked'");
    target.etHouse = Utils.castView(view, R.id.et_house, "field 'etHouse'", TextView.class);
    etHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtHouseClicked();
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onTvSureClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSureClicked();
      }
    });
    target.clDelete = Utils.findRequiredViewAsType(source, R.id.cl_delete, "field 'clDelete'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_delete is bound only for its click handler, and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onTvDeleteClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDeleteClicked();
      }
    });
    // tv_save is handled the same way: only a click handler, no activity field.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onTvSaveClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeNoteRecordActivity target = this.target;
    // Calling unbind twice throws instead of passing silently, because target is already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity sees null, so the activity must not
    // touch them once unbound.
    target.etAmount = null;
    target.tvProject = null;
    target.etProject = null;
    target.tvMethod = null;
    target.etMethod = null;
    target.etTime = null;
    target.etHouse = null;
    target.etInput = null;
    target.tvSure = null;
    target.clDelete = null;
    target.tv_title = null;

    // Removing each listener stops the views from keeping the anonymous listeners, which hold the
    // activity.
    etProjectView.setOnClickListener(null);
    etProjectView = null;
    etMethodView.setOnClickListener(null);
    etMethodView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etHouseView.setOnClickListener(null);
    etHouseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
