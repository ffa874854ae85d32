/*
 * Lists payment methods as rows of an icon and a name and reports which one the user taps.
 * onCreateViewHolder inflates a row whose views ButterKnife binds into the holder;
 * onBindViewHolder loads the icon with Glide, sets the name and attaches the tap handler. The list
 * and listener passed in are held as given and read on each bind.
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
import com.valnevo.axz.landlord.bean.vo.service.PaymentBean;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentHolder> {
    private Context context;
    private List<PaymentBean> datas;
    private ItemListener listener;

    public PaymentAdapter(Context context, List<PaymentBean> datas, ItemListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    /**
     * Called with the tapped row's bean; no position is passed.
     */
    public interface ItemListener {
        void itemClick(PaymentBean bean);
    }

    @NonNull
    @Override
    public PaymentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaymentHolder(LayoutInflater.from(context).inflate(R.layout.service_item_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentHolder holder, int position) {
        PaymentBean bean = datas.get(position);
        // Glide loads asynchronously into the view and replaces any earlier request made for that
        // same view, so a recycled row gets only its new icon.
        Glide.with(context)
                .load(bean.getIcon())
                .into(holder.iv_icon);
        holder.tv_name.setText(bean.getName());
        // The bean is captured per bind, so the handler reports the item this row currently shows.
        holder.itemView.setOnClickListener(v -> listener.itemClick(bean));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class PaymentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;

        PaymentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
