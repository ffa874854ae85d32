/*
 * Adds typed setters over the getView lookup it inherits. Each setter fetches the view by id,
 * casts it to the widget type it needs and sets one property, so a row binder fills each view with
 * one call. An id whose view is not of that type fails with a ClassCastException at the cast.
 */
package com.valnevo.axz.landlord.adapter.listadapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.valnevo.axz.landlord.adapter.housestatus.SuperViewHolder;

/**
 * Row of a HelperAdapter (and, through recycleadapter.ViewHolder, of a CommonAdapter):
 * SuperViewHolder's cached views, with setters for their content.
 */
public class HelperViewHolder extends SuperViewHolder {

    public HelperViewHolder(View convertView) {
        super(convertView);
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    /**
     * Resolves the colour resource to a colour int with the row's own context, then applies it
     * through setTextColor.
     */
    public void setTextColorRes(int viewId, int colorRes) {
        setTextColor(viewId, ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    /**
     * false maps to GONE, so the hidden view also gives up its space; pass View.INVISIBLE to the
     * int overload to keep the space.
     */
    public void setVisible(int viewId, boolean visible) {
        setVisible(viewId, visible ? View.VISIBLE : View.GONE);
    }

    public void setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setBackground(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    /**
     * An enabled image takes taps (the "add" tile); a disabled one shows a picture only.
     */
    public void setEnableIv(int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
    }

    public void setImageGlideUrl(int viewId, String url) {
        // Glide is tied to the row's view, so the load follows that view's lifecycle, and a new
        // load into the same ImageView replaces the one a recycled row started before.
        Glide.with(itemView).load(url).into((ImageView) getView(viewId));
    }

    public void setImageGlideCropErrorUrl(int viewId, String url, int errorResId) {
        // centerCrop fills the whole ImageView and cuts off the overflow; errorResId shows only if
        // the load fails, and nothing is shown while it loads.
        Glide.with(itemView).load(url).centerCrop().error(errorResId).into((ImageView) getView(viewId));
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
