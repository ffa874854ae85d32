/*
 * Butter Knife binding for HouseTypeHolder: it fills the holder's image and two text fields from
 * the item view and clears them again on unbind.
 */
package com.valnevo.axz.landlord.ui.houseextend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HouseTypeAdapter$HouseTypeHolder_ViewBinding implements Unbinder {
  private HouseTypeAdapter.HouseTypeHolder target;

  public HouseTypeAdapter$HouseTypeHolder_ViewBinding(HouseTypeAdapter.HouseTypeHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the item layout or the view is not
    // the given class, and it names the field in the message.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseTypeAdapter.HouseTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the exception above.
    this.target = null;

    target.iv_pic = null;
    target.tv_title = null;
    target.tv_sub_title = null;
  }
}
