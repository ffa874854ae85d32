/*
 * Binds EleContractActivity's eight views and four click handlers the same way the room purchase
 * binding does, against the decor view when built from the activity alone. Each clickable view is
 * kept so unbind can remove its listener. unbind clears the target, the view fields and the
 * listeners, and throws if called a second time.
 */
package com.valnevo.axz.landlord.ui.service.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class EleContractActivity_ViewBinding implements Unbinder {
  private EleContractActivity target;

  private View clSubView;
  private View clAddView;
  private View tvPrivacyView;
  private View clPayView;

  public EleContractActivity_ViewBinding(EleContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EleContractActivity_ViewBinding(final EleContractActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // a different type.
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    target.etSubjectName = Utils.findRequiredViewAsType(source, R.id.et_subject_name, "field 'etSubjectName'", TextView.class);
    target.etAllNum = Utils.findRequiredViewAsType(source, R.id.et_all_num, "field 'etAllNum'", TextView.class);
    target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tvHousePrice'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cl_sub, "method 'onClSubClicked'");
    clSubView = view;
    // The debouncing listener ignores taps until the current one is handled, so a quick double tap
    // on minus or plus moves the count by one step of 100, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClSubClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_add, "method 'onClAddClicked'");
    clAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onTvPrivacyClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pay, "method 'onClPayClicked'");
    clPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClPayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling target lets a second unbind throw IllegalStateException rather than
    // clear the fields twice.
    EleContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etArea = null;
    target.etSubjectName = null;
    target.etAllNum = null;
    target.tvHousePrice = null;
    target.etCount = null;
    target.tvValidTime = null;
    target.tvPrice = null;
    target.checkbox = null;

    // Detaching the listeners removes the path by which the views keep the activity reachable
    // through the anonymous listeners.
    clSubView.setOnClickListener(null);
    clSubView = null;
    clAddView.setOnClickListener(null);
    clAddView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    clPayView.setOnClickListener(null);
    clPayView = null;
  }
}
