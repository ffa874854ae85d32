/*
 * Shows a centered, non-cancelable dialog with a title and one text field, used for renaming the
 * brand or, with another title and hint, for a password. The title and hint come from the
 * constructor or setTitleAndHint and are applied when the view is created. A title containing 密码
 * switches the field to masked input. Confirm passes the trimmed, non-empty text to
 * OnBackValueInterface, clears the field and closes the dialog; cancel only closes it.
 */
package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.utils.ToastUtil;

/**
 * 修改品牌名称/修改密码 dialog
 */
public class BrandNameDialogFragment extends BaseDialogFragment {

    private TextView tv_title;
    private EditText et_value;
    private String title = "修改品牌名称";
    private String hint = "请输入品牌名称";

    private OnBackValueInterface onBackValueInterface;
    /**
     * Cached in onStart; it is protected, so subclasses can reach the dialog window.
     */
    protected Window window;

    public BrandNameDialogFragment() {
    }

    public BrandNameDialogFragment(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        rootView = inflater.inflate(R.layout.dialog_fragment_brand_name, container, false);

        // fd works here only because the inflate call just above has already assigned rootView.
        tv_title = fd(R.id.tv_title);
        et_value = fd(R.id.et_value);

        TextView tv_sure = fd(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so spaces alone count as empty and keep the dialog open
                // with a toast.
                String value = et_value.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.show("输入框不能为空");
                } else {
                    if (onBackValueInterface != null) {
                        onBackValueInterface.inputValue(value);
                    }
                    // The field is cleared before dismiss, so reusing the same instance starts
                    // with an empty field.
                    et_value.setText("");
                    dismiss();
                }
            }
        });

        TextView tv_cancel = fd(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return rootView;
    }

    public void setOnBrandNameInterface(OnBackValueInterface onBackValueInterface) {
        this.onBackValueInterface = onBackValueInterface;
    }

    /**
     * Takes effect only at the next onViewCreated and does not change a dialog already on screen.
     */
    public void setTitleAndHint(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_title.setText(title);
        // The title decides masking: for example, "修改密码" masks the field, while the default brand
        // title keeps plain text.
        if (title.contains("密码")) {
            // TYPE_CLASS_TEXT is combined with the password variation, because the variation alone
            // sets no input class.
            et_value.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
        }
        et_value.setHint(hint);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            // Only the width is forced to the screen width; the height follows the layout.
            attributes.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attributes);
        }
    }

    public interface OnBackValueInterface {
        void inputValue(String value);
    }

}
