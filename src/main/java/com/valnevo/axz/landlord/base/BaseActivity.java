package com.valnevo.axz.landlord.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.dialog.LoadingDialog;
import com.valnevo.axz.landlord.utils.CommonUtils;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate shows the layout of getResId(), binds the subclass's views
 * (its ButterKnife binding), fills its @Autowired fields from the launching intent, then runs
 * initView and doWork in that order.
 * <p>
 * The views stay bound until the activity is gone: several screens still use them after
 * super.onDestroy().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResId());
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        loadingDialog = new LoadingDialog(this);
        initView(savedInstanceState);
        doWork();
    }

    /**
     * The screen's layout.
     */
    protected abstract int getResId();

    /**
     * Sets up the views; savedInstanceState is the one given to onCreate.
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Starts the screen's first requests, after initView.
     */
    protected void doWork() {
    }

    /**
     * Colours the status bar with the colour resource colorId, with dark or light icons. A
     * transparent bar lets the content run under it; any other colour keeps the content below.
     */
    public void initStatus(int colorId, boolean darkFont) {
        ImmersionBar.with(this)
                .statusBarColor(colorId)
                .statusBarDarkFont(darkFont)
                .fitsSystemWindows(colorId != R.color.transparent)
                .init();
    }

    public int getStatusBarHeight(BaseActivity activity) {
        return CommonUtils.getStatusBarHeight(activity);
    }

    public boolean isEmail(String email) {
        return RegexUtils.isEmail(email);
    }

    /**
     * Shows the loading dialog; empty text shows its default text.
     */
    public void dialogShow(String msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            loadingDialog.dialogShow();
        } else {
            loadingDialog.dialogShow(msg);
        }
    }

    public void dialogCancel() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        dialogCancel();
        super.onDestroy();
    }
}
