/*
 * Assigns the tv_str TextView from a StoreHolder's item view to the holder and clears it on
 * unbind. unbind throws if called twice.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class BusinessStoreAdapter$StoreHolder_ViewBinding implements Unbinder {
  private BusinessStoreAdapter.StoreHolder target;

  public BusinessStoreAdapter$StoreHolder_ViewBinding(BusinessStoreAdapter.StoreHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming tv_str if the layout lacks that view or if it is not a
    // TextView.
    target.tv_str = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tv_str'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessStoreAdapter.StoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_str = null;
  }
}
