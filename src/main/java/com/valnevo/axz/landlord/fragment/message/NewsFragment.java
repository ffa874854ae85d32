/*
 * Shows a paged list of system messages, ten per page with receiverType 1, inside a layout that
 * supports both pull-to-refresh and load-more. initData sets up the empty view, the listeners, the
 * adapter and item-click routing, then loads page 1. onRefresh, onLoadMore and a type-1
 * MessageRefreshEvent all go through requestData, which appends each returned page to messList and
 * switches the state layout between empty and content. The pageNo field is the shared page cursor:
 * it is reset to 1 on a clear, advanced by load-more and stepped back when that load fails.
 */
package com.valnevo.axz.landlord.fragment.message;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView listView;

    private HelperAdapter adapter;
    private ArrayList<MessageNewsVo> messList = new ArrayList<>();
    /**
     * The last page asked for, starting at 1; it changes only in requestData, onLoadMore and the
     * error path.
     */
    private int pageNo = 1;

    @Override
    protected int getResId() {
        return R.layout.item_fragment_contract_check_out_pay;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before the first load so that an event arriving while that load runs is still
        // handled; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The adapter must be assigned before requestData runs, because a clearing load calls
        // adapter.notifyDataSetChanged straight away.
        listView.setAdapter(adapter = new HelperAdapter<MessageNewsVo>(getContext(), messList, new int[]{R.layout.item_type_message_news}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, MessageNewsVo vo) {
                // Appending "" makes a null field show as the text "null" instead of passing null
                // to setText.
                holder.setText(R.id.tv_time, vo.getCreateTime() + "");
                holder.setText(R.id.tv_title, vo.getTitle() + "");
                holder.setText(R.id.tv_content, vo.getContent() + "");
                // The view_oval marker is visible only when getIsRead() returns 2.
                holder.setVisible(R.id.view_oval, vo.getIsRead() == 2);
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Opens the detail route and passes the tapped item as a Parcelable under the key
            // MessageNewsVo.
            ARouter.getInstance().build("/message/detail/flag")
                    .withParcelable("MessageNewsVo", messList.get(position))
                    .navigation();
        });
        // Both onSuccess and onError close this dialog through dialogCancel.
        dialogShow("");
        requestData(true, 1, false);
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * isClear empties the list and resets pageNo before the request goes out. isEvent marks a load
     * started by the bus, and such a load skips posting the type-0 event back.
     */
    private void requestData(boolean isClear, int page, boolean isEvent) {
        if (isClear) {
            messList.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
        }
        Map<String, Object> map = new HashMap<>();
        // The page argument is sent here, not the pageNo field; pageSize is fixed at 10 and
        // receiverType at 1.
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("receiverType", 1);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getSysMessage(map))
                .subscribe(new ResultObserverBack<BasePage<MessageNewsVo>>() {
                    @Override
                    protected void onSuccess(BasePage<MessageNewsVo> result) {
                        List<MessageNewsVo> list = result.getList();
                        // A null list leaves messList and the current state view untouched.
                        if (list != null) {
                            messList.addAll(list);
                            layoutState.switchState(messList.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        }
                        // Every load not started by a bus event posts a type-0 MessageRefreshEvent
                        // after its items are added.
                        if (!isEvent)
                            EventBus.getDefault().post(new MessageRefreshEvent(0));
                        adapter.notifyDataSetChanged();

                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // A failed load-more steps the page back so the same page is asked for again.
                        if (!isClear && pageNo == page) {
                            // For example, with pageNo at 2, load-more raises it to 3 and asks for
                            // page 3. On failure 3 == 3, so pageNo drops back to 2 and the next
                            // load-more asks for page 3 again. If a refresh has reset pageNo in
                            // the meantime, the check fails and the reset is kept.
                            pageNo--;
                        }

                        dialogCancel();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true, 1, false);
        // finishRefresh runs as soon as the request is started, so the indicator stops before the
        // response arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The pre-increment moves the cursor before the call: after page 1, this asks for page 2.
        requestData(false, ++pageNo, false);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so no events reach this fragment once its view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageRefreshEvent event) {
        if (event == null)
            return;
        // Only type 1 reloads this list. It passes isEvent true, so the reload does not post a
        // type-0 event of its own.
        if (event.getType() == 1) {
            requestData(true, 1, true);
        }
    }

}
