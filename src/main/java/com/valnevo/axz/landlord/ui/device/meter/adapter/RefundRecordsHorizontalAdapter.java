/*
 * Wraps the full refund record list in one outer row. This adapter always reports a single item
 * from device_item_h, whose nested rv_data gets a LinearLayoutManager when the holder is built.
 * Each bind attaches a fresh RefundRecordsAdapter over the same datas list, which is passed on by
 * reference.
 */
package com.valnevo.axz.landlord.ui.device.meter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.device.RefundRecordBean;

import java.util.List;

public class RefundRecordsHorizontalAdapter extends RecyclerView.Adapter<RefundRecordsHorizontalAdapter.RefundRecordsHorizontalHolder> {
    private Context context;
    private List<RefundRecordBean.ListDTO> datas;

    public RefundRecordsHorizontalAdapter(Context context, List<RefundRecordBean.ListDTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RefundRecordsHorizontalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RefundRecordsHorizontalHolder(LayoutInflater.from(context).inflate(R.layout.device_item_h, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RefundRecordsHorizontalHolder holder, int position) {
        // Rebuilding the inner adapter on each bind means rebinding this row, for example after
        // notifyDataSetChanged on this adapter, shows the list's current contents.
        RefundRecordsAdapter mRefundRecordsAdapter = new RefundRecordsAdapter(context, datas);
        holder.rv_data.setAdapter(mRefundRecordsAdapter);
    }

    @Override
    public int getItemCount() {
        // Always one row; an empty list still yields this row, with zero nested rows inside it.
        return 1;
    }

    //ViewHolder类继承RecyclerView.ViewHolder
    class RefundRecordsHorizontalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_data)
        RecyclerView rv_data;

        public RefundRecordsHorizontalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested refund rows are stacked vertically by this manager.
            rv_data.setLayoutManager(new LinearLayoutManager(context));
            // Adapter changes do not resize rv_data itself, so RecyclerView can skip relayout of
            // its parent.
            rv_data.setHasFixedSize(true);

        }
    }
}
