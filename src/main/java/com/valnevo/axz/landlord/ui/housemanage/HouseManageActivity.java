/*
 * Lists a landlord's house types ten per page, filtered by room count, hall count and a searched
 * name, with pull-to-refresh and load-more. Startup, a filter choice, a search, a refresh and
 * HouseTypeEvent all end in requestList. requestList sends the filters plus a page number and
 * appends the returned rows to houseRoomListVos, the list the adapter draws. A refresh empties the
 * rows and bumps listRequestSeq, so replies to older requests are dropped. requestList touches
 * adapter, so it must not run before doWork creates it. The two filter popups take their entries
 * from findRoomTypeOption, requested in doWork.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomListVo;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomOptionVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.makenote.HouseTypeEvent;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SearchDialog;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.pop.ContractStatusPop;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.PopStatusDrawableUtils;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseManageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;

    @BindView(R.id.cl_room)
    ConstraintLayout cl_room;
    @BindView(R.id.cl_office)
    ConstraintLayout cl_office;

    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.iv_room)
    ImageView ivRoom;

    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.iv_office)
    ImageView ivOffice;

    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView list_view;

    private HelperAdapter adapter;

    private ContractStatusPop roomPop, hallPop;

    /**
     * roomStatus 0 and hallStatus -1 mean no filter: they equal the values of the default entries
     * added in requestStatus and the checks in the popups' dismiss listeners. pageNo is the last
     * page asked for.
     */
    private int roomStatus = 0, hallStatus = -1, pageNo = 1;
    /**
     * Kept across refreshes and load-more; only a new search replaces it.
     */
    private String searchValue = "";//搜索的值
    private final ArrayList<PopStatusVo> popRoomList = new ArrayList<>();
    private final ArrayList<PopStatusVo> popHallList = new ArrayList<>();
    private final ArrayList<HouseRoomListVo> houseRoomListVos = new ArrayList<>();
    /**
     * Generation of the current list: every refresh increments it, and each request captures it so
     * that a reply from an older generation is ignored.
     */
    private int listRequestSeq = 0;

    @Override
    protected int getResId() {
        return R.layout.activity_house_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Shown when a successful reply leaves the list with no rows.
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));

        // The title bar action opens the name search; its result goes to searchResultListener and
        // its dismissal hides the keyboard.
        baseBar.setOnClickLiter(() -> {
            SearchDialog dialog = new SearchDialog(HouseManageActivity.this, 0, -1, "搜索房型名");
            dialog.setOnDismissListener(dismissListener);
            dialog.setSearchListener(searchResultListener);
            dialog.showAtLocation(baseBar, Gravity.TOP, 0, 0);
        });

        roomPop = new ContractStatusPop(this, popRoomList, 0);
        // Picking a room count stores its value and reloads from page 1 with the new filter.
        roomPop.setContractStatusPopInterface((status, value) -> {
            roomStatus = status;
            tvRoom.setText(value);

            dialogShow("");
            requestList(true, 1);
        });
        // On close, if the default value 0 is still in force, the label, the popup's selection and
        // the colours go back to their unselected look; after a real choice the highlight set on
        // opening stays.
        roomPop.setOnDismissListener(() -> {
            if (roomStatus == 0) {
                tvRoom.setText("室数");
                roomPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvRoom, ivRoom, HouseManageActivity.this);
            }
        });

        hallPop = new ContractStatusPop(this, popHallList, 0);
        hallPop.setContractStatusPopInterface((status, value) -> {
            hallStatus = status;
            tvOffice.setText(value);

            dialogShow("");
            requestList(true, 1);
        });
        // Same as the room popup, with -1 as the default hall value.
        hallPop.setOnDismissListener(() -> {
            if (hallStatus == -1) {
                tvOffice.setText("厅数");
                hallPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvOffice, ivOffice, HouseManageActivity.this);
            }
        });
    }

    @Override
    protected void doWork() {
        super.doWork();
        // Each row shows the name, the house type and the count with a suffix, e.g. 3 becomes
        // "3间".
        adapter = new HelperAdapter<HouseRoomListVo>(this, houseRoomListVos, new int[]{R.layout.item_house_manage_list}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, HouseRoomListVo houseRoomListVo) {
                holder.setText(R.id.tv_title, houseRoomListVo.getName());//房源标题

                String houseType = houseRoomListVo.getHouseType();
                holder.setText(R.id.tv_name, houseType);

                holder.setText(R.id.tv_house_count, houseRoomListVo.getHouseCount() + "间");
            }
        };
        list_view.setAdapter(adapter);
        // Opens the detail screen with the Id of the tapped row, using position as an index into
        // houseRoomListVos.
        list_view.setOnItemClickListener((parent, view, position, id) ->
                ARouter.getInstance().build("/house/manage/detail/flag")
                        .withString("Id", houseRoomListVos.get(position).getId())
                        .navigation());

        // The first page is loaded here rather than in initView because requestList uses adapter,
        // which only exists from this point.
        dialogShow("");
        requestList(true, 1);

        // Filter options load alongside the list; until they arrive both popups hold empty lists.
        requestStatus();
    }

    /**
     * 请求列表
     *
     * @param isClear  是否刷新
     * @param pageNo   页码
     */
    private void requestList(boolean isClear, int pageNo) {
        // A refresh resets the page counter and empties the rows before the request is sent. The
        // adapter is notified of the emptied rows at once.
        if (isClear) {
            houseRoomListVos.clear();
            // ListView must be told whenever its backing list changes, so the clear is announced
            // before the reply arrives.
            adapter.notifyDataSetChanged();
            this.pageNo = 1;
            listRequestSeq++;
        }
        // A load-more keeps the current generation, so its reply is dropped only if a refresh
        // happens first.
        final int seq = listRequestSeq;

        // The method's pageNo parameter, not the field, is sent, and the page size is fixed at 10.
        // Example: rooms 2 with halls left at default sends roomCount 2, hallCount -1, pageNo 1.
        Map<String, Object> map = new HashMap<>();
        map.put("hallCount", hallStatus);
        map.put("landlordInfoId", AXZApplication.personalInfoVo.getLandlordInfoId());
        map.put("name", searchValue);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("roomCount", roomStatus);
        map.put("requestLocation", 1);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getHouseTypeList(map)).subscribe(new ResultObserverBack<BasePage<HouseRoomListVo>>() {
            @Override
            protected void onSuccess(BasePage<HouseRoomListVo> houseRoomListVoBasePage) {
                // A newer refresh has replaced the rows since this request went out, so its page
                // must not be appended.
                if (seq != listRequestSeq) {
                    return;
                }
                List<HouseRoomListVo> list = houseRoomListVoBasePage.getList();
                // A null page list leaves the rows and the state view as they are. Otherwise EMPTY
                // appears only when nothing at all has been loaded, even on a later page.
                if (list != null) {
                    houseRoomListVos.addAll(list);

                    layoutState.switchState(houseRoomListVos.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                }

                // Notified even when nothing was added; the loading dialog opened by the caller is
                // closed here.
                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String errorMsg, int code) {
                super.onError(errorMsg, code);
                // Undo the load-more increment only if this was a load-more, no refresh came
                // since, and the counter still names the failed page. Example: counter 3 and page
                // 3 fails → 2, so the next load-more asks for 3 again.
                if (!isClear && seq == listRequestSeq && HouseManageActivity.this.pageNo == pageNo) {
                    HouseManageActivity.this.pageNo = pageNo - 1;
                }
                dialogCancel();
            }
        });
    }

    /**
     * 获取室厅数
     */
    private void requestStatus() {
        // Fills both popups once the options arrive: each list gets a default entry first, then
        // one entry per option value.
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findRoomTypeOption()).subscribe(new ResultObserverBack<HouseRoomOptionVo>() {
            @Override
            protected void onSuccess(HouseRoomOptionVo houseRoomOptionVo) {
                if (houseRoomOptionVo != null) {
                    int[] roomOption = houseRoomOptionVo.getRoomOption();
                    int[] hallOption = houseRoomOptionVo.getHallOption();

                    //默认
                    if (roomOption != null) {
                        // The default room entry carries 0, the same value roomStatus starts with.
                        // Example: roomOption {1,2,3} gives 默认/0, 1室/1, 2室/2, 3室/3.
                        popRoomList.add(new PopStatusVo("默认", 0));
                        for (int value : roomOption) {
                            popRoomList.add(new PopStatusVo(value + "室", value));
                        }
                        roomPop.resetData(popRoomList);
                    }

                    if (hallOption != null) {
                        // The default hall entry carries -1, matching the starting hallStatus and
                        // the hall dismiss check.
                        popHallList.add(new PopStatusVo("默认", -1));
                        for (int value : hallOption) {
                            popHallList.add(new PopStatusVo(value + "厅", value));
                        }
                        hallPop.resetData(popHallList);
                    }
                }
            }
        });
    }

    /**
     * 弹框取消时，隐藏键盘
     */
    private final PopupWindow.OnDismissListener dismissListener = () -> KeyboardUtils.hideSoftInput(this);

    /**
     * 搜索房型名 事件
     */
    private final SearchDialog.SearchResultListener searchResultListener = result -> {
        dialogShow("");

        // The text stays in force for later refreshes and pages until another search replaces it.
        searchValue = result;
        requestList(true, 1);
    };

    @OnClick(R.id.cl_room)
    public void onClRoomClicked() {
        // Only one filter popup is open at a time; closing the other runs its dismiss listener,
        // which may reset its label.
        if (hallPop.isShowing()) {
            hallPop.dismiss();
        }

        // The label is highlighted before showing; the dismiss listener undoes this if no real
        // choice is made.
        PopStatusDrawableUtils.setSelectColor(tvRoom, ivRoom, this);
        setPopHeight(cl_room, roomPop);
    }

    @OnClick(R.id.cl_office)
    public void onClOfficeClicked() {
        if (roomPop.isShowing()) {
            roomPop.dismiss();
        }

        PopStatusDrawableUtils.setSelectColor(tvOffice, ivOffice, this);
        setPopHeight(cl_office, hallPop);
    }

    /**
     * 计算展示高度
     */
    private void setPopHeight(ConstraintLayout view, PopupWindow popupWindow) {
        // From Android N the popup is placed by absolute window position just below the anchor;
        // earlier versions use showAsDropDown instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //获取控件在窗口中的位置
            int[] location = new int[2];
            view.getLocationInWindow(location);

            //弹窗顶部位置（控件底部）
            int vHeight = location[1] + view.getHeight();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

                // From N_MR1 the popup is sized to reach the bottom of the physical screen.
                // Example: anchor top at y 200 with height 48 gives vHeight 248; on a 1920-pixel
                // screen the height is 1672.
                popupWindow.setHeight(metrics.heightPixels - vHeight);
            }

            // Gravity 0 with x 0 places the popup's top-left corner at the window's left edge,
            // vHeight pixels down.
            popupWindow.showAtLocation(view, 0, 0, vHeight);//弹窗展示
        } else {
            popupWindow.showAsDropDown(view);//弹窗展示
        }
    }

    @OnClick(R.id.cl_add)
    public void onClAddClicked() {
        // Opens the add screen with Type 1 and no row, unlike the apart list, which passes Type 2
        // and the tapped row.
        ARouter.getInstance().build("/house/manage/add/flag")
                .withInt("Type", 1)
                .navigation();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator is closed straight after the request is sent, not when the reply arrives.
        requestList(true, 1);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request and steps back if that page fails. A refresh sets it back to 1.
        pageNo = pageNo + 1;

        requestList(false, pageNo);
        refreshLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseTypeEvent event) {
        // A posted HouseTypeEvent reloads page 1, on the main thread, with the current filters and
        // search.
        dialogShow("");
        requestList(true, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
