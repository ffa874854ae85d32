/*
 * Lists StoreInfoBean names as text rows, colouring the row whose position equals index with the
 * main colour and all other rows dark grey. Each tap is reported to a StoreListListener with the
 * position and the bean.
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

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreHolder> {
    private Context context;
    /**
     * Set only through the constructor, so changing the highlighted store means building a new
     * adapter.
     */
    private int index = 0;
    private List<StoreInfoBean> datas;
    private StoreListListener listener;

    public StoreAdapter(Context context, int index, List<StoreInfoBean> datas, StoreListListener listener) {
        this.context = context;
        this.index = index;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public StoreHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Rows use item_single_str, whose tv_str view the holder binds.
        return new StoreAdapter.StoreHolder(LayoutInflater.from(context).inflate(R.layout.item_single_str, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreAdapter.StoreHolder holder, int position) {
        StoreInfoBean vo = datas.get(position);
        holder.tv_str.setText(vo.getName());
        // For example, with index 1 and three stores, only the second row is tinted; an index of
        // -1 tints none.
        if (index == position) {
            holder.tv_str.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            holder.tv_str.setTextColor(ColorUtils.getColor(R.color.black_333));
        }
        holder.itemView.setOnClickListener(view -> {
            listener.itemClick(position, vo);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class StoreHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_str)
        TextView tv_str;

        StoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callers decide what a tap does; the adapter itself never changes index on a click.
     */
    public interface StoreListListener {
        void itemClick(int position, StoreInfoBean vo);
    }
}
