/*
 * Connects ChooseCommunityFilterDialog to its inflated layout. It fills both RecyclerView fields
 * with type-checked lookups and puts a listener on cl_main, tv_reset and tv_sure that passes each
 * click to target.onClick, which branches on the view id. The three clickable views are kept in
 * fields so unbind can remove their listeners.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ChooseCommunityFilterDialog_ViewBinding implements Unbinder {
  private ChooseCommunityFilterDialog target;

  private View view7f080181;

  private View view7f08087b;

  private View view7f0808c8;

  public ChooseCommunityFilterDialog_ViewBinding(final ChooseCommunityFilterDialog target,
      View source) {
    this.target = target;

    View view;
    // The Utils lookups fail at bind time if the id is missing from the layout or has the wrong
    // view type, so a layout change shows up as soon as the dialog is built.
    target.rv_data_primary = Utils.findRequiredViewAsType(source, R.id.rv_data_primary, "field 'rv_data_primary'", RecyclerView.class);
    target.rv_data_secondary = Utils.findRequiredViewAsType(source, R.id.rv_data_secondary, "field 'rv_data_secondary'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_main, "method 'onClick'");
    view7f080181 = view;
    // DebouncingOnClickListener drops quick repeat clicks, so one fast double tap on tv_sure does
    // not call sure twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view7f08087b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f0808c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbind can run only once, and a second call throws. It clears the dialog's view fields and
   * removes each click listener so the views no longer point back at the dialog.
   */
  @Override
  public void unbind() {
    ChooseCommunityFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data_primary = null;
    target.rv_data_secondary = null;

    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f08087b.setOnClickListener(null);
    view7f08087b = null;
    view7f0808c8.setOnClickListener(null);
    view7f0808c8 = null;
  }
}
