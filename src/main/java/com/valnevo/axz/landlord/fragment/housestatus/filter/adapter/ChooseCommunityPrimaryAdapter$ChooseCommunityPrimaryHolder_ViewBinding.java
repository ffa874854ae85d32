/*
 * Binds the cl_primary ConstraintLayout and the tv_title TextView of a row into
 * ChooseCommunityPrimaryHolder, and clears both on unbind.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ChooseCommunityPrimaryAdapter$ChooseCommunityPrimaryHolder_ViewBinding implements Unbinder {
  private ChooseCommunityPrimaryAdapter.ChooseCommunityPrimaryHolder target;

  public ChooseCommunityPrimaryAdapter$ChooseCommunityPrimaryHolder_ViewBinding(
      ChooseCommunityPrimaryAdapter.ChooseCommunityPrimaryHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or has another view type, so the
    // layout must contain both.
    target.cl_primary = Utils.findRequiredViewAsType(source, R.id.cl_primary, "field 'cl_primary'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCommunityPrimaryAdapter.ChooseCommunityPrimaryHolder target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_primary = null;
    target.tv_title = null;
  }
}
