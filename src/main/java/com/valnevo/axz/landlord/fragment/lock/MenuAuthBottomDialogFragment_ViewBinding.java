/*
 * Connects the inflated layout of a MenuAuthBottomDialogFragment to that fragment by resolving ten
 * views by id into its fields. Taps on cl_auth_off, cl_retry_auth, cl_unbind_pwd, cl_loss_ic and
 * tv_cancel all go to the single target.onClick. The binding also holds those five clickable views
 * so unbind can remove their listeners after nulling the fragment's fields. Construction must
 * happen on the UI thread with a source that contains every id, since each lookup is required.
 * unbind may be called only once.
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

public class MenuAuthBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeated unbind throws.
   */
  private MenuAuthBottomDialogFragment target;

  /**
   * The binding's own reference to the same view as target.cl_auth_off, kept because unbind clears
   * the target's field before it removes the listener.
   */
  private View clAuthOffView;

  private View clRetryAuthView;

  private View clUnbindPwdView;

  private View clLossIcView;

  private View tvCancelView;

  @UiThread
  public MenuAuthBottomDialogFragment_ViewBinding(MenuAuthBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. The quoted text only labels the
    // failure when the id is absent or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_auth_off, "field 'cl_auth_off' and method 'onClick'");
    target.cl_auth_off = Utils.castView(view, R.id.cl_auth_off, "field 'cl_auth_off'", ConstraintLayout.class);
    clAuthOffView = view;
    // Each clickable view gets its own listener instance, but all of them forward to the same
    // onClick, so the target tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_retry_auth, "field 'cl_retry_auth' and method 'onClick'");
    target.cl_retry_auth = Utils.castView(view, R.id.cl_retry_auth, "field 'cl_retry_auth'", ConstraintLayout.class);
    clRetryAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_unbind_pwd, "field 'cl_unbind_pwd' and method 'onClick'");
    target.cl_unbind_pwd = Utils.castView(view, R.id.cl_unbind_pwd, "field 'cl_unbind_pwd'", ConstraintLayout.class);
    clUnbindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_unbind_pwd_note = Utils.findRequiredViewAsType(source, R.id.tv_unbind_pwd_note, "field 'tv_unbind_pwd_note'", TextView.class);
    // cl_loss_ic follows the same find, cast, keep and listen sequence as the rows above.
    view = Utils.findRequiredView(source, R.id.cl_loss_ic, "field 'cl_loss_ic' and method 'onClick'");
    target.cl_loss_ic = Utils.castView(view, R.id.cl_loss_ic, "field 'cl_loss_ic'", ConstraintLayout.class);
    clLossIcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_loss_ic_note = Utils.findRequiredViewAsType(source, R.id.tv_loss_ic_note, "field 'tv_loss_ic_note'", TextView.class);
    // Cancel is click-only, because the fragment declares no field for it.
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
    MenuAuthBottomDialogFragment target = this.target;
    // Throwing on a second call keeps listener removal from running against fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so the destroyed hierarchy can be collected while the
    // fragment object survives.
    target.tv_title = null;
    target.tv_sub_title = null;
    target.tv_info = null;
    target.cl_auth_off = null;
    target.cl_retry_auth = null;
    target.cl_unbind_pwd = null;
    target.tv_unbind_pwd_note = null;
    target.cl_loss_ic = null;
    target.tv_loss_ic_note = null;

    // Each listener holds the fragment, so detaching them keeps stale views from delivering clicks
    // after unbinding.
    clAuthOffView.setOnClickListener(null);
    clAuthOffView = null;
    clRetryAuthView.setOnClickListener(null);
    clRetryAuthView = null;
    clUnbindPwdView.setOnClickListener(null);
    clUnbindPwdView = null;
    clLossIcView.setOnClickListener(null);
    clLossIcView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
