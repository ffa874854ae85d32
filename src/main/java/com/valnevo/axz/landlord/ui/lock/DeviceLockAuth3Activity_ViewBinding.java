/*
 * Binds the views of the lock-authorisation screen onto the fields of DeviceLockAuth3Activity and
 * sends their events back to it, using ButterKnife's Unbinder contract. The constructor looks up
 * each view by id, assigns the ones the activity keeps as fields, and routes taps to the
 * activity's onClick and checkbox changes to its onCheckedChanged. Views that receive a listener
 * are also held in this object's own fields so that unbind can detach those listeners later.
 * unbind then clears the activity's view fields, and it may be called only once per binding.
 */
package com.valnevo.axz.landlord.ui.lock;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class DeviceLockAuth3Activity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is non-null from construction until unbind, and unbind uses a null
     * value here to detect a second call.
     */
    private DeviceLockAuth3Activity target;

    /**
     * Each View field below holds a view that was given a listener, typed as plain View; unbind
     * needs them to detach those listeners, and the checkbox ones are cast back to CompoundButton
     * there.
     */
    private View tvTenantAuthView,tvTemporaryAuthView;
    private View cbIcView ;
    private View cbPwdView;
    private View cbEleKeyView;
    private View clPurposeView;
    private View clAuthPersonChooseView;
    private View tvCompleteView;
    private View clStartTimeView;
    private View clEndTimeView;

    public DeviceLockAuth3Activity_ViewBinding(DeviceLockAuth3Activity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; otherwise the required lookups below fail with an exception.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required, so a layout missing any of these ids stops binding with an
     * exception instead of leaving a null field.
     */
    public DeviceLockAuth3Activity_ViewBinding(DeviceLockAuth3Activity target, View source) {
        this.target = target;

        // The quoted description is used only in the error message if the id is absent or the view
        // is not a BaseTitleBarView.
        target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);

        // Multi-house, multi-room and single-house door status each bind a container plus the text
        // view inside it; binding only stores references and changes no visibility.
        target.cl_multi_house_door_status = Utils.findRequiredViewAsType(source,
                R.id.cl_multi_house_door_status, "field 'cl_multi_house_door_status'", ConstraintLayout.class);
        target.tv_multi_house_door_status = Utils.findRequiredViewAsType(source,
                R.id.tv_multi_house_door_status, "field 'tv_multi_house_door_status'", TextView.class);

        target.cl_multi_room_door_status = Utils.findRequiredViewAsType(source,
                R.id.cl_multi_room_door_status, "field 'cl_multi_room_door_status'", ConstraintLayout.class);
        target.tv_multi_room_door_status = Utils.findRequiredViewAsType(source,
                R.id.tv_multi_room_door_status, "field 'tv_multi_room_door_status'", TextView.class);

        target.cl_single_house_door_status = Utils.findRequiredViewAsType(source,
                R.id.cl_single_house_door_status, "field 'cl_single_house_door_status'", ConstraintLayout.class);
        target.tv_single_house_door_status = Utils.findRequiredViewAsType(source,
                R.id.tv_single_house_door_status, "field 'tv_single_house_door_status'", TextView.class);

        // The lookup and cast are separate steps because the same view also needs a listener,
        // which is why its description names both the field and the onClick method.
        View view1 = Utils.findRequiredView(source, R.id.tv_tenant_auth, "field 'tv_tenant_auth' and method 'onClick'");
        target.tv_tenant_auth = Utils.castView(view1, R.id.tv_tenant_auth, "field 'tv_tenant_auth'", TextView.class);
        tvTenantAuthView = view1;
        // ButterKnife's DebouncingOnClickListener drops further clicks until it re-enables itself
        // on the main thread, so a quick double tap reaches onClick once. All seven click-bound
        // views share the single onClick, so the activity must branch on v.getId().
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_temporary_auth, "field 'tv_temporary_auth' and method 'onClick'");
        target.tv_temporary_auth = Utils.castView(view2, R.id.tv_temporary_auth, "field 'tv_temporary_auth'", TextView.class);
        tvTemporaryAuthView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The IC, password and electronic-key checkboxes all go to one onCheckedChanged, which
        // must tell them apart by buttonView. This listener is not debounced and also fires when
        // code calls setChecked with a changed state.
        View view3 = Utils.findRequiredView(source, R.id.cb_ic, "field 'cb_ic' and method 'onCheckedChanged'");
        target.cb_ic = Utils.castView(view3, R.id.cb_ic, "field 'cb_ic'", CheckBox.class);
        cbIcView = view3;
        ((CompoundButton) view3).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.cb_pwd, "field 'cb_pwd' and method 'onCheckedChanged'");
        target.cb_pwd = Utils.castView(view4, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
        cbPwdView = view4;
        ((CompoundButton) view4).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.cb_ele_key, "field 'cb_ele_key' and method 'onCheckedChanged'");
        target.cb_ele_key = Utils.castView(view5, R.id.cb_ele_key, "field 'cb_ele_key'", CheckBox.class);
        cbEleKeyView = view5;
        ((CompoundButton) view5).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });

        // The house-door and room-door checkboxes are bound without listeners, so the activity can
        // only read their checked state; toggling them triggers no callback.
        target.cl_auth_lock = Utils.findRequiredViewAsType(source, R.id.cl_auth_lock, "field 'cl_auth_lock'", ConstraintLayout.class);
        target.cb_house_door = Utils.findRequiredViewAsType(source, R.id.cb_house_door, "field 'cb_house_door'", CheckBox.class);
        target.cb_room_door = Utils.findRequiredViewAsType(source, R.id.cb_room_door, "field 'cb_room_door'", CheckBox.class);

        // Purpose row: the container is both a field and a click target, while tv_purpose next to
        // it is only a field, presumably for displaying the chosen value.
        View view6 = Utils.findRequiredView(source, R.id.cl_purpose, "field 'cl_purpose' and method 'onClick'");
        target.cl_purpose = Utils.castView(view6, R.id.cl_purpose, "field 'cl_purpose'", ConstraintLayout.class);
        clPurposeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);

        // The auth-person input and choose rows are bound side by side; binding does not decide
        // which one is visible.
        target.cl_auth_person_input = Utils.findRequiredViewAsType(source, R.id.cl_auth_person_input, "field 'cl_auth_person_input'", ConstraintLayout.class);
        target.et_auth_person_input = Utils.findRequiredViewAsType(source, R.id.et_auth_person_input, "field 'et_auth_person_input'", EditText.class);

        // Same find-cast-listen pattern as the purpose row; the reference is kept in
        // clAuthPersonChooseView for unbind.
        View view7 = Utils.findRequiredView(source, R.id.cl_auth_person_choose, "field 'cl_auth_person_choose' and method 'onClick'");
        target.cl_auth_person_choose = Utils.castView(view7, R.id.cl_auth_person_choose, "field 'cl_auth_person_choose'", ConstraintLayout.class);
        clAuthPersonChooseView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tv_auth_person_choose = Utils.findRequiredViewAsType(source, R.id.tv_auth_person_choose, "field 'tv_auth_person_choose'", TextView.class);

        // Phone, phone-tips and IC-input views are plain field bindings with no listeners, so the
        // activity reads their contents only when it needs them.
        target.cl_phone = Utils.findRequiredViewAsType(source, R.id.cl_phone, "field 'cl_phone'", ConstraintLayout.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_phone_tips = Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'tv_phone_tips'", TextView.class);
        target.cl_ic_input = Utils.findRequiredViewAsType(source, R.id.cl_ic_input, "field 'cl_ic_input'", ConstraintLayout.class);
        target.et_ic_input = Utils.findRequiredViewAsType(source, R.id.et_ic_input, "field 'et_ic_input'", EditText.class);

        // The start and end time text and icon views are fields only; taps are caught by their
        // cl_start_time and cl_end_time containers bound further down.
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);

        target.iv_start_time = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'iv_start_time'", ImageView.class);
        target.iv_end_time = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'iv_end_time'", ImageView.class);

        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);

        // tv_complete is bound for its click only and is not assigned to any activity field, so
        // its description mentions just the method.
        View view8 = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        tvCompleteView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Start-time and end-time rows, like tv_complete, get click listeners without being stored
        // in activity fields.
        View view9 = Utils.findRequiredView(source, R.id.cl_start_time, "method 'onClick'");
        clStartTimeView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view10 = Utils.findRequiredView(source, R.id.cl_end_time, "method 'onClick'");
        clEndTimeView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the fields can be cleared after this.target is nulled.
        DeviceLockAuth3Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes any later unbind call fail at the check above.
        this.target = null;

        // Clearing every activity view field lets the view tree be released even if the activity
        // object outlives its views; using a field after this yields null.
        target.base_bar = null;

        target.cl_multi_house_door_status = null;
        target.tv_multi_house_door_status = null;

        target.cl_multi_room_door_status = null;
        target.tv_multi_room_door_status = null;

        target.cl_single_house_door_status = null;
        target.tv_single_house_door_status = null;

        target.tv_tenant_auth = null;
        target.tv_temporary_auth = null;
        target.cb_ic = null;
        target.cb_pwd = null;
        target.cb_ele_key = null;

        target.cl_auth_lock = null;
        target.cb_house_door = null;
        target.cb_room_door = null;
        target.cl_purpose = null;
        target.tv_purpose = null;

        target.cl_auth_person_input = null;
        target.et_auth_person_input = null;
        target.cl_auth_person_choose = null;
        target.tv_auth_person_choose = null;

        target.cl_phone = null;
        target.et_phone = null;
        target.tv_phone_tips = null;
        target.cl_ic_input = null;
        target.et_ic_input = null;

        target.tv_start_time = null;
        target.tv_end_time = null;

        target.iv_start_time = null;
        target.iv_end_time = null;

        target.tv_tips = null;

        // Each anonymous listener captures target, so it is removed before the held reference is
        // dropped; otherwise a surviving view would keep calling into the activity.
        tvTenantAuthView.setOnClickListener(null);
        tvTenantAuthView = null;
        tvTemporaryAuthView.setOnClickListener(null);
        tvTemporaryAuthView = null;
        ((CompoundButton) cbIcView).setOnCheckedChangeListener(null);
        cbIcView = null;
        ((CompoundButton) cbPwdView).setOnCheckedChangeListener(null);
        cbPwdView = null;
        ((CompoundButton) cbEleKeyView).setOnCheckedChangeListener(null);
        cbEleKeyView = null;
        clPurposeView.setOnClickListener(null);
        clPurposeView = null;
        clAuthPersonChooseView.setOnClickListener(null);
        clAuthPersonChooseView = null;
        // tv_complete and the two time rows have no activity fields to clear, so their listener
        // detachment here is the only cleanup they need.
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
        clStartTimeView.setOnClickListener(null);
        clStartTimeView = null;
        clEndTimeView.setOnClickListener(null);
        clEndTimeView = null;
    }
}
