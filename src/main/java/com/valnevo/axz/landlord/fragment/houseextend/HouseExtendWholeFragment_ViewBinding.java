/*
 * Looks up the whole-rent list fragment's tabs, radio group and pager in the given view and
 * assigns them to its fields. unbind nulls them so the fragment holds no views after teardown.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class HouseExtendWholeFragment_ViewBinding implements Unbinder {
  private HouseExtendWholeFragment target;

  /**
   * findRequiredViewAsType throws when an id is absent or the view found is of another class, so
   * each of these ids must exist in the fragment layout.
   */
  public HouseExtendWholeFragment_ViewBinding(HouseExtendWholeFragment target, View source) {
    this.target = target;

    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbRent = Utils.findRequiredViewAsType(source, R.id.rb_rent, "field 'rbRent'", RadioButton.class);
    target.rbReceive = Utils.findRequiredViewAsType(source, R.id.rb_receive, "field 'rbReceive'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    HouseExtendWholeFragment target = this.target;
    // Clearing target here makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAll = null;
    target.rbRent = null;
    target.rbReceive = null;
    target.rgTab = null;
    target.vpFrag = null;
  }
}
