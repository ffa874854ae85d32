/*
 * Connects AddRoomActivity's view fields and event handlers to its layout and undoes that in
 * unbind(). Besides plain lookups, two views are both stored in activity fields and given
 * listeners: switch_status forwards raw touch events to the activity's onTouch, and tv_complete
 * forwards debounced clicks to onClick. The toward and living-in-number rows forward clicks to
 * that same onClick. Views that carry listeners are remembered here so unbind() can detach them
 * after nulling the activity's fields.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;

public class AddRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private AddRoomActivity target;

  private View switchStatusView;

  private View tvCompleteView;

  private View clTowardView;

  private View clLivingInNumView;

  /**
   * Searches from the window's decor view, so setContentView must have run before this
   * constructor.
   */
  public AddRoomActivity_ViewBinding(AddRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRoomActivity_ViewBinding(final AddRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class.
    target.cl_house_status = Utils.findRequiredViewAsType(source, R.id.cl_house_status, "field 'cl_house_status'", ConstraintLayout.class);
    target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.tv_house_photo_tips = Utils.findRequiredViewAsType(source, R.id.tv_house_photo_tips, "field 'tv_house_photo_tips'", TextView.class);
    target.tv_room_no = Utils.findRequiredViewAsType(source, R.id.tv_room_no, "field 'tv_room_no'", TextView.class);
    target.tv_toward = Utils.findRequiredViewAsType(source, R.id.tv_toward, "field 'tv_toward'", TextView.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.tv_living_in_num = Utils.findRequiredViewAsType(source, R.id.tv_living_in_num, "field 'tv_living_in_num'", TextView.class);
    target.et_rent_price = Utils.findRequiredViewAsType(source, R.id.et_rent_price, "field 'et_rent_price'", EditText.class);
    // Lookup and cast are split so the same View instance can fill the SwitchView field and also
    // receive the touch listener. castView throws IllegalStateException if the view is not a
    // SwitchView.
    view = Utils.findRequiredView(source, R.id.switch_status, "field 'switch_status' and method 'onTouch'");
    target.switch_status = Utils.castView(view, R.id.switch_status, "field 'switch_status'", SwitchView.class);
    switchStatusView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The returned boolean decides consumption: when the activity returns true, the
        // SwitchView's own onTouchEvent does not run, so the switch handles the touch itself only
        // when false is returned.
        return target.onTouch(p0, p1);
      }
    });
    target.iv_toward_more = Utils.findRequiredViewAsType(source, R.id.iv_toward_more, "field 'iv_toward_more'", ImageView.class);
    target.iv_living_in_num_more = Utils.findRequiredViewAsType(source, R.id.iv_living_in_num_more, "field 'iv_living_in_num_more'", ImageView.class);
    // Same split as the switch: tv_complete is exposed to the activity as a TextView and is also a
    // debounced click source.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    tvCompleteView = view;
    // Debounced: a rapid second tap on complete is dropped until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_toward, "method 'onClick'");
    clTowardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_living_in_num, "method 'onClick'");
    clLivingInNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRoomActivity target = this.target;
    // this.target is nulled right after this check, so only the first unbind() passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_house_status = null;
    target.tv_house_status = null;
    target.rv_photo = null;
    target.tv_house_photo_tips = null;
    target.tv_room_no = null;
    target.tv_toward = null;
    target.et_area = null;
    target.tv_living_in_num = null;
    target.et_rent_price = null;
    target.switch_status = null;
    target.iv_toward_more = null;
    target.iv_living_in_num_more = null;
    target.tv_complete = null;

    // Each listener is removed with the same setter that installed it, so the views no longer
    // reference the activity through the captured target.
    switchStatusView.setOnTouchListener(null);
    switchStatusView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    clTowardView.setOnClickListener(null);
    clTowardView = null;
    clLivingInNumView.setOnClickListener(null);
    clLivingInNumView = null;
  }
}
