/*
 * Shows LockModelBean items as checkboxes labelled with model names and flips an item's check flag
 * when its row is tapped. The list is stored by reference, not copied, so toggles change the
 * caller's beans directly.
 */
package com.valnevo.axz.landlord.ui.device.add.adpater;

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
import com.valnevo.axz.landlord.bean.vo.device.LockModelBean;

import java.util.List;

public class LockModelAdapter extends RecyclerView.Adapter<LockModelAdapter.LockModelHolder> {
    private Context context;
    /**
     * Starts true and nothing in this class changes it. When it is false, taps leave items
     * unchanged.
     */
    private boolean canEdit = true;
    private List<LockModelBean> datas;

    public LockModelAdapter(Context context, List<LockModelBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public LockModelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LockModelHolder(LayoutInflater.from(context).inflate(R.layout.device_item_lock_model, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LockModelHolder holder, int position) {
        LockModelBean bean = datas.get(position);
        holder.cb_item.setText(bean.getModelName());
        holder.cb_item.setChecked(bean.isCheck());
        // The click flips the bean's flag first. notifyItemChanged then rebinds the row so
        // setChecked shows the new value.
        holder.itemView.setOnClickListener(v -> {
            if (canEdit) {
                bean.setCheck(!bean.isCheck());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so adding or removing items needs the adapter to be
        // notified.
        return datas.size();
    }

    class LockModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item)
        CheckBox cb_item;

        public LockModelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
