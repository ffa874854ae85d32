/*
 * Shows a paged list of rental houses filtered by estate, building, unit, floor, room and house
 * code, and lets the user pick one. initData wires the list, the refresh and load-more callbacks
 * and five search inputs, then loads page 1. requestData sends the shared filter fields with
 * pageNo and appends each page to selectHouseVos, the list the adapter draws. A reload that starts
 * over bumps requestSeq so older replies are dropped. The estate comes back over EventBus after
 * onViewClicked opens the picker, and tapping a row posts the pick and closes the host activity.
 */
package com.valnevo.axz.landlord.fragment.makenote;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.makenote.SelectHouseVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BaseEvent;
import com.valnevo.axz.landlord.event.makenote.SelectEstateEvent;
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

public class SelectHouseRentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.et_village)
    TextView etVillage;
    @BindView(R.id.et_building)
    EditText etBuilding;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_room)
    EditText etRoom;
    @BindView(R.id.et_room_num)
    EditText etRoomNum;
    /**
     * Id of the house already chosen; a row with this id is drawn as selected. The injector
     * overwrites it from the arguments.
     */
    @Autowired(name = "houseInfoDetailId")
    String selectPosition = "";
    private HelperAdapter adapter;
    /**
     * Shared with the adapter and indexed by the click handler, so it must always match the rows
     * on screen.
     */
    private ArrayList<SelectHouseVo> selectHouseVos = new ArrayList<>();

    private String storeId = "";
    /**
     * Only passed back to the estate picker; queries filter by housingEstate, the name.
     */
    private String houseInfoId = "";
    private String housingEstate = "";
    private String building = "";
    private String unit = "";
    private String floor = "";
    private String room = "";
    private String houseCode = "";
    /**
     * Page last requested. It is raised by onLoadMore, rolled back by onError and reset to 1 by
     * any reload.
     */
    private int pageNo = 1;
    private int requestSeq = 0;//每次刷新递增，用于丢弃旧请求结果

    @Override
    protected int getResId() {
        return R.layout.fragment_select_house_sharing;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroyView, so estate replies are handled only while
        // the view exists.
        EventBus.getDefault().register(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // All five inputs share one listener, which rereads every field whichever input fired, so
        // a search always uses the current text of all five.
        etBuilding.setOnEditorActionListener(editorActionListener);
        etUnit.setOnEditorActionListener(editorActionListener);
        etFloor.setOnEditorActionListener(editorActionListener);
        etRoom.setOnEditorActionListener(editorActionListener);
        etRoomNum.setOnEditorActionListener(editorActionListener);
        listView.setAdapter(adapter = new HelperAdapter<SelectHouseVo>(getContext(),
                selectHouseVos, new int[]{R.layout.fragment_item_select_house_rent}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, SelectHouseVo bean) {
                // Rows here show the house code, where the apartment list shows the apartment
                // name.
                holder.setText(R.id.tv_house_code, bean.getHouseCode());
                holder.setText(R.id.tv_house, bean.getHouseNumber());
                // A null or unmatched selectPosition gives every row the plain "选择" style.
                if (bean.getHouseInfoDetailId().equals(selectPosition)) {
                    holder.setText(R.id.tv_status, "已选择");
                    holder.setTextColorRes(R.id.tv_status, R.color.mainColor);
                    holder.setBackground(R.id.cl_top, SelectHouseRentFragment.this.getResources()
                            .getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line));
                } else {
                    holder.setText(R.id.tv_status, "选择");
                    holder.setTextColorRes(R.id.tv_status, R.color.black_333);
                    holder.setBackground(R.id.cl_top, SelectHouseRentFragment.this.getResources()
                            .getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
                }
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SelectHouseVo selectHouseVo = selectHouseVos.get(position);
            // Posts code 4 with the house id and the house number alone as the label, then closes
            // the host activity.
            EventBus.getDefault().post(new BaseEvent(
                    4, selectHouseVo.getHouseInfoDetailId(), selectHouseVo.getHouseNumber()));
            getActivity().finish();
        });
        // Store id is read once and reused by every query.
        storeId = StoreManager.getInst().getStoreId();
        // The progress dialog opened here is closed by dialogCancel in either callback.
        dialogShow("");
        requestData(true, 1);
    }

    /**
     * isClear starts a new query: the list is cleared at once, pageNo is reset and requestSeq is
     * bumped. The pageNo parameter shadows the field and is the page actually sent.
     */
    private void requestData(boolean isClear, int pageNo) {
        if (isClear) {
            selectHouseVos.clear();
            adapter.notifyDataSetChanged();
            this.pageNo = 1;
            requestSeq++;
        }
        // For example, if a reload moves requestSeq to 4 while a seq-3 page is pending, that page
        // is discarded on arrival.
        final int seq = requestSeq;
        // Fixed values for this list; the apartment fragment sends type 1.
        Integer type = 2, leasingMode = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("storeInfoId", storeId);
        map.put("type", type);
        map.put("leasingMode", leasingMode);
        // Empty strings are sent for unset filters, since each filter field starts as "".
        map.put("housingEstate", housingEstate);
        map.put("building", building);
        map.put("unit", unit);
        map.put("floor", floor);
        map.put("room", room);
        map.put("houseCode", houseCode);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);

        API_1 apiService = RetrofitManager.create(API_1.class);
        RxRetrofitHelper.create(apiService.makeNoteFindHouseInfo(map))
                .subscribe(new ResultObserverBack<BasePage<SelectHouseVo>>() {
                    @Override
                    protected void onSuccess(BasePage<SelectHouseVo> data) {
                        // A stale reply returns before touching the list, so rows from two queries
                        // never mix.
                        if (seq != requestSeq) {
                            return;
                        }
                        List<SelectHouseVo> content = data.getList();
                        // A null list leaves the state view unchanged. Otherwise EMPTY is shown
                        // only when nothing has accumulated at all, so an empty second page keeps
                        // content on screen.
                        if (null != content) {
                            selectHouseVos.addAll(content);
                            layoutState.switchState(selectHouseVos.size() == 0 ? StateLayout.State.EMPTY
                                    : StateLayout.State.CONTENT);
                        }
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        // Undoes a failed load-more only if its page is still current. For
                        // example, page 4 fails, pageNo returns to 3, and the next load-more
                        // retries 4. Reloads are left alone because they already reset pageNo to
                        // 1.
                        if (!isClear && SelectHouseRentFragment.this.pageNo == pageNo) {
                            SelectHouseRentFragment.this.pageNo = pageNo - 1;
                        }
                        dialogCancel();
                    }
                });
    }

    /**
     * Only the search key starts a query; returning false leaves other editor actions to their
     * default handling.
     */
    private TextView.OnEditorActionListener editorActionListener = (textView, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(textView);
            building = etBuilding.getText().toString().trim();
            unit = etUnit.getText().toString().trim();
            floor = etFloor.getText().toString().trim();
            room = etRoom.getText().toString().trim();
            // The fifth input fills the houseCode filter.
            houseCode = etRoomNum.getText().toString().trim();
            dialogShow("");
            requestData(true, 1);
            return true;
        }
        return false;
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true, 1);
        // The refresh indicator closes immediately; the data arrives later through requestData's
        // callbacks.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised first so that pageNo names the page being fetched; onError restores it on
        // failure.
        ++pageNo;
        requestData(false, pageNo);
        refreshLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectEstateEvent event) {
        // Only type-2 replies belong here, matching the Type sent by onViewClicked. The id is kept
        // for the picker, the name becomes the housingEstate filter and is shown, and the list
        // reloads from page 1.
        if (null != event && event.getType() == 2) {
            houseInfoId = event.getId();
            housingEstate = event.getName();
            etVillage.setText(housingEstate);
            dialogShow("");
            requestData(true, 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.et_village)
    public void onViewClicked() {
        // Opens the estate picker with type 2 and the current estate id; its choice returns
        // through onEventMainThread.
        ARouter.getInstance()
                .build("/select/house/estate")
                .withInt("Type", 2)
                .withString("Id", houseInfoId)
                .navigation();
    }
}
