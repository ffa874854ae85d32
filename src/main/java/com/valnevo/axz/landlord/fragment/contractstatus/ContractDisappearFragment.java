/*
 * Shows a paged, filterable list of contracts in status 3 inside ContractListActivity.
 * initDataBeforeView builds the filter option lists and fills two of them from drop-down requests.
 * initData then wires the list adapter, the refresh and load-more listeners and three filter
 * popups, and issues the first request. Each filter change, search or pull-to-refresh calls
 * requestData(true, 1), which clears the list and bumps requestSeq so that late responses from
 * older requests are dropped. Load-more appends the next page, and each applied response updates
 * the empty/content state and the host activity's tab count.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.arg.ContractListDataArg;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractListDataVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.TimeSelectDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.pop.ContractScreenPop;
import com.valnevo.axz.landlord.pop.ContractStatusPop;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.ui.contract.ContractListActivity;
import com.valnevo.axz.landlord.utils.ContractStatusUtils;
import com.valnevo.axz.landlord.utils.PopStatusDrawableUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同消失
 */
public class ContractDisappearFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ContractScreenPop.ContractScreenPopInterface {

    @BindView(R.id.cl_contract_status)
    ConstraintLayout clContractStatus;
    @BindView(R.id.cl_lease_method)
    ConstraintLayout clLeaseMethod;
    @BindView(R.id.cl_other_screen)
    ConstraintLayout clOtherScreen;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.iv_contract_status)
    ImageView ivContractStatus;
    @BindView(R.id.tv_lease_method)
    TextView tvLeaseMethod;
    @BindView(R.id.iv_lease_method)
    ImageView ivLeaseMethod;
    @BindView(R.id.tv_other_screen)
    TextView tvOtherScreen;
    @BindView(R.id.iv_other_screen)
    ImageView ivOtherScreen;
    @BindView(R.id.list_view)
    ListView list_view;
    /**
     * Renders contractListVos directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private HelperAdapter adapter;
    /**
     * Failure-reason filter popup over popStatusVoList; its String tag becomes contractStatus.
     */
    private ContractStatusPop contractInvalidPop;
    /**
     * Lease-method filter popup over popMethodList; its int tag becomes leaseMethod.
     */
    private ContractStatusPop contractMethodPop;
    private ContractScreenPop contractScreenPop;
    /**
     * Every filter field below is sent with each request; the dismiss listeners treat "" and 0 as
     * "nothing selected".
     */
    private String searchValue = "";
    private String contractStatus = "";
    private int leaseMethod = 0;
    private int signType = 0;
    private int type = 0;
    /**
     * Last page requested; onLoadMore increments it before requesting, and onError may roll it
     * back by one.
     */
    private int pageNo = 1;
    private int requestSeq = 0;//每次刷新递增，用于丢弃旧请求结果
    private String startTime = "";
    private String endTime = "";
    private String housingEstate = "";
    /**
     * Injected from the "HouseInfoDetailId" route argument and sent with every list request.
     */
    @Autowired(name = "HouseInfoDetailId")
    String houseInfoDetailId = "";
    /**
     * Read once in initDataBeforeView and used for both drop-down requests and every list request.
     */
    private String storeInfoId;
    /**
     * Used in textTimeShow to normalise picked dates to yyyy-MM-dd before passing them to the
     * screen popup.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Option lists are filled asynchronously by the drop-down requests; initData hands these same
     * list objects to the popups.
     */
    private ArrayList<PopStatusVo> popStatusVoList = new ArrayList<>();
    private ArrayList<PopStatusVo> popMethodList = new ArrayList<>();
    private ArrayList<PopStatusVo> popStoreList = new ArrayList<>();
    /**
     * Accumulates pages across load-more calls; it is cleared only on refresh.
     */
    private ArrayList<ContractListDataVo> contractListVos = new ArrayList<>();


    /**
     * On the first resume only, redraws the list; this relies on initData having already created
     * the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!hasResumedOnce) {
            adapter.notifyDataSetChanged();
            hasResumedOnce = true;
        }
    }

    private boolean hasResumedOnce = false;

    @Override
    protected int getResId() {
        return R.layout.contract_status_fragment_disappear;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Builds the static lease-method options and starts two drop-down requests that append to the
     * reason and store option lists.
     */
    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        storeInfoId = StoreManager.getInst().getStoreId();
        // Tags are the rentType values sent to the API, in display order 0, 2, 1, 3; tag 0 is the
        // default, which means no lease filter.
        popMethodList.add(new PopStatusVo("默认", 0));
        popMethodList.add(new PopStatusVo("日租", 2));
        popMethodList.add(new PopStatusVo("月租", 1));
        popMethodList.add(new PopStatusVo("年租", 3));
        // The first reason option has an empty tag, so choosing it clears the reason filter.
        popStatusVoList.add(new PopStatusVo("默认", "", true));
        Map<String, Object> map = new HashMap<>();
        // The dropDownType 4 result feeds the failure-reason popup, and each item's id becomes its
        // tag.
        map.put("dropDownType", 4);
        map.put("storeInfoId", storeInfoId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDropDown(map)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> data) {
                // A null or empty result leaves only the default entry.
                if (data != null && data.size() > 0) {
                    for (DictChannelNameVo vo : data) {
                        popStatusVoList.add(new PopStatusVo(vo.getName(), vo.getId(), true));
                    }
                }
            }
        });

        Map<String, Object> storeArgs = new HashMap<>();
        // The dropDownType 2 result feeds the store list shown in the screen popup.
        storeArgs.put("dropDownType", 2);
        storeArgs.put("storeInfoId", storeInfoId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDropDown(storeArgs)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> data) {
                if (data != null && data.size() > 0) {
                    for (DictChannelNameVo vo : data) {
                        popStoreList.add(new PopStatusVo(vo.getName(), vo.getId(), true));
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The row layout belongs to the signed-contract list, so each row is adapted to this list
        // as it is bound.
        list_view.setAdapter(adapter = new HelperAdapter<ContractListDataVo>(getContext(), contractListVos, new int[]{R.layout.item_fragment_contract_sign}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ContractListDataVo item) {
                // Hides the sign section and shows the invalid-time section of the shared row.
                holder.setVisible(R.id.cl_sign, false);
                holder.setVisible(R.id.cl_invalid_time, true);
                // Text colour and background colour are both chosen by whether the label equals
                // "超时取消".
                holder.setTextColor(R.id.tv_status, ContractStatusUtils.getDisappearColor("超时取消".equals(item.getLabelDesc())));
                GradientDrawable myGrad = new GradientDrawable();
                myGrad.setColor(ContractStatusUtils.getDisapperBgColor("超时取消".equals(item.getLabelDesc())));
                // A new 4dp rounded background is built on every bind, so recycled rows never
                // share one drawable.
                myGrad.setCornerRadius(SizeUtils.dp2px(4));
                holder.setBackground(R.id.tv_status, myGrad);
                holder.setText(R.id.tv_status, item.getLabelDesc());
                holder.setText(R.id.tv_type, item.getTypeDesc());
                holder.setText(R.id.tv_price, item.getPrice());
                holder.setText(R.id.tv_1, item.getLeasingModeDesc());
                holder.setText(R.id.tv_2, item.getSignTypeDesc());
                holder.setText(R.id.tv_3, item.getRentTypeDesc());
                // tv_4 is hidden only when the overdue text is exactly "否"; any other value,
                // including null, shows it.
                holder.setVisible(R.id.tv_4, !"否".equals(item.getIsOverdueDesc()));
                holder.setText(R.id.tv_4, item.getIsOverdueDesc());
                holder.setText(R.id.tv_name, item.getRentName());
                holder.setText(R.id.tv_invalid_time, item.getActualEndTime());
                holder.setText(R.id.tv_start_time, item.getStartStopDate());
                holder.setText(R.id.tv_address, item.getHouseAddress());
            }
        });
        // The position indexes contractListVos directly, so the list must have no header rows.
        // Detail opens with type 3 and the contract's id.
        list_view.setOnItemClickListener((parent, view, position, id) ->
                ARouter.getInstance().build("/contractDetail/frag/detail")
                        .withInt("type", 3)
                        .withString("ContractId", contractListVos.get(position).getId())
                        .navigation());
        contractInvalidPop = new ContractStatusPop(getContext(), popStatusVoList);
        // The reason popup reports a String tag. Picking one stores it, updates the header label,
        // shows the loading dialog and reloads from page 1.
        contractInvalidPop.setContractStatusIdPopInterface((tag, text) -> {
            contractStatus = tag;
            tvContractStatus.setText(text);
            dialogShow("");
            requestData(true, 1);
        });
        // If the reason filter is empty when the popup closes, this restores the placeholder
        // label, resets the popup to its first item and unhighlights the header. A chosen reason
        // keeps the highlight.
        contractInvalidPop.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(contractStatus)) {
                tvContractStatus.setText("失效原因");
                contractInvalidPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvContractStatus, ivContractStatus, getContext());
            }
        });
        contractMethodPop = new ContractStatusPop(getContext(), popMethodList);
        // The lease popup reports an int tag through a separate callback setter from the reason
        // popup's String one.
        contractMethodPop.setContractStatusPopInterface((tag, text) -> {
            leaseMethod = tag;
            tvLeaseMethod.setText(text);
            dialogShow("");
            requestData(true, 1);
        });
        contractMethodPop.setOnDismissListener(() -> {
            // Tag 0 is the default option, so the header goes back to its placeholder and
            // unhighlighted look.
            if (leaseMethod == 0) {
                tvLeaseMethod.setText("出租方式");
                contractMethodPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvLeaseMethod, ivLeaseMethod, getContext());
            }
        });
        contractScreenPop = new ContractScreenPop(getContext(), popStoreList);
        // The screen popup calls back into contractScreenPop and textTimeShow on this fragment.
        contractScreenPop.setContractStatusPopInterface(ContractDisappearFragment.this);
        contractScreenPop.setOnDismissListener(() -> {
            // The header is unhighlighted only when all five screen filters are unset.
            if (signType == 0 && type == 0 && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime) && TextUtils.isEmpty(housingEstate)) {
                PopStatusDrawableUtils.setUnSelectColor(tvOtherScreen, ivOtherScreen, getContext());
            }
        });
        // First load; the loading dialog is closed in the response callbacks.
        dialogShow("");
        requestData(true, 1);
    }

    /**
     * Builds the request from the current filter fields, using the pageNo parameter as the page. A
     * refresh first clears the list, resets the field pageNo to 1 and bumps requestSeq. Example:
     * refresh A runs with seq 1; the user changes a filter, so seq becomes 2. When A's response
     * arrives, 1 != 2 and it is dropped. Load-more keeps the seq, so its pages apply, but a
     * load-more started before a refresh is discarded.
     */
    public void requestData(boolean isRefresh, int pageNo) {
        if (isRefresh) {
            contractListVos.clear();
            adapter.notifyDataSetChanged();
            this.pageNo = 1;
            requestSeq++;
        }
        final int seq = requestSeq;
        ContractListDataArg arg = new ContractListDataArg();
        // Status 3 is fixed for this list and matches the tab index 3 passed to changTabTitle.
        arg.setContractStatus(3);
        arg.setReasonForFailure(contractStatus);
        arg.setRentType(leaseMethod);
        arg.setSignType(signType);
        arg.setType(type);
        arg.setStartTime(startTime);
        arg.setEndTime(endTime);
        arg.setHousingEstate(housingEstate);
        arg.setKeyword(searchValue);
        arg.setPageNo(pageNo);
        arg.setPageSize(10);
        arg.setStoreInfoId(storeInfoId);
        arg.setHouseInfoDetailId(houseInfoDetailId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getContractList(arg)).subscribe(new ResultObserverBack<BasePage<ContractListDataVo>>() {
            @Override
            protected void onSuccess(BasePage<ContractListDataVo> data) {
                // Skips stale responses entirely, including dialogCancel, which the newer request
                // will call.
                if (seq != requestSeq) {
                    return;
                }
                // A null list leaves the state view and tab count unchanged but still redraws and
                // closes the dialog.
                List<ContractListDataVo> vos = data.getList();
                if (null != vos) {
                    contractListVos.addAll(vos);
                    // Checks the accumulated list, not just this page, so an empty later page
                    // never switches to the empty view.
                    if (contractListVos.size() == 0) {
                        layoutState.switchState(StateLayout.State.EMPTY);
                    } else {
                        layoutState.switchState(StateLayout.State.CONTENT);
                    }
                    changTabTitle(data.getTotal());
                }
                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                // A failed load-more rolls the field back so the next load-more asks for the same
                // page again. This happens only if no later call has moved the field. Example:
                // page 3 fails while pageNo is 3, so pageNo becomes 2 and the next load-more
                // requests page 3.
                if (!isRefresh && ContractDisappearFragment.this.pageNo == pageNo) {
                    ContractDisappearFragment.this.pageNo = pageNo - 1;
                }
                dialogCancel();
            }
        });
    }


    /**
     * Each header closes the other two popups first so only one is open, then highlights itself
     * and opens its own popup under the header.
     */
    @OnClick(R.id.cl_contract_status)
    public void onClContractStatusClicked() {
        if (contractMethodPop.isShowing()) {
            contractMethodPop.dismiss();
        }
        if (contractScreenPop.isShowing()) {
            contractScreenPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvContractStatus, ivContractStatus, getContext());
        setPopHeight(clContractStatus, contractInvalidPop);
    }

    @OnClick(R.id.cl_lease_method)
    public void onClLeaseMethodClicked() {
        if (contractInvalidPop.isShowing()) {
            contractInvalidPop.dismiss();
        }
        if (contractScreenPop.isShowing()) {
            contractScreenPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvLeaseMethod, ivLeaseMethod, getContext());
        setPopHeight(clLeaseMethod, contractMethodPop);
    }

    @OnClick(R.id.cl_other_screen)
    public void onClOtherScreenClicked() {
        if (contractInvalidPop.isShowing()) {
            contractInvalidPop.dismiss();
        }
        if (contractMethodPop.isShowing()) {
            contractMethodPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvOtherScreen, ivOtherScreen, getContext());
        setPopHeight(clOtherScreen, contractScreenPop);
    }


    /**
     * The spinner is finished at once rather than on response; the list is cleared synchronously
     * inside requestData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true, 1);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The field is advanced before the request so that onError can compare against it.
        pageNo++;
        requestData(false, pageNo);
        refreshLayout.finishLoadMore();
    }

    /**
     * Stores all five screen filters and reloads from page 1.
     */
    @Override
    public void contractScreenPop(int signType, int type, String startTime, String endTime, String housingEstate) {
        this.signType = signType;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.housingEstate = housingEstate;
        requestData(true, 1);
    }

    /**
     * Mark 1 picks the start date; any other value picks the end date. The picked string is parsed
     * with yyyy-MM-dd and reformatted, and the popup gets both the text and the epoch
     * milliseconds. A string that fails to parse is only logged, and the popup is left unchanged.
     */
    @Override
    public void textTimeShow(int mark) {
        TimeSelectDialogFragment timeSelectDialogFragment = new TimeSelectDialogFragment();
        timeSelectDialogFragment.setData(mark == 1 ? "开始日期" : "结束日期", false);
        timeSelectDialogFragment.setOnTimeSelectListener((timeString, timeDate) -> {
            try {
                Date date = simpleDateFormat.parse(timeString);
                timeString = simpleDateFormat.format(date);
                if (mark == 1) {
                    contractScreenPop.resetStartView(timeString, date.getTime());
                } else {
                    contractScreenPop.resetEndView(timeString, date.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        timeSelectDialogFragment.show(getFragmentManager(), null);
    }

    /**
     * Closes any open popup so none stays on screen after the fragment stops being visible.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        if (contractInvalidPop.isShowing()) {
            contractInvalidPop.dismiss();
        }
        if (contractMethodPop.isShowing()) {
            contractMethodPop.dismiss();
        }
        if (contractScreenPop.isShowing()) {
            contractScreenPop.dismiss();
        }
    }


    /**
     * On API 24 and higher, shows the popup at the header's bottom edge in window coordinates;
     * gravity 0 is no gravity. On 25 and higher, it also sets the height to the real display
     * height minus that edge. Example: edge at 400 px on a 2000 px display gives a 1600 px popup.
     * Older versions use showAsDropDown.
     */
    private void setPopHeight(ConstraintLayout clView, PopupWindow pop) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            clView.getLocationInWindow(location);
            int y = location[1] + clView.getHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                pop.setHeight(dm.heightPixels - y);
            }
            pop.showAtLocation(clView, 0, 0, y);
        } else {
            pop.showAsDropDown(clView);
        }
    }

    /**
     * Casts the host, so this fragment must live in ContractListActivity; the count goes to tab 3.
     */
    private void changTabTitle(int total) {
        ((ContractListActivity) getActivity()).changTabTitle(3, total);
    }

    /**
     * Replaces the keyword and reloads from page 1 with the loading dialog.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
        dialogShow("");
        requestData(true, 1);
    }
}
