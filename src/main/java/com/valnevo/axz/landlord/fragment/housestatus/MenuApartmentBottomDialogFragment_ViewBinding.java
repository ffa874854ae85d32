/*
 * Binds five TextViews of the apartment menu to fields on the sheet. It gives five views debounced
 * click listeners that all call target.onClick with the clicked view, which tells them apart by
 * id. The clickable views are kept here only so unbind can detach their listeners. unbind then
 * clears every field and the target, and may run only once.
 */
package com.valnevo.axz.landlord.fragment.housestatus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

/**
 * Binds the apartment menu's title and status texts to the sheet. It sends the five row taps to
 * target.onClick.
 */
public class MenuApartmentBottomDialogFragment_ViewBinding implements Unbinder {
  private MenuApartmentBottomDialogFragment target;

  private View viewHouseQualification;

  private View viewDelete;

  private View viewEditApartment;

  private View viewCancel;

  private View viewAuditStatus;

  public MenuApartmentBottomDialogFragment_ViewBinding(final MenuApartmentBottomDialogFragment target, View source) {
    this.target = target;

    // Reused for each clickable view; each one is also stored in its own field for unbind.
    View view;
    target.tv_shelves_status = Utils.findRequiredViewAsType(source, R.id.tv_shelves_status, "field 'tv_shelves_status'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
    target.tv_audit_status_note = Utils.findRequiredViewAsType(source, R.id.tv_audit_status_note, "field 'tv_audit_status_note'", TextView.class);
    target.tv_house_qualification_note = Utils.findRequiredViewAsType(source, R.id.tv_house_qualification_note, "field 'tv_house_qualification_note'", TextView.class);
    // findRequiredView throws when the id is absent, so every id bound here must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.cl_house_qualification, "method 'onClick'");
    viewHouseQualification = view;
    // DebouncingOnClickListener ignores further taps until the next main-loop pass, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_edit_apartment, "method 'onClick'");
    viewEditApartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The cancel text goes to the same onClick as the rows, so onClick must handle its id as well.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_audit_status, "method 'onClick'");
    viewAuditStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MenuApartmentBottomDialogFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the text fields so the sheet no longer holds views from a destroyed layout.
    target.tv_shelves_status = null;
    target.tv_title = null;
    target.tv_house_status = null;
    target.tv_audit_status_note = null;
    target.tv_house_qualification_note = null;

    // The listeners capture target. Detaching them keeps these views from holding the sheet and
    // from calling it after unbind.
    viewHouseQualification.setOnClickListener(null);
    viewHouseQualification = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewEditApartment.setOnClickListener(null);
    viewEditApartment = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAuditStatus.setOnClickListener(null);
    viewAuditStatus = null;
  }
}
