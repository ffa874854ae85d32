package com.valnevo.axz.landlord.adapter.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list. Each row inflates the layout that getViewCheckLayoutId
 * picks (the first one unless overridden; an adapter with several layouts also overrides the view
 * types, so a recycled row always has the right one) and is filled by HelpConvert.
 */
public abstract class HelperAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;
    protected int[] layoutIds;

    public HelperAdapter(Context context, List<T> list, int... layoutIds) {
        this.mContext = context;
        this.mList = list;
        this.layoutIds = layoutIds;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelperViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getViewCheckLayoutId(position), parent, false);
            holder = new HelperViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HelperViewHolder) convertView.getTag();
        }
        HelpConvert(holder, position, getItem(position));
        return convertView;
    }

    protected int getViewCheckLayoutId(int position) {
        return layoutIds[0];
    }

    public abstract void HelpConvert(HelperViewHolder holder, int position, T item);
}
