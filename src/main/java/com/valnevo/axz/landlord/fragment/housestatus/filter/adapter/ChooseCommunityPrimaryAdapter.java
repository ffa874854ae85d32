/*
 * Shows area names from AreaListDTO entries. The row at index gets main-coloured text on white,
 * and every other row gets dark text on a pale-blue background. A tap moves the highlight itself:
 * it stores the tapped position, redraws all rows and then reports the index to PrimaryListener.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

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
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseEstateBean;

import java.util.List;

public class ChooseCommunityPrimaryAdapter extends RecyclerView.Adapter<ChooseCommunityPrimaryAdapter.ChooseCommunityPrimaryHolder> {

    private Context context;
    /**
     * Selected area position. Only the click handler and setDatas change it.
     */
    private int index;
    private List<HouseEstateBean.AreaListDTO> datas;
    private PrimaryListener listener;

    public ChooseCommunityPrimaryAdapter(Context context, int index, List<HouseEstateBean.AreaListDTO> datas, PrimaryListener listener) {
        this.context = context;
        this.index = index;
        this.datas = datas;
        this.listener = listener;
    }

    /**
     * Despite its name, this only replaces the selected index. The list is untouched, and nothing
     * is redrawn until the caller notifies.
     */
    public void setDatas(int index) {
        this.index = index;
    }

    @Override
    public ChooseCommunityPrimaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseCommunityPrimaryHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_filter_choose_community_primary, parent, false));
    }

    @Override
    public void onBindViewHolder(ChooseCommunityPrimaryHolder holder, int position) {
        HouseEstateBean.AreaListDTO dto = datas.get(position);
        holder.tv_title.setText(dto.getAreaName());
        if (index == position) {
            holder.tv_title.setTextColor(ColorUtils.getColor(R.color.mainColor));
            // The background is set in both branches, so a recycled row does not keep the white of
            // a previously selected item.
            holder.cl_primary.setBackgroundColor(ColorUtils.getColor(R.color.white));
        } else {
            holder.tv_title.setTextColor(ColorUtils.getColor(R.color.black_333));
            holder.cl_primary.setBackgroundColor(ColorUtils.getColor(R.color.blue_f6));
        }

        holder.itemView.setOnClickListener(view -> {
            // The index is updated before notifyDataSetChanged, so the rebind paints the new row
            // as selected. For example, tapping row 2 while index is 0 recolours rows 0 and 2, and
            // then the listener receives 2.
            index = position;
            notifyDataSetChanged();
            listener.primaryClick(index);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ChooseCommunityPrimaryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_primary)
        ConstraintLayout cl_primary;
        @BindView(R.id.tv_title)
        TextView tv_title;

        ChooseCommunityPrimaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PrimaryListener {
        void primaryClick(int index);
    }
}
