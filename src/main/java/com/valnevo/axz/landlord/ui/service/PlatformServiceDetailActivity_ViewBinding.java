/*
 * Connects a PlatformServiceDetailActivity to its inflated layout. The constructor looks up each
 * view by resource ID and stores it into the activity's fields. It also attaches click listeners
 * that forward to the activity's handler methods. Views that carry listeners are kept in this
 * object's own fields so unbind can later detach those listeners. Every lookup is required and
 * fails on an absent ID, so the layout must be set first. unbind is the matching teardown and may
 * run only once per instance.
 */
package com.valnevo.axz.landlord.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class PlatformServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set by the constructor and cleared by unbind, whose null
   * check uses it to detect a second call.
   */
  private PlatformServiceDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each holds the same View its
   * matching target field points to, except myBillView, which has no target field.
   */
  private View buyCaView;

  private View buyFaceView;

  private View buyNoteView;

  private View addHouseView;

  private View addValidTimeView;

  private View buyServiceView;

  private View myBillView;

  /**
   * Uses the window's decor view as the search root, so IDs anywhere in the activity's window are
   * found; before setContentView there is nothing for the lookups to find.
   */
  public PlatformServiceDetailActivity_ViewBinding(PlatformServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlatformServiceDetailActivity_ViewBinding(final PlatformServiceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the ID is missing from source.
    // The class argument casts the result, so a layout view of another type also fails here rather
    // than later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.ivValidTime = Utils.findRequiredViewAsType(source, R.id.iv_valid_time, "field 'ivValidTime'", ImageView.class);
    target.tvCaSurplus = Utils.findRequiredViewAsType(source, R.id.tv_ca_surplus, "field 'tvCaSurplus'", TextView.class);
    target.tvCaUse = Utils.findRequiredViewAsType(source, R.id.tv_ca_use, "field 'tvCaUse'", TextView.class);
    target.tvCaAll = Utils.findRequiredViewAsType(source, R.id.tv_ca_all, "field 'tvCaAll'", TextView.class);
    target.tvFaceSurplus = Utils.findRequiredViewAsType(source, R.id.tv_face_surplus, "field 'tvFaceSurplus'", TextView.class);
    target.tvFaceUse = Utils.findRequiredViewAsType(source, R.id.tv_face_use, "field 'tvFaceUse'", TextView.class);
    target.tvFaceAll = Utils.findRequiredViewAsType(source, R.id.tv_face_all, "field 'tvFaceAll'", TextView.class);
    target.tvNoteSurplus = Utils.findRequiredViewAsType(source, R.id.tv_note_surplus, "field 'tvNoteSurplus'", TextView.class);
    target.tvNoteUse = Utils.findRequiredViewAsType(source, R.id.tv_note_use, "field 'tvNoteUse'", TextView.class);
    target.tvNoteAll = Utils.findRequiredViewAsType(source, R.id.tv_note_all, "field 'tvNoteAll'", TextView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    // Found once and reused for both the field cast and the listener; the description names both
    // the field and the method so a missing ID reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_ca_buy, "field 'tv_ca_buy' and method 'onTvCaBuyClicked'");
    target.tv_ca_buy = Utils.castView(view, R.id.tv_ca_buy, "field 'tv_ca_buy'", TextView.class);
    buyCaView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // quick double tap reaches onTvCaBuyClicked once; the same pattern repeats for the other buy
    // and add buttons below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCaBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_buy, "field 'tv_face_buy' and method 'onTvFaceBuyClicked'");
    target.tv_face_buy = Utils.castView(view, R.id.tv_face_buy, "field 'tv_face_buy'", TextView.class);
    buyFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFaceBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note_buy, "field 'tv_note_buy' and method 'onTvNoteBuyClicked'");
    target.tv_note_buy = Utils.castView(view, R.id.tv_note_buy, "field 'tv_note_buy'", TextView.class);
    buyNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNoteBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_house, "field 'tv_add_house' and method 'onTvAddHouseClicked'");
    target.tv_add_house = Utils.castView(view, R.id.tv_add_house, "field 'tv_add_house'", TextView.class);
    addHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddHouseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_valid_time, "field 'tv_add_valid_time' and method 'onTvAddValidTimeClicked'");
    target.tv_add_valid_time = Utils.castView(view, R.id.tv_add_valid_time, "field 'tv_add_valid_time'", TextView.class);
    addValidTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddValidTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_service, "field 'tv_buy_service' and method 'onTvBuyServiceClicked'");
    target.tv_buy_service = Utils.castView(view, R.id.tv_buy_service, "field 'tv_buy_service'", TextView.class);
    buyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBuyServiceClicked();
      }
    });
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.cl_cur_time = Utils.findRequiredViewAsType(source, R.id.cl_cur_time, "field 'cl_cur_time'", ConstraintLayout.class);
    // Bound only for its click handler: no activity field is assigned, so myBillView is the sole
    // reference this binding keeps to the view.
    view = Utils.findRequiredView(source, R.id.tv_my_bill, "method 'onTvMyBillClicked'");
    myBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMyBillClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so a second unbind call hits the
    // null check and throws instead of nulling the views twice.
    PlatformServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // itself lives on.
    target.tvName = null;
    target.tvHouseNum = null;
    target.tvValidTime = null;
    target.ivValidTime = null;
    target.tvCaSurplus = null;
    target.tvCaUse = null;
    target.tvCaAll = null;
    target.tvFaceSurplus = null;
    target.tvFaceUse = null;
    target.tvFaceAll = null;
    target.tvNoteSurplus = null;
    target.tvNoteUse = null;
    target.tvNoteAll = null;
    target.tv_button = null;
    target.tv_ca_buy = null;
    target.tv_face_buy = null;
    target.tv_note_buy = null;
    target.tv_add_house = null;
    target.tv_add_valid_time = null;
    target.tv_buy_service = null;
    target.tv_2 = null;
    target.cl_cur_time = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captured target; without it the views would keep reaching the activity.
    buyCaView.setOnClickListener(null);
    buyCaView = null;
    buyFaceView.setOnClickListener(null);
    buyFaceView = null;
    buyNoteView.setOnClickListener(null);
    buyNoteView = null;
    addHouseView.setOnClickListener(null);
    addHouseView = null;
    addValidTimeView.setOnClickListener(null);
    addValidTimeView = null;
    buyServiceView.setOnClickListener(null);
    buyServiceView = null;
    myBillView.setOnClickListener(null);
    myBillView = null;
  }
}
