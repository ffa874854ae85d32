/*
 * Shows the current store's shared-rental houses as a paged list, each row with a grid of its
 * rooms, and lets the user pick one room. Filters come from two places: an estate chosen on
 * another screen, which arrives as a SelectEstateEvent over EventBus, and five text boxes
 * submitted with the keyboard's search action. Every filter change calls requestData(true, 1),
 * which clears selectHouseVos, resets pageNo and bumps requestSeq. Pull-up loading appends the
 * next page to the same list. Tapping a room posts a BaseEvent and finishes the host activity. The
 * EventBus registration in initData is undone in onDestroyView.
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
import com.valnevo.axz.landlord.view.GridShowAllView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectHouseSharingFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener{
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
    @Autowired(name = "houseInfoDetailId")
    String selectPosition = "";//已选房间的ID

    private HelperAdapter adapter;
    /**
     * The backing list handed to the adapter, so the adapter must be notified after every clear or
     * addAll.
     */
    private ArrayList<SelectHouseVo> selectHouseVos = new ArrayList<>();
    private String storeId = "";
    private String houseInfoId = "";//小区ID

    private String housingEstate = "";//小区名称
    private String building= "";//楼栋
    private String unit= "";//单元
    private String floor= "";//楼层
    private String room= "";//房间号
    private String houseCode= "";//房间码

    /**
     * The last page number requested. onLoadMore advances it before sending, and onError can step
     * it back.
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
        EventBus.getDefault().register(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(),R.layout.activity_no_data,"暂无内容"));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        etBuilding.setOnEditorActionListener(editorActionListener);
        etUnit.setOnEditorActionListener(editorActionListener);
        etFloor.setOnEditorActionListener(editorActionListener);
        etRoom.setOnEditorActionListener(editorActionListener);
        etRoomNum.setOnEditorActionListener(editorActionListener);

        // Each outer row is one house, showing its code and number, and its grid lists that
        // house's EntityVo rooms through a nested adapter.
        adapter = new HelperAdapter<SelectHouseVo>(getContext(), selectHouseVos,new int[]{R.layout.fragment_item_select_house_sharing}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, final SelectHouseVo selectHouseVo) {
                holder.setText(R.id.tv_house_code,selectHouseVo.getHouseCode());
                holder.setText(R.id.tv_house,selectHouseVo.getHouseNumber());
                GridShowAllView gridView = holder.getView(R.id.grid_view);
                gridView.setAdapter(new HelperAdapter<SelectHouseVo.EntityVo>(getContext(),selectHouseVo.getEntityVoList(),new int[]{R.layout.item_select_house_sharing_grid}) {
                    @Override
                    public void HelpConvert(HelperViewHolder holder, int gridSpacsition, SelectHouseVo.EntityVo entityVo) {
                        holder.setText(R.id.tv_name,entityVo.getName());
                        // Only the room whose id equals selectPosition gets the main-colour text,
                        // the "已选择" label and the outlined background. Every other room gets the
                        // plain style, which also resets recycled views.
                        if(entityVo.getId().equals(selectPosition)){
                            holder.setTextColorRes(R.id.tv_name,R.color.mainColor);
                            holder.setText(R.id.tv_status,"已选择");
                            holder.setTextColorRes(R.id.tv_status,R.color.mainColor);
                            holder.setBackground(R.id.cl_grid,getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line));
                        }else{
                            holder.setTextColorRes(R.id.tv_name,R.color.black_333);
                            holder.setText(R.id.tv_status,"选择");
                            holder.setTextColorRes(R.id.tv_status,R.color.grey_666);
                            holder.setBackground(R.id.cl_grid,getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
                        }

                    }
                });
                gridView.setOnItemClickListener((parent, view, gridSpacsition, id) -> {
                    SelectHouseVo.EntityVo entityVo = selectHouseVo.getEntityVoList().get(gridSpacsition);
                    //发送给创建笔记
                    EventBus.getDefault().post(new BaseEvent(4,entityVo.getId(),selectHouseVo.getHouseNumber()+entityVo.getName()));
                    getActivity().finish();
                });
            }
        };
        listView.setAdapter(adapter);

        // Read once here, so every request in this fragment filters by this store id.
        storeId = StoreManager.getInst().getStoreId();
        dialogShow("");
        requestData(true,1);
    }

    private void requestData(boolean firstLoad, int pageIndex){
        // A fresh query empties the list and resets pageNo to 1. It also increments requestSeq, so
        // responses to earlier requests are ignored when they arrive.
        if(firstLoad){
            selectHouseVos.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
            requestSeq++;
        }
        // Load-more calls reuse the current sequence. For example, if a load-more is sent with seq
        // 2 and the user refreshes (requestSeq becomes 3), the page-2 result is dropped.
        final int seq = requestSeq;
        Map<String,Object> paramMap = new HashMap();
        paramMap.put("storeInfoId",storeId);
        paramMap.put("type",2);
        paramMap.put("leasingMode",2);//2合租
        paramMap.put("housingEstate",housingEstate);
        paramMap.put("building",building);
        paramMap.put("unit",unit);
        paramMap.put("floor",floor);
        paramMap.put("room",room);
        paramMap.put("houseCode",houseCode);

        paramMap.put("pageNo",pageIndex);
        paramMap.put("pageSize",10);

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).makeNoteFindHouseInfo(paramMap)).subscribe(new ResultObserverBack<BasePage<SelectHouseVo>>() {
            @Override
            protected void onSuccess(BasePage<SelectHouseVo> basePage) {
                // Stale response: nothing is added, and the dialog is not closed by this call.
                if(seq != requestSeq){
                    return;
                }
                List<SelectHouseVo> roomList = basePage.getList();
                // A null list still refreshes the adapter and closes the dialog, but leaves the
                // state layout unchanged.
                if(roomList != null){
                    selectHouseVos.addAll(roomList);//同步数据源
                    // The empty view is shown only when the combined list has no rows after this
                    // page is added.
                    layoutState.switchState(selectHouseVos.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                }
                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String err, int code) {
                super.onError(err, code);
                // This rolls back a failed load-more. For example, if pageNo went to 3, page 3
                // fails and pageNo is still 3, then pageNo becomes 2 and the next pull asks for
                // page 3 again. If a later load-more has already advanced pageNo, nothing is
                // rolled back.
                if(!firstLoad && pageNo == pageIndex){
                    pageNo = pageIndex - 1;
                }
                dialogCancel();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true,1);
        // The refresh indicator closes as soon as the request is sent, not when the response
        // returns.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The pre-increment means that from pageNo 1 this requests page 2, and pageNo is already 2
        // while the request is in flight.
        requestData(false,++pageNo);
        refreshLayout.finishLoadMore();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectEstateEvent event) {
        // Only type 1 events are handled, and they match the type this fragment passes to the
        // estate picker.
        if(event != null && event.getType() == 1){
            houseInfoId = event.getId();//标识小区
            // Stores the estate name as a filter and shows it in the village field in a single
            // step.
            etVillage.setText(housingEstate = event.getName());
            dialogShow("");
            requestData(true,1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.et_village)
    public void onViewClicked() {
        //选择小区
        ARouter.getInstance().build("/select/house/estate").withInt("Type",1).withString("Id",houseInfoId).navigation();
    }

    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        // Any keyboard search action re-reads all five boxes, so the query uses the current text
        // of every field, not just the one being edited.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(v);
            building= etBuilding.getText().toString().trim();
            unit= etUnit.getText().toString().trim();
            floor= etFloor.getText().toString().trim();
            room= etRoom.getText().toString().trim();
            houseCode= etRoomNum.getText().toString().trim();
            dialogShow("");
            requestData(true,1);
            return true;
        }

        // Other editor actions are not consumed and are left to the default handling.
        return false;
    };
}
