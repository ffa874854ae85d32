/*
 * Binds the icon and content views of a platform service row to the holder by id and releases them
 * on unbind. The constructor runs with the inflated row, and unbind may only follow it once: a
 * second call finds the target already null and throws.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PlatformServiceAdapter$PlatformServiceHolder_ViewBinding implements Unbinder {
  private PlatformServiceAdapter.PlatformServiceHolder target;

  @UiThread
  public PlatformServiceAdapter$PlatformServiceHolder_ViewBinding(
      PlatformServiceAdapter.PlatformServiceHolder target, View source) {
    this.target = target;

    // A lookup fails if the id is absent or the view is not the ImageView or TextView given.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformServiceAdapter.PlatformServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_content = null;
  }
}
