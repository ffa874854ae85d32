/*
 * Connects SingleListFilterAdapter's RentStatusFilterHolder to its row view. The constructor finds
 * the tv_content TextView in the source view and stores it in the holder, and unbind clears that
 * field so the holder drops the view.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SingleListFilterAdapter$RentStatusFilterHolder_ViewBinding implements Unbinder {
  private SingleListFilterAdapter.RentStatusFilterHolder target;

  public SingleListFilterAdapter$RentStatusFilterHolder_ViewBinding(
      SingleListFilterAdapter.RentStatusFilterHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleListFilterAdapter.RentStatusFilterHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
