/*
 * Binds LesseeInfoActivity's view fields by id, from the window's decor view or from a given root,
 * and routes debounced clicks on tv_change to onViewClicked. unbind clears those fields and
 * removes the click listener, and it may be called only once.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;
import com.valnevo.axz.landlord.view.MyListView;

public class LesseeInfoActivity_ViewBinding implements Unbinder {
  private LesseeInfoActivity target;

  private View view7f0806a8;

  public LesseeInfoActivity_ViewBinding(LesseeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  public LesseeInfoActivity_ViewBinding(final LesseeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    // Kept so that unbind can remove the click listener installed below.
    view7f0806a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.clChange = Utils.findRequiredViewAsType(source, R.id.cl_change, "field 'clChange'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LesseeInfoActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.listView = null;
    target.tvChange = null;
    target.clChange = null;

    view7f0806a8.setOnClickListener(null);
    view7f0806a8 = null;
  }
}
