/*
 * Shows a single fixed header row for a refund-record list. The adapter always reports one item
 * and inflates the refund-record row layout for it. It fills each text view with its Chinese
 * column heading on a grey background. RefundTitleHolder binds its views through ButterKnife in
 * its constructor, so the fields are set before onBindViewHolder writes to them.
 */
package com.valnevo.axz.landlord.ui.device.meter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.R;

public class RefundTitleAdapter extends RecyclerView.Adapter<RefundTitleAdapter.RefundTitleHolder> {

    private Context context;

    public RefundTitleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RefundTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row pick up the RecyclerView's
        // layout params while leaving the RecyclerView to attach it.
        return new RefundTitleHolder(LayoutInflater.from(context).inflate(R.layout.device_item_refund_record,parent,false));
    }

    @Override
    public void onBindViewHolder(RefundTitleHolder holder, int position) {
        // Position is ignored. With a single item, every bind writes the same background and the
        // same fixed headings.
        holder.cl_item.setBackgroundColor(ColorUtils.getColor(R.color.grey_f5));
        holder.tv_refund_time.setText("退款时间");
        holder.tv_refund_status.setText("退款状态");
        holder.tv_refund_type.setText("退款方式");
        holder.tv_amount.setText("退款金额");
        holder.tv_user.setText("操作人");
        holder.tv_reason.setText("退款原因");
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the list shows exactly one header row whatever data exists elsewhere.
        return 1;
    }

    class RefundTitleHolder extends RecyclerView.ViewHolder{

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

        public RefundTitleHolder(View itemView) {
            super(itemView);
            // Binding here sets all seven view fields before any bind call. An id missing from the
            // inflated layout fails at this point.
            ButterKnife.bind(this,itemView);
        }
    }

}
