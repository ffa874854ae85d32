/*
 * Binds HSCertificateScanActivity's views from the given root. It assigns the three view fields
 * and routes clicks on four views to onClick through debouncing listeners. Checked changes of both
 * contract radio buttons go to onRadioCheck. Every listened view is kept so that unbind can detach
 * its listener and clear the activity's fields, and unbind may run only once.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HSCertificateScanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HSCertificateScanActivity target;

  private View ivCertificateView;

  private View rbContractPaperView;

  private View rbContractEleView;

  private View ivTipsContractTypeView;

  private View ivTipsBasicInfoView;

  private View clScanView;

  public HSCertificateScanActivity_ViewBinding(HSCertificateScanActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HSCertificateScanActivity_ViewBinding(final HSCertificateScanActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has the wrong type, naming the field in the
    // message.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.rg_contract_type = Utils.findRequiredViewAsType(source, R.id.rg_contract_type, "field 'rg_contract_type'", RadioGroup.class);
    // iv_certificate is both a field and a click source, so the view is looked up once, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'iv_certificate' and method 'onClick'");
    target.iv_certificate = Utils.castView(view, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    ivCertificateView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // limits duplicate dialogs from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons are not stored in the activity; they are only listened to, and both report
    // to the same onRadioCheck.
    view = Utils.findRequiredView(source, R.id.rb_contract_paper, "method 'onRadioCheck'");
    rbContractPaperView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_contract_ele, "method 'onRadioCheck'");
    rbContractEleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips_contract_type, "method 'onClick'");
    ivTipsContractTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips_basic_info, "method 'onClick'");
    ivTipsBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_scan, "method 'onClick'");
    clScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HSCertificateScanActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_location = null;
    target.rg_contract_type = null;
    target.iv_certificate = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    ivCertificateView.setOnClickListener(null);
    ivCertificateView = null;
    ((CompoundButton) rbContractPaperView).setOnCheckedChangeListener(null);
    rbContractPaperView = null;
    ((CompoundButton) rbContractEleView).setOnCheckedChangeListener(null);
    rbContractEleView = null;
    ivTipsContractTypeView.setOnClickListener(null);
    ivTipsContractTypeView = null;
    ivTipsBasicInfoView.setOnClickListener(null);
    ivTipsBasicInfoView = null;
    clScanView.setOnClickListener(null);
    clScanView = null;
  }
}
