/*
 * Connects SystemDescriptionActivity to its layout: the constructor finds six TextViews by id and
 * stores them in the activity's fields, then finds six clickable views and routes each one's click
 * to the matching onClN handler. The clickable views are kept in fields so unbind can later remove
 * their listeners. unbind clears the activity's fields and these listeners and may run only once;
 * a second call throws.
 */
package com.valnevo.axz.landlord.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SystemDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SystemDescriptionActivity target;

  /**
   * One field per cl_ view, from cl_1 to cl_6 in order, kept only so unbind can detach its
   * listener.
   */
  private View view2131230888;

  private View view2131230889;

  private View view2131230890;

  private View view2131230891;

  private View view2131230892;

  private View view2131230893;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public SystemDescriptionActivity_ViewBinding(SystemDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired lookups throw if an id is absent from source or has the wrong view type, so
   * all twelve ids must be present.
   */
  public SystemDescriptionActivity_ViewBinding(final SystemDescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.tvBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth, "field 'tvBluetooth'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_1, "method 'onCl1Clicked'");
    view2131230888 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCl1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "method 'onCl2Clicked'");
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCl2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_3, "method 'onCl3Clicked'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCl3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_4, "method 'onCl4Clicked'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCl4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_5, "method 'onCl5Clicked'");
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCl5Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_6, "method 'onCl6Clicked'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCl6Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemDescriptionActivity target = this.target;
    // Checking target first makes a second unbind fail with a clear message instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views.
    target.tvAddress = null;
    target.tvCamera = null;
    target.tvFile = null;
    target.tvBluetooth = null;
    target.tvNotice = null;
    target.tvPhone = null;

    // Removing each listener releases the anonymous listener object, which holds a reference to
    // target.
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
  }
}
