/*
 * Shows a read-only list of ordered service packages, one row each with icon, name, count, expiry
 * date and amount. onCreateViewHolder inflates a row and binds its views through the holder, and
 * onBindViewHolder fills them from the ServiceMealBean at that position. The expiry starts from
 * either the passed-in expiry time or the current time, and the amount comes from base price,
 * discount, count and duration.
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

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.service.ServiceMealBean;
import com.valnevo.axz.landlord.utils.CommonUtils;
import com.valnevo.axz.landlord.utils.MathUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ServiceConfirmOrderAdapter extends RecyclerView.Adapter<ServiceConfirmOrderAdapter.ServiceConfirmOrderHolder> {

    private Context context;
    private ArrayList<ServiceMealBean> datas;
    /**
     * One Calendar is reused by every bind; each bind resets its time before adding days, so no
     * value carries over between rows.
     */
    private Calendar calendar;
    /**
     * Millisecond timestamp used as the start date for rows whose service type is 2.
     */
    private long expiresTime;

    public ServiceConfirmOrderAdapter(Context context, ArrayList<ServiceMealBean> datas, long expiresTime) {
        this.context = context;
        this.datas = datas;
        // A null list is replaced with an empty one, so getItemCount returns 0 instead of failing.
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        this.calendar = Calendar.getInstance();
        this.expiresTime = expiresTime;
    }

    @Override
    public ServiceConfirmOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceConfirmOrderHolder(LayoutInflater.from(context).inflate(R.layout.service_item_confirm_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceConfirmOrderHolder holder, int position) {
        ServiceMealBean bean = datas.get(position);
        Glide.with(context).load(bean.getIcon()).into(holder.iv_icon);
        holder.tv_service_name.setText(bean.getName());
        holder.tv_count.setText(String.format(Locale.CHINA, "数量：%d (%s)", bean.getCount(), bean.getPriceUnit()));
        String time = "无期限";
        // A duration of -1 means no end date, and the row keeps the no-limit text.
        if(bean.getDuration() != -1){
            // Renewals count from the current expiry, other services from today
            if (bean.getServiceType() == 2) {
                calendar.setTimeInMillis(expiresTime);
            } else {
                calendar.setTimeInMillis(System.currentTimeMillis());
            }
            // Years count as 365 days and months as 30, and any unit other than 2 or 3 falls into
            // the year branch. Example: duration 2 with unit 2 adds 60 days.
            switch (bean.getDurationUnit()) {
                default:
                    calendar.add(Calendar.DATE, 365 * bean.getDuration());
                    break;
                case 2:
                    calendar.add(Calendar.DATE, 30 * bean.getDuration());
                    break;
                case 3:
                    calendar.add(Calendar.DATE, bean.getDuration());
                    break;
            }
            time = TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd");
        }
        holder.tv_duration.setText(String.format("到期：%s", time));
        if(bean.getType() == 1) {
            // Base price is treated as a yearly price and discount as a percentage, so price ×
            // discount / 100 × count × duration is divided by 1, 12 or 365 for years, months or
            // days. Example: base 120, discount 100, count 2, 3 months gives 120 × 6 / 12 = 60
            // before formatting.
            if (bean.getDurationUnit() == 1) {
                //年
                holder.tv_amount.setText(String.format("%s元", MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(CommonUtils.mul(bean.getBasePrice() * bean.getDiscount() / 100.0, bean.getCount() * bean.getDuration()), 1.0, 2)))));
            } else if (bean.getDurationUnit() == 2) {
                //月
                holder.tv_amount.setText(String.format("%s元", MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(CommonUtils.mul(bean.getBasePrice() * bean.getDiscount() / 100.0, bean.getCount() * bean.getDuration()), 12.0, 2)))));
            } else if (bean.getDurationUnit() == 3) {
                //日
                holder.tv_amount.setText(String.format("%s元", MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(CommonUtils.mul(bean.getBasePrice() * bean.getDiscount() / 100.0, bean.getCount() * bean.getDuration()), 365.0, 2)))));
            }
        }else{
            // Other types ignore discount and duration and charge base price times count.
            holder.tv_amount.setText(String.format("%s元", MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(CommonUtils.mul(bean.getBasePrice(), bean.getCount()), 1.0, 2)))));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ServiceConfirmOrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_service_name)
        TextView tv_service_name;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        ServiceConfirmOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
