/*
 * Shows the houses of one floor as tiles, each coloured by its status, and reports taps. The
 * constructor keeps the parent ApartmentHouseBean and its house list. onBindViewHolder reads one
 * house and takes its tile and text colours from HouseStatusUtils. On a tap it posts an
 * ApartmentHouseClickEvent carrying both the parent bean and that house to the default EventBus,
 * and whatever is registered there handles the selection.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentHouseBean;
import com.valnevo.axz.landlord.event.ApartmentHouseClickEvent;
import com.valnevo.axz.landlord.utils.HouseStatusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApartmentHouseAdapter extends RecyclerView.Adapter<ApartmentHouseAdapter.ApartmentHouseHolder> {

    private List<ApartmentHouseBean.ApartmentHouseListDTO> datas;
    private Context context;
    /**
     * The same parent bean goes into every click event, so the receiver knows which group the
     * tapped house belongs to.
     */
    private ApartmentHouseBean houseBean;

    public ApartmentHouseAdapter(Context context, ApartmentHouseBean houseBean, List<ApartmentHouseBean.ApartmentHouseListDTO> datas) {
        this.context = context;
        this.houseBean = houseBean;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing. A
        // non-null list is kept by reference, not copied.
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    @NonNull
    @Override
    public ApartmentHouseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApartmentHouseHolder(LayoutInflater.from(context).inflate(R.layout.apartment_item_house, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ApartmentHouseHolder holder, int position) {
        ApartmentHouseBean.ApartmentHouseListDTO apartmentHouseDTO = datas.get(position);
        // A fresh drawable on each bind gives every tile its own status colour, and one tile's
        // background never changes another's.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(HouseStatusUtils.getStatusBgColor(apartmentHouseDTO.getStatus()));
        // The radius is 2dp converted to pixels, for example 4px on a screen with density 2.
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(2));
        holder.cl_house.setBackground(gradientDrawable);
        holder.tv_house_count.setTextColor(HouseStatusUtils.getStatusColor(apartmentHouseDTO.getStatus()));
        holder.tv_house_count.setText(String.valueOf(apartmentHouseDTO.getName()));
        holder.tv_house_status.setText(apartmentHouseDTO.getStatusName());
        // The listener captures this bind's house and parent bean. When a recycled holder is bound
        // again, a new listener replaces it.
        holder.itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new ApartmentHouseClickEvent(houseBean, apartmentHouseDTO));
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ApartmentHouseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_house)
        ConstraintLayout cl_house;
        @BindView(R.id.tv_house_count)
        TextView tv_house_count;
        @BindView(R.id.tv_house_status)
        TextView tv_house_status;

        ApartmentHouseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
