/*
 * Renders one row per recharge record in datas, inflated from device_item_recharge_record. Each
 * bind copies the record's create time, pay way, status, amount, creating user and code strings
 * into the matching TextViews. The white background set on each bind sets data rows apart from the
 * grey header row that RechargeTitleAdapter draws with the same layout.
 */
package com.valnevo.axz.landlord.ui.device.meter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.device.RechargeRecordBean;

import java.util.List;

public class RechargeRecordslAdapter extends RecyclerView.Adapter<RechargeRecordslAdapter.RechargeRecordsHolder> {
    private Context context;
    private List<RechargeRecordBean.ListDTO> datas;

    public RechargeRecordslAdapter(Context context, List<RechargeRecordBean.ListDTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RechargeRecordsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RechargeRecordsHolder(LayoutInflater.from(context).inflate(R.layout.device_item_recharge_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeRecordsHolder holder, int position) {
        // position indexes datas directly and must stay below datas.size(), the count getItemCount
        // reports.
        RechargeRecordBean.ListDTO vo=datas.get(position);
        // Set on every bind, so a recycled holder always shows white whatever it showed before.
        holder.cl_item.setBackgroundColor(ColorUtils.getColor(R.color.white));
        // Null or empty times are passed through unchanged, since replace on a null would throw. A
        // non-empty time has every space turned into a line break, so a date part and a time part
        // separated by one space show on two lines.
        if(TextUtils.isEmpty(vo.getCreateTime())){
            holder.tv_recharge_time.setText(vo.getCreateTime());
        } else {
            holder.tv_recharge_time.setText(vo.getCreateTime().replace(" ","\n"));
        }

        // The pay way, status and amount strings are shown as given, with no formatting or null
        // check here.
        holder.tv_pay_type.setText(vo.getPayWayDesc());
        holder.tv_pay_status.setText(vo.getStatusDesc());
        holder.tv_amount.setText(vo.getAmountDesc());
        holder.tv_user.setText(vo.getCreateUser());
        holder.tv_order.setText(vo.getCode());
    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if the adapter was built with a null list.
        return datas.size();
    }

    //ViewHolder类继承RecyclerView.ViewHolder
    class RechargeRecordsHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private because the binding class assigns them directly; their
         * ids must match those it looks up.
         */
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;
        @BindView(R.id.tv_recharge_time)
        TextView tv_recharge_time;
        @BindView(R.id.tv_pay_type)
        TextView tv_pay_type;
        @BindView(R.id.tv_pay_status)
        TextView tv_pay_status;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_order)
        TextView tv_order;

        public RechargeRecordsHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor fills every @BindView field before onBindViewHolder can
            // use them.
            ButterKnife.bind(this, itemView);
        }
    }
}
