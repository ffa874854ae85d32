/*
 * Shows DictChannelNameVo entries as single-line text rows and marks one row as selected by
 * tinting its text with the main colour, while the other rows stay dark grey. The selected
 * position comes from the constructor or from setSelectIndex and is read only when a row is bound.
 * Each tap passes the row's position and entry to the RentStatusClickListener, which decides what
 * happens next.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.List;

public class RentStatusFilterAdapter extends RecyclerView.Adapter<RentStatusFilterAdapter.RentStatusFilterHolder> {
    private Context context;
    /**
     * Position of the highlighted row; a value outside 0..size-1, such as -1, leaves every row
     * unhighlighted.
     */
    private int selectIndex = 0;
    private List<DictChannelNameVo> datas;
    private RentStatusClickListener listener;

    public RentStatusFilterAdapter(Context context, int selectIndex, List<DictChannelNameVo> datas, RentStatusClickListener listener) {
        this.context = context;
        this.selectIndex = selectIndex;
        this.datas = datas;
        this.listener = listener;
    }

    public void setSelectIndex(int selectIndex) {
        // Only stores the index; rows already on screen keep their colour until they are bound
        // again, for example through notifyDataSetChanged.
        this.selectIndex = selectIndex;
    }

    @NonNull
    @Override
    public RentStatusFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RentStatusFilterHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_filter_rent_status, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RentStatusFilterHolder holder, int position) {
        DictChannelNameVo vo = datas.get(position);
        holder.tv_content.setText(vo.getValue());
        holder.tv_content.setTextColor(ColorUtils.getColor(selectIndex == position ? R.color.mainColor : R.color.black_333));
        holder.itemView.setOnClickListener(view -> {
            listener.itemClick(position, vo);
        });
    }

    @Override
    public int getItemCount() {
        // datas must be non-null; its size alone sets the row count.
        return datas.size();
    }

    class RentStatusFilterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tv_content;

        RentStatusFilterHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface RentStatusClickListener {
        void itemClick(int position, DictChannelNameVo content);
    }
}
