/*
 * Binds RentFreeBillActivity's list view by id, from the decor view or from a given root, and
 * fails if the id is missing. unbind clears the field and throws if it is called a second time.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RentFreeBillActivity_ViewBinding implements Unbinder {
  private RentFreeBillActivity target;

  public RentFreeBillActivity_ViewBinding(RentFreeBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentFreeBillActivity_ViewBinding(RentFreeBillActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    RentFreeBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
