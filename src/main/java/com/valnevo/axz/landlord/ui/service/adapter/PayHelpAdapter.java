/*
 * Lists pay help lines as plain text rows, each drawn bold or normal as its bean says. Rows are
 * inflated in onCreateViewHolder and bound by ButterKnife, then onBindViewHolder copies the
 * content and bold flag of the bean at that position. The item count always follows the held
 * list's size.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.service.PayHelpBean;

import java.util.List;

public class PayHelpAdapter extends RecyclerView.Adapter<PayHelpAdapter.PayHelpHolder> {
    private Context context;
    private List<PayHelpBean> datas;

    public PayHelpAdapter(Context context, List<PayHelpBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public PayHelpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayHelpHolder(LayoutInflater.from(context)
                .inflate(R.layout.service_item_pay_help, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PayHelpHolder holder, int position) {
        PayHelpBean bean = datas.get(position);
        holder.tv_content.setText(bean.getContent());
        // Sets fake bold on the view's own paint on every bind, so a recycled row that was bold is
        // reset when the bean is not.
        holder.tv_content.getPaint().setFakeBoldText(bean.isBold());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class PayHelpHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        PayHelpHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
