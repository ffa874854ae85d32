/*
 * Shows a bottom-sheet menu for one apartment list entry. onCreateDialog inflates the menu layout,
 * binds its views and fills dto from the arguments through ARouter injection. onStart then expands
 * the sheet and copies dto's fields into the labels. A tap on a menu row either posts an EventBus
 * event (audit request, delete, edit refusal) for other components to handle, opens the edit or
 * qualification screen through an ARouter path, or shows a toast. Every tap on the five bound
 * views ends with dismiss, and onDestroyView releases the view bindings.
 */
package com.valnevo.axz.landlord.fragment.housestatus;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentBean;
import com.valnevo.axz.landlord.event.ApartmentListAuditEvent;
import com.valnevo.axz.landlord.event.AuditNotEditByApartmentEvent;
import com.valnevo.axz.landlord.event.DeleteApartmentFromMenuEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MenuApartmentBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * The apartment entry this menu acts on. It is filled by injection in onCreateDialog and read
     * by init and onClick, so it must be present in the arguments before onStart runs.
     */
    ApartmentBean.ListDTO dto;

    private BottomSheetBehavior mBehavior;
    /**
     * A single-element list holding dto's id, rebuilt on each init call, so
     * DeleteApartmentFromMenuEvent always receives a list even though only one apartment is
     * involved.
     */
    private List<String> ids = new ArrayList<>();

    @BindView(R.id.tv_shelves_status)
    TextView tv_shelves_status;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_house_status)
    TextView tv_house_status;
    @BindView(R.id.tv_audit_status_note)
    TextView tv_audit_status_note;
    @BindView(R.id.tv_house_qualification_note)
    TextView tv_house_qualification_note;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.house_status_fragment_menu_apartment, null);
        unbinder = ButterKnife.bind(this, contentView);
        // Injection has to happen here, before onStart, because init dereferences dto.
        ARouter.getInstance().inject(this);

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomSheetDialog.setContentView(contentView);
        // The behavior belongs to the parent container the dialog wraps the content in, and that
        // parent exists only after setContentView, which is why this step comes after it.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        View design_bottom_sheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        //设置背景透明
        design_bottom_sheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanding the sheet shows the whole menu at once instead of at the peek height.
        // mBehavior was set in onCreateDialog, which runs before onStart.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        init();
    }

    private void init() {
        // Cleared first because onStart can run again, for example when the dialog comes back to
        // the foreground. Without the clear, the same id would be added a second time.
        ids.clear();
        ids.add(dto.getId());
        tv_shelves_status.setText(dto.getIsOnlineName());
        // An isOnline value of 1 gets main-color text on the tinted background. Any other value,
        // including 0, gets white text on the solid main-color background.
        if (dto.getIsOnline() == 1) {//上架
            tv_shelves_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
            tv_shelves_status.setBackgroundResource(R.drawable.shape_corner_16_left_bottom_right_top_main_color_alpha_bg);
        } else {
            tv_shelves_status.setTextColor(ColorUtils.getColor(R.color.white));
            tv_shelves_status.setBackgroundResource(R.drawable.shape_corner_16_left_bottom_right_top_main_color_bg);
        }
        tv_title.setText(dto.getName());
        // Shows the room count followed by a fixed suffix; for example, totalRooms 12 gives the
        // text 12间.
        tv_house_status.setText(String.format(Locale.CHINA, "%d间", dto.getTotalRooms()));
        tv_audit_status_note.setText(dto.getStatusName());
        tv_house_qualification_note.setText(dto.getHousingQualificationName());
    }

    @OnClick({R.id.cl_house_qualification, R.id.cl_delete, R.id.cl_edit_apartment, R.id.tv_cancel, R.id.cl_audit_status})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cl_audit_status:
                //审核
                switch (dto.getStatus()) {
                    case 4:
                        EventBus.getDefault().post(new ApartmentListAuditEvent(dto.getId()));
                        break;
                    case 1:
                        EventBus.getDefault().post(new ApartmentListAuditEvent(dto.getId()));
                        break;
                    case 2:
                        ToastUtils.showShort("无法重复提交");
                        break;
                    case 3:
                        ToastUtils.showShort("审核成功，无法重复提交");
                        break;
                }
                dismiss();
                break;
            case R.id.cl_delete:
                //若有已租房间，则不可删除
                if (dto.getCheckingInNum() > 0)
                    ToastUtils.showShort("存在租约，不可删除");
                else
                    EventBus.getDefault().post(new DeleteApartmentFromMenuEvent(ids));
                dismiss();
                break;
            case R.id.cl_edit_apartment:
                //编辑
                if (dto.getStatus() == 2)//审核中无法编辑
                    EventBus.getDefault().post(new AuditNotEditByApartmentEvent(3));
                else
                    ARouter.getInstance().build("/houseStatus/act/apartment/edit").withString("ApartmentId", dto.getId()).navigation();
                dismiss();
                break;
            case R.id.cl_house_qualification:
                //房源资质
                ARouter.getInstance().build("/houseStatus/act/qualification")
                        .withString("HouseInfoId", dto.getId())
                        .withInt("LeasingMode", 3)
                        .navigation();

                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Assigned in onCreateDialog. It stays null if the dialog was never created, which is why
     * onDestroyView checks it first.
     */
    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views and the click listeners that call back into this
        // fragment. After this, init and onClick must not run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
