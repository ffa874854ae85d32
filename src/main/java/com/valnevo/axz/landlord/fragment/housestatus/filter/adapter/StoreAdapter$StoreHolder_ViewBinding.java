/*
 * Binds a StoreHolder to its row by finding the tv_str TextView in the source view. unbind clears
 * that reference, and calling unbind a second time throws because target is already null.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class StoreAdapter$StoreHolder_ViewBinding implements Unbinder {
  private StoreAdapter.StoreHolder target;

  public StoreAdapter$StoreHolder_ViewBinding(StoreAdapter.StoreHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no tv_str view of type TextView.
    target.tv_str = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tv_str'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.StoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_str = null;
  }
}
