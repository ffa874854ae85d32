/*
 * Lists the floors as a single-choice column, each labelled with its name and house count, and
 * reports which floor is chosen. selectIndex holds the one highlighted row: binding paints that
 * row white with the main colour, and every other row transparent with dark text. A tap or a call
 * to setClickPosItem rebinds both the old and the new row so the highlight moves. Only a tap also
 * passes the row and its bean to the PrimaryListener.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentHouseBean;

import java.util.List;
import java.util.Locale;

public class ApartmentPrimaryFloorAdapter extends RecyclerView.Adapter<ApartmentPrimaryFloorAdapter.ApartmentFloorHolder> {

    private List<ApartmentHouseBean> datas;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectIndex = 0;
    private PrimaryListener listener;


    public ApartmentPrimaryFloorAdapter(Context context, List<ApartmentHouseBean> datas, PrimaryListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }


    /**
     * Moves the highlight without calling the listener. For example, going from 2 to 5 rebinds row
     * 2, which turns transparent, and row 5, which turns white.
     */
    public void setClickPosItem(int position) {
        notifyItemChanged(selectIndex);
        selectIndex = position;
        notifyItemChanged(selectIndex);

    }

    @NonNull
    @Override
    public ApartmentFloorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApartmentFloorHolder(LayoutInflater.from(context).inflate(R.layout.apartment_item_primary_floor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ApartmentFloorHolder holder, int position) {
        ApartmentHouseBean apartmentHouse = datas.get(position);
        // For example, a floor named "A" with 4 houses shows "A(4)".
        holder.tv_floor.setText(String.format(Locale.CHINA, "%s(%d)", apartmentHouse.getName(), apartmentHouse.getFloorHouseCount()));
        if (selectIndex == position) {
            holder.tv_floor.setBackgroundColor(Color.WHITE);
            holder.tv_floor.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            holder.tv_floor.setBackgroundColor(Color.TRANSPARENT);
            holder.tv_floor.setTextColor(ColorUtils.getColor(R.color.black_333));
        }
        holder.itemView.setOnClickListener(v -> {
            // The old row must be notified before selectIndex changes, or it would keep its white
            // highlight.
            notifyItemChanged(selectIndex);
            selectIndex = position;
            notifyItemChanged(position);
            // The listener must be non-null. It runs after the highlight has moved.
            listener.itemClick(position, apartmentHouse);
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ApartmentFloorHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_floor)
        TextView tv_floor;

        ApartmentFloorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface PrimaryListener {
        void itemClick(int position, ApartmentHouseBean apartmentHouseBean);
    }
}
