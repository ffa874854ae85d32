/*
 * Base class for the app's dialogs. It logs the onViewCreated, onResume and onPause lifecycle
 * steps under the subclass's name, reports a 360 dp width-based design size to the
 * screen-adaptation library, and offers fd for finding views in rootView. Subclasses set rootView
 * in onCreateView.
 */
package com.valnevo.axz.landlord.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.valnevo.axz.landlord.utils.LogUtil;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 基类DialogFragment
 */
public class BaseDialogFragment extends DialogFragment implements CustomAdapt {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected View rootView;

    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth, layouts are scaled so that the screen width counts as 360
        // dp.
        return 360;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 所有的fragment都要在这里封装日志
        LogUtil.getInstance().OutPutLog(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // 所有的fragment都要在这里封装日志
        LogUtil.getInstance().OutPutLog(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        // 所有的fragment都要在这里封装日志
        LogUtil.getInstance().OutPutLog(TAG, "onPause");
        super.onPause();
    }

    protected <T extends View> T fd(Integer id) {
        // Unchecked cast: the caller's target type decides the result type, as in TextView t =
        // fd(id); rootView must already be inflated.
        return (T) rootView.findViewById(id);
    }
}
