/*
 * Shows the whole recharge record list inside one outer row. This adapter always reports a single
 * item inflated from device_item_h. The holder constructor gives that row's nested rv_data a
 * LinearLayoutManager, and each bind attaches a fresh RechargeRecordslAdapter over the same datas
 * list. The list is passed on by reference, so the inner adapter reads whatever the caller's list
 * holds.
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
import com.valnevo.axz.landlord.bean.vo.device.RechargeRecordBean;

import java.util.List;

public class RechargeRecordsHorizontalAdapter extends RecyclerView.Adapter<RechargeRecordsHorizontalAdapter.RechargeRecordsHorizontalHolder> {
    private Context context;
    private List<RechargeRecordBean.ListDTO> datas;

    public RechargeRecordsHorizontalAdapter(Context context, List<RechargeRecordBean.ListDTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RechargeRecordsHorizontalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RechargeRecordsHorizontalHolder(LayoutInflater.from(context).inflate(R.layout.device_item_h, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeRecordsHorizontalHolder holder, int position) {
        // A new inner adapter is built on every bind, so rebinding this one row, for example after
        // notifyDataSetChanged on the outer adapter, is what refreshes the nested list.
        RechargeRecordslAdapter rechargeRecordslAdapter = new RechargeRecordslAdapter(context, datas);
        holder.rv_data.setAdapter(rechargeRecordslAdapter);
    }

    @Override
    public int getItemCount() {
        // Always one row; an empty datas list still gives this row, with a nested list of zero
        // rows.
        return  1;
    }

    //ViewHolder类继承RecyclerView.ViewHolder
    class RechargeRecordsHorizontalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_data)
        RecyclerView rv_data;

        public RechargeRecordsHorizontalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A LinearLayoutManager built from a context alone stacks the nested record rows
            // vertically.
            rv_data.setLayoutManager(new LinearLayoutManager(context));
            // Tells RecyclerView that adapter changes do not resize rv_data itself, so they do not
            // force a relayout of its parent.
            rv_data.setHasFixedSize(true);

        }
    }
}
