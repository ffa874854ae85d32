package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.SingleListFilterBean;
import com.valnevo.axz.landlord.fragment.housestatus.filter.adapter.SingleListFilterAdapter;

import java.util.List;

/**
 * Drop-down filter with one list of SingleListFilterBean names. Choosing a row reports its
 * position and bean and closes the popup; a tap on the dimmed area only closes it.
 */
public class SingleListFilterDialog extends PopupWindow {
    private SingleListFilterAdapter adapter;
    private SingleListFilterDialogListener dialogListener;

    private SingleListFilterAdapter.SingleListClickListener listener = (position, bean) -> {
        setSelectIndex(position);
        dialogListener.selectResult(position, bean);
        dismiss();
    };

    /**
     * selectIndex is the position shown as chosen. height is subtracted from the screen height to
     * size the popup.
     */
    public SingleListFilterDialog(BaseActivity context, int selectIndex, int height, List<SingleListFilterBean> datas, SingleListFilterDialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
        setHeight(ScreenUtils.getScreenHeight() - height);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_single_list_filter, null, false);
        setContentView(root);

        RecyclerView rv_data = root.findViewById(R.id.rv_data);
        rv_data.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SingleListFilterAdapter(context, selectIndex, datas, listener);
        rv_data.setAdapter(adapter);

        root.findViewById(R.id.cl_main).setOnClickListener(v -> dismiss());
    }

    /**
     * Changes the highlighted row without calling the listener.
     */
    public void setSelectIndex(int selectIndex) {
        if (adapter != null) {
            adapter.setSelectIndex(selectIndex);
            adapter.notifyDataSetChanged();
        }
    }

    public interface SingleListFilterDialogListener {
        void selectResult(int position, SingleListFilterBean bean);
    }
}
