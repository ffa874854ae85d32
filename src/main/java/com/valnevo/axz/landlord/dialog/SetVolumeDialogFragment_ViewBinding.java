/*
 * Connects the three volume radio buttons of SetVolumeDialogFragment to its onRadioCheck method
 * and removes those connections on unbind. Each button is kept here only so its listener can be
 * cleared later.
 */
package com.valnevo.axz.landlord.dialog;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SetVolumeDialogFragment_ViewBinding implements Unbinder {
  private SetVolumeDialogFragment target;

  private View viewHigh;

  private View viewLow;

  private View viewNo;

  /**
   * Each required lookup fails with the quoted description if the id is missing from the source
   * view.
   */
  public SetVolumeDialogFragment_ViewBinding(SetVolumeDialogFragment target, View source) {
    this.target = target;

    View view;
    // The listener forwards every change of checked state, both checking and unchecking, together
    // with the button itself, and onRadioCheck filters them.
    view = Utils.findRequiredView(source, R.id.rb_high, "method 'onRadioCheck'");
    viewHigh = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_low, "method 'onRadioCheck'");
    viewLow = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "method 'onRadioCheck'");
    viewNo = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
  }

  /**
   * Clears target first, so a second call throws, then sets each button's listener to null and
   * drops the stored buttons.
   */
  @Override
  public void unbind() {
    SetVolumeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) viewHigh).setOnCheckedChangeListener(null);
    viewHigh = null;
    ((CompoundButton) viewLow).setOnCheckedChangeListener(null);
    viewLow = null;
    ((CompoundButton) viewNo).setOnCheckedChangeListener(null);
    viewNo = null;
  }
}
