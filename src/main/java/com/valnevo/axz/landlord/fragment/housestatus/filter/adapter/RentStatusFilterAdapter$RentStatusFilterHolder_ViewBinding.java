/*
 * Connects a RentStatusFilterHolder to its row view. The constructor finds the tv_content TextView
 * in the source view and stores it in the holder, and unbind clears that field so the holder no
 * longer points at the view.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RentStatusFilterAdapter$RentStatusFilterHolder_ViewBinding implements Unbinder {
  private RentStatusFilterAdapter.RentStatusFilterHolder target;

  public RentStatusFilterAdapter$RentStatusFilterHolder_ViewBinding(
      RentStatusFilterAdapter.RentStatusFilterHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentStatusFilterAdapter.RentStatusFilterHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
