/*
 * Connects ContractListActivity's six annotated view fields to views in a layout and clears them
 * again. The one-argument constructor searches the activity's decor view. Each lookup throws,
 * naming the field, if the id is missing or the view has another type.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  public ContractListActivity_ViewBinding(ContractListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractListActivity_ViewBinding(ContractListActivity target, View source) {
    this.target = target;

    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
    target.rbSign = Utils.findRequiredViewAsType(source, R.id.rb_sign, "field 'rbSign'", RadioButton.class);
    target.rbPerform = Utils.findRequiredViewAsType(source, R.id.rb_perform, "field 'rbPerform'", RadioButton.class);
    target.rbDisappear = Utils.findRequiredViewAsType(source, R.id.rb_disappear, "field 'rbDisappear'", RadioButton.class);
    target.rgContract = Utils.findRequiredViewAsType(source, R.id.rg_contract, "field 'rgContract'", RadioGroup.class);
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ContractListActivity target = this.target;
    // Once target has been nulled, a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later code that touches them gets a
    // NullPointerException.
    target.baseBar = null;
    target.rbSign = null;
    target.rbPerform = null;
    target.rbDisappear = null;
    target.rgContract = null;
    target.vpFrag = null;
  }
}
