/*
 * Lists housing estate names from HousingEstateListDTO entries and highlights the row at index in
 * the main colour. setDatas swaps in a new list and a new selection together and redraws, so one
 * adapter can show different estate lists. A tap selects its row, redraws and reports the index to
 * SecondaryListener.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseEstateBean;

import java.util.List;

public class ChooseCommunitySecondaryAdapter extends RecyclerView.Adapter<ChooseCommunitySecondaryAdapter.ChooseCommunityPrimaryHolder> {

    private Context context;
    private int index;
    private List<HouseEstateBean.HousingEstateListDTO> datas;
    private SecondaryListener listener;

    public ChooseCommunitySecondaryAdapter(Context context, int index, List<HouseEstateBean.HousingEstateListDTO> datas, SecondaryListener listener) {
        this.context = context;
        this.index = index;
        this.datas = datas;
        this.listener = listener;
    }

    /**
     * Both fields are set before notifyDataSetChanged, so the redraw sees a matching list and
     * index. Pass an index outside the new list, such as -1, to show no row as selected.
     */
    public void setDatas(List<HouseEstateBean.HousingEstateListDTO> datas, int index) {
        this.index = index;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ChooseCommunityPrimaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseCommunityPrimaryHolder(LayoutInflater.from(context).inflate(R.layout.house_status_item_filter_choose_community_secondary, parent, false));
    }

    @Override
    public void onBindViewHolder(ChooseCommunityPrimaryHolder holder, int position) {
        // position is always below the count that getItemCount last reported, so the list must not
        // shrink without a notify call.
        HouseEstateBean.HousingEstateListDTO dto = datas.get(position);
        holder.tv_title.setText(dto.getHousingEstate());
        if (index == position) {
            holder.tv_title.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            holder.tv_title.setTextColor(ColorUtils.getColor(R.color.black_333));
        }

        holder.itemView.setOnClickListener(view -> {
            // The tap is stored first, then every row is redrawn so only this one is coloured, and
            // only then is the listener called, so it sees the new index.
            index = position;
            notifyDataSetChanged();
            listener.secondaryClick(index);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ChooseCommunityPrimaryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        ChooseCommunityPrimaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SecondaryListener {
        void secondaryClick(int index);
    }
}
