/*
 * Binds a photo row's image view into its holder when the holder is built, and clears it again on
 * unbind.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PhotoAdapter$PhotoHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.PhotoHolder target;

  @UiThread
  public PhotoAdapter$PhotoHolder_ViewBinding(PhotoAdapter.PhotoHolder target, View source) {
    this.target = target;

    // Throws if the inflated layout has no iv_pic or it is not an ImageView, so a layout mismatch
    // fails at bind time.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter.PhotoHolder target = this.target;
    // A second unbind call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
  }
}
