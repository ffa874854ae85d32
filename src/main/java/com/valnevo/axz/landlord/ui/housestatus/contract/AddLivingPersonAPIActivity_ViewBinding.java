/*
 * Connects the views of the add-occupant screen to fields of AddLivingPersonAPIActivity and sends
 * their click and check events to the activity's onClick and onCheckedChanged handlers, using
 * Butterknife. The constructor looks up each view by resource ID under a root view and stores it
 * in the activity. Views that get listeners are also kept in this object's own fields. unbind may
 * be called only once; afterwards the activity's view fields are null and those listeners are
 * detached.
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

public class AddLivingPersonAPIActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private AddLivingPersonAPIActivity target;

  /**
   * Held only so unbind can remove the listener. The two radio buttons and the certificate-type
   * row have no activity field, so these references are the only way back to them.
   */
  private View ivPapersPositiveView;

  private View ivPapersUnPositiveView;

  private View tvSureView;

  private View tvDeleteView;

  private View rbAdultView;

  private View rbNoAdultView;

  private View llSelectCertificateTypeView;

  /**
   * Uses the window's decor view as the search root so any ID in the activity's content can be
   * found. The activity's content must already be set before this runs.
   */
  public AddLivingPersonAPIActivity_ViewBinding(AddLivingPersonAPIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLivingPersonAPIActivity_ViewBinding(final AddLivingPersonAPIActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent under source or the view is not of the given
    // type. The quoted text names the field in that error.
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
    // Kept as a plain View first because the same object serves both the activity field, after the
    // cast, and the listener registration.
    view = Utils.findRequiredView(source, R.id.iv_papers_positive, "field 'ivPapersPositive' and method 'onClick'");
    target.ivPapersPositive = Utils.castView(view, R.id.iv_papers_positive, "field 'ivPapersPositive'", ImageView.class);
    ivPapersPositiveView = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All the clickable views share one handler, which has to tell them apart by v's ID.
        target.onClick(v);
      }
    });
    target.llPapersPositive = Utils.findRequiredViewAsType(source, R.id.ll_papers_positive, "field 'llPapersPositive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_papers_un_positive, "field 'ivPapersUnPositive' and method 'onClick'");
    target.ivPapersUnPositive = Utils.castView(view, R.id.iv_papers_un_positive, "field 'ivPapersUnPositive'", ImageView.class);
    ivPapersUnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPapersPositive = Utils.findRequiredViewAsType(source, R.id.tv_papers_positive, "field 'tvPapersPositive'", TextView.class);
    target.tvPapersUnPositive = Utils.findRequiredViewAsType(source, R.id.tv_papers_un_positive, "field 'tvPapersUnPositive'", TextView.class);
    target.llPapersUnPositive = Utils.findRequiredViewAsType(source, R.id.ll_papers_un_positive, "field 'llPapersUnPositive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The error text uses the field name tv_delete as it is declared in the activity, unlike the
    // camel-case names of the other fields.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the listener is bound here; the activity gets no field for this button.
    view = Utils.findRequiredView(source, R.id.rb_adult, "method 'onCheckedChanged'");
    rbAdultView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Called both when the button is checked and when it is unchecked, so the handler receives
        // isChecked false as well as true.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_adult, "method 'onCheckedChanged'");
    rbNoAdultView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // The whole certificate-type row is the click target, not just its text.
    view = Utils.findRequiredView(source, R.id.ll_select_certificate_type, "method 'onClick'");
    llSelectCertificateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddLivingPersonAPIActivity target = this.target;
    // A second unbind fails here instead of reaching the view fields below, which are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the activity even if a later line throws.
    this.target = null;

    // Nulling these fields lets the views be released with the layout instead of being held by the
    // activity.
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

    // Removing each listener cuts the link from the view to its anonymous listener, which captures
    // target.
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
