package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list picker. setData gives the items (shown by name) and the title; tapping an item hands
 * it to the OnClickSureListener and closes the dialog. The same instance may be shown again with
 * new data.
 */
public class ListSelectDialogFragment extends BaseDialogFragment {
    private List<DictChannelNameVo> datas = new ArrayList<>();
    private String title;
    private OnClickSureListener onClickSureListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_list_select, container, false);

        TextView tv_title = fd(R.id.tv_title);
        TextView tv_cancel = fd(R.id.tv_cancel);
        ListView list_view = fd(R.id.list_view);

        tv_title.setText(title);
        tv_cancel.setOnClickListener(v -> dismiss());

        List<String> names = new ArrayList<>();
        for (DictChannelNameVo vo : datas) {
            names.add(vo.getName());
        }
        list_view.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            if (onClickSureListener != null) {
                onClickSureListener.onClick(this, datas.get(position));
            }
            dismiss();
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        toBottom(getDialog());
    }

    /**
     * Shows a dialog as a full-width sheet at the bottom of the screen; the dialogs of this package
     * that pick from a list share it.
     */
    static void toBottom(Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A null list shows no items.
     */
    public void setData(List<DictChannelNameVo> datas, String title) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        this.title = title;
    }

    public void setOnClickSureListener(OnClickSureListener onClickSureListener) {
        this.onClickSureListener = onClickSureListener;
    }

    public interface OnClickSureListener {
        void onClick(ListSelectDialogFragment dialogFragment, DictChannelNameVo vo);
    }
}
