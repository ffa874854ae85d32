/*
 * Finds the five views SelectEstateActivity uses under a root view and stores them in its fields.
 * It also routes tv_cancel clicks to onViewClicked, which closes the screen. unbind nulls those
 * fields, detaches the cancel listener, and throws if called a second time.
 */
package com.valnevo.axz.landlord.ui.makenote;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class SelectEstateActivity_ViewBinding implements Unbinder {
  private SelectEstateActivity target;

  /**
   * tv_cancel has no activity field, so its view is kept here for unbind to detach its listener.
   */
  private View tvCancelView;

  @UiThread
  public SelectEstateActivity_ViewBinding(SelectEstateActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEstateActivity_ViewBinding(final SelectEstateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view is of another class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEstateActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tv_content = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;

    // Detaching the listener drops its reference to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
