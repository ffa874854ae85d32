/*
 * Shows one paged, checkable list of a store's apartment listings, where type picks the tab: 1
 * unlisted, 2 listed, 3 awaiting completion. initData wires the views and loads page 1;
 * requestData appends pages of 10 to the shared data list the adapter renders, and a
 * requestVersion counter drops replies from superseded refreshes. For types 1 and 2, checked rows
 * pass a confirmation dialog to batchShelf, which calls the list or delist endpoint and reloads.
 * EventBus links the tabs: loaded pages post their total, and batch changes or HouseTypeEvent make
 * matching tabs reload.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.base.BaseResponse;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.HouseExtendApartVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.HouseExtendRefreshStatusEvent;
import com.valnevo.axz.landlord.event.HouseExtendStatusEvent;
import com.valnevo.axz.landlord.event.makenote.HouseTypeEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/house/extend/whole/item")
public class HouseExtendFlatsItemFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_up_house)
    TextView tvUpHouse;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.cl_house)
    ConstraintLayout cl_house;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView list_view;
    /**
     * Injected from the "Type" extra; it picks the bottom button label, how rows render, the
     * isOnline query value, the batch endpoint and the page a row click opens.
     */
    @Autowired(name = "Type")
    int type = 1;

    /**
     * While this is null or empty, requestData only shows a toast and sends no request.
     */
    private String storeInfoId = "";
    /**
     * Page last asked for by load-more: reset to 1 by a forward request, raised before each
     * load-more and lowered again when that load-more fails.
     */
    private int pageNo = 1;
    /**
     * List generation, raised by each forward request; a reply whose captured version differs is
     * dropped. Example: refresh sets 1, load-more for page 2 starts under 1, a second refresh sets
     * 2, so the late page-2 reply is discarded.
     */
    private int requestVersion = 0;
    /**
     * Backing list shared with the adapter; check marks live on these items, so a forward reload
     * clears them.
     */
    private ArrayList<HouseExtendApartVo> data = new ArrayList<>();
    private HelperAdapter adapter;
    private boolean isAll = false;
    private Observable<BaseResponse<String>> baseResponseObservable;

    @Override
    protected int getResId() {
        return R.layout.house_extend_whole_item;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        storeInfoId = StoreManager.getInst().getStoreId();
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered each time the view is set up and unregistered in onDestroyView, so a
        // recreated view does not register twice.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));

        // The batch bar is shown only for types 1 and 2, labelled as listing for type 1 and
        // delisting for type 2; type 3 leaves it as the layout has it.
        cl_house.setVisibility(View.GONE);
        if (type != 3) {
            clBottom.setVisibility(View.VISIBLE);
            tvUpHouse.setText(type == 1 ? "上架" : "下架");
        }

        // Read once, so every row title shows the store name current at setup.
        String storeName = StoreManager.getInst().getStoreName();

        list_view.setAdapter(adapter = new HelperAdapter<HouseExtendApartVo>(getContext(), data, new int[]{R.layout.item_type_house_extend_whole}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, HouseExtendApartVo item) {
                holder.setText(R.id.tv_title, item.getName() + "(" + storeName + ")");
                holder.setText(R.id.tv_content, item.getStrTotalFloor() + " | 共" + item.getTotalRooms() + "间");
                String averagePrice = item.getAveragePrice();
                // The price can arrive as the literal text "null" as well as empty; both show a
                // dash before the unit.
                if (TextUtils.isEmpty(averagePrice) || "null".equals(averagePrice)) {
                    holder.setText(R.id.tv_price, "-元");
                } else {
                    holder.setText(R.id.tv_price, item.getAveragePrice() + "元");
                }
                holder.setText(R.id.tv_company, "起");
                String imageUrl = item.getImageUrl();
                // The field holds comma-separated URLs and only the first is loaded, e.g.
                // "a.jpg,b.jpg" loads a.jpg; with none, the default image is set explicitly.
                if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                    String[] split = imageUrl.split(",");
                    String url = split[0];
                    holder.setImageGlideCropErrorUrl(R.id.iv_image, url, R.mipmap.default_img);
                } else {
                    ImageView imageView = holder.getView(R.id.iv_image);
                    imageView.setImageResource(R.mipmap.default_img);
                }
                // The checkbox is re-set from the item on every bind because rows are recycled;
                // type 3 rows hide it and show the edit area with the completion-state name
                // instead.
                CheckBox view = holder.getView(R.id.ck_box);
                switch (type) {
                    case 1:
                        holder.setText(R.id.tv_status, "未上架");
                        holder.setTextColorRes(R.id.tv_status, R.color.mainColor);
                        view.setChecked(item.isCheck());
                        break;
                    case 2:
                        holder.setText(R.id.tv_status, "已上架");
                        holder.setTextColorRes(R.id.tv_status, R.color.green_a7);
                        view.setChecked(item.isCheck());
                        break;
                    case 3:
                        holder.setVisible(R.id.cl_edit, true);
                        holder.setText(R.id.tv_status, "待完善");
                        holder.setTextColorRes(R.id.tv_status, R.color.orange_4e);
                        holder.setText(R.id.tv_name, item.getApartmentPerfectStateName());
                        holder.setVisible(R.id.ck_box, false);
                        break;
                }

                // Completion states 3 and 4 show the edit icon and send edit-area clicks to the
                // completion page with the item Id; other states fall back to jumpPath.
                final int apartmentPerfectState = item.getApartmentPerfectState();
                if (apartmentPerfectState == 3 || apartmentPerfectState == 4) {
                    holder.setVisible(R.id.iv_edit, true);
                } else {
                    holder.setVisible(R.id.iv_edit, false);
                }

                holder.setOnClickListener(R.id.cl_edit, v -> {
                    if (apartmentPerfectState == 3 || apartmentPerfectState == 4) {
                        ARouter.getInstance().build("/house/manage/flag/perfect").withString("Id", item.getId()).navigation();
                    } else {
                        jumpPath(item);
                    }
                });
                // The item flag is flipped first and then pushed to the checkbox, so the model
                // stays what select-all and the batch button read.
                holder.setOnClickListener(R.id.ck_box, v -> {
                    item.setCheck(!item.isCheck());
                    view.setChecked(item.isCheck());
                });
            }
        });

        list_view.setOnItemClickListener((parent, view, position, id) -> jumpPath(data.get(position)));

        dialogShow("");
        requestData(true, 1);
    }

    /**
     * Types 1 and 2 open the apartment detail page and type 3 the edit page, both keyed by
     * ApartmentId; any other type does nothing.
     */
    private void jumpPath(HouseExtendApartVo item) {
        switch (type) {
            case 1:
            case 2:
                ARouter.getInstance().build("/house/detail/apartment").withString("ApartmentId", item.getId()).navigation();
                break;
            case 3:
                ARouter.getInstance().build("/houseStatus/act/apartment/edit").withString("ApartmentId", item.getId()).navigation();
                break;
        }
    }

    /**
     * Loads page no; isForward starts a new generation from page 1, while load-more passes false
     * with the already raised pageNo.
     */
    public void requestData(boolean isForward, int no) {
        if (storeInfoId == null || TextUtils.isEmpty(storeInfoId)) {
            ToastUtil.show("暂无门店，请退出选择对应的门店");
            dialogCancel();
            return;
        }
        if (isForward) {
            // Clearing and notifying before the call empties the list at once, so stale rows are
            // neither shown nor appended to.
            data.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
            requestVersion++;
        }
        final int version = requestVersion;
        Map<String, Object> map = new HashMap<>();
        map.put("storeInfoId", storeInfoId);
        map.put("landlordInfoId", AXZApplication.personalInfoVo.getLandlordInfoId());
        // Maps tab type to isOnline: type 3 sends 3, type 1 sends 2, any other type sends 1; e.g.
        // the listed tab (type 2) asks for isOnline 1.
        int status = 1;
        if (type == 3) {
            status = 3;
        } else {
            if (type == 1) {
                status = 2;
            } else {
                status = 1;
            }
        }
        map.put("isOnline", status);
        map.put("pageNo", no);
        map.put("pageSize", 10);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).pageListingPromotionByApp(map))
                .subscribe(new ResultObserverBack<BasePage<HouseExtendApartVo>>() {
                    @Override
                    protected void onSuccess(BasePage<HouseExtendApartVo> result) {
                        // A forward request started after this one makes the reply stale; only the
                        // dialog is dismissed.
                        if (version != requestVersion) {
                            dialogCancel();
                            return;
                        }
                        List<HouseExtendApartVo> list = result.getList();
                        // A null list leaves data and the state view unchanged and posts no count.
                        if (list != null) {
                            data.addAll(list);
                            // EMPTY is judged on the whole list after appending, so an empty later
                            // page keeps existing content shown.
                            layoutState.switchState(data.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                            EventBus.getDefault().post(new HouseExtendStatusEvent(3, type, result.getTotal()));
                        }
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        // Only a failed load-more of the current generation whose page is still
                        // the latest rolls pageNo back, so the next pull retries it: pageNo 2
                        // becomes 3, page 3 fails, pageNo returns to 2.
                        if (!isForward && version == requestVersion && pageNo == no) {
                            pageNo--;
                        }
                        dialogCancel();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData(true, 1);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is raised before the call; requestData's error path undoes this on failure.
        pageNo++;
        requestData(false, pageNo);
        refreshLayout.finishLoadMore();
    }

    /**
     * Flips isAll, sets every loaded item's check flag to match and redraws, so the checkboxes
     * follow on bind.
     */
    @OnClick(R.id.tv_all)
    public void onTvAllClicked() {
        if (isAll) {
            isAll = false;
            for (HouseExtendApartVo data : data) {
                data.setCheck(false);
            }
        } else {
            isAll = true;
            for (HouseExtendApartVo data : data) {
                data.setCheck(true);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Collects the ids of checked items; with none, only a toast is shown. Type 1 confirms a
     * listing, any other type a delisting.
     */
    @OnClick(R.id.tv_up_house)
    public void onTvUpHouseClicked() {
        List<String> list = new ArrayList<>();
        for (HouseExtendApartVo data : data) {
            if (data.isCheck()) {
                list.add(data.getId());
            }
        }
        if (list.size() == 0) {
            ToastUtil.show("请选择房源");
            return;
        }
        if (type == 1) {
            showDialog(list);
        } else {
            showDeleteDialog(list);
        }
    }

    private void showDialog(List<String> ids) {
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("上架");
        dialogFragment.setContent("已选" + ids.size() + "套房源，确定要在租客端上架所选房源么？");
        dialogFragment.setTvCancel("取消");
        dialogFragment.setTvSure("确定");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                batchShelf(ids);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        dialogFragment.show(getFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showDeleteDialog(List<String> ids) {
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("下架");
        dialogFragment.setContent("已选" + ids.size() + "套房源，确定要在租客端下架所选房源么？");
        dialogFragment.setTvCancel("取消");
        dialogFragment.setTvSure("确定");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                batchShelf(ids);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        dialogFragment.show(getFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Sends the ids as a String array under "ids" to the list endpoint for type 1, else the delist
     * endpoint. Success reloads this tab, which dismisses the dialog, and posts
     * HouseExtendRefreshStatusEvent; failure only dismisses the dialog.
     */
    private void batchShelf(List<String> ids) {
        dialogShow("");
        String[] strings = ids.toArray(new String[ids.size()]);
        Map<String, Object> map = new HashMap<>();
        map.put("ids", strings);
        if (type == 1) {
            baseResponseObservable = RxRetrofitHelper.create(RetrofitManager.create(API_1.class).apartBatchShelf(map));
        } else {
            baseResponseObservable = RxRetrofitHelper.create(RetrofitManager.create(API_1.class).apartBatchObtained(map));
        }
        baseResponseObservable.subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {
                requestData(true, 1);
                EventBus.getDefault().post(new HouseExtendRefreshStatusEvent(3, type));

            }

            @Override
            protected void onError(String errorMsg, int code) {
                super.onError(errorMsg, code);
                dialogCancel();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads only for status 3 events from type 1 or 2 other than this tab: a batch on the type 1
     * tab posts (3, 1), so the type 2 and 3 tabs reload while the type 1 tab skips it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseExtendRefreshStatusEvent event) {
        if (event == null)
            return;
        if (event.getStatus() != 3)
            return;
        if (event.getType() == 3)
            return;
        if (event.getType() == type)
            return;
        requestData(true, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseTypeEvent event) {
        if (event == null)
            return;
        if (event.getType() == type) {
            requestData(true, 1);
        }
    }
}
