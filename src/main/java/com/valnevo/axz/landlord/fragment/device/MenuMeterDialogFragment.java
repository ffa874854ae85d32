/*
 * Shows a bottom-sheet action menu for one meter, built from the meterDto passed in the fragment
 * arguments. onCreateDialog inflates the layout, binds views with ButterKnife and injects meterDto
 * through ARouter. onStart expands the sheet and calls init, which fills the header text and
 * reveals action rows according to the meter's type, status, house status, install type and relay
 * field. A tap on any row posts a DeviceMenuEvent on the default EventBus for a listener elsewhere
 * to act on, and then closes the sheet. The views must be bound and meterDto injected before
 * onStart, which onCreateDialog guarantees.
 */
package com.valnevo.axz.landlord.fragment.device;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.device.MeterPageBean;
import com.valnevo.axz.landlord.event.DeviceMenuEvent;

import org.greenrobot.eventbus.EventBus;

public class MenuMeterDialogFragment extends BottomSheetDialogFragment {

    private Unbinder unbinder;

    /**
     * Taken from the sheet container in onCreateDialog and used in onStart to open the sheet
     * fully.
     */
    private BottomSheetBehavior mBehavior;

    @BindView(R.id.tv_title)        TextView tv_title;

    @BindView(R.id.tv_status)       TextView tv_status;

    @BindView(R.id.cl_recharge)     ConstraintLayout cl_recharge;

    @BindView(R.id.cl_refund)       ConstraintLayout cl_refund;

    @BindView(R.id.cl_unbind)       ConstraintLayout cl_unbind;

    @BindView(R.id.cl_update_ele)   ConstraintLayout cl_update_ele;

    @BindView(R.id.cl_update_water) ConstraintLayout cl_update_water;

    @BindView(R.id.cl_connect)      ConstraintLayout cl_connect;

    @BindView(R.id.cl_disconnect)   ConstraintLayout cl_disconnect;

    @BindView(R.id.cl_delete)       ConstraintLayout cl_delete;

    @BindView(R.id.tv_type)         TextView tv_type;

    /**
     * Set by ARouter.inject in onCreateDialog; init and onClick read it without a null check, so
     * the fragment must be opened with this argument.
     */
    @Autowired(name = "MeterPageBean.ListDTO")
    MeterPageBean.ListDTO meterDto ;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The order below matters: binding and injection come first, the parent container exists
        // only after setContentView, and the behavior can only be looked up from that container.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.device_fragment_meter_menu, null);
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(view);
        // view.getParent() is null until setContentView on the previous line has run, so this
        // lookup cannot move above it.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //设置背景透明
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanded on every start so the whole menu shows at once rather than at the peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        init();
    }

    /**
     * Only ever sets rows to VISIBLE and never hides one, so each row starts with the visibility
     * the layout gives it and repeated onStart calls add nothing.
     */
    private void init(){
        tv_title.setText(meterDto.getMeterNo());
        tv_type.setText(meterDto.getDeviceModel());

        tv_status.setText(meterDto.getStatusDesc());

        // Status 2 is drawn orange, 3 green, and any other value, for example 1, grey.
        if(meterDto.getStatus()==2){
            tv_status.setTextColor(ColorUtils.getColor(R.color.orange_30));
        }else if(meterDto.getStatus() ==3){
            tv_status.setTextColor(ColorUtils.getColor(R.color.green_46));
        }else {
            tv_status.setTextColor(ColorUtils.getColor(R.color.black_999));
        }

        // Type 1 gets the water update row; any other type gets the electricity update row plus
        // connect or disconnect. Status 1 leaves every row as the layout set it. Example: type 2,
        // status 3, house status 2, install type 1 shows recharge, refund, unbind, update_ele and
        // one of connect or disconnect.
        if(meterDto.getType() == 1) {
            if (meterDto.getStatus() != 1) {
                // House status 0, 1, 6 or 7 keeps recharge and refund as they are even when
                // install type is 1.
                if(meterDto.getHouseStatus() != 0 && meterDto.getHouseStatus() != 1 && meterDto.getHouseStatus() != 6 && meterDto.getHouseStatus() != 7) {
                    if (meterDto.getInstallType() == 1) {
                        cl_recharge.setVisibility(View.VISIBLE);
                        cl_refund.setVisibility(View.VISIBLE);
                    }
                }
                cl_unbind.setVisibility(View.VISIBLE);
                cl_update_water.setVisibility(View.VISIBLE);
            }
        }else{
            if (meterDto.getStatus() != 1) {
                if(meterDto.getHouseStatus() != 0 && meterDto.getHouseStatus() != 1 && meterDto.getHouseStatus() != 6 && meterDto.getHouseStatus() != 7) {
                    if (meterDto.getInstallType() == 1) {
                        cl_recharge.setVisibility(View.VISIBLE);
                        cl_refund.setVisibility(View.VISIBLE);
                    }
                }
                cl_unbind.setVisibility(View.VISIBLE);
                cl_update_ele.setVisibility(View.VISIBLE);

                // Calling equals on the literal means a null getJdqzt() falls to the else branch
                // and shows connect, so exactly one of the two rows is revealed.
                if("00120001".equals(meterDto.getJdqzt()) ) cl_disconnect.setVisibility(View.VISIBLE);
                else cl_connect.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Action codes sent: recharge 1, refund 2, unbind 3, update water or electricity 4, connect 5,
     * disconnect 6, delete 7. Both update rows send 4 and rely on meterDto.getType() to tell them
     * apart. tv_cancel has no case, so it only closes the sheet.
     */
    @OnClick({R.id.cl_recharge,R.id.cl_connect,R.id.cl_refund,R.id.cl_unbind,R.id.cl_update_water,R.id.cl_update_ele,R.id.cl_disconnect,R.id.cl_delete,R.id.tv_cancel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.cl_recharge:
                EventBus.getDefault().post(new DeviceMenuEvent(meterDto.getType(), 1,meterDto.getId()));
                break;
            case R.id.cl_connect:
                EventBus.getDefault().post(new DeviceMenuEvent(meterDto.getType(), 5,meterDto.getId()));
                break;
            case R.id.cl_disconnect:
                EventBus.getDefault().post(new DeviceMenuEvent(meterDto.getType(), 6,meterDto.getId()));
                break;
            case R.id.cl_refund:
                EventBus.getDefault().post(new DeviceMenuEvent(meterDto.getType(), 2,meterDto.getId()));
                break;
            case R.id.cl_unbind:
                EventBus.getDefault().post(new DeviceMenuEvent(meterDto.getType(), 3,meterDto.getId()));
                break;
            case R.id.cl_update_water:
                EventBus.getDefault().post(new DeviceMenuEvent(meterDto.getType(), 4,meterDto.getId()));
                break;
            case R.id.cl_update_ele:
                EventBus.getDefault().post(new DeviceMenuEvent(meterDto.getType(), 4,meterDto.getId()));
                break;
            case R.id.cl_delete:
                EventBus.getDefault().post(new DeviceMenuEvent(meterDto.getType(), 7,meterDto.getId()));
                break;

        }
        // Runs after every click, including cancel, so each sheet sends at most one event.
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateDialog never ran, and unbinding clears the view fields
        // and click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
