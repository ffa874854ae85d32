/*
 * Renders one row per refund record in datas, inflated from device_item_refund_record. Each bind
 * copies the record's refund time, status, refund type, amount, creating user and reason into the
 * matching TextViews on a white background. RefundRecordsHorizontalAdapter hosts it inside a
 * single outer row and builds a new instance over the same list on each bind.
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
import com.valnevo.axz.landlord.bean.vo.device.RefundRecordBean;

import java.util.List;

public class RefundRecordsAdapter extends RecyclerView.Adapter<RefundRecordsAdapter.RefundRecordsHolder> {
    private Context context;
    private List<RefundRecordBean.ListDTO> datas;

    public RefundRecordsAdapter(Context context, List<RefundRecordBean.ListDTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RefundRecordsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // passed only so the layout params resolve.
        return new RefundRecordsHolder(LayoutInflater.from(context).inflate(R.layout.device_item_refund_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RefundRecordsHolder holder, int position) {
        // position must be below datas.size(), which getItemCount returns.
        RefundRecordBean.ListDTO vo=datas.get(position);
        // Reset on each bind so a recycled row never keeps an earlier background.
        holder.cl_item.setBackgroundColor(ColorUtils.getColor(R.color.white));

        // Null or empty refund times are shown as they are, avoiding replace on a null. Otherwise
        // every space becomes a line break, so a date part and a time part separated by one space
        // take two lines.
        if(TextUtils.isEmpty(vo.getRefundTime())){
            holder.tv_refund_time.setText(vo.getRefundTime());
        } else {
            holder.tv_refund_time.setText(vo.getRefundTime().replace(" ","\n"));
        }

        holder.tv_refund_status.setText(vo.getStatusDesc());
        holder.tv_refund_type.setText(vo.getRefundTypeDesc());
        holder.tv_amount.setText(vo.getAmountDesc());
        holder.tv_user.setText(vo.getCreateUser());
        // The reason is set as given; a null reason shows an empty text.
        holder.tv_reason.setText(vo.getReason());
    }

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if the adapter was built with a null list.
        return datas.size();
    }

    //ViewHolder类继承RecyclerView.ViewHolder
    class RefundRecordsHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the binding class can assign it; ids must match those it looks up.
         */
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;
        @BindView(R.id.tv_refund_time)
        TextView tv_refund_time;
        @BindView(R.id.tv_refund_status)
        TextView tv_refund_status;
        @BindView(R.id.tv_refund_type)
        TextView tv_refund_type;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_reason)
        TextView tv_reason;

        public RefundRecordsHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor fills all seven fields before the first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
