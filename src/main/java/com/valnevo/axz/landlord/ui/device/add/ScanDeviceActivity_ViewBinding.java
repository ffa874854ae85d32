/*
 * Binds ScanDeviceActivity's views and click handlers to a root view and later clears them. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up fl_my_container, iv_back and cl_top, failing if a required id is missing. It attaches
 * debouncing listeners, which drop rapid repeat clicks, to iv_back, tv_input, tv_album and tv_ble.
 * Each listener calls target.onClick, which switches on the view id. The click views are kept in
 * fields so unbind can detach their listeners.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ScanDeviceActivity_ViewBinding implements Unbinder {
  private ScanDeviceActivity target;

  private View ivBackView;

  private View tvInputView;

  private View tvAlbumView;

  private View tvBleView;

  public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanDeviceActivity_ViewBinding(final ScanDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.fl_my_container = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'fl_my_container'", FrameLayout.class);
    // iv_back is both a field and a click target, so it is found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    // tv_input, tv_album and tv_ble have no fields in the activity; they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onClick'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ble, "method 'onClick'");
    tvBleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanDeviceActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_my_container = null;
    target.ivBack = null;
    target.cl_top = null;

    // Detaching the listeners stops clicks reaching an activity whose bindings are cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;
    tvBleView.setOnClickListener(null);
    tvBleView = null;
  }
}
