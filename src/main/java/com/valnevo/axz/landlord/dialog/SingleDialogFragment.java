/*
 * Shows a dialog with a title, a content text and one confirm button, built from the single-button
 * layout; the user cannot cancel it. The setters store values that onViewCreated reads once, so
 * they only take effect if they are called before the view is created. A tap on the confirm button
 * calls the listener's onSure when one is set, then closes the dialog.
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

public class SingleDialogFragment extends BaseDialogFragment {
    private TextView tv_title;
    private TextView tv_sure;
    private TextView tv_content;

    private String title;
    private String content;
    /**
     * Defaults to empty, so the confirm button shows its layout text until a non-empty label is
     * set.
     */
    private String tvSure = "";

    private BaseDialogOnClickListener baseDialogOnClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_single, container, false);

        tv_title = fd(R.id.tv_title);
        tv_sure = fd(R.id.tv_sure);
        tv_content = fd(R.id.tv_content);

        // Transparent, so only the inflated layout is drawn and not the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);       //取消在此窗口之外的触摸

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(baseDialogOnClickListener != null){
                    baseDialogOnClickListener.onSure();
                }
                // Dismisses with or without a listener, as the dialog cannot be cancelled.
                dismiss();
            }
        });

        // The "" concatenation turns null into the text "null", so a title that was never set
        // shows as "null".
        tv_title.setText(title + "");
        tv_content.setText(content + "");

        // TextUtils.isEmpty is true for both null and "", so either value leaves the layout's
        // button text in place.
        if(!TextUtils.isEmpty(tvSure)){
            tv_sure.setText(tvSure);
        }
    }

    /**
     * Stored only; a later call does not update a dialog that is already shown.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTvSure(String tvSure) {
        this.tvSure = tvSure;
    }

    /**
     * Optional: without it, the confirm button only closes the dialog.
     */
    public void setOnClickListener(BaseDialogOnClickListener baseDialogOnClickListener){
        this.baseDialogOnClickListener = baseDialogOnClickListener;
    }
}
