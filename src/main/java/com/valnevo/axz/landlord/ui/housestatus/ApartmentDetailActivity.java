/*
 * Shows one centralized apartment's rooms floor by floor. A floor index list on the left follows
 * the scroll of the room list, and two drop-down filters, house status and house type, reload the
 * rooms from the server. initView registers with EventBus, builds the filter lists and starts the
 * requests. Each successful room load refills the one shared datas list that backs both adapters.
 * Dialogs report back through EventBus events such as add floor, house type update, room click and
 * refresh type 3, and the handlers at the end call the matching request methods. Adding rooms or
 * floors checks, in order, listing permission, expired service status 2 and the room quota in
 * serviceBean.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.AddFloorArg;
import com.valnevo.axz.landlord.bean.arg.UpdateApartmentArg;
import com.valnevo.axz.landlord.bean.provider.HSRentStatusProvider;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.add.PlatformServiceBean;
import com.valnevo.axz.landlord.bean.vo.edit.ApartmentInfoBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentHouseBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.ApartmentHouseTypeBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.SingleListFilterBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.AddFloorDialogFragment;
import com.valnevo.axz.landlord.dialog.HouseTypeDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalRedDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.AddFloorEvent;
import com.valnevo.axz.landlord.event.ApartmentHouseClickEvent;
import com.valnevo.axz.landlord.event.AuditNotEditEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.ShowPermissionEvent;
import com.valnevo.axz.landlord.event.UpdateHouseTypeEvent;
import com.valnevo.axz.landlord.event.service.PayOrderSuccessEvent;
import com.valnevo.axz.landlord.fragment.housestatus.MenuRoomBottomDialogFragment;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SingleListFilterDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.housestatus.adapter.ApartmentPrimaryFloorAdapter;
import com.valnevo.axz.landlord.ui.housestatus.adapter.ApartmentSecondaryFloorAdapter;
import com.valnevo.axz.landlord.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 集中式详情
 */
public class ApartmentDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_floor)
    RecyclerView rv_floor;
    @BindView(R.id.rv_house)
    RecyclerView rv_house;
    @BindView(R.id.tv_house_type)
    TextView tv_house_type;
    @BindView(R.id.iv_house_type)
    ImageView iv_house_type;
    @BindView(R.id.tv_house_status)
    TextView tv_house_status;
    @BindView(R.id.iv_house_status)
    ImageView iv_house_status;
    /**
     * Anchor for both filter popups; its offset height is passed to each popup when it is created.
     */
    @BindView(R.id.cl_filter_area)
    ConstraintLayout cl_filter_area;

    /**
     * initView and every request read this without a null check, so the activity needs this extra
     * to start.
     */
    @Autowired(name = "ApartmentBean.ListDTO")
    ApartmentBean.ListDTO dto;
    /**
     * Zero means no status filter. The value is sent as the houseStatus request parameter and
     * changed by the status popup.
     */
    @Autowired(name = "HouseStatusId")
    int houseStatusId;

    /**
     * Both adapters are created on the first successful room load and are built on the same datas
     * list, so their positions match.
     */
    private ApartmentPrimaryFloorAdapter primaryFloorAdapter;
    private ApartmentSecondaryFloorAdapter secondaryFloorAdapter;

    /**
     * Each popup is created on the first click of its header, then reused and only shown or
     * dismissed.
     */
    private SingleListFilterDialog houseStatusFilterDialog;
    private SingleListFilterDialog houseTypeFilterDialog;

    /**
     * Last first-visible position of rv_house that was mirrored to the floor list; comparing
     * against it skips repeated work while the scroll stays on one row.
     */
    private int rvIndex = 0;
    /**
     * ctrlFilterArrow sets this when a header opens its popup and resets it on a second click;
     * dismissListener resets it once both popups are closed.
     */
    private int filterIndex = 0;//0：无，1：房源状态，2：房型名称
    /**
     * Position in houseStatusDatas. initAuditDatas sets it to match a preset houseStatusId, and
     * the status popup sets it on a pick; it stays 0 when nothing matches.
     */
    private int houseStatusIndex = 0;
    /**
     * Position in houseTypeDatas, where 0 is the default entry that getApartmentsFilter adds
     * first.
     */
    private int houseTypeIndex = 0;
    /**
     * Null until a type is picked, and empty after the default entry is picked. Both count as
     * unfiltered in dismissListener and are sent as houseTypeId.
     */
    private String houseTypeId;
    private List<SingleListFilterBean> houseStatusDatas = new ArrayList<>();
    private List<SingleListFilterBean> houseTypeDatas = new ArrayList<>();
    /**
     * Current rooms grouped by floor. The list is refilled in place because both adapters keep
     * this object, and it is also handed to the add-room screen.
     */
    private ArrayList<ApartmentHouseBean> datas = new ArrayList<>();
    /**
     * Set by getApartmentInfo and read field by field in updateHouseType, so that request has to
     * succeed before a house type update arrives.
     */
    private ApartmentInfoBean infoBean;
    /**
     * Null until the platform data request succeeds. While null, both add buttons show the
     * buy-room dialog, and addFloor skips its quota check.
     */
    private PlatformServiceBean serviceBean;

    /**
     * The position argument is ignored. Without listing permission the permission dialog opens; a
     * null or empty room list does nothing; otherwise the user is asked to confirm deleting those
     * rooms.
     */
    private ApartmentSecondaryFloorAdapter.FloorListener floorListener = (pos, datas) -> {
        if (!PermissionsManager.getInst().getListings()){
            showPermissionDialog();
            return;
        }
        if (datas == null || datas.size() == 0) return;
        showDeleteDialog(datas);
    };

    /**
     * Both lists index the same datas list, so a floor position in the left list is also that
     * floor's row in the room list.
     */
    private ApartmentPrimaryFloorAdapter.PrimaryListener primaryListener = new ApartmentPrimaryFloorAdapter.PrimaryListener() {
        @Override
        public void itemClick(int pos, ApartmentHouseBean bean) {
            rv_house.scrollToPosition(pos);
        }
    };

    /**
     * Keeps the floor list in step with the room list. For example, when the row at position 3
     * becomes the first visible one, rvIndex becomes 3, rv_floor scrolls to 3 and item 3 is
     * highlighted.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast relies on initView giving rv_house a LinearLayoutManager.
            int first = ((LinearLayoutManager) rv_house.getLayoutManager()).findFirstVisibleItemPosition();
            if (rvIndex != first) {
                rvIndex = first;
                rv_floor.scrollToPosition(rvIndex);
                // primaryFloorAdapter exists here because getApartmentHouses sets it before
                // rv_house gets any rows.
                primaryFloorAdapter.setClickPosItem(rvIndex);
            }
        }
    };

    /**
     * Shared by both popups. On each dismissal it restores the arrow and label of every popup that
     * is not showing: the picked name in the main color when that filter is active, otherwise the
     * grey placeholder.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // The null check covers a popup that has not been opened yet, which counts as closed.
            boolean isHouseStatusClosed = houseStatusFilterDialog == null || !houseStatusFilterDialog.isShowing();
            if (isHouseStatusClosed) {
                iv_house_status.setImageResource(R.mipmap.icon_more);
                if (houseStatusId != 0) {
                    tv_house_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    // houseStatusIndex has to be a valid position in houseStatusDatas, which
                    // initAuditDatas fills before any popup can open.
                    tv_house_status.setText(houseStatusDatas.get(houseStatusIndex).getName());
                } else {
                    tv_house_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_house_status.setText("房源状态");
                }
            }
            boolean isHouseTypeClosed = houseTypeFilterDialog == null || !houseTypeFilterDialog.isShowing();
            if (isHouseTypeClosed) {
                iv_house_type.setImageResource(R.mipmap.icon_more);
                if (TextUtils.isEmpty(houseTypeId)) {
                    tv_house_type.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_house_type.setText("房型名称");
                } else {
                    tv_house_type.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_house_type.setText(houseTypeDatas.get(houseTypeIndex).getName());
                }
            }
            // filterIndex stays set while either popup is still showing, so closing the other one
            // does not reset the active header.
            if (isHouseStatusClosed && isHouseTypeClosed)filterIndex = 0;
        }
    };

    /**
     * The item's id is the status dictionary key, so it becomes the houseStatus parameter of the
     * reload.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener houseStatusFilterDialogListener = (pos, bean) -> {
        houseStatusIndex = pos;
        houseStatusId = bean.getId();
        getApartmentHouses();
    };

    private SingleListFilterDialog.SingleListFilterDialogListener houseTypeFilterDialogListener = (pos, bean) -> {
        houseTypeIndex = pos;
        // Position 0 is the default entry, so picking it clears the type filter with an empty
        // string instead of sending that entry's "0" key.
        houseTypeId = pos == 0 ? "" : bean.getKeyId();
        getApartmentHouses();
    };

    @Override
    protected int getResId() {
        return R.layout.apartment_activity_apartment_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration comes first so that events posted by the dialogs and requests started below
        // reach the handlers at the end of this class.
        EventBus.getDefault().register(this);

        initStatus(R.color.white, true);
        tv_title.setText(dto.getName());

        // This has to run before the label block below, which reads houseStatusIndex to show the
        // preset status name.
        initAuditDatas();

        if (houseStatusId != 0) {
            tv_house_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
            tv_house_status.setText(houseStatusDatas.get(houseStatusIndex).getName());
        } else {
            tv_house_status.setTextColor(ColorUtils.getColor(R.color.black_666));
            tv_house_status.setText("房源状态");
        }

        // When this flag is 1, the apartment info is loaded and its success opens the house type
        // chooser.
        if (dto.getIsElectHouseType() == 1){
            getApartmentInfo();
        }

        rv_floor.setLayoutManager(new LinearLayoutManager(this));
        rv_house.setLayoutManager(new LinearLayoutManager(this));

        rv_floor.setHasFixedSize(true);
        rv_house.setHasFixedSize(true);

        // The listener is added before any adapter exists; it only fires once rv_house has
        // content.
        rv_house.addOnScrollListener(scrollListener);

        // These three requests run independently, and their responses can arrive in any order.
        // getApartmentsFilter adds its default entry right away, before its response.
        getPlatformServiceData();

        getApartmentsFilter();

        getApartmentHouses();
    }

    @OnClick({R.id.iv_back, R.id.btn_add_house, R.id.btn_add_floor,R.id.cl_house_status, R.id.cl_house_type})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add_house:
                // Gate order: permission first, then expired status 2, then quota. Adding is
                // allowed when the platform does not charge (not 1) or when at least one bought
                // room is unused. For example, 10 total and 10 used leaves 0, so the buy dialog
                // opens.
                if (!PermissionsManager.getInst().getListings()){
                    showPermissionDialog();
                }else if (AXZApplication.platformUseServiceVo.getServiceStatus() == 2){
                    showExpiredDialog();
                }else if (serviceBean != null && (serviceBean.getPlatformIsCharge() != 1 || serviceBean.getTotalRooms() - serviceBean.getUsedRooms() > 0)){
                    ARouter.getInstance().build("/houseStatus/act/apartment/room/add")
                            .withParcelableArrayList("ApartmentHouses", datas)
                            .navigation();
                }else {
                    showBuyServerDialog();
                }
                break;
            // Same gates as adding a house, but this only opens the floor dialog. The final check
            // with floors times rooms happens in addFloor after AddFloorEvent arrives.
            case R.id.btn_add_floor:
                if (!PermissionsManager.getInst().getListings()){
                    showPermissionDialog();
                }else if (AXZApplication.platformUseServiceVo.getServiceStatus() == 2){
                    showExpiredDialog();
                }else if (serviceBean != null && (serviceBean.getPlatformIsCharge() != 1 || serviceBean.getTotalRooms() - serviceBean.getUsedRooms() > 0)){
                    AddFloorDialogFragment addFloorDialogFragment = new AddFloorDialogFragment();
                    addFloorDialogFragment.show(getSupportFragmentManager(), AddFloorDialogFragment.class.getSimpleName());
                }else {
                    showBuyServerDialog();
                }
                break;
            case R.id.cl_house_status:
                // The first click creates the popup with the current selection and offset, shows
                // it and closes the other popup. Later clicks show it again, re-selecting the
                // current index, or dismiss it when it is already showing.
                if (houseStatusFilterDialog == null) {
                    int heightOffset = CommonUtils.getOffsetHeight(cl_filter_area);
                    houseStatusFilterDialog = new SingleListFilterDialog(this, houseStatusIndex, heightOffset, houseStatusDatas, houseStatusFilterDialogListener);
                    houseStatusFilterDialog.setOnDismissListener(dismissListener);
                    houseStatusFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    // Marking this header active before dismissing the other popup means
                    // dismissListener sees this popup as showing, so it leaves this arrow and
                    // filterIndex alone and restores only the other header.
                    ctrlFilterArrow(1, iv_house_status, tv_house_status);
                    dismissHouseTypeFilterDialog();
                    return;
                }
                if (!houseStatusFilterDialog.isShowing()) {
                    houseStatusFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    houseStatusFilterDialog.setSelectIndex(houseStatusIndex);
                    ctrlFilterArrow(1, iv_house_status, tv_house_status);
                    dismissHouseTypeFilterDialog();
                } else {
                    dismissHouseStatusFilterDialog();
                }
                break;
            case R.id.cl_house_type:
                if (houseTypeFilterDialog == null) {
                    int heightOffset = CommonUtils.getOffsetHeight(cl_filter_area);
                    // Built on houseTypeDatas as filled so far, so type entries that arrive after
                    // this first click are not guaranteed to appear.
                    houseTypeFilterDialog = new SingleListFilterDialog(this, houseTypeIndex, heightOffset, houseTypeDatas, houseTypeFilterDialogListener);
                    houseTypeFilterDialog.setOnDismissListener(dismissListener);
                    houseTypeFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(2, iv_house_type, tv_house_type);
                    dismissHouseStatusFilterDialog();
                    return;
                }
                if (!houseTypeFilterDialog.isShowing()) {
                    houseTypeFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    houseTypeFilterDialog.setSelectIndex(houseTypeIndex);
                    ctrlFilterArrow(2, iv_house_type, tv_house_type);
                    dismissHouseStatusFilterDialog();
                } else {
                    dismissHouseTypeFilterDialog();
                }
                break;
        }
    }

    /**
     * 获取租赁平台服务数据统计
     */
    private void getPlatformServiceData() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformServiceData())
                .subscribe(new ResultObserverBack<PlatformServiceBean>() {
                    @Override
                    protected void onSuccess(PlatformServiceBean bean) {
                        // A null result keeps the previous serviceBean, so the add gates keep
                        // using the last known quota.
                        if (bean == null) return;
                        serviceBean  =bean;
                    }
                });
    }

    /**
     * 获取房型筛选
     */
    private void getApartmentsFilter() {
        //添加默认的房型类型，ID值为0
        houseTypeDatas.add(new SingleListFilterBean(0, "默认", "0"));

        // Each returned type is appended after the default entry with its id as key, so list
        // positions match the popup positions stored in houseTypeIndex. Every call appends, and
        // initView calls it once.
        Map<String, Object> map = new HashMap<>();
        map.put("id", dto.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getApartmentHouseTypes(map))
                .subscribe(new ResultObserverBack<List<ApartmentHouseTypeBean>>() {
                    @Override
                    protected void onSuccess(List<ApartmentHouseTypeBean> list) {
                        if (list == null) return;
                        for (ApartmentHouseTypeBean bean : list) {
                            houseTypeDatas.add(new SingleListFilterBean(0, bean.getName(), bean.getId()));
                        }
                    }
                });
    }

    /**
     * 获取集中式单间
     */
    private void getApartmentHouses() {
        // The filters are sent as they are: status 0 and a null or empty type id are the
        // unfiltered values.
        Map<String, Object> map = new HashMap<>();
        map.put("id", dto.getId());
        map.put("requestLocation", 1);
        map.put("houseStatus", houseStatusId);
        map.put("houseTypeId", houseTypeId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getApartmentHouses(map))
                .subscribe(new ResultObserverBack<List<ApartmentHouseBean>>() {
                    @Override
                    protected void onSuccess(List<ApartmentHouseBean> list) {
                        // A null result leaves the current rows and adapters unchanged.
                        if (list == null) return;
                        // Clearing and refilling in place keeps the list object both adapters
                        // hold; a new list would leave them showing old rows.
                        datas.clear();
                        datas.addAll(list);
                        // The first success creates and attaches the adapters; later ones only
                        // notify, so scroll listeners and adapters are never duplicated.
                        if (primaryFloorAdapter == null) {
                            primaryFloorAdapter = new ApartmentPrimaryFloorAdapter(ApartmentDetailActivity.this, datas, primaryListener);
                            rv_floor.setAdapter(primaryFloorAdapter);
                        } else {
                            primaryFloorAdapter.notifyDataSetChanged();
                        }

                        if (secondaryFloorAdapter == null) {
                            secondaryFloorAdapter = new ApartmentSecondaryFloorAdapter(ApartmentDetailActivity.this, datas,floorListener);
                            rv_house.setAdapter(secondaryFloorAdapter);
                        } else {
                            secondaryFloorAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 删除楼层
     *
     * @param datas 需要删除的房间bean
     */
    private void deleteFloor(List<ApartmentHouseBean.ApartmentHouseListDTO> datas) {
        // Every room's houseInfoId goes into one "ids" list for a single delete call. On success,
        // the posted type 3 event also reaches this activity's own refresh handler, which reloads
        // service data and rooms. The loading dialog closes on both outcomes.
        dialogShow("删除中");
        Map<String, Object> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        for (ApartmentHouseBean.ApartmentHouseListDTO dto : datas) {
            list.add(dto.getHouseInfoId());
        }
        map.put("ids", list);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).deleteHouse(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object object) {
                        EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                        dialogCancel();
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * 获取集中式详情
     */
    private void getApartmentInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dto.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getApartmentInfo(map))
                .subscribe(new ResultObserverBack<ApartmentInfoBean>() {
                    @Override
                    protected void onSuccess(ApartmentInfoBean infoBean) {
                        // A null result stops here, so infoBean keeps its previous value and the
                        // chooser does not open.
                        if (infoBean == null) {
                            dialogCancel();
                            return;
                        }
                        ApartmentDetailActivity.this.infoBean = infoBean;

                        showChooseHouseTypeDialog();

                    }
                });
    }

    /**
     * The full update argument is rebuilt from infoBean with only the house type changed. On
     * success, dto keeps the new type id, so later addFloor calls send it.
     */
    private void updateHouseType(String houseTypeId) {
        UpdateApartmentArg arg = new UpdateApartmentArg();
        arg.setId(infoBean.getId());
        arg.setName(infoBean.getName());
        arg.setAreaId(infoBean.getAreaId());
        arg.setAddress(infoBean.getAddress());
        arg.setLongitude(String.valueOf(infoBean.getLongitude()));
        arg.setLatitude(String.valueOf(infoBean.getLatitude()));
        arg.setAveragePrice(infoBean.getAveragePrice());
        arg.setPassword(infoBean.getPassword());
        arg.setAssortInfoIdList(infoBean.getAssortInfoIdList());
        arg.setImageUrl(infoBean.getImageUrl());
        arg.setIntroduction(infoBean.getIntroduction());
        arg.setHouseNature(infoBean.getHouseNature());
        arg.setHouseTypeId(houseTypeId);

        dialogShow("初始化房型中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateHouseType(arg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object object) {
                        EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                        dialogCancel();
                        ToastUtils.showShort("初始化房型成功");
                        dto.setHouseTypeId(houseTypeId);
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });
    }

    private void addFloor(int floorCount, int roomCount) {

        // Gate order: permission, expired status 2, then quota, which is checked only when
        // serviceBean is loaded and the platform charges (1). For example, 3 floors × 4 rooms = 12
        // rooms needed; with 20 total and 10 used, 10 are available, so the buy dialog opens.
        if (!PermissionsManager.getInst().getListings()){
            showPermissionDialog();
            return;
        }else if (AXZApplication.platformUseServiceVo.getServiceStatus() == 2){
            showExpiredDialog();
            return;
        }else if (serviceBean != null && serviceBean.getPlatformIsCharge() == 1){
            int lastRooms = floorCount * roomCount;
            int availableRooms = serviceBean.getTotalRooms() - serviceBean.getUsedRooms();
            if (lastRooms > availableRooms){
                showBuyServerDialog();
                return;
            }
        }

        AddFloorArg arg = new AddFloorArg();
        arg.setApartmentInfoId(dto.getId());
        arg.setFloorCount(floorCount);
        arg.setFloorRooms(roomCount);
        // Uses dto's house type, which updateHouseType sets after the user picks a type.
        arg.setHouseTypeId(dto.getHouseTypeId());

        dialogShow("添加中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addFloor(arg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object object) {
                        EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                        // Rooms reload here directly. The type 3 event posted above also reaches
                        // this activity's refresh handler, which reloads the service data and the
                        // rooms again.
                        getApartmentHouses();
                        dialogCancel();
                        ToastUtils.showShort("添加成功");
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Each provider entry becomes a filter item whose id is the dictionary key and whose keyId is
     * that key as text. The position whose key equals a preset houseStatusId is stored; with no
     * match, the index stays 0.
     */
    private void initAuditDatas() {
        int i = 0;
        for (DictChannelNameVo vo : HSRentStatusProvider.getInst().getRentStatusList()) {
            houseStatusDatas.add(new SingleListFilterBean(vo.getKey(), vo.getValue(), String.valueOf(vo.getKey())));
            if (houseStatusId == (vo.getKey())) {
                houseStatusIndex = i;
            }
            i++;
        }
    }

    /**
     * A different index marks that header active with the active arrow and main color. The same
     * index only resets filterIndex to 0 and leaves the views for dismissListener to restore.
     */
    private void ctrlFilterArrow(int index, ImageView iv, TextView tv) {
        if (filterIndex != index) {
            filterIndex = index;
            iv.setImageResource(R.mipmap.icon_arrow_active);
            tv.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            filterIndex = 0;
        }
    }

    private void showPermissionDialog(){
        PermissionsDialogFragment permissionsDialog = PermissionsDialogFragment.getInstance();
        // The isAdded check skips showing when the instance from getInstance is already attached,
        // so repeated denials do not stack dialogs.
        if (!permissionsDialog.isAdded()){
            permissionsDialog.setContent("暂无权限");
            permissionsDialog.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                }
            });
            permissionsDialog.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
        }
    }

    /**
     * 删除楼层确认弹框
     *
     * @param datas 需要删除的房间bean
     */
    private void showDeleteDialog(List<ApartmentHouseBean.ApartmentHouseListDTO> datas) {
        NormalDialogFragment deleteDialog = new NormalDialogFragment();
        deleteDialog.setTitle("确定删除该楼层？");
        deleteDialog.setContent("删除后，本楼层房间将会全部删除，且不可恢复。");
        deleteDialog.setTvCancel("取消");
        deleteDialog.setTvSure("确定");
        deleteDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                // Confirming deletes exactly the rooms the floor callback passed in.
                deleteFloor(datas);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        deleteDialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 选择房型
     */
    private void showChooseHouseTypeDialog(){
        // A house type is applied only when an UpdateHouseTypeEvent reaches the handler further
        // below.
        HouseTypeDialogFragment houseTypeDialogFragment = new HouseTypeDialogFragment();
        houseTypeDialogFragment.show(getSupportFragmentManager(), HouseTypeDialogFragment.class.getSimpleName());
    }

    /**
     * 审核中，无法编辑弹框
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
                // Confirming closes the dialog; there is nothing else to do because editing is
                // blocked.
                auditDialog.dismiss();
            }
        });
        auditDialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 房间不足弹框
     */
    private void showBuyServerDialog(){
        NormalDialogFragment serverDialog = new NormalDialogFragment();
        serverDialog.setTitle("房间不足");
        serverDialog.setContent("房间不足时，无法新增房间，请购买后再次尝试。");
        serverDialog.setTvSure("增加房间");
        serverDialog.setTvCancel("取消");
        serverDialog.setOnClickListener(new DialogCallBack(){
            @Override
            public void onSure() {
                super.onSure();
                // Leads to the platform service detail route, where rooms can be bought. A
                // PayOrderSuccessEvent then refreshes serviceBean.
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        serverDialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 到期弹框
     */
    private void showExpiredDialog(){
        NormalRedDialogFragment expiredDialog = new NormalRedDialogFragment();
        expiredDialog.setTitle("无此操作权限");
        expiredDialog.setContent("你的平台使用服务已到期，为了不影响您的正常使用，请前往订阅中心续费。");
        expiredDialog.setTvSure("前往");
        expiredDialog.setTvCancel("取消");
        expiredDialog.setOnClickListener(new DialogCallBack(){
            @Override
            public void onSure() {
                super.onSure();
                // Uses the same service detail route as the buy-room dialog, this time to renew an
                // expired service.
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        expiredDialog.show(getSupportFragmentManager(), NormalRedDialogFragment.class.getSimpleName());
    }

    private void dismissHouseStatusFilterDialog() {
        // Null-safe because each popup exists only after its header has been clicked once.
        if (houseStatusFilterDialog != null) {
            houseStatusFilterDialog.dismiss();
        }
    }

    private void dismissHouseTypeFilterDialog() {
        if (houseTypeFilterDialog != null) {
            houseTypeFilterDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup runs here when the activity is finishing. A stop caused by going to the
        // background keeps the event subscription and popups, and onDestroy covers the rest.
        if (isFinishing()) {
            dismissHouseStatusFilterDialog();
            dismissHouseTypeFilterDialog();
            // If unregistering happens here, onDestroy's isRegistered check keeps it from running
            // a second time.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        dismissHouseStatusFilterDialog();
        dismissHouseTypeFilterDialog();
        // The check is needed because onStop may already have unregistered when the activity was
        // finishing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApartmentHouseClickEvent event) {
        // Builds the room for the menu with leasing mode 3. The room's id, name, info id and
        // status come from the event's room bean, the house number from its floor bean, and the
        // estate name from dto.
        RoomBean bean = new RoomBean();
        bean.setLeasingMode(3);
        bean.setHouseId(event.getBean().getId());
        bean.setHousingEstate(dto.getName());
        bean.setHouseNumber(event.getHouseBean().getName());
        bean.setName(event.getBean().getName());
        bean.setId(event.getBean().getHouseInfoId());
        bean.setStatus(String.valueOf(event.getBean().getStatus()));
        bean.setHouseStatus(event.getBean().getStatus());
        // The cast relies on this route returning a MenuRoomBottomDialogFragment; the apartment's
        // audit status and the detail flag go in as arguments.
        MenuRoomBottomDialogFragment fragment = (MenuRoomBottomDialogFragment) ARouter.getInstance().build("/houseStatus/frag/roomMenu")
                .withInt("AuditStatus", dto.getStatus())
                .withBoolean("IsApartmentDetail",true)
                .withParcelable("RoomBean", bean)
                .navigation();
        fragment.show(getSupportFragmentManager(), MenuRoomBottomDialogFragment.class.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshHouseListsEvent event) {
        // Only type 3 reloads the service data, so that the add gates see the current quota, and
        // the rooms with the current filters.
        if (event.getType() == 3){
            getPlatformServiceData();
            getApartmentHouses();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateHouseTypeEvent event){
        // Passes the chosen house type's id to the full apartment update.
        updateHouseType(event.getBean().getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddFloorEvent event){
        // The counts from the floor dialog go through the same gates before the request.
        addFloor(event.getFloorCount(),event.getRoomCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayOrderSuccessEvent event){
        // A finished payment can change the room quota, so serviceBean is reloaded.
        getPlatformServiceData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuditNotEditEvent event){
        // Only leasing mode 3, the mode used for rooms on this screen, shows the audit dialog
        // here.
        if (event.getLeasingMode() == 3) showAuditDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowPermissionEvent event){
        // Only type 4 opens the permission dialog on this screen.
        if (event.getType() == 4){
            showPermissionDialog();
        }
    }
}
