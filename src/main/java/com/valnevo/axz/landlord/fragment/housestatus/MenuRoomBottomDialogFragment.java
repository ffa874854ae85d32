/*
 * Shows a bottom sheet of operations for one room and carries them out. onCreateDialog inflates
 * and binds the layout and injects roombean, auditStatus and isApartmentDetail from the arguments.
 * onStart then expands the sheet and calls init, which requests the room's allowed operations by
 * its house id. The reply fills the header and rebuilds datas into menu rows, with water and
 * electricity meter rows added last. A row click either opens another screen through ARouter or
 * shows a confirmation dialog whose confirm action calls a server request method; those requests
 * share one loading dialog and post RefreshHouseListsEvent for the room's leasing mode.
 */
package com.valnevo.axz.landlord.fragment.housestatus;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.MultiItemTypeAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.bean.dto.MeterDto;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MenuApiBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MenuBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.LoadingDialog;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.event.AuditNotEditEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.ShowPermissionEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.HouseStatusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on the fragment lifecycle order: mBehavior is set in onCreateDialog and used in onStart,
 * and the views bound in onCreateDialog are released in onDestroyView, after which late network
 * replies find tv_title null.
 */
public class MenuRoomBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Room the menu acts on, taken from the "RoomBean" argument by the injector in this package,
     * which is why these fields are not private. Its getHouseId() keys the operations request and
     * most routes, getId() the house-info routes, and getLeasingMode() picks titles, routes and
     * the refresh event posted.
     */
    RoomBean roombean;
    /**
     * From the "AuditStatus" argument, 0 when absent; the value 2 blocks house-info editing, and
     * the value is passed on to the apartment detail edit screen.
     */
    int auditStatus;
    /**
     * From "IsApartmentDetail", false when absent; true hides the shelf status label and sends
     * house-info editing to the apartment detail edit route instead of the tenancy edit route.
     */
    boolean isApartmentDetail;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_house_status)
    TextView tv_house_status;
    @BindView(R.id.tv_shelves_status)
    TextView tv_shelves_status;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;


    private Unbinder unbinder;
    /**
     * Behavior of the sheet container, looked up in onCreateDialog and used by onStart to open the
     * sheet fully.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Menu rows shown by the adapter; cleared and refilled on every successful operations reply,
     * so repeated onStart calls do not stack rows.
     */
    private List<MenuBean> datas = new ArrayList<>();
    /**
     * Shared by all request methods: dialogCancel nulls it after each request, dialogShow
     * recreates it on demand, and init replaces it on every onStart.
     */
    private LoadingDialog loadingDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated with no parent, so the layout's root params are dropped; the params set below
        // give it full width and content height.
        View view = View.inflate(getContext(), R.layout.house_status_fragment_menu_room, null);
        // Binding happens here so the views exist by the time onStart calls init.
        unbinder = ButterKnife.bind(this, view);
        // Fills roombean, auditStatus and isApartmentDetail from the arguments Bundle; init and
        // the request code read them, so this must run before onStart.
        ARouter.getInstance().inject(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        dialog.setContentView(view);
        //解决透明问题
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Replaces the container's own background with a transparent one, leaving only the
        // inflated layout's background visible.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet to full height so the whole menu list shows without dragging.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // init runs on every onStart, so a return to the foreground refetches the operations and
        // rebuilds the list.
        init();
    }

    private void init() {
        // A new loading dialog per onStart replaces any earlier one; request methods may later
        // release it through dialogCancel.
        loadingDialog = new LoadingDialog(getContext());
        rv_data.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_data.setHasFixedSize(true);
        // The shelf label is hidden when opened from an apartment detail; its text and colours are
        // filled only from the reply.
        tv_shelves_status.setVisibility(isApartmentDetail ? View.GONE : View.VISIBLE);
        getHouseOperationAuth();
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        // The close icon dismisses the sheet without sending any request.
        dismiss();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //房间后操作项
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void getHouseOperationAuth() {
        // The request body is just the room's house id under "id"; nothing appears in the list
        // until the reply succeeds.
        Map<String, Object> map = new HashMap<>();
        map.put("id", roombean.getHouseId());
        // Only onSuccess is overridden, so a failed request goes to ResultObserverBack's default
        // handling and leaves the list empty.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHouseOperationAuth(map)).
                subscribe(new ResultObserverBack<MenuApiBean>() {
                    @Override
                    protected void onSuccess(MenuApiBean result) {
                        // A null result leaves the sheet unfilled; a null tv_title means
                        // onDestroyView already unbound the views, so the late reply is dropped.
                        if (result != null) {
                            if (tv_title == null) return;
                            // Leasing mode 3 shows apartment name over house name; any other mode
                            // shows estate over address.
                            tv_title.setText(roombean.getLeasingMode() == 3 ? result.getApartmentName() : result.getHousingEstate());
                            tv_sub_title.setText(roombean.getLeasingMode() == 3 ? result.getHouseName() : result.getHouseAddress());
                            tv_house_status.setText(result.getHouseStatusName());
                            // The status tag gets a fresh rounded background with a 2dp corner
                            // radius converted to pixels; fill and text colours come from
                            // HouseStatusUtils for the status code.
                            GradientDrawable statusBackground = new GradientDrawable();
                            statusBackground.setColor(HouseStatusUtils.getStatusBgColor(result.getHouseStatus()));
                            statusBackground.setCornerRadius(SizeUtils.dp2px(2));
                            tv_house_status.setBackground(statusBackground);
                            tv_house_status.setTextColor(HouseStatusUtils.getStatusColor(result.getHouseStatus()));
                            // isOnline 1 shows the listed label in main colour on a light
                            // background; any other value shows the unlisted label in white on a
                            // solid main-colour background.
                            if (result.getIsOnline() == 1) {
                                tv_shelves_status.setText("已上架");
                                tv_shelves_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                                tv_shelves_status.setBackgroundResource(R.drawable.shape_corner_16_left_bottom_right_top_main_color_alpha_bg);
                            } else {
                                tv_shelves_status.setText("未上架");
                                tv_shelves_status.setTextColor(ColorUtils.getColor(R.color.white));
                                tv_shelves_status.setBackgroundResource(R.drawable.shape_corner_16_left_bottom_right_top_main_color_bg);
                            }
                            // The meter rows are appended below, so a missing list is replaced
                            // with an empty one first.
                            if (result.getButtonConstants() == null) {
                                result.setButtonConstants(new ArrayList<>());
                            }
                            // These rows are built locally, not taken from the server; each has
                            // only an id and a label.
                            MenuApiBean.ButtonConstantsDTO waterMeterButton = new MenuApiBean.ButtonConstantsDTO();
                            waterMeterButton.setId(MenuBean.TYPE_WATER);
                            waterMeterButton.setName("水表信息");
                            MenuApiBean.ButtonConstantsDTO eleMeterButton = new MenuApiBean.ButtonConstantsDTO();
                            eleMeterButton.setId(MenuBean.TYPE_ELE);
                            eleMeterButton.setName("电表信息");
                            MenuApiBean.ButtonConstantsDTO tenantAuthButton = new MenuApiBean.ButtonConstantsDTO();
                            tenantAuthButton.setId(MenuBean.TYPE_TENANT_AUTH);
                            tenantAuthButton.setName("租客授权");
                            MenuApiBean.ButtonConstantsDTO tempAuthButton = new MenuApiBean.ButtonConstantsDTO();
                            tempAuthButton.setId(MenuBean.TYPE_TEMP_AUTH);
                            tempAuthButton.setName("临时授权");
                            // Appended after the server's buttons, so water and electricity are
                            // always the last two rows.
                            result.getButtonConstants().add(waterMeterButton);
                            result.getButtonConstants().add(eleMeterButton);
                            // Clearing first keeps a second reply from duplicating rows.
                            datas.clear();
                            // Each button becomes one MenuBean whose type is the button id. The
                            // switch adds an icon and, for status rows, a child type, note text
                            // and note colour. An id with no matching case still gets a row with
                            // only type and name set.
                            for (MenuApiBean.ButtonConstantsDTO dto : result.getButtonConstants()) {
                                MenuBean bean = new MenuBean();
                                bean.setType(dto.getId());
                                switch (dto.getId()) {
                                    case MenuBean.TYPE_WATER:
                                        bean.setIcon(R.mipmap.icon_menu_water);
                                        // childType carries the raw meter status, which also
                                        // selects the note colour below.
                                        bean.setChildType(result.getWaterMeterStatus());
                                        // Status 2 gets the dark note colour black_333 and any
                                        // other status the lighter black_999; for example
                                        // waterMeterStatus 1 shows its status name in black_999.
                                        bean.setNoteTextColor(ColorUtils.getColor(result.getWaterMeterStatus() == 2 ? R.color.black_333 : R.color.black_999));
                                        bean.setMenuNote(result.getWaterMeterStatusName());
                                        break;
                                    case MenuBean.TYPE_ELE:
                                        bean.setIcon(R.mipmap.icon_menu_ele);
                                        bean.setChildType(result.getEleMeterStatus());
                                        bean.setNoteTextColor(ColorUtils.getColor(result.getEleMeterStatus() == 2 ? R.color.black_333 : R.color.black_999));
                                        bean.setMenuNote(result.getEleMeterStatusName());
                                        break;
                                    case MenuBean.TYPE_TEMP_AUTH:
                                    case MenuBean.TYPE_TENANT_AUTH:
                                        bean.setIcon(R.mipmap.icon_menu_lock_info);
                                        break;
                                    // continue applies to the enclosing for loop, so these two ids
                                    // skip setMenuName and datas.add and never get a row.
                                    case MenuBean.TYPE_LIVING_FEE_REFUND:
                                    case MenuBean.TYPE_LIVING_FEE_RECHARGE:
                                        // these buttons are not shown
                                        continue;
                                    case MenuBean.TYPE_DELETE:
                                        bean.setIcon(R.mipmap.icon_delete);
                                        break;
                                    case MenuBean.TYPE_THAW_LOCK:
                                        bean.setIcon(R.mipmap.icon_menu_lock_info);
                                        break;
                                    case MenuBean.TYPE_FREEZE_LOCK:
                                        bean.setIcon(R.mipmap.icon_menu_freeze_lock);
                                        break;
                                    case MenuBean.TYPE_TURN_INTO_CLEAN_REPAIR:
                                    case MenuBean.TYPE_CLEAN_REPAIR:
                                        bean.setIcon(R.mipmap.icon_menu_clean_repair);
                                        break;
                                    case MenuBean.TYPE_TURN_INTO_EMPTY_HOUSE:
                                        bean.setIcon(R.mipmap.icon_menu_turn_into_empty_house);
                                        break;
                                    case MenuBean.TYPE_HOUSE_QUALIFICATION:
                                        bean.setIcon(R.mipmap.icon_menu_house_qualication);
                                        // Qualification and audit rows both show their status name
                                        // in the main colour.
                                        bean.setChildType(result.getHousingQualification());
                                        bean.setNoteTextColor(ColorUtils.getColor(R.color.mainColor));
                                        bean.setMenuNote(result.getHousingQualificationName());
                                        break;
                                    case MenuBean.TYPE_AUDIT_STATUS:
                                        bean.setIcon(R.mipmap.icon_menu_audit_status);
                                        bean.setChildType(result.getStatus());
                                        bean.setNoteTextColor(ColorUtils.getColor(R.color.mainColor));
                                        bean.setMenuNote(result.getStatusName());
                                        break;
                                    case MenuBean.TYPE_LOCK_INFO:
                                        bean.setIcon(R.mipmap.icon_menu_lock_info);
                                        bean.setChildType(result.getLockStatus());
                                        // In leasing mode 2 a lock status of 1 gets the lighter
                                        // note colour and any other status the dark one; other
                                        // leasing modes always use the dark colour.
                                        if (roombean.getLeasingMode() == 2) {
                                            bean.setNoteTextColor(ColorUtils.getColor(result.getLockStatus() == 1 ? R.color.black_999 : R.color.black_333));
                                        } else {
                                            bean.setNoteTextColor(ColorUtils.getColor(R.color.black_333));
                                        }

                                        bean.setMenuNote(result.getLockStatusName());
                                        break;
                                    case MenuBean.TYPE_HISTORY_CONTRACT:
                                        bean.setIcon(R.mipmap.icon_menu_history_contract);
                                        break;
                                    case MenuBean.TYPE_EDIT_HOUSE_INFO:
                                        bean.setIcon(R.mipmap.icon_menu_edit_house);
                                        break;
                                    case MenuBean.TYPE_TENANT_INFO:
                                        bean.setIcon(R.mipmap.icon_menu_tenant_info);
                                        break;
                                    case MenuBean.TYPE_CONTRACT_DETAIL:
                                        bean.setIcon(R.mipmap.icon_menu_contract_detail);
                                        break;
                                    case MenuBean.TYPE_ADD_NEW_BILL:
                                        bean.setIcon(R.mipmap.icon_menu_add_new_bill);
                                        break;
                                    case MenuBean.TYPE_SEND_SMS:
                                        bean.setIcon(R.mipmap.icon_menu_send_sms);
                                        break;
                                    case MenuBean.TYPE_HANDLE_CHECK_OUT:
                                        bean.setIcon(R.mipmap.icon_menu_handle_check_out);
                                        break;
                                    case MenuBean.TYPE_HANDLE_CHECK_IN:
                                        bean.setIcon(R.mipmap.icon_menu_handle_check_in);
                                        break;
                                    case MenuBean.TYPE_CANCEL_RENEWAL_CONTRACT:
                                        bean.setIcon(R.mipmap.icon_menu_cancel_sign);
                                        break;
                                    case MenuBean.TYPE_RENEWAL:
                                        bean.setIcon(R.mipmap.icon_menu_renewal);
                                        break;
                                    case MenuBean.TYPE_CANCEL_CONTRACT:
                                        bean.setIcon(R.mipmap.icon_menu_cancel_sign);
                                        break;
                                    case MenuBean.TYPE_CONTRACT_SIGN_STATUS:
                                        bean.setIcon(R.mipmap.icon_menu_sign_status);
                                        // The child type is the contract status while the note
                                        // shows the sign status name, in black_666.
                                        bean.setChildType(result.getContractStatus());
                                        bean.setNoteTextColor(ColorUtils.getColor(R.color.black_666));
                                        bean.setMenuNote(result.getSignStatusName());
                                        break;
                                    case MenuBean.TYPE_CONTRACT_SIGN:
                                        bean.setIcon(R.mipmap.icon_menu_contract_sign);
                                        break;
                                }
                                // Set after the switch so every kept row, including unmatched ids,
                                // shows the server's label.
                                bean.setMenuName(dto.getName());
                                datas.add(bean);
                            }

                            // A new adapter is built on each reply over datas, using the
                            // house_status_item_menu_opertion row layout.
                            CommonAdapter<MenuBean> adapter = new CommonAdapter<MenuBean>(getContext(), R.layout.house_status_item_menu_opertion, datas) {

                                @Override
                                protected void convert(ViewHolder holder, MenuBean bean, int position) {
                                    holder.setImageResource(R.id.iv_menu_pic, bean.getIcon());
                                    holder.setText(R.id.tv_menu_name, bean.getMenuName());
                                    // A null or empty note is shown as an empty string, so a
                                    // recycled row keeps no earlier text.
                                    holder.setText(R.id.tv_note, TextUtils.isEmpty(bean.getMenuNote()) ? "" : bean.getMenuNote());
                                    holder.setTextColor(R.id.tv_note, bean.getNoteTextColor());
                                }
                            };

                            // The click handler reads roombean and this reply's result, so
                            // contract ids come from the reply that built the list.
                            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener<MenuBean>() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, MenuBean bean, int position) {
                                    // Each case opens a screen, shows a confirmation dialog, posts
                                    // an event or does nothing. Every path, including a failed
                                    // permission check, leaves the switch and reaches dismiss().
                                    switch (bean.getType()) {
                                        case MenuBean.TYPE_WATER:
                                            MeterDto meterDto = new MeterDto();
                                            // Meter type 1 is water and 2 electricity; both rows
                                            // open the same meter info route and differ only in
                                            // this field.
                                            meterDto.setMeterType(1);
                                            meterDto.setLeasingMode(roombean.getLeasingMode());
                                            // The house info id comes from roombean.getId() and
                                            // the detail id from getHouseId().
                                            meterDto.setHouseInfoId(roombean.getId());
                                            meterDto.setHouseDetailId(roombean.getHouseId());
                                            ARouter.getInstance().build("/meter/act/waterele/info")
                                                    .withParcelable("MeterDto", meterDto)
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_ELE:
                                            MeterDto meterDto1 = new MeterDto();
                                            meterDto1.setMeterType(2);
                                            meterDto1.setLeasingMode(roombean.getLeasingMode());
                                            meterDto1.setHouseInfoId(roombean.getId());
                                            meterDto1.setHouseDetailId(roombean.getHouseId());
                                            ARouter.getInstance().build("/meter/act/waterele/info")
                                                    .withParcelable("MeterDto", meterDto1)
                                                    .navigation();
                                            break;
                                        // These types close the sheet without any other action.
                                        case MenuBean.TYPE_TEMP_AUTH:
                                        case MenuBean.TYPE_TENANT_AUTH:
                                        case MenuBean.TYPE_LIVING_FEE_REFUND:
                                        case MenuBean.TYPE_LIVING_FEE_RECHARGE:
                                            break;
                                        case MenuBean.TYPE_DELETE:
                                            // Without listings permission a ShowPermissionEvent is
                                            // posted instead. Its code differs per action: 4 here,
                                            // 3 for qualification, 2 for audit and 8 for editing.
                                            if (!PermissionsManager.getInst().getListings()) {
                                                EventBus.getDefault().post(new ShowPermissionEvent(4));
                                                break;
                                            }
                                            // The leasing mode is captured now so deleteHouse
                                            // refreshes the matching list.
                                            showDeleteDialog(roombean.getId(), roombean.getLeasingMode());
                                            break;
                                        case MenuBean.TYPE_THAW_LOCK:
                                        case MenuBean.TYPE_FREEZE_LOCK:
                                            break;
                                        // The two clean-repair rows open the same route and differ
                                        // only in the IsCleanRepair flag.
                                        case MenuBean.TYPE_TURN_INTO_CLEAN_REPAIR:
                                            //非清洁维修
                                            ARouter.getInstance().build("/common/act/cleanRepair")
                                                    .withInt("LeasingMode", roombean.getLeasingMode())
                                                    .withBoolean("IsCleanRepair", false)
                                                    .withString("HouseInfoDetailId", roombean.getHouseId())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_CLEAN_REPAIR:
                                            //清洁维修
                                            ARouter.getInstance().build("/common/act/cleanRepair")
                                                    .withInt("LeasingMode", roombean.getLeasingMode())
                                                    .withBoolean("IsCleanRepair", true)
                                                    .withString("HouseInfoDetailId", roombean.getHouseId())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_TURN_INTO_EMPTY_HOUSE:
                                            // The room's house id goes into the dialog's
                                            // contractId parameter and becomes the id sent by
                                            // turnIntoEmpty.
                                            showEmptyDialog(roombean.getHouseId());
                                            break;
                                        case MenuBean.TYPE_HOUSE_QUALIFICATION:
                                            if (!PermissionsManager.getInst().getListings()) {
                                                EventBus.getDefault().post(new ShowPermissionEvent(3));
                                                break;
                                            }
                                            ARouter.getInstance().build("/houseStatus/act/qualification")
                                                    .withString("HouseInfoId", roombean.getId())
                                                    .withInt("LeasingMode", roombean.getLeasingMode())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_AUDIT_STATUS:
                                            if (!PermissionsManager.getInst().getListings()) {
                                                EventBus.getDefault().post(new ShowPermissionEvent(2));
                                                break;
                                            }
                                            // Statuses "1" and "4" open the submit dialog, "2" and
                                            // "3" show a toast refusing resubmission, and any
                                            // other value does nothing.
                                            switch (roombean.getStatus()) {
                                                case "1":
                                                    showSubmitAuditDialog(roombean.getId());
                                                    break;
                                                case "2":
                                                    ToastUtils.showShort("无法重复提交");
                                                    break;
                                                case "3":
                                                    ToastUtils.showShort("审核成功，无法重复提交");
                                                    break;
                                                case "4":
                                                    showSubmitAuditDialog(roombean.getId());
                                                    break;
                                            }
                                            break;
                                        case MenuBean.TYPE_LOCK_INFO:
                                            ARouter.getInstance().build("/lock/act/main")
                                                    .withInt("LeasingMode", roombean.getLeasingMode())
                                                    .withString("HouseInfoId", roombean.getId())
                                                    .withString("HouseInfoDetailId", roombean.getHouseId())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_HISTORY_CONTRACT:
                                            // Constant.MENU_LEASING_MODE_STAMP is a shared static
                                            // read elsewhere. It is set before navigating so the
                                            // opened screen sees this room's leasing mode;
                                            // contract detail, check-out and sign status do the
                                            // same.
                                            Constant.MENU_LEASING_MODE_STAMP = roombean.getLeasingMode();
                                            ARouter.getInstance().build("/contract/list/flag")
                                                    .withString("HouseInfoDetailId", roombean.getHouseId())
                                                    .withInt("Type", 1)
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_EDIT_HOUSE_INFO:
                                            if (!PermissionsManager.getInst().getListings()) {
                                                EventBus.getDefault().post(new ShowPermissionEvent(8));
                                                break;
                                            }
                                            // auditStatus 2 stops editing and posts
                                            // AuditNotEditEvent with the leasing mode. This check
                                            // runs after the permission check, so a user without
                                            // permission gets only the permission event.
                                            if (auditStatus == 2) {
                                                EventBus.getDefault().post(new AuditNotEditEvent(roombean.getLeasingMode()));
                                                break;
                                            }
                                            // The apartment detail edit route also receives the
                                            // audit status; the tenancy edit route gets only the
                                            // house info id.
                                            if (isApartmentDetail)
                                                ARouter.getInstance().build("/houseStatus/act/apartment/detail/edit")
                                                        .withInt("AuditStatus", auditStatus)
                                                        .withString("HouseInfoId", roombean.getId())
                                                        .navigation();
                                            else
                                                ARouter.getInstance().build("/houseStatus/act/tenancy/edit")
                                                        .withString("HouseInfoId", roombean.getId())
                                                        .navigation();
                                            break;
                                        case MenuBean.TYPE_TENANT_INFO:
                                            // Tenant info and check-in share this route; FindType
                                            // 2 here and 1 for check-in selects which list it
                                            // shows.
                                            ARouter.getInstance().build("/contract/check/in/list")
                                                    .withInt("LeasingMode", roombean.getLeasingMode())
                                                    .withInt("FindType", 2)
                                                    .withString("HouseInfoId", roombean.getId())
                                                    .withString("HouseInfoDetailId", roombean.getHouseId())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_CONTRACT_DETAIL:
                                            Constant.MENU_LEASING_MODE_STAMP = roombean.getLeasingMode();
                                            // Contract detail uses type 4 and sign status type 5
                                            // on the same route, both with the contract and
                                            // renewal contract ids from the reply.
                                            ARouter.getInstance().build("/contractDetail/frag/detail")
                                                    .withInt("type", 4)
                                                    .withString("ContractId", result.getContractId())
                                                    .withString("RenewalContractId", result.getLeaseRenewalContractId())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_ADD_NEW_BILL:
                                            ARouter.getInstance().build("/add/cost/bill")
                                                    .withString("ContractId", result.getContractId())
                                                    .withString("DetailId", roombean.getHouseId())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_SEND_SMS:
                                            ARouter.getInstance().build("/common/act/sms/send")
                                                    .withInt("Type", 1)
                                                    .withString("BusinessId", roombean.getHouseId())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_HANDLE_CHECK_OUT:
                                            Constant.MENU_LEASING_MODE_STAMP = roombean.getLeasingMode();
                                            // A non-empty renewal contract id takes precedence;
                                            // for example an empty renewal id falls back to
                                            // getContractId().
                                            ARouter.getInstance().build("/contract/check/out")
                                                    .withString("ContractId", !TextUtils.isEmpty(result.getLeaseRenewalContractId()) ? result.getLeaseRenewalContractId() : result.getContractId())
                                                    .withString("DetailId", roombean.getHouseId())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_HANDLE_CHECK_IN:
                                            ARouter.getInstance().build("/contract/check/in/list")
                                                    .withInt("LeasingMode", roombean.getLeasingMode())
                                                    .withInt("FindType", 1)
                                                    .withString("HouseInfoId", roombean.getId())
                                                    .withString("HouseInfoDetailId", roombean.getHouseId())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_CANCEL_RENEWAL_CONTRACT:
                                            // Cancelling a renewal passes the renewal contract id,
                                            // while cancel contract passes the main contract id.
                                            showCancelRenewalDialog(result.getLeaseRenewalContractId());
                                            break;
                                        case MenuBean.TYPE_RENEWAL:
                                            // Renewal and contract sign pass the whole roombean as
                                            // a parcelable.
                                            ARouter.getInstance().build("/houseStatus/act/contract/renewal")
                                                    .withParcelable("RoomBean", roombean)
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_CANCEL_CONTRACT:
                                            showCancelContractDialog(result.getContractId());
                                            break;
                                        case MenuBean.TYPE_CONTRACT_SIGN_STATUS:
                                            Constant.MENU_LEASING_MODE_STAMP = roombean.getLeasingMode();
                                            ARouter.getInstance().build("/contractDetail/frag/detail")
                                                    .withInt("type", 5)
                                                    .withString("ContractId", result.getContractId())
                                                    .withString("RenewalContractId", result.getLeaseRenewalContractId())
                                                    .navigation();
                                            break;
                                        case MenuBean.TYPE_CONTRACT_SIGN:
                                            ARouter.getInstance().build("/houseStatus/act/certificate/scan")
                                                    .withParcelable("RoomBean", roombean)
                                                    .navigation();
                                            break;
                                    }
                                    // Runs after every case, so tapping any row closes the sheet.
                                    dismiss();
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, MenuBean bean, int position) {
                                    // Returning false leaves long presses unhandled.
                                    return false;
                                }
                            });
                            rv_data.setAdapter(adapter);
                        }
                    }
                });
    }

    /**
     * Cancels the contract by id behind a loading dialog. On success it posts
     * RefreshHouseListsEvent for leasing modes 1 to 3, and on either outcome it hides the loading
     * dialog.
     */
    private void cancelContract(String id) {
        dialogShow("取消中");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).cancelContract(map)).
                subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // Mode n posts event n; a mode outside 1 to 3 posts nothing but still
                        // hides the loading dialog.
                        switch (roombean.getLeasingMode()) {
                            case 1:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                            case 3:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                break;
                        }
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        // The base handler runs first, then the loading dialog is removed so a
                        // failed request does not leave it showing.
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Same flow as cancelContract, but calls cancelLeaseRenewalContract on API_1 with the renewal
     * contract id.
     */
    private void cancelRenewal(String id) {
        dialogShow("取消中");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).cancelLeaseRenewalContract(map)).
                subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        switch (roombean.getLeasingMode()) {
                            case 1:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                            case 3:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                break;
                        }
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Same flow as cancelContract against turnIntoEmptyHouse on API, sending the id passed through
     * showEmptyDialog.
     */
    private void turnIntoEmpty(String id) {
        dialogShow("操作中");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).turnIntoEmptyHouse(map)).
                subscribe(new ResultObserverBack<String>() {

                    @Override
                    protected void onSuccess(String result) {
                        switch (roombean.getLeasingMode()) {
                            case 1:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                            case 3:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                break;
                        }
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Deletes one room: the body sends its id inside a one-element list under "ids". Unlike the
     * other requests it uses the leasingMode captured when the dialog opened, and on success it
     * also shows a toast and dismisses the sheet.
     */
    private void deleteHouse(String id, int leasingMode) {
        Map<String, Object> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(id);
        map.put("ids", list);
        dialogShow("删除中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).deleteHouse(map)).
                subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        switch (leasingMode) {
                            case 1:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                            case 3:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                break;
                        }
                        dialogCancel();
                        ToastUtils.showShort("删除成功");
                        dismiss();
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Submits a room for review; showSubmitAuditDialog picks this for every leasing mode but 3.
     * Success refreshes the matching list and shows a toast.
     */
    private void submitTenancyReview(String houseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", houseId);
        dialogShow("提交中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).submitTenancyReview(map)).
                subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        switch (roombean.getLeasingMode()) {
                            case 1:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                            case 3:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                break;
                        }
                        dialogCancel();
                        ToastUtils.showShort("提交成功");
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Apartment counterpart of submitTenancyReview, chosen for leasing mode 3; it differs only in
     * the API method called.
     */
    private void submitApartmentReview(String houseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", houseId);
        dialogShow("提交中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).submitApartmentReview(map)).
                subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        switch (roombean.getLeasingMode()) {
                            case 1:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                            case 3:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                break;
                        }
                        dialogCancel();
                        ToastUtils.showShort("提交成功");
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //Dialog
    ////////////////////////////////////////////////////////////////////////////////////////////////

    //取消合同
    private void showCancelContractDialog(String contractId) {
        // cancelContract is reached only through this confirm callback, so nothing is sent until
        // the user confirms.
        NormalDialogFragment fragment = new NormalDialogFragment();
        fragment.setTitle("取消合同");
        fragment.setTvSure("确定");
        fragment.setContent("取消后房源释放至空房，合同失效不可恢复。");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                cancelContract(contractId);
            }
        });
        // Shown without a tag through the fragment manager; the click handler's dismiss() then
        // closes the sheet.
        fragment.show(getFragmentManager(), null);
    }

    //取消续租
    private void showCancelRenewalDialog(String contractId) {
        // Mirrors the cancel contract dialog with a renewal title; confirming calls cancelRenewal.
        NormalDialogFragment fragment = new NormalDialogFragment();
        fragment.setTitle("取消续租合同");
        fragment.setTvSure("确定");
        fragment.setContent("取消后房源释放至空房，合同失效不可恢复。");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                cancelRenewal(contractId);
            }
        });
        fragment.show(getFragmentManager(), null);
    }

    //转为空房
    private void showEmptyDialog(String contractId) {
        // Confirming calls turnIntoEmpty with the id received here.
        NormalDialogFragment fragment = new NormalDialogFragment();
        fragment.setTitle("转为空房");
        fragment.setTvSure("确定");
        fragment.setContent("确定要将该房源转为空房么？");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                turnIntoEmpty(contractId);
            }
        });
        fragment.show(getFragmentManager(), null);
    }

    //删除
    private void showDeleteDialog(String houseInfoId, int leasingMode) {
        // Passes both the id and the leasing mode through to deleteHouse on confirm.
        NormalDialogFragment fragment = new NormalDialogFragment();
        fragment.setTitle("确定删除该房间？");
        fragment.setContent("删除后，房间将会删除，且不可恢复。");
        fragment.setTvSure("确定");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                deleteHouse(houseInfoId, leasingMode);
            }
        });
        fragment.show(getFragmentManager(), null);
    }

    //提交审核
    private void showSubmitAuditDialog(String houseId) {
        // The confirm handler closes this dialog itself before submitting, then picks the
        // apartment or tenancy review request.
        NormalNoGravityDialogFragment dialog = new NormalNoGravityDialogFragment(true);
        dialog.setTitle("提交审核");
        dialog.setContent("请确认本房源没有敏感信息后再进行审核，审核中不能修改房源信息" +
                "\n审核成功后，房源可以在租客端进行展示。" +
                "\n审核失败后，请按照审核提示，修改后再次上传。");
        dialog.setTvSure("提交审核");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                // Reads roombean at confirm time rather than capturing the mode when the dialog
                // opened.
                if (roombean.getLeasingMode() == 3) {
                    submitApartmentReview(houseId);
                } else {
                    submitTenancyReview(houseId);
                }

            }
        });
        // Tagged with the dialog class's simple name, unlike the other dialogs.
        dialog.show(getFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
    }


    /**
     * Recreates the loading dialog if dialogCancel released it; an empty or null message shows the
     * default text, otherwise the given one.
     */
    private void dialogShow(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (TextUtils.isEmpty(msg)) {
            loadingDialog.dialogShow();
        } else {
            loadingDialog.dialogShow(msg);
        }
    }

    /**
     * Cancels and drops the loading dialog so the next dialogShow builds a new one; a second call
     * does nothing.
     */
    protected void dialogCancel() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }


    /**
     * Releases the bound views; later reply callbacks then see null fields, which the tv_title
     * check in the operations reply relies on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
