/*
 * Wires the login screen's views into a LoginActivity and routes their clicks to the activity's
 * handler methods. The constructor looks up each view under a root view, stores typed references
 * in the activity's fields, and attaches click listeners that call the matching on...Clicked
 * method. unbind later reverses both steps. Every view that gets a listener is also kept in one of
 * this class's own View fields, because several of them have no field on the activity and these
 * references are the only way unbind can reach them to remove the listener.
 */
package com.valnevo.axz.landlord.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, which clears it
     * first so that a second unbind call fails fast.
     */
    private LoginActivity target;

    /**
     * Holds the tvCode view so unbind can detach its listener; each View field below does the same
     * for one clickable view.
     */
    private View view7f0806bc;

    private View view7f080865;

    private View view7f0808b0;

    private View view7f080482;

    private View view7f080392;

    private View view7f080474;

    private View view7f08044b;

    private View view7f080745;

    private View view7f0807a7;

    private View view7f08082f;

    private View view7f08061f;

    /**
     * Binds against the activity's decor view, so the content layout must already be set;
     * otherwise the required lookups find nothing and throw.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id or a view of the wrong class throws, with the quoted
     * description naming the field or method, so the layout and the activity's fields must stay in
     * step.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // view1 and view2 are bound as plain View, so any view class at those ids is accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // For a view that is both a field and a click target, the view is fetched once untyped,
        // then castView checks its class before assigning it, and the same reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onTvCodeClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        view7f0806bc = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive before it re-enables on a
        // later main-thread pass, so a burst of taps on this view runs onTvCodeClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCodeClicked();
            }
        });
        target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        target.llAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'llAccountLogin'", LinearLayout.class);
        target.etVCode = Utils.findRequiredViewAsType(source, R.id.et_vCode, "field 'etVCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onTvRegisterClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view7f080865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvRegisterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onTvStaffClicked'");
        target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        view7f0808b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvStaffClicked();
            }
        });
        // tvPhone and tvAccount are bound as fields only; unlike the phone and account change
        // rows, they get no listener here.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.llVCode = Utils.findRequiredViewAsType(source, R.id.ll_vCode, "field 'llVCode'", LinearLayout.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onLlSubjectClicked'");
        target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
        view7f080482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlSubjectClicked();
            }
        });
        target.llAccountPass = Utils.findRequiredViewAsType(source, R.id.ll_account_pass, "field 'llAccountPass'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onIvCodeClicked'");
        target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
        view7f080392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCodeClicked();
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // From here on the views are click targets only. Nothing is assigned on the activity, and
        // the View field is the sole reference kept.
        view = Utils.findRequiredView(source, R.id.ll_phone_change, "method 'onLlPhoneChangeClicked'");
        view7f080474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlPhoneChangeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_change, "method 'onLlAccountChangeClicked'");
        view7f08044b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlAccountChangeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'onTvForgetPassClicked'");
        view7f080745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvForgetPassClicked();
            }
        });
        // The login button has no activity field, so onTvLoginClicked is reached only through this
        // listener, and view7f0807a7 is the only reference to the button held here.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onTvLoginClicked'");
        view7f0807a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onTvPrivacyClicked'");
        view7f08082f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvPrivacyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onTvAgreementClicked'");
        view7f08061f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvAgreementClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Callable once only. target is read and nulled before anything else, so a second call
        // finds null and throws IllegalStateException.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields releases its references into the view tree.
        target.view1 = null;
        target.view2 = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.llPhoneLogin = null;
        target.etAccount = null;
        target.etPass = null;
        target.llAccountLogin = null;
        target.etVCode = null;
        target.tvRegister = null;
        target.tvStaff = null;
        target.tvPhone = null;
        target.tvAccount = null;
        target.llCode = null;
        target.llVCode = null;
        target.tvSubject = null;
        target.llSubject = null;
        target.llAccountPass = null;
        target.ivCode = null;
        target.checkbox = null;

        // Removing the listeners drops each view's reference to its anonymous listener, which
        // captures the activity; each View field is then nulled.
        view7f0806bc.setOnClickListener(null);
        view7f0806bc = null;
        view7f080865.setOnClickListener(null);
        view7f080865 = null;
        view7f0808b0.setOnClickListener(null);
        view7f0808b0 = null;
        view7f080482.setOnClickListener(null);
        view7f080482 = null;
        view7f080392.setOnClickListener(null);
        view7f080392 = null;
        view7f080474.setOnClickListener(null);
        view7f080474 = null;
        view7f08044b.setOnClickListener(null);
        view7f08044b = null;
        view7f080745.setOnClickListener(null);
        view7f080745 = null;
        view7f0807a7.setOnClickListener(null);
        view7f0807a7 = null;
        view7f08082f.setOnClickListener(null);
        view7f08082f = null;
        view7f08061f.setOnClickListener(null);
        view7f08061f = null;
    }
}
