/*
 * Lists third-party services, each row showing icon, name, price per unit and description, with an
 * add-purchase button only on services that are open. Clicks on that button go back through
 * ThirdServiceListener with the row's bean, leaving the purchase flow to the caller.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.ThirdServiceBean;
import com.valnevo.axz.landlord.utils.MathUtils;

import java.util.List;

public class ThirdServiceAdapter extends RecyclerView.Adapter<ThirdServiceAdapter.ThirdServiceHolder> {

    private Context context;
    private List<ThirdServiceBean> datas;
    private ThirdServiceListener listener;

    /**
     * Neither datas nor listener is checked: a null list fails in getItemCount, and a null
     * listener fails on the first button click.
     */
    public ThirdServiceAdapter(Context context, List<ThirdServiceBean> datas, ThirdServiceListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public ThirdServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThirdServiceHolder(LayoutInflater.from(context).inflate(R.layout.platform_service_item_third, parent, false));
    }

    @Override
    public void onBindViewHolder(ThirdServiceHolder holder, int position) {
        ThirdServiceBean bean = datas.get(position);
        Glide.with(context).load(bean.getIcon()).into(holder.iv_icon);
        holder.tv_name.setText(bean.getName());
        // The price is passed as a string through MathUtils.getPrettyNumber and joined to the unit
        // in a price元/unit label.
        holder.tv_price.setText(String.format("%s元/%s", MathUtils.getPrettyNumber(String.valueOf(bean.getPrice())), bean.getUnit()));
        holder.tv_describe.setText(bean.getDescribe());
        // Visibility is set both ways because holders are recycled, so a hidden button does not
        // stay visible from an earlier open row.
        holder.tv_add_purchase.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on each bind, so a recycled holder always reports
        // its current bean.
        holder.tv_add_purchase.setOnClickListener(view -> listener.itemClick(bean));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ThirdServiceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_describe)
        TextView tv_describe;
        @BindView(R.id.tv_add_purchase)
        TextView tv_add_purchase;

        public ThirdServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ThirdServiceListener{
        void itemClick(ThirdServiceBean bean);
    }
}
