/*
 * Binds the views of an AuthInfoActivity layout into that activity's fields and connects seven
 * clickable views to its handler methods, then undoes all of it in unbind. The constructor looks
 * up each view under the given root view and checks that it has the type its field declares. For
 * each clickable view it keeps a private reference, so unbind can later remove the listener even
 * where the activity has no field for that view. unbind may run only once, because it clears
 * target first and a second call throws.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AuthInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value means the bindings are already cleared.
   */
  private AuthInfoActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners; cl_out_login and
   * tv_cancellation have no field on the activity, so these references are the only route back to
   * them.
   */
  private View view7f080456;

  private View view7f080480;

  private View view7f080457;

  private View view7f08045d;

  private View view7f080473;

  private View view7f0801a9;

  private View view7f0806a1;

  public AuthInfoActivity_ViewBinding(AuthInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuthInfoActivity_ViewBinding(AuthInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not a TextView, and the
    // quoted description is used in that error message.
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, and castView then
    // checks its type separately from the listener setup.
    view = Utils.findRequiredView(source, R.id.ll_brand_name, "field 'llBrandName' and method 'onLlBrandNameClicked'");
    target.llBrandName = Utils.castView(view, R.id.ll_brand_name, "field 'llBrandName'", LinearLayout.class);
    view7f080456 = view;
    // The debouncing listener ignores a click that arrives before re-enabling is posted back to
    // the main thread, so a rapid double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBrandNameClicked();
      }
    });
    target.tvOperationType = Utils.findRequiredViewAsType(source, R.id.tv_operation_type, "field 'tvOperationType'", TextView.class);
    target.llOperationType = Utils.findRequiredViewAsType(source, R.id.ll_operation_type, "field 'llOperationType'", LinearLayout.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.llAuthStatus = Utils.findRequiredViewAsType(source, R.id.ll_auth_status, "field 'llAuthStatus'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onLlStoreClicked'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    view7f080480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlStoreClicked();
      }
    });
    target.llStaff = Utils.findRequiredViewAsType(source, R.id.ll_staff, "field 'llStaff'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_pass, "field 'llChangePass' and method 'onLlChangePassClicked'");
    target.llChangePass = Utils.castView(view, R.id.ll_change_pass, "field 'llChangePass'", LinearLayout.class);
    view7f080457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChangePassClicked();
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onLlEmailClicked'");
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    view7f08045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlEmailClicked();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onLlPhoneClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view7f080473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPhoneClicked();
      }
    });
    // The field is named cl_account but is checked as a LinearLayout, so the layout must declare a
    // LinearLayout under this id.
    target.cl_account = Utils.findRequiredViewAsType(source, R.id.cl_account, "field 'cl_account'", LinearLayout.class);
    // Only a handler is wired here and no field is assigned, so the local view reference is the
    // only one kept.
    view = Utils.findRequiredView(source, R.id.cl_out_login, "method 'onViewClicked'");
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancellation, "method 'onCancellationClicked'");
    view7f0806a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancellationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity stop pointing at views of a layout that is being
    // torn down.
    target.tvBrandName = null;
    target.llBrandName = null;
    target.tvOperationType = null;
    target.llOperationType = null;
    target.tvSubjectName = null;
    target.tvAuthStatus = null;
    target.llAuthStatus = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPost = null;
    target.tvStore = null;
    target.llStore = null;
    target.llStaff = null;
    target.tvAccount = null;
    target.llChangePass = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.cl_account = null;

    // Each anonymous listener captures target, so removing it breaks that link; after this, taps
    // on these views do nothing.
    view7f080456.setOnClickListener(null);
    view7f080456 = null;
    view7f080480.setOnClickListener(null);
    view7f080480 = null;
    view7f080457.setOnClickListener(null);
    view7f080457 = null;
    view7f08045d.setOnClickListener(null);
    view7f08045d = null;
    view7f080473.setOnClickListener(null);
    view7f080473 = null;
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
    view7f0806a1.setOnClickListener(null);
    view7f0806a1 = null;
  }
}
