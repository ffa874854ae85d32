/*
 * Drop-down menu, 130 dp wide, with four actions: adding a lock, a water meter or an electric
 * meter, or opening fee settings. Each tap first checks the matching permission from
 * PermissionsManager. On refusal it posts a ShowPermissionEvent with a code and closes the menu;
 * otherwise it routes to the target screen through ARouter and then closes. The two meter entries
 * share one route and differ only in the MeterType extra.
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

public class AddDeviceDialog extends PopupWindow {

    public AddDeviceDialog(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(SizeUtils.dp2px(130f));
        setOutsideTouchable(true);
        setFocusable(true);
        // Together with setOutsideTouchable and setFocusable, a background drawable lets taps
        // outside the popup and the back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.device_popup_window_add_new, null, false);
        setContentView(contentView);
        // Binds the @OnClick handler to the inflated view through AddDeviceDialog_ViewBinding,
        // which requires all four ids in the layout.
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.cl_add_lock, R.id.cl_add_water_meter, R.id.cl_add_ele_meter, R.id.cl_fee_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_add_ele_meter:
                // The lock and both meter entries are gated by the device permission and post code
                // 6 when it is missing; the early return skips the dismiss at the end because it
                // already ran.
                if (!PermissionsManager.getInst().getDevice()) {
                    EventBus.getDefault().post(new ShowPermissionEvent(6));
                    dismiss();
                    return;
                } else {
                    // Electric meter: MeterType 2 on the shared meter route; the water meter entry
                    // below sends 1.
                    ARouter.getInstance()
                            .build("/device/act/meter/add")
                            .withInt("MeterType", 2)
                            .navigation();
                }
                break;

            case R.id.cl_add_lock:
                if (!PermissionsManager.getInst().getDevice()) {
                    EventBus.getDefault().post(new ShowPermissionEvent(6));
                    dismiss();
                    return;
                } else {
                    ARouter.getInstance()
                            .build("/device/act/add/device/lock")
                            .navigation();
                }
                break;

            case R.id.cl_add_water_meter:
                if (!PermissionsManager.getInst().getDevice()) {
                    EventBus.getDefault().post(new ShowPermissionEvent(6));
                    dismiss();
                    return;
                } else {
                    ARouter.getInstance()
                            .build("/device/act/meter/add")
                            .withInt("MeterType", 1)
                            .navigation();
                }
                break;

            case R.id.cl_fee_setting:
                // Fee settings use the separate water-setting permission and post code 7 instead.
                if (!PermissionsManager.getInst().getWaterSetting()) {
                    EventBus.getDefault().post(new ShowPermissionEvent(7));
                    dismiss();
                    return;
                }

                ARouter.getInstance().build("/hydro/power/price").navigation();
                break;
        }
        // Reached after a navigation, so the menu closes once the new screen is opened.
        dismiss();
    }
}
