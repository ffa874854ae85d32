/*
 * Shows DictChannelNameVo values as text rows. The row at selectIndex gets the main colour and the
 * rest get dark grey. Each tap goes to the caller's listener with its position and item. The
 * adapter never moves the highlight itself, so the caller decides what is selected.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.List;

public class BusinessStatusFilterAdapter extends RecyclerView.Adapter<BusinessStatusFilterAdapter.RentStatusFilterHolder> {
    private Context context;
    /**
     * Position of the highlighted row. A value outside 0..size-1, such as -1, highlights nothing.
     */
    private int selectIndex = 0;
    private List<DictChannelNameVo> datas;
    private BusinessStatusClickListener listener;

    public BusinessStatusFilterAdapter(Context context, int selectIndex, List<DictChannelNameVo> datas, BusinessStatusClickListener listener) {
        this.context = context;
        this.selectIndex = selectIndex;
        this.datas = datas;
        this.listener = listener;
    }

    /**
     * Only stores the index and makes no notify call, so visible rows keep their old colours until
     * they are rebound.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public RentStatusFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RentStatusFilterHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_filter_business_status, parent, false));
    }

    @Override
    public void onBindViewHolder(RentStatusFilterHolder holder, int position) {
        DictChannelNameVo vo = datas.get(position);
        holder.tv_content.setText(vo.getValue());
        if (selectIndex == position) {
            holder.tv_content.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            holder.tv_content.setTextColor(ColorUtils.getColor(R.color.black_333));
        }

        // A new listener is set on every bind and replaces the one from the view's previous
        // position, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(view -> {
            listener.itemClick(position, vo);
        });
    }

    @Override
    public int getItemCount() {
        // datas must not be null. The adapter keeps the caller's list reference, so the caller's
        // changes appear after a notify call.
        return datas.size();
    }


    class RentStatusFilterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tv_content;

        RentStatusFilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BusinessStatusClickListener {
        void itemClick(int index, DictChannelNameVo vo);
    }
}
