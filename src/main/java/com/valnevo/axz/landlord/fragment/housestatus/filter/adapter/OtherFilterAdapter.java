/*
 * Shows OtherFilterItemBean values as checkboxes, in single-choice or multi-choice mode, and keeps
 * the checked state in the beans themselves. In single mode, oldIndex tracks the checked row so
 * that a tap can uncheck it. reset rebuilds that index from the beans and runs in the constructor.
 * Each tap updates the beans, redraws the affected rows and then calls the listener.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.OtherFilterItemBean;

import java.util.List;

public class OtherFilterAdapter extends RecyclerView.Adapter<OtherFilterAdapter.OtherFilterHolder> {

    private Context context;
    private boolean isSingleCheck = true;
    private List<OtherFilterItemBean> datas;
    private OtherFilterListener listener;
    /**
     * Checked row in single mode, or -1 if none is checked. Multi mode never reads it.
     */
    private int oldIndex = -1;

    public OtherFilterAdapter(Context context, boolean isSingleCheck, List<OtherFilterItemBean> datas, OtherFilterListener listener) {
        this.context = context;
        this.isSingleCheck = isSingleCheck;
        this.datas = datas;
        this.listener = listener;
        reset();
    }

    /**
     * Call this after the beans' flags change outside the adapter. It tracks the first checked
     * bean, so flags [false, true, true] give oldIndex 1.
     */
    public void reset(){
        this.oldIndex = -1;
        if (isSingleCheck){//单选
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isCheck()){
                    oldIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    public OtherFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OtherFilterHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_single_checkbox, parent, false));
    }

    @Override
    public void onBindViewHolder(OtherFilterHolder holder, int position) {
        OtherFilterItemBean bean = datas.get(position);
        holder.cb_item.setText(bean.getValue());
        holder.cb_item.setChecked(bean.isCheck());

        holder.itemView.setOnClickListener(view -> {
            if (isSingleCheck){//单选
                // Tapping the row that is already checked keeps it checked, because oldIndex
                // equals position and nothing is cleared.
                bean.setCheck(true);
                notifyItemChanged(position);
                if (oldIndex != -1 && oldIndex != position){
                    // For example, with oldIndex 1, tapping row 3 checks row 3, unchecks row 1,
                    // redraws both and sets oldIndex to 3.
                    datas.get(oldIndex).setCheck(false);
                    notifyItemChanged(oldIndex);
                }
                oldIndex = position;
            }else{//多选
                bean.setCheck(!bean.isCheck());
                notifyItemChanged(position);
            }
            listener.itemClick(position, bean);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class OtherFilterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item)
        CheckBox cb_item;

        OtherFilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OtherFilterListener {
        void itemClick(int index, OtherFilterItemBean bean);
    }
}
