/*
 * Shows the house types under one record, named by id, loaded in one request with no paging. id is
 * expected to hold the "Id" extra, which the injector class copies in. Pull-to-refresh and
 * HouseTypeEvent both call requestList, which empties the list first and refills it from the
 * reply. Tapping a row opens the add screen with Type 2 and that row.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomListVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.makenote.HouseTypeEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseManageApartActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView list_view;

    private HelperAdapter adapter;

    /**
     * Sent as the "id" query key; it is null if the extra was absent.
     */
    @Autowired(name = "Id")
    String id;

    private final ArrayList<HouseRoomListVo> houseRoomListVos = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.activity_house_manage_apart;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off because the whole list arrives in one reply.
        refreshLayout.setEnableLoadMore(false);

        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
    }

    @Override
    protected void doWork() {
        super.doWork();
        adapter = new HelperAdapter<HouseRoomListVo>(this, houseRoomListVos, new int[]{R.layout.item_house_manage_list}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, HouseRoomListVo houseRoomListVo) {
                holder.setText(R.id.tv_title, houseRoomListVo.getName());//房源标题

                String houseType = houseRoomListVo.getHouseType();
                holder.setText(R.id.tv_name, houseType);

                // Rows here show no count, so the count view is hidden on every row.
                holder.setVisible(R.id.tv_house_count, false);
            }
        };
        list_view.setAdapter(adapter);
        // The tapped row is passed whole as a Parcelable, with Type 2, to the same add screen that
        // the main list opens with Type 1.
        list_view.setOnItemClickListener((parent, view, position, id) ->
                ARouter.getInstance().build("/house/manage/add/flag")
                        .withInt("Type", 2)
                        .withParcelable("HouseRoomListVo", houseRoomListVos.get(position))
                        .navigation());

        dialogShow("");
        requestList();
    }

    /**
     * 请求列表
     */
    private void requestList() {
        // Rows are cleared before the request, so the list shows nothing while loading and after a
        // failure.
        houseRoomListVos.clear();
        adapter.notifyDataSetChanged();

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findCorvidaeHouseTypeList(map)).subscribe(new ResultObserverBack<List<HouseRoomListVo>>() {
            @Override
            protected void onSuccess(List<HouseRoomListVo> list) {
                // A null reply leaves the state view unchanged; otherwise EMPTY is shown when the
                // reply held no rows.
                if (list != null) {
                    houseRoomListVos.addAll(list);

                    layoutState.switchState(houseRoomListVos.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                }

                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String errorMsg, int code) {
                super.onError(errorMsg, code);
                // The adapter is told about the earlier clear even on failure.
                adapter.notifyDataSetChanged();
                dialogCancel();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestList();
        // The indicator closes as soon as the request is sent.
        refreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseTypeEvent event) {
        dialogShow("");
        requestList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
