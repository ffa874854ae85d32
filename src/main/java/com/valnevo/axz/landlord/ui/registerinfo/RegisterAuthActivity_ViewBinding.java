/*
 * Binds RegisterAuthActivity's view fields to widgets in its layout, using ButterKnife's runtime
 * helpers. It also routes clicks on fifteen of those widgets to the activity's handler methods.
 * The constructor runs every lookup eagerly, so one missing id or wrong widget type stops binding
 * with an exception that names the field. For each clickable widget the view is also kept in a
 * private field here, because unbind later needs it to detach the listener. The expected sequence
 * is to construct once after the layout is set, then unbind exactly once when the activity is torn
 * down; a second unbind throws.
 */
package com.valnevo.axz.landlord.ui.registerinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;
import com.valnevo.axz.landlord.view.GridShowAllView;

public class RegisterAuthActivity_ViewBinding implements Unbinder {
  /**
   * target is null only after unbind. The listeners capture the constructor's parameter instead,
   * so they never read this field.
   */
  private RegisterAuthActivity target;

  /**
   * Each of these private fields holds a widget that was given a click listener, and unbind uses
   * it to remove that listener. A new clickable binding needs its own field here and a matching
   * pair of lines in unbind.
   */
  private View tvOpenCameraView;

  private View tvPapersTypeView;

  private View ivPapersPositiveView;

  private View ivPapersUnPositiveView;

  private View tvAreaView;

  private View tvLaterView;

  private View tvSubmitView;

  private View tvOpenCameraCompanyView;

  private View ivCreditView;

  private View tvOpenCameraLegalView;

  private View tvLegalPapersTypeView;

  private View ivLegalPapersPositiveView;

  private View ivLegalPapersUnPositiveView;

  private View ivPapersPassportView;

  private View ivLegalPapersPassportView;

  /**
   * Searches the whole window through its decor view, so it must run after the activity's content
   * layout is set. If it runs earlier, the first required lookup fails and throws.
   */
  public RegisterAuthActivity_ViewBinding(RegisterAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up widgets under source in a fixed sequence; if any lookup throws, the fields assigned
   * before it stay set. Plain widgets use one call that finds and casts. Clickable ones are found
   * first and cast separately, so the failure message can name both the field and the handler
   * method.
   */
  public RegisterAuthActivity_ViewBinding(final RegisterAuthActivity target, View source) {
    // Stored before any lookup so that unbind can tell a live binding from a cleared one.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the widget is not of the given class. The quoted text only feeds that error message.
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
    // The shared local view is reused for every clickable widget. It is found, cast into the
    // activity field, remembered in the matching private field, then given a listener, and this
    // four-step pattern repeats for each handler below.
    view = Utils.findRequiredView(source, R.id.tv_open_camera, "field 'tvOpenCamera' and method 'onTvOpenCameraClicked'");
    target.tvOpenCamera = Utils.castView(view, R.id.tv_open_camera, "field 'tvOpenCamera'", TextView.class);
    tvOpenCameraView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its posted
    // re-enable, so a fast double tap calls the handler once. The anonymous class captures target,
    // which keeps the activity reachable from the widget until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOpenCameraClicked();
      }
    });
    // EditText fields get no listener here; any reaction to typed text is up to the activity
    // itself.
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_papers_type, "field 'tvPapersType' and method 'onTvPapersTypeClicked'");
    target.tvPapersType = Utils.castView(view, R.id.tv_papers_type, "field 'tvPapersType'", TextView.class);
    tvPapersTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPapersTypeClicked();
      }
    });
    target.etPapersCard = Utils.findRequiredViewAsType(source, R.id.et_papers_card, "field 'etPapersCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_papers_positive, "field 'ivPapersPositive' and method 'onIvPapersPositiveClicked'");
    target.ivPapersPositive = Utils.castView(view, R.id.iv_papers_positive, "field 'ivPapersPositive'", ImageView.class);
    ivPapersPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPapersPositiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_papers_un_positive, "field 'ivPapersUnPositive' and method 'onIvPapersUnPositiveClicked'");
    target.ivPapersUnPositive = Utils.castView(view, R.id.iv_papers_un_positive, "field 'ivPapersUnPositive'", ImageView.class);
    ivPapersUnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPapersUnPositiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onTvAreaClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAreaClicked();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // gridView is bound as the app's own GridShowAllView, so the element under grid_view must be
    // that class or a subclass, or the cast check throws.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridShowAllView.class);
    view = Utils.findRequiredView(source, R.id.tv_later, "field 'tvLater' and method 'onTvLaterClicked'");
    target.tvLater = Utils.castView(view, R.id.tv_later, "field 'tvLater'", TextView.class);
    tvLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLaterClicked();
      }
    });
    // tvLater and tvSubmit only forward the click; what submitting does lies entirely in the
    // activity's handler methods.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
    // From here the lookups cover the company group of widgets, then the legal group from
    // llLegalPersonalInfo on. Each one is required, so the single layout must hold the personal,
    // company and legal groups together.
    target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_camera_company, "field 'tvOpenCameraCompany' and method 'onTvOpenCameraCompanyClicked'");
    target.tvOpenCameraCompany = Utils.castView(view, R.id.tv_open_camera_company, "field 'tvOpenCameraCompany'", TextView.class);
    tvOpenCameraCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOpenCameraCompanyClicked();
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'etCreditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_credit, "field 'ivCredit' and method 'onIvCreditClicked'");
    target.ivCredit = Utils.castView(view, R.id.iv_credit, "field 'ivCredit'", ImageView.class);
    ivCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCreditClicked();
      }
    });
    target.llLegalPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_legal_personal_info, "field 'llLegalPersonalInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_camera_legal, "field 'tvOpenCameraLegal' and method 'onTvOpenCameraLegalClicked'");
    target.tvOpenCameraLegal = Utils.castView(view, R.id.tv_open_camera_legal, "field 'tvOpenCameraLegal'", TextView.class);
    tvOpenCameraLegalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOpenCameraLegalClicked();
      }
    });
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_legal_papers_type, "field 'tvLegalPapersType' and method 'onTvLegalPapersTypeClicked'");
    target.tvLegalPapersType = Utils.castView(view, R.id.tv_legal_papers_type, "field 'tvLegalPapersType'", TextView.class);
    tvLegalPapersTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLegalPapersTypeClicked();
      }
    });
    target.etLegalPapersCard = Utils.findRequiredViewAsType(source, R.id.et_legal_papers_card, "field 'etLegalPapersCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_legal_papers_positive, "field 'ivLegalPapersPositive' and method 'onIvLegalPapersPositiveClicked'");
    target.ivLegalPapersPositive = Utils.castView(view, R.id.iv_legal_papers_positive, "field 'ivLegalPapersPositive'", ImageView.class);
    ivLegalPapersPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLegalPapersPositiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_legal_papers_un_positive, "field 'ivLegalPapersUnPositive' and method 'onIvLegalPapersUnPositiveClicked'");
    target.ivLegalPapersUnPositive = Utils.castView(view, R.id.iv_legal_papers_un_positive, "field 'ivLegalPapersUnPositive'", ImageView.class);
    ivLegalPapersUnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLegalPapersUnPositiveClicked();
      }
    });
    // baseBar must be of the app's BaseTitleBarView type. Its position between other bindings has
    // no effect, since each lookup searches source on its own.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_papers_passport, "field 'ivPapersPassport' and method 'onIvPapersPassportClicked'");
    target.ivPapersPassport = Utils.castView(view, R.id.iv_papers_passport, "field 'ivPapersPassport'", ImageView.class);
    ivPapersPassportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPapersPassportClicked();
      }
    });
    // These container and label fields have no listeners, so they need no private field and are
    // only nulled in unbind.
    target.llPapersPassport = Utils.findRequiredViewAsType(source, R.id.ll_papers_passport, "field 'llPapersPassport'", LinearLayout.class);
    target.llPapersPositive = Utils.findRequiredViewAsType(source, R.id.ll_papers_positive, "field 'llPapersPositive'", LinearLayout.class);
    target.tvPapersUnPositive = Utils.findRequiredViewAsType(source, R.id.tv_papers_un_positive, "field 'tvPapersUnPositive'", TextView.class);
    target.llPapersUnPositive = Utils.findRequiredViewAsType(source, R.id.ll_papers_un_positive, "field 'llPapersUnPositive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_legal_papers_passport, "field 'ivLegalPapersPassport' and method 'onIvLegalPapersPassportClicked'");
    target.ivLegalPapersPassport = Utils.castView(view, R.id.iv_legal_papers_passport, "field 'ivLegalPapersPassport'", ImageView.class);
    ivLegalPapersPassportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLegalPapersPassportClicked();
      }
    });
    target.llLegalPapersPassport = Utils.findRequiredViewAsType(source, R.id.ll_legal_papers_passport, "field 'llLegalPapersPassport'", LinearLayout.class);
    target.llLegalPapersPositive = Utils.findRequiredViewAsType(source, R.id.ll_legal_papers_positive, "field 'llLegalPapersPositive'", LinearLayout.class);
    target.tvLegalPapersUnPositive = Utils.findRequiredViewAsType(source, R.id.tv_legal_papers_un_positive, "field 'tvLegalPapersUnPositive'", TextView.class);
    target.llLegalPapersUnPositive = Utils.findRequiredViewAsType(source, R.id.ll_legal_papers_un_positive, "field 'llLegalPapersUnPositive'", LinearLayout.class);
    // The remaining widgets, from the failure-reason row to the bank inputs, are bound without
    // handlers. The last five keep snake_case field names, which must match the activity's fields
    // exactly.
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.llFailReason = Utils.findRequiredViewAsType(source, R.id.ll_fail_reason, "field 'llFailReason'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llAccountNo = Utils.findRequiredViewAsType(source, R.id.ll_account_no, "field 'llAccountNo'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.ll_bank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
    target.et_corporate_account = Utils.findRequiredViewAsType(source, R.id.et_corporate_account, "field 'et_corporate_account'", EditText.class);
    target.et_parent_bank = Utils.findRequiredViewAsType(source, R.id.et_parent_bank, "field 'et_parent_bank'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_union_bank = Utils.findRequiredViewAsType(source, R.id.et_union_bank, "field 'et_union_bank'", EditText.class);
  }

  /**
   * Releases the binding so that the activity's widgets and this object's listeners no longer hold
   * each other. It must be called only once per binding.
   */
  @Override
  public void unbind() {
    RegisterAuthActivity target = this.target;
    // Copying target to a local and clearing the field first makes a repeated call fail fast with
    // this exception instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity no longer
    // references its widgets after unbind. Activity code that reads these fields afterwards gets
    // null.
    target.rbPersonal = null;
    target.rbCompany = null;
    target.radioGroup = null;
    target.llPersonalInfo = null;
    target.tvOpenCamera = null;
    target.etPersonalName = null;
    target.tvPapersType = null;
    target.etPapersCard = null;
    target.ivPapersPositive = null;
    target.ivPapersUnPositive = null;
    target.tvArea = null;
    target.etAddress = null;
    target.gridView = null;
    target.tvLater = null;
    target.tvSubmit = null;
    target.llCompanyInfo = null;
    target.tvOpenCameraCompany = null;
    target.etCompanyName = null;
    target.etCreditCode = null;
    target.ivCredit = null;
    target.llLegalPersonalInfo = null;
    target.tvOpenCameraLegal = null;
    target.etLegalName = null;
    target.tvLegalPapersType = null;
    target.etLegalPapersCard = null;
    target.ivLegalPapersPositive = null;
    target.ivLegalPapersUnPositive = null;
    target.baseBar = null;
    target.ivPapersPassport = null;
    target.llPapersPassport = null;
    target.llPapersPositive = null;
    target.tvPapersUnPositive = null;
    target.llPapersUnPositive = null;
    target.ivLegalPapersPassport = null;
    target.llLegalPapersPassport = null;
    target.llLegalPapersPositive = null;
    target.tvLegalPapersUnPositive = null;
    target.llLegalPapersUnPositive = null;
    target.tvFailReason = null;
    target.llFailReason = null;
    target.tvAccount = null;
    target.llAccountNo = null;
    target.etPhone = null;
    target.llPhone = null;
    target.ll_bank = null;
    target.et_corporate_account = null;
    target.et_parent_bank = null;
    target.et_bank_name = null;
    target.et_union_bank = null;

    // Detaching each listener removes the widget's reference to the anonymous listener and,
    // through it, to the activity. Clearing the private field then drops this object's hold on the
    // widget.
    tvOpenCameraView.setOnClickListener(null);
    tvOpenCameraView = null;
    tvPapersTypeView.setOnClickListener(null);
    tvPapersTypeView = null;
    ivPapersPositiveView.setOnClickListener(null);
    ivPapersPositiveView = null;
    ivPapersUnPositiveView.setOnClickListener(null);
    ivPapersUnPositiveView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvLaterView.setOnClickListener(null);
    tvLaterView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvOpenCameraCompanyView.setOnClickListener(null);
    tvOpenCameraCompanyView = null;
    ivCreditView.setOnClickListener(null);
    ivCreditView = null;
    tvOpenCameraLegalView.setOnClickListener(null);
    tvOpenCameraLegalView = null;
    tvLegalPapersTypeView.setOnClickListener(null);
    tvLegalPapersTypeView = null;
    ivLegalPapersPositiveView.setOnClickListener(null);
    ivLegalPapersPositiveView = null;
    ivLegalPapersUnPositiveView.setOnClickListener(null);
    ivLegalPapersUnPositiveView = null;
    ivPapersPassportView.setOnClickListener(null);
    ivPapersPassportView = null;
    ivLegalPapersPassportView.setOnClickListener(null);
    ivLegalPapersPassportView = null;
  }
}
