/*
 * Connects a MenuRoomBottomDialogFragment to its inflated layout: the constructor looks up five
 * views by id, stores them in the fragment's fields and wires the close icon to the fragment's
 * onClick. unbind undoes all of it, clearing those fields and the listener, and works only once
 * for each binding object.
 */
package com.valnevo.axz.landlord.fragment.housestatus;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

/**
 * Binds the room menu's header texts and operation list to the fragment. It sends the close tap
 * to target.onClick.
 */
public class MenuRoomBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a later unbind call can tell that the bindings are already
   * gone.
   */
  private MenuRoomBottomDialogFragment target;

  /**
   * Kept only so unbind can take the click listener off the close icon again.
   */
  private View viewClose;

  public MenuRoomBottomDialogFragment_ViewBinding(final MenuRoomBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout that loses one of these ids fails here at bind time rather than at first
    // use.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_house_status = Utils.findRequiredViewAsType(source, R.id.tv_house_status, "field 'tv_house_status'", TextView.class);
    target.tv_shelves_status = Utils.findRequiredViewAsType(source, R.id.tv_shelves_status, "field 'tv_shelves_status'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    // The debouncing listener ignores extra taps that come right after one it has already passed
    // on, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MenuRoomBottomDialogFragment target = this.target;
    // The first unbind nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_sub_title = null;
    target.tv_house_status = null;
    target.tv_shelves_status = null;
    target.rv_data = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the close
    // icon no longer keeps the fragment reachable.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
