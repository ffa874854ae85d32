/*
 * Lists room types in a RecyclerView, one row per entry of the list passed in, showing the first
 * image, the name and the type, and forwarding row taps to the supplied listener. The list is held
 * by reference, so changes the caller makes to it appear only after the caller notifies the
 * adapter.
 */
package com.valnevo.axz.landlord.ui.houseextend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.ExtensionApartmentDetailBean;

import java.util.List;

//房型
public class HouseTypeAdapter extends RecyclerView.Adapter<HouseTypeAdapter.HouseTypeHolder> {

    //声明参数
    private Context context;
    private List<ExtensionApartmentDetailBean.HouseTypeListDTO> datas;

    //接口事件
    private HouseTypeListener listener;

    public HouseTypeAdapter(Context context, List<ExtensionApartmentDetailBean.HouseTypeListDTO> datas, HouseTypeListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public HouseTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HouseTypeHolder(LayoutInflater.from(context).inflate(R.layout.extension_item_house_type, parent, false));
    }

    @Override
    public void onBindViewHolder(HouseTypeHolder holder, int position) {
        //填充数据
        ExtensionApartmentDetailBean.HouseTypeListDTO item = datas.get(position);
        //填充图片
        String urls = "";
        // Only the first comma-separated URL is shown: "a.jpg,b.jpg" gives "a.jpg" and ",b.jpg"
        // gives an empty string. A null or empty imageUrl leaves urls as "".
        if (!TextUtils.isEmpty(item.getImageUrl()) && item.getImageUrl().split(",")!=null) {
            String[] split = item.getImageUrl().split(",");
            if (split != null && split.length > 0) {
                urls = split[0];
            }
        }

        // CenterCrop runs before RoundedCorners(4), so the 4-pixel radius is cut from the cropped
        // bitmap. The default_img mipmap is shown when loading fails.
        Glide.with(holder.itemView).load(urls).transform(new CenterCrop(), new RoundedCorners(4)).error(R.mipmap.default_img).into(holder.iv_pic);
        holder.tv_title.setText(item.getName());
        holder.tv_sub_title.setText(item.getHouseType());
        //监听
        holder.itemView.setOnClickListener(view-> listener.itemClick(item));

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    //嵌套类 房型
    class HouseTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_sub_title)
        TextView tv_sub_title;

        HouseTypeHolder(View itemView) {
            super(itemView);
            // Fills the three fields through the generated binding class, and without it they stay
            // null and onBindViewHolder would fail.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface HouseTypeListener {
        void itemClick(ExtensionApartmentDetailBean.HouseTypeListDTO bean);
    }

}
