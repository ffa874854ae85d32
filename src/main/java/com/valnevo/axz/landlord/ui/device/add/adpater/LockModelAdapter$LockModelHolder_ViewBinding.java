/*
 * Binds LockModelHolder's cb_item checkbox from an item view and clears it on unbind. The lookup
 * fails if the item layout lacks cb_item, and a second unbind throws IllegalStateException.
 */
package com.valnevo.axz.landlord.ui.device.add.adpater;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class LockModelAdapter$LockModelHolder_ViewBinding implements Unbinder {
  private LockModelAdapter.LockModelHolder target;

  public LockModelAdapter$LockModelHolder_ViewBinding(LockModelAdapter.LockModelHolder target,
      View source) {
    this.target = target;

    target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LockModelAdapter.LockModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_item = null;
  }
}
