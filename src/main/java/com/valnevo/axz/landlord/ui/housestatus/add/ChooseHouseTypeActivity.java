/*
 * Lists house types for selection, with a search box that filters the list locally and
 * pull-to-refresh that reloads it. Each load in getHousingType stores the full server list in
 * oriDatas and the filtered rows in datas, which backs the adapter. The search action refilters
 * datas from oriDatas without sending a new request. Loading runs on every onResume, so returning
 * from the add or edit screen shows current types. Tapping a row posts a ChooseHouseTypeEvent and
 * closes the page; a row's edit button fetches that type's record and opens the same add route in
 * edit mode.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.add.HouseTypeBean;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomListVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.add.ChooseHouseTypeEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择房型页面
 */
public class ChooseHouseTypeActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.layout_state)
    StateLayout layout_state;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Filled from the "HousingType" intent extra by the ARouter injector; rows whose name equals
     * it are coloured.
     */
    String housingType;

    /**
     * The rows on screen; the adapter holds this list, so it is only cleared and refilled.
     */
    private ArrayList<HouseTypeBean> datas = new ArrayList<>();
    /**
     * The last unfiltered server result, which each search filters from.
     */
    private ArrayList<HouseTypeBean> oriDatas = new ArrayList<>();

    private CommonAdapter<HouseTypeBean> adapter;

    /**
     * Runs only for the keyboard's search action; it filters locally and sends no request.
     */
    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = et_search.getText().toString().trim();
            // Starts from a fresh copy of oriDatas, so each search filters the full list rather
            // than narrowing the previous result.
            datas.clear();
            datas.addAll(oriDatas);
            if (!TextUtils.isEmpty(keyword)) {
                Iterator<HouseTypeBean> iterator = datas.iterator();
                while (iterator.hasNext()) {
                    if (!iterator.next().getName().contains(keyword.toLowerCase())) {
                        iterator.remove();
                    }
                }
            }
            // Before the first load there is no adapter; that load applies the keyword itself when
            // it builds datas.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            KeyboardUtils.hideSoftInput(et_search);
            // Returning true consumes the search action; other IME actions return false and get
            // default handling.
            return true;
        }
        return false;
    };

    @Override
    protected int getResId() {
        return R.layout.common_activity_choose_house_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        layout_state.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data,"暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(this);
        et_search.setOnEditorActionListener(editorActionListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first one after initView, so types added or edited on
        // the pushed screen appear on return.
        getHousingType();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_add:
                // Type 1 opens this route without a record; getHouseTypeEdit uses the same route
                // with Type 2 and the fetched HouseRoomListVo.
                ARouter.getInstance().build("/house/manage/add/flag")
                        .withInt("Type", 1)
                        .navigation();
                break;
        }
    }

    /**
     * Fetches all house types, keeps the full result in oriDatas, and fills datas with the rows
     * that match the current search text.
     */
    private void getHousingType() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHousingType()).subscribe(new ResultObserverBack<List<HouseTypeBean>>() {
            @Override
            protected void onSuccess(List<HouseTypeBean> result) {
                if(result == null) return ;
                refresh_layout.finishRefresh(true);
                datas.clear();
                // Reapplies the current search text, so a refresh or resume keeps the user's
                // filter.
                String keyword = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    datas.addAll(result);
                } else {
                    for (int i = 0; i < result.size(); i++) {
                        HouseTypeBean bean = result.get(i);
                        if (bean.getName().contains(keyword.toLowerCase())) {
                            datas.add(bean);
                        }
                    }
                }
                // Stored after filtering; later searches read this list.
                oriDatas.clear();
                oriDatas.addAll(result);
                // Empty state follows the filtered list, so a keyword that matches nothing shows
                // the empty view even when types exist.
                layout_state.switchState(datas.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                if(adapter == null) {
                    adapter = new CommonAdapter<HouseTypeBean>(ChooseHouseTypeActivity.this, R.layout.common_item_house_type, datas) {
                        @Override
                        protected void convert(ViewHolder holder, HouseTypeBean bean, int i) {
                            holder.setText(R.id.tv_name, bean.getName());
                            // Colours the row whose name equals the type passed in through the
                            // intent.
                            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(housingType.equals(bean.getName()) ? R.color.mainColor : R.color.black_333));
                            // Hides the divider under the last visible row: with 2 rows, only
                            // position 0 shows it.
                            holder.setVisibility(R.id.view_divide, i < datas.size() - 1);
                            // The edit button has its own listener, so tapping it fetches the
                            // record instead of selecting the row.
                            holder.setOnClickListener(R.id.tv_edit, view -> getHouseTypeEdit(bean.getId()));
                            holder.itemView.setOnClickListener(view -> {
                                EventBus.getDefault().post(new ChooseHouseTypeEvent(bean));
                                finish();
                            });
                        }
                    };
                    recycle_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                refresh_layout.finishRefresh(false);
            }
        });
    }

    /**
     * Loads one house type by id for editing. A blocking dialog stays up until the reply arrives,
     * and both callbacks dismiss it.
     */
    private void getHouseTypeEdit(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findSingleByUpdate(map)).subscribe(new ResultObserverBack<HouseRoomListVo>() {
            @Override
            protected void onSuccess(HouseRoomListVo result) {
                dialogCancel();
                if (result == null) {
                    return;
                }
                // Passes the record as a Parcelable; withParcelable accepts only Parcelable
                // values.
                ARouter.getInstance().build("/house/manage/add/flag")
                        .withInt("Type", 2)
                        .withParcelable("HouseRoomListVo", result)
                        .navigation();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    /**
     * A pull to refresh runs the same load as onResume, and the current keyword is reapplied.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getHousingType();
    }
}
