/*
 * Finds UploadPhotoActivity's grid view and confirm button by ID, sends debounced clicks on the
 * button to the activity's onClick, and undoes both in unbind.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.GridShowAllView;

public class UploadPhotoActivity_ViewBinding implements Unbinder {
  private UploadPhotoActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view7f080084;

  public UploadPhotoActivity_ViewBinding(UploadPhotoActivity target) {
    // Searches the window's decor view, so both views must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public UploadPhotoActivity_ViewBinding(final UploadPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridShowAllView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view7f080084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadPhotoActivity target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;

    view7f080084.setOnClickListener(null);
    view7f080084 = null;
  }
}
