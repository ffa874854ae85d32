/*
 * Shows a single-choice list of dictionary entries as checkboxes in a RecyclerView and tracks
 * which one is picked. Both constructors and reset point curIndex and oldIndex at the first
 * matching entry, found either by the "商品房" value or by key, and onBindViewHolder checks only the
 * row at curIndex. When canEdit is true, a row tap moves curIndex and refreshes the old and new
 * rows, and getVo then returns the picked entry.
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
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.List;

public class HouseNatureAdapter extends RecyclerView.Adapter<HouseNatureAdapter.HouseNatureHolder> {

    private Context context;
    /**
     * oldIndex is the row that was checked before the latest tap and curIndex is the row checked
     * now; both stay -1 when no entry matches, so no row shows as checked.
     */
    private int oldIndex = -1;
    private int curIndex = -1;
    private List<DictChannelNameVo> datas;
    private boolean canEdit = true;

    public HouseNatureAdapter(Context context, List<DictChannelNameVo> datas) {
        this.context = context;
        this.datas = datas;

        for (int i = 0; i < datas.size(); i++) {
            if ("商品房".equals(datas.get(i).getValue())) {
                oldIndex = i;
                curIndex = oldIndex;
                break;
            }
        }
    }

    /**
     * Starts with the entry whose key equals key already selected; passing canEdit as false stops
     * taps from changing the selection.
     */
    public HouseNatureAdapter(Context context, List<DictChannelNameVo> datas, int key, boolean canEdit) {
        this.context = context;
        this.datas = datas;
        this.canEdit = canEdit;

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getKey() == key) {
                oldIndex = i;
                curIndex = oldIndex;
                break;
            }
        }
    }

    /**
     * Reads curIndex directly, so it throws IndexOutOfBoundsException while curIndex is still -1,
     * that is, when no entry matched.
     */
    public DictChannelNameVo getVo() {
        return datas.get(curIndex);
    }

    public void reset() {
        for (int i = 0; i < datas.size(); i++) {
            if ("商品房".equals(datas.get(i).getValue())) {
                oldIndex = i;
                curIndex = oldIndex;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HouseNatureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HouseNatureHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_house_nature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HouseNatureHolder holder, final int position) {
        DictChannelNameVo vo = datas.get(position);
        holder.cb_item.setText(vo.getValue());
        holder.cb_item.setChecked(curIndex == position);

        holder.itemView.setOnClickListener(v -> {
            if (canEdit) {
                // Only the two affected rows are redrawn. For example, picking row 3 while row 1
                // is checked rebinds row 1 as unchecked and row 3 as checked, and oldIndex then
                // becomes 3 for the next tap.
                curIndex = position;
                notifyItemChanged(oldIndex);
                notifyItemChanged(curIndex);
                oldIndex = curIndex;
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

        public HouseNatureHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
