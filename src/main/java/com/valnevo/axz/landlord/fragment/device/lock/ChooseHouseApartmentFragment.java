/*
 * Lists houses of the current store so the user can pick one for a lock, then binds or rebinds
 * that lock to the chosen house. initData wires the list, the refresh and search inputs, and loads
 * page 1. requestData sends the store, apartment, floor and room filters with a page number, and
 * appends each returned house to datas, which the adapter renders. Tapping a row checks the device
 * permission, then a confirm dialog calls lockBindingHouse or updateLockBind depending on
 * bindType. A successful bind posts BindAndExchangeLockEvent and closes the activity, while estate
 * choices come back through SelectEstateEvent over EventBus.
 */
package com.valnevo.axz.landlord.fragment.device.lock;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseHouseApartmentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.et_village)
    TextView etVillage;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_room)
    EditText etRoom;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    private HelperAdapter adapter;

    /**
     * Filters sent with every list request: storeId is read from StoreManager in initData,
     * apartmentInfoId comes from SelectEstateEvent, and floor and room come from the two search
     * boxes; all start as empty strings.
     */
    private String storeId = "";
    private String apartmentInfoId = "";
    private String floor = "";
    private String room = "";

    /**
     * Last page asked for: reset to 1 on refresh, raised by onLoadMore, and stepped back when a
     * load-more fails.
     */
    private int pageNo = 1;

    /**
     * Backing list shared with the adapter; requestData clears it on refresh and appends to it, so
     * the adapter must be notified after each change.
     */
    private ArrayList<ChooseHouseBean> datas = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.device_fragment_choose_house_apartment;
    }

    @Override
    protected void initData() {
        super.initData();

        // Registering here lets onEventMainThread receive the estate picked on the selection
        // screen; onDestroyView unregisters it.
        EventBus.getDefault().register(this);

        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        etFloor.setOnEditorActionListener(editorActionListener);
        etRoom.setOnEditorActionListener(editorActionListener);

        // Each row shows the apartment name and house number, and is styled as selected when its
        // apartment id equals the lock's current apartment id.
        adapter = new HelperAdapter<ChooseHouseBean>(getContext(), datas, new int[]{R.layout.device_item_choose_house_apartment}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ChooseHouseBean bean) {
                holder.setText(R.id.tv_house_code, bean.getApartmentInfoName());
                // For example, "0层101" is shown as "地下室101", so a floor-zero house reads as
                // basement.
                if (bean.getHouseNumber().startsWith("0层")) {
                    holder.setText(R.id.tv_house, bean.getHouseNumber().replace("0层", "地下室"));
                } else {
                    holder.setText(R.id.tv_house, bean.getHouseNumber());
                }
                // Compares the house id copied into the row in onSuccess with the lock's apartment
                // id; lockDto must already be injected before any row renders. A match gets the
                // main colour and the outlined background.
                if ((bean.getApartmentInfoId()).equals(lockDto.getApartmentInfoId())) {
                    holder.setText(R.id.tv_status, "已选择");
                    holder.setTextColorRes(R.id.tv_status, R.color.mainColor);
                    holder.setBackground(R.id.cl_top, getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line));
                } else {
                    holder.setText(R.id.tv_status, "选择");
                    holder.setTextColorRes(R.id.tv_status, R.color.black_333);
                    holder.setBackground(R.id.cl_top, getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
                }
            }
        };
        listView.setAdapter(adapter);

        // Without the device permission, a no-permission dialog is shown and the tap ends; the
        // isAdded check keeps it from being shown again while already attached. Otherwise the
        // tapped house goes to the confirm dialog.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (!PermissionsManager.getInst().getDevice()) {
                PermissionsDialogFragment instance = PermissionsDialogFragment.getInstance();
                if (!instance.isAdded()) {
                    instance.setContent("暂无权限");
                    instance.setOnClickListener(new DialogCallBack() {
                        @Override
                        public void onSure() {
                        }
                    });
                    instance.show(getChildFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                }
                return;
            }
            showBindDialog(datas.get(position));
        });

        // storeId must be set before the first request, because requestData reads it.
        storeId = StoreManager.getInst().getStoreId();
        requestData(true, 1);
    }

    /**
     * On the keyboard's search action, this hides the keyboard, takes the trimmed floor and room
     * text as the new filters, and reloads from page 1 behind a loading dialog. Returning true
     * consumes the action; any other action returns false, so default handling continues.
     */
    private TextView.OnEditorActionListener editorActionListener = (textView, actionId, keyEvent) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(textView);
            floor = etFloor.getText().toString().trim();
            room = etRoom.getText().toString().trim();
            dialogShow("");
            requestData(true, 1);
            return true;
        }
        return false;
    };


    /**
     * Loads one page of 10 houses. With isRefresh set, the list is emptied and the counter reset
     * to 1 first, so a new search starts from an empty list. Otherwise the results are appended
     * after the rows already loaded.
     */
    private void requestData(boolean isRefresh, int pageNo) {
        if (isRefresh) {
            datas.clear();
            adapter.notifyDataSetChanged();
            this.pageNo = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("storeInfoId", storeId);
        params.put("isLock", 2);
        params.put("type", 1);
        params.put("leasingMode", 1);
        params.put("apartmentInfoId", apartmentInfoId);
        params.put("floor", floor);
        params.put("room", room);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).makeNoteFindHouseInfo(params))
                .subscribe(new ResultObserverBack<BasePage<SelectHouseVo>>() {
                    @Override
                    protected void onSuccess(BasePage<SelectHouseVo> basePage) {
                        // A null list adds nothing. The empty state and the tips view both depend
                        // on the total rows held, so an empty later page keeps the earlier rows
                        // visible.
                        List<SelectHouseVo> list = basePage.getList();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                ChooseHouseBean bean = new ChooseHouseBean();
                                bean.setApartmentInfoName(list.get(i).getApartmentName());
                                bean.setHouseNumber(list.get(i).getHouseNumber());
                                // The house id fills both the bean's apartment id and its id: the
                                // adapter compares the former with the lock, and the bind calls
                                // send the latter.
                                bean.setApartmentInfoId(list.get(i).getHouseInfoId());
                                bean.setId(list.get(i).getHouseInfoId());
                                datas.add(bean);
                            }
                        }
                        layoutState.switchState(datas.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        tv_tips.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        dialogCancel();
                        tv_tips.setVisibility(View.VISIBLE);
                        // A failed load-more steps the counter back so the same page is asked again.
                        if (!isRefresh && ChooseHouseApartmentFragment.this.pageNo == pageNo) {
                            ChooseHouseApartmentFragment.this.pageNo--;
                        }
                    }
                });
    }


    /**
     * 绑定房源
     */
    private void lockBindingHouse(String id) {
        // Binds the lock from the arguments to the chosen house with type 1. Only errorCode -1
        // gets a failure dialog with the server message; other codes show nothing beyond what
        // super.onError does.
        dialogShow("绑定中");
        LockBindingHouseArg lockBindingHouseArg = new LockBindingHouseArg();
        lockBindingHouseArg.setType(1);
        lockBindingHouseArg.setLockInfoId(lockDto.getId());
        lockBindingHouseArg.setHouseInfoId(id);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lockBindingHouse(lockBindingHouseArg))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Posted before the activity finishes, so subscribers learn of the new
                        // binding while this screen closes.
                        EventBus.getDefault().post(new BindAndExchangeLockEvent());
                        dialogCancel();
                        ToastUtils.showShort("绑定成功");
                        getActivity().finish();
                    }

                    @Override
                    protected void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        dialogCancel();
                        if (errorCode == -1) {
                            showFailDialog("无法解除绑定", msg);
                        }
                    }
                });
    }

    /**
     * Set from the "BindType" argument: 0 binds a lock and 1 replaces the binding, as the comment
     * in showBindDialog says. Any other value makes confirming do nothing.
     */
    int bindType;

    /**
     * 换绑定房源
     */
    private void updateLockBind(String id) {
        // Same request body as lockBindingHouse, but sent to the rebind endpoint; success and
        // failure handling mirror it with the rebinding texts.
        dialogShow("换绑中");
        LockBindingHouseArg lockBindingHouseArg = new LockBindingHouseArg();
        lockBindingHouseArg.setType(1);
        lockBindingHouseArg.setLockInfoId(lockDto.getId());
        lockBindingHouseArg.setHouseInfoId(id);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateLockBind(lockBindingHouseArg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        EventBus.getDefault().post(new BindAndExchangeLockEvent());
                        dialogCancel();
                        ToastUtils.showShort("换绑成功");
                        getActivity().finish();
                    }

                    @Override
                    protected void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        dialogCancel();
                        if (errorCode == -1) {
                            showFailDialog("无法更换绑定", msg);
                        }
                    }
                });
    }


    /**
     * Lock being bound, injected from the "LockListBean.ListDTO" argument. Its id goes into both
     * bind requests, and its apartment id decides which row looks selected.
     */
    LockInfoBean lockDto;

    @Override
    public void initImmersionBar() {

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestData(true, 1);
        refreshlayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances the counter before asking, for example from 2 to 3. If page 3 fails, onError
        // steps the counter back to 2, so the next pull asks for page 3 again.
        pageNo++;
        requestData(false, pageNo);
        refreshlayout.finishLoadMore();
    }

    /**
     * A new dialog is built for each tap; confirming dismisses it and calls the bind or rebind
     * method with the chosen house's id.
     */
    private void showBindDialog(ChooseHouseBean bean) {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("确定绑定？");
        dialog.setContent("确定绑定该房间么？");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                /*** 绑定类型 0：绑定锁  1：更换锁 */
                if (bindType == 0) {
                    lockBindingHouse(bean.getId());
                } else if (bindType == 1) {
                    updateLockBind(bean.getId());
                }

            }
        });
        dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Shows the given title and the server message in a freshly created dialog.
     */
    private void showFailDialog(String title, String content) {
        SingleCenterDialogFragment instance = new SingleCenterDialogFragment();
        instance.setTitle(title);
        instance.setContent(content);
        instance.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Only type 3 events are handled, the type this fragment passes to the estate picker in
     * onViewClicked. The chosen estate id becomes the apartment filter, its name fills the village
     * field, and the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectEstateEvent event) {
        if (event != null) {
            if (event.getType() == 3) {
                apartmentInfoId = event.getId();
                etVillage.setText(event.getName());
                dialogShow("");
                requestData(true, 1);
            }
        }

    }


    @OnClick(R.id.et_village)
    public void onViewClicked() {
        // Opens the estate picker with type 3 and the currently chosen estate id; the user's
        // choice arrives back as a SelectEstateEvent.
        ARouter.getInstance().build("/select/house/estate").withInt("Type", 3).withString("Id", apartmentInfoId).navigation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
