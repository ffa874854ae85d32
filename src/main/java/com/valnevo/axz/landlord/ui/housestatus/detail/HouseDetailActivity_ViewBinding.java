/*
 * Assigns HouseDetailActivity's title bar, scroll view, list and map container fields to views
 * found by ID, and sends debounced clicks on tv_button to the activity's onClick. unbind clears
 * the four fields and the button listener, and throws IllegalStateException if it is called again.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;
import com.valnevo.axz.landlord.view.MapContainer;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  private HouseDetailActivity target;

  /**
   * Retains the button so unbind can remove its listener.
   */
  private View view7f080690;

  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    // Uses the window's decor view as the search root, so all four views and the button must exist
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", MapContainer.class);
    // Found as a plain View, since only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
    view7f080690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of nulling fields twice.
    this.target = null;

    target.base_bar = null;
    target.sv_main = null;
    target.rv_data = null;
    target.rl_map = null;

    view7f080690.setOnClickListener(null);
    view7f080690 = null;
  }
}
