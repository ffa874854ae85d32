/*
 * Shows a store's whole-rent listings grouped by housing estate, each group row holding its own
 * inner list, for one tab chosen by the status and type fields. initData sets up the orientation
 * and bedroom filter popups and the outer and inner adapters, then starts the first load. Every
 * filter choice, pull refresh, EventBus reload and successful batch action goes through
 * requestData, which rebuilds the shared data list and posts the total house count. Checked flags
 * live on the listing models, so select-all and the bottom button read them back from data before
 * a confirmation dialog calls batchShelf. Auth error codes from that call lead through
 * inspectStatus to registration screens or a dial prompt.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.valnevo.axz.landlord.base.BaseResponse;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.HouseExtendVo;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.bean.vo.SubAuthFailVo;
import com.valnevo.axz.landlord.bean.vo.UserInfoVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.AccountAuthDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.HouseExtendRefreshStatusEvent;
import com.valnevo.axz.landlord.event.HouseExtendStatusEvent;
import com.valnevo.axz.landlord.event.makenote.HouseTypeEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.pop.ContractStatusPop;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.ui.registerinfo.RegisterAuthActivity;
import com.valnevo.axz.landlord.utils.PopStatusDrawableUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.MyListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseExtendWholeItemFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_state)
    StateLayout layoutState;

    @BindView(R.id.iv_direction)
    ImageView iv_direction;
    @BindView(R.id.tv_direction)
    TextView tv_direction;
    @BindView(R.id.cl_direction)
    ConstraintLayout cl_direction;
    @BindView(R.id.iv_room)
    ImageView iv_room;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.cl_room)
    ConstraintLayout cl_room;

    @BindView(R.id.list_view)
    ListView list_view;

    /**
     * Outer adapter over data; requestData, select-all and the checkbox state all reach the views
     * through notifyDataSetChanged on this reference.
     */
    private HelperAdapter adapter;

    /**
     * Picks the leasing mode sent with each page request (1 sends leasingMode 2, anything else
     * sends 1) and the dictionary type for the orientation options (1 gives 22, else 37);
     * HouseExtendRefreshStatusEvent is also matched on it.
     */
    @Autowired(name = "Status")
    int status = 1;

    /**
     * Tab kind: 1 and 2 show checkboxes and the bottom list or delist button, while 3 shows an
     * edit entry and opens the edit screen on tap; it also sets the isOnline filter and which
     * batch API batchShelf calls.
     */
    @Autowired(name = "Type")
    int type = 1;

    /**
     * Read once in initDataBeforeView; while it is null or empty, requestData shows a toast and
     * sends nothing.
     */
    private String storeInfoId = "";

    private int pageNo = 1;

    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.cl_house)
    ConstraintLayout cl_house;
    @BindView(R.id.tv_up_house)
    TextView tvUpHouse;

    /**
     * Filter values sent with every page request; 0 is the 默认 entry of each popup, and the dismiss
     * listeners reset their labels only while the value is still 0.
     */
    private int direction = 0;
    private int room = 0;

    /**
     * Estate groups shown by the outer list, replaced on refresh and appended to otherwise, and
     * walked by select-all and the batch button to read each listing's checked flag.
     */
    private ArrayList<HouseExtendVo> data = new ArrayList<>();
    /**
     * Popup options as label and value pairs; dirList starts with the default entry and gets the
     * rest from the dictionary request in initData.
     */
    private ArrayList<PopStatusVo> dirList = new ArrayList<>();
    /**
     * Values 0, 2, 3, 4 and 5; the last entry is labelled as five rooms and up, so the server
     * receives 5 for that choice.
     */
    private ArrayList<PopStatusVo> roomList = new ArrayList<>();

    private ContractStatusPop dirPop;
    private ContractStatusPop roomPop;

    @Override
    protected int getResId() {
        return R.layout.house_extend_whole_item;
    }

    @Override
    public void initImmersionBar() { }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);

        // Captured before the views exist, so a store chosen later isn't seen until this runs
        // again.
        storeInfoId = StoreManager.getInst().getStoreId();

        roomList.add(new PopStatusVo("默认", 0));
        roomList.add(new PopStatusVo("2室", 2));
        roomList.add(new PopStatusVo("3室", 3));
        roomList.add(new PopStatusVo("4室", 4));
        roomList.add(new PopStatusVo("5室及以上", 5));
    }

    @Override
    protected void initData() {
        super.initData();

        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load more is switched off here, so the gesture layout only offers pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));

        // Only the list and delist tabs get the bottom bar, whose button reads 上架 for type 1 and
        // 下架 for type 2, matching the API batchShelf will call.
        if (type == 1 || type == 2) {
            clBottom.setVisibility(View.VISIBLE);
            tvUpHouse.setText(type == 1 ? "上架" : "下架");
        }

        // The default entry goes in first so it sits at index 0, which the dismiss listener
        // selects again with setCurrentItem(0); dictionary entries are appended when the response
        // arrives, after dirPop was built on this same list.
        dirList.add(new PopStatusVo("默认", 0));
        Map<String, Object> map = new HashMap<>();
        map.put("type", status == 1 ? 22 : 37);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> result) {
                // An empty or null result leaves only the default option.
                if (result != null && result.size() > 0) {
                    for (DictChannelNameVo vo : result) {
                        dirList.add(new PopStatusVo(vo.getValue(), vo.getKey()));
                    }
                }
            }
        });

        // One outer row per estate group, titled with the estate name and its house count, e.g.
        // estate X with count 3 shows "X(3)".
        list_view.setAdapter(adapter = new HelperAdapter<HouseExtendVo>(getContext(), data, new int[]{R.layout.item_type_contract_check_out}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, HouseExtendVo info) {
                holder.setText(R.id.tv_title, info.getHousingEstate() + "(" + info.getHouseCount() + ")");

                MyListView list_view = (MyListView) holder.getView(R.id.list_view);
                // A new inner adapter is set on every bind, so a reused row view always shows the
                // listings of the group at this position.
                list_view.setAdapter(new HelperAdapter<HouseExtendVo.ListingPromotionVo>(HouseExtendWholeItemFragment.this.getContext(), info.getListingPromotionList(), new int[]{R.layout.item_type_house_extend_whole}) {
                    @Override
                    public void HelpConvert(HelperViewHolder holder, int position, HouseExtendVo.ListingPromotionVo vo) {
                        holder.setText(R.id.tv_title, vo.getLeasingModeName() + "·" + vo.getHouseTypeName() + " " + vo.getHousingEstate() + " " + vo.getName());
                        holder.setText(R.id.tv_content, vo.getHouseType() + " | " + vo.getArea() + " | " + vo.getOrientationName());
                        holder.setText(R.id.tv_price, vo.getPrice() + "元/");

                        // Only the first of a comma-separated URL list is shown, e.g.
                        // "a.jpg,b.jpg" loads "a.jpg"; a null or empty value shows the default
                        // image directly.
                        String imageUrl = vo.getImageUrl();
                        if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                            String[] split = imageUrl.split(",");
                            holder.setImageGlideCropErrorUrl(R.id.iv_image, split[0], R.mipmap.default_img);
                        } else {
                            ImageView imageView = holder.getView(R.id.iv_image);
                            imageView.setImageResource(R.mipmap.default_img);
                        }

                        CheckBox ck_box = (CheckBox) holder.getView(R.id.ck_box);
                        // type is fixed for the fragment, so every reused row takes the same
                        // branch and the visibility set for type 3 never has to be undone for the
                        // others.
                        switch (type) {
                            case 1:
                                holder.setText(R.id.tv_status, "未上架");
                                holder.setTextColorRes(R.id.tv_status, R.color.mainColor);

                                // The box mirrors the model flag because row views are reused; the
                                // flag, not the view, is what onTvUpHouseClicked collects.
                                ck_box.setChecked(vo.isCheck());
                                break;
                            case 2:
                                holder.setText(R.id.tv_status, "已上架");
                                holder.setTextColorRes(R.id.tv_status, R.color.green_a7);

                                ck_box.setChecked(vo.isCheck());
                                break;
                            case 3:
                                holder.setVisible(R.id.cl_edit, true);
                                holder.setText(R.id.tv_status, "待完善");
                                holder.setTextColorRes(R.id.tv_status, R.color.orange_4e);
                                holder.setText(R.id.tv_name, vo.getHousePerfectStateName());

                                // Hidden for type 3, so a listing on this tab can only be opened
                                // for editing, not checked.
                                holder.setVisible(R.id.ck_box, false);
                                break;
                        }
                        // The model flag is flipped first and the box set from it, keeping both in
                        // step whatever state the box's own toggle left it in.
                        holder.setOnClickListener(R.id.ck_box, v -> {
                            vo.setCheck(!vo.isCheck());
                            ck_box.setChecked(vo.isCheck());
                        });
                    }
                });
                // The position i indexes the group's listing list directly; type 3 opens the edit
                // screen with Type 1 and the listing id, other types open the detail screen with
                // the id.
                list_view.setOnItemClickListener((adapterView, view, i, l) -> {
                    HouseExtendVo.ListingPromotionVo promotionVo = info.getListingPromotionList().get(i);
                    if (type == 3) {
                        ARouter.getInstance().build("/houseStatus/act/tenancy/edit").withInt("Type", 1).withString("HouseInfoId", promotionVo.getId()).navigation();
                    } else {
                        ARouter.getInstance().build("/house/detail/flag").withString("Id", promotionVo.getId()).navigation();
                    }
                });
            }
        });

        dirPop = new ContractStatusPop(getContext(), dirList);
        // The lambda's status is the chosen option's value, not the status field; any choice,
        // including 默认, reloads from page 1 behind a loading dialog that requestData's callback
        // closes.
        dirPop.setContractStatusPopInterface((status, text) -> {
            direction = status;
            tv_direction.setText(text);

            dialogShow("");
            requestData(true, 1);
        });
        // A real orientation keeps its highlighted label after the popup closes; only when the
        // filter is back at 0 are the text, selection and colour reset.
        dirPop.setOnDismissListener(() -> {
            if (direction == 0) {
                tv_direction.setText("朝向");
                dirPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tv_direction, iv_direction, getContext());
            }
        });

        roomPop = new ContractStatusPop(getContext(), roomList);
        // Same flow as the orientation popup, writing the bedroom filter instead.
        roomPop.setContractStatusPopInterface((status, text) -> {
            room = status;
            tv_room.setText(text);

            dialogShow("");
            requestData(true, 1);
        });
        roomPop.setOnDismissListener(() -> {
            if (room == 0) {
                tv_room.setText("居室");
                roomPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tv_room, iv_room, getContext());
            }
        });

        // The first load comes after the adapter is set, because the success callback calls
        // adapter.notifyDataSetChanged.
        dialogShow("");
        requestData(true, 1);
    }

    /**
     * Refresh resets the page counter before the request. The loaded rows are replaced when the
     * response arrives.
     */
    public void requestData(boolean refresh, int page) {
        // Returns before pageNo changes or any request is sent, and closes the loading dialog the
        // caller opened.
        if (storeInfoId == null || TextUtils.isEmpty(storeInfoId)) {
            ToastUtil.show("暂无门店，请退出选择对应的门店");
            dialogCancel();
            return;
        }

        if (refresh) {
            pageNo = 1;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("storeInfoId", storeInfoId);
        map.put("landlordInfoId", AXZApplication.personalInfoVo.getLandlordInfoId());
        // Maps the tab to isOnline: type 3 gives 3, type 1 gives 2, and type 2 or any other value
        // gives 1, matching the status text each tab prints on its rows.
        int biff = type == 3 ? 3 : type == 1 ? 2 : 1;
        map.put("isOnline", biff);       //发布 1 已发布,2 暂未发布 3 待完善
        map.put("orientation", direction);    //朝向
        map.put("bedroom", room);   //居室
        map.put("housingTypes", 1);   //1整租
        map.put("leasingMode", status == 1 ? 2 : 1);    //租赁方式

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).pageListingPromotion(map)).subscribe(new ResultObserverBack<List<HouseExtendVo>>() {
            @Override
            protected void onSuccess(List<HouseExtendVo> result) {
                // A null result leaves data as it was, yet the list is still notified and the
                // dialog still closed.
                if (result != null) {
                    if (refresh) data.clear();
                    data.addAll(result);

                    // With refresh false the new groups are appended, so the empty state shows
                    // only when nothing has been loaded since the last refresh.
                    layoutState.switchState(data.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);

                    // The posted total sums houseCount over all loaded groups, e.g. groups with
                    // counts 3 and 5 post 8.
                    int allCount = 0;
                    for (HouseExtendVo vo : data) {
                        allCount = allCount + vo.getHouseCount();
                    }
                    // The event carries this fragment's own status and type along with the count.
                    EventBus.getDefault().post(new HouseExtendStatusEvent(HouseExtendWholeItemFragment.this.status, type, allCount));
                }
                adapter.notifyDataSetChanged();

                dialogCancel();
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);

                // A failure keeps the current rows; only the dialog is closed.
                dialogCancel();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh runs right after the request starts, so the pull spinner stops before the
        // response arrives and the rows change later in the callback.
        requestData(true, 1);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) { // 加载更多
        // pageNo is bumped before the call, and a later refresh sets it back to 1.
        requestData(false, ++pageNo);

        refreshLayout.finishLoadMore();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Both popups are closed when the fragment goes out of view, so neither stays on screen
        // over another page.
        if (dirPop.isShowing()) dirPop.dismiss();
        if (roomPop.isShowing()) roomPop.dismiss();
    }

    private void setPopHeight(ConstraintLayout view, PopupWindow pop) {
        // On API 24 and up the popup is placed under the anchor in window coordinates; y is the
        // anchor's bottom edge, e.g. top 300 and height 120 give 420.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int y = location[1] + view.getHeight();
            // On API 25 and up the popup is sized to fill the real screen below the anchor, e.g. a
            // 2340-pixel-high display and y 420 give 1920.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // 设置popWindow弹出窗体的高度
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                pop.setHeight(metrics.heightPixels - y);
            }
            pop.showAtLocation(view, Gravity.NO_GRAVITY, 0, y);
        } else {
            // Older versions fall back to a plain drop-down under the anchor.
            pop.showAsDropDown(view);
        }
    }
    @OnClick(R.id.cl_direction)
    public void onClDirectionClicked() {
        // Only one filter popup is open at a time; closing the other runs its dismiss listener,
        // which resets its label if its filter is 0.
        if (roomPop.isShowing()) roomPop.dismiss();

        PopStatusDrawableUtils.setSelectColor(tv_direction, iv_direction, getContext());

        setPopHeight(cl_direction, dirPop);
    }

    @OnClick(R.id.cl_room)
    public void onRoomClicked() {
        if (dirPop.isShowing()) dirPop.dismiss();

        PopStatusDrawableUtils.setSelectColor(tv_room, iv_room, getContext());

        setPopHeight(cl_room, roomPop);
    }

    /**
     * Tracks the last select-all tap, not the boxes' real state: after select-all and one manual
     * uncheck, the next tap still clears every flag.
     */
    private boolean isAll = false;
    @OnClick(R.id.tv_all)
    public void onTvAllClicked() {
        // Walks every listing of every loaded group and sets the same flag on each; the views pick
        // it up on notifyDataSetChanged.
        if (isAll) {
            isAll = false;
            Iterator<HouseExtendVo> iterator = data.iterator();
            while (iterator.hasNext()) {
                Iterator<HouseExtendVo.ListingPromotionVo> voIterator = iterator.next().getListingPromotionList().iterator();
                while (voIterator.hasNext()) {
                    HouseExtendVo.ListingPromotionVo vo = voIterator.next();
                    vo.setCheck(false);
                }
            }
        } else {
            isAll = true;
            Iterator<HouseExtendVo> iterator = data.iterator();
            while (iterator.hasNext()) {
                Iterator<HouseExtendVo.ListingPromotionVo> voIterator = iterator.next().getListingPromotionList().iterator();
                while (voIterator.hasNext()) {
                    HouseExtendVo.ListingPromotionVo vo = voIterator.next();
                    vo.setCheck(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_up_house)
    public void onTvUpHouseClicked() {
        // Collects the ids of checked listings across all loaded groups, in group order, then
        // listing order.
        List<String> ids = new ArrayList<>();
        Iterator<HouseExtendVo> iterator = data.iterator();
        while (iterator.hasNext()) {
            Iterator<HouseExtendVo.ListingPromotionVo> voIterator = iterator.next().getListingPromotionList().iterator();
            while (voIterator.hasNext()) {
                HouseExtendVo.ListingPromotionVo vo = voIterator.next();
                if (vo.isCheck()) ids.add(vo.getId());
            }
        }
        // With nothing checked, a toast appears and no dialog opens.
        if (ids.size() == 0) {
            ToastUtil.show("请选择房源");
            return;
        }

        // Type 1 asks to list and any other type asks to delist; both confirmations lead to
        // batchShelf, which chooses the API by type again.
        if (type == 1) showDialog(ids);
        else showDeleteDialog(ids);
    }

    /**
     * Confirming runs batchShelf with the ids; cancelling only closes the dialog.
     */
    private void showDialog(final List<String> ids) {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("上架");
        dialog.setContent("已选" + ids.size() + "套房源，确定要在租客端上架所选房源么？");
        dialog.setTvCancel("取消");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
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
        dialog.show(getFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Same as showDialog with delist wording; the delist request itself is chosen inside
     * batchShelf by type.
     */
    private void showDeleteDialog(final List<String> ids) {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("下架");
        dialog.setContent("已选" + ids.size() + "套房源，确定要在租客端下架所选房源么？");
        dialog.setTvCancel("取消");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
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
        dialog.show(getFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Holds the request built by the latest batchShelf call.
     */
    private Observable<BaseResponse<String>> baseResponseObservable;
    private void batchShelf(List<String> ids) {
        // This dialog is closed by requestData's callback after a success, or by onError below.
        dialogShow("");

        String[] idss = ids.toArray(new String[ids.size()]);
        Map<String, Object> map = new HashMap<>();
        // The ids go to the server as a String array under "ids".
        map.put("ids", idss);
        if (type == 1) {
            baseResponseObservable = RxRetrofitHelper.create(RetrofitManager.create(API_1.class).batchShelf(map));
        } else {
            baseResponseObservable = RxRetrofitHelper.create(RetrofitManager.create(API_1.class).batchObtained(map));
        }
        baseResponseObservable.subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String result) {
                requestData(true, 1);
                // Other tabs with the same status reload on this event; this fragment receives it
                // too but skips it because the type equals its own.
                EventBus.getDefault().post(new HouseExtendRefreshStatusEvent(status, type));
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                dialogCancel();

                // Only these codes open the account dialog; inspectStatus turns -3, -4 and -5 into
                // auth types 1, 2 and 4.
                if (errorCode == -3 || errorCode == -4 || errorCode == -5) {
                    inspectStatus(errorCode);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initData, so no event reaches the fragment after its views are
        // gone.
        EventBus.getDefault().unregister(this);

        // Disposes the permission request from callPhone if one was made.
        if (subscribe != null) subscribe.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseExtendRefreshStatusEvent event) {
        if (event != null) {
            // Reloads only for the same status and a different tab, and never for type 3 events,
            // e.g. (1, 1) reloads the type 2 and type 3 tabs of status 1.
            if (event.getStatus() == status) {
                if (event.getType() != 3 && event.getType() != type) {
                    requestData(true, 1);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseTypeEvent event) {
        if (event != null) {
            // Reloads only the tab whose type equals the event's type.
            if (event.getType() == type) {
                requestData(true, 1);
            }
        }
    }

    private void inspectStatus(final int code) {
        // -3 gives 1, -4 gives 2 and any other code gives 4; the confirm handler has cases for 1
        // and 4 only, so type 2 has no confirm action.
        final int authType = code == -3 ? 1 : code == -4 ? 2 : 4;
        AccountAuthDialogFragment dialog = AccountAuthDialogFragment.getInstance();
        // When the instance from getInstance is already added, setup and show are skipped.
        if (!dialog.isAdded()) {
            dialog.setAuthType(authType);
            dialog.setOutSide(true);
            dialog.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                    switch (authType) {
                        case 1:
                            // User type 4 gets a toast and no request, in both cases.
                            if (AXZApplication.loginInfo.getUserType() == 4) {
                                ToastUtil.show("只有您的主账号管理员才能操作，请联系您的主账号管理员");
                                return;
                            }

                            // Loads the platform service info and opens RegisterAuthActivity with
                            // its area id, area name and operation type.
                            RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService())
                                    .subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
                                        @Override
                                        protected void onSuccess(PlatformUseServiceVo result) {
                                            Intent intent = new Intent(getContext(), RegisterAuthActivity.class);
                                            intent.putExtra("areaId", result.getOperateAreaPricingId());
                                            intent.putExtra("areaName", result.getAreaName());
                                            intent.putExtra("type", result.getOperationType());
                                            startActivity(intent);
                                        }
                                    });
                            break;
                        case 4:
                            if (AXZApplication.loginInfo.getUserType() == 4) {
                                ToastUtil.show("只有您的主账号管理员才能操作，请联系您的主账号管理员");
                                return;
                            }

                            // The dialog is closed by lookUpFailReason's callbacks once
                            // getUserInfo succeeds, or by onError below.
                            dialogShow("");

                            RxRetrofitHelper.create(RetrofitManager.create(API.class).getUserInfo())
                                    .subscribe(new ResultObserverBack<UserInfoVo>() {
                                        @Override
                                        protected void onSuccess(UserInfoVo result) {
                                            lookUpFailReason(result.getId());
                                        }

                                        @Override
                                        protected void onError(String errorMsg, int errorCode) {
                                            super.onError(errorMsg, errorCode);
                                            dialogCancel();
                                        }});
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    // Cancelling the auth dialog starts the call-the-platform flow.
                    callPhone();
                }
            });
            dialog.show(getFragmentManager(), null);
        }
    }

    /**
     * Fetches the auth failure details by user id and opens RegisterAuthActivity with the result
     * and its operation type.
     */
    private void lookUpFailReason(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lookUpFailReason(map))
                .subscribe(new ResultObserverBack<SubAuthFailVo>() {
                    @Override
                    protected void onSuccess(SubAuthFailVo result) {
                        dialogCancel();

                        Intent intent = new Intent(getContext(), RegisterAuthActivity.class);
                        intent.putExtra("type", result.getOperationType());
                        intent.putExtra("data", result);
                        startActivity(intent);
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        dialogCancel();
                    }
                });
    }

    private Disposable subscribe;
    private void callPhone() {
        String[] permissions = new String[] {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        RxPermissions permission = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted; the disposable
        // is kept so onDestroyView can dispose it.
        subscribe = permission.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // ACTION_DIAL opens the dialer with the platform number filled in, without
                    // placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AXZApplication.loginInfo.getPlatformPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ToastUtil.show("请授予拨打电话权限");
                }
            }
        });
    }
}
