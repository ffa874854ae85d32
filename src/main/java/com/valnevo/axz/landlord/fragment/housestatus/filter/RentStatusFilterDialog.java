/*
 * Shows a full-width popup that lists rent-status choices from HSRentStatusProvider in one column.
 * The adapter highlights the row at selectIndex. Tapping a row records its position, reports the
 * position and the row's key to RentStatusFilterDialogListener, and closes the popup. Tapping
 * cl_main closes it with no result, and setSelectIndex moves the highlight.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.provider.HSRentStatusProvider;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.fragment.housestatus.filter.adapter.RentStatusFilterAdapter;

import java.util.List;

/**
 * 首页租房信息 筛选Dialog 出租情况筛选
 */
public class RentStatusFilterDialog extends PopupWindow {
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    private RentStatusFilterAdapter adapter;

    /** 筛选菜单的选中项 */
    private int selectIndex = 0;
    /** List Item 点击 监听器 */
    private RentStatusFilterAdapter.RentStatusClickListener listener = new RentStatusFilterAdapter.RentStatusClickListener() {
        @Override
        public void itemClick(int position, DictChannelNameVo bean) {
            // Keeps the field in step with the tapped row. dialogListener is called without a
            // check, so the constructor must receive a non-null one.
            selectIndex = position;
            dialogListener.selectResult(position, bean.getKey());
            dismiss();
        }
    };
    private RentStatusFilterDialogListener dialogListener;

    /**
     * selectIndex is a position in the provider's list. The popup height is the screen height
     * minus height, so a 2340 px screen and height 400 give 1940 px.
     */
    public RentStatusFilterDialog(Context context, int selectIndex, int height, RentStatusFilterDialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
        this.selectIndex = selectIndex;
        int screenHeight = ScreenUtils.getScreenHeight();
        setHeight(screenHeight - height);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_house_status_filter_rent_status, null, false);
        setContentView(root);

        ButterKnife.bind(this, root);

        rv_data.setLayoutManager(new LinearLayoutManager(context));
        rv_data.setHasFixedSize(true);

        List<DictChannelNameVo> list = HSRentStatusProvider.getInst().getRentStatusList();
        adapter = new RentStatusFilterAdapter(context, selectIndex, list, listener);

        rv_data.setAdapter(adapter);
    }

    @OnClick({R.id.cl_main})
    public void onClick(View v) {
        dismiss();
    }

    public interface RentStatusFilterDialogListener {
        void selectResult(int position, int key);
    }

    /**
     * Hands the new index to the adapter and redraws every row, so the old highlight clears along
     * with the new one appearing.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        if (adapter != null) {
            adapter.setSelectIndex(selectIndex);
            adapter.notifyDataSetChanged();
        }
    }
}
