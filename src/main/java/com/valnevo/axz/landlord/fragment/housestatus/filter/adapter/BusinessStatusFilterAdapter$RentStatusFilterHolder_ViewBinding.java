/*
 * Finds the tv_content TextView in a RentStatusFilterHolder's item view and assigns it to the
 * holder. unbind clears that field and the target reference.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BusinessStatusFilterAdapter$RentStatusFilterHolder_ViewBinding implements Unbinder {
  private BusinessStatusFilterAdapter.RentStatusFilterHolder target;

  public BusinessStatusFilterAdapter$RentStatusFilterHolder_ViewBinding(
      BusinessStatusFilterAdapter.RentStatusFilterHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the item layout has no tv_content or if that view is not a
    // TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessStatusFilterAdapter.RentStatusFilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
