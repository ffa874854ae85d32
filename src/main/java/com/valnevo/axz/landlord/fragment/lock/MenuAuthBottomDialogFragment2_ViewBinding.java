/*
 * Wires a bottom-sheet menu layout to a MenuAuthBottomDialogFragment2. The constructor looks up
 * ten views by id in the inflated source and stores them in the target's fields. It attaches a
 * click listener to five of them, and every listener forwards the tap to the one target.onClick.
 * The binding keeps its own references to those five views so unbind can detach their listeners
 * later. The constructor must run on the UI thread before the target reads its view fields, and
 * unbind may run only once after that.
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

public class MenuAuthBottomDialogFragment2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null value here to detect a second
   * call.
   */
  private MenuAuthBottomDialogFragment2 target;

  /**
   * The binding's own reference to the view that also goes into target.cl_auth_off. It is kept
   * because unbind nulls the target's field before it removes the listener.
   */
  private View clAuthOffView;

  private View clRetryAuthView;

  private View clUnbindPwdView;

  private View clLossIcView;

  private View tvCancelView;

  @UiThread
  public MenuAuthBottomDialogFragment2_ViewBinding(MenuAuthBottomDialogFragment2 target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error raised when the id is missing or the view
    // has the wrong type, and it names the field that failed.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View and then cast
    // for the field, so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.cl_auth_off, "field 'cl_auth_off' and method 'onClick'");
    target.cl_auth_off = Utils.castView(view, R.id.cl_auth_off, "field 'cl_auth_off'", ConstraintLayout.class);
    clAuthOffView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
    // dispatched, so a quick double tap does not call onClick twice.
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
    target.tv_retry_auth_note = Utils.findRequiredViewAsType(source, R.id.tv_retry_auth_note, "field 'tv_retry_auth_note'", TextView.class);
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
    // The target declares no field for tv_cancel, so the view is looked up only to attach the
    // listener, and the description names just the method.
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
    MenuAuthBottomDialogFragment2 target = this.target;
    // A repeated unbind throws here instead of nulling fields and removing listeners a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the destroyed view hierarchy be collected while the
    // fragment object lives on. Target code that runs later must expect these fields to be null.
    target.tv_title = null;
    target.tv_sub_title = null;
    target.tv_info = null;
    target.cl_auth_off = null;
    target.cl_retry_auth = null;
    target.cl_unbind_pwd = null;
    target.tv_unbind_pwd_note = null;
    target.tv_retry_auth_note = null;
    target.cl_loss_ic = null;
    target.tv_loss_ic_note = null;

    // Each anonymous listener holds the target, so a view still referenced elsewhere would
    // otherwise keep the fragment reachable and could deliver clicks to it after unbinding.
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
