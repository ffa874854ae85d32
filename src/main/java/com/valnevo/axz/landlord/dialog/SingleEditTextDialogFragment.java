package com.valnevo.axz.landlord.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.interfaces.BaseEditTextDialogOnClickListener;

/**
 * Dialog with a title, one text field and confirm/cancel buttons. Back presses and outside taps
 * are blocked, and neither button closes the dialog unless a listener is set. The listener must
 * therefore be set before the dialog is shown.
 */
public class SingleEditTextDialogFragment extends BaseDialogFragment{
    private String title;
    private String tvSure = "";
    private String tvCancel = "";
    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tv_title;
    private EditText et_content;
    private BaseEditTextDialogOnClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_fragment_single_edittext, container, false);
        tv_cancel = fd(R.id.tv_cancel);
        tv_title = fd(R.id.tv_title);
        tv_sure = fd(R.id.tv_sure);
        et_content = fd(R.id.et_content);
        // Makes the window background transparent so only the inflated layout draws the dialog's
        // shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The listener gets the raw text. It is not trimmed and may be empty.
                    listener.onSure(et_content.getText().toString());
                    SingleEditTextDialogFragment.this.dismiss();
                }
            }
        });
        tv_title.setText(title + "");
        // A null or empty label keeps the layout's default button text.
        if (!TextUtils.isEmpty(tvSure)) {
            tv_sure.setText(tvSure);
        }
        if (!TextUtils.isEmpty(tvCancel)) {
            tv_cancel.setText(tvCancel);
        }
    }

    /**
     * The setters are read only in onViewCreated. Calls made after the view exists do not update
     * the dialog.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvSure(String tvSure) {
        this.tvSure = tvSure;
    }

    public void setTvCancel(String tvCancel) {
        this.tvCancel = tvCancel;
    }

    public void setOnClickListener(BaseEditTextDialogOnClickListener listener) {
        this.listener = listener;
    }
}
