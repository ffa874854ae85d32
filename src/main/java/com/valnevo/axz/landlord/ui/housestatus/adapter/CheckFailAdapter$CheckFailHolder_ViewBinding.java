/*
 * Links CheckFailHolder's iv_pic field to the ImageView with that id, and unbind clears it again.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class CheckFailAdapter$CheckFailHolder_ViewBinding implements Unbinder {
  private CheckFailAdapter.CheckFailHolder target;

  @UiThread
  public CheckFailAdapter$CheckFailHolder_ViewBinding(CheckFailAdapter.CheckFailHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming iv_pic when the item layout has no such ImageView.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckFailAdapter.CheckFailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is already null.
    this.target = null;

    target.iv_pic = null;
  }
}
