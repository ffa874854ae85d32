/*
 * Connects DateFilterDialog to its inflated layout. cl_main is both stored in a field and given a
 * click listener. The two date TextViews are only stored. cl_start_time, cl_end_time, tv_reset and
 * tv_sure only get listeners. All five listeners pass the clicked view to target.onClick, which
 * branches on the view id, and each listened view is kept in a field so unbind can remove its
 * listener.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class DateFilterDialog_ViewBinding implements Unbinder {
  private DateFilterDialog target;

  private View view7f080181;

  private View view7f080200;

  private View view7f08013e;

  private View view7f08087b;

  private View view7f0808c8;

  public DateFilterDialog_ViewBinding(final DateFilterDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses of cl_main: findRequiredView gets the view for the listener, and
    // castView checks that it is a ConstraintLayout before it goes into the field.
    view = Utils.findRequiredView(source, R.id.cl_main, "field 'cl_main' and method 'onClick'");
    target.cl_main = Utils.castView(view, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    view7f080181 = view;
    // Debounced listeners drop quick repeat taps, so a double tap on a target reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date TextViews have no click handling. Only setDateTime, reset and the sure branch use
    // them.
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // These start and end time rows exist only to start the pickers and are not kept in dialog
    // fields.
    view = Utils.findRequiredView(source, R.id.cl_start_time, "method 'onClick'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_end_time, "method 'onClick'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view7f08087b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f0808c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbind can run only once, and a second call throws. It nulls the three dialog fields first and
   * then removes the five listeners, after which the dialog's views must not be touched.
   */
  @Override
  public void unbind() {
    DateFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_main = null;
    target.tv_start_time = null;
    target.tv_end_time = null;

    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
    view7f08087b.setOnClickListener(null);
    view7f08087b = null;
    view7f0808c8.setOnClickListener(null);
    view7f0808c8 = null;
  }
}
