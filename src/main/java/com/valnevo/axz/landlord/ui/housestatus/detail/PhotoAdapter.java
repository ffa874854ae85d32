/*
 * Shows a list of image entries as cropped, rounded thumbnails in a RecyclerView and opens a
 * picture-browser route when a thumbnail is tapped. The constructor collects every entry's URL
 * into urlList once. Each click passes that whole list plus the tapped position, so the browser
 * gets every image and starts at the one tapped.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valnevo.axz.landlord.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

    private Context context;
    private List<HouseDetailItem.ChildItem> datas;
    private ArrayList<String> urlList = new ArrayList<>();

    public PhotoAdapter(Context context, List<HouseDetailItem.ChildItem> datas) {
        this.context = context;
        this.datas = datas;
        // URLs are gathered in the same order as datas, so a click's position picks the same image
        // in urlList; a null datas throws here.
        for (int i = 0; i < datas.size(); i++) {
            urlList.add(datas.get(i).getImgUrl());
        }
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.house_detail_item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        HouseDetailItem.ChildItem data = datas.get(position);
        // A failed load shows the grey colour resource; 8 is the corner radius in pixels, applied
        // after centre-cropping.
        Glide.with(context).load(data.getImgUrl()).error(R.color.grey_eb).transform(new CenterCrop(), new RoundedCorners(8)).into(holder.iv_pic);
        holder.itemView.setOnClickListener(v ->
                ARouter.getInstance().build("/common/act/pic/browse").withStringArrayList("PicList", urlList).withInt("Pos", position).navigation()
        );
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class PhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView iv_pic;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
