/*
 * Connects a ContractStatusPop to its layout by filling listView and routing view_bg clicks to
 * onViewClicked. unbind clears the field and the listener, and it can succeed only once.
 */
package com.valnevo.axz.landlord.pop;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ContractStatusPop_ViewBinding implements Unbinder {
  private ContractStatusPop target;

  private View viewBgView;

  public ContractStatusPop_ViewBinding(final ContractStatusPop target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onViewClicked'");
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContractStatusPop target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Clearing the listener drops the anonymous listener that captured the target, so the view
    // stops referring to the pop.
    viewBgView.setOnClickListener(null);
    viewBgView = null;
  }
}
