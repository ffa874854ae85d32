/*
 * Lets the user pick a shared-let house, or one of its sub-rooms, and then bind a smart lock to it
 * or move the lock's binding there. initData wires the search fields, the list and the refresh
 * layout, and then loads page 1. requestData sends the current filters and some fixed values to a
 * paged house query and adds each result to datas as a ChooseHouseBean. A tap on a row or a
 * sub-room cell first checks device permission and then opens a confirm dialog; bindType decides
 * whether the confirm calls lockBindingHouse or updateLockBind. On success the fragment posts
 * BindAndExchangeLockEvent and finishes the host activity. The estate filter comes back as a
 * SelectEstateEvent after the estate picker route opens, so initData registers with EventBus and
 * onDestroyView unregisters.
 */
package com.valnevo.axz.landlord.fragment.device.lock;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.arg.LockBindingHouseArg;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.device.ChooseHouseBean;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.bean.vo.makenote.SelectHouseVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.device.BindAndExchangeLockEvent;
import com.valnevo.axz.landlord.event.makenote.SelectEstateEvent;
import com.valnevo.axz.landlord.http.API;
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

/**
 * 合租房-选择房间
 */
public class ChooseHouseCotenancyFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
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
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * The lock being bound. Its id goes into every bind request, and its house detail id marks
     * which sub-room cell is drawn as already chosen.
     */
    @Autowired(name = "LockListBean.ListDTO")
    LockInfoBean lockDto;
    /**
     * 0 runs a new binding and 1 runs a rebinding. With any other value, confirming the dialog
     * only dismisses it.
     */
    @Autowired(name = "BindType")
    int bindType;

    /**
     * storeId is read in initData, houseInfoId and housingEstate come from SelectEstateEvent, and
     * the rest come from the search fields. All of them start as empty strings, so the query sends
     * "" rather than null for any filter that has not been set.
     */
    private String storeId = "";
    private String houseInfoId = "";
    private String housingEstate = "";
    private String building = "";
    private String unit = "";
    private String floor = "";
    private String room = "";
    private String houseCode = "";

    /**
     * The last page requested. A refresh resets it to 1, a load-more raises it, and a failed
     * load-more of that same page lowers it back.
     */
    private int pageNo = 1;
    /**
     * Backs the list adapter. Row taps read it by position, so a refresh clears it and notifies
     * the adapter before the new request is sent.
     */
    ArrayList<ChooseHouseBean> datas = new ArrayList<>();
    private HelperAdapter adapter;

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        etBuilding.setOnEditorActionListener(editorActionListener);
        etUnit.setOnEditorActionListener(editorActionListener);
        etFloor.setOnEditorActionListener(editorActionListener);
        etRoom.setOnEditorActionListener(editorActionListener);
        etRoomNum.setOnEditorActionListener(editorActionListener);
        // tv_house_code shows the value stored as housingEstate, which requestData fills from the
        // house code. tv_house shows the house number.
        listView.setAdapter(adapter = new HelperAdapter<ChooseHouseBean>(getContext(), datas, R.layout.device_item_choose_house_cotenany) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ChooseHouseBean bean) {
                holder.setText(R.id.tv_house_code, bean.getHousingEstate());
                holder.setText(R.id.tv_house, bean.getHouseNumber());
                GridShowAllView view = holder.getView(R.id.grid_view);
                // A house with hasLock "1" hides its choose marker, and its row tap is ignored
                // further down. Its sub-room cells stay tappable.
                if ("1".equals(bean.getHasLock())) {
                    holder.setVisible(R.id.tv_choose, View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.tv_choose, View.VISIBLE);
                }
                // Each row's grid gets a new adapter over that row's sub-room list. A cell whose
                // id equals the lock's current detail id is drawn in the main colour with the
                // selected label; every other cell gets the plain style, because views are reused.
                view.setAdapter(new HelperAdapter<SelectHouseVo.EntityVo>(getContext(), bean.getLockHouseInfoDetailVos(), R.layout.device_item_choose_house_cotenancy_child) {
                    @Override
                    public void HelpConvert(HelperViewHolder holder, int position, SelectHouseVo.EntityVo entityVo) {
                        holder.setText(R.id.tv_name, entityVo.getName());
                        if (entityVo.getId().equals(lockDto.getHouseInfoDetailId())) {
                            holder.setTextColorRes(R.id.tv_name, R.color.mainColor);
                            holder.setText(R.id.tv_status, "已选择");
                            holder.setTextColorRes(R.id.tv_status, R.color.mainColor);
                            holder.setBackground(R.id.cl_grid, getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line));
                        } else {
                            holder.setTextColorRes(R.id.tv_name, R.color.black_333);
                            holder.setText(R.id.tv_status, "选择");
                            holder.setTextColorRes(R.id.tv_status, R.color.grey_666);
                            holder.setBackground(R.id.cl_grid, getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
                        }
                    }
                });
                // The isAdded check keeps the permission dialog from being shown again while it is
                // already attached. The tapped sub-room is read from this row's bean by
                // childPosition and bound with isChild true.
                view.setOnItemClickListener((parent, childView, childPosition, id) -> {
                    if (!PermissionsManager.getInst().getDevice()){
                        PermissionsDialogFragment fragment = PermissionsDialogFragment.getInstance();
                        if (!fragment.isAdded()) {
                            fragment.setContent("暂无权限");
                            fragment.setOnClickListener(new DialogCallBack() {
                                @Override
                                public void onSure() {
                                }
                            });
                            fragment.show(getChildFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                        }
                        return;
                    }
                    SelectHouseVo.EntityVo dto = bean.getLockHouseInfoDetailVos().get(childPosition);
                    showBindDialog(dto.getId(), true);
                });

                // A row tap binds the whole house by its house id with isChild false. It applies
                // the same permission check, and a house that already has a lock returns without a
                // dialog.
                holder.setOnClickListener(R.id.cl_item, v -> {
                    if (!PermissionsManager.getInst().getDevice()){
                        PermissionsDialogFragment fragment = PermissionsDialogFragment.getInstance();
                        if (!fragment.isAdded()) {
                            fragment.setContent("暂无权限");
                            fragment.setOnClickListener(new DialogCallBack() {
                                @Override
                                public void onSure() {
                                }
                            });
                            fragment.show(getChildFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                        }
                        return;
                    }
                    if ("1".equals(bean.getHasLock())) {
                        return;
                    }

                    // The adapter is built over datas, so the entry at position is the same house
                    // as bean.
                    ChooseHouseBean dto = datas.get(position);
                    showBindDialog(dto.getId(), false);
                });

            }
        });
        // This must be set before the first requestData, which sends it as storeInfoId.
        storeId = StoreManager.getInst().getStoreId();
        dialogShow("");
        requestData(true, 1);
    }

    /**
     * All five text fields share this listener. A search action from any one of them re-reads all
     * five, so text typed into the other fields without pressing search is applied too.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 软键盘点击搜索时按筛选条件重新查询
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v);
                building = etBuilding.getText().toString().trim();
                unit = etUnit.getText().toString().trim();
                floor = etFloor.getText().toString().trim();
                room = etRoom.getText().toString().trim();
                houseCode = etRoomNum.getText().toString().trim();
                dialogShow("");
                requestData(true, 1);
                return true;
            }


            return false;
        }
    };

    /**
     * The pageNo parameter is the page that is actually sent, while the field tracks paging. For
     * example, a load-more with the field at 1 raises it to 2 and requests page 2, whose rows are
     * appended. If that request fails, onError finds the field still at 2 and lowers it to 1, so
     * the next load-more asks for page 2 again.
     */
    private void requestData(boolean isRefresh, int pageNo) {
        if (isRefresh) {
            datas.clear();
            adapter.notifyDataSetChanged();
            this.pageNo = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("storeInfoId", storeId);
        // These fixed values go with every query. type and leasingMode use the same value 2 that
        // the bind requests send.
        map.put("isLock", 2);
        map.put("type", 2);
        map.put("leasingMode", 2);

        map.put("housingEstate", housingEstate);
        map.put("building", building);
        map.put("unit", unit);
        map.put("floor", floor);
        map.put("room", room);
        map.put("houseCode", houseCode);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).makeNoteFindHouseInfo(map))
                .subscribe(new ResultObserverBack<BasePage<SelectHouseVo>>() {
                    @Override
                    protected void onSuccess(BasePage<SelectHouseVo> data) {
                        // A null list leaves datas unchanged. The empty state and the tips line
                        // follow the total size of datas, not this page, so an empty later page
                        // still shows the earlier rows.
                        List<SelectHouseVo> list = data.getList();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                ChooseHouseBean dto = new ChooseHouseBean();
                                dto.setHousingEstate(list.get(i).getHouseCode());
                                dto.setHouseNumber(list.get(i).getHouseNumber());
                                dto.setId(list.get(i).getHouseInfoId());
                                dto.setHasLock(list.get(i).getHasLock());
                                dto.setLockHouseInfoDetailVos(list.get(i).getEntityVoList());
                                datas.add(dto);
                            }
                        }

                        layoutState.switchState(datas.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        tv_tips.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();

                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                        // The field is only rolled back for a load-more, and only while it still
                        // equals the failed page. A refresh or a newer request that has already
                        // moved it keeps its value.
                        if (!isRefresh && ChooseHouseCotenancyFragment.this.pageNo == pageNo) {
                            ChooseHouseCotenancyFragment.this.pageNo--;
                        }
                        // The tips line is shown on any error, even when the list still holds
                        // rows.
                        tv_tips.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 锁绑定房源
     *
     * @param id      房源id
     * @param isChild 是否子房源
     */
    private void lockBindingHouse(String id, boolean isChild) {
        dialogShow("绑定中");
        LockBindingHouseArg arg = new LockBindingHouseArg();
        arg.setType(2);
        arg.setLeasingMode(2);
        // lockDto must be non-null here; it is injected from the arguments.
        arg.setLockInfoId(lockDto.getId());
        //如果是子房源
        if (isChild) {
            arg.setHouseInfoDetailId(id);
        } else {
            arg.setHouseInfoId(id);
        }
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lockBindingHouse(arg)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // The event is posted before the activity finishes, so subscribers learn of the
                // new binding even though this screen closes.
                EventBus.getDefault().post(new BindAndExchangeLockEvent());
                dialogCancel();
                ToastUtils.showShort("绑定成功");
                getActivity().finish();
            }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
                dialogCancel();
                // Only code -1 opens a dialog with the server's message; other codes are left to
                // super.onError.
                if (code == -1) {
                    showFailDialog("无法解除绑定", message);
                }
            }
        });
    }

    /**
     * 锁绑定房间（更换绑定）
     *
     * @param id      房源id
     * @param isChild 是否子房源
     */
    private void updateLockBind(String id, boolean isChild) {
        // Builds the same request as lockBindingHouse but sends it to the rebinding endpoint. Its
        // success and error handling match that method apart from the texts.
        dialogShow("换绑中");
        LockBindingHouseArg arg = new LockBindingHouseArg();
        arg.setType(2);
        arg.setLeasingMode(2);
        arg.setLockInfoId(lockDto.getId());
        //如果是子房源
        if (isChild) {
            arg.setHouseInfoDetailId(id);
        } else {
            arg.setHouseInfoId(id);
        }
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateLockBind(arg)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object data) {
                EventBus.getDefault().post(new BindAndExchangeLockEvent());
                dialogCancel();
                ToastUtils.showShort("换绑成功");
                getActivity().finish();
            }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
                dialogCancel();
                if (code == -1) {
                    showFailDialog("无法更换绑定", message);
                }
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true, 1);
        // The refresh indicator stops right away rather than when the data arrives; the loading
        // dialog is not shown on this path.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request so the request asks for the next page.
        // requestData lowers it again if that page fails.
        pageNo++;
        requestData(false, pageNo);
        refreshLayout.finishLoadMore();
    }

    final void showBindDialog(String id, boolean isChild) {
        // A new dialog is built on each tap. It captures the id and isChild so that the confirm
        // acts on the tapped item.
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("确定绑定？");
        dialog.setContent("确定绑定该房间么？");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();

                //绑定房源
                if (bindType == 0) {
                    lockBindingHouse(id, isChild);
                } else if (bindType == 1) {
                    updateLockBind(id, isChild);
                }
            }
        });
        dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showFailDialog(String title, String message) {
        SingleCenterDialogFragment dialog = new SingleCenterDialogFragment();
        dialog.setTitle(title);
        dialog.setContent(message);
        dialog.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectEstateEvent event) {
        if (event != null) {
            // Only type 1 events are handled, which is the type this fragment sends when it opens
            // the picker. The stored id is sent back as "Id" on the next pick.
            if (event.getType() == 1) {
                houseInfoId = event.getId();
                housingEstate = event.getName();
                etVillage.setText(housingEstate);
                dialogShow("");
                requestData(true, 1);
            }
        }
    }

    @OnClick(R.id.et_village)
    public void onViewClicked() {
        // Opens the estate picker with Type 1 and the current estate id. The choice comes back
        // through onEventMainThread.
        ARouter.getInstance().build("/select/house/estate").withInt("Type", 1).withString("Id", houseInfoId).navigation();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getResId() {
        return R.layout.device_fragment_choose_house_cotenancy;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the register call in initData. Without it, the fragment would keep
        // receiving estate events after its view is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
