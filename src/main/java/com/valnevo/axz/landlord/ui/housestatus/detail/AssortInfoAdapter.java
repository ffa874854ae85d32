/*
 * Shows a list of ChildItem entries in a RecyclerView, each as an icon loaded by Glide above a
 * line of text. The holder binds its views through ButterKnife when it is created, and
 * onBindViewHolder fills them from the entry at the same position.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valnevo.axz.landlord.R;

import java.util.List;

public class AssortInfoAdapter extends RecyclerView.Adapter<AssortInfoAdapter.AssortInfoHolder> {
    private Context context;
    /**
     * Kept as the given reference, not copied, so its size drives getItemCount and changes show
     * only after a notify call.
     */
    private List<HouseDetailItem.ChildItem> datas;

    public AssortInfoAdapter(Context context, List<HouseDetailItem.ChildItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public AssortInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        return new AssortInfoHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_assort_info, parent, false));
    }

    @Override
    public void onBindViewHolder(AssortInfoHolder holder, int position) {
        HouseDetailItem.ChildItem childItem = datas.get(position);
        // 加载图片
        Glide.with(context).load(childItem.getImgUrl()).error(R.color.grey_eb).into(holder.iv_icon);
        holder.tv_content.setText(childItem.getContent());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class AssortInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_content)
        TextView tv_content;

        AssortInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
