/*
 * Shows a searchable list of housing estates or apartments for the current store, and reports the
 * user's choice as a SelectEstateEvent before closing. The type value decides which endpoint is
 * called: 1 or 2 calls listAddressByStoreInfoId and any other value calls apartmentList. For type
 * 3 the code shows and searches each item's name; for every other type it uses the housing estate.
 * requestData fills two lists: oriDatas keeps the full server result, and estateList is what the
 * adapter shows. A search rebuilds estateList from oriDatas. requestData depends on storeId, set
 * in initView, and on the adapter created in doWork.
 */
package com.valnevo.axz.landlord.ui.makenote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.makenote.SelectEstateVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.makenote.SelectEstateEvent;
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

public class SelectEstateActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private CommonAdapter adapter;

    /**
     * Injected from the "Type" extra and read in every branch below. It is never changed after
     * injection.
     */
    int type = 1;//1、2：小区  其他：公寓
    /**
     * Id of the item already chosen. The row whose id equals it is drawn in the main colour.
     */
    String estateId = "";
    private String storeId = "";

    /**
     * The adapter holds this very list instance, so it is only ever changed in place with clear
     * and addAll, never reassigned.
     */
    private ArrayList<SelectEstateVo> estateList = new ArrayList<>();
    /**
     * The full, unfiltered server result. Every search starts from it, so narrowing the query and
     * then widening it brings items back.
     */
    private ArrayList<SelectEstateVo> oriDatas = new ArrayList<>();

    /**
     * Acts only on the keyboard's search action. Returning false for any other action leaves that
     * action to the default handling.
     */
    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if( actionId == EditorInfo.IME_ACTION_SEARCH ) {
            String s = etSearch.getText().toString().trim();
            // An empty or blank query, after trim, restores the full list.
            if (TextUtils.isEmpty(s)) {
                estateList.clear();
                estateList.addAll(oriDatas);
            } else {
                //每次搜索都从完整列表开始过滤
                estateList.clear();
                estateList.addAll(oriDatas);
                // Filtering uses the iterator's remove so items can be dropped during the loop
                // without a ConcurrentModificationException. Example: with items "Green Court" and
                // "Lake View", the query "Lake" keeps only "Lake View". contains is
                // case-sensitive.
                Iterator<SelectEstateVo> items = estateList.iterator();
                while(items.hasNext()) {
                    SelectEstateVo vo = items.next();
                    // Type 3 filters on name and every other type filters on housing estate, which
                    // matches the text convert shows for those types.
                    if(type == 3) {
                        if(!vo.getName().contains(s)) {
                            items.remove();
                        }
                    } else {
                        if(!vo.getHousingEstate().contains(s)) {
                            items.remove();
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            KeyboardUtils.hideSoftInput(etSearch);
            return true;
        }
        return false;
    };


    @OnClick({R.id.tv_cancel})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_assign_staff;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // This empty view appears when onSuccess switches to EMPTY because the loaded list has no
        // items.
        layoutState.setEmptyStateView(new DefaultEmptyView(SelectEstateActivity.this, R.layout.activity_no_data, "暂无内容"));

        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);

        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads the whole list. Load-more stays off because the request sends
        // only storeInfoId, with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        etSearch.setOnEditorActionListener(editorActionListener);

        // Types 1 and 2 get the estate wording, and every other type gets the apartment wording.
        if(type == 1 || type == 2) {
            etSearch.setHint("请输入小区");
            tv_content.setText("已录入小区");
        } else {
            etSearch.setHint("请输入公寓");
            tv_content.setText("已录入公寓");
        }

        // Sent as storeInfoId in every request made by requestData.
        storeId = StoreManager.getInst().getStoreId();
    }

    @Override
    protected void doWork() {
        super.doWork();
        // The adapter is built on estateList itself, so each notifyDataSetChanged shows whatever
        // that list holds at the moment.
        recycle_view.setAdapter(adapter = new CommonAdapter<SelectEstateVo>(SelectEstateActivity.this, R.layout.item_assign_staff, estateList) {

            @Override
            protected void convert(ViewHolder holder, SelectEstateVo selectEstateVo, int position) {
                if(type == 3) {
                    holder.setText(R.id.tv_title, selectEstateVo.getName());
                } else {
                    holder.setText(R.id.tv_title, selectEstateVo.getHousingEstate());
                }
                // If estateId is null, equals returns false and no row is highlighted.
                if(selectEstateVo.getId().equals(estateId)) {
                    holder.setTextColorRes(R.id.tv_title, R.color.mainColor);
                } else {
                    holder.setTextColorRes(R.id.tv_title, R.color.black_333);
                }

                // A tap posts the chosen id and text, then closes the screen. For types 1 and 2
                // the text is the housing estate; for any other type it is the name.
                holder.itemView.setOnClickListener(v -> {
                    if(type == 1 || type == 2) {
                        EventBus.getDefault().post(new SelectEstateEvent(type, selectEstateVo.getId(), selectEstateVo.getHousingEstate()));
                    } else {
                        EventBus.getDefault().post(new SelectEstateEvent(type, selectEstateVo.getId(), selectEstateVo.getName()));
                    }
                    finish();
                });
            }
        });
        // The loading dialog opened here is closed by dialogCancel in onSuccess or in onError.
        dialogShow("");
        requestData();
    }

    private void requestData() {
        // Both lists are cleared first so a refresh does not add the new result to the old one.
        // Notifying right away removes stale rows while the request runs.
        estateList.clear();
        oriDatas.clear();
        adapter.notifyDataSetChanged();

        // The map's only entry is storeInfoId. Both endpoints return a SelectEstateVo list into
        // the same observer.
        Map<String,Object> map = new HashMap<>();
        map.put("storeInfoId", storeId);
        (type == 1 || type == 2
                ? RxRetrofitHelper.create(RetrofitManager.create(API_1.class).listAddressByStoreInfoId(map))
                : RxRetrofitHelper.create(RetrofitManager.create(API_1.class).apartmentList(map)))
                .subscribe(new ResultObserverBack<List<SelectEstateVo>>() {
            @Override
            protected void onSuccess(List<SelectEstateVo> data) {
                // When data is null the lists stay empty and the state layout is not switched.
                if(data != null) {
                    estateList.addAll(data);
                    oriDatas.addAll(data);
                    // Chooses between the empty view and the list, based on the count just loaded.
                    layoutState.switchState(estateList.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                }
                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String resultMsg, int resultCode) {
                // On error the lists stay as requestData cleared them, and the state layout is
                // left unchanged.
                super.onError(resultMsg, resultCode);
                dialogCancel();
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
        // finishRefresh runs right after the request starts, not when it completes, so the pull
        // indicator stops before the data arrives.
        refreshLayout.finishRefresh();
    }
}
