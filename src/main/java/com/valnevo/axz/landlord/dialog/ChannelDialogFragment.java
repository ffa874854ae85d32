/*
 * Holds a list of channel dictionary entries and a type for a dialog pinned to the bottom of the
 * screen, which is non-cancelable, full width and about half the screen tall. Callers set the list
 * and type with setData before showing, and can swap the contents with refreshData, which refills
 * the same list object and tells the adapter. show first commits a removal of this instance, then
 * shows it, and prints any exception instead of throwing it.
 */
package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.List;

public class ChannelDialogFragment extends BaseDialogFragment {

    private ListView listView;
    private TextView tv_sure, tv_remove_lock;
    private List<DictChannelNameVo> data;
    protected Window window;
    private HelperAdapter adapter;
    private int type = 1;


    public void setData(List<DictChannelNameVo> data, int type) {
        this.data = data;
        // type stays 1 when setData is never called.
        this.type = type;
    }

    public void refreshData(List<DictChannelNameVo> list) {
        // Clears and refills the list object handed to setData, so the caller's list changes too;
        // setData must have been called first.
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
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
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = getResources().getDisplayMetrics().widthPixels;
            // Half of the screen height plus the status bar height: for example, (1920 + 72) / 2 =
            // 996 pixels, with integer division dropping any remainder.
            attributes.height = (getResources().getDisplayMetrics().heightPixels
                    + getStatusBarHeight(getContext())) / 2;
            window.setAttributes(attributes);
        }
    }

    /**
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own status bar dimension by name in the android package.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // The removal is committed first, so an instance already held by the manager is taken
            // out before show adds it again.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
