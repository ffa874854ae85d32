/*
 * Caches a row's child views by id, so repeated getView calls skip findViewById.
 */
package com.valnevo.axz.landlord.adapter.housestatus;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * 通过控件的Id获取对应的控件，如果没有则查找后加入views缓存
     */
    public<T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null lookup result is stored as well, so an id that is absent from the row is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
