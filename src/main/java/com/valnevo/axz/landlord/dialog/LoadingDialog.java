package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.valnevo.axz.landlord.R;

/**
 * Progress dialog with a message. It cannot be cancelled by the user; the owner closes it with
 * cancel() or dismiss().
 */
public class LoadingDialog extends Dialog {
    private final TextView tv_msg;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tv_msg = findViewById(R.id.tv_msg);
    }

    public void dialogShow() {
        dialogShow(null);
    }

    /**
     * An empty message shows the default "加载中...".
     */
    public void dialogShow(String msg) {
        tv_msg.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        if (!isShowing()) {
            show();
        }
    }
}
