/*
 * Binds five views of MenuAuthBottomDialogFragment3 into its fields. Taps on cl_unbind_pwd and
 * tv_cancel go to the fragment's onClick, which switches on the view id. unbind, which the
 * fragment calls from onDestroyView, nulls those fields and removes both listeners. A second call
 * to unbind throws IllegalStateException.
 */
package com.valnevo.axz.landlord.fragment.lock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class MenuAuthBottomDialogFragment3_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where null marks the binding as already released.
   */
  private MenuAuthBottomDialogFragment3 target;

  private View clUnbindPwdView;

  private View tvCancelView;

  @UiThread
  public MenuAuthBottomDialogFragment3_ViewBinding(MenuAuthBottomDialogFragment3 target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    // The row is fetched once as a View, so the same instance becomes both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.cl_unbind_pwd, "field 'cl_unbind_pwd' and method 'onClick'");
    target.cl_unbind_pwd = Utils.castView(view, R.id.cl_unbind_pwd, "field 'cl_unbind_pwd'", ConstraintLayout.class);
    clUnbindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This note view is bound after the row listener is set; its order here does not affect
    // lookups because each find is independent.
    target.tv_unbind_pwd_note = Utils.findRequiredViewAsType(source, R.id.tv_unbind_pwd_note, "field 'tv_unbind_pwd_note'", TextView.class);
    // The fragment has no tv_cancel field, so the view is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    MenuAuthBottomDialogFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, and getLockInfo's success callback tests
    // that through tv_title.
    target.tv_title = null;
    target.tv_sub_title = null;
    target.tv_info = null;
    target.cl_unbind_pwd = null;
    target.tv_unbind_pwd_note = null;

    // The listeners hold the fragment, so removing them stops the old views from keeping it
    // reachable.
    clUnbindPwdView.setOnClickListener(null);
    clUnbindPwdView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
