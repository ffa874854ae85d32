/*
 * Lists usage-guide or common-question articles fetched from the server and opens the tapped
 * article in WebActivity. The "type" extra, which defaults to 1, picks the title, is sent as the
 * query type, and is passed on as "status". Pull-to-refresh and load-more are both disabled, so
 * the single request from doWork fills the list.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.vo.UseGuideVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UseGuideActivity extends BaseActivity implements OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is backed directly by useGuideVoList, so changes to the list show once
     * notifyDataSetChanged runs.
     */
    private HelperAdapter<UseGuideVo> adapter;

    private ListView list_view;

    private int type;
    private List<UseGuideVo> useGuideVoList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        // 1: usage guide, otherwise common questions
        type = getIntent().getIntExtra("type", 1);
        TextView tv_title = baseBar.findViewById(R.id.tv_title);
        if (type == 1) {
            tv_title.setText("使用指南");
        } else {
            tv_title.setText("常见问题");
        }

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this));
        // The ListView sits inside the StateLayout's content view rather than among the bound
        // fields, so it is looked up by hand.
        list_view = layoutState.getContentView().findViewById(R.id.list_view);
        adapter = new HelperAdapter<UseGuideVo>(this, useGuideVoList, new int[]{R.layout.item_use_guide}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, UseGuideVo item) {
                // Numbering is 1-based: position 0 shows "1. " before the title.
                holder.setText(R.id.tv_title, position + 1 + ". " + item.getTitle());

                // The divider is hidden only on the last row, so there is no trailing line. Rows
                // are recycled, which is why both branches set visibility explicitly.
                if (position == useGuideVoList.size() - 1) {
                    holder.setVisible(R.id.base_line, false);
                } else {
                    holder.setVisible(R.id.base_line, true);
                }
            }
        };
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(this);
    }

    @Override
    protected void doWork() {
        super.doWork();
        // The loading dialog stays until either request callback dismisses it.
        dialogShow("");
        requestData();
    }

    private void requestData() {
        // Clearing first makes a repeated request replace the rows instead of appending to them.
        useGuideVoList.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Fixed filters: the release flag and the online flag are both 1 on every request.
        params.put("releaseLandlord", 1);
        params.put("isOnline", 1);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).userGuideProblem(params))
                .subscribe(new ResultObserverBack<BasePage<UseGuideVo>>() {
                    @Override
                    protected void onSuccess(BasePage<UseGuideVo> data) {
                        dialogCancel();
                        // The whole page from getList is appended at once; no further pages are
                        // requested.
                        useGuideVoList.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(String msg, int errCode) {
                        super.onError(msg, errCode);
                        dialogCancel();
                    }
                });
    }

    @Override
    protected int getResId() {
        return R.layout.activity_use_guide;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
        // finishRefresh is called right after starting the request, not when it completes, so the
        // indicator stops before new data arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes useGuideVoList directly; this holds because the ListView has no header
        // views added.
        UseGuideVo useGuideVo = useGuideVoList.get(position);

        Intent intent = new Intent(this, WebActivity.class);
        // The article's content travels as "url" and its content type as "type", while this
        // screen's own type travels as "status".
        intent.putExtra("url", useGuideVo.getContent());
        intent.putExtra("type", useGuideVo.getContentType());
        intent.putExtra("status", type);

        startActivity(intent);
    }

}
