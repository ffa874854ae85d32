/*
 * Finds the five views of CertificatePhotoActivity by id and stores them in its fields. None of
 * them gets a listener, so unbind only clears those fields. Each lookup throws
 * IllegalStateException naming its field if the id is missing or the view has another class.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class CertificatePhotoActivity_ViewBinding implements Unbinder {
  private CertificatePhotoActivity target;

  /**
   * The search starts from the window's decor view, so the activity's content view must already be
   * set.
   */
  public CertificatePhotoActivity_ViewBinding(CertificatePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificatePhotoActivity_ViewBinding(CertificatePhotoActivity target, View source) {
    this.target = target;

    target.tv_certificate_type = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tv_certificate_type'", TextView.class);
    target.tv_certificate_front_name = Utils.findRequiredViewAsType(source, R.id.tv_certificate_front_name, "field 'tv_certificate_front_name'", TextView.class);
    target.tv_certificate_back_name = Utils.findRequiredViewAsType(source, R.id.tv_certificate_back_name, "field 'tv_certificate_back_name'", TextView.class);
    target.iv_certificate_front = Utils.findRequiredViewAsType(source, R.id.iv_certificate_front, "field 'iv_certificate_front'", ImageView.class);
    target.iv_certificate_back = Utils.findRequiredViewAsType(source, R.id.iv_certificate_back, "field 'iv_certificate_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificatePhotoActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_certificate_type = null;
    target.tv_certificate_front_name = null;
    target.tv_certificate_back_name = null;
    target.iv_certificate_front = null;
    target.iv_certificate_back = null;
  }
}
