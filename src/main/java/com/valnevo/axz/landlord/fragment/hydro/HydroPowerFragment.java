/*
 * Lists water or electricity unit prices for the current store. The user can open a price to edit
 * it, or tap the add bar to create one; both go through router paths that carry the same Type.
 * Loading runs as a chain: requestData makes sure the personal info is cached in AXZApplication,
 * getPlatformUseService then makes sure the platform service info is cached, and only then does
 * getMeterPriceList send a query built from both values plus storeId and type. The chain starts
 * from initData, from pull-to-refresh, and from a HydroPowerRefreshEvent whose type matches this
 * fragment's.
 */
package com.valnevo.axz.landlord.fragment.hydro;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.HydroPowerVo;
import com.valnevo.axz.landlord.bean.vo.PersonalInfo;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.HydroPowerRefreshEvent;
import com.valnevo.axz.landlord.http.API;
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

/**
 * @Description: 水电费单价
 */

public class HydroPowerFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.cl_add)
    ConstraintLayout clAdd;

    /**
     * Filled from the "Type" argument by the router's injector; it selects the row title, the
     * query's type, and the Type passed on to the add and edit screens.
     */
    @Autowired(name = "Type")
    int type;
    private HelperAdapter adapter;
    /**
     * Backs the ListView adapter directly, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<HydroPowerVo> hydroPowerVos = new ArrayList<>();
    private String storeId = "";

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();
        // This registration is undone in onDestroyView; the fragment listens for
        // HydroPowerRefreshEvent.
        EventBus.getDefault().register(this);
        tvAdd.setText("新增单价");
        clAdd.setVisibility(View.VISIBLE);

        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off; the price query carries no page parameters, and each response replaces
        // the whole list.
        refreshLayout.setEnableLoadMore(false);

        listView.setAdapter(adapter = new HelperAdapter<HydroPowerVo>(getContext(), hydroPowerVos, new int[]{R.layout.item_fragment_hydro_power}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, HydroPowerVo vo) {
                // Any type other than 2 shows the water-price title.
                holder.setText(R.id.tv_title, type == 2 ? "电费单价" : "水费单价");
                holder.setText(R.id.tv_price, vo.getPriceDesc());
                holder.setText(R.id.tv_name, vo.getCreateUserName());
                holder.setText(R.id.tv_rent_time, vo.getCreateUserTime());
            }
        });
        // The tapped row's HydroPowerVo is passed as a Parcelable under "HydroPowerVo" together
        // with the same Type, so the edit screen opens on that entry.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            ARouter.getInstance().build("/hydro/power/price/reset")
                    .withInt("Type", type)
                    .withParcelable("HydroPowerVo", hydroPowerVos.get(i))
                    .navigation();
        });

        // The store is read once here, so later refreshes keep querying the store that was current
        // when the fragment was set up.
        storeId = StoreManager.getInst().getStoreId();
        // Closed by the price request's success callback or by any request's error callback.
        dialogShow("");
        requestData();
    }

    private void requestData() {
        // Clearing before the network calls empties the list at once; if any request then fails,
        // the list stays empty.
        hydroPowerVos.clear();
        adapter.notifyDataSetChanged();
        // Both cached values live in AXZApplication statics, so once either has been fetched,
        // every later load skips that request.
        if (AXZApplication.personalInfoVo == null) {
            RxRetrofitHelper.create(RetrofitManager.create(API.class).getPersonalInfo())
                    .subscribe(new ResultObserverBack<PersonalInfo>() {
                        @Override
                        protected void onSuccess(PersonalInfo personalInfoVo) {
                            AXZApplication.personalInfoVo = personalInfoVo;
                            getPlatformUseService();
                        }

                        @Override
                        protected void onError(String msg, int errorCode) {
                            super.onError(msg, errorCode);
                            // On failure the chain stops here and the loading dialog is closed,
                            // since the later steps never run.
                            dialogCancel();
                        }
                    });
        } else {
            getPlatformUseService();
        }
    }

    private void getPlatformUseService() {
        if (AXZApplication.platformUseServiceVo == null) {
            RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService())
                    .subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
                        @Override
                        protected void onSuccess(PlatformUseServiceVo platformUseServiceVo) {
                            AXZApplication.platformUseServiceVo = platformUseServiceVo;
                            getMeterPriceList();
                        }

                        @Override
                        protected void onError(String msg, int errorCode) {
                            super.onError(msg, errorCode);
                            dialogCancel();
                        }
                    });
        } else {
            getMeterPriceList();
        }
    }

    private void getMeterPriceList() {
        Map<String, Object> map = new HashMap<>();
        // Both lookups rely on the earlier steps having filled the cached personal and platform
        // values, so this method must only run at the end of the chain.
        map.put("landlordInfoId", AXZApplication.personalInfoVo.getLandlordInfoId());
        map.put("operateAreaPricingId", AXZApplication.platformUseServiceVo.getOperateAreaPricingId());
        map.put("storeInfoId", storeId);
        map.put("type", type); // 类型（1-表示水费，2-电费）
        map.put("userType", 1); // 用户类型（1-表示房东，2-租客）
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getMeterPriceList(map))
                .subscribe(new ResultObserverBack<List<HydroPowerVo>>() {
                    @Override
                    protected void onSuccess(List<HydroPowerVo> success) {
                        // A null result leaves the cleared list and the current state view as they
                        // are. Otherwise zero prices switch to the empty-state layout, and one or
                        // more show the list.
                        if (success != null) {
                            hydroPowerVos.clear();
                            hydroPowerVos.addAll(success);
                            layoutState.switchState(hydroPowerVos.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        }
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        dialogCancel();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
        // The refresh indicator finishes right away; the requests keep running and update the list
        // when they return.
        refreshLayout.finishRefresh();
    }

    @OnClick(R.id.cl_add)
    public void onViewClicked() {
        ARouter.getInstance().build("/hydro/power/price/add")
                .withInt("Type", type).navigation();
    }

    @Override
    protected int getResId() {
        return R.layout.item_fragment_contract_check_out_pay;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so events stop reaching a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HydroPowerRefreshEvent event) {
        // Events for the other meter type are ignored; for example, an event of type 2 reloads
        // only a fragment whose type is 2.
        if (event != null && event.getType() == type)
            requestData();
    }
}
