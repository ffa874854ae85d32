/*
 * Keeps one lazily created instance behind double-checked locking; the volatile field makes the
 * finished instance visible to other threads. Callers set content and the listener, then show it.
 * onDestroyView drops the views and the listener, so each showing needs setOnClickListener again.
 */
package com.valnevo.axz.landlord.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.interfaces.BaseDialogOnClickListener;

/**
 * "No permission" notice with one button. One shared instance, so callers check isAdded before
 * setting content and showing it again. It cannot be cancelled; the button calls the listener and
 * closes it.
 */
public class PermissionsDialogFragment extends BaseDialogFragment {
    private static volatile PermissionsDialogFragment permissionsDialogFragment;

    private TextView tv_content;
    private TextView tv_sure;

    private String content;
    private BaseDialogOnClickListener baseDialogOnClickListener;

    public static PermissionsDialogFragment getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (null == permissionsDialogFragment) {
            synchronized (PermissionsDialogFragment.class) {
                if (null == permissionsDialogFragment) {
                    permissionsDialogFragment = new PermissionsDialogFragment();
                }
            }
        }
        return permissionsDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_permissions, container, false);

        tv_content = fd(R.id.tv_content);
        tv_sure = fd(R.id.tv_sure);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set on the Dialog each time the view is created, so the back key and touches outside
        // never close it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // content survives between showings, so without a new setContent the previous text
        // appears.
        tv_content.setText(content);
        tv_sure.setOnClickListener(v -> {
            // Dismissed first: a listener may finish the activity that holds this dialog.
            dismiss();
            if (baseDialogOnClickListener != null) {
                baseDialogOnClickListener.onSure();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the static instance outlives each showing. Kept, these would hold the
        // old views and whatever the listener captures.
        rootView = null;
        tv_content = null;
        tv_sure = null;
        baseDialogOnClickListener = null;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnClickListener(BaseDialogOnClickListener baseDialogOnClickListener) {
        this.baseDialogOnClickListener = baseDialogOnClickListener;
    }
}
