/*
 * Looks up SeePhotoActivity's grid and title views by id in the given source, or in the window's
 * decor view when none is passed, and throws with the field name if either is missing or of the
 * wrong type. unbind nulls both fields and may run only once, throwing on a second call.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.GridShowAllView;

public class SeePhotoActivity_ViewBinding implements Unbinder {
  private SeePhotoActivity target;

  public SeePhotoActivity_ViewBinding(SeePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeePhotoActivity_ViewBinding(SeePhotoActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridShowAllView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SeePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tvTitle = null;
  }
}
