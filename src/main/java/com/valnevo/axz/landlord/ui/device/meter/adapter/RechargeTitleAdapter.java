/*
 * Draws a single header row for the recharge record table. It reuses the data row layout, so its
 * six columns line up with the rows from RechargeRecordslAdapter. It holds no data: every bind
 * writes the same grey background and fixed Chinese labels, one per column, in the order of the
 * fields the data adapter fills.
 */
package com.valnevo.axz.landlord.ui.device.meter.adapter;

import android.content.Context;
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

public class RechargeTitleAdapter extends RecyclerView.Adapter<RechargeTitleAdapter.RechargeTitleHolder> {
    /**
     * Only used to get a LayoutInflater; the header needs no list.
     */
    private Context context;

    public RechargeTitleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RechargeTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout as the data rows, so the header's ids and column positions match theirs.
        return new RechargeTitleHolder(LayoutInflater.from(context).inflate(R.layout.device_item_recharge_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeTitleHolder holder, int position) {
        // grey_f5 here against white in the data adapter is the only styling difference between
        // header and rows.
        holder.cl_item.setBackgroundColor(ColorUtils.getColor(R.color.grey_f5));
        // The labels read, in order, recharge time, payment method, payment status, recharge
        // amount, operator and recharge order number. They match createTime, payWayDesc,
        // statusDesc, amountDesc, createUser and code in the data rows.
        holder.tv_recharge_time.setText("充值时间");
        holder.tv_pay_type.setText("支付方式");
        holder.tv_pay_status.setText("支付状态");
        holder.tv_amount.setText("充值金额");
        holder.tv_user.setText("操作人");
        holder.tv_order.setText("充值订单号");
    }

    @Override
    public int getItemCount() {

        // Always exactly one header row, however many records exist.
        return 1;
    }

    //ViewHolder类继承RecyclerView.ViewHolder
    class RechargeTitleHolder extends RecyclerView.ViewHolder {
        /**
         * Field names and ids must match the binding class, which writes these package-private
         * fields directly.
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

        public RechargeTitleHolder(@NonNull View itemView) {
            super(itemView);
            // Binds before any onBindViewHolder call, so the header's fields are never null while
            // it is shown.
            ButterKnife.bind(this, itemView);

        }
    }
}
