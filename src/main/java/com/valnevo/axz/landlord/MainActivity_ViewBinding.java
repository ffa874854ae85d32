/*
 * ButterKnife view binding for MainActivity: the constructors look up fragmentContainer and
 * fragmentNav in the given view (by default the window's decor view) and fail if either is missing
 * or of the wrong type, while unbind clears both fields.
 */
package com.valnevo.axz.landlord;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.fragmentNav = Utils.findRequiredViewAsType(source, R.id.fragmentNav, "field 'fragmentNav'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.fragmentNav = null;
  }
}
