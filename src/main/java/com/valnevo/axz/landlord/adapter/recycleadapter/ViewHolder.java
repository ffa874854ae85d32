package com.valnevo.axz.landlord.adapter.recycleadapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;

/**
 * Row of a CommonAdapter: HelperViewHolder's cached views and setters, under the names the
 * RecyclerView screens call.
 */
public class ViewHolder extends HelperViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public void setVisibility(int viewId, boolean visible) {
        setVisible(viewId, visible);
    }

    /**
     * Loads the url into the image; the given resource shows while loading and when it fails.
     */
    public void setImageByGlide(int viewId, String url, int defaultResId) {
        Glide.with(itemView).load(url).placeholder(defaultResId).error(defaultResId).into((ImageView) getView(viewId));
    }
}
