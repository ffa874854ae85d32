/*
 * Shows a centered, full-width modal prompt about the account's platform verification, always
 * through the one shared instance from getInstance. Callers set the status code, the
 * outside-cancel flag and a click listener before show, because onViewCreated reads them once.
 * From them it picks the icon, message and button look, and wires the cancel and confirm buttons
 * to the listener. When outSide is false the dialog has no title bar and ignores outside taps, and
 * a back press sends the whole task to the background instead. show first removes the instance
 * from the manager so the same object can be shown again.
 */
package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.interfaces.BaseDialogOnClickListener;

public class AccountAuthDialogFragment extends BaseDialogFragment{

    /**
     * Single shared instance; volatile so the double-checked creation in getInstance hands other
     * threads a fully built object.
     */
    private static volatile AccountAuthDialogFragment accountAuthDialogFragment;

    protected Window window;
    //类型（1，未认证；2，认证中；3，认证成功；4，认证失败）
    private int authType;
    /**
     * When true the dialog closes on an outside tap or the back key; when false it blocks both,
     * and onCreateView also drops the title bar.
     */
    private boolean outSide;

    protected ImageView iv_icon;
    protected TextView tv_content, tv_cancel, tv_sure;

    /**
     * Receives onCancel and onSure; if it stays null, both buttons do nothing.
     */
    private BaseDialogOnClickListener baseDialogOnClickListener;

    public static AccountAuthDialogFragment getInstance() {
        if (null == accountAuthDialogFragment) {
            synchronized (AccountAuthDialogFragment.class) {
                if (null == accountAuthDialogFragment) {
                    accountAuthDialogFragment = new AccountAuthDialogFragment();
                }
            }
        }
        return accountAuthDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which
        // DialogFragment does after this method returns, so it is done here rather than in
        // onStart.
        if (!outSide && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        rootView = inflater.inflate(R.layout.dialog_fragment_account_auth, container, false);

        iv_icon = (ImageView) fd(R.id.iv_icon);
        tv_content = (TextView) fd(R.id.tv_content);
        tv_cancel = (TextView) fd(R.id.tv_cancel);
        tv_sure = (TextView) fd(R.id.tv_sure);

        // Clears the window background so only the layout's own shape shows around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != baseDialogOnClickListener) {
                    baseDialogOnClickListener.onCancel();
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != baseDialogOnClickListener) {
                    baseDialogOnClickListener.onSure();
                }
            }
        });

        // Status 2 also disables the confirm button, so no click reaches onSure while review is
        // pending; a code outside 1 to 4 leaves the layout's default icon and texts.
        switch (authType) {
            case 1:
                iv_icon.setImageDrawable(getResources().getDrawable(R.mipmap.auth_progress));
                tv_content.setText("您的账号需先进行平台认证，认证通过后方可进行相关操作。");
                tv_sure.setText("开始认证");
                tv_sure.setTextColor(getResources().getColor(R.color.white));
                tv_sure.setBackgroundResource(R.drawable.rectangle_login_bg_6);
                break;

            case 2:
                iv_icon.setImageDrawable(getResources().getDrawable(R.mipmap.auth_progress));
                tv_content.setText("您的账号正在认证中，请耐心等待认证审核通过，认证成功后方可进行相关操作。");
                tv_sure.setText("认证中");
                tv_sure.setTextColor(getResources().getColor(R.color.white));
                tv_sure.setBackgroundResource(R.drawable.auth_progress_6);
                tv_sure.setEnabled(false);
                break;

            case 3:
                iv_icon.setImageDrawable(getResources().getDrawable(R.mipmap.auth_success));
                tv_content.setText("请先购买平台使用服务方可使用平台功能。");
                tv_sure.setText("立即购买");
                tv_sure.setTextColor(getResources().getColor(R.color.white));
                tv_sure.setBackgroundResource(R.drawable.rectangle_login_bg_6);
                break;

            case 4:
                iv_icon.setImageDrawable(getResources().getDrawable(R.mipmap.auth_fail));
                tv_content.setText("账号未通过平台资质认证，请重新提交认证，认证通过后方可进行相关操作。");
                tv_sure.setText("重新认证");
                tv_sure.setTextColor(getResources().getColor(R.color.white));
                tv_sure.setBackgroundResource(R.drawable.rectangle_login_bg_6);
                break;
        }

        Dialog dialog = getDialog();
        if (null != dialog) {
            // Outside taps and the back key follow the same flag, so a blocking dialog (false) can
            // only be closed by the listener reacting to the buttons.
            dialog.setCanceledOnTouchOutside(outSide);
            dialog.setCancelable(outSide);
            if (!outSide) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键 时的操作
                            if (null != getActivity()) {
                                getActivity().moveTaskToBack(true);//后台运行
                            }
                            // Returning true consumes the back event, so the dialog neither closes
                            // nor passes the key on.
                            return true;    //已处理
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Read only in onViewCreated, so it must be set before show; a change made while the dialog is
     * visible shows only once the view is rebuilt.
     */
    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setOutSide(boolean outSide) {
        this.outSide = outSide;
    }

    public void setOnClickListener(BaseDialogOnClickListener baseDialogOnClickListener) {
        this.baseDialogOnClickListener = baseDialogOnClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (null != dialog) {
            // onStart runs once the dialog window exists, so the layout params set below apply to
            // the window being shown.
            window = dialog.getWindow();
        }

        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Width is the full screen width in pixels; the height is left as the window already
            // had it.
            params.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }

    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own dimension by name in the "android" package and returns its
        // size in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this instance first lets the shared object be shown again while it is still
            // attached; any exception from the transaction or from show is printed, and the dialog
            // then does not appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
