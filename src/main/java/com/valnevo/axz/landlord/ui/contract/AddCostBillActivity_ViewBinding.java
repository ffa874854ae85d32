/*
 * Connects an AddCostBillActivity to its layout. The constructor looks up each required view by
 * id, casts it, and stores it in the matching activity field. It also wires three clickable views
 * (the confirm text, the type row and the date row) to the activity's click handlers. unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.GridShowAllView;

public class AddCostBillActivity_ViewBinding implements Unbinder {
  private AddCostBillActivity target;

  /**
   * Kept so unbind can detach the click listener. The same view is also stored in target.tvSure,
   * and the two fields below hold the type and date rows in the same way.
   */
  private View tvSureClickView;

  private View clTypeClickView;

  private View clDateClickView;

  /**
   * Uses the activity window's decor view as the search root. The activity's content must
   * therefore be set before this runs, or the required-view lookups below fail.
   */
  public AddCostBillActivity_ViewBinding(AddCostBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCostBillActivity_ViewBinding(final AddCostBillActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from the
    // source view or the view is not of the requested class. A layout change that drops or retypes
    // one of these views therefore fails here, at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", TextView.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", TextView.class);
    target.etBill = Utils.findRequiredViewAsType(source, R.id.et_bill, "field 'etBill'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    // The view is found once and used twice: it is cast into the field and given the click
    // listener. The description string names both, so a lookup failure reports them together.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onTvSureClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    // The debouncing listener ignores clicks that arrive before the previous debounced click has
    // been handled. A quick double tap therefore calls onTvSureClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type, "field 'clType' and method 'onClTypeClicked'");
    target.clType = Utils.castView(view, R.id.cl_type, "field 'clType'", ConstraintLayout.class);
    clTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_date, "field 'clDate' and method 'onClDateClicked'");
    target.clDate = Utils.castView(view, R.id.cl_date, "field 'clDate'", ConstraintLayout.class);
    clDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClDateClicked();
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridShowAllView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etBeforeReading = Utils.findRequiredViewAsType(source, R.id.et_before_reading, "field 'etBeforeReading'", EditText.class);
    target.clBeforeReading = Utils.findRequiredViewAsType(source, R.id.cl_before_reading, "field 'clBeforeReading'", ConstraintLayout.class);
    target.etReading = Utils.findRequiredViewAsType(source, R.id.et_reading, "field 'etReading'", EditText.class);
    target.clReading = Utils.findRequiredViewAsType(source, R.id.cl_reading, "field 'clReading'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AddCostBillActivity target = this.target;
    // A second unbind call throws. target is cleared first, so the check holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so they are no longer held
    // through these fields after unbinding.
    target.tvName = null;
    target.tvPhone = null;
    target.tvRoom = null;
    target.tvStore = null;
    target.tvAddress = null;
    target.etType = null;
    target.etDate = null;
    target.etBill = null;
    target.tvNum = null;
    target.etInput = null;
    target.tvSure = null;
    target.clType = null;
    target.clDate = null;
    target.gridView = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tvDate = null;
    target.etBeforeReading = null;
    target.clBeforeReading = null;
    target.etReading = null;
    target.clReading = null;

    // Listeners are removed because each anonymous listener holds the activity as target. The
    // click views are then released too.
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    clTypeClickView.setOnClickListener(null);
    clTypeClickView = null;
    clDateClickView.setOnClickListener(null);
    clDateClickView = null;
  }
}
