/*
 * Shows a paged list of lock authorization records for one lock, fetched by lock id, authorization
 * type and the current store. initData sets up the refresh layout, the empty view and the list,
 * registers for events and loads page 1. Pull-to-refresh, load-more and a matching
 * AddLockAuthEvent all go through getLockAuthorizationInfos, which shares pageNo and datas with
 * them. Each response replaces or extends datas, turns load-more on or off by comparing against
 * the total, and switches between the empty and content states. Row text depends on the fragment's
 * dto, and tapping a row builds a LockAuthMenuDto and opens one of three bottom-sheet menus.
 */
package com.valnevo.axz.landlord.fragment.lock;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.dto.LockAuthMenuDto;
import com.valnevo.axz.landlord.bean.dto.LockAuthorizationFragDto;
import com.valnevo.axz.landlord.bean.dto.OffLockConfig;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.LockAuthorizationInfoBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.AddLockAuthEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 锁系统-锁详情-锁授权记录
 */

public class LockAuthorizationFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    //页码
    private int pageNo = 1;
    //每页显示条数
    private final int pageSize = 10;
    //结果集
    private List<LockAuthorizationInfoBean.LockAuthorizationDto> datas = new ArrayList<>();
    /**
     * Created on the first successful response and bound to the same datas list, so later pages
     * only mutate datas and notify.
     */
    private CommonAdapter<LockAuthorizationInfoBean.LockAuthorizationDto> adapter;
    /**
     * Filled by the injector from the argument of the same key; every request and row reads it, so
     * it must be set before initData runs.
     */
    @Autowired(name = "LockAuthorizationFragDto")
    LockAuthorizationFragDto dto;

    @Override
    protected int getResId() {
        return R.layout.lock_fragment_authorization;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();

        // Balanced by the unregister in onDestroyView; onEventMainThread only fires while
        // registered.
        EventBus.getDefault().register(this);

        // Load-more stays off until a response shows there are more rows than have been loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        layoutState.setEmptyStateView(new DefaultEmptyView(baseActivity, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(baseActivity));
        recycle_view.setHasFixedSize(true);

        getLockAuthorizationInfos();
    }

    private void getLockAuthorizationInfos() {

        // Without a lock id no request is sent: the empty state is shown and both indicators are
        // stopped, so a pull or load-more spinner does not stay open.
        if (TextUtils.isEmpty(dto.getLockInfoId())) {
            layoutState.switchState(StateLayout.State.EMPTY);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            return;
        }

        // pageNo is the 1-based page and pageSize the fixed count of 10; onRefresh and onLoadMore
        // set pageNo before calling here.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("type", dto.getAuthorizationType());
        map.put("lockInfoId", dto.getLockInfoId());
        map.put("storeInfoId", StoreManager.getInst().getStoreId());
        API api = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(api.getLockAuthorizationInfos(map)).subscribe(new ResultObserverBack<LockAuthorizationInfoBean>() {

            @Override
            protected void onSuccess(LockAuthorizationInfoBean bean) {
                // A null body only stops the indicators; the rows, the state view and the
                // load-more setting stay as they were.
                if (bean == null) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    return;
                }

                // Page 1 replaces the list, while later pages append to it.
                if (pageNo == 1) {
                    datas.clear();
                }

                datas.addAll(bean.getList());

                // Example: with a total of 25 and 10 rows per page, pages 1 and 2 leave 10 and 20
                // rows, so load-more stays on; page 3 brings 25, and 25 >= 25 turns it off.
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

                // The adapter keeps a reference to datas, so the clear and addAll above are what
                // it shows after notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new CommonAdapter<LockAuthorizationInfoBean.LockAuthorizationDto>(baseActivity, R.layout.lock_item_authorization_records, datas) {
                        // Inside convert, dto is the row record, while
                        // LockAuthorizationFragment.this.dto is the fragment's argument that holds
                        // the lock settings.
                        @Override
                        protected void convert(ViewHolder holder, LockAuthorizationInfoBean.LockAuthorizationDto dto, int position) {

                            // When the fragment's offPassword is 1, the time text comes from the
                            // row's operation code; otherwise it is the row's start and end date.
                            // Operation values outside 1 to 6 set no text.
                            if (LockAuthorizationFragment.this.dto.getOffPassword() == 1) {
                                switch (dto.getOperation()) {
                                    case 1:
                                        holder.setText(R.id.tv_time, "永久授权");
                                        break;
                                    case 2:
                                        // Each time string is parsed to millis with TimeUtils and
                                        // formatted back as yyyy-MM-dd, so only the date part is
                                        // shown.
                                        holder.setText(R.id.tv_time, TimeUtils.millis2String(TimeUtils.string2Millis(dto.getStartTimePwd()), "yyyy-MM-dd") + " ~ " + TimeUtils.millis2String(TimeUtils.string2Millis(dto.getEndTimePwd()), "yyyy-MM-dd"));
                                        break;
                                    case 3:
                                        // For cycle rules, cycleType 1 turns currentDay into a
                                        // weekday name through AppUtils, and 3 shows currentDay as
                                        // a day of the month. Types 2, 4 and 5 use fixed prefixes
                                        // before the start and end times, and other values set no
                                        // text.
                                        switch (dto.getCycleType()) {

                                            case 1:
                                                holder.setText(R.id.tv_time, AppUtils.getChineseWeek(dto.getCurrentDay()) + " " + dto.getCycleStartTime() + " ~ " + dto.getCycleEndTime());
                                                break;

                                            case 2:
                                                holder.setText(R.id.tv_time, "工作日 " + dto.getCycleStartTime() + " ~ " + dto.getCycleEndTime());
                                                break;

                                            case 3:
                                                holder.setText(R.id.tv_time, "每月" + dto.getCurrentDay() + "号 " + dto.getCycleStartTime() + " ~ " + dto.getCycleEndTime());
                                                break;

                                            case 4:
                                                holder.setText(R.id.tv_time, "每天 " + dto.getCycleStartTime() + " ~ " + dto.getCycleEndTime());
                                                break;

                                            case 5:
                                                holder.setText(R.id.tv_time, "周末 " + dto.getCycleStartTime() + " ~ " + dto.getCycleEndTime());
                                                break;

                                        }
                                        break;
                                    case 4:
                                        holder.setText(R.id.tv_time, "清空授权");
                                        break;
                                    case 5:
                                        holder.setText(R.id.tv_time, "对时授权");
                                        break;
                                    case 6:
                                        holder.setText(R.id.tv_time, "单次授权");
                                        break;
                                }
                            } else {
                                holder.setText(R.id.tv_time, TimeUtils.millis2String(TimeUtils.string2Millis(dto.getStartTime()), "yyyy-MM-dd") + " ~ " + TimeUtils.millis2String(TimeUtils.string2Millis(dto.getEndTime()), "yyyy-MM-dd"));
                            }
                            // The fragment's authorizationType picks the label: 1 shows the tenant
                            // type name, any other value shows the purpose.
                            holder.setText(R.id.tv_person_type, LockAuthorizationFragment.this.dto.getAuthorizationType() == 1 ? dto.getTenantTypeName() : dto.getPurpose());
                            // All three status badges are hidden first, so that a recycled holder
                            // does not keep badges from an earlier row.
                            holder.setVisibility(R.id.tv_status_one, false);
                            holder.setVisibility(R.id.tv_status_two, false);
                            holder.setVisibility(R.id.tv_status_three, false);

                            // Only the first three status names are shown; any further names in
                            // the list are ignored.
                            if (dto.getStatusName() != null) {
                                for (int i = 0; i < dto.getStatusName().size(); i++) {
                                    if (i == 0) {
                                        holder.setText(R.id.tv_status_one, dto.getStatusName().get(i));
                                        holder.setVisibility(R.id.tv_status_one, true);
                                    }
                                    if (i == 1) {
                                        holder.setText(R.id.tv_status_two, dto.getStatusName().get(i));
                                        holder.setVisibility(R.id.tv_status_two, true);
                                    }
                                    if (i == 2) {
                                        holder.setText(R.id.tv_status_three, dto.getStatusName().get(i));
                                        holder.setVisibility(R.id.tv_status_three, true);
                                    }
                                }
                            }

                            //状态不为空且每一项均为"2"时为有效
                            boolean isPwdIsIcValid = false;
                            // Example: status "2,2" gives true, "2,1" gives false at the second
                            // item, and an empty or null status leaves it false.
                            if (!TextUtils.isEmpty(dto.getStatus())) {
                                String[] statuss = dto.getStatus().split(",");
                                isPwdIsIcValid = true;
                                for (int i = 0; i < statuss.length; i++) {
                                    if (!"2".equals(statuss[i])) {
                                        isPwdIsIcValid = false;
                                        break;
                                    } else {
                                        isPwdIsIcValid = true;
                                    }
                                }
                            }

                            holder.setText(R.id.tv_authorization_person, dto.getName());
                            holder.setText(R.id.tv_phone, dto.getPhone());
                            // With offPassword 1, both the phone label and the phone number are
                            // hidden; otherwise both are shown.
                            holder.setVisibility(R.id.tv_phone_name, LockAuthorizationFragment.this.dto.getOffPassword() != 1);
                            holder.setVisibility(R.id.tv_phone, LockAuthorizationFragment.this.dto.getOffPassword() == 1 ? false : true);
                            // A lambda can only capture effectively final locals, so the flag is
                            // copied before the click listener below captures it.
                            boolean finalIsPwdIsIcValid = isPwdIsIcValid;
                            // A tap packs the row and the fragment's house ids into a
                            // LockAuthMenuDto and passes it to the menu dialog chosen at the end.
                            holder.itemView.setOnClickListener((view) -> {

                                LockAuthMenuDto lockAuthMenuDto = new LockAuthMenuDto();

                                lockAuthMenuDto.setAuthId(dto.getIds());
                                lockAuthMenuDto.setSingleId(dto.getId());
                                // Status 1 means every comma-separated status item equals "2", as
                                // computed above.
                                lockAuthMenuDto.setStatus(finalIsPwdIsIcValid ? 1 : 0);
                                lockAuthMenuDto.setAuthType(dto.getType());
                                // These checks test for "3" and "1" as substrings of the raw
                                // comma-separated open type string.
                                lockAuthMenuDto.setHasIc(dto.getOpenType().contains("3"));
                                lockAuthMenuDto.setHasPwd(dto.getOpenType().contains("1"));
                                // Here the row's own type picks the label, whereas the list text
                                // above uses the fragment's authorizationType.
                                lockAuthMenuDto.setTenantTypeName(dto.getType() == 1 ? dto.getTenantTypeName() : dto.getPurpose());
                                lockAuthMenuDto.setHouseInfoId(LockAuthorizationFragment.this.dto.getHouseInfoId());
                                lockAuthMenuDto.setHouseDetailId(LockAuthorizationFragment.this.dto.getHouseInfoDetailId());
                                lockAuthMenuDto.setIcCardNo(dto.getIcCardNo());
                                lockAuthMenuDto.setPhone(dto.getPhone());
                                lockAuthMenuDto.setCustomerInfoId(dto.getCustomerInfoId());
                                lockAuthMenuDto.setName(dto.getName());
                                lockAuthMenuDto.setLockId(dto.getLockInfoId());

                                if (!TextUtils.isEmpty(dto.getCommunal())) {
                                    // The communal field holds JSON that Gson maps onto
                                    // OffLockConfig; when the field is empty, no config is set.
                                    OffLockConfig offLockConfig = GsonUtils.fromJson(dto.getCommunal(), OffLockConfig.class);
                                    lockAuthMenuDto.setConfig(offLockConfig);
                                }

                                if (TextUtils.isEmpty(dto.getOpenType()) || TextUtils.isEmpty(dto.getStatus())) {
                                    lockAuthMenuDto.setPwdEffect(false);
                                    lockAuthMenuDto.setIcEffect(false);
                                } else {
                                    // openType and status are read as parallel lists: the status
                                    // at index i belongs to the open type at index i. Example:
                                    // openType "1,3" with status "2,1" gives a password effect of
                                    // true and an IC effect of false. A later matching entry
                                    // overwrites an earlier one, and an open type with no status
                                    // at its index counts as not in effect.
                                    String[] openTypes = dto.getOpenType().split(",");
                                    String[] statuss = dto.getStatus().split(",");

                                    if (openTypes != null && statuss != null) {
                                        for (int i = 0; i < openTypes.length; i++) {
                                            if ("1".equals(openTypes[i])) {
                                                if (i >= statuss.length) {
                                                    lockAuthMenuDto.setPwdEffect(false);
                                                } else {
                                                    if ("2".equals(statuss[i])) {
                                                        lockAuthMenuDto.setPwdEffect(true);
                                                    } else {
                                                        lockAuthMenuDto.setPwdEffect(false);
                                                    }
                                                }
                                            }
                                            if ("3".equals(openTypes[i])) {
                                                if (i >= statuss.length) {
                                                    lockAuthMenuDto.setIcEffect(false);
                                                } else {
                                                    if ("2".equals(statuss[i])) {
                                                        lockAuthMenuDto.setIcEffect(true);
                                                    } else {
                                                        lockAuthMenuDto.setIcEffect(false);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        lockAuthMenuDto.setPwdEffect(false);
                                        lockAuthMenuDto.setIcEffect(false);
                                    }

                                }

                                // The menu is chosen in this order: an open type containing "5"
                                // opens auth3, otherwise a fragment offPassword of 1 opens auth2,
                                // and anything else opens auth. Each dialog receives the menu dto
                                // and the "LockListBean.ListDTO" parcelable taken from this
                                // fragment's arguments.
                                if (dto.getOpenType().contains("5")) {
                                    MenuAuthBottomDialogFragment3 offLineAuthBottomDialogFragment = (MenuAuthBottomDialogFragment3) ARouter.getInstance()
                                            .build("/lock/frag/menu/auth3")
                                            .withParcelable("LockAuthMenuDto", lockAuthMenuDto)
                                            .withParcelable("LockListBean.ListDTO", getArguments().getParcelable("LockListBean.ListDTO"))
                                            .navigation();
                                    // The dialog is shown with the child fragment manager and uses
                                    // its class name as the tag.
                                    offLineAuthBottomDialogFragment.show(getChildFragmentManager(), MenuAuthBottomDialogFragment3.class.toString());
                                } else {
                                    if (LockAuthorizationFragment.this.dto.getOffPassword() == 1) {
                                        MenuAuthBottomDialogFragment2 offLineAuthBottomDialogFragment = (MenuAuthBottomDialogFragment2) ARouter.getInstance()
                                                .build("/lock/frag/menu/auth2")
                                                .withParcelable("LockAuthMenuDto", lockAuthMenuDto)
                                                .withParcelable("LockListBean.ListDTO", getArguments().getParcelable("LockListBean.ListDTO"))
                                                .navigation();
                                        offLineAuthBottomDialogFragment.show(getChildFragmentManager(), MenuAuthBottomDialogFragment2.class.toString());
                                    } else {
                                        MenuAuthBottomDialogFragment offLineAuthBottomDialogFragment = (MenuAuthBottomDialogFragment) ARouter.getInstance()
                                                .build("/lock/frag/menu/auth")
                                                .withParcelable("LockAuthMenuDto", lockAuthMenuDto)
                                                .withParcelable("LockListBean.ListDTO", getArguments().getParcelable("LockListBean.ListDTO"))
                                                .navigation();
                                        offLineAuthBottomDialogFragment.show(getChildFragmentManager(), MenuAuthBottomDialogFragment.class.toString());
                                    }
                                }
                            });
                        }
                    };
                    recycle_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                // The indicators are stopped only after the list and state are updated, whether
                // this was a refresh or a load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }

            // Example: a load-more that fails at page 3 sets pageNo back to 2, so the next
            // load-more asks for page 3 again.
            @Override
            protected void onError(String msg, int errCode) {
                // Finishes both indicators as failed. The rows already loaded are kept, and pageNo
                // steps back so the failed page is requested again.
                super.onError(msg, errCode);

                if (pageNo > 1) {
                    pageNo -= 1;
                }

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; onError moves it back if the request fails.
        pageNo += 1;
        getLockAuthorizationInfos();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh resets to page 1, so onSuccess clears datas before adding the new rows.
        pageNo = 1;
        getLockAuthorizationInfos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddLockAuthEvent addLockAuthEvent) {
        // Only events for the same authorization type as this fragment reload the list, starting
        // again from page 1.
        if (addLockAuthEvent.getAuthType() == dto.getAuthorizationType()) {
            pageNo = 1;
            getLockAuthorizationInfos();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
