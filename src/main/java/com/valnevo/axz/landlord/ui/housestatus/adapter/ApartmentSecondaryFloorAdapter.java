/*
 * Builds the two-level floor plan, where each row is one floor with its name, a delete control and
 * a three-column grid of its houses. Binding a row creates a new ApartmentHouseAdapter from that
 * floor's bean and house list, so house taps travel through EventBus. A tap on delete instead
 * calls FloorListener.deleteFloor with the row position and that floor's house list.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentHouseBean;

import java.util.List;

public class ApartmentSecondaryFloorAdapter extends RecyclerView.Adapter<ApartmentSecondaryFloorAdapter.ApartmentHouseHolder> {

    private List<ApartmentHouseBean> datas;
    private Context context;
    private FloorListener listener;

    public ApartmentSecondaryFloorAdapter(Context context, List<ApartmentHouseBean> datas, FloorListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ApartmentHouseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApartmentHouseHolder(LayoutInflater.from(context).inflate(R.layout.apartment_item_secondary_floor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ApartmentHouseHolder holder, int position) {
        ApartmentHouseBean apartmentHouseBean = datas.get(position);
        holder.tv_floor_name.setText(apartmentHouseBean.getName());
        // A new inner adapter is made on every bind because a recycled holder may have shown
        // another floor. That adapter turns a null house list into an empty one.
        ApartmentHouseAdapter apartmentHouseAdapter = new ApartmentHouseAdapter(context, apartmentHouseBean, apartmentHouseBean.getApartmentHouseList());
        holder.rv_house.setAdapter(apartmentHouseAdapter);
        // Delete is shown only when the floor has at least one house. INVISIBLE, unlike GONE,
        // keeps the control's layout space.
        if (apartmentHouseBean.getApartmentHouseList() == null || apartmentHouseBean.getApartmentHouseList().size() == 0) {
            holder.tv_delete_floor.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_delete_floor.setVisibility(View.VISIBLE);
        }
        holder.tv_delete_floor.setOnClickListener(v -> {
            listener.deleteFloor(position, apartmentHouseBean.getApartmentHouseList());
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ApartmentHouseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_floor_name)
        TextView tv_floor_name;
        @BindView(R.id.tv_delete_floor)
        TextView tv_delete_floor;
        @BindView(R.id.rv_house)
        RecyclerView rv_house;

        public ApartmentHouseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Three houses fit per grid line, so seven houses fill lines of 3, 3 and 1.
            // setHasFixedSize tells RecyclerView that adapter changes will not change its own
            // size.
            rv_house.setLayoutManager(new GridLayoutManager(context, 3));
            rv_house.setHasFixedSize(true);
        }
    }

    public interface FloorListener {
        void deleteFloor(int position, List<ApartmentHouseBean.ApartmentHouseListDTO> apartmentHouseList);
    }
}
