/*
 * Looks up a FiveHolder's title TextView and nested RecyclerView by id in the inflated row and
 * stores them in the holder. unbind drops both so the holder no longer points at the views.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HouseDetailAdapter$FiveHolder_ViewBinding implements Unbinder {
  private HouseDetailAdapter.FiveHolder target;

  public HouseDetailAdapter$FiveHolder_ViewBinding(HouseDetailAdapter.FiveHolder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // This lookup runs inside ButterKnife.bind, before the FiveHolder constructor sets a grid
    // layout manager on rv_data, so a missing rv_data fails here and not later.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseDetailAdapter.FiveHolder target = this.target;
    // A repeated unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.rv_data = null;
  }
}
