/*
 * Binds ChooseHouseActivity's pager field and attaches listeners. The three radio buttons forward
 * check changes to onCheckedChanged, and the back and search views forward debounced clicks to
 * onClick. Each view with a listener is kept in a field so that unbind can detach it. unbind
 * clears the pager field and all five listeners, and it may run only once.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import android.view.View;
import android.widget.CompoundButton;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ChooseHouseActivity_ViewBinding implements Unbinder {
  private ChooseHouseActivity target;

  private View view7f080533;

  private View view7f080536;

  private View view7f080505;

  private View view7f080381;

  private View view7f08040f;

  /**
   * Searches the activity's decor view, so the layout must already be in the window.
   */
  public ChooseHouseActivity_ViewBinding(ChooseHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseHouseActivity_ViewBinding(final ChooseHouseActivity target, View source) {
    this.target = target;

    View view;
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    // The found view is cast to CompoundButton, so rb_sharing must be a checkable widget or the
    // cast throws ClassCastException; the next two buttons follow the same rule.
    view = Utils.findRequiredView(source, R.id.rb_sharing, "method 'onCheckedChanged'");
    view7f080533 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_whole_rent, "method 'onCheckedChanged'");
    view7f080536 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_apartment, "method 'onCheckedChanged'");
    view7f080505 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // Back and search share onClick; the debouncing wrapper suppresses a rapid second tap.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f08040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseHouseActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Check listeners are removed through the same CompoundButton casts used in the constructor,
    // then the click listeners, so no view keeps a reference to the activity.
    target.vpFrag = null;

    ((CompoundButton) view7f080533).setOnCheckedChangeListener(null);
    view7f080533 = null;
    ((CompoundButton) view7f080536).setOnCheckedChangeListener(null);
    view7f080536 = null;
    ((CompoundButton) view7f080505).setOnCheckedChangeListener(null);
    view7f080505 = null;
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
    view7f08040f.setOnClickListener(null);
    view7f08040f = null;
  }
}
