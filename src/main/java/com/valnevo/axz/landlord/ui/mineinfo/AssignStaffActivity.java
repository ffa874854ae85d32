/*
 * Loads the store's staff once into a list that backs a RecyclerView, highlighting the current
 * follower. Tapping a row sends the viewing's id and that staff member's id to assignStaff. On
 * success it posts a WatchHouseStaffVo with the new id and name and a BaseEvent(2), then closes.
 * On failure only the dialog closes, so another row can be tapped. Pull-to-refresh and load-more
 * are both disabled, so the one fetch in doWork is the whole list.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.WatchHouseStaffVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BaseEvent;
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

/**
 * 分配跟进人: lists the store's staff ("storeInfoId"), the current one ("staffInfoId") in the main
 * colour. Tapping one assigns the viewing "id" to them; the list and the detail screen then
 * reload or show the new staff member.
 */
public class AssignStaffActivity extends BaseActivity {

    /**
     * The viewing's id, sent by assign(); the other two extras choose the staff list and the
     * highlighted row.
     */
    private String id;
    private String storeInfoId;
    private String staffInfoId;
    private StateLayout layoutState;
    /**
     * The adapter's backing list, filled once in doWork and only ever appended to.
     */
    private final ArrayList<DictChannelNameVo> staffs = new ArrayList<>();
    private CommonAdapter<DictChannelNameVo> adapter;

    @Override
    protected int getResId() {
        return R.layout.activity_assign_staff;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        id = getIntent().getStringExtra("id");
        storeInfoId = getIntent().getStringExtra("storeInfoId");
        staffInfoId = getIntent().getStringExtra("staffInfoId");
        layoutState = findViewById(R.id.layout_state);
        // Shown by switchState when the fetch returns no staff.
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        ((EditText) findViewById(R.id.et_search)).setHint("分配跟进人");
        ((TextView) findViewById(R.id.tv_content)).setText("门店员工");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        RecyclerView recycleView = findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter = new CommonAdapter<DictChannelNameVo>(this, R.layout.item_assign_staff, staffs) {
            @Override
            protected void convert(ViewHolder holder, DictChannelNameVo vo, int position) {
                holder.setText(R.id.tv_title, vo.getName());
                // equals is called on the row's id, so a missing staffInfoId extra simply
                // highlights no row.
                holder.setTextColorRes(R.id.tv_title, vo.getId().equals(staffInfoId) ? R.color.mainColor : R.color.black_333);
                // Set on every bind, so a recycled row always assigns the entry it currently
                // shows.
                holder.itemView.setOnClickListener(v -> assign(vo));
            }
        });
    }

    @Override
    protected void doWork() {
        super.doWork();
        Map<String, Object> params = new HashMap<>();
        params.put("id", storeInfoId);
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).followStaffList(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> list) {
                        dialogCancel();
                        // Null and empty results both end in the EMPTY state.
                        if (list != null) staffs.addAll(list);
                        layoutState.switchState(staffs.isEmpty() ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        // The adapter holds this same list object, so it is told to rebind instead
                        // of being given a new list.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Tapping the row already highlighted still sends the request.
     */
    private void assign(DictChannelNameVo vo) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("staffInfoId", vo.getId());
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).assignStaff(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                        // Carries the new staff id and name to subscribers; BaseEvent(2) is the
                        // code AddWatchHouseActivity also posts after saving.
                        EventBus.getDefault().post(new WatchHouseStaffVo(vo.getId(), vo.getName()));
                        EventBus.getDefault().post(new BaseEvent(2));
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }
}
