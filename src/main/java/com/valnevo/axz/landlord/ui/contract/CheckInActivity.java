/*
 * Shows the tenants of one house unit in a pull-to-refresh list and routes taps to the add, edit,
 * check-in and tenant detail screens. initView subscribes to events, sets the empty view and picks
 * the title; doWork configures the list and starts the first getHouseTenants load. The same load
 * runs again on pull-to-refresh and on a successful RefreshRoommatesEvent. Each successful load
 * refills the shared datas list and replaces the cached bean, and the adapter built on the first
 * success is reused afterwards. findType selects the mode: 1 shows the check-in operations, any
 * other value hides them.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseTenantBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.RefreshRoommatesEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckInActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Filled from the intent by the ARouter injector; leasingMode is only forwarded to the
     * check-in tips route.
     */
    @Autowired(name = "LeasingMode")
    int leasingMode;
    /**
     * Sent to the server as findType; 1 also selects the check-in title, the operation row and the
     * matching card background.
     */
    @Autowired(name = "FindType")
    int findType;
    @Autowired(name = "HouseInfoId")
    String houseInfoId;
    /**
     * Used as the query key and forwarded to the add and check-in routes; houseInfoId is only
     * forwarded to check-in.
     */
    @Autowired(name = "HouseInfoDetailId")
    String houseInfoDetailId;
    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.cl_add)
    ConstraintLayout clAdd;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Handed to the adapter by reference, so each load clears and refills it in place instead of
     * replacing it.
     */
    private ArrayList<HouseTenantBean.TenantInfoListDTO> datas = new ArrayList<>();
    private CommonAdapter<HouseTenantBean.TenantInfoListDTO> adapter;
    /**
     * Null until the first successful load, which keeps the add button inert; the check-in click
     * reads its contract id at click time, so it uses the latest response.
     */
    private HouseTenantBean bean;

    @Override
    protected int getResId() {
        return R.layout.activity_check_in;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Unregistered in onStop when the activity is finishing, otherwise in onDestroy.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        // Title depends only on findType: 1 gives the check-in title, any other value the
        // tenant-management title.
        base_bar.setTitle(findType == 1 ? "办理入住" : "租客管理");
    }

    @Override
    protected void doWork() {
        super.doWork();
        refreshLayout.setOnRefreshListener(this);
        // The request carries no paging parameters, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        // First load; later loads come from onRefresh and from RefreshRoommatesEvent.
        getHouseTenants();

    }

    /**
     * Asks for the unit's tenants using findType and houseInfoDetailId and rebuilds the list from
     * the reply. Both callbacks finish the refresh so a pull never stays spinning.
     */
    private void getHouseTenants() {
        Map<String, Object> map = new HashMap<>();
        map.put("findType", findType);
        map.put("houseInfoDetailId", houseInfoDetailId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHouseTenants(map))
                .subscribe(new ResultObserverBack<HouseTenantBean>() {
                    @Override
                    protected void onSuccess(HouseTenantBean result) {
                        // Runs before the null check so a null reply still ends the refresh, while
                        // leaving the previous list and bean unchanged.
                        refreshLayout.finishRefresh();
                        if (result == null) return;
                        bean = result;
                        // Shows the unit's occupant limit, for example checkInStint 3 puts 3 into
                        // the sentence.
                        tv_tips.setText(String.format(Locale.CHINA, "该房型最大支持%d人入住", bean.getCheckInStint()));
                        datas.clear();
                        datas.addAll(bean.getTenantInfoList());
                        // A reply with no tenants switches to the empty view set up in initView;
                        // otherwise the list is shown.
                        layoutState.switchState(datas.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        if (adapter == null) {
                            // Built once and bound to datas; later loads only call
                            // notifyDataSetChanged.
                            adapter = new CommonAdapter<HouseTenantBean.TenantInfoListDTO>(CheckInActivity.this, R.layout.item_chenck_in, datas) {
                                @Override
                                protected void convert(ViewHolder holder, HouseTenantBean.TenantInfoListDTO dto, int position) {
                                    // The operation row appears only in check-in mode, and the
                                    // card background switches to a shape that fits whether that
                                    // row is present.
                                    holder.setVisibility(R.id.cl_operation, findType == 1);
                                    ((ConstraintLayout) holder.getView(R.id.cl_1)).setBackgroundResource(findType == 1 ? R.drawable.rectangle_white_top_right_6 : R.drawable.shape_corner_6_white_bg);
                                    // Tenants whose type is 1 cannot be edited from here.
                                    holder.setVisibility(R.id.tv_edit, dto.getType() != 1);
                                    holder.setText(R.id.tv_title, dto.getTypeName());
                                    holder.setText(R.id.tv_status, dto.getCheckInStatusName());
                                    holder.setText(R.id.tv_name, dto.getName());
                                    holder.setText(R.id.tv_phone, dto.getPhone());
                                    // isAdult 2 marks a minor; every other value is shown as an
                                    // adult.
                                    holder.setText(R.id.tv_adult_status, dto.getIsAdult() == 2 ? "未成年人" : "成年人");
                                    holder.setOnClickListener(R.id.tv_edit, v -> {
                                        // 编辑租客信息
                                        ARouter.getInstance().build("/houseStatus/act/api/livingPerson/add")
                                                .withParcelable("HouseTenantBean.TenantInfoListDTO", dto)
                                                .navigation();
                                    });
                                    // Check-in forwards the unit ids, the tenant id and type, and
                                    // the contract id from the current bean.
                                    holder.setOnClickListener(R.id.tv_check_in, v -> ARouter.getInstance().build("/contract/check/in/tips")
                                            .withInt("LeasingMode", leasingMode)
                                            .withString("HouseInfoId", houseInfoId)
                                            .withString("HouseInfoDetailId", houseInfoDetailId)
                                            .withString("TenantId", dto.getId())
                                            .withString("ContractInfoId", bean.getContractInfoId())
                                            .withInt("type", dto.getType())
                                            .navigation());
                                    // A tap elsewhere on the card opens the tenant detail by id,
                                    // type and status.
                                    holder.itemView.setOnClickListener(v -> ARouter.getInstance().build("/contract/check/in/lessee_info")
                                            .withString("TenantId", dto.getId())
                                            .withInt("type", dto.getType())
                                            .withInt("status", dto.getStatus())
                                            .navigation());
                                }
                            };
                            recycle_view.setAdapter(adapter);
                        } else adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // After the base handling, only the refresh is stopped; the list on screen
                        // stays as it was.
                        super.onError(msg, code);
                        refreshLayout.finishRefresh();
                    }
                });
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        if (bean == null) return;
        // When the checked-in count equals the limit, for example sum 3 and stint 3, a toast is
        // shown and no screen opens.
        if (bean.getCheckInSum() == bean.getCheckInStint()) {
            ToastUtils.showShort("可住人数已满");
            return;
        }
        // Same route as editing, but it carries the unit id instead of a tenant object.
        ARouter.getInstance().build("/houseStatus/act/api/livingPerson/add")
                .withString("HouseInfoDetailId", houseInfoDetailId)
                .navigation();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getHouseTenants();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshRoommatesEvent event) {
        // Reloads only for events reporting success; the main-thread mode lets the reload touch
        // views directly.
        if (event.isSuccess()) getHouseTenants();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {//界面被销毁才取消注册
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Checked because onStop already unregisters when the activity is finishing; this covers a
        // destroy that was not preceded by such a stop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
