/*
 * Binds the list view of AuthInformationActivity from the given root view and clears it in unbind;
 * a second unbind call throws IllegalStateException.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyListView;

public class AuthInformationActivity_ViewBinding implements Unbinder {
  private AuthInformationActivity target;

  public AuthInformationActivity_ViewBinding(AuthInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthInformationActivity_ViewBinding(AuthInformationActivity target, View source) {
    this.target = target;

    // Throws if list_view is missing or is not a MyListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
  }

  @Override
  public void unbind() {
    AuthInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
