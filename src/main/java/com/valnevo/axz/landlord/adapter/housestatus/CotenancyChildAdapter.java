/*
 * Shows the rooms of one shared-tenancy house as a RecyclerView list. onCreateViewHolder inflates
 * a row, and its holder binds the row's views by id. onBindViewHolder fills those views from the
 * room at that position and colours the status bar and badge from the house status. It also sets
 * two clicks: the menu icon hands the room to the caller's listener, and a tap on the row opens
 * the detail screen through ARouter with this adapter's houseInfoId, the room id and leasing mode
 * 2. The list is held by reference and never replaced, so getItemCount reflects the caller's
 * current list.
 */
package com.valnevo.axz.landlord.adapter.housestatus;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseBean;
import com.valnevo.axz.landlord.utils.HouseStatusUtils;

import java.util.List;

public class CotenancyChildAdapter extends RecyclerView.Adapter<CotenancyChildAdapter.CotenancyHolder> {

    private Context context;
    /**
     * houseInfoId is the parent house shared by every room in the list, and it is sent with each
     * row tap.
     */
    private String houseInfoId;
    private List<HouseBean.HouseInfoListDTO.HouseDetailListDTO> datas;
    private CotenancyClickListener listener;

    public CotenancyChildAdapter(Context context, String houseInfoId, List<HouseBean.HouseInfoListDTO.HouseDetailListDTO> datas, CotenancyClickListener listener) {
        this.context = context;
        this.houseInfoId = houseInfoId;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public CotenancyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CotenancyHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_cotenancy_child, parent, false));
    }

    @Override
    public void onBindViewHolder(CotenancyHolder holder, int position) {
        HouseBean.HouseInfoListDTO.HouseDetailListDTO item = datas.get(position);

        holder.tv_room_name.setText(item.getName());
        holder.tv_tenant_status.setText(item.getDisplayData());
        // The price string is printed as-is with the yuan character appended, so "1500" shows as
        // "1500元".
        holder.tv_rent_amount.setText(String.format("%s元", item.getPrice()));
        holder.tv_room_status.setText(item.getHouseStatusName());

        String rentType = item.getRentType();
        // Codes "1", "2" and "3" map to the monthly, daily and yearly rent labels, and any other
        // code clears the text. Clearing matters because holders are reused and would otherwise
        // keep an earlier row's label.
        switch (rentType) {
            case "1":
                holder.tv_rent_type.setText("月租");
                break;
            case "2":
                holder.tv_rent_type.setText("日租");
                break;
            case "3":
                holder.tv_rent_type.setText("年租");
                break;
            default:
                holder.tv_rent_type.setText("");
                break;
        }

        // One status colour tints both the side line and the badge text, while the badge fill uses
        // a separate background colour. New drawables are built on every bind, so changing one
        // row's colour never changes another's.
        int statusColor = HouseStatusUtils.getStatusColor(item.getHouseStatus());
        GradientDrawable line = new GradientDrawable();
        line.setColor(statusColor);
        line.setCornerRadius(SizeUtils.dp2px(2));
        holder.view_line.setBackground(line);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(HouseStatusUtils.getStatusBgColor(item.getHouseStatus()));
        bg.setCornerRadius(SizeUtils.dp2px(2));
        holder.tv_room_status.setBackground(bg);
        holder.tv_room_status.setTextColor(statusColor);
        holder.iv_menu.setOnClickListener(v -> listener.menuClick(item));
        holder.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/houseStatus/act/house/detail")
                    .withString("HouseInfoId", houseInfoId)
                    .withString("RoomId", item.getId())
                    .withInt("LeasingMode", 2)
                    .navigation();
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class CotenancyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.tv_room_name)
        TextView tv_room_name;
        @BindView(R.id.tv_tenant_status)
        TextView tv_tenant_status;
        @BindView(R.id.tv_rent_type)
        TextView tv_rent_type;
        @BindView(R.id.tv_rent_amount)
        TextView tv_rent_amount;
        @BindView(R.id.tv_room_status)
        TextView tv_room_status;
        @BindView(R.id.iv_menu)
        ImageView iv_menu;

        CotenancyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CotenancyClickListener {
        void menuClick(HouseBean.HouseInfoListDTO.HouseDetailListDTO item);
    }
}
