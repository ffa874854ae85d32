/*
 * Connects RegisterActivity's fields to the views of its layout and forwards clicks on six text
 * views to the matching handler methods. The constructor looks up each view by id under the given
 * root and casts it to the field's type. For clickable views it also installs a debouncing
 * listener and remembers the view. unbind reverses all of this: it clears every field and removes
 * every listener it set, and it may run only once per binding.
 */
package com.valnevo.axz.landlord.ui.registerinfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private RegisterActivity target;

    /**
     * These are kept only so that unbind can detach the click listeners installed on them.
     */
    private View tvChannelView;
    private View tvAreaView;
    private View tvCodeView;
    private View tvPrivacyView;
    private View tvAgreementView;
    private View tvRegisterView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so every id must be reachable from the
        // activity's window content.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException, with the description string in its message, when no view
        // has the id or when the view cannot be cast to the field type.
        target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        View view;
        // For views that are also click targets, the view is found once, cast for the field,
        // stored for unbind and given a listener. The description names both the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onTvChannelClicked'");
        target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
        tvChannelView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the main thread
        // re-enables it, so a quick double tap reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvChannelClicked();
            }
        });
        target.etRecommendPhone = Utils.findRequiredViewAsType(source, R.id.et_recommend_phone, "field 'etRecommendPhone'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onTvAreaClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvAreaClicked();
            }
        });
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onTvCodeClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        // While its countdown runs, tvCode is also disabled by onTvCodeClicked, so it delivers no
        // clicks at all.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvCodeClicked();
            }
        });
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onTvPrivacyClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvPrivacyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onTvAgreementClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvAgreementClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onTvRegisterClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        // Debouncing matters most here, because every call that passes validation sends a register
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTvRegisterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws at once, instead of failing later on view references that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.rbPersonal = null;
        target.rbCompany = null;
        target.radioGroup = null;
        target.tvChannel = null;
        target.etRecommendPhone = null;
        target.etName = null;
        target.tvArea = null;
        target.etAccount = null;
        target.etEmail = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.etPass = null;
        target.checkbox = null;
        target.tvPrivacy = null;
        target.tvAgreement = null;
        target.tvRegister = null;

        // Each listener is removed before its view reference is dropped; the views are not
        // otherwise changed.
        tvChannelView.setOnClickListener(null);
        tvChannelView = null;
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
