/*
 * Binds the tab bar, pager and add button into LockPositionTypeFragment and sends taps on the add
 * and records views to its onClick, undoing both in unbind. The records view has no field on the
 * fragment, so tvRecordsView is the only reference unbind has for detaching its listener. Binding
 * fails at once if any required id is missing or has the wrong type, and a second unbind throws.
 */
package com.valnevo.axz.landlord.fragment.lock;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;

public class LockPositionTypeFragment_ViewBinding implements Unbinder {
  private LockPositionTypeFragment target;

  private View tvAddClickView;

  private View tvRecordsView;

  public LockPositionTypeFragment_ViewBinding(final LockPositionTypeFragment target, View source) {
    this.target = target;

    target.tab_bottom = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'tab_bottom'", CommonTabLayout.class);
    target.vp_frag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vp_frag'", ViewPager2.class);
    View view;
    // One lookup supplies both the tv_add field and the view whose listener is attached below.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_records, "method 'onClick'");
    tvRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockPositionTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.tab_bottom = null;
    target.vp_frag = null;
    target.tv_add = null;

    // The listeners capture target, so removing them drops the views' reference to the fragment.
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvRecordsView.setOnClickListener(null);
    tvRecordsView = null;
  }
}
