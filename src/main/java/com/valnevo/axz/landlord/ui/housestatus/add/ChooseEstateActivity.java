/*
 * Shows the current store's housing estates as a pull-to-refresh list and lets the user pick one.
 * initView registers with EventBus, sets up the empty view and list, and makes the first load;
 * onRefresh repeats that same load. getHousingEstate refills the datas list in place and renders
 * rows, colouring the row that matches housingEstate from the intent. Tapping a row posts a
 * ChooseEstateEvent and finishes. The activity also subscribes to that event, so any
 * ChooseEstateEvent posted while it is registered closes it too. Unregistration happens in onStop
 * when finishing, or otherwise in onDestroy.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.add.HousingEstateBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.add.ChooseEstateEvent;
import com.valnevo.axz.landlord.http.API;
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

/**
 * 选择小区页面
 */
public class ChooseEstateActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.layout_state)
    StateLayout layout_state;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Filled from the "HousingEstate" intent extra by the ARouter injector; may be null.
     */
    String housingEstate;

    private CommonAdapter<HousingEstateBean> adapter;

    /**
     * Backs the adapter, so it is cleared and refilled but never reassigned; a new list would
     * leave the adapter showing the old one.
     */
    private final List<HousingEstateBean> datas = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.common_activity_choose_estate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered before any load so onEventMainThread can receive a ChooseEstateEvent posted
        // from any screen while this page is open.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        layout_state.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data,"暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        refresh_layout.setEnableRefresh(true);
        // The request sends only the store id and no page number, so each load returns the whole
        // list and there is nothing more to load.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(this);
        getHousingEstate();
    }

    @OnClick({R.id.tv_cancel, R.id.cl_search_estate})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.cl_search_estate:
                // Opens the map route without finishing; this page closes later only if a
                // ChooseEstateEvent reaches onEventMainThread.
                ARouter.getInstance().build("/houseStatus/act/map").navigation();
                break;
        }
    }

    /**
     * Requests estates for the store id held by StoreManager; onSuccess ends the refresh as
     * successful and onError ends it as failed, so the spinner stops either way.
     */
    private void getHousingEstate() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("storeInfoId", StoreManager.getInst().getStoreId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHousingEstate(maps)).subscribe(new ResultObserverBack<List<HousingEstateBean>>() {
            @Override
            protected void onSuccess(List<HousingEstateBean> result) {
                // A null result ends the refresh and returns, so the page state does not change.
                refresh_layout.finishRefresh(true);
                if(result == null) return ;
                // An empty list shows the "暂无内容" view set in initView; one or more entries show
                // the list.
                layout_state.switchState(result.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                datas.clear();
                datas.addAll(result);
                // The adapter is created on the first successful load around the datas list,
                // which each load refills. Later loads only call notifyDataSetChanged.
                if(adapter == null) {
                    adapter = new CommonAdapter<HousingEstateBean>(ChooseEstateActivity.this, R.layout.common_item_house_estate, datas) {
                        @Override
                        protected void convert(ViewHolder holder, HousingEstateBean bean, int i) {
                            holder.setText(R.id.tv_name, bean.getHousingEstate());
                            // Compares names by equality, e.g. an extra of "A" with rows A and B
                            // colours only A; a null housingEstate colours none.
                            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(housingEstate != null && housingEstate.equals(bean.getHousingEstate()) ? R.color.mainColor : R.color.black_333));
                            // Hides the divider under the last row: with 3 rows, positions 0 and 1
                            // show it and position 2 does not.
                            holder.setVisibility(R.id.view_divide, i < datas.size() - 1);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The event carries the tapped bean to whoever subscribes;
                                    // this activity's own subscriber receives it as well.
                                    EventBus.getDefault().post(new ChooseEstateEvent(bean));
                                    finish();
                                }
                            });
                        }
                    };
                    recycle_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                refresh_layout.finishRefresh(false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getHousingEstate();
    }


    /**
     * Closes the page on any ChooseEstateEvent, including one posted by another screen while this
     * one is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseEstateEvent bean) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters once the page is finishing, so events posted during teardown no longer reach
        // it.
        if(isFinishing()) EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Checks isRegistered so it skips unregistering when onStop has already done so.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
