/*
 * Finds the tv_title TextView in a secondary-list row and stores it in the holder. unbind nulls it
 * and the target, and a second unbind throws.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ChooseCommunitySecondaryAdapter$ChooseCommunityPrimaryHolder_ViewBinding implements Unbinder {
  private ChooseCommunitySecondaryAdapter.ChooseCommunityPrimaryHolder target;

  public ChooseCommunitySecondaryAdapter$ChooseCommunityPrimaryHolder_ViewBinding(
      ChooseCommunitySecondaryAdapter.ChooseCommunityPrimaryHolder target, View source) {
    this.target = target;

    // Throws, naming tv_title, if the row layout lacks that id or if the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCommunitySecondaryAdapter.ChooseCommunityPrimaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
