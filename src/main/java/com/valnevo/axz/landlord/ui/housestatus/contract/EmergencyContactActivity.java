/*
 * Lets the user edit an emergency contact's name and phone, starting from the values passed in the
 * launching intent. On completion it posts them as an AddEmergencyPersonEvent to the default
 * EventBus and closes.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.event.AddEmergencyPersonEvent;

import org.greenrobot.eventbus.EventBus;

public class EmergencyContactActivity extends BaseActivity {

    @BindView(R.id.et_emergency_person)
    EditText et_emergency_person;
    @BindView(R.id.et_emergency_phone)
    EditText et_emergency_phone;
    /**
     * Filled from the intent extras of the same names before initView copies them into the edit
     * fields, and null when an extra is absent.
     */
    String EmergencyContact;
    String EmergencyContactPhone;
    @Override
    protected int getResId() {
        return R.layout.house_status_activity_emergency_contact;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        et_emergency_person.setText(EmergencyContact);
        et_emergency_phone.setText(EmergencyContactPhone);
    }

    @OnClick(R.id.tv_complete)
    public void onClick(View view) {
        // Both values are trimmed and posted even when they are empty. finish follows the post, so
        // any subscriber that runs on the posting thread is called before the screen closes.
        EventBus.getDefault().post(new AddEmergencyPersonEvent(et_emergency_person.getText().toString().trim(),
                et_emergency_phone.getText().toString().trim()));
        finish();
    }
}
