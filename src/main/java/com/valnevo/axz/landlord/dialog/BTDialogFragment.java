/*
 * Shows a non-cancelable status dialog for a Bluetooth flow: a message with either a spinning
 * loader or a fixed icon. The creating screen passes the text, the loader flag, an icon resource
 * and a dismiss listener, and setContent and setImageView may be called again to change what is
 * shown. startDismiss starts a 1.5-second timer that closes the dialog. Destroying the view
 * cancels the timer and notifies the listener.
 */
package com.valnevo.axz.landlord.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnevo.axz.landlord.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 用一个 Dialog 来实现蓝牙流程显示
 */
public class BTDialogFragment extends BaseDialogFragment {

    @BindView(R.id.av_loading)
    AVLoadingIndicatorView av_loading;
    @BindView(R.id.ic_icon)
    ImageView ic_icon;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private String content;
    /**
     * true shows the loader in place of the icon, and icon is then ignored.
     */
    private boolean isVisiableLoading;
    private int icon;
    private onDismissListener listener;

    /**
     * Runs 1500 ms with 500 ms ticks; the ticks do nothing, and only the finish closes the dialog.
     */
    private CountDownTimer timer = new CountDownTimer(1500,500) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public BTDialogFragment() {
    }

    public BTDialogFragment(String content, boolean isVisiableLoading, int icon, onDismissListener listener) {
        this.content = content;
        this.isVisiableLoading = isVisiableLoading;
        this.icon = icon;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_bt, container, false);
        // A transparent window background leaves only the layout's own shape visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        setContent(content);
        setImageView(isVisiableLoading,icon);
        // A dialog the system re-creates has lost its screen's reference, so it closes by itself.
        if (savedInstanceState != null) startDismiss();
    }

    /**
     * 设置显示的文字
     */
    public void setContent(String text) {
        // Needs the bound views, so it may only be called after onCreateView.
        tv_content.setText(text);
    }

    /**
     * 设置图片
     */
    public void setImageView(boolean isChange, int resId){
        // In the loader case the icon is removed from the layout (GONE), while in the icon case
        // the loader keeps its space (INVISIBLE).
        if (isChange){
            ic_icon.setVisibility(View.GONE);
            av_loading.setVisibility(View.VISIBLE);
        }else{
            ic_icon.setVisibility(View.VISIBLE);
            av_loading.setVisibility(View.INVISIBLE);
            ic_icon.setImageResource(resId);
        }
    }

    public void startDismiss(){
        timer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops a pending timer from calling dismiss once the view is gone.
        timer.cancel();
        super.onDestroyView();
        // The listener fires each time the view is destroyed, however the dialog was closed.
        if(listener != null) listener.onDismiss();
    }

    public interface onDismissListener{
        void onDismiss();
    }
}
