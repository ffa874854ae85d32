/*
 * Binds PicBrowseActivity's pager and counter fields by id from a source view, which defaults to
 * the window's decor view, and nulls them in unbind, which throws if called a second time.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PicBrowseActivity_ViewBinding implements Unbinder {
  private PicBrowseActivity target;

  @UiThread
  public PicBrowseActivity_ViewBinding(PicBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicBrowseActivity_ViewBinding(PicBrowseActivity target, View source) {
    this.target = target;

    target.vp_photo = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'vp_photo'", ViewPager2.class);
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicBrowseActivity target = this.target;
    // Clearing target before the fields is what makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_photo = null;
    target.tv_pos = null;
  }
}
