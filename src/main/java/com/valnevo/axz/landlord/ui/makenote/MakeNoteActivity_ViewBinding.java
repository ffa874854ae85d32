/*
 * Connects MakeNoteActivity to its layout: it finds the tab bar, the pager and the search icon and
 * stores them in the activity's fields. It then attaches click listeners that call the activity's
 * four handler methods. Each lookup fails with the quoted description if a view is missing or has
 * the wrong type. The clicked views are held here so that unbind can detach their listeners.
 * Unbind clears everything and can run only once.
 */
package com.valnevo.axz.landlord.ui.makenote;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;

public class MakeNoteActivity_ViewBinding implements Unbinder {
  private MakeNoteActivity target;

  private View ivSearchView;
  private View ivBackView;
  private View tvRecordingIncomeView;
  private View tvRecordingExpensesView;

  public MakeNoteActivity_ViewBinding(MakeNoteActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MakeNoteActivity_ViewBinding(final MakeNoteActivity target, View source) {
    this.target = target;

    View view;
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", CommonTabLayout.class);
    target.vpFrag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vpFrag'", ViewPager2.class);
    // iv_search is both a bound field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onIvSearchClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // Debouncing drops a second click that arrives before the first one has been handled, which
    // stops double opens of the search dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recording_income, "method 'onTvRecordingIncomeClicked'");
    tvRecordingIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRecordingIncomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recording_expenses, "method 'onTvRecordingExpensesClicked'");
    tvRecordingExpensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRecordingExpensesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MakeNoteActivity target = this.target;
    // A second call throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.vpFrag = null;
    target.ivSearch = null;

    // Removing the listeners breaks the anonymous listeners' hold on the activity, so the views no
    // longer keep it reachable.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRecordingIncomeView.setOnClickListener(null);
    tvRecordingIncomeView = null;
    tvRecordingExpensesView.setOnClickListener(null);
    tvRecordingExpensesView = null;
  }
}
