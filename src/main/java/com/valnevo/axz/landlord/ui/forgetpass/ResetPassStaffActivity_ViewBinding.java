/*
 * Connects ResetPassStaffActivity's annotated fields and click handlers to its layout. The
 * constructor finds each view by id, casts it into the matching field, and attaches debouncing
 * click listeners that call onTvSubjectClicked, onTvCodeClicked and onTvCompleteClicked. The three
 * clickable views are also kept in fields so that unbind can detach their listeners. unbind clears
 * every field and listener and can run only once; a second call throws.
 */
package com.valnevo.axz.landlord.ui.forgetpass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class ResetPassStaffActivity_ViewBinding implements Unbinder {
  private ResetPassStaffActivity target;

  private View view7f0808c2;

  private View view7f0806bc;

  private View view7f0806c4;

  public ResetPassStaffActivity_ViewBinding(ResetPassStaffActivity target) {
    // The window's decor view is the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassStaffActivity_ViewBinding(final ResetPassStaffActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted description names the field
    // involved.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onTvSubjectClicked'");
    target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    view7f0808c2 = view;
    // The debouncing listener drops clicks that arrive before the previous click's dispatch has
    // been released, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubjectClicked();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onTvCodeClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f0806bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCodeClicked();
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etAgainPass = Utils.findRequiredViewAsType(source, R.id.et_again_pass, "field 'etAgainPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onTvCompleteClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view7f0806c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCompleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassStaffActivity target = this.target;
    // Clearing target makes unbind one-shot, so a repeated call fails here instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.etPhone = null;
    target.tvSubject = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPass = null;
    target.etAgainPass = null;
    target.tvComplete = null;

    // Removing the listeners stops the views from holding handlers that call back into the
    // activity.
    view7f0808c2.setOnClickListener(null);
    view7f0808c2 = null;
    view7f0806bc.setOnClickListener(null);
    view7f0806bc = null;
    view7f0806c4.setOnClickListener(null);
    view7f0806c4 = null;
  }
}
