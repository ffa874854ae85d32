/*
 * Lists the store's door locks that are not yet bound to a room and binds the one the user picks,
 * either as a first binding or as a replacement. doWork and pull-to-refresh load the list for the
 * current store. Each result is kept whole in oriDatas and, filtered by the search box, in datas,
 * which the adapter displays. Tapping a row, if the user has device permission, marks it through
 * curr and opens a confirm dialog. Confirming calls updateLockInfo when isExchangeBind is set and
 * lockBindingHouse otherwise; either one posts events and closes the screen on success, or clears
 * the selection on failure.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.LockBindingHouseArg;
import com.valnevo.axz.landlord.bean.dto.BindLockDto;
import com.valnevo.axz.landlord.bean.dto.UpdateBindLockDto;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.housesstatus.BindingLockBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.BindLockEvent;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.UpdateBindLockEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.interfaces.BaseDialogOnClickListener;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定闲置门锁
 */
public class BindingLockActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Chooses the request made on confirm. true sends updateLockInfo using updateBindLockDto, and
     * false sends lockBindingHouse using bindLockDto, so the DTO for the chosen mode must be in
     * the intent.
     */
    @Autowired(name = "IsExchangeBind")
    boolean isExchangeBind;

    /**
     * 更换绑定门锁
     */
    @Autowired(name = "UpdateBindLockDto")
    UpdateBindLockDto updateBindLockDto;

    /**
     * 绑定门锁
     */
    @Autowired(name = "BindLockDto")
    BindLockDto bindLockDto;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.layout_state)
    StateLayout layoutState;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Created on the first successful load and reused afterwards; later loads only notify it.
     */
    CommonAdapter<BindingLockBean> adapter;

    /**
     * Rows on screen after the search filter. The adapter is built over this same list instance,
     * so it is changed in place with clear and addAll rather than replaced.
     */
    ArrayList<BindingLockBean> datas = new ArrayList<>();
    /**
     * Unfiltered copy of the last loaded list. A new search or an emptied search box rebuilds
     * datas from it without another request.
     */
    ArrayList<BindingLockBean> oriDatas = new ArrayList<>();

    /**
     * Handles only the keyboard search action and returns true to consume it; other actions return
     * false and keep their default behaviour. Each search restarts from oriDatas, so a new key
     * never filters an already filtered list.
     */
    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = etSearch.getText().toString().trim();
            // An empty or blank key restores every loaded lock.
            if (TextUtils.isEmpty(key)) {
                datas.clear();
                datas.addAll(oriDatas);
            } else {
                datas.clear();
                datas.addAll(oriDatas);
                Iterator<BindingLockBean> iterator = datas.iterator();
                while (iterator.hasNext()){
                    BindingLockBean bean = iterator.next();
                    // Keeps a bean whose lower-cased name or lock mode contains the lower-cased
                    // key. Example: key "AB" matches "xab1" and "XAB1".
                    if (!(bean.getName().toLowerCase().contains(key.toLowerCase()) ||
                            bean.getLockMode().toLowerCase().contains(key.toLowerCase()))) {
                        iterator.remove();
                    }
                }
            }
            // The adapter is null until the first load succeeds, so a search before then only
            // updates the lists.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            KeyboardUtils.hideSoftInput(etSearch);
            return true;
        }
        return false;
    };

    @Override
    protected int getResId() {
        return R.layout.activity_binding_lock;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Supplies the view StateLayout shows when a load leaves no matching rows and the state is
        // switched to EMPTY.
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        // Pull-to-refresh reloads the whole list through onRefresh. Load more is off, and the
        // request carries no paging parameters, only the store id.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        etSearch.setOnEditorActionListener(editorActionListener);
    }

    @Override
    protected void doWork() {
        super.doWork();
        // The first load happens here; later loads come from pull-to-refresh.
        getNotBindingLocks();
    }

    /**
     * Requests the idle locks of the store held by StoreManager. The same success path serves both
     * the first load and every refresh.
     */
    private void getNotBindingLocks() {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("id", StoreManager.getInst().getStoreId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getNotBindingLocks(bodyMap))
                .subscribe(new ResultObserverBack<List<BindingLockBean>>() {
                    @Override
                    protected void onSuccess(List<BindingLockBean> list) {
                        if (list == null) return;
                        refreshLayout.finishRefresh(true);
                        datas.clear();
                        // The current search text is reapplied so that a refresh keeps the user's
                        // filter. For example, with key "ab" only beans whose name or lock mode
                        // contains "ab", in any case, are kept.
                        String key = etSearch.getText().toString().trim();
                        if (TextUtils.isEmpty(key)) {
                            datas.addAll(list);
                        }else {
                            for (int i = 0; i < list.size(); i++) {
                                BindingLockBean bean = list.get(i);
                                if (bean.getName().toLowerCase().contains(key.toLowerCase()) ||
                                        bean.getLockMode().toLowerCase().contains(key.toLowerCase())) {
                                    datas.add(list.get(i));
                                }
                            }
                        }
                        // oriDatas takes the full list regardless of the filter, so clearing the
                        // search shows everything again.
                        oriDatas.clear();
                        oriDatas.addAll(list);
                        // EMPTY is chosen from the filtered count. A search that hides every row
                        // therefore shows the empty view even when locks were loaded.
                        layoutState.switchState(datas.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        if (adapter == null) {
                            // The adapter binds to datas itself. Later loads mutate that list and
                            // only call notifyDataSetChanged.
                            adapter = new CommonAdapter<BindingLockBean>(BindingLockActivity.this, R.layout.item_binding_lock, datas) {
                                @Override
                                protected void convert(ViewHolder holder, BindingLockBean bean, int position) {
                                    holder.setText(R.id.tv_imei, bean.getName());
                                    holder.setText(R.id.tv_type, bean.getLockMode());
                                    holder.setText(R.id.tv_status, bean.getStatus());
                                    // curr is a position in datas, so the check icon follows the
                                    // row index; -1 marks no row.
                                    if (position == curr) {
                                        holder.setImageResource(R.id.iv_select, R.mipmap.icon_contract_select);
                                    } else {
                                        holder.setImageResource(R.id.iv_select, R.mipmap.icon_contract_un_select);
                                    }
                                    holder.itemView.setOnClickListener(v -> {
                                        // Without device permission, the tap only shows the
                                        // no-permission dialog and leaves the selection unchanged.
                                        // isAdded keeps the shared instance from being shown again
                                        // while it is already attached.
                                        if (!PermissionsManager.getInst().getDevice()) {
                                            PermissionsDialogFragment instance = PermissionsDialogFragment.getInstance();
                                            if (!instance.isAdded()) {
                                                instance.setContent("暂无权限");
                                                instance.setOnClickListener(new DialogCallBack() {
                                                    @Override
                                                    public void onSure() {

                                                    }
                                                });
                                                instance.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                                            }
                                            return;
                                        }
                                        // The row is marked before the dialog opens, and the whole
                                        // list is redrawn. Cancelling or a failed request puts
                                        // curr back to -1.
                                        curr = position;
                                        adapter.notifyDataSetChanged();
                                        jumpDialog(bean);
                                    });
                                }
                            };
                            recycle_view.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // Ends the refresh animation as failed; the existing rows stay.
                        refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Binds the chosen lock to the room or house described by bindLockDto, which must be set.
     * Leasing mode 3 gives type 1 and leasing mode 1, leasing mode 2 gives type 2 and leasing mode
     * 2, and any other value gives type 2 and leasing mode 1.
     */
    private void lockBindingHouse(String lockInfoId) {
        dialogShow("绑定中");
        LockBindingHouseArg bindingHouseArg = new LockBindingHouseArg();
        bindingHouseArg.setType(bindLockDto.getLeasingMode() == 3 ? 1 : 2);
        bindingHouseArg.setLeasingMode(bindLockDto.getLeasingMode() == 2 ? 2 : 1);
        bindingHouseArg.setLockInfoId(lockInfoId);
        // Only one target id is sent: the house id for a house door, otherwise the house detail
        // id.
        if (bindLockDto.isHouseDoor()){
            bindingHouseArg.setHouseInfoId(bindLockDto.getHouseInfoId());
        } else {
            bindingHouseArg.setHouseInfoDetailId(bindLockDto.getHouseInfoDetailId());
        }
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lockBindingHouse(bindingHouseArg))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // On success, the device list and a BindLockEvent carrying bindLockDto's
                        // fragment index are posted through EventBus before this screen closes.
                        EventBus.getDefault().post(new RefreshDeviceListEvent(0));
                        dialogCancel();
                        EventBus.getDefault().post(new BindLockEvent(true, bindLockDto.getFragIndex()));
                        finish();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // Clears the selection so that no row stays checked after a failed
                        // binding.
                        curr = -1;
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                        // Only error code -1 gets the dialog with the server message. Other codes
                        // get nothing beyond super.onError.
                        if (code == -1) {
                            showFailDialog("无法解除绑定", message);
                        }
                    }
                });
    }

    /**
     * Replaces a room's lock with the chosen one using updateBindLockDto, which must be set. Both
     * house ids are sent whatever the lock position type.
     */
    private void updateLockInfo(String lockInfoId) {
        dialogShow("换绑中");
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("lockPositionType", updateBindLockDto.getLockPositionType());
        bodyMap.put("lockInfoId", lockInfoId);
        bodyMap.put("houseInfoId", updateBindLockDto.getHouseInfoId());
        bodyMap.put("houseInfoDetailId", updateBindLockDto.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateLockInfo(bodyMap))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        dialogCancel();
                        EventBus.getDefault().post(new UpdateBindLockEvent(true, updateBindLockDto.getFragIndex()));
                        finish();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // On failure the device list is still told to refresh, and the selection
                        // is cleared.
                        EventBus.getDefault().post(new RefreshDeviceListEvent(0));
                        curr = -1;
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }
                });
    }

    /**
     * Position in datas of the row being bound, or -1 when none is selected. The adapter reads it
     * to draw the check icon.
     */
    int curr = -1;
    /**
     * Shows a confirm dialog for the tapped lock. Confirming sends the request that matches
     * isExchangeBind with the lock's id, and cancelling clears the mark and redraws the rows.
     */
    final void jumpDialog(BindingLockBean bean) {
        NormalNoGravityDialogFragment contractTypeDialog = new NormalNoGravityDialogFragment(false);
        contractTypeDialog.setTitle("绑定门锁");
        contractTypeDialog.setContent("确定绑定该门锁吗？");
        contractTypeDialog.setTvCancel("取消");
        contractTypeDialog.setTvSure("确认");
        contractTypeDialog.setOnClickListener(new BaseDialogOnClickListener() {
            @Override
            public void onSure() {
                contractTypeDialog.dismiss();
                if (isExchangeBind) {
                    updateLockInfo(bean.getId());
                } else {
                    lockBindingHouse(bean.getId());
                }
            }

            @Override
            public void onCancel() {
                curr = -1;
                contractTypeDialog.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
        contractTypeDialog.show(getSupportFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
    }

    /**
     * Cancel closes the screen. Adding a device needs device permission; without it, the
     * no-permission dialog is shown instead of routing to the add-lock page.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_add_new_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_add_new_device:
                if (!PermissionsManager.getInst().getDevice()) {
                    PermissionsDialogFragment instance = PermissionsDialogFragment.getInstance();
                    if (!instance.isAdded()) {
                        instance.setContent("暂无权限");
                        instance.setOnClickListener(new DialogCallBack() {
                            @Override
                            public void onSure() {

                            }
                        });
                        instance.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                    }
                    return;
                }
                ARouter.getInstance().build("/device/act/add/device/lock").navigation();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getNotBindingLocks();
    }

    /**
     * Shows the failure title and server message in a SingleCenterDialogFragment.
     */
    private void showFailDialog(String title, String message) {
        SingleCenterDialogFragment dialog = new SingleCenterDialogFragment();
        dialog.setTitle(title);
        dialog.setContent(message);
        dialog.show(getSupportFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Observer for the lock-list request that follows the same steps as the one in
     * getNotBindingLocks. It finishes the refresh, filters by the search key into datas, copies
     * the full list into oriDatas, switches state, and creates or notifies the adapter, reaching
     * the activity's fields through its own reference.
     */
    static class LockListObserver extends ResultObserverBack<List<BindingLockBean>> {
        final BindingLockActivity activity;

        LockListObserver(final BindingLockActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onSuccess(final List<BindingLockBean> list) {
            // A null list leaves both lists and the refresh state untouched.
            if (list != null) {
                this.activity.refreshLayout.finishRefresh(true);
                this.activity.datas.clear();
                String key = this.activity.etSearch.getText().toString().trim();
                int i;
                if (TextUtils.isEmpty(key)) {
                    this.activity.datas.addAll(list);
                } else {
                    for(i = 0; i < list.size(); ++i) {
                        BindingLockBean bean = list.get(i);
                        // The lower-cased key is matched against the bean's lower-cased name and lock
                        // mode.
                        if (bean.getName().toLowerCase().contains(key.toLowerCase()) || bean.getLockMode().toLowerCase().contains(key.toLowerCase())) {
                            this.activity.datas.add(list.get(i));
                        }
                    }
                }

                this.activity.oriDatas.clear();
                this.activity.oriDatas.addAll(list);
                StateLayout stateLayout = this.activity.layoutState;
                // Here i is reused to hold the filtered row count that picks EMPTY or CONTENT.
                i = this.activity.datas.size();
                StateLayout.State state = StateLayout.State.CONTENT;
                if (i == 0) {
                    state = StateLayout.State.EMPTY;
                }

                stateLayout.switchState(state);
                if (this.activity.adapter == null) {
                    BindingLockActivity activity = this.activity;
                    CommonAdapter<BindingLockBean> lockAdapter = new LockListAdapter(this, this.activity, R.layout.item_binding_lock, activity.datas);
                    activity.adapter = lockAdapter;
                    this.activity.recycle_view.setAdapter(this.activity.adapter);
                } else {
                    this.activity.adapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        protected void onError(final String message, final int code) {
            super.onError(message, code);
            this.activity.refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Row adapter that matches the inline one. It reaches the activity, its curr field and its
     * dialogs through the observer that built it.
     */
    static class LockListAdapter extends CommonAdapter<BindingLockBean> {
        final LockListObserver lockListObserver;

        LockListAdapter(final LockListObserver outer, final Context context, final int layoutId, final List<BindingLockBean> list) {
            super(context, layoutId, list);
            this.lockListObserver = outer;
        }

        @Override
        protected void convert(ViewHolder holder, final BindingLockBean bean, final int position) {
            holder.setText(R.id.tv_imei, bean.getName());
            holder.setText(R.id.tv_type, bean.getLockMode());
            holder.setText(R.id.tv_status, bean.getStatus());
            if (position == this.lockListObserver.activity.curr) {
                holder.setImageResource(R.id.iv_select, R.mipmap.icon_contract_select);
            } else {
                holder.setImageResource(R.id.iv_select, R.mipmap.icon_contract_un_select);
            }

            holder.itemView.setOnClickListener(view -> {
                // Without device permission only the no-permission dialog is shown. Otherwise the
                // row is marked, the list is redrawn and the confirm dialog is opened.
                if (!PermissionsManager.getInst().getDevice()) {
                    PermissionsDialogFragment instance = PermissionsDialogFragment.getInstance();
                    if (!instance.isAdded()) {
                        instance.setContent("暂无权限");
                        instance.setOnClickListener(new PermissionDialogCallBack(this));
                        instance.show(this.lockListObserver.activity.getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                    }

                } else {
                    this.lockListObserver.activity.curr = position;
                    this.lockListObserver.activity.adapter.notifyDataSetChanged();
                    this.lockListObserver.activity.jumpDialog(bean);
                }
            });
        }
    }

    /**
     * Dialog callback whose onSure does nothing, so confirming the no-permission dialog has no
     * further effect here.
     */
    static class PermissionDialogCallBack extends DialogCallBack {
        final LockListAdapter lockListAdapter;

        PermissionDialogCallBack(LockListAdapter outer) {
            this.lockListAdapter = outer;
        }

        @Override
        public void onSure() {
        }
    }
}
