/*
 * Shows facilities as a list of check boxes whose state lives in each FacilitiesBean. Binding
 * copies the bean's name and check flag into the box. When canEdit is set, a tap on the row flips
 * the flag and rebinds that row, so the caller can read the selections back from the same list it
 * passed in.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.housesstatus.FacilitiesBean;

import java.util.List;

public class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.HouseNatureHolder> {

    private List<FacilitiesBean> datas;
    private Context context;
    /**
     * Fixed at construction. When false, taps leave every flag unchanged.
     */
    private boolean canEdit;

    public FacilitiesAdapter(Context context, boolean canEdit, List<FacilitiesBean> datas) {
        this.context = context;
        this.canEdit = canEdit;
        this.datas = datas;
    }

    @NonNull
    @Override
    public HouseNatureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HouseNatureHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_house_nature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HouseNatureHolder holder, int position) {
        FacilitiesBean facilitiesBean = datas.get(position);
        holder.cb_item.setText(facilitiesBean.getName());
        holder.cb_item.setChecked(facilitiesBean.isCheck());
        holder.itemView.setOnClickListener(v -> {
            if (canEdit) {
                // The bean is changed first and the box is then redrawn from it, so the list stays
                // the source of truth. For example, an unchecked item becomes checked after one
                // tap and unchecked again after a second.
                facilitiesBean.setCheck(!facilitiesBean.isCheck());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class HouseNatureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_item)
        CheckBox cb_item;

        public HouseNatureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
