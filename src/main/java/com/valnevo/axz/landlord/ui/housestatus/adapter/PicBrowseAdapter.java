/*
 * Shows a list of image addresses in a RecyclerView, one zoomable PhotoView per row, with Glide
 * loading each image when its row is bound. The item count is read from the held list each time it
 * is asked for.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.valnevo.axz.landlord.R;

import java.util.List;

/**
 * 图片浏览
 */
public class PicBrowseAdapter extends RecyclerView.Adapter<PicBrowseAdapter.PhotoBrowseHolder> {

    private Context context;
    private List<String> dataList;

    public PicBrowseAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public PhotoBrowseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoBrowseHolder(LayoutInflater.from(context).inflate(R.layout.common_item_pic_browse, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoBrowseHolder holder, int position) {
        // Makes the view visible on every bind, so a recycled row whose PhotoView had been hidden
        // is shown again.
        holder.pv_photo.setVisibility(View.VISIBLE);
        // Glide ties the request to the view, so rebinding a recycled row replaces its earlier
        // load instead of letting that load land in the wrong row.
        Glide.with(context).load(dataList.get(position)).into(holder.pv_photo);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class PhotoBrowseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pv_photo)
        PhotoView pv_photo;

        PhotoBrowseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
