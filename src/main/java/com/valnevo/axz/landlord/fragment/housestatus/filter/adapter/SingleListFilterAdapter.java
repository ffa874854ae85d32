/*
 * Shows SingleListFilterBean names as text rows and highlights the row at selectIndex with the
 * main colour, while every other row stays dark grey. The selection is set in the constructor or
 * through setSelectIndex, and it takes effect only when rows are bound again. Taps go to the
 * SingleListClickListener with the row's position and bean; the adapter does not change its own
 * selection on a tap.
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
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.SingleListFilterBean;

import java.util.List;

public class SingleListFilterAdapter extends RecyclerView.Adapter<SingleListFilterAdapter.RentStatusFilterHolder> {
    private Context context;
    /**
     * A selectIndex such as -1 matches no position, so no row is highlighted.
     */
    private int selectIndex = 0;
    private List<SingleListFilterBean> datas;
    private SingleListClickListener listener;

    public SingleListFilterAdapter(Context context, int selectIndex, List<SingleListFilterBean> datas, SingleListClickListener listener) {
        this.context = context;
        this.selectIndex = selectIndex;
        this.datas = datas;
        this.listener = listener;
    }

    public void setSelectIndex(int selectIndex) {
        // Stores the value only; the caller must rebind the rows (for example with
        // notifyDataSetChanged) for the new colour to show.
        this.selectIndex = selectIndex;
    }

    @NonNull
    @Override
    public RentStatusFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the house_status_item_filter_single_list layout, which must contain tv_content
        // for the holder's binding to succeed.
        return new RentStatusFilterHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_filter_single_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RentStatusFilterHolder holder, int position) {
        SingleListFilterBean vo = datas.get(position);
        holder.tv_content.setText(vo.getName());
        // For example, with selectIndex 2 and four beans, only the third row gets mainColor.
        holder.tv_content.setTextColor(ColorUtils.getColor(selectIndex == position ? R.color.mainColor : R.color.black_333));
        holder.itemView.setOnClickListener(view -> {
            listener.itemClick(position, vo);
        });
    }

    @Override
    public int getItemCount() {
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

    public interface SingleListClickListener {
        void itemClick(int position, SingleListFilterBean vo);
    }
}
