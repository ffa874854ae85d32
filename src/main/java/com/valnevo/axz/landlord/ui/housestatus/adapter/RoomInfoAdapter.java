/*
 * Lists rooms in a RecyclerView, showing each room's id, a rent status label and a price taken
 * from its optional detail argument. Tapping a row opens the add-room screen through ARouter and
 * passes the whole RoomInfoBean as a Parcelable extra. The divider under each row is hidden on the
 * last row.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.arg.AddTenancyArg;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomInfoBean;
import com.valnevo.axz.landlord.utils.MathUtils;

import java.util.List;

public class RoomInfoAdapter extends RecyclerView.Adapter<RoomInfoAdapter.RoomInfoHolder> {

    private Context context;
    private List<RoomInfoBean> datas;

    public RoomInfoAdapter(Context context, List<RoomInfoBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RoomInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoomInfoHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_room_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RoomInfoHolder holder, int position) {
        RoomInfoBean roomInfoBean = datas.get(position);
        holder.tv_id.setText(roomInfoBean.getId());

        AddTenancyArg.HouseInfoDetailArg detailArg = roomInfoBean.getDetailArg();
        // A room with no detail argument shows the closed label on the dark blue background and an
        // empty price. Both branches set all three values, so a recycled row keeps nothing stale.
        if (null != detailArg) {
            // An isRent of 1 maps to the open label on the green background; any other value gives
            // the closed label on dark blue.
            holder.tv_status.setText(roomInfoBean.getDetailArg().getIsRent() == 1 ? "开启" : "关闭");
            holder.tv_status.setBackgroundResource(roomInfoBean.getDetailArg().getIsRent() == 1 ? R.drawable.shape_corner_4_green_bg : R.drawable.shape_corner_4_darkblue_bg);
            holder.tv_price.setText(MathUtils.getPrettyNumber(String.valueOf(roomInfoBean.getDetailArg().getPrice())));
        } else {
            holder.tv_status.setText("关闭");
            holder.tv_status.setBackgroundResource(R.drawable.shape_corner_4_darkblue_bg);
            holder.tv_price.setText("");
        }

        holder.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/houseStatus/act/add/room").withParcelable("RoomInfoBean", roomInfoBean).navigation();
        });
        // For example, with 5 rooms only position 4 hides its divider; visibility is set in both
        // cases, so a recycled row gets its divider back.
        holder.view_divide.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class RoomInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_id)
        TextView tv_id;

        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.view_divide)
        View view_divide;

        public RoomInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
