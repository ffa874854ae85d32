/*
 * Connects QualificationActivity's form to its layout. It looks up eleven input, text and list
 * views by id and assigns them to the activity's fields. It also sends clicks on four views
 * (commit, save, start time and end time) to the activity's single onClick method, which gets the
 * clicked view to tell them apart. unbind undoes both parts, nulling the fields and removing the
 * listeners, and may be called only once per binding.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class QualificationActivity_ViewBinding implements Unbinder {
  private QualificationActivity target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners; the activity
   * has no fields for them.
   */
  private View commitView;

  private View saveView;

  private View startTimeView;

  private View endTimeView;

  @UiThread
  public QualificationActivity_ViewBinding(QualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each found view is copied to its own field before the next
    // lookup replaces it.
    View view;
    target.et_tenant_name = Utils.findRequiredViewAsType(source, R.id.et_tenant_name, "field 'et_tenant_name'", EditText.class);
    target.et_building_property = Utils.findRequiredViewAsType(source, R.id.et_building_property, "field 'et_building_property'", EditText.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.rv_building_property_photo = Utils.findRequiredViewAsType(source, R.id.rv_building_property_photo, "field 'rv_building_property_photo'", RecyclerView.class);
    target.tv_building_property_photo_tips = Utils.findRequiredViewAsType(source, R.id.tv_building_property_photo_tips, "field 'tv_building_property_photo_tips'", TextView.class);
    target.rv_contract_photo = Utils.findRequiredViewAsType(source, R.id.rv_contract_photo, "field 'rv_contract_photo'", RecyclerView.class);
    target.tv_contract_photo_tips = Utils.findRequiredViewAsType(source, R.id.tv_contract_photo_tips, "field 'tv_contract_photo_tips'", TextView.class);
    target.rv_other_photo = Utils.findRequiredViewAsType(source, R.id.rv_other_photo, "field 'rv_other_photo'", RecyclerView.class);
    target.tv_other_photo_tips = Utils.findRequiredViewAsType(source, R.id.tv_other_photo_tips, "field 'tv_other_photo_tips'", TextView.class);
    target.rv_house_nature = Utils.findRequiredViewAsType(source, R.id.rv_house_nature, "field 'rv_house_nature'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    commitView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables clicking, so a quick double tap on commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time rows register the cl_start_time and cl_end_time views, not the bound tv_start_time
    // and tv_end_time fields, so onClick receives the cl_ views for these taps.
    view = Utils.findRequiredView(source, R.id.cl_start_time, "method 'onClick'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_end_time, "method 'onClick'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationActivity target = this.target;
    // Same single-use guard as the other bindings: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tenant_name = null;
    target.et_building_property = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.rv_building_property_photo = null;
    target.tv_building_property_photo_tips = null;
    target.rv_contract_photo = null;
    target.tv_contract_photo_tips = null;
    target.rv_other_photo = null;
    target.tv_other_photo_tips = null;
    target.rv_house_nature = null;

    // Removing the listeners means the views no longer reach the activity through the target
    // captured in each listener.
    commitView.setOnClickListener(null);
    commitView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
