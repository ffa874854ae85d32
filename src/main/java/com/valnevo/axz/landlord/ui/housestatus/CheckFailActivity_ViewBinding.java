/*
 * Binds CheckFailActivity's four view fields by looking up their ids in a source view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as the
 * source, so the layout must already be set. A missing id or wrong view type makes the lookup
 * throw.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class CheckFailActivity_ViewBinding implements Unbinder {
  private CheckFailActivity target;

  @UiThread
  public CheckFailActivity_ViewBinding(CheckFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckFailActivity_ViewBinding(CheckFailActivity target, View source) {
    this.target = target;

    target.tv_violations_txt = Utils.findRequiredViewAsType(source, R.id.tv_violations_txt, "field 'tv_violations_txt'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.cl_violations_txt = Utils.findRequiredViewAsType(source, R.id.cl_violations_txt, "field 'cl_violations_txt'", ConstraintLayout.class);
    target.cl_violations_pic = Utils.findRequiredViewAsType(source, R.id.cl_violations_pic, "field 'cl_violations_pic'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFailActivity target = this.target;
    // target is cleared before the fields, so a second unbind on the same binding throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_violations_txt = null;
    target.rv_data = null;
    target.cl_violations_txt = null;
    target.cl_violations_pic = null;
  }
}
