/*
 * Binds ReserveInfoActivity's view fields and its four click handlers to the views in a source
 * hierarchy, and releases them in unbind. The constructor assigns ten view fields by id with a
 * type check. For tv_add_record, one lookup both stores the field and attaches a click listener,
 * while tv_edit, tv_follow_up and tv_finish only get listeners. Each listener is a debouncing one
 * that calls the matching activity method, and unbind nulls the activity's fields, removes each
 * listener and may be called only once.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MyListView;

public class ReserveInfoActivity_ViewBinding implements Unbinder {
  private ReserveInfoActivity target;

  private View tvAddRecordView;

  private View tvEditView;

  private View tvFollowUpView;

  private View tvFinishView;

  public ReserveInfoActivity_ViewBinding(ReserveInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReserveInfoActivity_ViewBinding(final ReserveInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the description string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvHouseTime = Utils.findRequiredViewAsType(source, R.id.tv_house_time, "field 'tvHouseTime'", TextView.class);
    target.tvHouseInfo = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'tvHouseInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    // One lookup serves both the field and the click handler; castView then applies the TextView
    // type check.
    view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'tvAddRecord' and method 'onTvAddRecordClicked'");
    target.tvAddRecord = Utils.castView(view, R.id.tv_add_record, "field 'tvAddRecord'", TextView.class);
    tvAddRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddRecordClicked();
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    // tv_edit, tv_follow_up and tv_finish are held only in this binding's own fields, for later
    // listener removal, because the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onTvEditClicked'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_up, "method 'onTvFollowUpClicked'");
    tvFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFollowUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onTvFinishClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken because this.target is cleared before the activity's fields are nulled
    // through it.
    ReserveInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields are null, so any later activity code that reads them sees
    // null.
    target.tvName = null;
    target.tvPhone = null;
    target.tvHouseTime = null;
    target.tvHouseInfo = null;
    target.tvStatus = null;
    target.tvStaff = null;
    target.tvAddRecord = null;
    target.clBottom = null;
    target.tvEmpty = null;
    target.listView = null;

    // Removing the listeners drops the references from the views back to the activity.
    tvAddRecordView.setOnClickListener(null);
    tvAddRecordView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvFollowUpView.setOnClickListener(null);
    tvFollowUpView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
