/*
 * Connects SelectHouseActivity's three radio buttons, its radio group and its ViewPager2 to its
 * fields, and sends iv_back clicks to onViewClicked, which finishes the activity. Views are found
 * under the given root, or under the window's decor view when only the activity is passed, and a
 * missing id throws. unbind nulls the fields, detaches the back listener, and fails if called
 * twice.
 */
package com.valnevo.axz.landlord.ui.makenote;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SelectHouseActivity_ViewBinding implements Unbinder {
  private SelectHouseActivity target;

  /**
   * iv_back has no activity field, so its view is kept here so unbind can remove its listener.
   */
  private View ivBackView;

  @UiThread
  public SelectHouseActivity_ViewBinding(SelectHouseActivity target) {
    // Searches under the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHouseActivity_ViewBinding(final SelectHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the requested class.
    target.rbSharing = Utils.findRequiredViewAsType(source, R.id.rb_sharing, "field 'rbSharing'", RadioButton.class);
    target.rbWholeRent = Utils.findRequiredViewAsType(source, R.id.rb_whole_rent, "field 'rbWholeRent'", RadioButton.class);
    target.rbApartment = Utils.findRequiredViewAsType(source, R.id.rb_apartment, "field 'rbApartment'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a fast second tap, so finish is triggered once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHouseActivity target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSharing = null;
    target.rbWholeRent = null;
    target.rbApartment = null;
    target.rgTab = null;
    target.vpFrag = null;

    // Removing the listener lets the back view stop holding the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
