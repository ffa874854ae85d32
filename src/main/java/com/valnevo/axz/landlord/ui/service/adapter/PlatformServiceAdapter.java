/*
 * Displays platform service items as rows of an image and a line of text, with no click handling.
 * RecyclerView inflates each row in onCreateViewHolder, where the holder binds its two views, and
 * reuses it in onBindViewHolder, which fills them from the IconTextBean at that position. The item
 * count is read from the held list each time, so edits to that list show once the adapter is
 * notified.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.IconTextBean;

import java.util.List;

public class PlatformServiceAdapter extends RecyclerView.Adapter<PlatformServiceAdapter.PlatformServiceHolder> {
    private Context context;
    private List<IconTextBean> datas;

    public PlatformServiceAdapter(Context context, List<IconTextBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public PlatformServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlatformServiceHolder(LayoutInflater.from(context)
                .inflate(R.layout.platform_service_item_project, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlatformServiceHolder holder, int position) {
        IconTextBean textBean = datas.get(position);
        // Glide fetches the icon in the background and places it into the view once loaded,
        // replacing any earlier request made for this view.
        Glide.with(context)
                .load(textBean.getIcon())
                .into(holder.iv_icon);
        holder.tv_content.setText(textBean.getContent());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class PlatformServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_content)
        TextView tv_content;

        PlatformServiceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
