/*
 * Binding sets fresh click and long-click handlers on the row and then calls convert with the item
 * at that position. The handlers look up the listener and the row's position only when a tap
 * happens. A listener set after rows are bound therefore still gets their taps, and the item
 * reported is the one at the row's position at that moment.
 */
package com.valnevo.axz.landlord.adapter.recycleadapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: binds each item through convert and reports taps and long
 * presses on a row to the OnItemClickListener.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener<T> mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is read at tap time, not taken from position, because rows shift after
        // inserts or removes without being rebound.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or the adapter is mid-update; the tap
                // is dropped rather than indexing the list with -1.
                if (pos == RecyclerView.NO_POSITION) return;
                mOnItemClickListener.onItemClick(v, holder, mDatas.get(pos), pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return false;
            // Without a listener this returns false, so the long press is not consumed and the
            // view's default handling still runs.
            return mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(v, holder, mDatas.get(pos), pos);
        });
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null mDatas.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(android.view.View view, RecyclerView.ViewHolder holder, T t, int position);

        boolean onItemLongClick(android.view.View view, RecyclerView.ViewHolder holder, T t, int position);
    }
}
