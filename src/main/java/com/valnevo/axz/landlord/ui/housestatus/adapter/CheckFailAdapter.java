/*
 * Shows a list of picture sources as thumbnails, loading each into its holder's ImageView with
 * Glide.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valnevo.axz.landlord.R;

import java.util.List;

public class CheckFailAdapter extends RecyclerView.Adapter<CheckFailAdapter.CheckFailHolder> {

    /**
     * Each string is passed to Glide as the load source. The list is kept by reference.
     */
    private List<String> datas;
    private Context context;

    public CheckFailAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public CheckFailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CheckFailHolder(LayoutInflater.from(context).inflate(R.layout.common_item_check_fail_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CheckFailHolder holder, int position) {
        // CenterCrop runs before RoundedCorners(8), so the image first fills the view and then
        // gets 8px corners. If the load fails, the error drawable takes its place.
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(datas.get(position))
                .transform(new CenterCrop(), new RoundedCorners(8))
                .error(R.drawable.shape_corner_4_main_color_alpha_bg).into(holder.iv_pic);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class CheckFailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView iv_pic;

        public CheckFailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
