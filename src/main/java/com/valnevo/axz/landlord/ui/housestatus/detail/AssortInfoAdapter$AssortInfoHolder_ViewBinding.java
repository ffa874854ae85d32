/*
 * Finds the icon and text views inside one AssortInfoHolder item view and assigns them to the
 * holder's fields. unbind nulls both fields and may run only once, throwing IllegalStateException
 * on a second call.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AssortInfoAdapter$AssortInfoHolder_ViewBinding implements Unbinder {
  private AssortInfoAdapter.AssortInfoHolder target;

  public AssortInfoAdapter$AssortInfoHolder_ViewBinding(AssortInfoAdapter.AssortInfoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing from the item layout or the view has
    // another type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    AssortInfoAdapter.AssortInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_content = null;
  }
}
