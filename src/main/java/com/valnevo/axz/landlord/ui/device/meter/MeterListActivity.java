/*
 * Shows the current store's water or electric meters in a refreshable, searchable list and returns
 * the user's choice to the opening screen through EventBus. initView starts a store lookup and a
 * meter load. Searches and pull-to-refresh rerun getMeterListInfo with the saved filter, which
 * fills datas and a lazily created adapter. Tapping a row posts ChooseMeterEvent when type is 1 or
 * ExchangeBindMeterEvent otherwise, then closes the screen. An AddMeterDirectUserMeterEvent
 * triggers addMeter, which after a successful add reloads in a name-match mode that posts the same
 * event for the new meter and closes.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.meter.AddMeterArg;
import com.valnevo.axz.landlord.bean.dto.MeterDto;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.BaseStoreBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterListBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.AddMeterDialogFragment;
import com.valnevo.axz.landlord.event.AddMeterDirectUserMeterEvent;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.device.ChooseMeterEvent;
import com.valnevo.axz.landlord.event.device.ExchangeBindMeterEvent;
import com.valnevo.axz.landlord.http.API;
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

/**
 * 水电表列表
 */
public class MeterListActivity extends BaseActivity implements OnRefreshListener {


    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.layout_state)
    StateLayout layoutState;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created on the first successful list load and bound to datas. Later loads only notify it of
     * changes.
     */
    private CommonAdapter<MeterListBean> adapter;

    /**
     * Last trimmed search text. Pull-to-refresh reuses it, so a refresh keeps the current filter
     * and an empty value loads the whole list.
     */
    private String searchMeterNo = "";

    /**
     * The same list instance the adapter holds. It is refilled in place with clear and addAll so
     * the adapter sees new results without being rebuilt.
     */
    private List<MeterListBean> datas = new ArrayList<>();

    /*
     * 为 1 时发送选择电表事件，否则发送换绑电表事件
     */
    @Autowired(name = "Type")
    int type;

    /**
     * Passed on only inside ExchangeBindMeterEvent.
     */
    @Autowired(name = "RoomType")
    int roomType;

    @Autowired(name = "MeterNo")
    String meterNo;

    /*
     * 是找水表 还是电表
     */
    @Autowired(name = "MeterDto")
    MeterDto meterDto;

    /**
     * Requires meterDto from the "MeterDto" extra. A meter type of 1 means water and any other
     * value means electric. Registers with EventBus here; the matching unregister is in onStop or
     * onDestroy.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        et_search.setHint(meterDto.getMeterType() == 1 ? "请输入水表编号" : "请输入电表编号");
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(MeterListActivity.this));
        recycle_view.setHasFixedSize(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(MeterListActivity.this);
        et_search.setOnEditorActionListener(editorActionListener);
        getStoreByUserInfo();
        getMeterListInfo(searchMeterNo, "");
    }

    /**
     * The add button opens the add-meter route with this screen's meter type and IsFromHouse set
     * to true. Cancel just closes without posting any event.
     */
    @OnClick({R.id.tv_add_new_device, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_new_device:
                ARouter.getInstance()
                        .build("/device/act/meter/add")
                        .withInt("MeterType", meterDto.getMeterType())
                        .withBoolean("IsFromHouse", true)
                        .navigation();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Reloads with the saved search text and no meter to auto-select.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMeterListInfo(searchMeterNo, "");
    }

    @Override
    protected int getResId() {
        return R.layout.meter_activity_device_list;
    }


    /**
     * Runs in one of two modes. With an empty directUseMeterNo it refreshes the visible list. With
     * a name it looks for that meter in the response, posts the selection event and closes. The
     * request always carries the store id, the meterNo filter and the meter type.
     */
    private void getMeterListInfo(String meterNo, String directUseMeterNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", StoreManager.getInst().getStoreId());
        map.put("meterNo", meterNo);
        map.put("type", meterDto.getMeterType());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterListInfo(map)).subscribe(new ResultObserverBack<List<MeterListBean>>() {
            @Override
            protected void onSuccess(List<MeterListBean> data) {
                // A null response in name-match mode dismisses the progress dialog and closes with
                // no event posted. In list mode it only ends the refresh as failed.
                if (data == null) {
                    if (!TextUtils.isEmpty(directUseMeterNo)) {
                        dialogCancel();
                        finish();
                    }
                    refreshLayout.finishRefresh(false);
                    return;
                }
                // The match is an exact name comparison, and only the first hit is posted.
                // Example: after adding A100, a response of A099 and A100 posts A100's id and name
                // as ChooseMeterEvent when type is 1. If no name matches, the screen still closes
                // without an event.
                if (!TextUtils.isEmpty(directUseMeterNo)) {
                    for (int i = 0; i < data.size(); i++) {
                        if (directUseMeterNo.equals(data.get(i).getName())) {
                            if (type == 1) {
                                EventBus.getDefault().post(new ChooseMeterEvent(data.get(i).getId(), data.get(i).getName()));
                            } else {
                                EventBus.getDefault().post(new ExchangeBindMeterEvent(roomType, meterDto.getMeterType(), data.get(i).getId(), data.get(i).getName()));
                            }
                            break;
                        }
                    }
                    dialogCancel();
                    finish();
                    return;
                }
                datas.clear();
                datas.addAll(data);
                // An empty result swaps in the empty-state view; otherwise the list is shown.
                layoutState.switchState(datas.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                if (adapter == null) {
                    adapter = new CommonAdapter<MeterListBean>(MeterListActivity.this, R.layout.meter_item_info, datas) {

                        @Override
                        protected void convert(ViewHolder holder, MeterListBean item, int position) {
                            // Row labels follow the screen's meter type, so the same item layout
                            // serves water and electric meters.
                            holder.setText(R.id.tv_meter_no_key, meterDto.getMeterType() == 1 ? "水表号" : "电表号");
                            holder.setText(R.id.tv_meter_model_key, meterDto.getMeterType() == 1 ? "水表型号" : "电表型号");
                            holder.setText(R.id.tv_meter_status_key, meterDto.getMeterType() == 1 ? "水表状态" : "电表状态");
                            holder.setText(R.id.tv_meter_no, item.getName());
                            holder.setText(R.id.tv_meter_model, item.getDeviceModel());
                            // Only isOnline equal to 1 counts as online and is shown in green. Any
                            // other value is shown as offline in grey.
                            holder.setText(R.id.tv_meter_status, item.getIsOnline() == 1 ? "在线" : "离线");
                            holder.setTextColor(R.id.tv_meter_status, item.getIsOnline() == 1 ? Color.parseColor("#FF46C6A7") : ColorUtils.getColor(R.color.black_999));
                            // Row taps post the same event as name-match mode, built from that
                            // row's id and name, then close the screen.
                            holder.itemView.setOnClickListener(v -> {
                                if (type == 1) {
                                    EventBus.getDefault().post(new ChooseMeterEvent(item.getId(), item.getName()));
                                } else {
                                    EventBus.getDefault().post(new ExchangeBindMeterEvent(roomType, meterDto.getMeterType(), item.getId(), item.getName()));
                                }
                                finish();
                            });
                        }
                    };
                    recycle_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh(true);
            }

            // In name-match mode a failure dismisses the progress dialog but leaves the screen
            // open.
            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                if (!TextUtils.isEmpty(directUseMeterNo)) {
                    dialogCancel();
                }
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Stays null until a store response with at least one store arrives, so a non-null value
     * always has a first entry for addMeter to read.
     */
    private BaseStoreBean baseStoreBean;

    private void getStoreByUserInfo() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getStoreByUserInfo()).subscribe(new ResultObserverBack<BaseStoreBean>() {
            @Override
            protected void onSuccess(BaseStoreBean data) {
                // Empty or null responses are ignored and keep any earlier value, so addMeter
                // keeps refusing to add until a usable store list loads.
                if (data == null || data.getStoreInfoList() == null || data.getStoreInfoList().size() == 0)
                    return;
                baseStoreBean = data;
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
    }

    /**
     * Acts only on the keyboard's search action. It hides the keyboard, saves the trimmed text as
     * the new filter and reloads, returning true to consume the action. Other actions return false
     * so the default handling runs.
     */
    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(et_search);
            searchMeterNo = et_search.getText().toString().trim();
            getMeterListInfo(searchMeterNo, "");
            return true;
        }
        return false;
    };

    private AddMeterDialogFragment.AddMeterListener listener = (type, name, modelId) -> {
        addMeter(name, modelId);
    };

    /**
     * Uses the first store's pricing id; until baseStoreBean holds a store, it asks for the store
     * again and adds nothing. On success it reloads with an empty filter and the new name, so the
     * new meter is selected and the screen closes.
     */
    @SuppressLint("CheckResult")
    private void addMeter(String name, String modelId) {
        if (baseStoreBean == null) {
            ToastUtils.showShort("门店信息未加载，请稍后重试");
            getStoreByUserInfo();
            return;
        }
        AddMeterArg arg = new AddMeterArg();
        arg.setMeterNo(name);
        arg.setType(meterDto.getMeterType());
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        // get(0) cannot fail here because baseStoreBean is assigned only when its store list is
        // non-empty.
        arg.setOperateAreaPricingId(baseStoreBean.getStoreInfoList().get(0).getOperateAreaPricingId());
        arg.setDeviceModelId(modelId);
        // The dialog is dismissed by the error path below or by getMeterListInfo's name-match
        // paths. The one exception is a name-match request that itself fails, where the dialog is
        // dismissed but the screen stays open.
        dialogShow("录入中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addMeter(arg)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The device-list refresh event is posted while the reload request is still in
                // flight, so other screens refresh independently of whether the new meter is found
                // here.
                getMeterListInfo("", name);
                EventBus.getDefault().post(new RefreshDeviceListEvent(meterDto.getMeterType()));
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    /**
     * Handled on the main thread because addMeter shows a dialog and reads activity state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddMeterDirectUserMeterEvent event) {
        addMeter(event.getMeterNo(), event.getDeviceModel());
    }

    /**
     * Unregisters only when the activity is really finishing, so it keeps receiving add events
     * while it is merely in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Checked first because onStop may already have unregistered. This branch covers a destroy
        // that happens without a finishing stop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
