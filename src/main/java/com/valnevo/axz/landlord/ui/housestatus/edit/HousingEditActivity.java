/*
 * Loads one existing house listing, shows its audit state and fields, and lets the landlord edit
 * and resubmit it. initView starts getHouseInfo, whose success handler fills the form, decides
 * which fields are editable from the audit status and edit power, builds the room list, and then
 * fetches the house type and house nature lists. EventBus events from the estate picker and the
 * room editor replace housingEstateBean or a room's detail while the screen is open. Saving runs
 * the permission and service checks, then updateTenancy validates the form and compares sensitive
 * fields against the loaded houseInfo. If they changed and the listing had passed audit, a notice
 * dialog comes first; updateTenancyApi then submits, posts refresh events and finishes.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.base.BaseResponse;
import com.valnevo.axz.landlord.bean.arg.AddTenancyArg;
import com.valnevo.axz.landlord.bean.arg.UpdateTenancyArg;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.add.HouseTypeBean;
import com.valnevo.axz.landlord.bean.vo.add.HousingEstateBean;
import com.valnevo.axz.landlord.bean.vo.edit.CheckFailBean;
import com.valnevo.axz.landlord.bean.vo.edit.EditHouseInfoBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomInfoBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalRedDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.add.AddRoomEvent;
import com.valnevo.axz.landlord.event.add.ChooseEstateEvent;
import com.valnevo.axz.landlord.event.makenote.HouseTypeEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.housestatus.adapter.HouseNatureAdapter;
import com.valnevo.axz.landlord.ui.housestatus.adapter.RoomInfoAdapter;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HousingEditActivity extends BaseActivity {

    /**
     * Filled by the generated injector from the "HouseInfoId" extra and sent as the "id" parameter
     * of the detail request.
     */
    String houseInfoId;
    /**
     * Chooses the interface for the detail request: 0, also used when the extra is absent, uses
     * API, and any other value uses API_1.
     */
    int type = 0;

    @BindView(R.id.tv_audit_status)
    TextView tv_audit_status;
    @BindView(R.id.tv_audit_time)
    TextView tv_audit_time;
    @BindView(R.id.tv_building_codes)
    TextView tv_building_codes;
    @BindView(R.id.tv_platform_check)
    TextView tv_platform_check;
    @BindView(R.id.tv_estate_name)
    TextView tv_estate_name;
    @BindView(R.id.tv_estate_address)
    TextView tv_estate_address;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.tv_address_detail_num)
    TextView tv_address_detail_num;
    @BindView(R.id.et_building)
    EditText et_building;
    @BindView(R.id.et_unit)
    EditText et_unit;
    @BindView(R.id.et_floor)
    EditText et_floor;
    @BindView(R.id.et_room)
    EditText et_room;
    @BindView(R.id.et_leasing_mode)
    EditText et_leasing_mode;
    @BindView(R.id.et_lock_pwd)
    EditText et_lock_pwd;
    @BindView(R.id.tv_house_type_name)
    TextView tv_house_type_name;
    @BindView(R.id.tv_house_model)
    TextView tv_house_model;
    @BindView(R.id.et_house_no)
    EditText et_house_no;
    @BindView(R.id.et_wifi_name)
    EditText et_wifi_name;
    @BindView(R.id.et_wifi_pwd)
    EditText et_wifi_pwd;
    @BindView(R.id.iv_estate_name_more)
    ImageView iv_estate_name_more;
    @BindView(R.id.iv_house_type_name_more)
    ImageView iv_house_type_name_more;
    @BindView(R.id.group_audit_fail)
    Group group_audit_fail;
    @BindView(R.id.group_audit_success)
    Group group_audit_success;
    @BindView(R.id.group_save)
    Group group_save;
    @BindView(R.id.rv_rooms_info)
    RecyclerView rv_rooms_info;
    @BindView(R.id.rv_house_nature)
    RecyclerView rv_house_nature;

    /**
     * Set only when getHousingType finds the loaded house type id in the returned list;
     * updateTenancy reads its id.
     */
    private HouseTypeBean houseTypeBean;
    /**
     * Detail as loaded from the server; it is the baseline for the sensitive-field comparison and
     * supplies the record and room ids on save.
     */
    private EditHouseInfoBean houseInfo;
    private boolean canEditByAudit;// 审核中（状态2）的房源不可编辑
    /**
     * True when the server's editPower is 0; location fields and the estate picker need both this
     * and canEditByAudit.
     */
    private boolean canEditByTenant;
    /**
     * Colour resource ids, not resolved colours: black_333 when the matching flag allows editing,
     * black_999 otherwise.
     */
    private int auditTxtColor;
    private int tenantTxtColor;
    /**
     * Holds whichever detail request getHouseInfo built for the current type.
     */
    private Observable<BaseResponse<EditHouseInfoBean>> baseResponseObservable;
    /**
     * Stays null until the house nature list loads, and updateTenancy then leaves house nature
     * unset.
     */
    private HouseNatureAdapter houseNatureAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration lets ChooseEstateEvent and AddRoomEvent reach this screen; it is undone in
        // onStop when finishing, or in onDestroy.
        EventBus.getDefault().register(this);

        initStatus(R.color.white, true);

        rv_rooms_info.setLayoutManager(new LinearLayoutManager(this));
        rv_rooms_info.setHasFixedSize(true);
        // House nature options are laid out four per row.
        rv_house_nature.setLayoutManager(new GridLayoutManager(this, 4));
        rv_house_nature.setHasFixedSize(true);

        // Pairs the address detail field with its counter view, passing 300.
        EditTextInputUtils.inputWatch(et_address_detail, tv_address_detail_num, 300);

        // Every other field, list and adapter is filled from this request's callbacks.
        getHouseInfo();
    }

    @OnClick({R.id.tv_fail_reason, R.id.tv_save, R.id.cl_estate_name})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the failure-detail page with the failure type and reason taken from the loaded
            // houseInfo.
            case R.id.tv_fail_reason:
                ARouter.getInstance().build("/houseStatus/act/audit/fail")
                        .withString("AuditFailType", houseInfo.getAuditFailureType())
                        .withString("AuditFailReason", houseInfo.getAuditFailureReason())
                        .navigation();
                break;
            case R.id.tv_save:
                // Checked in order: listing permission, then service status 2, which shows the
                // expired-service dialog; validation and submission run only when both pass.
                if (!PermissionsManager.getInst().getListings()) {
                    showPermissionDialog();
                } else if (AXZApplication.platformUseServiceVo.getServiceStatus() == 2) {
                    showExpiredDialog();
                } else {
                    updateTenancy();
                }
                break;
            case R.id.cl_estate_name:
                // The picker opens only when both edit flags are true; its choice comes back
                // through ChooseEstateEvent.
                if (canEditByAudit && canEditByTenant) {
                    ARouter.getInstance().build("/common/act/choose/estate")
                            .withString("HousingEstate", tv_estate_name.getText().toString())
                            .navigation();
                }
                break;
        }
    }

    /**
     * 地址输入框可滚动时，由输入框自身处理滑动，而不是交给父布局
     */
    @OnTouch(R.id.et_address_detail)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only when the field can scroll down (1) or up (-1) does it keep the gesture from its
        // parent; otherwise the parent scrolls as usual.
        if (et_address_detail.canScrollVertically(1)
                || et_address_detail.canScrollVertically(-1)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Releasing on ACTION_UP lets the parent intercept the next gesture; returning false
            // keeps the EditText's own touch handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * 编辑时的房源总是跟初始数据对比，涉及到重要敏感项的编辑，编辑完成之后都需要重新审核。
     */
    private boolean isNeedShowAuditDialog = false;

    /**
     * 保存之前的校验
     */
    private void updateTenancy() {
        // Reset on each save attempt so a change found by an earlier, aborted attempt does not
        // force the audit notice.
        isNeedShowAuditDialog = false;
        UpdateTenancyArg updateTenancyArg = new UpdateTenancyArg();
        updateTenancyArg.setId(houseInfo.getId());
        updateTenancyArg.setStoreInfoId(StoreManager.getInst().getStoreId());
        // Each required-field check shows a toast and returns before anything is sent, so only the
        // first missing field is reported.
        if (TextUtils.isEmpty(tv_estate_name.getText().toString())) {
            ToastUtils.showShort("请选择小区");
            return;
        }
        // Sensitive fields are estate name, address, building, unit, floor, room and house type
        // id; any one differing from houseInfo sets isNeedShowAuditDialog.
        handlerSensitiveInfo(tv_estate_name.getText().toString(), houseInfo.getHousingEstate());
        updateTenancyArg.setHousingEstate(tv_estate_name.getText().toString());
        handlerSensitiveInfo(tv_estate_address.getText().toString(), houseInfo.getAddress());
        updateTenancyArg.setAddress(tv_estate_address.getText().toString());
        // Coordinates and area come from housingEstateBean, which is seeded from the loaded detail
        // and replaced when a new estate is picked.
        updateTenancyArg.setLatitude(housingEstateBean.getLatitude());
        updateTenancyArg.setLongitude(housingEstateBean.getLongitude());
        updateTenancyArg.setAreaId(housingEstateBean.getAreaId());
        updateTenancyArg.setFullAddress(et_address_detail.getText().toString().trim());
        if (TextUtils.isEmpty(et_building.getText().toString())) {
            ToastUtils.showShort("请输入楼栋");
            return;
        }
        // The loaded value has its suffix stripped the same way the form showed it, so loaded "3栋"
        // against an unchanged field "3" counts as equal; replace removes every occurrence.
        handlerSensitiveInfo(et_building.getText().toString(), houseInfo.getBuilding().replace("栋", ""));
        updateTenancyArg.setBuilding(et_building.getText().toString().trim());
        // Unit is not required; an empty unit only counts as a change if the loaded unit was
        // non-empty.
        handlerSensitiveInfo(et_unit.getText().toString(), houseInfo.getUnit().replace("号", ""));
        updateTenancyArg.setUnit(et_unit.getText().toString().trim());
        if (TextUtils.isEmpty(et_floor.getText().toString())) {
            ToastUtils.showShort("请输入楼层");
            return;
        }
        handlerSensitiveInfo(et_floor.getText().toString(), houseInfo.getFloor().replace("楼", ""));
        updateTenancyArg.setFloor(et_floor.getText().toString().trim());
        if (TextUtils.isEmpty(et_room.getText().toString())) {
            ToastUtils.showShort("请输入室号");
            return;
        }
        handlerSensitiveInfo(et_room.getText().toString(), houseInfo.getRoom().replace("室", ""));
        updateTenancyArg.setRoom(et_room.getText().toString().trim());
        updateTenancyArg.setPassword(et_lock_pwd.getText().toString().trim());
        // Leasing mode is resent from the loaded detail because its field is always disabled.
        updateTenancyArg.setLeasingMode(houseInfo.getLeasingMode());
        if (TextUtils.isEmpty(tv_house_type_name.getText().toString())) {
            ToastUtils.showShort("请选择房型");
            return;
        }
        // House type is compared by id rather than by the displayed name.
        handlerSensitiveInfo(houseTypeBean.getId(), houseInfo.getHouseTypeId());
        updateTenancyArg.setHouseTypeId(houseTypeBean.getId());
        if (TextUtils.isEmpty(et_house_no.getText().toString())) {
            ToastUtils.showShort("请输入房间号");
            return;
        }
        updateTenancyArg.setName(et_house_no.getText().toString().trim());
        updateTenancyArg.setWifiNo(et_wifi_name.getText().toString().trim());
        updateTenancyArg.setWifiPassword(et_wifi_pwd.getText().toString().trim());
        // House nature is sent only once its adapter exists; getVo supplies the selected option's
        // key.
        if (houseNatureAdapter != null) {
            updateTenancyArg.setHouseNature(houseNatureAdapter.getVo().getKey());
        }
        List<UpdateTenancyArg.HouseInfoDetailArg> houseInfoDetailList = new ArrayList<>();
        // Rooms are named by letter from their index: (char)(0 + 65) is 'A', index 1 gives 'B'. An
        // orientation of 0 is treated as not chosen.
        for (int i = 0; i < roomInfoList.size(); i++) {
            AddTenancyArg.HouseInfoDetailArg houseInfoDetailArg = roomInfoList.get(i).getDetailArg();
            if (houseInfoDetailArg.getOrientation() == 0) {
                ToastUtils.showShort((char) (i + 65) + "房请选择房间朝向");
                return;
            }
            if (TextUtils.isEmpty(houseInfoDetailArg.getArea())) {
                ToastUtils.showShort((char) (i + 65) + "房请输入房间面积");
                return;
            }
            UpdateTenancyArg.HouseInfoDetailArg detailArg = new UpdateTenancyArg.HouseInfoDetailArg();
            // The room id is taken from houseInfo's detail list at the same index, relying on
            // roomInfoList having been built from that list in the same order.
            detailArg.setId(houseInfo.getHouseInfoDetailVos().get(i).getId());
            detailArg.setName(houseInfoDetailArg.getName());
            detailArg.setArea(houseInfoDetailArg.getArea());
            detailArg.setPrice(houseInfoDetailArg.getPrice());
            detailArg.setCheckIn(houseInfoDetailArg.getCheckIn());
            detailArg.setOrientation(houseInfoDetailArg.getOrientation());
            detailArg.setImageUrl(houseInfoDetailArg.getImageUrl());
            detailArg.setIsRent(houseInfoDetailArg.getIsRent());
            houseInfoDetailList.add(detailArg);
        }
        // At least one room must have isRent equal to 1, otherwise the save stops with a toast.
        boolean hasEnabledRoom = false;
        for (int i = 0; i < houseInfoDetailList.size(); i++) {
            if (houseInfoDetailList.get(i).getIsRent() == 1) {
                hasEnabledRoom = true;
            }
        }
        if (!hasEnabledRoom) {
            ToastUtils.showShort("至少有一个子房间保持开启");
            return;
        }
        updateTenancyArg.setHouseInfoDetailList(houseInfoDetailList);

        // 敏感信息变动且房源为审核通过状态时，先弹出审核通知
        if (isNeedShowAuditDialog) {
            // Only listings with status 3 that changed a sensitive field get the confirmation
            // dialog; the rest submit at once.
            if (houseInfo.getStatus() == 3) {// 信息发生变动且房源为审核通过状态
                showAuditNoticeDialog(updateTenancyArg);
            } else {// 信息发生变动但房源不是审核通过状态
                updateTenancyApi(updateTenancyArg);
            }
        } else {// 信息未发生变动
            updateTenancyApi(updateTenancyArg);
        }

    }

    /**
     * 提交房源更新
     */
    private void updateTenancyApi(UpdateTenancyArg updateTenancyArg) {
        // The progress dialog is dismissed on success and in both error callbacks.
        dialogShow("更新中");
        RxRetrofitHelper.create(RetrofitManager
                .create(API.class).updateTenancy(updateTenancyArg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Leasing mode 1 or 2 posts a refresh event carrying that mode; any other
                        // value posts none.
                        switch (houseInfo.getLeasingMode()) {
                            case 1:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                        }
                        ToastUtils.showShort("更新成功");
                        EventBus.getDefault().post(new HouseTypeEvent(3));
                        dialogCancel();
                        // The screen closes only on success; on error the form stays so it can be
                        // corrected.
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int code, Object data) {
                        super.onError(msg, code, data);
                        dialogCancel();
                        // For code -10 the payload is a list of Gson LinkedTreeMap objects; Gson
                        // reads untyped numbers as Double, so "type" is cast to Double and then
                        // converted to int. With null data only the message is shown.
                        if (code == -10) {
                            if (data == null ) {
                                ToastUtils.showShort(msg);
                                return;
                            }
                            ArrayList<CheckFailBean> checkFailList = new ArrayList<>();
                            ArrayList<LinkedTreeMap> failList = (ArrayList<LinkedTreeMap>) data;
                            for (int i = 0; i < failList.size(); i++) {
                                LinkedTreeMap fail = failList.get(i);
                                CheckFailBean bean = new CheckFailBean();
                                bean.setType(((Double) fail.get("type")).intValue());
                                bean.setContent((String) fail.get("content"));
                                bean.setImageUrl((String) fail.get("imageUrl"));
                                checkFailList.add(bean);
                            }
                            showCheckFailDialog(checkFailList);
                        } else if (code == -9) {
                            showBuyServerDialog();
                        }
                    }
                });
    }

    /**
     * 房源信息
     */
    private void getHouseInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", houseInfoId);
        // Both branches call getEditHouseInfo with the same "id" parameter and differ only in the
        // interface.
        if (type == 0) {
            baseResponseObservable = RxRetrofitHelper.create(RetrofitManager.create(API.class).getEditHouseInfo(params));
        } else {
            baseResponseObservable = RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getEditHouseInfo(params));
        }
        baseResponseObservable.subscribe(new ResultObserverBack<EditHouseInfoBean>() {
            @Override
            protected void onSuccess(EditHouseInfoBean infoBean) {
                // A null body leaves the form empty and the flags false.
                if (infoBean == null) {
                    return;
                }
                houseInfo = infoBean;
                tv_audit_status.setText(houseInfo.getStatusName());
                // Statuses 1, 3 and 4 reveal the save group, with 3 and 4 also showing their audit
                // group; status 2 shows the in-audit dialog and does not reveal the save group.
                switch (houseInfo.getStatus()) {
                    case 1:
                        tv_audit_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                        group_save.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tv_audit_status.setTextColor(ColorUtils.getColor(R.color.orange_4e));
                        showAuditDialog();
                        break;
                    case 3:
                        tv_audit_status.setTextColor(ColorUtils.getColor(R.color.green_a7));
                        group_audit_success.setVisibility(View.VISIBLE);
                        group_save.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tv_audit_status.setTextColor(ColorUtils.getColor(R.color.orange_2d));
                        group_audit_fail.setVisibility(View.VISIBLE);
                        group_save.setVisibility(View.VISIBLE);
                        break;
                }
                // canEditByAudit is false only for status 2; both flags must be set before the
                // setEnableEdit calls below read them.
                canEditByTenant = houseInfo.getEditPower() == 0;
                canEditByAudit = houseInfo.getStatus() != 2;
                tenantTxtColor = canEditByTenant ? R.color.black_333 : R.color.black_999;
                auditTxtColor = canEditByAudit ? R.color.black_333 : R.color.black_999;

                tv_audit_time.setText(houseInfo.getAuditTime());
                tv_building_codes.setText(houseInfo.getCode());
                tv_platform_check.setText(houseInfo.getPlatformVerificationCoding());
                // Seeding from the loaded coordinates means a save without picking a new estate
                // resends the original location.
                housingEstateBean = new HousingEstateBean();
                housingEstateBean.setLatitude(infoBean.getLatitude());
                housingEstateBean.setLongitude(infoBean.getLongitude());
                housingEstateBean.setAreaId(infoBean.getAreaId());

                setEnableEdit(et_address_detail, houseInfo.getFullAddress(), auditTxtColor, canEditByAudit);
                iv_estate_name_more.setVisibility(canEditByAudit && canEditByTenant ? View.VISIBLE : View.INVISIBLE);
                iv_house_type_name_more.setVisibility(View.INVISIBLE);
                setEnableText(tv_estate_name, houseInfo.getHousingEstate(), (canEditByAudit && canEditByTenant) ? R.color.black_333 : R.color.black_999);
                setEnableText(tv_estate_address, houseInfo.getAddress(), (canEditByAudit && canEditByTenant) ? R.color.black_333 : R.color.black_999);
                // Location fields are enabled only when both flags hold; their colour is black_999
                // whenever audit blocks editing and otherwise follows the tenant flag.
                setEnableEdit(et_building, houseInfo.getBuilding().replace("栋", ""), canEditByAudit ? tenantTxtColor : R.color.black_999, canEditByAudit && canEditByTenant);
                setEnableEdit(et_unit, houseInfo.getUnit().replace("号", ""), canEditByAudit ? tenantTxtColor : R.color.black_999, canEditByAudit && canEditByTenant);
                setEnableEdit(et_floor, houseInfo.getFloor().replace("楼", ""), canEditByAudit ? tenantTxtColor : R.color.black_999, canEditByAudit && canEditByTenant);
                setEnableEdit(et_room, houseInfo.getRoom().replace("室", ""), canEditByAudit ? tenantTxtColor : R.color.black_999, canEditByAudit && canEditByTenant);
                setEnableEdit(et_lock_pwd, houseInfo.getPassword(), auditTxtColor, canEditByAudit);
                // Leasing mode is display-only: 2 shows "合租" and any other value shows "整租".
                if (houseInfo.getLeasingMode() == 2) {
                    setEnableEdit(et_leasing_mode, "合租", R.color.black_999, false);
                } else {
                    setEnableEdit(et_leasing_mode, "整租", R.color.black_999, false);
                }
                // The house type name and model are filled asynchronously in grey; the picker
                // arrow is hidden, so the type cannot be changed here.
                getHousingType(houseInfo.getHouseTypeId(), R.color.black_999);
                setEnableEdit(et_house_no, houseInfo.getName(), auditTxtColor, canEditByAudit);
                setEnableEdit(et_wifi_name, houseInfo.getWifiNo(), auditTxtColor, canEditByAudit);
                setEnableEdit(et_wifi_pwd, houseInfo.getWifiPassword(), auditTxtColor, canEditByAudit);
                // Each server room becomes a RoomInfoBean whose id is the child house code, which
                // AddRoomEvent later matches, and whose canEdit comes from that room's own
                // editPower.
                if (houseInfo.getHouseInfoDetailVos() != null) {
                    for (int i = 0; i < houseInfo.getHouseInfoDetailVos().size(); i++) {
                        EditHouseInfoBean.HouseInfoDetailVosDTO houseInfoDetailVosDTO = houseInfo.getHouseInfoDetailVos().get(i);
                        RoomInfoBean bean = new RoomInfoBean();
                        AddTenancyArg.HouseInfoDetailArg detailArg = new AddTenancyArg.HouseInfoDetailArg();
                        detailArg.setArea(houseInfoDetailVosDTO.getArea());
                        detailArg.setImageUrl(houseInfoDetailVosDTO.getImageUrl());
                        detailArg.setPrice(houseInfoDetailVosDTO.getPrice());
                        detailArg.setCheckIn(houseInfoDetailVosDTO.getCheckIn());
                        detailArg.setOrientation(houseInfoDetailVosDTO.getOrientation());
                        detailArg.setIsRent(houseInfoDetailVosDTO.getIsRent());
                        bean.setId(houseInfoDetailVosDTO.getChildHouseCode());
                        bean.setHouseStatus(houseInfoDetailVosDTO.getStatus());
                        bean.setStatusName(houseInfoDetailVosDTO.getStatusName());
                        bean.setLeasingMode(houseInfo.getLeasingMode());
                        bean.setAuditStatus(houseInfo.getStatus());
                        bean.setCanEdit(houseInfoDetailVosDTO.getEditPower() == 0);
                        bean.setDetailArg(detailArg);
                        roomInfoList.add(bean);
                    }
                }
                // The adapter is created only after the room list is complete.
                roomInfoAdapter = new RoomInfoAdapter(HousingEditActivity.this, roomInfoList);
                rv_rooms_info.setAdapter(roomInfoAdapter);

                // Requested last so the adapter receives canEditByAudit already set from this
                // response.
                getHouseNature(houseInfo.getHouseNature());
            }
        });
    }

    /**
     * 获取房型
     */
    private void getHousingType(String houseTypeId, int color) {
        RxRetrofitHelper.create(RetrofitManager
                .create(API.class).getHousingType())
                .subscribe(new ResultObserverBack<List<HouseTypeBean>>() {
                    @Override
                    protected void onSuccess(List<HouseTypeBean> data) {
                        if (data == null) {
                            return;
                        }
                        for (int i = 0; i < data.size(); i++) {
                            // No break, so the last matching entry wins; with no match
                            // houseTypeBean stays null and both fields stay empty.
                            if (houseTypeId.equals(data.get(i).getId())) {
                                houseTypeBean = data.get(i);
                                setEnableText(tv_house_type_name, houseTypeBean.getName(), color);
                                setEnableText(tv_house_model, houseTypeBean.getHouseType(), color);
                            }
                        }
                    }
                });
    }

    private List<DictChannelNameVo> houseNatureList = new ArrayList<>();

    private void getHouseNature(int houseNature) {
        Map<String, Object> params = new HashMap<>();
        // The enum request is filtered by type 8 and its result fills the house nature grid.
        params.put("type", 8);
        RxRetrofitHelper.create(RetrofitManager
                .create(API.class).getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data == null) {
                            return;
                        }
                        // Appends to the shared list before the adapter is built from it.
                        houseNatureList.addAll(data);
                        // The adapter receives the loaded nature to preselect and whether editing
                        // is allowed.
                        houseNatureAdapter = new HouseNatureAdapter(HousingEditActivity.this, houseNatureList, houseNature, canEditByAudit);
                        rv_house_nature.setAdapter(houseNatureAdapter);
                    }
                });
    }


    /**
     * Only ever sets the flag to true; updateTenancy clears it at the start of each attempt. edit
     * comes from view text and is never null.
     */
    private void handlerSensitiveInfo(String edit, String source) {
        if (!edit.equals(source)) {
            isNeedShowAuditDialog = true;
        }
    }

    /**
     * Confirming only closes the dialog; the fields stay disabled because canEditByAudit is false
     * for this status.
     */
    private void showAuditDialog() {
        NormalDialogFragment auditDialog = new NormalDialogFragment();
        auditDialog.setTitle("审核中");
        auditDialog.setContent("该房源正在审核中，无法编辑");
        auditDialog.setTvSure("确定");
        auditDialog.setTvCancel("取消");
        auditDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                auditDialog.dismiss();
            }
        });
        auditDialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Confirming opens the platform service detail page so more rooms can be bought; nothing is
     * resubmitted.
     */
    private void showBuyServerDialog() {
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("房间不足");
        dialogFragment.setContent("房间不足时，无法新增房间，请购买后再次尝试。");
        dialogFragment.setTvSure("增加房间");
        dialogFragment.setTvCancel("取消");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * The update is submitted only if the user confirms; cancelling sends nothing and leaves the
     * form as edited.
     */
    private void showAuditNoticeDialog(UpdateTenancyArg arg) {
        NormalDialogFragment fragment = new NormalDialogFragment();
        fragment.setTitle("审核通知");
        fragment.setContent("房间信息发生变动，需重新进行审核，审核时长在3~5个工作日，审核通过后方可进行上下架。");
        fragment.setTvSure("确定");
        fragment.setTvCancel("取消");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                updateTenancyApi(arg);
            }
        });
        fragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Confirming passes the parsed violations to the check-fail page as a parcelable array list.
     */
    private void showCheckFailDialog(ArrayList<CheckFailBean> checkFailList) {
        NormalDialogFragment fragment = new NormalDialogFragment();
        fragment.setTitle("存在违规信息");
        fragment.setContent("系统检测到您提交的信息有以下违规数据，请修改后再提交！");
        fragment.setTvSure("确定");
        fragment.setTvCancel("取消");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance().build("/common/act/check/fail")
                        .withParcelableArrayList("CheckFailList", checkFailList)
                        .navigation();
            }
        });
        fragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * The dialog is a shared instance, so it is configured and shown only when not already added,
     * which keeps repeated taps from showing it twice; confirming does nothing.
     */
    private void showPermissionDialog() {
        PermissionsDialogFragment instance = PermissionsDialogFragment.getInstance();
        if (!instance.isAdded()) {
            instance.setContent("暂无权限");
            instance.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                }
            });
            instance.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Shown when the service status is 2; confirming opens the same service detail page as the
     * purchase dialog.
     */
    private void showExpiredDialog() {
        NormalRedDialogFragment fragment = new NormalRedDialogFragment();
        fragment.setTitle("无此操作权限");
        fragment.setContent("你的平台使用服务已到期，为了不影响您的正常使用，请前往订阅中心续费。");
        fragment.setTvSure("前往");
        fragment.setTvCancel("取消");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        fragment.show(getSupportFragmentManager(), NormalRedDialogFragment.class.getSimpleName());
    }

    /**
     * txtColor is a colour resource id, resolved through ColorUtils before it is applied.
     */
    private void setEnableEdit(EditText editText, String content, int txtColor, boolean enabled) {
        editText.setText(content);
        editText.setEnabled(enabled);
        editText.setTextColor(ColorUtils.getColor(txtColor));
    }

    private void setEnableText(TextView textView, String content, int txtColor) {
        textView.setText(content);
        textView.setTextColor(ColorUtils.getColor(txtColor));
    }

    /**
     * Seeded in getHouseInfo and replaced wholesale by the estate picker's event; updateTenancy
     * reads its coordinates and area id.
     */
    private HousingEstateBean housingEstateBean;

    /**
     * Delivered on the main thread so it can write to the views; only name and address are shown,
     * while coordinates and area are read from the bean on save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseEstateEvent event) {
        housingEstateBean = event.getBean();
        tv_estate_name.setText(housingEstateBean.getHousingEstate());
        tv_estate_address.setText(housingEstateBean.getAddress());
    }

    private RoomInfoAdapter roomInfoAdapter;
    private List<RoomInfoBean> roomInfoList = new ArrayList<>();

    /**
     * Matches the room by its child house code against the event's room number, replaces its
     * detail and redraws the list; only the first match changes, and an unknown number is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddRoomEvent event) {
        for (int i = 0; i < roomInfoList.size(); i++) {
            if (roomInfoList.get(i).getId().equals(event.getRoomNo())) {
                roomInfoList.get(i).setDetailArg(event.getHouseInfoDetailArg());
                roomInfoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Unregistering once the activity is finishing stops further events from reaching a closing
     * screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The isRegistered check skips a second unregister when onStop has already done it.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Layout supplying every view bound above.
     */
    @Override
    protected int getResId() {
        return R.layout.house_status_activity_tenancy_edit;
    }
}
