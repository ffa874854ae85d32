/*
 * Binds ChooseHouseTypeActivity's search box, list views and click handlers to its layout, and
 * undoes that binding. The constructor finds each required view by id and routes clicks on
 * tv_cancel and tv_add to the activity's single onClick through debouncing listeners. unbind nulls
 * every field and listener, and calling it a second time throws.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class ChooseHouseTypeActivity_ViewBinding implements Unbinder {
  private ChooseHouseTypeActivity target;

  private View tvCancelView;

  private View tvAddView;

  public ChooseHouseTypeActivity_ViewBinding(ChooseHouseTypeActivity target) {
    // Searches the whole activity layout from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseHouseTypeActivity_ViewBinding(final ChooseHouseTypeActivity target, View source) {
    this.target = target;

    View view;
    // et_search is bound before initView runs, where it gets the editor-action listener that
    // drives the search.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_state = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layout_state'", StateLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // tv_add has no field; its view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseHouseTypeActivity target = this.target;
    // Clearing target first makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_cancel = null;
    target.layout_state = null;
    target.refresh_layout = null;
    target.recycle_view = null;

    // Removing the listeners drops their references to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
