/*
 * Binds an AddLivingPersonActivity to its layout. The constructor finds each required view by id
 * and stores it in the activity's fields. It sends clicks from five views to the activity's
 * onClick and check changes from two compound buttons to its onCheckedChanged. Every view that
 * gets a listener is also kept in a field of this object, so unbind can detach those listeners
 * later. Construct it after the layout is set, and call unbind once when the activity is torn
 * down, because a second call throws.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddLivingPersonActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and unbind, and unbind setting it to null is what
   * makes a repeated unbind fail.
   */
  private AddLivingPersonActivity target;

  /**
   * Each of these fields keeps a view that got a listener here, whether or not the activity has
   * its own field for it, so unbind can remove that listener.
   */
  private View ivPapersPositiveView;

  private View ivPapersUnPositiveView;

  private View tvSureView;

  private View tvDeleteView;

  private View rbAdultView;

  private View rbNoAdultView;

  private View llSelectCertificateTypeView;

  /**
   * The search starts from the window's decor view, so the activity's content view must already be
   * set or every required lookup throws.
   */
  public AddLivingPersonActivity_ViewBinding(AddLivingPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException with the quoted description if the id is missing, or,
   * for typed lookups, if the view has another class.
   */
  public AddLivingPersonActivity_ViewBinding(final AddLivingPersonActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    target.etPersonalPhone = Utils.findRequiredViewAsType(source, R.id.et_personal_phone, "field 'etPersonalPhone'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvPapersType = Utils.findRequiredViewAsType(source, R.id.tv_papers_type, "field 'tvPapersType'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.etPapersCard = Utils.findRequiredViewAsType(source, R.id.et_papers_card, "field 'etPapersCard'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ivPapersPassport = Utils.findRequiredViewAsType(source, R.id.iv_papers_passport, "field 'ivPapersPassport'", ImageView.class);
    target.llPapersPassport = Utils.findRequiredViewAsType(source, R.id.ll_papers_passport, "field 'llPapersPassport'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_papers_positive, "field 'ivPapersPositive' and method 'onClick'");
    target.ivPapersPositive = Utils.castView(view, R.id.iv_papers_positive, "field 'ivPapersPositive'", ImageView.class);
    ivPapersPositiveView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // The clicked view is passed through, so one onClick serves all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPapersPositive = Utils.findRequiredViewAsType(source, R.id.ll_papers_positive, "field 'llPapersPositive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_papers_un_positive, "field 'ivPapersUnPositive' and method 'onClick'");
    target.ivPapersUnPositive = Utils.castView(view, R.id.iv_papers_un_positive, "field 'ivPapersUnPositive'", ImageView.class);
    ivPapersUnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPapersPositive = Utils.findRequiredViewAsType(source, R.id.tv_papers_positive, "field 'tvPapersPositive'", TextView.class);
    target.tvPapersUnPositive = Utils.findRequiredViewAsType(source, R.id.tv_papers_un_positive, "field 'tvPapersUnPositive'", TextView.class);
    target.llPapersUnPositive = Utils.findRequiredViewAsType(source, R.id.ll_papers_un_positive, "field 'llPapersUnPositive'", LinearLayout.class);
    // tvSure and tv_delete go through the same find, cast, keep and listen steps as the two image
    // views above.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two radio buttons get only a check-change listener and no activity field. The raw view
    // is cast to CompoundButton, so a non-compound view at this id would throw ClassCastException.
    view = Utils.findRequiredView(source, R.id.rb_adult, "method 'onCheckedChanged'");
    rbAdultView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_adult, "method 'onCheckedChanged'");
    rbNoAdultView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The certificate-type row is clickable but is not stored in the activity, so only this object
    // holds it.
    view = Utils.findRequiredView(source, R.id.ll_select_certificate_type, "method 'onClick'");
    llSelectCertificateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddLivingPersonActivity target = this.target;
    // The target is read into a local and the field is cleared before anything else, so a second
    // unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches these fields gets a
    // NullPointerException.
    target.radioGroup = null;
    target.etPersonalName = null;
    target.etPersonalPhone = null;
    target.tv1 = null;
    target.tvPapersType = null;
    target.tv2 = null;
    target.etPapersCard = null;
    target.tv3 = null;
    target.ivPapersPassport = null;
    target.llPapersPassport = null;
    target.ivPapersPositive = null;
    target.llPapersPositive = null;
    target.ivPapersUnPositive = null;
    target.tvPapersPositive = null;
    target.tvPapersUnPositive = null;
    target.llPapersUnPositive = null;
    target.tvSure = null;
    target.tv_delete = null;

    // The anonymous listeners capture target, so removing them cuts the link from each view back
    // to the activity. The radio buttons need the same cast that was used when they were bound.
    ivPapersPositiveView.setOnClickListener(null);
    ivPapersPositiveView = null;
    ivPapersUnPositiveView.setOnClickListener(null);
    ivPapersUnPositiveView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ((CompoundButton) rbAdultView).setOnCheckedChangeListener(null);
    rbAdultView = null;
    ((CompoundButton) rbNoAdultView).setOnCheckedChangeListener(null);
    rbNoAdultView = null;
    llSelectCertificateTypeView.setOnClickListener(null);
    llSelectCertificateTypeView = null;
  }
}
