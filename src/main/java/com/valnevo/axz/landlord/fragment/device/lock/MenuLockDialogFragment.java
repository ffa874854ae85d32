/*
 * Shows a bottom-sheet menu of actions for one door lock whose record arrives in the fragment
 * arguments. onCreateDialog inflates the layout, binds views with ButterKnife and injects lockDto
 * through ARouter. onStart then expands the sheet and runs init, which reads lockDto to set the
 * title, the status text and its colour, and which action rows are visible. Every tap goes through
 * onClick, which posts a LockMenuEvent on the default EventBus, opens another ARouter route
 * carrying the lock data, or only closes. All paths except the two type-7 refusals end in
 * dismiss(), and onDestroyView releases the view bindings.
 */
package com.valnevo.axz.landlord.fragment.device.lock;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.event.device.LockMenuEvent;

import org.greenrobot.eventbus.EventBus;

public class MenuLockDialogFragment extends BottomSheetDialogFragment {

    /**
     * Of these rows, init sets visibility only on cl_bind_house, cl_exchange_bind_house,
     * cl_unbind_house and cl_wifi; the others keep whatever the layout gives them.
     */
    @BindView(R.id.cl_alarm)
    ConstraintLayout cl_alarm;
    @BindView(R.id.cl_auth_records)
    ConstraintLayout cl_auth_records;
    @BindView(R.id.cl_bind_house)
    ConstraintLayout cl_bind_house;
    @BindView(R.id.cl_delete)
    ConstraintLayout cl_delete;
    @BindView(R.id.cl_exchange_bind_house)
    ConstraintLayout cl_exchange_bind_house;
    @BindView(R.id.cl_lock_info)
    ConstraintLayout cl_lock_info;
    @BindView(R.id.cl_open_records)
    ConstraintLayout cl_open_records;
    @BindView(R.id.cl_unbind_house)
    ConstraintLayout cl_unbind_house;
    @BindView(R.id.cl_wifi)
    ConstraintLayout cl_wifi;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds the binding returned by ButterKnife.bind so onDestroyView can clear the fields and
     * click listeners.
     */
    private Unbinder unbinder;
    /**
     * Set in onCreateDialog and read in onStart, which the dialog fragment lifecycle runs after
     * the dialog is created.
     */
    private BottomSheetBehavior mBehavior;

    /**
     * Filled by ARouter.inject from the argument key; init and most click branches read it
     * directly, so it must be non-null by onStart.
     */
    @Autowired(name = "LockListBean.ListDTO")
    LockInfoBean lockDto;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.device_fragment_lock_menu, null);
        // Views are bound and lockDto injected here, before the dialog is shown and before onStart
        // reads either.
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        // Full width and content height, so the sheet spans the screen and is only as tall as the
        // menu.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(view);
        // view.getParent() exists only once setContentView has placed the view in the sheet
        // container, so this must come after it; the behavior belongs to that container.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Clearing the container background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanded so the whole menu shows at once instead of stopping at the peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        init();
    }

    private void init() {
        tv_title.setText(lockDto.getImei());
        tv_status.setText(lockDto.getStatusName());
        // Example: status 3 gives orange status text plus the exchange and unbind rows; status 1
        // gives grey text and only the bind row; any other value, such as 2, gives grey text with
        // the same rows as 3 and 4, while 3 and 4 differ only in colour.
        if (lockDto.getStatus() == 3) {
            tv_status.setTextColor(ColorUtils.getColor(R.color.orange_30));
            cl_exchange_bind_house.setVisibility(View.VISIBLE);
            cl_unbind_house.setVisibility(View.VISIBLE);
        } else if (lockDto.getStatus() == 4) {
            tv_status.setTextColor(ColorUtils.getColor(R.color.black_333));
            cl_exchange_bind_house.setVisibility(View.VISIBLE);
            cl_unbind_house.setVisibility(View.VISIBLE);
        } else if (lockDto.getStatus() == 1) {
            tv_status.setTextColor(ColorUtils.getColor(R.color.black_999));
            cl_bind_house.setVisibility(View.VISIBLE);
        } else {
            tv_status.setTextColor(ColorUtils.getColor(R.color.black_999));
            cl_exchange_bind_house.setVisibility(View.VISIBLE);
            cl_unbind_house.setVisibility(View.VISIBLE);
        }

        // Both conditions are needed: type 4 with isWifi 0 hides the row, as does isWifi 1 on any
        // other type.
        if (lockDto.getType() == 4 && lockDto.getIsWifi() == 1)
            cl_wifi.setVisibility(View.VISIBLE);
        else
            cl_wifi.setVisibility(View.GONE);

    }

    /**
     * All ten ids route here; the binding class wires each view's listener to this method.
     */
    @OnClick({R.id.cl_bind_house, R.id.cl_exchange_bind_house, R.id.cl_delete,
            R.id.cl_alarm, R.id.cl_unbind_house, R.id.cl_auth_records,
            R.id.cl_lock_info, R.id.cl_open_records, R.id.cl_wifi, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_delete: //删除
                // Code 0 tells the LockMenuEvent subscriber which action was chosen; the sheet
                // performs no deletion itself.
                EventBus.getDefault().post(new LockMenuEvent(0, lockDto));

                break;

            case R.id.cl_bind_house: //绑定房屋
                // Binding and exchanging use the same route and differ only in BindType 0 versus
                // 1.
                ARouter.getInstance().build("/device/act/choose/house")
                        .withParcelable("LockListBean.ListDTO", lockDto)
                        .withInt("BindType", 0).navigation();
                break;
            case R.id.cl_exchange_bind_house://更换房屋门锁
                // For type 7 a short toast is shown and return skips dismiss(), so the sheet stays
                // open.
                if (lockDto!=null&&lockDto.getType() == 7){
                    ToastUtils.showShort("该门锁暂不支持此项功能");
                    return;
                }
                ARouter.getInstance().build("/device/act/choose/house")
                        .withParcelable("LockListBean.ListDTO", lockDto)
                        .withInt("BindType", 1).navigation();

                break;
            case R.id.cl_unbind_house: //解绑房屋
                if (lockDto!=null&&lockDto.getType() == 7){
                    ToastUtils.showShort("该门锁暂不支持此项功能");
                    return;
                }
                // Code 1 distinguishes this request from the code 0 event posted for cl_delete.
                EventBus.getDefault().post(new LockMenuEvent(1, lockDto));
                break;
            case R.id.cl_open_records://开门记录
                // This route takes the IMEI and id as separate strings, plus AuthTypeId 0, rather
                // than the whole parcelable.
                ARouter.getInstance().build("/device/act/open/logs")
                        .withString("IMEI", lockDto.getImei())
                        .withString("LockInfoId", lockDto.getId())
                        .withInt("AuthTypeId", 0).navigation();
                break;

            case R.id.cl_auth_records://授权记录
                ARouter.getInstance().build("/device/act/auth/logs")
                        .withParcelable("LockListBean.ListDTO", lockDto).navigation();
                break;
            case R.id.cl_alarm://报警
                ARouter.getInstance().build("/device/act/alarm/logs")
                        .withParcelable("LockListBean.ListDTO", lockDto).navigation();
                break;
            case R.id.cl_lock_info://门锁信息
                ARouter.getInstance().build("/device/act/lock/info")
                        .withParcelable("LockListBean.ListDTO", lockDto).navigation();
                break;

            case R.id.cl_wifi://WIFI配置
                ARouter.getInstance().build("/device/act/zg/set/wifi")
                        .withParcelable("LockListBean.ListDTO", lockDto).navigation();
                break;

            // Cancel does nothing here and only falls through to dismiss().
            case R.id.tv_cancel:

                break;
        }

        // Runs after the event is posted or navigation started, closing the sheet for every case
        // that reaches it.
        dismiss();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onCreateDialog bound anything; unbind
        // clears the fields and listeners.
        if (unbinder != null)
            unbinder.unbind();
    }
}
