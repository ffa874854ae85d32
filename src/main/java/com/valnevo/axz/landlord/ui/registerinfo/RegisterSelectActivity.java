/*
 * Lets the user choose between two registration types, hands the choice to RegisterActivity and
 * then closes itself.
 */
package com.valnevo.axz.landlord.ui.registerinfo;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;

public class RegisterSelectActivity extends BaseActivity{


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @OnClick(R.id.iv_personal)
    public void onIvPersonalClicked() {
        jumpRegister(1);
    }

    @OnClick(R.id.iv_company)
    public void onIvCompanyClicked() {
        jumpRegister(2);
    }

    /**
     * Passes 1 for the personal image and 2 for the company image under the extra key "type".
     * Calling finish removes this screen, so pressing back from RegisterActivity does not return
     * to it.
     */
    private void jumpRegister(int type){
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
        finish();
    }
    @Override
    protected int getResId() {
        return R.layout.activity_register_select;
    }


}
