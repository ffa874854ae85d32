/*
 * Shows this store's houses for leasing mode 1 as a list grouped by housing estate, filtered by
 * four drop-down popups: rent status, area/estate, business status and other filters. Each popup's
 * listener stores its selection in fields, and getAppHouseList sends all of them in one request,
 * then flattens the response into one row per estate with a two-column grid of rooms.
 * getEntireTenancyHousingEstateList fills the shared HSHouseEstateProvider lists that the
 * area/estate popup reads, and maps any already chosen area and estate back to list positions. One
 * shared dismiss listener redraws every filter header from the stored state. EventBus events drive
 * refreshes and are received only between the register call in initData and the unregister call in
 * onDestroyView.
 */
package com.valnevo.axz.landlord.fragment.housestatus;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.housestatus.EntireTenancyChildAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.arg.CotenancyListArg;
import com.valnevo.axz.landlord.bean.provider.HSBusinessStatusProvider;
import com.valnevo.axz.landlord.bean.provider.HSHouseEstateProvider;
import com.valnevo.axz.landlord.bean.provider.HSRentStatusProvider;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.EntireTenancyHouseBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseEstateBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.OtherFilterBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.AuditNotEditEvent;
import com.valnevo.axz.landlord.event.DismissHouseStatusSearchDialogEvent;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.event.HouseStatusDismissFilterPWEvent;
import com.valnevo.axz.landlord.event.JumpHouseStatusByFilterEvent;
import com.valnevo.axz.landlord.event.RefreshChooseEstateEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.fragment.housestatus.filter.BusinessStatusFilterDialog;
import com.valnevo.axz.landlord.fragment.housestatus.filter.ChooseCommunityFilterDialog;
import com.valnevo.axz.landlord.fragment.housestatus.filter.OtherFilterDialog;
import com.valnevo.axz.landlord.fragment.housestatus.filter.RentStatusFilterDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also the pull-to-refresh listener for refreshLayout; a pull re-runs the same list request that
 * the filters use.
 */
public class EntireTenancyFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.cl_filter_area) ConstraintLayout cl_filter_area;
    @BindView(R.id.tv_rent_status) TextView tv_rent_status;
    @BindView(R.id.iv_rent_status) ImageView iv_rent_status;
    @BindView(R.id.tv_choose_community) TextView tv_choose_community;
    @BindView(R.id.iv_choose_community) ImageView iv_choose_community;
    @BindView(R.id.tv_business_status) TextView tv_business_status;
    @BindView(R.id.iv_business_status) ImageView iv_business_status;
    @BindView(R.id.tv_other_filter) TextView tv_other_filter;
    @BindView(R.id.iv_other_filter) ImageView iv_other_filter;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view) RecyclerView recycle_view;
    @BindView(R.id.layout_state) StateLayout layoutState;

    private RentStatusFilterDialog rentStatusFilterDialog ;
    private ChooseCommunityFilterDialog chooseCommunityFilterDialog;
    private BusinessStatusFilterDialog businessStatusFilterDialog;
    private OtherFilterDialog otherFilterDialog;


    /**
     * Which filter header is highlighted: 0 for none, then 1 rent status, 2 area/estate, 3
     * business status, 4 other filters, matching the index each click branch passes to
     * ctrlFilterArrow.
     */
    private int filterIndex = 0; // 哪个筛选栏在显示
    /**
     * Position of the chosen entry in HSRentStatusProvider's list. It is kept apart from
     * rentStatus, which holds that entry's key for the request, because the header text and the
     * popup's selection are looked up by position.
     */
    private int rentStatusIndex = 0;
    /**
     * Primary is a position in the provider's area list and secondary a position in that area's
     * estate sub-list; 0 and 0 select the leading "全部" entries built in
     * getEntireTenancyHousingEstateList.
     */
    private int chooseCommunityPrimaryIndex = 0;
    private int chooseCommunitySecondaryIndex = 0;
    /**
     * Position in HSBusinessStatusProvider's list, used for the header text and to restore the
     * popup's selection when it is reopened.
     */
    private int businessStatusIndex = 0;

    /**
     * The one instance handed to OtherFilterDialog, both at construction and through setBean on
     * each reopen; otherFilterListener copies the popup's result into it.
     */
    private OtherFilterBean otherFilterBean = new OtherFilterBean();
    // 出租状态
    private int rentStatus = 0;
    // 地区
    private String areaName = "";
    // 小区
    private String housingEstate = "";

    /**
     * Value sent as the business status filter; the dismiss listener treats 0 as no filter.
     */
    private int businessStatus = 0;

    /**
     * These four mirror otherFilterBean for the request; 0 and empty lists count as unset when the
     * dismiss listener decides the header colour.
     */
    private int status = 0;
    private List<Integer> bedroomList = new ArrayList<>();
    private List<Integer> orientationList = new ArrayList<>();
    private int hasLock = 0;

    /**
     * Built on the first successful response and reused afterwards, so later responses only notify
     * it.
     */
    private CommonAdapter<EntireTenancyHouseBean> adapter;
    /**
     * One entry per estate row; cleared and refilled in place by each successful list response.
     */
    private List<EntireTenancyHouseBean> datas = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.house_status_fragment_entire_tenancy;
    }

    /**
     * The body is empty, so this method does no immersion-bar setup for the fragment.
     */
    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();

        // Registered before any request starts so events that arrive during the first load are
        // received; onDestroyView unregisters.
        EventBus.getDefault().register(this);

        // Load-more is turned off because the request has no paging fields and each response
        // replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(baseActivity,R.layout.activity_no_data,"暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(baseActivity));
        recycle_view.setHasFixedSize(true);

        // Loads the area and estate data for the area/estate popup. Nothing here waits for it
        // before the list request below, so the two responses can come back in either order.
        getEntireTenancyHousingEstateList();

        // Applies any filter chosen on the home screen and then issues the first list request.
        handlerJumpFromHP();
    }

    @OnClick({ R.id.cl_rent_status, R.id.cl_choose_community, R.id.cl_business_status, R.id.cl_other_filter})
    public void onClick(View view) {
        // All four branches share one pattern: create the popup on first use, otherwise close it
        // if open or reopen it, then highlight its header and close the other three.
        switch (view.getId()) {
            case R.id.cl_rent_status: // 出租状态
                if (null == rentStatusFilterDialog) {
                    // On first creation the stored index goes to the constructor; reopening uses
                    // setSelectIndex, because rentStatusIndex can change in the meantime through
                    // handlerJumpFromHP.
                    rentStatusFilterDialog = new RentStatusFilterDialog(baseActivity,rentStatusIndex, CommonUtils.getOffsetHeight(cl_filter_area), rentStatusFilterDialogListener);
                    rentStatusFilterDialog.setOnDismissListener(dismissListener);
                    rentStatusFilterDialog.showAsDropDown(cl_filter_area,0,0, Gravity.START);
                    ctrlFilterArrow(1, iv_rent_status, tv_rent_status);
                    // The new popup is shown before the others are closed. When the shared dismiss
                    // listener then runs, this popup reports isShowing, so its freshly highlighted
                    // header is not reset and filterIndex is not cleared.
                    dismissChooseCommunityFilterDialog();
                    dismissBusinessStatusFilterDialog();
                    dismissOtherFilterDialog();
                } else {
                    if (rentStatusFilterDialog.isShowing()) {
                        dismissRentStatusFilterDialog();
                    } else {
                        rentStatusFilterDialog.showAsDropDown(cl_filter_area,0,0, Gravity.START);
                        // Restores the selection from the stored index so the popup matches the
                        // filter that is actually in effect.
                        rentStatusFilterDialog.setSelectIndex(rentStatusIndex);
                        ctrlFilterArrow(1, iv_rent_status, tv_rent_status);
                        dismissChooseCommunityFilterDialog();
                        dismissBusinessStatusFilterDialog();
                        dismissOtherFilterDialog();
                    }
                }
                break;
            case R.id.cl_choose_community: // 选择小区
                if (null == chooseCommunityFilterDialog) {
                    // The popup gets the indices recovered from the last estate load; the constant
                    // argument is passed as given.
                    chooseCommunityFilterDialog = new ChooseCommunityFilterDialog(baseActivity, CommonUtils.getOffsetHeight(cl_filter_area),1,chooseCommunityPrimaryIndex,chooseCommunitySecondaryIndex, chooseCommunityFilterDialogListener);
                    chooseCommunityFilterDialog.setOnDismissListener(dismissListener);
                    chooseCommunityFilterDialog.showAsDropDown(cl_filter_area,0,0, Gravity.START);
                    ctrlFilterArrow(2, iv_choose_community, tv_choose_community);
                    dismissRentStatusFilterDialog();
                    dismissBusinessStatusFilterDialog();
                    dismissOtherFilterDialog();
                } else {
                    if (chooseCommunityFilterDialog.isShowing()) {
                        dismissChooseCommunityFilterDialog();
                    } else {
                        chooseCommunityFilterDialog.showAsDropDown(cl_filter_area,0,0, Gravity.START);
                        // Re-syncs both indices, which getEntireTenancyHousingEstateList may have
                        // changed after an estate reload.
                        chooseCommunityFilterDialog.setIndex(chooseCommunityPrimaryIndex,chooseCommunitySecondaryIndex);
                        ctrlFilterArrow(2, iv_choose_community, tv_choose_community);
                        dismissRentStatusFilterDialog();
                        dismissBusinessStatusFilterDialog();
                        dismissOtherFilterDialog();
                    }
                }
                break;
            case R.id.cl_business_status: // 业务状态
                if (null == businessStatusFilterDialog) {
                    // Unlike the other popups, this constructor gets no starting index, so the
                    // first opening shows whatever the dialog selects by default; later openings
                    // restore businessStatusIndex through setSelectIndex.
                    businessStatusFilterDialog = new BusinessStatusFilterDialog(baseActivity,businessStatusFilterDialogListener);
                    businessStatusFilterDialog.setOnDismissListener(dismissListener);
                    businessStatusFilterDialog.showAsDropDown(cl_filter_area,0,0, Gravity.START);
                    ctrlFilterArrow(3, iv_business_status, tv_business_status);
                    dismissRentStatusFilterDialog();
                    dismissChooseCommunityFilterDialog();
                    dismissOtherFilterDialog();
                } else {
                    if (businessStatusFilterDialog.isShowing()) {
                        dismissBusinessStatusFilterDialog();
                    } else {
                        businessStatusFilterDialog.showAsDropDown(cl_filter_area,0,0, Gravity.START);
                        businessStatusFilterDialog.setSelectIndex(businessStatusIndex);
                        ctrlFilterArrow(3, iv_business_status, tv_business_status);
                        dismissRentStatusFilterDialog();
                        dismissChooseCommunityFilterDialog();
                        dismissOtherFilterDialog();
                    }
                }
                break;
            case R.id.cl_other_filter: // 其他筛选
                if (null == otherFilterDialog) {
                    // The popup receives the same otherFilterBean that otherFilterListener
                    // updates, so a reopen through setBean shows the last applied choices.
                    otherFilterDialog = new OtherFilterDialog(baseActivity,CommonUtils.getOffsetHeight(cl_filter_area), otherFilterBean,otherFilterListener);
                    otherFilterDialog.setOnDismissListener(dismissListener);
                    otherFilterDialog.showAsDropDown(cl_filter_area,0,0, Gravity.START);
                    ctrlFilterArrow(4, iv_other_filter, tv_other_filter);
                    dismissRentStatusFilterDialog();
                    dismissChooseCommunityFilterDialog();
                    dismissBusinessStatusFilterDialog();
                } else {
                    if (otherFilterDialog.isShowing()) {
                        dismissOtherFilterDialog();
                    } else {
                        otherFilterDialog.showAsDropDown(cl_filter_area,0,0, Gravity.START);
                        otherFilterDialog.setBean(otherFilterBean);
                        ctrlFilterArrow(4, iv_other_filter, tv_other_filter);
                        dismissRentStatusFilterDialog();
                        dismissChooseCommunityFilterDialog();
                        dismissBusinessStatusFilterDialog();
                    }
                }
                break;
        }
    }

    // 处理从首页筛选跳转需要显示的效果
    private void handlerJumpFromHP() {
        // Type 1 clears the rent-status filter and resets its header to the default label and grey
        // colour.
        if (Constant.HOUSE_STATUS_FILTER_TYPE == 1) { // 全部
            rentStatusIndex = 0;
            rentStatus = 0;
            tv_rent_status.setTextColor(ColorUtils.getColor(R.color.black_666));
            tv_rent_status.setText("出租状态");
        } else if (Constant.HOUSE_STATUS_FILTER_TYPE == 2) {
            if (null != HSRentStatusProvider.getInst().getRentStatusList()) {
                // Searches by key rather than position because rentStatusIndex must be the entry's
                // position in the provider list, while rentStatus keeps the key 1 for the request.
                for (int i = 0; i < HSRentStatusProvider.getInst().getRentStatusList().size(); i++) {
                    if (1 == HSRentStatusProvider.getInst().getRentStatusList().get(i).getKey()) {
                        rentStatusIndex = i;
                        rentStatus = 1;
                        tv_rent_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                        tv_rent_status.setText(HSRentStatusProvider.getInst().getRentStatusList().get(i).getValue());
                        break;
                    }
                }
            }
        }
        // Always refetches, so even when the filter type matched neither branch the list reloads
        // with the current filters.
        getAppHouseList();
    }

    // 整租栏 - 房源列表
    private void getAppHouseList() {
        // Every filter field goes into the request on each call, so changing one popup keeps the
        // selections made in the others.
        CotenancyListArg arg = new CotenancyListArg();
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        // Leasing mode 1 is the same mode used by the estate request and checked in the
        // AuditNotEditEvent and RefreshChooseEstateEvent handlers.
        arg.setLeasingMode(1);
        arg.setHouseStatus(rentStatus);
        arg.setAreaName(areaName);
        arg.setHousingEstate(housingEstate);
        arg.setBusinessStatus(businessStatus);
        arg.setStatus(status);
        arg.setBedroomList(bedroomList);
        arg.setOrientationList(orientationList);
        arg.setHasLock(hasLock);
        // The search-name constant is sent with every request from this fragment.
        arg.setSearchName(Constant.SEARCH_NAME.ENTIRE_TENANCY);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getAppHouseList(arg)).subscribe(new ResultObserverBack<List<HouseBean>>() {
            @Override
            protected void onSuccess(List<HouseBean> houseBeanList) {
                // A null body only stops the refresh spinner; the previous rows and the view state
                // are left unchanged.
                if (houseBeanList == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Cleared only after a non-null response, so the list on screen is never emptied
                // before new data arrives.
                datas.clear();
                // Each HouseBean becomes one row, and every detail under every house info becomes
                // one room cell. Example: an estate with two house infos holding 3 and 1 details
                // yields one row with 4 cells. A house info with a null detail list adds no cells.
                for (HouseBean houseBean : houseBeanList) {
                    EntireTenancyHouseBean bean = new EntireTenancyHouseBean();
                    bean.setHousingEstate(houseBean.getHousingEstate());
                    bean.setHouseCount(houseBean.getHouseCount());
                    List<EntireTenancyHouseBean.HouseDetailDTO> houseList = new ArrayList<>();
                    if (null != houseBean.getHouseInfoList()) {
                        for (HouseBean.HouseInfoListDTO houseInfoListDTO : houseBean.getHouseInfoList()) {
                            if (null != houseInfoListDTO.getHouseDetailList()) {
                                for (HouseBean.HouseInfoListDTO.HouseDetailListDTO detailListDTO : houseInfoListDTO.getHouseDetailList()) {
                                    EntireTenancyHouseBean.HouseDetailDTO dto = new EntireTenancyHouseBean.HouseDetailDTO();
                                    // Each cell mixes both levels: id, number, qualification,
                                    // record and audit status come from the house info, while
                                    // houseId, name, price and rent status come from the detail,
                                    // so sibling details share the same id.
                                    dto.setId(houseInfoListDTO.getId());
                                    dto.setHouseNumber(houseInfoListDTO.getHouseNumber());
                                    dto.setHousingQualification(houseInfoListDTO.getHousingQualification());
                                    dto.setPutOnRecord(houseInfoListDTO.getPutOnRecord());
                                    dto.setStatus(houseInfoListDTO.getStatus());
                                    dto.setStatusName(houseInfoListDTO.getStatusName());
                                    dto.setHouseId(detailListDTO.getId());
                                    dto.setName(detailListDTO.getName());
                                    dto.setDisplayData(detailListDTO.getDisplayData());
                                    dto.setPrice(detailListDTO.getPrice());
                                    dto.setHouseStatus(detailListDTO.getHouseStatus());
                                    dto.setHouseStatusName(detailListDTO.getHouseStatusName());
                                    dto.setRentType(detailListDTO.getRentType());
                                    dto.setRentTypeName(detailListDTO.getRentTypeName());

                                    houseList.add(dto);
                                }
                            }
                        }
                    }
                    bean.setHouseList(houseList);
                    datas.add(bean);
                }
                // An empty result shows the empty view but still falls through to the adapter
                // update below, so stale rows do not remain behind the empty state.
                if (datas.size() == 0) {
                    layoutState.switchState(StateLayout.State.EMPTY);
                } else {
                    layoutState.switchState(StateLayout.State.CONTENT);
                    // Posted only when there are rows to show.
                    EventBus.getDefault().post(new DismissHouseStatusSearchDialogEvent());
                }
                // The adapter is created once on datas; later loads, refreshes and filter changes
                // only call notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new CommonAdapter<EntireTenancyHouseBean>(baseActivity, R.layout.item_rent_entire_tenancy_parent, datas) {

                        @Override
                        protected void convert(ViewHolder holder, EntireTenancyHouseBean bean, int position) {
                            TextView tv_apartment_name = holder.getView(R.id.tv_apartment_name);
                            tv_apartment_name.setText(String.format("%s(%s)", bean.getHousingEstate(),bean.getHouseCount()));
                            // Hides the estate title when the row above has the same estate name.
                            // Example: rows A, A, B show titles at positions 0 and 2 and hide the
                            // one at 1.
                            if (position > 0 && datas.get(position - 1).getHousingEstate().equals(bean.getHousingEstate())) {
                                tv_apartment_name.setVisibility(View.GONE);
                            } else {
                                tv_apartment_name.setVisibility(View.VISIBLE);
                            }


                            RecyclerView rv_child_room = holder.getView(R.id.rv_child_room);
                            // Each row's rooms are laid out two per line in a nested grid.
                            rv_child_room.setLayoutManager(new GridLayoutManager(baseActivity,2));
                            rv_child_room.setHasFixedSize(true);
                            // Tapping a room copies its fields into a RoomBean with leasing mode 1
                            // and opens the room menu as a bottom dialog inside this fragment's
                            // child fragment manager.
                            rv_child_room.setAdapter(new EntireTenancyChildAdapter(baseActivity, bean.getHouseList(), dto -> {
                                RoomBean roomBean = new RoomBean();
                                roomBean.setLeasingMode(1);
                                roomBean.setHouseId(dto.getHouseId());
                                roomBean.setHousingEstate(bean.getHousingEstate());
                                roomBean.setHouseNumber(dto.getHouseNumber());
                                roomBean.setName(dto.getName());
                                roomBean.setId(dto.getId());
                                roomBean.setStatus(dto.getStatus());
                                roomBean.setHouseStatus(dto.getHouseStatus());
                                // The room's audit status is a string and is parsed to an int for
                                // the "AuditStatus" argument, so it must hold a numeric value.
                                MenuRoomBottomDialogFragment fragment = (MenuRoomBottomDialogFragment) ARouter.getInstance().build("/houseStatus/frag/roomMenu").withInt("AuditStatus", Integer.parseInt(dto.getStatus())).withParcelable("RoomBean", roomBean).navigation();
                                fragment.show(getChildFragmentManager(), MenuRoomBottomDialogFragment.class.toString());
                            }));
                        }

                    };
                    recycle_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    // 获取整租栏的地区、小区信息
    private void getEntireTenancyHousingEstateList() {
        // Store id and leasing mode 1 are the same scope the house list request uses.
        Map<String,Object> params = new HashMap<>();
        params.put("storeInfoId", StoreManager.getInst().getStoreId());
        params.put("leasingMode", 1);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHousingEstateList(params)).subscribe(new ResultObserverBack<HouseEstateBean>() {
            @Override
            protected void onSuccess(HouseEstateBean rpd) {
                // With a null body the provider lists and the recovered indices keep their old
                // values.
                if (null == rpd) return;
                // 全部
                HSHouseEstateProvider.getInst().getEntireTenanctAreaList().clear();
                // Both provider lists are cleared and rebuilt on each load, and they are shared
                // through the provider's singleton, so their position n must always describe the
                // same area.
                HSHouseEstateProvider.getInst().getEntireTenancyEstateList().clear();
                // Position 0 of both lists is a "全部" (all areas) entry, and its estate list starts
                // with its own "全部" entry.
                HouseEstateBean.AreaListDTO allArea = new HouseEstateBean.AreaListDTO();
                allArea.setAreaId("");
                allArea.setAreaName("全部");
                HSHouseEstateProvider.getInst().getEntireTenanctAreaList().add(allArea);
                List<HouseEstateBean.HousingEstateListDTO> allAreaEstates = new ArrayList<>();
                HouseEstateBean.HousingEstateListDTO allEstate = new HouseEstateBean.HousingEstateListDTO();
                allEstate.setAreaId("");
                allEstate.setHousingEstate("全部");
                allAreaEstates.add(allEstate);
                HSHouseEstateProvider.getInst().getEntireTenancyEstateList().add(allAreaEstates);

                // Maps an area id to that area's position in the provider lists.
                Map<String,Integer> areaMap = new HashMap<>();

                if (null != rpd.getAreaList()) {
                    for (int i = 0; i < rpd.getAreaList().size(); i++) {
                        HSHouseEstateProvider.getInst().getEntireTenanctAreaList().add(rpd.getAreaList().get(i));
                        List<HouseEstateBean.HousingEstateListDTO> dtoList = new ArrayList<>();
                        HouseEstateBean.HousingEstateListDTO housingEstateListDTO = new HouseEstateBean.HousingEstateListDTO();
                        housingEstateListDTO.setAreaId("");
                        housingEstateListDTO.setHousingEstate("全部");
                        dtoList.add(housingEstateListDTO);
                        HSHouseEstateProvider.getInst().getEntireTenancyEstateList().add(dtoList);
                        // The offset of 1 is needed because position 0 is taken by the all-areas
                        // entry. Example: areas X (id a) and Y (id b) land at positions 1 and 2,
                        // and the map becomes a→1, b→2.
                        areaMap.put(rpd.getAreaList().get(i).getAreaId(), i + 1);
                    }
                }

                if (null != rpd.getHousingEstateList()) {
                    // Position 0 receives every estate. Continuing the example, estates e1 (area
                    // a), e2 (area b) and e3 (area c) give [全部, e1, e2, e3] at 0, [全部, e1] at 1
                    // and [全部, e2] at 2.
                    HSHouseEstateProvider.getInst().getEntireTenancyEstateList().get(0).addAll(rpd.getHousingEstateList());
                    for (int j = 0; j < rpd.getHousingEstateList().size(); j++) {
                        // An estate whose area id is not in the map, like e3 above, appears only
                        // under position 0. If two areas share an id, the later one owns the map
                        // entry and receives those estates.
                        Integer areaIndex = areaMap.get(rpd.getHousingEstateList().get(j).getAreaId());
                        if (null != areaIndex) HSHouseEstateProvider.getInst().getEntireTenancyEstateList().get(areaIndex).add(rpd.getHousingEstateList().get(j));
                    }
                }

                // 根据已选的地区、小区名称找回对应的筛选下标
                int primaryIndex = 0, secondaryIndex = 0;
                // The loop does not stop at a match, so if names repeat the last match wins; an
                // area name that is not found leaves position 0, the all-areas entry.
                if (!TextUtils.isEmpty(areaName)) {
                    for (int i = 0 ; i < HSHouseEstateProvider.getInst().getEntireTenanctAreaList().size() ; i++) {
                        if (areaName.equals(HSHouseEstateProvider.getInst().getEntireTenanctAreaList().get(i).getAreaName())) {
                            primaryIndex = i;
                        }
                    }
                }
                // primaryIndex is checked against the size of the estate list because a name that
                // appears in the area list may have no estate sub-list at that index.
                if (!TextUtils.isEmpty(housingEstate) && primaryIndex < HSHouseEstateProvider.getInst().getEntireTenancyEstateList().size()) {
                    for (int j = 0 ; j < HSHouseEstateProvider.getInst().getEntireTenancyEstateList().get(primaryIndex).size(); j++) {
                        if (housingEstate.equals(HSHouseEstateProvider.getInst().getEntireTenancyEstateList().get(primaryIndex).get(j).getHousingEstate())) {
                            secondaryIndex = j;
                        }
                    }
                }
                // The new positions are only stored here; an open popup does not change, and they
                // reach the popup the next time it is created or reopened through setIndex.
                chooseCommunityPrimaryIndex = primaryIndex;
                chooseCommunitySecondaryIndex = secondaryIndex;
            }
        });
    }

    // 控制筛选小箭头与字体颜色
    private void ctrlFilterArrow(final int index, ImageView iv, TextView tv) {
        // Highlights the header when a different filter becomes active. When the same index is
        // passed again, only filterIndex is cleared, and the arrow and colour are left for the
        // dismiss listener to reset.
        if (filterIndex != index) {
            filterIndex = index;
            iv.setImageResource(R.mipmap.icon_arrow_active);
            tv.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            filterIndex = 0;
        }
    }

    /**
     * Each of these four helpers is a no-op until its popup has been created.
     */
    private void dismissRentStatusFilterDialog() {
        if (null != rentStatusFilterDialog) {
            rentStatusFilterDialog.dismiss();
        }
    }

    private void dismissChooseCommunityFilterDialog() {
        if (null != chooseCommunityFilterDialog) {
            chooseCommunityFilterDialog.dismiss();
        }
    }

    private void dismissBusinessStatusFilterDialog() {
        if (null != businessStatusFilterDialog) {
            businessStatusFilterDialog.dismiss();
        }
    }

    private void dismissOtherFilterDialog() {
        if (null != otherFilterDialog) {
            otherFilterDialog.dismiss();
        }
    }

    /**
     * Shared by all four popups. Whichever one closes, every header whose popup is not showing is
     * redrawn from the stored filter values, so a header can never keep its highlighted arrow
     * after its popup is gone.
     */
    private android.widget.PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            boolean isRentStatusDismissed = true, isChooseCommunityDismissed = true,isBusinessStatusDismissed = true, isOtherFilterDismissed = true;
            if (null != rentStatusFilterDialog && rentStatusFilterDialog.isShowing()) isRentStatusDismissed = false;
            if (isRentStatusDismissed) {
                iv_rent_status.setImageResource(R.mipmap.icon_more);
                // A non-zero rent status shows the selected entry's label, read from the provider
                // list at rentStatusIndex, so that index must be valid for the list.
                if (rentStatus != 0) {
                    tv_rent_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_rent_status.setText(HSRentStatusProvider.getInst().getRentStatusList().get(rentStatusIndex).getValue());
                } else {
                    tv_rent_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_rent_status.setText("出租状态");
                }
            }

            if (null != chooseCommunityFilterDialog && chooseCommunityFilterDialog.isShowing()) isChooseCommunityDismissed = false;
            if (isChooseCommunityDismissed) {
                iv_choose_community.setImageResource(R.mipmap.icon_more);
                // The header shows the estate name when one is set, otherwise the area name, and
                // the default label only when both are empty.
                if ((TextUtils.isEmpty(areaName) && TextUtils.isEmpty(housingEstate))) {
                    tv_choose_community.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_choose_community.setText("选择小区");
                } else {
                    tv_choose_community.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    if (!TextUtils.isEmpty(housingEstate)) {
                        tv_choose_community.setText(housingEstate);
                    } else {
                        tv_choose_community.setText(areaName);
                    }
                }
            }

            if (null != businessStatusFilterDialog && businessStatusFilterDialog.isShowing()) isBusinessStatusDismissed = false;
            if (isBusinessStatusDismissed) {
                iv_business_status.setImageResource(R.mipmap.icon_more);
                if (businessStatus != 0) {
                    tv_business_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_business_status.setText(HSBusinessStatusProvider.getInst().getBusinessStatusList().get(businessStatusIndex).getValue());
                } else {
                    tv_business_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_business_status.setText("业务状态");
                }
            }

            if (null != otherFilterDialog && otherFilterDialog.isShowing()) isOtherFilterDismissed = false;
            if (isOtherFilterDismissed) {
                iv_other_filter.setImageResource(R.mipmap.icon_more);
                // This header's text never changes; only its colour shows whether any of the four
                // other-filter values is set.
                if (status != 0 || bedroomList.size()!= 0 || orientationList.size()!=0 || hasLock != 0) {
                    tv_other_filter.setTextColor(ColorUtils.getColor(R.color.mainColor));
                } else {
                    tv_other_filter.setTextColor(ColorUtils.getColor(R.color.black_666));
                }
            }

            // filterIndex returns to 0 only after every popup is closed, so closing the previous
            // popup while another opens leaves the new highlight alone.
            if (isRentStatusDismissed && isChooseCommunityDismissed && isBusinessStatusDismissed && isOtherFilterDismissed) filterIndex =0;
        }
    };

    /**
     * Each popup listener stores its selection and immediately reloads the list with all current
     * filters.
     */
    private RentStatusFilterDialog.RentStatusFilterDialogListener rentStatusFilterDialogListener = (index, id) -> {
        rentStatusIndex = index;
        rentStatus = id;
        getAppHouseList();
    };

    /**
     * An empty name from the popup means that level is not filtered, which the dismiss listener
     * also treats as unset.
     */
    private ChooseCommunityFilterDialog.ChooseCommunityFilterDialogListener chooseCommunityFilterDialogListener = (primaryIndex, secondaryIndex, areaName, housingEstate) -> {
        chooseCommunityPrimaryIndex = primaryIndex;
        chooseCommunitySecondaryIndex = secondaryIndex;
        this.areaName = areaName;
        this.housingEstate = housingEstate;
        getAppHouseList();
    };

    private BusinessStatusFilterDialog.BusinessStatusFilterDialogListener businessStatusFilterDialogListener = (index, value) -> {
        businessStatusIndex = index;
        businessStatus = value;
        getAppHouseList();
    };

    /**
     * Copies the popup's result field by field into the fragment's own otherFilterBean, then
     * refreshes the request fields from it.
     */
    private OtherFilterDialog.OtherFilterListener otherFilterListener = bean -> {
        otherFilterBean.setAuditStatus(bean.getAuditStatus());
        otherFilterBean.setBedrooms(bean.getBedrooms());
        otherFilterBean.setOrientations(bean.getOrientations());
        otherFilterBean.setLockStatus(bean.getLockStatus());

        // Cleared before addAll so each apply replaces the previous bedroom and orientation
        // choices instead of adding to them.
        bedroomList.clear();
        orientationList.clear();

        status = otherFilterBean.getAuditStatus();
        bedroomList.addAll(otherFilterBean.getBedrooms());
        orientationList.addAll(otherFilterBean.getOrientations());
        hasLock = otherFilterBean.getLockStatus();

        getAppHouseList();
    };

    /**
     * Pull-to-refresh reloads with the current filters, and the success path stops the spinner.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getAppHouseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseStatusDismissFilterPWEvent event) {
        dismissRentStatusFilterDialog();
        dismissChooseCommunityFilterDialog();
        dismissBusinessStatusFilterDialog();
        dismissOtherFilterDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshChooseEstateEvent event) { // 监听修改小区信息
        if (event.getIndex() == 1) {
            getEntireTenancyHousingEstateList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetStoreSuccessEvent event) { // 获取门店成功，重新请求数据
        getEntireTenancyHousingEstateList();
        getAppHouseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshHouseListsEvent event) {
        if (event.getType() == 1) {
            getAppHouseList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuditNotEditEvent event) {
        if (event.getLeasingMode() == 1) {
            showAuditDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JumpHouseStatusByFilterEvent event) {
        handlerJumpFromHP();
    }

    // 房源审核中，不能编辑
    private void showAuditDialog() {
        // The confirm action closes the dialog; the cancel button gets only its label here.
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
        auditDialog.show(getChildFragmentManager(),NormalDialogFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData so that events stop reaching the fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
