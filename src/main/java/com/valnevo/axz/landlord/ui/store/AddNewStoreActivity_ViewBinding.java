/*
 * Connects AddNewStoreActivity's view fields and click handlers to the views under a root. The
 * one-argument constructor uses the window's decor view as that root. unbind reverses every
 * assignment and listener.
 */
package com.valnevo.axz.landlord.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddNewStoreActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private AddNewStoreActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View etAreaView;

  private View etAddressView;

  private View tvSureView;

  private View tvDeleteView;

  private View tvSaveView;

  public AddNewStoreActivity_ViewBinding(AddNewStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewStoreActivity_ViewBinding(final AddNewStoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type, naming the field in the
    // message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onEtAreaClicked'");
    target.etArea = Utils.castView(view, R.id.et_area, "field 'etArea'", TextView.class);
    etAreaView = view;
    // Each handler is wrapped in a debouncing listener so a quick double tap does not run it
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtAreaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onEtAddressClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtAddressClicked();
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onTvSureClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSureClicked();
      }
    });
    target.clDelete = Utils.findRequiredViewAsType(source, R.id.cl_delete, "field 'clDelete'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_delete and tv_save are bound only for clicks and set no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onTvDeleteClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onTvSaveClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddNewStoreActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.etAddress = null;
    target.etInput = null;
    target.tvSure = null;
    target.clDelete = null;
    target.tv_title = null;

    // Listeners are removed so the views no longer hold references to the activity.
    etAreaView.setOnClickListener(null);
    etAreaView = null;
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
