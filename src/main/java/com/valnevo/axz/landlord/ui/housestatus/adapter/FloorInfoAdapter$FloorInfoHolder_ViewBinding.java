/*
 * Links FloorInfoHolder's name text, switch and divider fields to views found by id in its item
 * view, and unbind clears all three.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;

public class FloorInfoAdapter$FloorInfoHolder_ViewBinding implements Unbinder {
  private FloorInfoAdapter.FloorInfoHolder target;

  @UiThread
  public FloorInfoAdapter$FloorInfoHolder_ViewBinding(FloorInfoAdapter.FloorInfoHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.switch_status = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switch_status'", SwitchView.class);
    // The divider is looked up without a type check, so any view with that id is accepted.
    target.view_divide = Utils.findRequiredView(source, R.id.view_divide, "field 'view_divide'");
  }

  @Override
  public void unbind() {
    FloorInfoAdapter.FloorInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbind runs once, and a second call throws because target is null.
    this.target = null;

    target.tv_name = null;
    target.switch_status = null;
    target.view_divide = null;
  }
}
