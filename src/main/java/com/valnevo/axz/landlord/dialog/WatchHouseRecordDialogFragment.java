package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.utils.ToastUtil;

/**
 * Centered, full-width dialog with one input. Confirm passes the trimmed, non-empty text to
 * refuseRecord.
 */
public class WatchHouseRecordDialogFragment extends BaseDialogFragment{
    private EditText et_input;
    protected Window window;
    private WatchHouseRecordInterface watchHouseRecordInterface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        rootView = inflater.inflate(R.layout.dialog_fragment_watch_house_record, container, false);
        et_input = fd(R.id.et_input);
        TextView tv_sure = fd(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty. Empty input shows a toast
                // and keeps the dialog open.
                String input = et_input.getText().toString().trim();
                if (!TextUtils.isEmpty(input)){
                    // Without an interface the text is discarded, but the field is still cleared
                    // and the dialog still closes.
                    if (watchHouseRecordInterface!=null){
                        watchHouseRecordInterface.refuseRecord(input);
                    }
                    et_input.setText("");
                    dismiss();
                }else {
                    ToastUtil.show("请输入");
                }
            }
        });
        TextView tv_cancel = fd(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }

    public void setWatchHouseRecordInterface(WatchHouseRecordInterface watchHouseRecordInterface){
        this.watchHouseRecordInterface = watchHouseRecordInterface;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog != null){
            // Back presses and outside taps are ignored. Only the two buttons close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null){
            window = dialog.getWindow();
        }
        if (window != null){
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            // Width spans the full display. Height is left as the window's existing value.
            windowParams.width = getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(windowParams);
        }
    }

    public interface WatchHouseRecordInterface {
        void refuseRecord(String msg);
    }
}
