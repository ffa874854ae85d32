/*
 * Lists contracts of one fixed status page by page, and lets the user narrow them with three
 * drop-down pops and a search keyword. The filter choices live in fields. Each change stores its
 * value and calls requestData(true, 1), which clears contractListVos, resets pageNo and bumps
 * requestSeq before sending the new query. Pull-to-load calls requestData(false, ++pageNo) and
 * appends the results. The first load waits for the status enum response, so that a status
 * matching the routed mainName is applied first. The store list for the other-screen pop is
 * requested earlier, in initDataBeforeView.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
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
 * @Description 合同执行中
 */
public class ContractPerformFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ContractScreenPop.ContractScreenPopInterface {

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
    @BindView(R.id.cl_contract_status)
    ConstraintLayout clContractStatus;
    @BindView(R.id.cl_lease_method)
    ConstraintLayout clLeaseMethod;
    @BindView(R.id.cl_other_screen)
    ConstraintLayout clOtherScreen;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Single-choice pop for the status filter. Its item list popStatusVoList is still empty when
     * the pop is built here, and initData fills it afterwards.
     */
    private ContractStatusPop contractStatusPop;
    private ContractStatusPop contractMethodPop;
    private ContractScreenPop contractScreenPop;
    private HelperAdapter adapter;

    @BindView(R.id.layout_state)
    StateLayout layoutState;

    private ArrayList<PopStatusVo> popStatusVoList = new ArrayList<>();
    private ArrayList<PopStatusVo> popMethodList = new ArrayList<>();
    private ArrayList<PopStatusVo> popStoreList = new ArrayList<>();
    /**
     * contractStatus and leaseMethod hold the code of the chosen pop entry. 0 is the default entry
     * in both lists, and the dismiss listeners reset a header label only when its value is 0.
     */
    private int contractStatus = 0;
    private int leaseMethod = 0;
    /**
     * These five filters are set together by contractScreenPop(). When all are at their defaults,
     * the other-screen header is drawn unselected once that pop closes.
     */
    private int signType = 0;
    private int type = 0;
    /**
     * Last page requested. onLoadMore pre-increments it, and a failed load-more steps it back.
     */
    private int pageNo = 1;
    private int requestSeq = 0;//每次刷新递增，用于丢弃旧请求结果
    private String startTime = "";
    private String endTime = "";
    private String housingEstate = "";
    private String searchValue = "";
    /**
     * Read from StoreManager in initDataBeforeView, then sent with the store dropdown request and
     * with every list request.
     */
    private String storeInfoId;

    private ArrayList<ContractListDataVo> contractListVos = new ArrayList<>();
    private boolean hasResumedOnce = false;


    @Autowired(name = "HouseInfoDetailId")
    String houseInfoDetailId = "";
    @Autowired(name = "Name")
    String mainName = "";
    /**
     * Used only in textTimeShow to parse the picked date and write it back as yyyy-MM-dd.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getResId() {
        return R.layout.contract_status_fragment_sign;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is created in initData, so initData must have run before the first onResume,
        // or this call hits a null adapter.
        if (!hasResumedOnce) {
            adapter.notifyDataSetChanged();
            hasResumedOnce = true;
        }

    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        storeInfoId = StoreManager.getInst().getStoreId();
        // The codes are not in display order: default, daily, monthly and yearly carry 0, 2, 1 and
        // 3. The chosen code is sent as rentType.
        popMethodList.add(new PopStatusVo("默认", 0));
        popMethodList.add(new PopStatusVo("日租", 2));
        popMethodList.add(new PopStatusVo("月租", 1));
        popMethodList.add(new PopStatusVo("年租", 3));

        Map<String, Object> request = new HashMap<>();
        request.put("dropDownType", 2);
        request.put("storeInfoId", storeInfoId);
        API api = RetrofitManager.create(API.class);

        // Fills popStoreList asynchronously. It is the same list object later passed to
        // ContractScreenPop in initData. A null or empty response leaves it empty.
        RxRetrofitHelper.create(api.getDropDown(request)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> dictChannelNameVos) {
                if (dictChannelNameVos != null && dictChannelNameVos.size() > 0) {
                    for (DictChannelNameVo bean : dictChannelNameVos
                            ) {
                        popStoreList.add(new PopStatusVo(bean.getName(), bean.getId(), true));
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

        adapter = new HelperAdapter<ContractListDataVo>(getContext(), contractListVos, new int[]{R.layout.item_fragment_contract_sign}) {
            @Override
            public void HelpConvert(HelperViewHolder helper, int position, ContractListDataVo item) {
                helper.setVisible(R.id.cl_sign, false);

                // Text and background colour depend only on whether labelDesc is exactly four
                // characters long. labelDesc must be non-null, or length() throws.
                helper.setTextColor(R.id.tv_status, ContractStatusUtils.getPerformColor(item.getLabelDesc().length() == 4));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(ContractStatusUtils.getPerformBgColor(item.getLabelDesc().length() == 4));//背景颜色
                gradientDrawable.setCornerRadius(SizeUtils.dp2px(4));
                helper.setBackground(R.id.tv_status, gradientDrawable);

                helper.setText(R.id.tv_status, item.getLabelDesc());
                helper.setText(R.id.tv_type, item.getTypeDesc());
                helper.setText(R.id.tv_price, item.getPrice());
                helper.setText(R.id.tv_1, item.getLeasingModeDesc());
                helper.setText(R.id.tv_2, item.getSignTypeDesc());
                helper.setText(R.id.tv_3, item.getRentTypeDesc());
                // The tag is shown for any value other than "否", including null, so only an
                // explicit "否" hides it.
                helper.setVisible(R.id.tv_4, !"否".equals(item.getIsOverdueDesc()));// 是否逾期
                helper.setText(R.id.tv_4, item.getIsOverdueDesc());// 是否逾期
                helper.setText(R.id.tv_name, item.getRentName());
                helper.setText(R.id.tv_start_time, item.getStartStopDate());
                helper.setText(R.id.tv_address, item.getHouseAddress());
            }
        }

        ;


        list_view.setAdapter(adapter);

        // position indexes contractListVos directly. The detail route gets type 2 and the tapped
        // contract's id.
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            ARouter.getInstance().build("/contractDetail/frag/detail")
                    .withInt("type", 2)
                    .withString("ContractId", contractListVos.get(position).getId())
                    .navigation();
        });


        contractStatusPop = new ContractStatusPop(getContext(), popStatusVoList);
        // Choosing a status stores its code and label, then starts a fresh first-page query under
        // the loading dialog.
        contractStatusPop.setContractStatusPopInterface((status, name) -> {
            contractStatus = status;
            tvContractStatus.setText(name);
            dialogShow("");
            requestData(true, 1);
        });

        // If the pop closes with the default status 0, this undoes the highlight set when the
        // header was tapped and moves the pop's selection back to the first entry.
        contractStatusPop.setOnDismissListener(() -> {
            if (contractStatus == 0) {
                tvContractStatus.setText("合同状态");
                contractStatusPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvContractStatus, ivContractStatus, getContext());
            }
        });

        // A routed mainName appears as the status label straight away. Its matching code is only
        // known once the enum response arrives.
        if (!TextUtils.isEmpty(mainName)) {
            tvContractStatus.setText(mainName);
            PopStatusDrawableUtils.setSelectColor(tvContractStatus, ivContractStatus, getContext());
        }


        contractMethodPop = new ContractStatusPop(getContext(), popMethodList);
        // Same flow as the status pop, but the code goes to leaseMethod and is sent as rentType.
        contractMethodPop.setContractStatusPopInterface((status, name) -> {

            leaseMethod = status;
            tvLeaseMethod.setText(name);
            dialogShow("");
            requestData(true, 1);
        });

        contractMethodPop.setOnDismissListener(() -> {
            if (leaseMethod == 0) {
                tvLeaseMethod.setText("出租方式");
                contractMethodPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvLeaseMethod, ivLeaseMethod, getContext());
            }


        });


        //others
        contractScreenPop = new ContractScreenPop(getContext(), popStoreList);
        // The fragment itself receives the pop's filter results through contractScreenPop and its
        // date-picker requests through textTimeShow.
        contractScreenPop.setContractStatusPopInterface(this);
        contractScreenPop.setOnDismissListener(() -> {
            // The other-screen header stays highlighted while any of its five filters is set.
            if (signType == 0 && type == 0 && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime) && TextUtils.isEmpty(housingEstate)) {
                PopStatusDrawableUtils.setUnSelectColor(tvOtherScreen, ivOtherScreen, getContext());
            }
        });


        // This dialog is closed by the list response from requestData. If the enum request fails,
        // onError closes it instead and no list load starts.
        dialogShow("");
        // Index 0 is the default entry, so enum entry i sits at pop index i + 1.
        popStatusVoList.add(new PopStatusVo("默认", 0));
        Map<String, Object> request = new HashMap<>();
        request.put("type", 62);
        API api = RetrofitManager.create(API.class);

        RxRetrofitHelper.create(api.getEnumsInfo(request)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> dictChannelNameVos) {
                if (dictChannelNameVos != null && dictChannelNameVos.size() > 0) {
                    for (int i = 0; i < dictChannelNameVos.size(); i++) {
                        DictChannelNameVo bean = dictChannelNameVos.get(i);
                        popStatusVoList.add(new PopStatusVo(bean.getValue(), bean.getKey()));
                        // Example: if mainName equals the value of the third entry (i = 2),
                        // contractStatus takes that entry's key and the pop selects index 3.
                        if (bean.getValue().equals(mainName)) {
                            contractStatus = bean.getKey();
                            if (contractStatusPop != null) {
                                contractStatusPop.setCurrentItem(i + 1);
                            }
                        }
                    }
                }
                // The first list load is made only after the enum response, so it already uses
                // any status picked from mainName.
                requestData(true, 1);
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    /**
     * pageNumber is the page actually requested. A refresh also clears the rows on screen at once,
     * so stale rows are not shown while the new query runs.
     */
    public void requestData(boolean isRefresh, int pageNumber) {

        if (isRefresh) {
            contractListVos.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
            requestSeq++;
        }
        // Captured per call so the response can tell whether a newer refresh has started since.
        final int seq = requestSeq;

        ContractListDataArg request = new ContractListDataArg();
        // The contract status sent is always 2, whatever the filters. The chosen status code goes
        // as houseStatus and the lease code as rentType.
        request.setContractStatus(2);
        request.setHouseStatus(contractStatus);
        request.setRentType(leaseMethod);
        request.setSignType(signType);
        request.setType(type);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setHousingEstate(housingEstate);
        request.setKeyword(searchValue);
        request.setPageNo(pageNumber);
        request.setPageSize(10);
        request.setStoreInfoId(storeInfoId);
        request.setHouseInfoDetailId(houseInfoDetailId);

        API api = RetrofitManager.create(API.class);

        RxRetrofitHelper.create(api.getContractList(request)).subscribe(new ResultObserverBack<BasePage<ContractListDataVo>>() {
            @Override
            protected void onSuccess(BasePage<ContractListDataVo> contractListDataVoBasePage) {
                // Example: a refresh sets requestSeq to 3 and a load-more also captures 3. Another
                // refresh then raises requestSeq to 4, so both older responses are dropped here.
                if (seq != requestSeq) {
                    return;
                }
                List<ContractListDataVo> contractListDataVos = contractListDataVoBasePage.getList();
                // A null list leaves the empty/content state and the tab count unchanged, but
                // still refreshes the adapter and closes the dialog.
                if (contractListDataVos != null) {
                    contractListVos.addAll(contractListDataVos);

                    // Decided on the accumulated list, so an empty later page keeps CONTENT as
                    // long as earlier rows exist.
                    layoutState.switchState(contractListVos.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);

                    // The total from the page response goes to the host activity's tab 2 title.
                    changTabTitle(contractListDataVoBasePage.getTotal());
                }
                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                // Only a failed load-more rolls back. Example: with pageNo at 2, onLoadMore sets
                // it to 3 and asks for page 3; on failure pageNo returns to 2, so the next
                // load-more asks for page 3 again. The equality check skips the rollback if pageNo
                // has changed since this call.
                if (!isRefresh && pageNo == pageNumber) {
                    pageNo = pageNumber - 1;
                }
                dialogCancel();
            }
        });

    }

    @OnClick(R.id.cl_contract_status)
    public void onClContractStatusClicked() {

        // Closing the other two pops first means these header taps never leave two pops open
        // together.
        if (contractMethodPop.isShowing()) {
            contractMethodPop.dismiss();
        }

        if (contractScreenPop.isShowing()) {
            contractScreenPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvContractStatus, ivContractStatus, getContext());
        setPopHeight(clContractStatus, contractStatusPop);
    }


    @OnClick(R.id.cl_lease_method)
    public void onClLeaseMethodClicked() {


        if (contractStatusPop.isShowing()) {
            contractStatusPop.dismiss();
        }

        if (contractScreenPop.isShowing()) {
            contractScreenPop.dismiss();
        }

        PopStatusDrawableUtils.setSelectColor(tvLeaseMethod, ivLeaseMethod, getContext());
        setPopHeight(clLeaseMethod, contractMethodPop);

    }

    @OnClick(R.id.cl_other_screen)
    public void onClOtherScreenClicked() {

        if (contractStatusPop.isShowing()) {
            contractStatusPop.dismiss();
        }
        if (contractMethodPop.isShowing()) {
            contractMethodPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvOtherScreen, ivOtherScreen, getContext());
        setPopHeight(clOtherScreen, contractScreenPop);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true, 1);
        // finishRefresh runs right after the request is sent, so the pull indicator closes without
        // waiting for the response.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-incrementing means pageNo already holds the requested page when onError compares it.
        requestData(false, ++pageNo);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void contractScreenPop(int signType, int type, String startTime, String endTime, String housingEstate) {
        this.signType = signType;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.housingEstate = housingEstate;
        requestData(true, 1);
    }


    @Override
    public void textTimeShow(int type) {
        TimeSelectDialogFragment timeSelectDialogFragment = new TimeSelectDialogFragment();
        timeSelectDialogFragment.setData(type == 1 ? "开始日期" : "结束日期", false);
        timeSelectDialogFragment.setOnTimeSelectListener(new TimeSelectDialogFragment.OnClickTimeSelectListener() {

            @Override
            public void onTimeSelect(String date, String time) {

                try {
                    // Parsing and re-formatting turns the picked date into yyyy-MM-dd text, and
                    // its millisecond value is passed alongside. A date that fails to parse is
                    // only logged and leaves the pop unchanged.
                    Date startDate = simpleDateFormat.parse(date);
                    String start = simpleDateFormat.format(startDate);
                    if (type == 1) {
                        contractScreenPop.resetStartView(start, startDate.getTime());
                    } else {
                        contractScreenPop.resetEndView(start, startDate.getTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        timeSelectDialogFragment.show(getFragmentManager(), null);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();

        if (contractStatusPop.isShowing()) {
            contractStatusPop.dismiss();
        }
        if (contractMethodPop.isShowing()) {
            contractMethodPop.dismiss();
        }
        if (contractScreenPop.isShowing()) {
            contractScreenPop.dismiss();
        }
    }

    /**
     * 设置popWindow的高度
     *
     * @param - ConstraintLayout
     * @param - PopupWindow
     */
    private void setPopHeight(ConstraintLayout layout, PopupWindow popupWindow) {
        // 当系统版本为7.0以上时
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up, y is the header's bottom edge in window pixels. Example: header
            // top 300 and height 120 give y = 420; with a real screen height of 2340, API 25 and
            // up set the pop height to 1920, so it fills down to the screen bottom.
            int[] location = new int[2];
            layout.getLocationInWindow(location);
            int y = location[1] + layout.getHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                int height = dm.heightPixels - y;
                popupWindow.setHeight(height);
            }

            /**
             * popupWindow.showAtLocation(parent, gravity, x, y)
             * parent : 指定PopUpWindow的弹出层父布局
             * gravity : 代表popupWindow放置的位置(上下左右...)
             */

            popupWindow.showAtLocation(layout, Gravity.NO_GRAVITY, 0, y);
        } else {
            // Below API 24 the pop drops down under the header with its own height.
            popupWindow.showAsDropDown(layout);
        }
    }


    /**
     * The host activity must be ContractListActivity, or the cast throws.
     */
    private void changTabTitle(int count) {
        ((ContractListActivity) getActivity()).changTabTitle(2, count);
    }


    /**
     * The new keyword replaces the previous one, and the list reloads from page one under the
     * loading dialog.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
        dialogShow("");
        requestData(true, 1);
    }
}
