/*
 * Binds tv_pwd on AddLockAuth2SuccessActivity and routes clicks on tv_complete, tv_copy and tv_sms
 * to its onClick, keeping those three views so unbind can remove the listeners.
 */
package com.valnevo.axz.landlord.ui.lock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddLockAuth2SuccessActivity_ViewBinding implements Unbinder {
  private AddLockAuth2SuccessActivity target;

  private View tvCompleteView;

  private View tvCopyView;

  private View tvSmsView;

  @UiThread
  public AddLockAuth2SuccessActivity_ViewBinding(AddLockAuth2SuccessActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLockAuth2SuccessActivity_ViewBinding(final AddLockAuth2SuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    // The three buttons get no activity field; these private references are the only handles
    // unbind has for detaching their debounced listeners.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms, "method 'onClick'");
    tvSmsView = view;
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
    AddLockAuth2SuccessActivity target = this.target;
    // Throws on a second call, since the first one nulls target; after that, tv_pwd is cleared and
    // every listener is removed, so the views stop referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pwd = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
  }
}
