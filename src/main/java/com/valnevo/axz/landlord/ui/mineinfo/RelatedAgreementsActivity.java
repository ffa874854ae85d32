/*
 * Shows a list of agreement entries. Four rows open the web page screen with a fixed page address
 * and the same "type" extra of 2, one row opens the system description screen, and the last row
 * asks for confirmation before withdrawing consent. On confirmation it clears the in-memory token,
 * clears the stored token and the protocol-accepted flag on a background thread, then starts the
 * splash screen as a new task and calls the application's exit with the splash screen's name.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.ui.SplashActivity;
import com.valnevo.axz.landlord.ui.SystemDescriptionActivity;
import com.valnevo.axz.landlord.utils.SPUtil;

public class RelatedAgreementsActivity extends BaseActivity {


    @Override
    protected int getResId() {
        return R.layout.activity_related_agreements;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @OnClick(R.id.cl_1)
    public void onCl1Clicked() {
        Intent intent = new Intent(this, WebActivity.class);
        // The four web rows differ only in the "url" extra; all of them pass the integer 2 under
        // "type".
        intent.putExtra("url", "https://tenant.rental-app.example/agreement/privacy_policy.html");
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.cl_2)
    public void onCl2Clicked() {
        //服务协议
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://tenant.rental-app.example/agreement/software_license_and_service_agreement_landlord.html");
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.cl_3)
    public void onCl3Clicked() {
        //开启权限
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://tenant.rental-app.example/agreement/privilege_use.html");
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.cl_4)
    public void onCl4Clicked() {
        //第三方sdk
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://tenant.rental-app.example/agreement/third_sdk.html");
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.cl_5)
    public void onCl5Clicked() {
        //系统说明
        startActivity(new Intent(this, SystemDescriptionActivity.class));
    }

    @OnClick(R.id.cl_6)
    public void onCl6Clicked() {
        //撤回协议和隐私政策
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("撤回服务协议和隐私政策");
        dialog.setContent("撤回服务协议和隐私政策将无法继续使用我们的产品及服务，确定要继续吗？");
        dialog.setTvSure("确认");
        dialog.setTvCancel("取消");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                // The in-memory token is cleared at once on the main thread. The persisted token
                // and the SP_HAS_PROTOCOL flag are written on a separate thread, and the code does
                // not wait for it before launching the splash screen.
                AXZApplication.token = "";
                new Thread() {
                    @Override
                    public void run() {
                        SPUtil.getSpUtil().saveValue("", "token");
                        SPStaticUtils.put("SP_HAS_PROTOCOL", false);
                    }
                }.start();
                Intent intent = new Intent(AXZApplication.getInstance(), SplashActivity.class);
                // The activity is started from the application context rather than from an
                // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AXZApplication.getInstance().startActivity(intent);
                // The order matters: the splash screen is launched before exit runs, and exit
                // receives SplashActivity's simple class name.
                AXZApplication.getInstance().exit(SplashActivity.class.getSimpleName());
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }
}
