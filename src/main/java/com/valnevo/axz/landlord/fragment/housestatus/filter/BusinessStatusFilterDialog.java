/*
 * Shows a transparent popup the size of its window, holding one list of business statuses from
 * HSBusinessStatusProvider. A row tap runs three steps in order: it moves the highlight through
 * setSelectIndex, passes the row's position and key to the listener, then dismisses. A tap on the
 * cl_main area only dismisses and reports nothing.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.HSBusinessStatusProvider;
import com.valnevo.axz.landlord.fragment.housestatus.filter.adapter.BusinessStatusFilterAdapter;

/**
 * 首页租房信息 筛选Dialog 经营状态筛选. Lists HSBusinessStatusProvider's statuses, the first one
 * chosen at start; choosing a row reports its position and dictionary key and closes the popup.
 */
public class BusinessStatusFilterDialog extends PopupWindow {
    /**
     * Built in the constructor, so setSelectIndex can be called at any time after construction.
     */
    private BusinessStatusFilterAdapter adapter;
    private BusinessStatusFilterDialogListener dialogListener;

    public BusinessStatusFilterDialog(BaseActivity context, BusinessStatusFilterDialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
        // MATCH_PARENT both ways makes the content fill the popup, so taps outside the list land
        // on cl_main.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_single_list_filter, null, false);
        setContentView(root);

        RecyclerView rv_data = root.findViewById(R.id.rv_data);
        rv_data.setLayoutManager(new LinearLayoutManager(context));
        // The lambda moves the highlight before it calls the listener, so showing this same dialog
        // object again displays the last choice.
        adapter = new BusinessStatusFilterAdapter(context, 0, HSBusinessStatusProvider.getInst().getBusinessStatusList(), (position, vo) -> {
            setSelectIndex(position);
            this.dialogListener.selectResult(position, vo.getKey());
            dismiss();
        });
        rv_data.setAdapter(adapter);

        root.findViewById(R.id.cl_main).setOnClickListener(v -> dismiss());
    }

    /**
     * Changes the highlighted row without calling the listener.
     */
    public void setSelectIndex(int selectIndex) {
        adapter.setSelectIndex(selectIndex);
        // Redraws every row, so the previously selected row and the new one are both rebound.
        adapter.notifyDataSetChanged();
    }

    public interface BusinessStatusFilterDialogListener {
        /**
         * key is the value vo.getKey() gives for the chosen status in the provider's list.
         */
        void selectResult(int position, int key);
    }
}
