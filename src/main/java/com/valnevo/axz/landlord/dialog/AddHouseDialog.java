/*
 * Drop-down menu, 110 dp wide, with three ways to add a listing: an apartment, a whole-unit rental
 * or a shared rental. One listings permission guards all three entries. Without it, a
 * ShowPermissionEvent with code 1 is posted and the menu closes; with it, the tap routes through
 * ARouter and the menu closes afterwards. The two rental entries share one route and differ only
 * in LeasingMode.
 */
package com.valnevo.axz.landlord.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.event.ShowPermissionEvent;

import org.greenrobot.eventbus.EventBus;

public class AddHouseDialog extends PopupWindow {
    public AddHouseDialog(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(SizeUtils.dp2px(110f));
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.house_status_popup_window_add_new, null, false);
        setContentView(contentView);
        // Wires the @OnClick handler to the inflated rows, so the layout must contain all three
        // ids.
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.cl_add_apartment, R.id.cl_add_entire_tenancy, R.id.cl_add_cotenancy})
    public void onClick(View view) {

        // Checked before the switch, so a refusal stops every entry in the same way.
        if (!PermissionsManager.getInst().getListings()) {
            EventBus.getDefault().post(new ShowPermissionEvent(1));
            dismiss();
            return;
        }

        switch (view.getId()){
            case R.id.cl_add_apartment:
                ARouter.getInstance()
                        .build("/houseStatus/act/add/apartment")
                        .navigation();
                break;

            // Whole-unit rental sends LeasingMode 1; the shared rental entry below sends 2.
            case R.id.cl_add_entire_tenancy:
                ARouter.getInstance().build("/houseStatus/act/add/tenancy")
                        .withInt("LeasingMode", 1)
                        .navigation();
                break;

            case R.id.cl_add_cotenancy:
                ARouter.getInstance().build("/houseStatus/act/add/tenancy")
                        .withInt("LeasingMode", 2)
                        .navigation();
                break;
        }
        dismiss();
    }
}
