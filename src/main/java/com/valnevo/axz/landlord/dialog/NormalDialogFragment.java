/*
 * Builds the confirm dialog in two steps. onCreateView inflates the layout, finds the four texts
 * and clears the window background. onViewCreated then wires the buttons and copies the stored
 * strings into the views. The subclasses override onViewCreated and call super first, so these
 * views are bound and filled before they restyle them.
 */
package com.valnevo.axz.landlord.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.interfaces.BaseDialogOnClickListener;

/**
 * Two-button confirm dialog: title, centred content, cancel and sure. The setters must be called
 * before show, because their values are read once in onViewCreated. Either button calls the
 * listener and then closes the dialog.
 */
public class NormalDialogFragment extends BaseDialogFragment {
    /**
     * Protected so subclasses can restyle them after super.onViewCreated.
     */
    protected TextView tv_title;
    protected TextView tv_content;
    protected TextView tv_cancel;
    protected TextView tv_sure;

    private String title;
    private String content;
    /**
     * Non-null defaults. A null from a setter counts as empty too, because TextUtils.isEmpty
     * treats null as empty.
     */
    private String tvSure = "";
    private String tvCancel = "";

    private BaseDialogOnClickListener baseDialogOnClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_normal, container, false);

        tv_title = fd(R.id.tv_title);
        tv_content = fd(R.id.tv_content);
        tv_cancel = fd(R.id.tv_cancel);
        tv_sure = fd(R.id.tv_sure);

        // Removes the default window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener runs before dismiss, while the dialog is still attached.
        tv_cancel.setOnClickListener(v -> {
            if (baseDialogOnClickListener != null) {
                baseDialogOnClickListener.onCancel();
            }
            dismiss();
        });
        tv_sure.setOnClickListener(v -> {
            if (baseDialogOnClickListener != null) {
                baseDialogOnClickListener.onSure();
            }
            dismiss();
        });

        tv_title.setText(title);
        // A null or empty title hides the title view instead of leaving a blank row.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content.setText(content);

        // Empty texts keep the layout's "取消" / "确定".
        if (!TextUtils.isEmpty(tvSure)) {
            tv_sure.setText(tvSure);
        }
        if (!TextUtils.isEmpty(tvCancel)) {
            tv_cancel.setText(tvCancel);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTvSure(String tvSure) {
        this.tvSure = tvSure;
    }

    public void setTvCancel(String tvCancel) {
        this.tvCancel = tvCancel;
    }

    public void setOnClickListener(BaseDialogOnClickListener baseDialogOnClickListener) {
        this.baseDialogOnClickListener = baseDialogOnClickListener;
    }
}
