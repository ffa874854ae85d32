/*
 * Lists yearly price options, each showing a duration, a discounted and an original price, a
 * discount label and a checked or default border. onBindViewHolder fills these from the bean at
 * the position, and the discount value decides whether the label shows and whether the original
 * price is struck through. There is no click handling, so the check state comes only from the
 * beans as supplied.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.PlatformServicePriceBean;
import com.valnevo.axz.landlord.utils.MathUtils;

import java.util.List;
import java.util.Locale;

public class PlatformServicePriceAdapter extends RecyclerView.Adapter<PlatformServicePriceAdapter.PlatformServicePriceHolder> {
    private Context context;
    private List<PlatformServicePriceBean> datas;

    public PlatformServicePriceAdapter(Context context, List<PlatformServicePriceBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public PlatformServicePriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlatformServicePriceHolder(LayoutInflater.from(context).inflate(R.layout.platform_service_item_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlatformServicePriceHolder holder, int position) {
        PlatformServicePriceBean bean = datas.get(position);
        holder.tv_duration.setText(String.valueOf(bean.getDuration()));
        // The discounted price goes through MathUtils.getPrettyNumber before the fixed unit suffix
        // is appended, while the original price is formatted as it comes.
        holder.tv_price_discount.setText(String.format("%s元/间/年", MathUtils.getPrettyNumber(bean.getStrpPrice())));
        holder.tv_price_ori.setText(String.format("%s元/间/年", bean.getBasePrice()));
        // A value of 100 means full price, as the check below shows; for example, 85 formats as
        // 85折, and Locale.CHINA fixes the digit format.
        holder.tv_discount.setText(String.format(Locale.CHINA, "%d折", bean.getDiscount()));
        //打折处理
        if (bean.getDiscount() == 100) { //不打折
            holder.tv_discount.setVisibility(View.GONE);
            // Removes the strike-through left by a recycled row and keeps the other flags.
            holder.tv_price_ori.setPaintFlags(holder.tv_price_ori.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else { //打折
            holder.tv_discount.setVisibility(View.VISIBLE);
            // Adds the flag with a bitwise OR so the other paint flags stay set.
            holder.tv_price_ori.setPaintFlags(holder.tv_price_ori.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//原价划线
        }

        //缺省型和选中
        holder.cl_main.setBackgroundResource(bean.isCheck() ? R.drawable
                .shape_corner_4_main_color_line : R.drawable.shape_corner_4_grey_ec_line);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class PlatformServicePriceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.tv_price_discount)
        TextView tv_price_discount;
        @BindView(R.id.tv_price_ori)
        TextView tv_price_ori;
        @BindView(R.id.tv_discount)
        TextView tv_discount;

        PlatformServicePriceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
