/*
 * Connects CodeReceiveActivity's six view fields to views under a root view and routes clicks on
 * the save row to onClSaveClicked. unbind undoes both steps and may run only once.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class CodeReceiveActivity_ViewBinding implements Unbinder {
  private CodeReceiveActivity target;

  private View view7f0801ee;

  public CodeReceiveActivity_ViewBinding(CodeReceiveActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CodeReceiveActivity_ViewBinding(final CodeReceiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has a different type, so the layout
    // must contain each of these views.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvFreeType = Utils.findRequiredViewAsType(source, R.id.tv_freeType, "field 'tvFreeType'", TextView.class);
    target.cl4 = Utils.findRequiredViewAsType(source, R.id.cl_4, "field 'cl4'", ConstraintLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_save, "method 'onClSaveClicked'");
    view7f0801ee = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, which stops a double tap from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CodeReceiveActivity target = this.target;
    // target is cleared below, so a second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvStatus = null;
    target.tvAmount = null;
    target.tvFreeType = null;
    target.cl4 = null;
    target.ivCode = null;

    // Removes the listener, which captures the activity, so the view no longer keeps the activity
    // reachable.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
