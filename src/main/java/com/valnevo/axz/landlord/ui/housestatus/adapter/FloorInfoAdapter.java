/*
 * Shows floor settings as rows, each with a name and an on/off switch backed by a FloorInfoBean.
 * Binding copies the bean's open flag into the switch. When editing is allowed, tapping the switch
 * flips that flag and then tells the FloorListener which bean and row changed. The listener is set
 * after construction through setListener and may stay unset.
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

import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.housesstatus.FloorInfoBean;

import java.util.List;

public class FloorInfoAdapter extends RecyclerView.Adapter<FloorInfoAdapter.FloorInfoHolder> {

    private List<FloorInfoBean> datas;
    private Context context;
    /**
     * Optional; it stays null until setListener is called, and clicks are then handled without a
     * callback.
     */
    private FloorListener listener;
    private boolean canEdit;

    public FloorInfoAdapter(Context context, boolean canEdit, List<FloorInfoBean> datas) {
        this.context = context;
        this.canEdit = canEdit;
        this.datas = datas;
    }

    public void setListener(FloorListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FloorInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FloorInfoHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_floor_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FloorInfoHolder holder, int position) {
        FloorInfoBean floorInfoBean = datas.get(position);
        holder.tv_name.setText(floorInfoBean.getName());
        holder.switch_status.setOpened(floorInfoBean.isOpen());
        // Only the last row hides its divider. With 3 rows, positions 0 and 1 show it and position
        // 2 does not.
        holder.view_divide.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
        // When editing is off, returning true consumes every touch, so the switch never toggles
        // and its click listener never runs.
        holder.switch_status.setOnTouchListener((v, event) -> !canEdit);
        holder.switch_status.setOnClickListener(v -> {
            // The bean is flipped before the listener runs, so the listener sees the new value.
            floorInfoBean.setOpen(!floorInfoBean.isOpen());
            if (listener != null) {
                listener.itemClick(floorInfoBean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class FloorInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.switch_status)
        SwitchView switch_status;
        @BindView(R.id.view_divide)
        View view_divide;

        public FloorInfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface FloorListener {
        void itemClick(FloorInfoBean floorInfoBean, int position);
    }
}
