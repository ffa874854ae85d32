/*
 * At construction, finds list_view in the fragment's root and stores it in target.listView. unbind
 * clears that field and may run only once.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyListView;

import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CheckOutDetailFragment's one field (listView), as ButterKnife's processor would have generated it.
 */
public class CheckOutDetailFragment_ViewBinding implements Unbinder {
  private CheckOutDetailFragment target;

  @UiThread
  public CheckOutDetailFragment_ViewBinding(CheckOutDetailFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a MyListView, so a layout mismatch fails at
    // binding time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutDetailFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
