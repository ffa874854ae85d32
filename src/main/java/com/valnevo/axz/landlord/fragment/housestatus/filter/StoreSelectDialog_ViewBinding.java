/*
 * Wires a StoreSelectDialog to its views. The constructor stores the list and its container in the
 * dialog's fields and sends clicks on two views to the dialog's onClick. unbind undoes both and
 * can run only once per binding.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class StoreSelectDialog_ViewBinding implements Unbinder {
  private StoreSelectDialog target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View view7f080181;

  private View view7f0808be;

  public StoreSelectDialog_ViewBinding(StoreSelectDialog target, View source) {
    this.target = target;

    View view;
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.cl_list = Utils.findRequiredViewAsType(source, R.id.cl_list, "field 'cl_list'", ConstraintLayout.class);
    // Both views call the same target.onClick and pass the clicked view, which is how the two taps
    // can be told apart.
    view = Utils.findRequiredView(source, R.id.cl_main, "method 'onClick'");
    view7f080181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_manager, "method 'onClick'");
    view7f0808be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSelectDialog target = this.target;
    // A second call throws here, before it reaches the view fields that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.cl_list = null;

    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f0808be.setOnClickListener(null);
    view7f0808be = null;
  }
}
