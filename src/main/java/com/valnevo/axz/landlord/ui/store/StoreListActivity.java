/*
 * Shows the user's stores in a pull-to-refresh list, marks the row whose id equals the current
 * store id, and lets the user switch to another store, open a store for editing, or open the add
 * form. initView must run before doWork: it registers for events and reads the current store id,
 * and doWork builds the adapter that requestData later notifies. Each load empties the shared
 * storeInfoBeans list, fetches the whole list again and refills it in place. The adapter, the item
 * click listener and the state layout therefore all read the same list instance.
 */
package com.valnevo.axz.landlord.ui.store;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.event.StoreRefreshEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreListActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_add)
    ConstraintLayout clAdd;
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * Kept so requestData can notify it; it is assigned only in doWork, which is why the first
     * requestData call comes after setAdapter there.
     */
    private HelperAdapter adapter;
    /**
     * Shared by reference with the adapter and read by position in the item click listener; it is
     * cleared and refilled, never replaced, so the adapter always sees the current contents.
     */
    private ArrayList<StoreInfoBean> storeInfoBeans = new ArrayList<>();
    /**
     * Compared with each row's id to choose its label; updated on a switch so the next redraw
     * moves the current-store mark.
     */
    private String storeId = "";

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Paired with unregister in onDestroy; a StoreRefreshEvent received in between reloads the
        // list.
        EventBus.getDefault().register(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        // The whole list comes back in one request, so only pull-down refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        storeId = StoreManager.getInst().getStoreId();
    }

    @Override
    protected void doWork() {
        super.doWork();
        listView.setAdapter(adapter = new HelperAdapter<StoreInfoBean>(this, storeInfoBeans, new int[]{R.layout.item_store_manage_list}) {
            @Override
            public void HelpConvert(HelperViewHolder helper, int position, StoreInfoBean stringStaffBeanEntry) {
                helper.setText(R.id.tv_name, stringStaffBeanEntry.getName());                //姓名
                helper.setText(R.id.tv_phone, stringStaffBeanEntry.getPhone());              //电话
                helper.setText(R.id.tv_store, stringStaffBeanEntry.getAddress());            //门店
                // getId() must not be null because equals is called on it; the matching row gets
                // the current-store label and every other row gets the switch label, both with the
                // same background.
                if (stringStaffBeanEntry.getId().equals(storeId)) {
                    helper.setText(R.id.tv_cur_store, "当前门店");
                    helper.setTextColorRes(R.id.tv_cur_store, R.color.mainColor);    //当前门店字体颜色
                    helper.setBackground(R.id.tv_cur_store, getResources().getDrawable(R.drawable.shape_staff_manage_top_right));
                } else {
                    helper.setText(R.id.tv_cur_store, "切换门店");
                    helper.setTextColorRes(R.id.tv_cur_store, R.color.grey_666);    //切换门店字体颜色
                    helper.setBackground(R.id.tv_cur_store, getResources().getDrawable(R.drawable.shape_staff_manage_top_right));
                }

                // A switch updates the local id, the shared StoreManager and the persisted store
                // saved with the app token. It then posts GetStoreSuccessEvent so other screens
                // can reload, and redraws so the label moves to this row. Tapping the current
                // row's label repeats the same steps.
                helper.setOnClickListener(R.id.tv_cur_store, view -> {
                    storeId = stringStaffBeanEntry.getId();
                    StoreManager.getInst().setStore(stringStaffBeanEntry);
                    SPUtil.getSpUtil().saveStoreInfo(stringStaffBeanEntry, AXZApplication.token);
                    //刷新当前门店信息事件
                    EventBus.getDefault().post(new GetStoreSuccessEvent());
                    notifyDataSetChanged();
                });
            }
        });
        // Position i indexes storeInfoBeans directly; Type 2 with the row's bean opens the edit
        // form, while the add button sends Type 1 and no bean.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            //修改门店信息
            ARouter.getInstance().build("/store/manage/add")
                    .withInt("Type", 2)
                    .withParcelable("StoreInfoBean", storeInfoBeans.get(i))
                    .navigation();
        });
        dialogShow("");
        requestData();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_store_list;
    }

    private void requestData() {
        // Clearing and notifying first removes the old rows while the request is pending, so new
        // data is never appended to stale rows.
        storeInfoBeans.clear();
        adapter.notifyDataSetChanged();
        // The parameter map is empty, so the request carries no filter.
        HashMap<String, Object> param = new HashMap<>();
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).storeInfoList(param))
                .subscribe(new ResultObserverBack<List<StoreInfoBean>>() {
                    @Override
                    protected void onSuccess(List<StoreInfoBean> data) {
                        // On a null body the list stays empty and the state layout keeps its
                        // previous state; an empty but non-null list switches to the empty view.
                        if (data != null) {
                            storeInfoBeans.addAll(data);
                            layoutState.switchState(storeInfoBeans.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        }
                        adapter.notifyDataSetChanged();
                        // The loading dialog is closed on both success and error.
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    @OnClick(R.id.cl_add)
    public void onViewClicked() {
        //新增门店
        ARouter.getInstance().build("/store/manage/add")
                .withInt("Type", 1)
                .navigation();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // finishRefresh runs right after the request starts, so the pull indicator closes without
        // waiting for the response; this path also shows no loading dialog, unlike the event path.
        requestData();
        refreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StoreRefreshEvent storeRefreshEvent) {
        if (storeRefreshEvent != null) {
            dialogShow("");
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
