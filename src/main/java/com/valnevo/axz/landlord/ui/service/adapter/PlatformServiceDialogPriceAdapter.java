/*
 * Shows duration options in a dialog as a single-choice list, where the tapped row becomes checked
 * and the previous one is cleared. The constructor records the first checked bean's index; each
 * tap checks its bean, redraws it and the old row, moves the index and tells the listener.
 * Selection lives in the beans' check flags, which onBindViewHolder turns into border and text
 * colours.
 */
package com.valnevo.axz.landlord.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.PlatformServicePriceBean;

import java.util.ArrayList;

public class PlatformServiceDialogPriceAdapter extends RecyclerView.Adapter<PlatformServiceDialogPriceAdapter.PlatformServiceDialogPriceHolder> {
    private Context context;
    private ArrayList<PlatformServicePriceBean> datas;
    private ItemListener listener;
    /**
     * Index of the checked row, or -1 when none is checked; the click handler keeps it in step
     * with the beans' flags.
     */
    private int oldIndex = -1;

    public PlatformServiceDialogPriceAdapter(Context context, ArrayList<PlatformServicePriceBean> datas, ItemListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;

        // Only the first checked bean is recorded; with none checked, the index stays -1.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isCheck()) {
                oldIndex = i;
                break;
            }
        }
    }

    public interface ItemListener {
        void itemClick(PlatformServicePriceBean bean, int position);
    }

    @NonNull
    @Override
    public PlatformServiceDialogPriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlatformServiceDialogPriceHolder(LayoutInflater.from(context).inflate(R.layout.platform_service_item_dialog_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlatformServiceDialogPriceHolder holder, int position) {
        PlatformServicePriceBean bean = datas.get(position);
        holder.tv_duration.setText(String.valueOf(bean.getDuration()));
        //缺省型和选中
        holder.cl_main.setBackgroundResource(bean.isCheck() ? R.drawable
                .shape_corner_4_main_color_line : R.drawable.shape_corner_4_grey_ec_line);
        holder.tv_duration.setTextColor(ColorUtils.getColor(bean.isCheck() ? R.color.mainColor : R.color.black_333));
        holder.tv_duration_unit.setTextColor(ColorUtils.getColor(!bean.isCheck() ? R.color.black_333 : R.color.mainColor));
        // For example, with row 2 checked, tapping row 0 checks row 0, unchecks row 2, redraws
        // both and sets the index to 0; tapping row 0 again only redraws it.
        holder.itemView.setOnClickListener(v -> {
            bean.setCheck(true);
            notifyItemChanged(position);
            //维护旧的check
            if (oldIndex != -1 && oldIndex != position) {
                datas.get(oldIndex).setCheck(false);
                notifyItemChanged(oldIndex);
            }
            oldIndex = position;
            // The listener runs after the flags change, so it sees the new selection.
            listener.itemClick(bean, position);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class PlatformServiceDialogPriceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.tv_duration_unit)
        TextView tv_duration_unit;

        PlatformServiceDialogPriceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
