/*
 * Connects AddStaffActivity's annotated fields to views in its layout and routes clicks on six
 * views to the activity's handler methods. The constructor looks up each id under a root view,
 * casts it to the declared type and keeps each clickable view in a field of this binder. unbind
 * later clears the activity's fields and detaches those listeners. Binding needs the layout
 * already in place, and unbind may be called only once.
 */
package com.valnevo.axz.landlord.ui.staff;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.valnevo.axz.landlord.view.MyListView;

public class AddStaffActivity_ViewBinding implements Unbinder {
  private AddStaffActivity target;

  /**
   * These six View fields keep each view that got a click listener, because unbind must reach the
   * same views to remove the listeners after the activity's own fields are nulled. tv_delete and
   * tv_save are held only here, since the activity has no field for them.
   */
  private View identityView;

  private View powerView;

  private View storeView;

  private View sureView;

  private View deleteView;

  private View saveView;

  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window,
    // and the activity's content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
    // id is absent or has another type, so a layout missing any of these ids fails at bind time
    // rather than with a later null.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbSexMan = Utils.findRequiredViewAsType(source, R.id.rb_sex_man, "field 'rbSexMan'", RadioButton.class);
    target.rbSexWoman = Utils.findRequiredViewAsType(source, R.id.rb_sex_woman, "field 'rbSexWoman'", RadioButton.class);
    target.rgSexType = Utils.findRequiredViewAsType(source, R.id.rg_sex_type, "field 'rgSexType'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    View view;
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so the same View instance feeds the field, the listener and the held reference.
    view = Utils.findRequiredView(source, R.id.et_identity, "field 'etIdentity' and method 'onEtIdentityClicked'");
    target.etIdentity = Utils.castView(view, R.id.et_identity, "field 'etIdentity'", TextView.class);
    identityView = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled and the main
    // thread posts a reset, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtIdentityClicked();
      }
    });
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_idNo, "field 'etIdNo'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'etPost'", EditText.class);
    target.switchEnable = Utils.findRequiredViewAsType(source, R.id.switch_enable, "field 'switchEnable'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ck_power, "field 'ckPower' and method 'onCkPowerClicked'");
    target.ckPower = Utils.castView(view, R.id.ck_power, "field 'ckPower'", CheckBox.class);
    powerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkPowerClicked();
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridShowAllView.class);
    view = Utils.findRequiredView(source, R.id.ck_store, "field 'ckStore' and method 'onCkStoreClicked'");
    target.ckStore = Utils.castView(view, R.id.ck_store, "field 'ckStore'", CheckBox.class);
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkStoreClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClSureClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClSureClicked();
      }
    });
    target.clDelete = Utils.findRequiredViewAsType(source, R.id.cl_delete, "field 'clDelete'", ConstraintLayout.class);
    target.cl_pass = Utils.findRequiredViewAsType(source, R.id.cl_pass, "field 'cl_pass'", ConstraintLayout.class);
    // tv_delete and tv_save are bound for clicks only, so the description strings name just the
    // method, and that text is what appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onTvDeleteClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onTvSaveClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddStaffActivity target = this.target;
    // Setting target to null first makes a second unbind throw here instead of repeating the
    // clearing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rbSexMan = null;
    target.rbSexWoman = null;
    target.rgSexType = null;
    target.etPhone = null;
    target.etPass = null;
    target.etIdentity = null;
    target.etIdNo = null;
    target.etEmail = null;
    target.etPost = null;
    target.switchEnable = null;
    target.ckPower = null;
    target.gridView = null;
    target.ckStore = null;
    target.listView = null;
    target.tv_title = null;
    target.tv_button = null;
    target.tvSure = null;
    target.clDelete = null;
    target.cl_pass = null;

    // Listeners are removed because each anonymous listener captures target, and a view that
    // outlives the binding would otherwise keep the activity reachable.
    identityView.setOnClickListener(null);
    identityView = null;
    powerView.setOnClickListener(null);
    powerView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
