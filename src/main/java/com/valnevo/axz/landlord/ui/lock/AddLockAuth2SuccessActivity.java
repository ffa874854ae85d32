/*
 * Shows the password passed in as the Pwd extra and lets the user copy it to the clipboard, send
 * it through an SMS app, or close the screen. initView puts pwd into tv_pwd, so both must be set
 * by then. Every button is handled in onClick by view id.
 */
package com.valnevo.axz.landlord.ui.lock;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;

public class AddLockAuth2SuccessActivity extends BaseActivity {

    @Autowired(name = "Pwd")
    String pwd;

    @BindView(R.id.tv_pwd)
    TextView tv_pwd;

    @Override
    protected int getResId() {
        return R.layout.lock_activity_add_auth2_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white,true);
        tv_pwd.setText(pwd);
    }

    @OnClick({R.id.tv_copy,R.id.tv_complete,R.id.tv_sms})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_copy:
                clipboard(pwd);
                break;
            case R.id.tv_complete:
                finish();
                break;
            case R.id.tv_sms:
                // The smsto scheme makes ACTION_SENDTO resolve to an SMS app, with pwd prefilled
                // as the sms_body extra.
                Uri uri = Uri.parse("smsto: ");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", pwd);
                startActivity(intent);
                break;
        }
    }

    private void clipboard(String text){
        // Any failure, such as a missing clipboard service, is caught and printed, and the user
        // then sees no confirmation toast.
        try{
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("data",text);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showShort("复制成功");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
