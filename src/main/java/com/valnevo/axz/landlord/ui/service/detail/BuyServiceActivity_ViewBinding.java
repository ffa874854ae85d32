/*
 * Connects BuyServiceActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each annotated view by id and assigns it to the activity's fields, then
 * attaches debouncing click listeners that call the four @OnClick handlers. The clickable views
 * are kept in fields so unbind can detach their listeners later. unbind clears the target
 * reference, every view field and every listener, and may run only once per binding.
 */
package com.valnevo.axz.landlord.ui.service.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BuyServiceActivity_ViewBinding implements Unbinder {
  private BuyServiceActivity target;

  private View clSubView;
  private View clAddView;
  private View tvPrivacyView;
  private View clPayView;

  /**
   * Binds against the window's decor view, so the content layout must already be inflated when
   * this is constructed.
   */
  public BuyServiceActivity_ViewBinding(BuyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyServiceActivity_ViewBinding(final BuyServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has another type.
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    target.etSubjectName = Utils.findRequiredViewAsType(source, R.id.et_subject_name, "field 'etSubjectName'", TextView.class);
    target.etOrderType = Utils.findRequiredViewAsType(source, R.id.et_order_type, "field 'etOrderType'", TextView.class);
    target.etAllNum = Utils.findRequiredViewAsType(source, R.id.et_all_num, "field 'etAllNum'", TextView.class);
    target.rvServicePrice = Utils.findRequiredViewAsType(source, R.id.rv_service_price, "field 'rvServicePrice'", RecyclerView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tvPriceDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tvHousePrice'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cl_sub, "method 'onClSubClicked'");
    clSubView = view;
    // ButterKnife's debouncing listener ignores further taps until the main thread has handled the
    // current one, so a rapid double tap runs the handler once.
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
    // Nulling target before anything else makes a second unbind throw instead of touching fields
    // that are already cleared.
    BuyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etArea = null;
    target.etSubjectName = null;
    target.etOrderType = null;
    target.etAllNum = null;
    target.rvServicePrice = null;
    target.tvPriceDesc = null;
    target.tvPrice = null;
    target.checkbox = null;
    target.tvHousePrice = null;
    target.etCount = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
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
