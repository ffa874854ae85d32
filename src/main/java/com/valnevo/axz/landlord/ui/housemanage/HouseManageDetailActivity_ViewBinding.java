/*
 * Connects the detail activity to its layout. The constructor looks up five required views by id
 * in the given root, or in the window's decor view. It stores them in the activity's fields and
 * attaches debounced click listeners on tv_save and tv_delete that call the matching handler
 * methods. unbind reverses all of this and can run only once.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.GridShowAllView;

public class HouseManageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which also serves as the already-unbound flag.
   */
  private HouseManageDetailActivity target;

  /**
   * Kept so unbind can detach the save listener.
   */
  private View saveView;

  private View deleteView;

  public HouseManageDetailActivity_ViewBinding(HouseManageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseManageDetailActivity_ViewBinding(final HouseManageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type. The string
    // names the field in that failure.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridShowAllView.class);
    target.gridImageView = Utils.findRequiredViewAsType(source, R.id.grid_image_view, "field 'gridImageView'", GridShowAllView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onTvSaveClicked'");
    saveView = view;
    // Debouncing drops rapid repeat taps, so one tap does not start two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onTvDeleteClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HouseManageDetailActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields and detaches both listeners, so neither the activity nor the views are
    // reachable through this binding afterwards.
    target.tvCode = null;
    target.tvRoom = null;
    target.gridView = null;
    target.gridImageView = null;
    target.tvRemark = null;

    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
