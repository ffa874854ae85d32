/*
 * Connects AddHouseActivity to its layout: the constructor finds nine views by id into the
 * activity's fields and attaches click handlers to four more that call the matching onClick
 * methods. unbind reverses this by nulling the fields and removing and dropping the four click
 * listeners, and it may run only once.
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

public class AddHouseActivity_ViewBinding implements Unbinder {
  private AddHouseActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the activity has no fields
   * for them.
   */
  private View clSubView;

  private View clAddView;

  private View tvPrivacyView;

  private View clPayView;

  public AddHouseActivity_ViewBinding(AddHouseActivity target) {
    // Without an explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddHouseActivity_ViewBinding(final AddHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type, so the
    // layout must contain all these ids.
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    target.etSubjectName = Utils.findRequiredViewAsType(source, R.id.et_subject_name, "field 'etSubjectName'", TextView.class);
    target.etAllNum = Utils.findRequiredViewAsType(source, R.id.et_all_num, "field 'etAllNum'", TextView.class);
    target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tvHousePrice'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cl_sub, "method 'onClSubClicked'");
    clSubView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a quick
    // double tap calls the handler once.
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
    AddHouseActivity target = this.target;
    // A second unbind sees target null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etArea = null;
    target.etSubjectName = null;
    target.etAllNum = null;
    target.tvHousePrice = null;
    target.etCount = null;
    target.tvValidTime = null;
    target.tvPrice = null;
    target.tv_price_desc = null;
    target.checkbox = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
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
