/*
 * Shows a paged list of door locks for the current store and lets the user narrow it with three
 * drop-down filters: device status, leasing mode and house status. initData fills the filter
 * options (one list fixed, two fetched from enum endpoints) and loads page 1. Every filter pick,
 * pull-to-refresh and EventBus refresh event sets pageNo back to 1 and calls getLockList, which
 * builds the query from the filter fields and appends or replaces rows. Each row's menu leads to
 * LockMenuEvent, which starts a plain delete, an unbind, or a Bluetooth path: it fetches the lock
 * config, connects, deletes on the server, resets the lock and unregisters it remotely, sharing
 * state through the id, isWifi, keyId, superAdminId and authKey fields.
 */
package com.valnevo.axz.landlord.fragment.device.lock;

import android.bluetooth.BluetoothGatt;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.icintech.fastble.data.BleDevice;
import com.icintech.fastble.exception.BleException;
import com.icintech.liblock.ICINLock;
import com.icintech.liblock.listener.BleConnectCallback;
import com.icintech.liblock.request.ResetLockRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.bean.vo.device.LockListBean;
import com.valnevo.axz.landlord.bean.vo.device.zg.BleConfigBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.SingleListFilterBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.callback.ZgRetrofitResp;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.SwitchDeviceListEvent;
import com.valnevo.axz.landlord.event.device.BindAndExchangeLockEvent;
import com.valnevo.axz.landlord.event.device.LockMenuEvent;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SingleListFilterDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RetrofitManager2;
import com.valnevo.axz.landlord.http.RetrofitManager3;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.AppUtils;
import com.valnevo.axz.landlord.utils.CommonUtils;
import com.valnevo.axz.landlord.utils.HouseStatusUtils;
import com.valnevo.axz.landlord.utils.UuidUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @descreption:门锁
 **/
public class LockListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Pull-to-refresh and load-more host. Load-more starts disabled and is only turned on by
     * getLockList while fewer rows are held than the server's total.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Switched between EMPTY and CONTENT by getLockList. Its empty view text is chosen in initData
     * from the device permission.
     */
    @BindView(R.id.layout_state)
    StateLayout layoutState;

    /**
     * Left empty, so this fragment adds no immersion bar setup of its own.
     */
    @Override

    public void initImmersionBar() {
    }

    /**
     * Anchor under which all three filter popups drop down. Its offset height is also passed to
     * each popup when it is first built.
     */
    @BindView(R.id.cl_filter_area)
    ConstraintLayout cl_filter_area;

    /**
     * Title of the device status filter. dismissListener sets it to the chosen option name, or
     * back to the default title when the value is 0.
     */
    @BindView(R.id.tv_device_status)
    TextView tv_device_status;
    @BindView(R.id.tv_leasing_mode)
    TextView tv_leasing_mode;
    @BindView(R.id.tv_house_status)
    TextView tv_house_status;

    /**
     * Arrow icon of the device status filter. ctrlFilterArrow switches it to the active arrow, and
     * dismissListener puts back icon_more.
     */
    @BindView(R.id.iv_device_status)
    ImageView iv_device_status;
    @BindView(R.id.iv_leasing_mode)
    ImageView iv_leasing_mode;
    @BindView(R.id.iv_house_status)
    ImageView iv_house_status;

    /**
     * 当前选择的筛选项
     * 0:默认不选择，1：设备状态 2：租赁方式，3：房源状态
     */
    private int filterIndex = 0;

    /**
     * 设备状态
     */
    private int deviceStatus;
    /**
     * 设备状态筛选
     */
    private SingleListFilterDialog deviceStatusFilter;
    /**
     * 设备状态选择位置
     */
    private int deviceStatusIndex = 0;
    /**
     * Fixed options built in initData. The list position is stored in deviceStatusIndex and the
     * option id in deviceStatus, and id 0 means no status filter.
     */
    private List<SingleListFilterBean> deviceStatusDatas = new ArrayList<>();
    /**
     * 租赁方式
     */
    private int leasingMode;
    /**
     * 租赁方式筛选
     */
    private SingleListFilterDialog leasingModeFilter;
    /**
     * 租赁方式选择位置
     */
    private int leasingModeIndex = 0;
    /**
     * Stays empty until the enum requests in getHouseType and getLeasingMode succeed. Items are
     * only appended, never cleared.
     */
    private List<SingleListFilterBean> leasingModeDatas = new ArrayList<>();
    /**
     * 房源状态
     */
    private int houseStatus;

    /**
     * 房源状态筛选
     */
    private SingleListFilterDialog houseStatusFilter;
    /**
     * 房源状态选择位置
     */
    private int houseStatusIndex = 0;
    /**
     * Filled by getHouseStatus. Entry 0 is the "默认" option, whose id 0 leaves houseDetailStatus
     * out of the query.
     */
    private List<SingleListFilterBean> houseStatusDatas = new ArrayList<>();

    /**
     * List view for the lock rows. initData gives it a vertical LinearLayoutManager.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    /**
     * Created on the first successful page and bound to the datas list. Later pages only call
     * notifyDataSetChanged, because the adapter reads the same list object.
     */
    private CommonAdapter<LockInfoBean> adapter;
    /**
     * Rows asked for per page. It is also the step the load-more check measures against the server
     * total.
     */
    private final int pageSize = 10;
    /**
     * 1-based page counter. onLoadMore raises it, a failed load-more lowers it again, and every
     * refresh path sets it back to 1.
     */
    int pageNo = 1;
    /**
     * Rows gathered across pages. Page 1 clears it first and later pages append to it.
     */
    private List<LockInfoBean> datas = new ArrayList<>();

    /**
     * Registers for EventBus here, and onDestroyView unregisters it. It sets up the refresh layout
     * from the permission, fills the fixed device status options, starts the two enum requests and
     * loads page 1. The enum calls do not block the list request.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);

        // Load-more stays off until a page result shows that more rows remain.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Without device permission, pull-to-refresh is disabled and the empty view reads "暂无权限".
        // getLockList also checks the same permission and shows that empty state without sending a
        // request.
        if (!PermissionsManager.getInst().getDevice()) {
            refreshLayout.setEnableRefresh(false);
            layoutState.setEmptyStateView(new DefaultEmptyView(baseActivity, R.layout.activity_no_data, "暂无权限"));
        } else {
            refreshLayout.setEnableRefresh(true);
            layoutState.setEmptyStateView(new DefaultEmptyView(baseActivity, R.layout.activity_no_data, "暂无内容"));
        }

        recycle_view.setLayoutManager(new LinearLayoutManager(baseActivity));
        recycle_view.setHasFixedSize(true);

        // The ids 1 to 4 match the status codes that the row binder colours and that
        // setEleSignalPic tests. Id 0 is the "default" entry that sends no status parameter.
        deviceStatusDatas.add(new SingleListFilterBean(0, "默认", "0"));
        deviceStatusDatas.add(new SingleListFilterBean(1, "未安装", "1"));
        deviceStatusDatas.add(new SingleListFilterBean(2, "离线", "2"));
        deviceStatusDatas.add(new SingleListFilterBean(3, "低电量", "3"));
        deviceStatusDatas.add(new SingleListFilterBean(4, "正常", "4"));

        // getHouseType chains into getLeasingMode, so the leasing options only appear after two
        // requests succeed. getHouseStatus runs on its own.
        getHouseType();
        getHouseStatus();

        getLockList();
    }

    /**
     * Each filter header toggles its own popup and closes the other two. Closing them fires
     * dismissListener, which resets their arrows and labels.
     */
    @OnClick({R.id.cl_device_status, R.id.cl_leasing_mode, R.id.cl_house_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_device_status:
                // The first tap builds the popup with the current selection index and the anchor's
                // offset height. Later taps reuse that popup.
                if (deviceStatusFilter == null) {
                    int offHeight = CommonUtils.getOffsetHeight(cl_filter_area);
                    deviceStatusFilter = new SingleListFilterDialog(baseActivity, deviceStatusIndex, offHeight, deviceStatusDatas, deviceStatusListener);
                    deviceStatusFilter.setOnDismissListener(dismissListener);
                    deviceStatusFilter.showAsDropDown(cl_filter_area, 0, 0, GravityCompat.START);
                    // Marks this header active before the other popups close, so dismissListener
                    // sees this popup showing and leaves its highlight alone.
                    ctrlFilterArrow(1, iv_device_status, tv_device_status);
                    dismissLeasingModeFilter();
                    dismissHouseStatusFilter();
                } else {
                    // A tap while the popup is showing closes it. Otherwise it is shown again, and
                    // setSelectIndex brings its highlight back to the stored index.
                    if (!deviceStatusFilter.isShowing()) {
                        deviceStatusFilter.showAsDropDown(cl_filter_area, 0, 0, GravityCompat.START);
                        deviceStatusFilter.setSelectIndex(deviceStatusIndex);
                        ctrlFilterArrow(1, iv_device_status, tv_device_status);
                        dismissLeasingModeFilter();
                        dismissHouseStatusFilter();
                    } else {
                        dismissDeviceStatusFilter();
                    }
                }
                break;
            case R.id.cl_leasing_mode:
                // Same toggle logic as the device status case. It uses the leasing mode popup,
                // index and listener, with filter number 2.
                if (leasingModeFilter == null) {
                    int offHeight = CommonUtils.getOffsetHeight(cl_filter_area);
                    leasingModeFilter = new SingleListFilterDialog(baseActivity, leasingModeIndex, offHeight, leasingModeDatas, leasingModeListener);
                    leasingModeFilter.setOnDismissListener(dismissListener);
                    leasingModeFilter.showAsDropDown(cl_filter_area, 0, 0, GravityCompat.START);
                    ctrlFilterArrow(2, iv_leasing_mode, tv_leasing_mode);
                    dismissDeviceStatusFilter();
                    dismissHouseStatusFilter();
                } else {
                    if (!leasingModeFilter.isShowing()) {
                        leasingModeFilter.showAsDropDown(cl_filter_area, 0, 0, GravityCompat.START);
                        leasingModeFilter.setSelectIndex(leasingModeIndex);
                        ctrlFilterArrow(2, iv_leasing_mode, tv_leasing_mode);
                        dismissDeviceStatusFilter();
                        dismissHouseStatusFilter();
                    } else {
                        dismissLeasingModeFilter();
                    }
                }
                break;
            case R.id.cl_house_status:
                // Same toggle logic for the house status popup, with filter number 3.
                if (houseStatusFilter == null) {
                    int offHeight = CommonUtils.getOffsetHeight(cl_filter_area);
                    houseStatusFilter = new SingleListFilterDialog(baseActivity, houseStatusIndex, offHeight, houseStatusDatas, houseStatusListener);
                    houseStatusFilter.setOnDismissListener(dismissListener);
                    houseStatusFilter.showAsDropDown(cl_filter_area, 0, 0, GravityCompat.START);
                    ctrlFilterArrow(3, iv_house_status, tv_house_status);
                    dismissDeviceStatusFilter();
                    dismissLeasingModeFilter();
                } else {
                    if (!houseStatusFilter.isShowing()) {
                        houseStatusFilter.showAsDropDown(cl_filter_area, 0, 0, GravityCompat.START);
                        houseStatusFilter.setSelectIndex(houseStatusIndex);
                        ctrlFilterArrow(3, iv_house_status, tv_house_status);
                        dismissDeviceStatusFilter();
                        dismissLeasingModeFilter();
                    } else {
                        dismissHouseStatusFilter();
                    }
                }
                break;
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page. If that request fails, onError lowers pageNo back so the next
        // load-more tries the same page.
        ++pageNo;
        getLockList();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1. The success handler clears the old rows when the response
        // arrives.
        pageNo = 1;
        getLockList();
    }

    /**
     * 获取门锁列表
     */
    final void getLockList() {
        // Without device permission, no request is sent and only the empty state is shown.
        if (!PermissionsManager.getInst().getDevice()) {
            layoutState.switchState(StateLayout.State.EMPTY);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Scopes the query to the store currently selected in StoreManager.
        params.put("storeInfoId", StoreManager.getInst().getStoreId());
        // A value of 0 for any filter means the option was not chosen, so its parameter is left
        // out.
        if (deviceStatus != 0)
            params.put("status", deviceStatus);
        // Leasing mode 3 is the apartment option added by getLeasingMode, and it maps to houseType
        // 1. Any other non-zero mode maps to houseType 2. For example, leasingMode 1 sends
        // houseLeasingMode 1 and houseType 2.
        if (leasingMode != 0) {
            params.put("houseLeasingMode", leasingMode);
            if (leasingMode != 3)
                params.put("houseType", 2);
            else
                params.put("houseType", 1);
        }
        if (houseStatus != 0)
            params.put("houseDetailStatus", houseStatus);

        params.put("appSearchName", Constant.SEARCH_NAME.LOCK);
        // Records which page this request is for, so the callback can tell whether pageNo has
        // moved on since.
        final int requestPageNo = pageNo;
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getLockList(params))
                .subscribe(new ResultObserverBack<LockListBean>() {
                    @Override
                    protected void onSuccess(LockListBean datas) {
                        // Drops responses that are out of date. Example: page 2 is loading, the
                        // user pulls to refresh and pageNo becomes 1, then the page-2 reply
                        // arrives with requestPageNo 2 ≠ 1 and is ignored.
                        if (datas == null || requestPageNo != pageNo)
                            return;
                        // Page 1 replaces the rows, and later pages append to what is held.
                        if (pageNo == 1) {
                            LockListFragment.this.datas.clear();
                        }
                        LockListFragment.this.datas.addAll(datas.getList());
                        // Compares the rows held with the server total. Example: total 23 and
                        // pageSize 10 give 20 rows after page 2, so load-more stays on; page 3
                        // brings 23 and turns it off.
                        if (LockListFragment.this.datas.size() >= datas.getTotal())
                            refreshLayout.setEnableLoadMore(false);
                        else
                            refreshLayout.setEnableLoadMore(true);

                        if (LockListFragment.this.datas.size() == 0) {
                            layoutState.switchState(StateLayout.State.EMPTY);
                        } else {
                            layoutState.switchState(StateLayout.State.CONTENT);
                        }

                        if (adapter == null) {
                            // Binds one lock row: status bar colour, IMEI, device status, battery
                            // and signal, address, house status badge, and the two click targets.
                            adapter = new CommonAdapter<LockInfoBean>(baseActivity, R.layout.device_item_lock, LockListFragment.this.datas) {
                                @Override
                                protected void convert(ViewHolder holder, final LockInfoBean t, final int positon) {
                                    //状态颜色区分
                                    int color = HouseStatusUtils.getStatusColor2(t.getHouseDetailStatus());
                                    // Rounded colour bar taken from the house detail status. The
                                    // same colour is reused below for the badge text.
                                    GradientDrawable gd = new GradientDrawable();
                                    gd.setColor(color);
                                    gd.setCornerRadius(SizeUtils.dp2px(2f));
                                    holder.getView(R.id.view_line).setBackground(gd);

                                    holder.setText(R.id.tv_lock_imei, t.getImei());
                                    holder.setText(R.id.tv_status, t.getStatusName());
                                    // 设备状态 1未安装 2离线 3低电量 4正常
                                    switch (t.getStatus()) {
                                        //正常
                                        case 4:
                                            holder.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.black_333));
                                            break;
                                        case 3:
                                            //低电量
                                            holder.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.orange_4e));
                                            break;
                                        default:
                                            holder.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.black_999));
                                    }
                                    // Battery and signal arrive as strings. An empty or
                                    // unparseable value leaves the number at 0, which shows the
                                    // empty battery or bad signal icon for installed locks.
                                    ImageView ivElePic = holder.getView(R.id.iv_ele_status);
                                    ImageView ivSignalPic = holder.getView(R.id.iv_signal_status);
                                    double ele = 0d;
                                    if (!TextUtils.isEmpty(t.getElectricity())) {
                                        try {
                                            ele = Double.parseDouble(t.getElectricity());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    double signal = 0d;
                                    if (!TextUtils.isEmpty(t.getLockSignal())) {
                                        try {
                                            signal = Double.parseDouble(t.getLockSignal());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Icons depend on the device status as well as the numbers;
                                    // see setEleSignalPic for the thresholds.
                                    setEleSignalPic(ivElePic, ivSignalPic,t.getStatus(), ele, signal);
                                    // %s formats the double as-is, so a value of 85 shows as
                                    // "85.0%".
                                    holder.setText(R.id.tv_ele_status, String.format(Locale.CHINA, "%s%%", ele));
                                    holder.setText(R.id.tv_signal_status, String.format(Locale.CHINA, "%s%%", signal));

                                    // House type 2 shows estate, house number and detail name.
                                    // Every other type shows apartment name and house number.
                                    if(t.getHouseType() == 2){
                                        holder.setText(R.id.tv_address, t.getHousingEstate() + t.getHouseNumber() + t.getHouseInfoDetailName());
                                    } else {
                                        holder.setText(R.id.tv_address, t.getApartmentInfoName() + t.getHouseNumber());

                                    }

                                    holder.setText(R.id.tv_house_status, t.getHouseDetailStatusName());

                                    // Status 0 hides the badge with INVISIBLE rather than GONE, so
                                    // the row layout keeps its space.
                                    TextView tvHouseStatus = holder.getView(R.id.tv_house_status);
                                    //如果是0，不显示
                                    if (t.getHouseDetailStatus() != 0) {
                                        tvHouseStatus.setVisibility(View.VISIBLE);
                                        GradientDrawable statusBackground = new GradientDrawable();
                                        statusBackground.setColor(HouseStatusUtils.getStatusBgColor(t.getHouseDetailStatus()));
                                        statusBackground.setCornerRadius(SizeUtils.dp2px(2f));
                                        tvHouseStatus.setBackground(statusBackground);
                                        tvHouseStatus.setTextColor(color);
                                    } else {
                                        tvHouseStatus.setVisibility(View.INVISIBLE);
                                    }
                                    // Opens the lock detail route and passes the row's
                                    // LockInfoBean as a parcelable.
                                    holder.itemView.setOnClickListener(v -> {
                                        ARouter.getInstance().
                                                build("/device/act/lock/info")
                                                .withParcelable("LockListBean.ListDTO", t)
                                                .navigation();
                                    });
                                    // The menu route is cast to MenuLockDialogFragment and shown
                                    // as a child dialog. It carries the same lock parcelable.
                                    holder.setOnClickListener(R.id.cl_menu, v -> {
                                        MenuLockDialogFragment dl = (MenuLockDialogFragment) ARouter.getInstance().
                                                build("/device/frag/lock/menu")
                                                .withParcelable("LockListBean.ListDTO", t)
                                                .navigation();
                                        dl.show(getChildFragmentManager(), MenuLockDialogFragment.class.toString());

                                    });

                                }
                            };
                            // The adapter is attached only once, on the first success.
                            recycle_view.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Stops both indicators, since one response may answer either a refresh or
                        // a load-more.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(String tip, int code) {
                        // Base handling runs first. After that, the page counter and the
                        // indicators are put right.
                        super.onError(tip, code);
                        // A failed load-more steps pageNo back so the same page is requested again.
                        if (pageNo > 1)
                            pageNo--;
                        if (refreshLayout != null) {
                            // On failure both indicators finish with success false.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * 获取租赁方式，包含分散式的类型
     */
    private void getLeasingMode(List<DictChannelNameVo> houseTypeList) {
        // Runs only from getHouseType, with that response as houseTypeList. It adds a default
        // entry, then one "分散式 — " entry per enum value, then the apartment entry with id 3 if
        // houseTypeList has key 1. Id 3 is the value getLockList maps to houseType 1.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 16);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> datas) {
                        if (datas == null) {
                            return;
                        }
                        leasingModeDatas.add(new SingleListFilterBean(0, "默认", "0"));
                        for (int i = 0; i < datas.size(); i++) {
                            leasingModeDatas.add(new SingleListFilterBean(datas.get(i).getKey(), "分散式 — " + datas.get(i).getValue(), String.valueOf(datas.get(i).getKey())));
                        }
                        for (int i = 0; i < houseTypeList.size(); i++) {
                            if (houseTypeList.get(i).getKey() == 1) {
                                leasingModeDatas.add(new SingleListFilterBean(3, "集中式 — 公寓", "3"));
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 获取房屋类型
     */
    private void getHouseType() {
        // Queries enum type 16 and calls getLeasingMode only when the result has key 2. Without
        // it, leasingModeDatas stays empty.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 16);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> datas) {
                        if (datas != null) {
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).getKey() == 2) {
                                    getLeasingMode(datas);
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取房源状态
     */
    private void getHouseStatus() {
        // Loads house status options from enum type 9 and puts the default entry first. A null
        // response leaves the list empty.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 9);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> datas) {
                        if (datas != null) {
                            houseStatusDatas.add(new SingleListFilterBean(0, "默认", "0"));
                            for (int i = 0; i < datas.size(); i++) {
                                houseStatusDatas.add(new SingleListFilterBean(datas.get(i).getKey(), datas.get(i).getValue(), String.valueOf(datas.get(i).getKey())));
                            }
                        }
                    }
                });
    }

    /**
     * Sends a single id in the ids list. On success the list reloads from page 1.
     */
    private void deleteLock(final String id) {
        Map<String, Object> params = new HashMap<>();
        List<String> houseIds = new ArrayList<>();
        houseIds.add(id);
        params.put("ids", houseIds);
        dialogShow("删除中");
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).deleteLock(params))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object datas) {
                        // Reloads from page 1 before closing the progress dialog, so the deleted
                        // row disappears.
                        pageNo = 1;
                        getLockList();
                        dialogCancel();
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    protected void onError(String tip, int code) {
                        super.onError(tip, code);
                        dialogCancel();
                        // Only error code -1 opens a blocking dialog with the server's tip. Other
                        // codes get only the base handling.
                        if (code == -1) {
                            showFailDialog("无法删除门锁", tip);
                        }
                    }
                });
    }

    /**
     * Shared between getBleConfig and bleConnectCallback. They are set before connect is called
     * and read in the connection callbacks.
     */
    String id;
    int isWifi;
    String keyId;
    String superAdminId, authKey;

    /**
     * Same request shape as deleteLock, sent to the unbind endpoint with a single id. Success
     * reloads page 1.
     */
    private void unbindLock(final String id) {
        dialogShow("解绑中");
        Map<String, Object> params = new HashMap<>();
        List<String> houseIds = new ArrayList<>();
        houseIds.add(id);
        params.put("ids", houseIds);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).unbindLock(params))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String datas) {
                        pageNo = 1;
                        getLockList();
                        dialogCancel();
                        ToastUtils.showShort("解除绑定成功");
                    }

                    @Override
                    protected void onError(String tip, int code) {
                        super.onError(tip, code);
                        dialogCancel();
                        if (code == -1) {
                            showFailDialog("无法解除绑定", tip);
                        }
                    }
                });
    }

    /**
     * Stores isWifi and id for the callback, then asks the config endpoint by IMEI. Both the
     * success path and the "not found" error path go on to a BLE connect to the MAC derived from
     * the IMEI.
     */
    private void getBleConfig(LockInfoBean lock) {
        dialogShow("获取门锁配置中");
        isWifi = lock.getIsWifi();
        id = lock.getId();
        //查询云端配置信息
        Map<String, Object> params = new HashMap<>();
        params.put("imei", lock.getImei());
        RxRetrofitHelper
                .create(RetrofitManager2.create(API.class).getZGLockConfig(params))
                .subscribe(new ResultObserverBack<BleConfigBean>() {
                    @Override
                    protected void onSuccess(BleConfigBean data) {
                        if (data == null) {
                            ToastUtils.showShort("获取门锁配置失败");
                            dialogCancel();
                            return;
                        }
                        // With no super admin id in the config, one is derived from the IMEI by
                        // UuidUtils.get16UUID.
                        if (TextUtils.isEmpty(data.getLockerSuperAdminId())) {
                            superAdminId = UuidUtils.get16UUID(lock.getImei());
                        } else {
                            superAdminId = data.getLockerSuperAdminId();
                        }

                        // The key id is the super admin id written twice; for example "ab" becomes
                        // "abab".
                        keyId = superAdminId + superAdminId;

                        // A missing auth key becomes an empty string, so the reset request never
                        // gets null.
                        authKey = TextUtils.isEmpty(data.getAuthKey()) ? "" : data.getAuthKey();

                        dialogShow("正在连接门锁");
                        // bleConnectCallback takes over from here and closes the progress dialog
                        // on every path.
                        ICINLock.Companion.getInstance().connect(AppUtils.getZgMac(lock.getImei()), bleConnectCallback);
                    }

                    @Override
                    protected void onError(String tip, int code) {
                        // A tip containing "信息不存在" is handled like a config with empty fields:
                        // IMEI-derived ids and an empty auth key, then connect. Any other error
                        // stops the flow.
                        if (tip.contains("信息不存在")) {
                            superAdminId = UuidUtils.get16UUID(lock.getImei());
                            keyId = superAdminId + superAdminId;
                            authKey = "";
                            dialogShow("正在连接门锁"+code);
                            ICINLock.Companion.getInstance().connect(AppUtils.getZgMac(lock.getImei()), bleConnectCallback);
                        } else {
                            ToastUtils.showShort("获取门锁配置失败");
                            dialogCancel();
                        }
                    }
                });
    }

    /**
     * On connect it deletes the lock on the server first. Only after that succeeds does it reset
     * the lock over BLE, clear its stored key and unregister it remotely. Each end point after
     * connect disconnects all devices and releases the SDK callback.
     */
    private BleConnectCallback bleConnectCallback = new BleConnectCallback() {
        @Override
        public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
            dialogShow("连接成功，准备重置");
            Map<String, Object> params = new HashMap<>();
            List<String> houseIds = new ArrayList<>();
            // Uses the id saved by getBleConfig, not a parameter.
            houseIds.add(id);
            params.put("ids", houseIds);
            dialogShow("删除中");
            RxRetrofitHelper
                    .create(RetrofitManager.create(API.class).deleteLock(params))
                    .subscribe(new ResultObserverBack<Object>() {
                        @Override
                        protected void onSuccess(Object datas) {
                            // The list reloads as soon as the server delete succeeds, before the
                            // reset result is known.
                            pageNo = 1;
                            getLockList();
                            //重置门锁
                            ResetLockRequest request = new ResetLockRequest();
                            // The lock is named by the BLE device name, and that name is also the
                            // lockerId sent to unregister.
                            request.setLockId(bleDevice.getName());
                            request.setKeyId(keyId);
                            request.setSuperAdminId(superAdminId);
                            request.setAuthKey(authKey);
                            ICINLock.Companion.getInstance().send(request, (code, response) -> {
                                // Code 0 is success. Any other code goes to the failure branch
                                // below.
                                if (code == 0) {
                                    dialogShow("重置成功，注销门锁");
                                    // Clears the stored private key for this device name right
                                    // after a successful reset, before the remote unregister.
                                    ICINLock.Companion.getInstance().clearPrivateKey(bleDevice.getName());
                                    Map<String, Object> zgParams = new HashMap<>();
                                    zgParams.put("lockerId", bleDevice.getName());
                                    zgParams.put("customerCode", "YOUR_CUSTOMER_CODE");
                                    //0：wifi门锁 1：蓝牙门锁
                                    zgParams.put("type",isWifi==1?0:1);
                                    RxRetrofitHelper
                                            .create(RetrofitManager3.create(API.class).unregisterLock("https://icintech.gosinoic.com/nbdev/customer/unregisterLocker", zgParams))
                                            .subscribe(new ZgRetrofitResp<Boolean>() {
                                                @Override
                                                protected void onSuccess(Boolean data) {
                                                    ToastUtils.showShort("注销门锁成功");
                                                    // Disconnect and callback release end the flow here
                                                    // and in each failure branch.
                                                    ICINLock.Companion.getInstance().disconnectAll();
                                                    ICINLock.Companion.getInstance().releaseCallback();
                                                    dialogCancel();
                                                }

                                                @Override
                                                protected void onError(String tip, int code) {
                                                    ToastUtils.showShort("注销门锁失败");
                                                    ICINLock.Companion.getInstance().disconnectAll();
                                                    ICINLock.Companion.getInstance().releaseCallback();
                                                    dialogCancel();
                                                }

                                                // The three-argument error variant also releases the
                                                // connection, after running the base handling.
                                                @Override
                                                protected void onError(String tip, int code, Boolean data) {
                                                    super.onError(tip, code, data);
                                                    ICINLock.Companion.getInstance().disconnectAll();
                                                    ICINLock.Companion.getInstance().releaseCallback();
                                                    ToastUtils.showShort("注销门锁失败");
                                                    dialogCancel();
                                                }
                                            });
                                } else {
                                    // AppUtils.showErrMsgByBle turns the non-zero reset code into
                                    // a message after the generic toast.
                                    ToastUtils.showShort("初始化失败");
                                    ICINLock.Companion.getInstance().disconnectAll();
                                    ICINLock.Companion.getInstance().releaseCallback();
                                    dialogCancel();
                                    AppUtils.showErrMsgByBle(code);
                                }
                            });
                        }

                        @Override
                        protected void onError(String tip, int code) {
                            // The server delete failed, so no reset is sent. The connection is
                            // released, and code -1 shows the server tip.
                            super.onError(tip, code);
                            dialogCancel();
                            ICINLock.Companion.getInstance().disconnectAll();
                            ICINLock.Companion.getInstance().releaseCallback();
                            if (code == -1) {
                                showFailDialog("无法删除门锁", tip);
                            }
                        }
                    });

        }

        // The connection never opened, so this only reports the failure and closes the progress
        // dialog.
        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            ToastUtils.showShort("连接失败");
            dialogCancel();
        }

        // Disconnect events are ignored. Cleanup is done by the explicit disconnectAll calls in
        // the connect flow.
        @Override
        public void onDisConnected(boolean b, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {

        }
    };


    /**
     * Highlights the arrow and title of the filter number given and makes it current. Calling it
     * again with the current number only sets filterIndex to 0 and leaves the visuals to
     * dismissListener. Example: filterIndex 1 with index 2 gives 2 and a highlight; 2 with 2 gives
     * 0.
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

    /**
     * Null-safe, because the popup is built only on its first tap.
     */
    private void dismissDeviceStatusFilter() {
        if (deviceStatusFilter != null) {
            deviceStatusFilter.dismiss();
        }
    }

    private void dismissLeasingModeFilter() {
        if (leasingModeFilter != null) {
            leasingModeFilter.dismiss();
        }
    }

    private void dismissHouseStatusFilter() {
        if (houseStatusFilter != null) {
            houseStatusFilter.dismiss();
        }
    }

    /**
     * Shared by all three popups. Each popup that is not showing gets icon_more back, plus either
     * its selected option name in the main colour or its default title in grey. filterIndex is
     * cleared only when all three are closed.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            int isDevDis = 1;
            if (deviceStatusFilter == null || !deviceStatusFilter.isShowing()) {
                isDevDis = 1;
            } else {
                isDevDis = 0;
            }
            if (isDevDis != 0) {
                iv_device_status.setImageResource(R.mipmap.icon_more);
                if (deviceStatus != 0) {
                    tv_device_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    // deviceStatusIndex is a position in deviceStatusDatas, and it is set by the
                    // listener at the same time as deviceStatus.
                    tv_device_status.setText(deviceStatusDatas.get(deviceStatusIndex).getName());
                } else {
                    tv_device_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_device_status.setText("设备状态");
                }
            }
            int isLeasingDismiss = 1;
            if (leasingModeFilter == null || !leasingModeFilter.isShowing()) {
                isLeasingDismiss = 1;
            } else {
                isLeasingDismiss = 0;
            }


            if (isLeasingDismiss != 0) {
                iv_leasing_mode.setImageResource(R.mipmap.icon_more);
                if (leasingMode != 0) {
                    tv_leasing_mode.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    // leasingModeIndex indexes leasingModeDatas, which the listener's pick came
                    // from.
                    tv_leasing_mode.setText(leasingModeDatas.get(leasingModeIndex).getName());
                } else {
                    tv_leasing_mode.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_leasing_mode.setText("租赁方式");
                }
            }
            int isHousesDis = 1;
            if (houseStatusFilter == null || !houseStatusFilter.isShowing()) {
                isHousesDis = 1;
            } else {
                isHousesDis = 0;
            }


            if (isHousesDis != 0) {
                iv_house_status.setImageResource(R.mipmap.icon_more);
                if (houseStatus != 0) {
                    tv_house_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    // houseStatusIndex indexes houseStatusDatas, set together with houseStatus by
                    // its listener.
                    tv_house_status.setText(houseStatusDatas.get(houseStatusIndex).getName());
                } else {
                    tv_house_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_house_status.setText("房源状态");
                }
            }
            if (isDevDis != 0 && isLeasingDismiss != 0 && isHousesDis != 0) {
                filterIndex = 0;
            }
        }
    };

    /**
     * Each pick resets to page 1 and stores both the list position and the option id. The id
     * becomes the query value, and the position is used for the label and the next highlight.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener deviceStatusListener = (index, t) -> {
        pageNo = 1;
        deviceStatusIndex = index;
        deviceStatus = t.getId();
        getLockList();
    };
    /**
     * Option id 3 here is the apartment entry, which getLockList sends with houseType 1.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener leasingModeListener = (index, t) -> {
        pageNo = 1;
        leasingModeIndex = index;
        leasingMode = t.getId();
        getLockList();
    };

    /**
     * Option id 0, the default entry, clears the houseDetailStatus parameter.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener houseStatusListener = (index, t) -> {
        pageNo = 1;
        houseStatusIndex = index;
        houseStatus = t.getId();
        getLockList();
    };


    /**
     * Status 1 shows the off battery and bad signal icons whatever the numbers. Status 3 forces
     * the low battery icon but still grades the signal. Battery steps are >90, >75, >50, >0, and
     * signal steps are >75, >50, >25, >0. Example: battery 50 is not >50, so it gets
     * icon_ele_three; signal 76 gets icon_signal_noraml.
     */
    private void setEleSignalPic(ImageView ivElePic, ImageView ivSignalPic,int status, double ele, double signal) {
        if(status == 1){
            //未安装
            ivElePic.setImageResource(R.mipmap.icon_ele_off);
            ivSignalPic.setImageResource(R.mipmap.icon_signal_bad);
        } else {
            if(status ==3){
                ivElePic.setImageResource(R.mipmap.icon_ele_low);
            } else {
                if (ele > 90) {
                    ivElePic.setImageResource(R.mipmap.icon_ele_normal);
                } else if (ele > 75) {
                    ivElePic.setImageResource(R.mipmap.icon_ele_one);
                } else if (ele > 50) {
                    ivElePic.setImageResource(R.mipmap.icon_ele_two);
                } else if (ele > 0) {
                    ivElePic.setImageResource(R.mipmap.icon_ele_three);
                } else {
                    ivElePic.setImageResource(R.mipmap.icon_ele_off);
                }
            }

            if (signal > 75) {
                ivSignalPic.setImageResource(R.mipmap.icon_signal_noraml);
            } else if (signal > 50) {
                ivSignalPic.setImageResource(R.mipmap.icon_signal_one);
            } else if (signal > 25) {
                ivSignalPic.setImageResource(R.mipmap.icon_signal_two);
            } else if (signal > 0) {
                ivSignalPic.setImageResource(R.mipmap.icon_signal_three);
            } else {
                ivSignalPic.setImageResource(R.mipmap.icon_signal_bad);
            }
        }
    }

    /**
     * Plain delete confirmation for non-Bluetooth locks. Confirming dismisses it and calls
     * deleteLock.
     */
    private void showDeleteDialog(String id) {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("确定删除该门锁？");
        dialog.setContent("删除后该门锁关联的授权开锁方式将全部失效。");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                deleteLock(id);

            }
        });
        dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Confirming sends the unbind request for this id. The unbind rule is checked by the
     * LockMenuEvent handler before this dialog opens.
     */
    private void showUnbindDialog(String id) {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("解除绑定");
        dialog.setContent("确定要解除绑定吗？");
        dialog.setTvSure("确定");
        dialog.setTvCancel("取消");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                unbindLock(id);
            }
        });
        dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 房屋状态为2、3、4、5时无法解除绑定
     */
    private void showCannotUnbindDialog() {
        // Information-only dialog. Its only button dismisses it.
        SingleCenterDialogFragment cannnotUnbindDialog = new SingleCenterDialogFragment();
        cannnotUnbindDialog.setTitle("无法解除绑定");
        cannnotUnbindDialog.setContent("当前有房间存在租约，租客正在使用门锁，无法解除，您可在租客退租后解除绑定房间。");
        cannnotUnbindDialog.setTvSure("确定");
        cannnotUnbindDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                cannnotUnbindDialog.dismiss();
            }
        });
        cannnotUnbindDialog.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Shows a title and the server tip with no click listener set.
     */
    final void showFailDialog(final String title, String content) {
        SingleCenterDialogFragment failDialog = new SingleCenterDialogFragment();
        failDialog.setTitle(title);
        failDialog.setContent(content);
        failDialog.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Closes any open filter popup when the device list is switched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchDeviceListEvent event) {
        dismissDeviceStatusFilter();
        dismissLeasingModeFilter();
        dismissHouseStatusFilter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDeviceListEvent event) {
        // Only device type 0 reloads this list. Other types are ignored here.
        if (event.getDeviceType() == 0) {
            pageNo = 1;
            getLockList();
        }
    }

    /**
     * A new store was loaded, so the list reloads from page 1 with the new store id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetStoreSuccessEvent event) {
        pageNo = 1;
        getLockList();
    }

    /**
     * Bind or exchange of a lock reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindAndExchangeLockEvent event) {
        pageNo = 1;
        getLockList();

    }

    /**
     * Lock type 4 takes the Bluetooth reset path, which needs Bluetooth enabled and the lock
     * nearby. Other types use the plain server delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockMenuEvent event) {
        //type 0：删除门锁  1：解除绑定
        switch (event.getType()) {
            case 0:
                if (event.getLock().getType() == 4) { //蓝牙门锁（重置门锁）
                    NormalDialogFragment dialog = new NormalDialogFragment();
                    dialog.setTitle("确定删除该门锁？");
                    dialog.setContent("删除后该门锁关联的授权开锁方式将全部失效。\n将进行蓝牙连接，请确保该门锁在附近。");
                    dialog.setTvSure("确定");
                    dialog.setOnClickListener(new DialogCallBack() {
                        @Override
                        public void onSure() {
                            super.onSure();
                            dialog.dismiss();
                            // If Bluetooth is off, the user only sees a toast and no request is
                            // sent.
                            if (ICINLock.Companion.getInstance().isBluetoothEnable()) {
                                getBleConfig(event.getLock());
                            } else {
                                ToastUtils.showShort("蓝牙未授权");
                            }
                        }
                    });
                    dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
                } else {
                    showDeleteDialog(event.getLock().getId());
                }
                break;
            case 1:
                //房屋状态为2、3、4、5时无法解除绑定
                if (event.getLock().getHouseDetailStatus() == 2
                        || event.getLock().getHouseDetailStatus() == 3
                        || event.getLock().getHouseDetailStatus() == 4
                        || event.getLock().getHouseDetailStatus() == 5) {
                    // Any other house detail status, including 0, goes on to the unbind
                    // confirmation.
                    showCannotUnbindDialog();
                } else {
                    showUnbindDialog(event.getLock().getId());
                }
                break;
        }
    }

    /**
     * A house list change can change a lock's address and status, so page 1 is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshHouseListsEvent event) {
        pageNo = 1;
        getLockList();
    }

    /**
     * Layout inflated for this fragment, holding the filter bar, state layout, refresh layout and
     * list.
     */
    @Override
    protected int getResId() {
        return R.layout.device_fragment_lock;
    }

    /**
     * Matches the EventBus registration in initData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
