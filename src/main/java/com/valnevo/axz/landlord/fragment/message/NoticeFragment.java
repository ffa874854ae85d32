/*
 * Shows announcements fetched ten per page in a refresh layout, with load-more switched off so
 * that pull-to-refresh is the usual way to reload. initData sets up the empty view, the listeners
 * and the adapter, then loads page 1. onRefresh, onLoadMore and a type-2 MessageRefreshEvent all
 * go through requestData, which replaces or extends messList and switches the state layout. A
 * type-0 MessageRefreshEvent is posted only for loads called with isEvent true, which are those
 * from initData, onRefresh and onLoadMore. Tapping an item opens WebActivity with the item's
 * content passed as its url.
 */
package com.valnevo.axz.landlord.fragment.message;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.vo.MessageNewsVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.MessageRefreshEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView listView;

    private HelperAdapter adapter;
    private ArrayList<MessageNewsVo> messList = new ArrayList<>();
    private int pageNo = 1;

    @Override
    protected int getResId() {
        return R.layout.item_fragment_contract_check_out_pay;
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With load-more off, pulling up does not call onLoadMore while this setting stands, so
        // pageNo normally stays at 1.
        refreshLayout.setEnableLoadMore(false);
        listView.setAdapter(adapter = new HelperAdapter<MessageNewsVo>(getContext(), messList, new int[]{R.layout.item_type_message_notice}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, MessageNewsVo vo) {
                // Rows show the release time, and appending "" turns a null field into the text
                // "null".
                holder.setText(R.id.tv_time, vo.getReleaseTime() + "");
                holder.setText(R.id.tv_title, vo.getTitle() + "");

                // The view_oval marker is visible only when getIsRead() returns 2.
                holder.setVisible(R.id.view_oval, vo.getIsRead() == 2);
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) ->
                seeDetail(messList.get(position)));
        dialogShow("");
        // The adapter has to exist before this call, since a clearing load calls
        // notifyDataSetChanged. Passing isEvent true means this first load also posts a type-0
        // event.
        requestData(true, 1, true);
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * The item's content is sent as the url extra. The id extra carries getAnnouncementRecordId
     * only when getIsRead() is 2 and is an empty string otherwise, and type is fixed at 4.
     */
    private void seeDetail(MessageNewsVo vo) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", vo.getContent());
        intent.putExtra("id", vo.getIsRead() == 2 ? vo.getAnnouncementRecordId() : "");
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    /**
     * isClear empties the list and resets pageNo before the request goes out. Here isEvent true
     * means a type-0 event is posted on success.
     */
    private void requestData(boolean isClear, int page, boolean isEvent) {
        if (isClear) {
            messList.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getAnnouncementMessage(map))
                .subscribe(new ResultObserverBack<BasePage<MessageNewsVo>>() {
                    @Override
                    protected void onSuccess(BasePage<MessageNewsVo> result) {
                        // A clearing load empties the list again when its response arrives, so any
                        // items added by other responses while it was pending are dropped and only
                        // this page remains.
                        if (isClear)
                            messList.clear();
                        List<MessageNewsVo> list = result.getList();
                        if (list != null) {
                            messList.addAll(list);
                            // This runs only for a non-null list; a null list leaves the current
                            // state view as it was.
                            layoutState.switchState(messList.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        }
                        if (isEvent)
                            EventBus.getDefault().post(new MessageRefreshEvent(0));
                        adapter.notifyDataSetChanged();

                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // A failed load-more steps the page back so the same page is asked for again.
                        if (!isClear && pageNo == page) {
                            // For example, if load-more raises pageNo to 2 and page 2 fails,
                            // pageNo returns to 1 and page 2 is asked for again next time. A
                            // refresh in between resets pageNo to 1, which fails the check and
                            // keeps the reset.
                            pageNo--;
                        }

                        dialogCancel();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true, 1, true);
        // finishRefresh runs right after the request is started, not when it completes.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor moves before the call, so page 2 follows page 1.
        requestData(false, ++pageNo, true);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageRefreshEvent event) {
        if (event == null)
            return;
        // Only type 2 reloads this list. It passes isEvent false, so this reload posts no type-0
        // event.
        if (event.getType() == 2) {
            requestData(true, 1, false);
        }
    }

}
