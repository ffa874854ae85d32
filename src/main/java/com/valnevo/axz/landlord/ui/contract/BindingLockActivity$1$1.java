package com.valnevo.axz.landlord.ui.contract;

import android.content.Context;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.vo.housesstatus.BindingLockBean;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;

import java.util.List;

/**
 * Row adapter for the lock list. It shows name, lock mode and status, and marks the row whose
 * position equals the activity's curr.
 */
class BindingLockActivity$1$1 extends CommonAdapter<BindingLockBean> {
    final BindingLockActivity$1 this$1;

    BindingLockActivity$1$1(final BindingLockActivity$1 outer, final Context context, final int layoutId, final List<BindingLockBean> list) {
        super(context, layoutId, list);
        this.this$1 = outer;
    }

    @Override
    protected void convert(ViewHolder holder, final BindingLockBean bean, final int position) {
        holder.setText(R.id.tv_imei, bean.getName());
        holder.setText(R.id.tv_type, bean.getLockMode());
        holder.setText(R.id.tv_status, bean.getStatus());
        // Selection is compared by position, so curr at -1 leaves every row unmarked.
        if (position == this.this$1.this$0.curr) {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_contract_select);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_contract_un_select);
        }

        // Set on each bind, so the click uses this row's bean and position.
        holder.itemView.setOnClickListener(view -> {
            // Without permission the dialog is shown only if it is not already added, and the row
            // is not selected.
            if (!PermissionsManager.getInst().getDevice()) {
                PermissionsDialogFragment instance = PermissionsDialogFragment.getInstance();
                if (!instance.isAdded()) {
                    instance.setContent("暂无权限");
                    instance.setOnClickListener(new BindingLockActivity$1$1$1(this));
                    instance.show(this.this$1.this$0.getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                }

            } else {
                // curr is set before the refresh so the redrawn rows show the new mark; the
                // confirm dialog opens after that.
                this.this$1.this$0.curr = position;
                this.this$1.this$0.adapter.notifyDataSetChanged();
                this.this$1.this$0.jumpDialog(bean);
            }
        });
    }
}
