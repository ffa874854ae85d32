/*
 * Wires a LivingPersonActivity to its views. The constructor finds the tips text view and the data
 * list in the root view and stores them in the activity's fields. It also sends clicks on the add
 * icon to the activity's onClick through a debouncing listener. unbind undoes this once, clearing
 * the fields and the listener.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class LivingPersonActivity_ViewBinding implements Unbinder {
  private LivingPersonActivity target;

  /**
   * Kept so that unbind can detach its click listener; it holds the iv_add view.
   */
  private View tvAddNewLivingPersonView;

  @UiThread
  public LivingPersonActivity_ViewBinding(LivingPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingPersonActivity_ViewBinding(final LivingPersonActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    tvAddNewLivingPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivingPersonActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;
    target.rv_data = null;

    tvAddNewLivingPersonView.setOnClickListener(null);
    tvAddNewLivingPersonView = null;
  }
}
