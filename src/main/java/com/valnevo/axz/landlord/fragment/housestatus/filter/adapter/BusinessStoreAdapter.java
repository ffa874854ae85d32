/*
 * Lists StoreInfoBean names as text rows. The row at index is tinted with the main colour, the
 * others dark grey, and each tap passes its position and bean to a StoreListListener. setIndex
 * only records a new index, so the caller must refresh the adapter for rows to be recoloured.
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
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;

import java.util.List;

public class BusinessStoreAdapter extends RecyclerView.Adapter<BusinessStoreAdapter.StoreHolder> {

    private Context context;
    /**
     * Highlighted position. With -1, or any index past the end, every row stays grey.
     */
    private int index = 0;
    private List<StoreInfoBean> datas;
    private StoreListListener listener;

    public BusinessStoreAdapter(Context context, int index, List<StoreInfoBean> datas, StoreListListener listener) {
        this.context = context;
        this.index = index;
        this.datas = datas;
        this.listener = listener;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public StoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreHolder(LayoutInflater.from(context).inflate(R.layout.item_business_single_str, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreHolder holder, int position) {
        StoreInfoBean bean = datas.get(position);
        holder.tv_str.setText(bean.getName());
        // Both branches set a colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (index == position) {
            holder.tv_str.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            holder.tv_str.setTextColor(ColorUtils.getColor(R.color.black_333));
        }

        holder.itemView.setOnClickListener(view -> {
            // listener is called with no null check on every tap, so it must be non-null.
            listener.itemClick(position, bean);
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class StoreHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_str)
        TextView tv_str;

        StoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface StoreListListener {
        void itemClick(int index, StoreInfoBean bean);
    }
}
