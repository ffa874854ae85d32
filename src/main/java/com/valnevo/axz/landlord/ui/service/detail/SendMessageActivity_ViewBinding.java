/*
 * Connects SendMessageActivity to its layout views and click handlers. The constructor looks up
 * each required view under source, stores it in the activity's package-visible fields, and
 * attaches listeners that forward clicks to the matching onXxxClicked method. unbind reverses this
 * exactly once: it nulls the activity's fields and removes the listeners so the views no longer
 * reach the activity, and a second call throws.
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

public class SendMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private SendMessageActivity target;

  /**
   * The clickable views are kept so unbind can detach the listeners it installed.
   */
  private View clSubView;
  private View clAddView;
  private View tvPrivacyView;
  private View clPayView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * content.
   */
  public SendMessageActivity_ViewBinding(SendMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendMessageActivity_ViewBinding(final SendMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // text names the field in that error, so a layout mismatch fails at bind time.
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    target.etSubjectName = Utils.findRequiredViewAsType(source, R.id.et_subject_name, "field 'etSubjectName'", TextView.class);
    target.etAllNum = Utils.findRequiredViewAsType(source, R.id.et_all_num, "field 'etAllNum'", TextView.class);
    target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tvHousePrice'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    clSubView = Utils.findRequiredView(source, R.id.cl_sub, "method 'onClSubClicked'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    clSubView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClSubClicked();
      }
    });
    clAddView = Utils.findRequiredView(source, R.id.cl_add, "method 'onClAddClicked'");
    clAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClAddClicked();
      }
    });
    tvPrivacyView = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onTvPrivacyClicked'");
    tvPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPrivacyClicked();
      }
    });
    clPayView = Utils.findRequiredView(source, R.id.cl_pay, "method 'onClPayClicked'");
    clPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClPayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendMessageActivity target = this.target;
    // Calling unbind twice is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.etArea = null;
    target.etSubjectName = null;
    target.etAllNum = null;
    target.tvHousePrice = null;
    target.etCount = null;
    target.tvValidTime = null;
    target.tvPrice = null;
    target.checkbox = null;

    // Removing each listener breaks the reference from the view back to the activity before the
    // view field is cleared.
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
