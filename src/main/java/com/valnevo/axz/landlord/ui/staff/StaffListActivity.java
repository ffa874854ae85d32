/*
 * Shows staff records as a paged list fetched ten rows at a time: pull-to-refresh reloads page 1,
 * and load-more appends the next page. The data list is shared by reference with the adapter and
 * with the item click handler, so every request changes it and then calls notifyDataSetChanged.
 * pageNo tracks the page last asked for and is rolled back when an appended page fails. Tapping a
 * row or the add button opens the same route with a different Type, and a StaffRefreshEvent posted
 * on EventBus reloads from page 1.
 */
package com.valnevo.axz.landlord.ui.staff;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.vo.StaffListVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.StaffRefreshEvent;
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

public class StaffListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_add)
    ConstraintLayout clAdd;
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * Page number of the latest request. A reload sets it to 1, onLoadMore raises it before
     * asking, and a failed request is compared against it.
     */
    private int pageNo = 1;

    private ArrayList<StaffListVo> data = new ArrayList<>();
    private HelperAdapter adapter;


    @Override
    protected int getResId() {
        return R.layout.activity_staff_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        //注册EventBus
        EventBus.getDefault().register(this);

        // The empty view appears only when a successful response with a non-null list leaves data
        // with no rows.
        layoutState.setEmptyStateView(new DefaultEmptyView(this,
                R.layout.activity_no_data,
                "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void doWork() {
        super.doWork();
        // The adapter must exist before requestData runs, because requestData calls
        // adapter.notifyDataSetChanged. That is why it is created here and the first load starts
        // at the end of this method.
        adapter = new HelperAdapter<StaffListVo>(this, data,
                new int[]{R.layout.item_staff_manage_list}) {
            @Override
            public void HelpConvert(HelperViewHolder helper, int position, StaffListVo item) {
                helper.setText(R.id.tv_name, item.getName());
                // Any sex value other than 2 is shown as 男.
                helper.setText(R.id.tv_sex, item.getSex() == 2 ? "女" : "男");
                helper.setText(R.id.tv_phone, item.getPhone());
                // The post line is hidden when the post is null or empty, but its text is still
                // set either way.
                helper.setVisible(R.id.tv_post, !TextUtils.isEmpty(item.getPost()));
                helper.setText(R.id.tv_post, item.getPost());
                String storeInfoIds = item.getStoreInfoIds();
                if (TextUtils.isEmpty(storeInfoIds)) {
                    helper.setText(R.id.tv_store, "0个");
                } else {
                    // The store count is the number of comma-separated ids: "3,7,9" gives 3个.
                    // split drops trailing empty pieces, so "3,7," gives 2个.
                    helper.setText(R.id.tv_store, storeInfoIds.split(",").length + "个");
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Editing passes Type 2 and the tapped StaffListVo. position indexes data directly,
            // which matches the rows shown because the adapter shares that list.
            ARouter.getInstance().build("/staff/manage/add")
                    .withInt("Type", 2)
                    .withParcelable("StaffListVo", data.get(position))
                    .navigation();
        });

        dialogShow("");
        //开始网络访问
        requestData(true, 1);
    }

    /**
     * isClear chooses a reload or an append. page is the number sent to the server and is kept
     * apart from pageNo, so onError can tell whether this request is still the latest.
     */
    private void requestData(boolean isClear, int page) {
        if (isClear) {
            // Clearing before the request empties the list on screen at once, instead of showing
            // old rows during the reload.
            data.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getStaffInfoList(map))
                .subscribe(new ResultObserverBack<BasePage<StaffListVo>>() {
                    @Override
                    protected void onSuccess(BasePage<StaffListVo> basePage) {
                        // Clearing again on success drops any rows another response appended while
                        // this reload was in flight, so stale rows never sit in front of the new
                        // page 1.
                        if (isClear) {
                            data.clear();
                        }
                        List<StaffListVo> list = basePage.getList();
                        // A null list leaves the state layout as it was, but the adapter is still
                        // refreshed and the dialog still closed.
                        if (list != null) {
                            data.addAll(list);
                            layoutState.switchState(data.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        }
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // A failed load-more steps the page back so the same page is asked for again.
                        if (!isClear && pageNo == page) {
                            // The pageNo == page check skips the rollback once a reload has reset
                            // pageNo. For example, a page 3 failure that arrives after a refresh
                            // set pageNo to 1 leaves it at 1, not 0.
                            pageNo--;
                        }
                        // dialogCancel runs on both success and error, so the dialog opened by
                        // doWork or by the event handler closes either way.
                        dialogCancel();
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true, 1);
        // finishRefresh runs right after the request is sent, so the refresh indicator stops
        // before the response arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incrementing first makes pageNo equal the page sent. From pageNo 2 this asks for page 3,
        // and if that request fails pageNo returns to 2.
        pageNo++;
        requestData(false, pageNo);
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.cl_add)
    public void onViewClicked() {
        //添加新员工
        ARouter.getInstance().build("/staff/manage/add").withInt("Type", 1).navigation();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in initView, so a destroyed activity receives no
        // further StaffRefreshEvent.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法 注意：EventBus3中必须加"public",
     * 在UI线程执行,订阅StaffRefreshEvent事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StaffRefreshEvent event) {
        if (event != null) {
            dialogShow("");
            //开始网络访问
            requestData(true, 1);
        }
    }

}
