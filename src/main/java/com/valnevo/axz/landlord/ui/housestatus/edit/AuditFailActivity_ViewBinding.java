/*
 * Connects the audit failure screen's two text views to the activity's fields. unbind clears them
 * and can run only once.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AuditFailActivity_ViewBinding implements Unbinder {
  private AuditFailActivity target;

  @UiThread
  public AuditFailActivity_ViewBinding(AuditFailActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditFailActivity_ViewBinding(AuditFailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is not a TextView.
    target.tv_audit_fail_type = Utils.findRequiredViewAsType(source, R.id.tv_audit_fail_type, "field 'tv_audit_fail_type'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFailActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_audit_fail_type = null;
    // After unbind, activity code that uses these fields gets null.
    target.tv_reason = null;
  }
}
