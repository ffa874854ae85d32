/*
 * Shows one store's meters of a single type as a paged list with three drop-down filters, and
 * carries out the per-meter menu actions. initData builds the fixed device status options,
 * requests the leasing mode and house status options, and loads page 1. Pull-to-refresh,
 * load-more, filter picks and EventBus events all set pageNo and call getMetersByPage, which
 * rebuilds the request from the selected filter indexes. Menu choices arrive as DeviceMenuEvent
 * and lead to navigation, confirmation dialogs or server calls. Switching a meter on or off starts
 * a Timer that polls the task result every 3 s until it succeeds or fails more than 10 times.
 */
package com.valnevo.axz.landlord.fragment.device.meter;

import android.graphics.drawable.GradientDrawable;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.dto.DeviceMeterDto;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.device.MeterDetailBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterPageBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterReadingResultBean;
import com.valnevo.axz.landlord.bean.vo.device.SwitchEleMeterBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.SingleListFilterBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.DeviceMenuEvent;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.SwitchDeviceListEvent;
import com.valnevo.axz.landlord.fragment.device.MenuMeterDialogFragment;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SingleListFilterDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.CommonUtils;
import com.valnevo.axz.landlord.utils.HouseStatusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeterListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_filter_area)
    ConstraintLayout cl_filter_area;
    /**
     * Switched between EMPTY and CONTENT by getMetersByPage. initData chooses the empty view's
     * text according to the device permission.
     */
    @BindView(R.id.layout_state)
    StateLayout layoutState;

    @BindView(R.id.tv_device_status)
    TextView tv_device_status;
    @BindView(R.id.iv_device_status)
    ImageView iv_device_status;

    @BindView(R.id.tv_leasing_mode)
    TextView tv_leasing_mode;
    @BindView(R.id.iv_leasing_mode)
    ImageView iv_leasing_mode;

    @BindView(R.id.tv_house_status)
    TextView tv_house_status;
    @BindView(R.id.iv_house_status)
    ImageView iv_house_status;

    /**
     * Created on the first successful page load and bound to the datas list itself. Later loads
     * only call notifyDataSetChanged. It outlives the view, so initData attaches it again when the
     * view is rebuilt.
     */
    private CommonAdapter<MeterPageBean.ListDTO> adapter;

    /**
     * Which drop-down is marked open: 1 for device status, 2 for leasing mode, 3 for house status,
     * 0 for none. ctrlFilterArrow sets it, and dismissListener clears it once every drop-down is
     * closed.
     */
    private int filterIndex = 0;

    //已选择条件
    private int deviceStatus;
    /**
     * Holds the id of the picked option, which is 0 for the default entry. Only dismissListener
     * reads these ids, to choose the label colour; requests use the index fields below.
     */
    private int leasingMode;
    private int houseStatus;
    //已选择位置
    private int deviceStatusIndex = 0;
    /**
     * An index into the matching option list. Index 0 is the default entry and adds no filter
     * parameter to the page request.
     */
    private int leasingModeIndex = 0;
    private int houseStatusIndex = 0;

    /**
     * The device status options are fixed in initData. The other two lists are filled
     * asynchronously from the enum endpoint and stay empty until those responses arrive.
     */
    private List<SingleListFilterBean> deviceStatusDatas = new ArrayList<>();
    private List<SingleListFilterBean> leasingModeDatas = new ArrayList<>();
    private List<SingleListFilterBean> houseStatusDatas = new ArrayList<>();

    /**
     * Each dialog is created on the first tap of its header and reused after that. All three share
     * dismissListener.
     */
    private SingleListFilterDialog deviceStatusFilter;
    private SingleListFilterDialog leasingModeFilter;
    private SingleListFilterDialog houseStatusFilter;

    private final int pageSize = 10;
    /**
     * Page numbers start at 1. Refresh and filter changes reset pageNo to 1, load-more increments
     * it, and a failed load rolls the increment back.
     */
    private int pageNo = 1;

    /**
     * This is the same list instance the adapter displays, so it is cleared or appended to in
     * place and never replaced.
     */
    private List<MeterPageBean.ListDTO> datas = new ArrayList<>();

    /**
     * Set from the fragment arguments by the ARouter injector. A meter type of 1 is handled as
     * water everywhere in this class, and any other value as electric.
     */
    DeviceMeterDto deviceMeterDto;

    /**
     * Task id returned by the switch-on or switch-off call. getBrakeResultResult polls it and
     * clears it when polling ends.
     */
    private String brakeTaskId;
    /**
     * Created on the first switch operation. It is cancelled and set to null when polling
     * succeeds, gives up, or the view is destroyed; a non-null value means polling may still be
     * running.
     */
    private Timer brakeTimer ;
    /**
     * Counts failed result polls for the current switch operation, and is reset to 0 each time a
     * new operation is scheduled.
     */
    private int brakeCounter = 0;

    @Override
    protected int getResId() {
        return R.layout.device_fragment_meter;
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);

        // Load-more stays off until a response shows that more items remain than are listed.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Without device permission the list can never load, because getMetersByPage checks the
        // same flag. Refresh is therefore disabled, and the empty view shows a no-permission text
        // instead of the no-content text.
        if (!PermissionsManager.getInst().getDevice()) {
            refreshLayout.setEnableRefresh(false);
            layoutState.setEmptyStateView(new DefaultEmptyView(baseActivity, R.layout.activity_no_data, "暂无权限"));
        } else {
            refreshLayout.setEnableRefresh(true);
            layoutState.setEmptyStateView(new DefaultEmptyView(baseActivity, R.layout.activity_no_data, "暂无内容"));
        }

        recycle_view.setLayoutManager(new LinearLayoutManager(baseActivity));
        recycle_view.setHasFixedSize(true);
        // On the first initData the adapter is still null and is created by the first page
        // response. On a rebuilt view the existing adapter and its data are attached again.
        if (adapter != null) {
            recycle_view.setAdapter(adapter);
        }

        // The lists are cleared first so that calling initData again does not add duplicate
        // options. The leasing mode and house status lists are filled again by the requests below.
        deviceStatusDatas.clear();
        leasingModeDatas.clear();
        houseStatusDatas.clear();
        // Each option's id is the value sent as the status filter, so the row colours for status 2
        // and 3 in the adapter match these same ids.
        deviceStatusDatas.add(new SingleListFilterBean(0, "默认", "0"));
        deviceStatusDatas.add(new SingleListFilterBean(1, "未安装", "1"));
        deviceStatusDatas.add(new SingleListFilterBean(2, "离线", "2"));
        deviceStatusDatas.add(new SingleListFilterBean(3, "正常", "3"));

        // Both requests are asynchronous, so a filter opened before its response arrives shows an
        // empty list.
        getLeasingMode();
        getHouseStatus();

        getMetersByPage();
    }

    @OnClick({R.id.cl_device_status, R.id.cl_leasing_mode, R.id.cl_house_status})
    public void onClick(View view) {
        // Each header behaves the same way. On the first tap it creates the dialog with the
        // current index and the header's offset height, then shows it. On a later tap while hidden
        // it shows the dialog again and re-selects the stored index. On a tap while showing it
        // closes the dialog.
        switch (view.getId()) {
            case R.id.cl_device_status: {
                if (deviceStatusFilter == null) {
                    deviceStatusFilter = new SingleListFilterDialog(baseActivity, deviceStatusIndex, CommonUtils.getOffsetHeight(cl_filter_area), deviceStatusDatas, deviceStatusListener);
                    deviceStatusFilter.setOnDismissListener(dismissListener);
                    deviceStatusFilter.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);

                    // This is called before the other dialogs are closed, so filterIndex already
                    // names this filter when dismissListener runs for them and is not reset to 0.
                    ctrlFilterArrow(1, iv_device_status, tv_device_status);

                    // Closing the other drop-downs fires dismissListener, which restores their
                    // arrows and labels.
                    dismissLeasingModeFilter();
                    dismissHouseStatusFilter();
                } else if (!deviceStatusFilter.isShowing()) {
                    deviceStatusFilter.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    // The stored index is pushed back in, so a choice the user browsed without
                    // confirming is not left highlighted.
                    deviceStatusFilter.setSelectIndex(deviceStatusIndex);

                    ctrlFilterArrow(1, iv_device_status, tv_device_status);

                    dismissLeasingModeFilter();
                    dismissHouseStatusFilter();
                } else {
                    dismissDeviceStatusFilter();
                }
                break;
            }
            case R.id.cl_leasing_mode: {
                if (leasingModeFilter == null) {
                    leasingModeFilter = new SingleListFilterDialog(baseActivity, leasingModeIndex, CommonUtils.getOffsetHeight(cl_filter_area), leasingModeDatas, leasingModeListener);
                    leasingModeFilter.setOnDismissListener(dismissListener);
                    leasingModeFilter.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);

                    ctrlFilterArrow(2, iv_leasing_mode, tv_leasing_mode);

                    dismissDeviceStatusFilter();
                    dismissHouseStatusFilter();
                } else if (!leasingModeFilter.isShowing()) {
                    leasingModeFilter.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    leasingModeFilter.setSelectIndex(leasingModeIndex);

                    ctrlFilterArrow(2, iv_leasing_mode, tv_leasing_mode);

                    dismissDeviceStatusFilter();
                    dismissHouseStatusFilter();
                } else {
                    dismissLeasingModeFilter();
                }
                break;
            }
            case R.id.cl_house_status: {
                if (this.houseStatusFilter == null) {
                    this.houseStatusFilter = new SingleListFilterDialog(baseActivity, houseStatusIndex, CommonUtils.getOffsetHeight(cl_filter_area), houseStatusDatas, houseStatusListener);
                    this.houseStatusFilter.setOnDismissListener(dismissListener);
                    this.houseStatusFilter.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);

                    ctrlFilterArrow(3, iv_house_status, tv_house_status);

                    dismissDeviceStatusFilter();
                    dismissLeasingModeFilter();
                } else if (!houseStatusFilter.isShowing()) {
                    houseStatusFilter.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    houseStatusFilter.setSelectIndex(houseStatusIndex);

                    ctrlFilterArrow(3, iv_house_status, tv_house_status);

                    dismissDeviceStatusFilter();
                    dismissLeasingModeFilter();
                } else {
                    dismissHouseStatusFilter();
                }
                break;
            }
        }
    }


    /**
     * Loads leasing mode options from the enum endpoint with type 16. A null response leaves the
     * list empty. Entries are appended to the list that initData, the only caller, clears.
     */
    private void getLeasingMode() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 16);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> bean) {
                        if (bean == null) {
                            return;
                        }
                        // The default entry goes first with id 0, so that index 0 means "no
                        // filter" in getMetersByPage. Each enum key is used both as the option id
                        // and as its string value.
                        leasingModeDatas.add(new SingleListFilterBean(0, "默认", "0"));
                        for (int i = 0; i < bean.size(); i++) {
                            leasingModeDatas.add(new SingleListFilterBean(bean.get(i).getKey(), (bean.get(i).getValue()), String.valueOf(bean.get(i).getKey())));
                        }
                    }
                });
    }

    /**
     * Works like getLeasingMode but for enum type 9, filling houseStatusDatas. A null response
     * leaves the house status filter without options.
     */
    private void getHouseStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 9);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> bean) {
                        if (bean == null) {
                            return;
                        }
                        houseStatusDatas.add(new SingleListFilterBean(0, "默认", "0"));
                        for (int i = 0; i < bean.size(); i++) {
                            houseStatusDatas.add(new SingleListFilterBean(bean.get(i).getKey(), (bean.get(i).getValue()), String.valueOf(bean.get(i).getKey())));
                        }
                    }
                });
    }


    private void getMetersByPage() {
        // Without permission the request is skipped and the empty (no-permission) view is shown.
        if (!PermissionsManager.getInst().getDevice()) {
            layoutState.switchState(StateLayout.State.EMPTY);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // The store id is read on each call, so a GetStoreSuccessEvent reload picks up a changed
        // store.
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        map.put("type", deviceMeterDto.getMeterType());

        // The meterNo value comes from a shared search constant that is chosen per meter type.
        if (deviceMeterDto.getMeterType() == 1) {
            map.put("meterNo", Constant.SEARCH_NAME.WATER_METER);
        } else {
            map.put("meterNo", Constant.SEARCH_NAME.ELE_METER);
        }
        // A filter is sent only when a non-default entry is picked, and the value sent is that
        // entry's id. For example, picking position 2 in the device status list sends status=2.
        if (deviceStatusIndex != 0) {
            map.put("status", deviceStatusDatas.get(deviceStatusIndex).getId());
        }
        if (leasingModeIndex != 0) {
            map.put("leasingMode", leasingModeDatas.get(leasingModeIndex).getId());
        }
        if (houseStatusIndex != 0) {
            map.put("houseStatus", houseStatusDatas.get(houseStatusIndex).getId());
        }
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMetersByPage(map))
                .subscribe(new ResultObserverBack<MeterPageBean>() {
                    @Override
                    protected void onSuccess(MeterPageBean bean) {

                        // A null body only stops the refresh and load-more spinners, and the
                        // current list stays as it is.
                        if (bean == null) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            return;
                        }

                        // Page 1 replaces the list; later pages are appended to it.
                        if (pageNo == 1) {
                            datas.clear();
                        }

                        datas.addAll(bean.getList());

                        // Load-more is enabled only while fewer rows are listed than the server's
                        // total. For example, with a total of 25 the list holds 20 after page 2,
                        // so load-more stays on; after page 3 it holds 25 and load-more is
                        // switched off.
                        if (datas.size() >= bean.getTotal()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }

                        if (datas.size() == 0) {
                            layoutState.switchState(StateLayout.State.EMPTY);
                        } else {
                            layoutState.switchState(StateLayout.State.CONTENT);
                        }

                        if (adapter == null) {
                            adapter = new CommonAdapter<MeterPageBean.ListDTO>(baseActivity, R.layout.device_item_meter_info, datas) {
                                @Override
                                protected void convert(ViewHolder holder, MeterPageBean.ListDTO dto, int position) {

                                    // The relay status text is hidden for water meters and shown
                                    // for any other type.
                                    if (deviceMeterDto.getMeterType() == 1) {
                                        holder.setVisibility(R.id.tv_jdq_status, false);
                                    } else {
                                        holder.setVisibility(R.id.tv_jdq_status, true);
                                    }
                                    holder.setText(R.id.tv_jdq_status, dto.getJdqztDesc());
                                    // Only a relay state equal to this exact code is shown green.
                                    // Any other value, including null, is shown orange.
                                    if ("00120001".equals(dto.getJdqzt())) {
                                        holder.setTextColorRes(R.id.tv_jdq_status, R.color.green_46);
                                    } else {
                                        holder.setTextColorRes(R.id.tv_jdq_status, R.color.orange_30);
                                    }
                                    holder.setText(R.id.tv_meter_no, dto.getMeterNo());
                                    holder.setText(R.id.tv_device_status, dto.getStatusDesc());

                                    // Status 2 is shown orange, 3 green, and any other status
                                    // grey.
                                    if (dto.getStatus() == 2) {
                                        holder.setTextColorRes(R.id.tv_device_status, R.color.orange_30);
                                    } else if (dto.getStatus() == 3) {
                                        holder.setTextColorRes(R.id.tv_device_status, R.color.green_46);
                                    } else {
                                        holder.setTextColorRes(R.id.tv_device_status, R.color.black_999);
                                    }
                                    // installType 2 shows only the public badge, 1 only the
                                    // private badge, and any other value shows neither. The badge
                                    // wording follows the row's own type, where 1 means water.
                                    holder.setVisibility(R.id.tv_public_meter, dto.getInstallType() == 2);
                                    holder.setVisibility(R.id.tv_private_meter, dto.getInstallType() == 1);
                                    holder.setText(R.id.tv_public_meter, dto.getType() == 1 ? "公摊水表" : "公摊电表");
                                    holder.setText(R.id.tv_private_meter, dto.getType() == 1 ? "独立水表" : "独立电表");
                                    holder.setText(R.id.tv_meter_type, dto.getDeviceModel());

                                    // The info block is hidden for status 1, the same id the
                                    // device status filter uses for its first non-default option.
                                    holder.setVisibility(R.id.cl_info, dto.getStatus() != 1);

                                    // If either the house name or the house number is the
                                    // placeholder "空", only the name is shown; otherwise the name
                                    // and number are joined.
                                    if ("空".equals(dto.getHouseName()) || "空".equals(dto.getHouseNumber())) {
                                        holder.setText(R.id.tv_address, dto.getHouseName());
                                    } else {
                                        holder.setText(R.id.tv_address, dto.getHouseName() + dto.getHouseNumber());
                                    }

                                    holder.setText(R.id.tv_house_status, TextUtils.isEmpty(dto.getHouseStatusDesc()) ? "" : dto.getHouseStatusDesc());
                                    TextView textView = (TextView) holder.getView(R.id.tv_house_status);
                                    // Rows are recycled, so the badge background is built again on
                                    // every bind. The transparent branch clears a background left
                                    // over from an earlier row.
                                    if (!TextUtils.isEmpty(dto.getHouseStatusDesc())) {
                                        GradientDrawable drawable = new GradientDrawable();
                                        drawable.setColor(HouseStatusUtils.getStatusBgColor(dto.getHouseStatus()));
                                        drawable.setCornerRadius(SizeUtils.dp2px(2));
                                        textView.setBackground(drawable);
                                        textView.setTextColor(HouseStatusUtils.getStatusColor(dto.getHouseStatus()));
                                    } else {
                                        textView.setBackgroundColor(0x00000000);
                                    }

                                    // The detail screen is chosen by this fragment's meter type,
                                    // not the row's type, and receives the row id as "MeterId".
                                    holder.itemView.setOnClickListener(v -> {
                                        if(deviceMeterDto.getMeterType() == 1) {
                                            ARouter.getInstance().build("/device/act/meter/water").withString("MeterId", dto.getId()).navigation();
                                        }else {
                                            ARouter.getInstance().build("/device/act/meter/ele").withString("MeterId", dto.getId()).navigation();
                                        }


                                    });

                                    // The menu dialog is built through ARouter with the row's dto
                                    // as a parcelable and shown in the child fragment manager.
                                    holder.setOnClickListener(R.id.cl_menu, v -> {
                                        MenuMeterDialogFragment menuMeterDialogFragment =
                                                (MenuMeterDialogFragment) ARouter.getInstance().build("/device/frag/meter/menu").withParcelable("MeterPageBean.ListDTO", dto).navigation();
                                        menuMeterDialogFragment.show(getChildFragmentManager(), MenuMeterDialogFragment.class.toString());
                                    });

                                }
                            };
                            recycle_view.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // The spinners are stopped only after the list and adapter are updated.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // The page number is rolled back so that the next load-more asks for the
                        // same page again. For example, if page 3 fails, pageNo returns to 2 and
                        // the next load-more requests 3. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });

    }


    //删除
    private void deleteMeter(String id) {
        Map<String, Object> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(id);
        map.put("ids", list);
        dialogShow("删除中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).deleteMeter(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        pageNo = 1;
                        getMetersByPage();
                        dialogCancel();
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                        showDeleteFailDialog(msg);
                    }
                });
    }

    //合闸
    private void switchOnMeter(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        dialogShow("合闸中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).switchOnMeter(map))
                .subscribe(new ResultObserverBack<SwitchEleMeterBean>() {
                    @Override
                    protected void onSuccess(SwitchEleMeterBean bean) {
                        // The timestamp is taken on every successful response, even a null one. It
                        // starts the 30 s cooldown that showEleBrakeDialog checks.
                        Constant.BrakeTime = System.currentTimeMillis();
                        if (bean == null) {
                            dialogCancel();
                            return;
                        }
                        // The task id must be stored before polling begins, because each poll
                        // reads brakeTaskId.
                        brakeTaskId = bean.getTaskId();
                        if (brakeTimer == null) {
                            brakeTimer = new Timer();
                        }
                        brakeCounter = 0;
                        // Polling runs at once and then every 3000 ms. The counter is reset here,
                        // so failures from an earlier operation do not count toward the give-up
                        // limit.
                        brakeTimer.schedule(newBrakeTimerTask(), 0, 3 * 1000);

                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    //断闸
    private void switchOutMeter(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        dialogShow("断闸中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).switchOutMeter(map))
                .subscribe(new ResultObserverBack<SwitchEleMeterBean>() {
                    @Override
                    protected void onSuccess(SwitchEleMeterBean bean) {
                        Constant.BrakeTime = System.currentTimeMillis();
                        if (bean == null) {
                            dialogCancel();
                            return;
                        }
                        brakeTaskId = bean.getTaskId();
                        if (brakeTimer == null) {
                            brakeTimer = new Timer();
                        }
                        brakeCounter = 0;
                        brakeTimer.schedule(newBrakeTimerTask(), 0, 3 * 1000);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    // A TimerTask can only be scheduled once, so each brake operation gets a new one
    private TimerTask newBrakeTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread at each tick. Each tick sends a new result
                // request, whether or not the previous one has answered.
                getBrakeResultResult();
            }
        };
    }

    //合闸或断闸结果
    private void getBrakeResultResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", brakeTaskId);
        // The timer is captured when the request is sent. A response is then ignored if the timer
        // has since been cancelled or replaced, for example a late reply after an earlier poll
        // already succeeded, or after onDestroyView.
        final Timer timer = brakeTimer;
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterReadingResult(map))
                .subscribe(new ResultObserverBack<MeterReadingResultBean>() {
                    @Override
                    protected void onSuccess(MeterReadingResultBean bean) {
                        if (timer == null || timer != brakeTimer) {
                            return;
                        }
                        brakeTaskId = null;
                        if (brakeTimer != null) {
                            brakeTimer.cancel();
                            brakeTimer = null;
                        }
                        pageNo = 1;
                        getMetersByPage();
                        dialogCancel();
                        ToastUtils.showLong("操作成功");
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        if (timer == null || timer != brakeTimer) {
                            return;
                        }
                        // Polling gives up on the 11th failure. Ticks run at 0, 3, ... 30 s, so
                        // the give-up comes at about 30 s if every poll fails; the timer is then
                        // cancelled, the dialog closed and a failure toast shown.
                        brakeCounter++;
                        if(brakeCounter>10){
                            brakeTaskId = null;
                            if (brakeTimer != null) {
                                brakeTimer.cancel();
                                brakeTimer = null;
                            }
                            dialogCancel();
                            ToastUtils.showLong("操作失败，请检查设备或网络");
                        }
                    }
                });
    }

    //解除绑定
    private void removeBinding(String id) {
        Map<String, Object> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(id);
        map.put("ids", list);
        dialogShow("解除中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).removeBinding(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        pageNo = 1;
                        getMetersByPage();
                        dialogCancel();
                        ToastUtils.showShort("解除成功");
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                        showUnbindFailDialog(msg);
                    }
                });
    }

    /**
     * Fetches the meter detail to check the balance before unbinding is offered. A null body ends
     * the flow silently.
     */
    private void getMeterInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterInfo(map))
                .subscribe(new ResultObserverBack<MeterDetailBean>() {
                    @Override
                    protected void onSuccess(MeterDetailBean bean) {
                        if (bean == null) {
                            return;
                        }
                        // The balance text is compared as a string, after removing the currency
                        // suffix. "0.00" gives 0 and "-3.00" sorts below it (the minus sign comes
                        // before '0'), so both allow unbinding; "12.50" sorts higher and is
                        // refused.
                        if (bean.getBalanceDesc().replace("元", "").compareTo("0.00") <= 0) {
                            showUnbindDialog(id);
                        } else {
                            ToastUtils.showShort("该表还有余额，不能解除绑定");
                        }
                    }
                });
    }

    /**
     * 改变箭头方向
     */
    private void ctrlFilterArrow(int index, ImageView iv, TextView tv) {
        // The arrow and text are switched to the active state only. When the index repeats,
        // filterIndex is reset to 0 and the views are left unchanged, because dismissListener
        // restores the inactive look.
        if (filterIndex != index) {
            filterIndex = index;
            iv.setImageResource(R.mipmap.icon_arrow_active);
            tv.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            filterIndex = 0;
        }
    }

    /**
     * Each dismiss helper does nothing if its dialog was never created. Dismissing a shown dialog
     * fires dismissListener.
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
     * Deletion needs an explicit confirmation. The title is set for type 1 (water) and type 2
     * (electric) only, so any other type leaves it unset.
     */
    private void showDeleteDialog(int deviceType, String deviceId) {
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        if (deviceType == 1) {
            dialogFragment.setTitle("确定删除该水表？");
        } else if (deviceType == 2) {
            dialogFragment.setTitle("确定删除该电表？");
        }
        dialogFragment.setContent("删除后所有信息不可恢复。");
        dialogFragment.setTvSure("确定");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialogFragment.dismiss();
                deleteMeter(deviceId);
            }
        });
        dialogFragment.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * A 30 s cooldown applies after any switch response. Constant.BrakeTime is static, so the
     * cooldown is shared across instances. For example, 12 400 ms after the last switch the toast
     * shows (30000 - 12400) / 1000 = 17 seconds, because integer division truncates.
     */
    private void showEleBrakeDialog(int id, String deviceId) {
        if(System.currentTimeMillis()-Constant.BrakeTime >= 30000){
            NormalDialogFragment dialog = new NormalDialogFragment();
            if (id == 5) {
                dialog.setTitle("合闸");
                dialog.setContent("合闸后，该房间将通电");
            } else if (id == 6) {
                dialog.setTitle("断闸");
                dialog.setContent("断闸后，该房间将断电");
            }
            dialog.setTvSure("确定");
            dialog.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                    super.onSure();
                    dialog.dismiss();
                    // id 5 switches the meter on and id 6 switches it off. These are the same
                    // codes DeviceMenuEvent uses.
                    if (id == 5) {
                        switchOnMeter(deviceId);
                    } else if (id == 6) {
                        switchOutMeter(deviceId);
                    }
                }
            });
            dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
        }else {
            ToastUtils.showShort("操作频繁，请"+(30000-(System.currentTimeMillis()-Constant.BrakeTime))/1000+"秒后再试");
        }
    }

    /**
     * Shown only after getMeterInfo has found the balance to be zero or below.
     */
    private void showUnbindDialog(String id) {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("解除绑定");
        dialog.setContent("确定要解除绑定么？");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                removeBinding(id);
            }
        });
        dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }


    /**
     * Shows the server's error message. Both failure dialogs are shown only from an onError path.
     */
    private void showDeleteFailDialog(String msg) {
        SingleCenterDialogFragment singleCenterDialogFragment = new SingleCenterDialogFragment();
        singleCenterDialogFragment.setTitle("无法删除设备");
        singleCenterDialogFragment.setContent(msg);
        singleCenterDialogFragment.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    private void showUnbindFailDialog(String msg) {
        SingleCenterDialogFragment singleCenterDialogFragment = new SingleCenterDialogFragment();
        singleCenterDialogFragment.setTitle("无法解除绑定");
        singleCenterDialogFragment.setContent(msg);
        singleCenterDialogFragment.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }


    /**
     * One listener serves all three dialogs, so it reviews every filter rather than only the one
     * that closed. Each filter that is not showing gets its arrow restored. Its label then shows
     * the picked option's name in the main colour if the picked id is non-zero, or the default
     * title in grey otherwise.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

            boolean isDeviceStatusDismissed = true,
                    isLeasingModeDismissed = true,
                    isHouseStatusDismissed = true;

            if (deviceStatusFilter != null && deviceStatusFilter.isShowing()) {
                isDeviceStatusDismissed = false;
            }
            if (isDeviceStatusDismissed) {
                iv_device_status.setImageResource(R.mipmap.icon_more);
                if (deviceStatus != 0) {
                    tv_device_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_device_status.setText(deviceStatusDatas.get(deviceStatusIndex).getName());
                } else {
                    tv_device_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_device_status.setText("设备状态");
                }
            }

            if (leasingModeFilter != null && leasingModeFilter.isShowing()) {
                isLeasingModeDismissed = false;
            }
            if (isLeasingModeDismissed) {
                iv_leasing_mode.setImageResource(R.mipmap.icon_more);
                if (leasingMode != 0) {
                    tv_leasing_mode.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_leasing_mode.setText(leasingModeDatas.get(leasingModeIndex).getName());
                } else {
                    tv_leasing_mode.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_leasing_mode.setText("租赁方式");
                }
            }

            if (houseStatusFilter != null && houseStatusFilter.isShowing()) {
                isHouseStatusDismissed = false;
            }
            if (isHouseStatusDismissed) {
                iv_house_status.setImageResource(R.mipmap.icon_more);
                if (houseStatus != 0) {
                    tv_house_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_house_status.setText(houseStatusDatas.get(houseStatusIndex).getName());
                } else {
                    tv_house_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_house_status.setText("房源状态");
                }
            }

            // filterIndex is cleared only when all three dialogs are closed. This keeps it valid
            // while the user moves straight from one header to another.
            if (isDeviceStatusDismissed && isLeasingModeDismissed && isHouseStatusDismissed) {
                filterIndex = 0;
            }
        }
    };
    /**
     * Each filter listener stores the position (used for the request) and the id (used for the
     * label), then reloads from page 1.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener deviceStatusListener = (int position, SingleListFilterBean bean) -> {
        pageNo = 1;
        deviceStatusIndex = position;
        deviceStatus = bean.getId();
        getMetersByPage();
    };
    private SingleListFilterDialog.SingleListFilterDialogListener leasingModeListener = (int position, SingleListFilterBean bean) -> {
        pageNo = 1;
        leasingModeIndex = position;
        leasingMode = bean.getId();
        getMetersByPage();
    };
    private SingleListFilterDialog.SingleListFilterDialogListener houseStatusListener = (int position, SingleListFilterBean bean) -> {
        pageNo = 1;
        houseStatusIndex = position;
        houseStatus = bean.getId();
        getMetersByPage();
    };


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment is undone in getMetersByPage's onError if the request fails.
        pageNo++;
        getMetersByPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getMetersByPage();
    }


    @Override
    public void initImmersionBar() {

    }


    /**
     * Closes any open filter drop-down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchDeviceListEvent event) {
        dismissDeviceStatusFilter();
        dismissLeasingModeFilter();
        dismissHouseStatusFilter();
    }

    /**
     * Reloads only when the event's device type equals this fragment's meter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDeviceListEvent event) {
        if (event.getDeviceType() == deviceMeterDto.getMeterType()) {
            pageNo = 1;
            getMetersByPage();
        }
    }

    /**
     * The store id is part of every page request, so the list is reloaded from page 1 after the
     * store changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetStoreSuccessEvent event) {
        pageNo = 1;
        getMetersByPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshHouseListsEvent event) {
        pageNo = 1;
        getMetersByPage();
    }

    /**
     * Events for a different meter type are ignored. Cases 3, 5, 6 and 7 go through a check or a
     * confirmation before any server call; the others only navigate with the meter id and type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceMenuEvent event) {
        if (event.getDeviceType() == deviceMeterDto.getMeterType()) {
            switch (event.getMenuType()) {
                case 1: {
                    //充值
                    ARouter.getInstance().build("/device/act/meter/recharge").withString("MeterId", event.getDeviceId()).withInt("MeterType", event.getDeviceType()).navigation();
                    break;
                }
                case 2: {
                    //退款
                    ARouter.getInstance().build("/device/act/meter/refund").withString("MeterId", event.getDeviceId()).withInt("MeterType", event.getDeviceType()).navigation();
                    break;
                }
                case 3: {
                    //解除绑定
                    getMeterInfo(event.getDeviceId());
                    break;
                }
                case 4: {
                    //参数设置
                    ARouter.getInstance().build("/device/act/meter/setting").withString("MeterId", event.getDeviceId()).withInt("MeterType", event.getDeviceType()).navigation();
                    break;
                }
                case 5: {
                    //合闸
                    showEleBrakeDialog(5, event.getDeviceId());
                    break;
                }
                case 6: {
                    //断闸
                    showEleBrakeDialog(6, event.getDeviceId());
                    break;
                }
                case 7: {
                    //删除设备
                    showDeleteDialog(event.getDeviceType(), event.getDeviceId());
                    break;
                }
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the registration in initData. The timer is cancelled and set to null, so
        // that no further polls start and any reply still in flight fails getBrakeResultResult's
        // timer check.
        EventBus.getDefault().unregister(this);
        if (brakeTimer != null) {
            brakeTimer.cancel();
            brakeTimer = null;
        }
    }
}
