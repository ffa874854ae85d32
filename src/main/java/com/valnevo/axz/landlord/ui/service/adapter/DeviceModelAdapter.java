/*
 * Shows a list of lock models as rows, each with an image, two names and an optional booking
 * button, and reports taps back through a listener. RecyclerView calls onCreateViewHolder to
 * inflate a row, and the holder's ButterKnife binding fills its view fields; onBindViewHolder then
 * fills them from the bean at that position. The list is held by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.device.LockModelBean;

import java.util.List;

public class DeviceModelAdapter extends RecyclerView.Adapter<DeviceModelAdapter.ThirdServiceHolder> {
    private Context context;
    private List<LockModelBean> datas;
    private DeviceListener listener;

    public DeviceModelAdapter(Context context, List<LockModelBean> datas, DeviceListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    /**
     * Callbacks for the booking button and for a tap anywhere on the row; both receive the bean
     * and the position it was bound at.
     */
    public interface DeviceListener {
        void booking(LockModelBean bean, int position);

        void itemClick(LockModelBean bean, int position);
    }

    @Override
    public ThirdServiceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ThirdServiceHolder(LayoutInflater.from(context).inflate(R.layout.platform_server_item_lock, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThirdServiceHolder vh, int i) {
        LockModelBean bean = datas.get(i);

        // Type 0 loads the bean's image URL and any other type loads its icon, so a type 2 row
        // shows getIcon().
        Glide.with(context)
                .load(bean.getDeviceType() == 0 ? bean.getImageUrl() : bean.getIcon())
                .into(vh.iv_icon);
        vh.tv_model_name.setText(bean.getName());
        vh.tv_name.setText(bean.getModelName());
        // Only types 1 and 2 show the booking button; type 0 and any other value hide it without
        // keeping its space.
        vh.tv_booking_meter.setVisibility(bean.getDeviceType() == 2 || bean.getDeviceType() == 1 ? View.VISIBLE :
                View.GONE);

        // With no listener, no click handlers are attached; the lambdas capture the position at
        // bind time.
        if (listener != null) {
            vh.tv_booking_meter.setOnClickListener(v -> listener.booking(bean, i));
            vh.itemView.setOnClickListener(v -> listener.itemClick(bean, i));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ThirdServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_model_name)
        TextView tv_model_name;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_booking_meter)
        TextView tv_booking_meter;

        public ThirdServiceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
