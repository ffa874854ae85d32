/*
 * Binds WebActivity's web view and progress bar fields to views found in a source view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * source. After unbind the target reference is dropped, so a second unbind call throws.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.FixedWebView;

import me.jingbin.progress.WebProgress;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class, so
    // the layout must hold both a FixedWebView and a WebProgress under these ids.
    target.wv_web = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wv_web'", FixedWebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", WebProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_web = null;
    target.progress = null;
  }
}
