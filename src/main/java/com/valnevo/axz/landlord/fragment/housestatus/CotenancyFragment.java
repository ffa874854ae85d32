/*
 * Shows a pull-to-refresh list of houses for the current store, always requested with leasing mode
 * 2, and narrowed by four drop-down filter popups. The popup listeners write the user's choices
 * into plain fields. getAppHouseList copies all of those fields into one CotenancyListArg request.
 * It then flattens the estate-grouped response into one row per house for a lazily created
 * adapter, and each row holds a two-column grid of rooms. All four popups share one dismiss
 * listener, which redraws every closed filter's label from the committed fields. EventBus events
 * from other screens trigger reloads, popup dismissal or dialogs; registration happens in initData
 * and ends in onDestroyView.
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
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.housestatus.CotenancyChildAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.arg.CotenancyListArg;
import com.valnevo.axz.landlord.bean.provider.HSBusinessStatusProvider;
import com.valnevo.axz.landlord.bean.provider.HSHouseEstateProvider;
import com.valnevo.axz.landlord.bean.provider.HSRentStatusProvider;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.CotenancyHouseBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseEstateBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.OtherFilterBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.event.AuditNotEditEvent;
import com.valnevo.axz.landlord.event.DismissHouseStatusSearchDialogEvent;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.event.HouseStatusDismissFilterPWEvent;
import com.valnevo.axz.landlord.event.JumpHouseStatusByFilterEvent;
import com.valnevo.axz.landlord.event.RefreshChooseEstateEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.ShowPermissionEvent;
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
 * Implementing OnRefreshListener lets a pull gesture re-run getAppHouseList with whatever filter
 * fields are committed at that moment.
 */
public class CotenancyFragment extends BaseFragment implements OnRefreshListener {
    /**
     * 刷新控件
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * 空布局
     */
    @BindView(R.id.layout_state)
    StateLayout layoutState;

    /**
     * 记录当前被激活的筛选按钮
     */
    private int filterIndex = 0;

    /**
     * 出租状态筛选框索引（0为默认值，不选中）
     */
    private int rentStatusIndex = 0;

    /**
     * 选择小区筛选框主索引(0为默认值，不选中)
     */
    private int chooseCommunityPrimaryIndex = 0;

    /**
     * 选择小区筛选框次索引(0为默认值，不选中)
     */
    private int chooseCommunitySecondaryIndex = 0;

    /**
     * 业务状态索引(0为默认值，不选中)
     */
    private int businessStatusIndex = 0;

    /**
     * 筛选框滑出区域
     */
    @BindView(R.id.cl_filter_area)
    ConstraintLayout cl_filter_area;

    /**
     * 出租状态按钮
     */
    @BindView(R.id.iv_rent_status)
    ImageView iv_rent_status;

    /**
     * Label of the rent-status button; its text and color are written by handlerJumpFromHP,
     * ctrlFilterArrow and dismissListener.
     */
    @BindView(R.id.tv_rent_status)
    TextView tv_rent_status;


    /**
     * 选择小区按钮
     */
    @BindView(R.id.iv_choose_community)
    ImageView iv_choose_community;

    /**
     * Label of the community button; once its popup closes it shows housingEstate if set, else
     * areaName, else the default text.
     */
    @BindView(R.id.tv_choose_community)
    TextView tv_choose_community;

    /**
     * 业务状态按钮
     */
    @BindView(R.id.iv_business_status)
    ImageView iv_business_status;

    /**
     * Label of the business-status button; dismissListener shows the provider value at
     * businessStatusIndex when businessStatus is non-zero.
     */
    @BindView(R.id.tv_business_status)
    TextView tv_business_status;

    /**
     * 其他筛选按钮
     */
    @BindView(R.id.iv_other_filter)
    ImageView iv_other_filter;

    /**
     * Label of the other-filter button; only its color changes, never its text.
     */
    @BindView(R.id.tv_other_filter)
    TextView tv_other_filter;

    /**
     * Last confirmed selection from the other-filter popup; the same instance is given to the
     * popup's constructor and to setBean, so the popup reopens on the committed choices.
     */
    private OtherFilterBean otherFilterBean = new OtherFilterBean();

    /**
     * 出租状态
     */
    private int rentStatus = 0;

    /**
     * Empty string means no area filter; it is sent unchanged in the request and, with
     * housingEstate, decides the community label.
     */
    private String areaName = "";

    /**
     * Empty string means no estate filter; when non-empty it takes priority over areaName on the
     * community label.
     */
    private String housingEstate = "";

    /**
     * Zero means no business-status filter; it is sent as is, and a zero value restores the
     * default label.
     */
    private int businessStatus = 0;

    /**
     * Audit status copied from otherFilterBean on each confirm; zero counts as unfiltered for the
     * label color.
     */
    private int status = 0;

    /**
     * Filled from otherFilterBean on each confirm; this same list instance is handed to the
     * request object.
     */
    private List<Integer> bedroomList = new ArrayList<>();

    /**
     * Filled the same way as bedroomList, by clear and then addAll.
     */
    private List<Integer> orientationList = new ArrayList<>();

    /**
     * Lock filter copied from otherFilterBean; zero counts as unfiltered for the label color.
     */
    private int hasLock = 0;

    /**
     * RecyclerView
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Built on the first successful response and then kept; later responses only call
     * notifyDataSetChanged, because it wraps the same datas list.
     */
    private CommonAdapter<CotenancyHouseBean> adapter;

    /**
     * 出租状态筛选框
     */
    private RentStatusFilterDialog rentStatusFilterDialog;

    /**
     * 选择小区筛选框
     */
    private ChooseCommunityFilterDialog chooseCommunityFilterDialog;

    /**
     * 业务状态筛选框
     */
    private BusinessStatusFilterDialog businessStatusFilterDialog;

    /**
     * 其他筛选框
     */
    private OtherFilterDialog otherFilterDialog;

    /**
     * Flattened rows, one per house; cleared and refilled in place rather than reassigned, because
     * the adapter holds this reference.
     */
    private List<CotenancyHouseBean> datas = new ArrayList<>();

    @Override
    protected int getResId() {
        // Layout resource for this fragment's view.
        return R.layout.house_status_fragment_contenancy;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        // Runs the base setup before the views bound here are configured.
        super.initData();
        // Paired with unregister in onDestroyView; the subscriber methods below only receive
        // events between those two calls.
        EventBus.getDefault().register(this);
        // Paging is off, so each response replaces the whole list instead of appending to it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Shown when a response yields zero rows after flattening.
        layoutState.setEmptyStateView(new DefaultEmptyView(baseActivity, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(baseActivity));
        recycle_view.setHasFixedSize(true);
        // Fills the area and estate lists in HSHouseEstateProvider that the community popup reads;
        // this call only recomputes the community indices and does not reload houses.
        getCotenancyHousingEstateList();
        // Applies the global rent-status preset and then sends the first list request.
        handlerJumpFromHP();
    }

    /**
     * Each button toggles its own popup. The first tap creates it, seeded with the committed
     * selection, and shows it below cl_filter_area. Later taps either reshow it and re-sync the
     * selection, or dismiss it if it is already showing. Opening one popup dismisses the other
     * three, and dismissListener then redraws their labels.
     */
    @OnClick({R.id.cl_rent_status, R.id.cl_choose_community, R.id.cl_business_status, R.id.cl_other_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_rent_status://出租状态筛选按钮
                if (rentStatusFilterDialog == null) {
                    // The constructor receives rentStatusIndex, so a new popup starts on the
                    // committed choice; that is why setSelectIndex appears only in the reopen
                    // branch.
                    rentStatusFilterDialog = new RentStatusFilterDialog(baseActivity, rentStatusIndex, CommonUtils.getOffsetHeight(cl_filter_area), rentStatusFilterDialogListener);
                    // The shared listener is attached to every popup, so closing any one of them
                    // redraws all closed labels.
                    rentStatusFilterDialog.setOnDismissListener(dismissListener);
                    rentStatusFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    // Sets filterIndex to 1 before the other popups close. This one is still
                    // showing when dismissListener runs, so filterIndex is not reset to 0.
                    ctrlFilterArrow(1, iv_rent_status, tv_rent_status);
                    //关闭其他滤镜
                    dismissChooseCommunityFilterDialog();
                    dismissBusinessStatusFilterDialog();
                    dismissOtherFilterDialog();
                } else {
                    if (!rentStatusFilterDialog.isShowing()) {
                        rentStatusFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        // Reapplies rentStatusIndex after showing, so the popup shows the
                        // committed selection rather than the state it last displayed.
                        rentStatusFilterDialog.setSelectIndex(rentStatusIndex);
                        ctrlFilterArrow(1, iv_rent_status, tv_rent_status);
                        //关闭其他滤镜
                        dismissChooseCommunityFilterDialog();
                        dismissBusinessStatusFilterDialog();
                        dismissOtherFilterDialog();
                    } else {
                        // A tap while the popup is open closes it; dismissListener then restores
                        // the arrow icon and the label.
                        dismissRentStatusFilterDialog();
                    }
                }
                break;
            case R.id.cl_choose_community:
                if (chooseCommunityFilterDialog == null) {
                    // Both stored indices seed the popup; getCotenancyHousingEstateList recomputes
                    // them from areaName and housingEstate after each estate reload.
                    chooseCommunityFilterDialog = new ChooseCommunityFilterDialog(baseActivity, CommonUtils.getOffsetHeight(cl_filter_area), 2, chooseCommunityPrimaryIndex, chooseCommunitySecondaryIndex, chooseCommunityFilterDialogListener);
                    chooseCommunityFilterDialog.setOnDismissListener(dismissListener);
                    chooseCommunityFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(2, iv_choose_community, tv_choose_community);
                    //关闭其他滤镜
                    dismissRentStatusFilterDialog();
                    dismissBusinessStatusFilterDialog();
                    dismissOtherFilterDialog();
                } else {
                    if (!chooseCommunityFilterDialog.isShowing()) {
                        chooseCommunityFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        // Re-syncs both levels of the selection, because the indices may have
                        // changed since the popup last closed.
                        chooseCommunityFilterDialog.setIndex(chooseCommunityPrimaryIndex, chooseCommunitySecondaryIndex);
                        ctrlFilterArrow(2, iv_choose_community, tv_choose_community);
                        //关闭其他滤镜
                        dismissRentStatusFilterDialog();
                        dismissBusinessStatusFilterDialog();
                        dismissOtherFilterDialog();
                    } else {
                        dismissChooseCommunityFilterDialog();
                    }
                }
                break;
            case R.id.cl_business_status:
                if (businessStatusFilterDialog == null) {
                    // Unlike the other three popups, this one is built without an index, so a
                    // newly created popup is not seeded from businessStatusIndex; only the reopen
                    // branch calls setSelectIndex.
                    businessStatusFilterDialog = new BusinessStatusFilterDialog(baseActivity, businessStatusFilterDialogListener);
                    businessStatusFilterDialog.setOnDismissListener(dismissListener);
                    businessStatusFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(3, iv_business_status, tv_business_status);
                    //关闭其他滤镜
                    dismissRentStatusFilterDialog();
                    dismissChooseCommunityFilterDialog();
                    dismissOtherFilterDialog();
                } else {
                    if (!businessStatusFilterDialog.isShowing()) {
                        businessStatusFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        businessStatusFilterDialog.setSelectIndex(businessStatusIndex);
                        ctrlFilterArrow(3, iv_business_status, tv_business_status);
                        //关闭其他滤镜
                        dismissRentStatusFilterDialog();
                        dismissChooseCommunityFilterDialog();
                        dismissOtherFilterDialog();
                    } else {
                        dismissBusinessStatusFilterDialog();
                    }
                }
                break;
            case R.id.cl_other_filter:
                if (otherFilterDialog == null) {
                    // Receives the held otherFilterBean, so the popup starts on the committed
                    // other-filter choices.
                    otherFilterDialog = new OtherFilterDialog(baseActivity, CommonUtils.getOffsetHeight(cl_filter_area), otherFilterBean, otherFilterListener);
                    otherFilterDialog.setOnDismissListener(dismissListener);
                    otherFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(4, iv_other_filter, tv_other_filter);
                    //关闭其他滤镜
                    dismissRentStatusFilterDialog();
                    dismissChooseCommunityFilterDialog();
                    dismissBusinessStatusFilterDialog();
                } else {
                    if (!otherFilterDialog.isShowing()) {
                        otherFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        // Passes the same bean again on reopen so the popup matches the last
                        // confirmed state.
                        otherFilterDialog.setBean(otherFilterBean);
                        ctrlFilterArrow(4, iv_other_filter, tv_other_filter);
                        //关闭其他滤镜
                        dismissRentStatusFilterDialog();
                        dismissChooseCommunityFilterDialog();
                        dismissBusinessStatusFilterDialog();
                    } else {
                        dismissOtherFilterDialog();
                    }
                }
                break;
        }
    }

    /**
     * 按全局筛选类型设置出租状态筛选，并重新加载列表
     */
    private void handlerJumpFromHP() {
        // Value 1 clears the rent-status filter and resets its label to the default grey text.
        if (Constant.HOUSE_STATUS_FILTER_TYPE == 1) {//全部
            rentStatusIndex = 0;
            rentStatus = 0;
            tv_rent_status.setTextColor(ColorUtils.getColor(R.color.black_666));
            tv_rent_status.setText("出租状态");
        } else if (Constant.HOUSE_STATUS_FILTER_TYPE == 2 && HSRentStatusProvider.getInst().getRentStatusList() != null) {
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
        // Reloads whatever branch ran, so a repeated jump still refreshes the list.
        getAppHouseList();
    }

    /**
     * Runs after any popup closes. It checks all four popups, treating a null popup as closed, and
     * rebuilds the arrow and label of every closed one from the committed fields, not from what
     * the popup last displayed.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> {
        boolean isRentStatusDismissed = rentStatusFilterDialog == null || !rentStatusFilterDialog.isShowing();
        boolean isChooseCommunityDismissed = chooseCommunityFilterDialog == null || !chooseCommunityFilterDialog.isShowing();
        boolean isBusinessStatusDismissed = businessStatusFilterDialog == null || !businessStatusFilterDialog.isShowing();
        boolean isOtherFilterDismissed = otherFilterDialog == null || !otherFilterDialog.isShowing();
        if (isRentStatusDismissed) {
            iv_rent_status.setImageResource(R.mipmap.icon_more);
            if (rentStatus != 0) {
                tv_rent_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                // The text is looked up by rentStatusIndex in the provider list, so the index must
                // still refer to the same list order used when the choice was made.
                tv_rent_status.setText(HSRentStatusProvider.getInst().getRentStatusList().get(rentStatusIndex).getValue());
            } else {
                tv_rent_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                tv_rent_status.setText("出租状态");
            }
        }
        if (isChooseCommunityDismissed) {
            iv_choose_community.setImageResource(R.mipmap.icon_more);
            // For example, with areaName "X" and housingEstate empty, the label shows X in the
            // main color; with both empty it shows the default grey text.
            if (TextUtils.isEmpty(areaName) && TextUtils.isEmpty(housingEstate)) {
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
        if (isOtherFilterDismissed) {
            iv_other_filter.setImageResource(R.mipmap.icon_more);
            // The label is highlighted when any of the four other-filter fields differs from its
            // default of zero or empty.
            if (status == 0 && bedroomList.size() == 0 && orientationList.size() == 0 && hasLock == 0) {
                tv_other_filter.setTextColor(ColorUtils.getColor(R.color.black_666));
            } else {
                tv_other_filter.setTextColor(ColorUtils.getColor(R.color.mainColor));
            }
        }
        // filterIndex returns to 0 only when no popup is showing, so the next button tap counts as
        // a new activation in ctrlFilterArrow.
        if (isRentStatusDismissed && isChooseCommunityDismissed && isBusinessStatusDismissed && isOtherFilterDismissed) {
            filterIndex = 0;
        }
    };

    /**
     * 出租状态筛选弹窗回调
     */
    private RentStatusFilterDialog.RentStatusFilterDialogListener rentStatusFilterDialogListener = (index, rentStatus) -> {
        // The index is kept to reselect the popup entry and look up the label text; the key value
        // is what the request sends.
        rentStatusIndex = index;
        // The lambda parameter has the same name as the field, hence the explicit this.
        this.rentStatus = rentStatus;
        getAppHouseList();
    };

    /**
     * 选择小区弹窗回调
     */
    private ChooseCommunityFilterDialog.ChooseCommunityFilterDialogListener chooseCommunityFilterDialogListener = (lookPrimaryIndex, lookSecondaryIndex, areaName, housingEstate) -> {
        // The indices reopen the popup on the same entries; the two names drive the request and
        // the label.
        chooseCommunityPrimaryIndex = lookPrimaryIndex;
        chooseCommunitySecondaryIndex = lookSecondaryIndex;
        this.areaName = areaName;
        this.housingEstate = housingEstate;
        getAppHouseList();
    };

    /**
     * 业务状态弹窗回调
     */
    private BusinessStatusFilterDialog.BusinessStatusFilterDialogListener businessStatusFilterDialogListener = (index, businessStatus) -> {
        // The index picks the label text from HSBusinessStatusProvider; businessStatus is the
        // request value.
        businessStatusIndex = index;
        this.businessStatus = businessStatus;
        getAppHouseList();
    };

    /**
     * 其他筛选弹窗回调
     */
    private OtherFilterDialog.OtherFilterListener otherFilterListener = otherFilterBean -> {
        // The held bean is updated in place instead of replaced, keeping it the same instance the
        // popup was given.
        this.otherFilterBean.setAuditStatus(otherFilterBean.getAuditStatus());
        this.otherFilterBean.setBedrooms(otherFilterBean.getBedrooms());
        this.otherFilterBean.setOrientations(otherFilterBean.getOrientations());
        this.otherFilterBean.setLockStatus(otherFilterBean.getLockStatus());
        // Clearing before addAll stops repeated confirms from accumulating; for example,
        // confirming bedrooms [2] after [1, 3] leaves [2].
        bedroomList.clear();
        orientationList.clear();
        status = this.otherFilterBean.getAuditStatus();
        bedroomList.addAll(this.otherFilterBean.getBedrooms());
        orientationList.addAll(this.otherFilterBean.getOrientations());
        hasLock = this.otherFilterBean.getLockStatus();
        getAppHouseList();
    };


    /**
     * 获取合租房源列表
     */
    private void getAppHouseList() {
        // A new request is built from every filter field on each call, so any reload carries the
        // full committed filter set, not just the one that changed.
        CotenancyListArg cotenancyListArg = new CotenancyListArg();
        // The store id is read at call time, so a reload after GetStoreSuccessEvent uses the new
        // store.
        cotenancyListArg.setStoreInfoId(StoreManager.getInst().getStoreId());
        // Always 2, the same leasing mode sent for the estate list, the qualification page and the
        // room menu, and the one matched by the event handlers below.
        cotenancyListArg.setLeasingMode(2);
        cotenancyListArg.setHouseStatus(rentStatus);
        cotenancyListArg.setAreaName(areaName);
        cotenancyListArg.setHousingEstate(housingEstate);
        cotenancyListArg.setBusinessStatus(businessStatus);
        cotenancyListArg.setStatus(status);
        // The field lists themselves are passed; a later clear and addAll changes the same
        // instances this request references.
        cotenancyListArg.setBedroomList(bedroomList);
        cotenancyListArg.setOrientationList(orientationList);
        cotenancyListArg.setHasLock(hasLock);
        // Search name read from a shared constant, not from a field set by this fragment.
        cotenancyListArg.setSearchName(Constant.SEARCH_NAME.COTENANCY);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getAppHouseList(cotenancyListArg)).subscribe(new ResultObserverBack<List<HouseBean>>() {
            @Override
            protected void onSuccess(List<HouseBean> retData) {
                // A null body stops the spinner but leaves the previous rows and state view
                // untouched.
                if (retData == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Each HouseBean is an estate group holding a house list, and each house becomes
                // one row that carries its group's estate name and count. For example, estate A
                // with two houses and B with one gives rows A, A, B.
                datas.clear();
                for (HouseBean houseBean : retData) {
                    // A group with a null house list contributes no rows.
                    if (houseBean.getHouseInfoList() != null) {
                        for (HouseBean.HouseInfoListDTO item : houseBean.getHouseInfoList()) {
                            CotenancyHouseBean cotenancyHouseBean = new CotenancyHouseBean();
                            cotenancyHouseBean.setHousingEstate(houseBean.getHousingEstate());
                            cotenancyHouseBean.setHouseCount(houseBean.getHouseCount());
                            cotenancyHouseBean.setId(item.getId());
                            cotenancyHouseBean.setHouseNumber(item.getHouseNumber());
                            cotenancyHouseBean.setHousingQualification(item.getHousingQualification());
                            cotenancyHouseBean.setPutOnRecord(item.getPutOnRecord());
                            cotenancyHouseBean.setStatus(item.getStatus());
                            cotenancyHouseBean.setStatusName(item.getStatusName());
                            cotenancyHouseBean.setHouseDetailList(item.getHouseDetailList());
                            datas.add(cotenancyHouseBean);
                        }
                    }

                }
                // A response with groups but no houses still shows the empty view, because the
                // check is on the flattened rows.
                if (datas.size() == 0) {
                    layoutState.switchState(StateLayout.State.EMPTY);
                } else {
                    layoutState.switchState(StateLayout.State.CONTENT);
                    // A search dialog elsewhere is told to close only when the result is
                    // non-empty.
                    EventBus.getDefault().post(new DismissHouseStatusSearchDialogEvent());
                }
                if (adapter == null) {
                    // The anonymous adapter reads datas directly in convert to compare a row with
                    // the row before it.
                    adapter = new CommonAdapter<CotenancyHouseBean>(baseActivity, R.layout.item_rent_contenancy_parent, datas) {
                        @Override
                        protected void convert(ViewHolder holder, CotenancyHouseBean bean, int position) {
                            TextView tv_apartment_name = (TextView) holder.getView(R.id.tv_apartment_name);
                            // The header reads as estate name followed by house count in
                            // parentheses.
                            tv_apartment_name.setText(String.format("%s(%s)", bean.getHousingEstate(), bean.getHouseCount()));
                            // The header shows only on the first row of a run with the same estate
                            // name; flattening keeps a group's rows adjacent. For rows A, A, B, it
                            // shows at positions 0 and 2 and is hidden at 1.
                            if (position > 0 && datas.get(position - 1).getHousingEstate().equals(bean.getHousingEstate())) {
                                tv_apartment_name.setVisibility(View.GONE);
                            } else {
                                tv_apartment_name.setVisibility(View.VISIBLE);
                            }

                            TextView tv_house_info = (TextView) holder.getView(R.id.tv_house_info);
                            tv_house_info.setText(bean.getHouseNumber());

                            TextView tv_qualification_info = (TextView) holder.getView(R.id.tv_qualification_info);
                            // Qualification value "2" shows the qualification text; otherwise the
                            // text depends on whether putOnRecord equals "1".
                            if ("2".equals(bean.getHousingQualification())) {
                                tv_qualification_info.setText("房屋资质");
                            } else {
                                tv_qualification_info.setText("1".equals(bean.getPutOnRecord()) ? "已备案" : "未备案");
                            }
                            tv_qualification_info.setOnClickListener((v) -> {
                                // Without listing permission, a ShowPermissionEvent is posted and
                                // navigation is skipped.
                                if (!PermissionsManager.getInst().getListings()) {
                                    EventBus.getDefault().post(new ShowPermissionEvent(3));
                                    return;
                                }
                                // Opens the qualification page through ARouter with this house's
                                // id and leasing mode 2.
                                ARouter.getInstance().build("/houseStatus/act/qualification").withString("HouseInfoId", bean.getId()).withInt("LeasingMode", 2).navigation();
                            });
                            TextView tv_audit_status = (TextView) holder.getView(R.id.tv_audit_status);
                            tv_audit_status.setText(bean.getStatusName());
                            tv_audit_status.setOnClickListener((v) -> {
                                if (!PermissionsManager.getInst().getListings()) {
                                    EventBus.getDefault().post(new ShowPermissionEvent(2));
                                    return;
                                }
                                // Status strings "1" and "4" open the submit-for-audit dialog, "2"
                                // and "3" only show a toast, and any other value does nothing.
                                switch (bean.getStatus()) {
                                    case "1":
                                        showSubmitAuditDialog(bean.getId());
                                        break;
                                    case "2"://审核中
                                        ToastUtils.showShort("无法重复提交");
                                        break;
                                    case "3"://已审核
                                        ToastUtils.showShort("审核成功，无法重复提交");
                                        break;
                                    case "4":
                                        showSubmitAuditDialog(bean.getId());
                                        break;
                                }
                            });
                            // The layout manager and child adapter are rebuilt on every bind,
                            // because a recycled row view may now show a different house.
                            RecyclerView rv_child_room = (RecyclerView) holder.getView(R.id.rv_child_room);
                            rv_child_room.setLayoutManager(new GridLayoutManager(baseActivity, 2));
                            rv_child_room.setHasFixedSize(true);
                            // A room tap builds a RoomBean from the clicked room (its id goes into
                            // houseId, plus name and house status) and from the parent row
                            // (estate, house number, id and audit status). It then opens the room
                            // menu bottom sheet with the audit status parsed as an int.
                            CotenancyChildAdapter cotenancyChildAdapter = new CotenancyChildAdapter(baseActivity, bean.getId(), bean.getHouseDetailList(), (item) -> {
                                RoomBean roomBean = new RoomBean();
                                roomBean.setLeasingMode(2);
                                roomBean.setHouseId(item.getId());
                                roomBean.setHousingEstate(bean.getHousingEstate());
                                roomBean.setHouseNumber(bean.getHouseNumber());
                                roomBean.setId(bean.getId());
                                roomBean.setName(item.getName());
                                roomBean.setStatus(bean.getStatus());
                                roomBean.setHouseStatus(item.getHouseStatus());
                                ((MenuRoomBottomDialogFragment) ARouter.getInstance().build("/houseStatus/frag/roomMenu").withInt("AuditStatus", Integer.parseInt(bean.getStatus())).withParcelable("RoomBean", roomBean).navigation())
                                        .show(getChildFragmentManager(), MenuRoomBottomDialogFragment.class.toString());
                            });
                            rv_child_room.setAdapter(cotenancyChildAdapter);
                        }
                    };
                    // Attached only on first creation; afterwards, refilling datas is enough.
                    recycle_view.setAdapter(adapter);
                } else {
                    // The adapter already points at datas, so a full refresh shows the refilled
                    // rows.
                    adapter.notifyDataSetChanged();
                }
                // Ends the pull-to-refresh animation whether the list was first built or
                // refreshed.
                refreshLayout.finishRefresh();
            }

            @Override
            protected void onError(String errMsg, int code) {
                // The base handler runs first; this override only adds stopping the spinner and
                // keeps the old rows visible.
                super.onError(errMsg, code);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 获取小区列表
     */
    private void getCotenancyHousingEstateList() {
        // The estate list is requested for the current store with the same leasing mode 2 as the
        // house list.
        Map<String, Object> map = new HashMap<>();
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        map.put("leasingMode",2);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHousingEstateList(map)).subscribe(new ResultObserverBack<HouseEstateBean>() {
            @Override
            protected void onSuccess(HouseEstateBean retData) {
                if (retData == null) {
                    return;
                }
                // Both provider lists are cleared first, so reloads from RefreshChooseEstateEvent
                // or GetStoreSuccessEvent do not duplicate entries.
                HSHouseEstateProvider.getInst().getCotenanctAreaList().clear();
                HSHouseEstateProvider.getInst().getCotenancyEstateList().clear();

                // Area position 0 is a synthetic entry with an empty areaId; estate list 0 lines
                // up with it.
                HouseEstateBean.AreaListDTO first = new HouseEstateBean.AreaListDTO();
                first.setAreaId("");
                first.setAreaName("全部");
                HSHouseEstateProvider.getInst().getCotenanctAreaList().add(first);

                List<HouseEstateBean.HousingEstateListDTO> hsList = new ArrayList<>();
                HouseEstateBean.HousingEstateListDTO firstData = new HouseEstateBean.HousingEstateListDTO();
                firstData.setAreaId("");
                firstData.setHousingEstate("全部");
                hsList.add(firstData);
                // Estate list i always belongs to area i, and each list starts with its own
                // synthetic first entry.
                HSHouseEstateProvider.getInst().getCotenancyEstateList().add(hsList);
                // Maps an areaId to its position in the area list, offset by one for the synthetic
                // entry. For example, areas [a, b] give a to 1 and b to 2.
                Map<String,Integer> indexMap=new HashMap<>();
                if (retData.getAreaList() != null) {
                    for(int i=0;i<retData.getAreaList().size();i++){
                        HSHouseEstateProvider.getInst().getCotenanctAreaList().add(retData.getAreaList().get(i));
                        List<HouseEstateBean.HousingEstateListDTO> list=new ArrayList<>();
                        HouseEstateBean.HousingEstateListDTO firstData2 = new HouseEstateBean.HousingEstateListDTO();
                        firstData2.setAreaId("");
                        firstData2.setHousingEstate("全部");
                        list.add(firstData2);
                        HSHouseEstateProvider.getInst().getCotenancyEstateList().add(list);
                        // If an areaId repeats, the later position overwrites the earlier one, so
                        // matching estates go only to the later area.
                        indexMap.put(retData.getAreaList().get(i).getAreaId(),i+1);
                    }
                }


                if(retData.getHousingEstateList()!=null){
                    // Estate list 0 gets every estate, so the synthetic area shows the full set.
                    HSHouseEstateProvider.getInst().getCotenancyEstateList().get(0).addAll(retData.getHousingEstateList());
                    for(int i=0;i<retData.getHousingEstateList().size();i++){
                        // An estate whose areaId matches no area appears only in list 0.
                        Integer areaIndex=indexMap.get(retData.getHousingEstateList().get(i).getAreaId());
                        if(areaIndex!=null){
                            HSHouseEstateProvider.getInst().getCotenancyEstateList().get(areaIndex).add(retData.getHousingEstateList().get(i));
                        }
                    }
                }

                int primaryIndex = 0;
                int secondaryIndex = 0;
                // Areas are matched by name, not by id. The loop does not break, so the last match
                // wins; with no match, index 0 stays selected.
                if (!TextUtils.isEmpty(areaName)) {
                    for (int i = 0; i < HSHouseEstateProvider.getInst().getCotenanctAreaList().size(); i++) {
                        if (areaName.equals(HSHouseEstateProvider.getInst().getCotenanctAreaList().get(i).getAreaName())) {
                            primaryIndex = i;
                        }
                    }
                }
                // The bounds check protects the lookup in the chosen area's list. For example, if
                // the area is at position 1 and the estate is third in list 1, secondaryIndex
                // becomes 2.
                if (!TextUtils.isEmpty(housingEstate)&&primaryIndex<HSHouseEstateProvider.getInst().getCotenancyEstateList().size()) {
                    for (int i = 0; i < HSHouseEstateProvider.getInst().getCotenancyEstateList().get(primaryIndex).size(); i++) {
                        if (housingEstate.equals(HSHouseEstateProvider.getInst().getCotenancyEstateList().get(primaryIndex).get(i).getHousingEstate())) {
                            secondaryIndex = i;
                        }
                    }
                }
                // These indices seed the popup the next time it is created or reopened; an already
                // visible popup is not updated here.
                chooseCommunityPrimaryIndex = primaryIndex;
                chooseCommunitySecondaryIndex = secondaryIndex;
            }
        });
    }

    /**
     * 提交房源审核
     */
    private void submitTenancyReview(String id) {
        // The id is sent as the only body field of the audit-submit request.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A progress dialog stays up until either callback cancels it.
        dialogShow("提交中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).submitTenancyReview(map)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object retData) {
                dialogCancel();
                ToastUtils.showShort("提交成功");
                // Reloads so the row's audit status and its click behavior reflect the submission.
                getAppHouseList();
            }

            @Override
            protected void onError(String errMsg, int code) {
                // On failure the dialog closes and the list is not reloaded.
                super.onError(errMsg, code);
                dialogCancel();
            }
        });
    }

    /**
     * 显示/隐藏筛选弹窗箭头标记
     *
     * @param index    0不激活任何筛选按钮，大于0为激活指定筛选按钮
     * @param iv_arrow 控制的箭头
     */
    private void ctrlFilterArrow(int index, ImageView iv_arrow, TextView textView) {
        // Switching to a new index highlights that button's arrow and label. Passing the index
        // that is already active only resets filterIndex to 0 and leaves the views for
        // dismissListener.
        if (filterIndex != index) {
            filterIndex = index;
            iv_arrow.setImageResource(R.mipmap.icon_arrow_active);
            textView.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            filterIndex = 0;
        }
    }

    /**
     * 关闭出租状态筛选弹窗
     */
    private void dismissRentStatusFilterDialog() {
        // The null check lets callers dismiss a popup that was never created; closing a showing
        // popup fires dismissListener.
        if (rentStatusFilterDialog != null) {
            rentStatusFilterDialog.dismiss();
        }
    }

    /**
     * 关闭选择小区类型筛选弹窗
     */
    private void dismissChooseCommunityFilterDialog() {
        // Same null-safe pattern as the rent-status helper, used whenever another popup opens or a
        // dismiss event arrives.
        if (chooseCommunityFilterDialog != null) {
            chooseCommunityFilterDialog.dismiss();
        }
    }

    /**
     * 关闭业务状态筛选弹窗
     */
    private void dismissBusinessStatusFilterDialog() {
        // Same null-safe pattern for the business-status popup.
        if (businessStatusFilterDialog != null) {
            businessStatusFilterDialog.dismiss();
        }
    }

    /**
     * 关闭其他筛选弹窗
     */
    private void dismissOtherFilterDialog() {
        // Same null-safe pattern for the other-filter popup.
        if (otherFilterDialog != null) {
            otherFilterDialog.dismiss();
        }
    }

    private void showAuditDialog() {
        // An informational dialog for edits blocked by audit; only the confirm callback is
        // overridden, and it just closes the dialog.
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
        auditDialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showSubmitAuditDialog(String houseInfoId) {
        // The confirm button closes the dialog and then submits the given house for audit; nothing
        // else is wired here.
        NormalNoGravityDialogFragment dialog = new NormalNoGravityDialogFragment(true);
        dialog.setTitle("提交审核");
        dialog.setContent("请确认本房源没有敏感信息后再进行审核，审核中不能修改房源信息\n审核成功后，房源可以在租客端进行展示。\n审核失败后，请按照审核提示，修改后再次上传。");
        dialog.setTvSure("提交审核");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                submitTenancyReview(houseInfoId);
            }
        });
        dialog.show(getChildFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull gesture reloads only the house list, not the estate list.
        getAppHouseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseStatusDismissFilterPWEvent event) {
        // Another screen can close every filter popup at once; each closure runs dismissListener,
        // which restores the labels.
        dismissRentStatusFilterDialog();
        dismissChooseCommunityFilterDialog();
        dismissBusinessStatusFilterDialog();
        dismissOtherFilterDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshChooseEstateEvent event) {
        // Only index 0 triggers an estate reload here; other values are ignored.
        if (event.getIndex() == 0) {
            getCotenancyHousingEstateList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetStoreSuccessEvent event) {
        // A store change reloads both the estate list and the house list, because both requests
        // use the store id.
        getCotenancyHousingEstateList();
        getAppHouseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshHouseListsEvent event) {
        // Only refresh requests of type 2 reload this list.
        if (event.getType() == 2) {
            getAppHouseList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuditNotEditEvent event) {
        // The blocked-edit dialog appears only for events with leasing mode 2.
        if (event.getLeasingMode() == 2) {
            showAuditDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JumpHouseStatusByFilterEvent event) {
        // Reapplies the global rent-status preset and reloads, as initData does on first setup.
        handlerJumpFromHP();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in initData, so the fragment stops getting
        // events once its view is destroyed.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
