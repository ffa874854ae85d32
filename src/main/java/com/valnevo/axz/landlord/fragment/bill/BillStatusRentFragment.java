/*
 * Shows a paged, filterable list of rent-refund bills for the current store, on the tab chosen by
 * refundBillType. Three filter popups (refund method, lease method, refund reason) and a search
 * keyword that arrives over EventBus all end in requestData. requestData builds the query from the
 * shared filter fields and appends each returned page to billListVos, the list behind the adapter.
 * A filter change or refresh restarts at page 1 and bumps requestSeq, so late responses from the
 * earlier query are dropped. The option lists are filled in initDataBeforeView and handed to the
 * popups in initData.
 */
package com.valnevo.axz.landlord.fragment.bill;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.valnevo.axz.landlord.bean.arg.ContractBillRentListArg;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.bean.vo.bill.BillRentListVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BillRentEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.pop.ContractStatusPop;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.PopStatusDrawableUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillStatusRentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_rent_method)
    TextView tvRentMethod;
    @BindView(R.id.iv_rent_method)
    ImageView ivRentMethod;
    @BindView(R.id.cl_rent_method)
    ConstraintLayout clRentMethod;
    @BindView(R.id.tv_lease_method)
    TextView tvLeaseMethod;
    @BindView(R.id.iv_lease_method)
    ImageView ivLeaseMethod;
    @BindView(R.id.cl_lease_method)
    ConstraintLayout clLeaseMethod;
    @BindView(R.id.tv_rent_reason)
    TextView tvRentReason;
    @BindView(R.id.iv_rent_reason)
    ImageView ivRentReason;
    @BindView(R.id.cl_rent_reason)
    ConstraintLayout clRentReason;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView list_view;

    /**
     * Set by the generated injector from the "RefundBillType" argument; it is sent with every
     * query and used as the type of the count event.
     */
    @Autowired
    int refundBillType = 0;

    private String storeInfoId = "";
    /**
     * Last page requested; onLoadMore pre-increments it and a failed load-more rolls it back.
     */
    private int pageNo = 1;
    private int requestSeq = 0;//每次刷新递增，用于丢弃旧请求结果
    /**
     * Selected popup positions, where 0 is the first, default entry; for lease method and reason,
     * 0 adds no filter to the query.
     */
    private int rentMethod = 0;
    private int leaseMethod = 0;
    private int rentReason = 0;
    /**
     * Text of the chosen refund reason; the query sends this text, not the position.
     */
    private String rentReasonStr = "";

    private HelperAdapter adapter;
    private ArrayList<BillRentListVo> billListVos = new ArrayList<>();
    /**
     * Keyword from the search event; it is null until one arrives and is sent as is.
     */
    private String searchValue;

    private ContractStatusPop rentMethodPop, leaseMethodPop, rentReasonPop;
    private ArrayList<PopStatusVo> popRentMethodList = new ArrayList<>();
    private ArrayList<PopStatusVo> popLeaseMethodList = new ArrayList<>();
    private ArrayList<PopStatusVo> popRentReasonList = new ArrayList<>();


    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        // Read once; an empty id makes every requestData call stop with a toast.
        storeInfoId = StoreManager.getInst().getStoreId();

        // Position 0 of each list is a default entry with value 0, and the dismiss listeners treat
        // position 0 as "no filter chosen".
        popRentMethodList.add(new PopStatusVo("默认", 0));
        Map<String, Object> args = new HashMap<>();
        args.put("type", 65);
        // The other refund-method options come from dictionary type 65 and are appended when the
        // response arrives; on failure or empty data only the default entry remains.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(args))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> data) {
                if (data != null && data.size() > 0) {
                    for (DictChannelNameVo vo : data) {
                        popRentMethodList.add(new PopStatusVo(vo.getValue(), vo.getKey()));
                    }
                }
            }
        });

        // Lease options are fixed; their positions 1 to 3 are the values requestData maps to house
        // type and leasing mode.
        popLeaseMethodList.add(new PopStatusVo("默认", 0));
        popLeaseMethodList.add(new PopStatusVo("分散式-整租", 1));
        popLeaseMethodList.add(new PopStatusVo("分散式-合租", 2));
        popLeaseMethodList.add(new PopStatusVo("集中式-公寓", 3));

        //退租原因
        popRentReasonList.add(new PopStatusVo("默认", 0));
        Map<String, Object> rentReasonArgs = new HashMap<>();
        rentReasonArgs.put("type", 67);
        // Reason options come from dictionary type 67 and are appended asynchronously in the same
        // way.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(rentReasonArgs))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data != null && data.size() > 0) {
                            for (DictChannelNameVo vo : data) {
                                popRentReasonList.add(new PopStatusVo(vo.getValue(), vo.getKey()));
                            }
                        }
                    }
                });
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroyView, so search events are handled only
        // while the view exists.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));

        // Rows render from billListVos, which requestData clears and appends to, notifying the
        // adapter after each change.
        list_view.setAdapter(adapter = new HelperAdapter<BillRentListVo>(getContext(), billListVos, new int[]{
                R.layout.item_fragment_bill_rent_status_pay}) {
            @Override
            public void HelpConvert(HelperViewHolder viewHolder, int position, BillRentListVo item) {
                viewHolder.setText(R.id.tv_3, item.getLeasingModeDesc());
                viewHolder.setText(R.id.tv_title, item.getCheckOutTime());
                viewHolder.setText(R.id.tv_price, item.getTotalAmount());
                viewHolder.setText(R.id.tv_name, item.getName());
                viewHolder.setText(R.id.tv_start_time, item.getStartStopDate());
                viewHolder.setText(R.id.tv_address, item.getHouseAddress());
                viewHolder.setText(R.id.tv_status, item.getCheckOutDesc());
                // A status whose text contains 退 gets blue text on a light blue badge, and any
                // other status gets orange; both badges are 8dp rounded backgrounds built for each
                // row.
                if (item.getCheckOutDesc().contains("退")) {
                    GradientDrawable myGrad = new GradientDrawable();
                    myGrad.setColor(Color.parseColor("#FFF2F6FF"));
                    myGrad.setCornerRadius(SizeUtils.dp2px(8));
                    viewHolder.setTextColor(R.id.tv_status, Color.parseColor("#FF226EF8"));
                    viewHolder.setBackground(R.id.tv_status, myGrad);
                } else {
                    GradientDrawable myGrad = new GradientDrawable();
                    myGrad.setColor(Color.parseColor("#FFFFF7F3"));
                    myGrad.setCornerRadius(SizeUtils.dp2px(8));
                    viewHolder.setTextColor(R.id.tv_status, Color.parseColor("#FFFF7030"));
                    viewHolder.setBackground(R.id.tv_status, myGrad);
                }
            }
        });
        // The click position indexes billListVos directly, which lines up because the adapter
        // shows that same list.
        list_view.setOnItemClickListener((adapterView, view, position, l) -> {
            ARouter.getInstance().build("/bill/detail/flag").withString("Id", billListVos.get(position).getId())
                    .withInt("Type", 2).navigation();
        });

        //退款方式
        rentMethodPop = new ContractStatusPop(getContext(), popRentMethodList);
        // Picking an option stores its position, shows its text on the tab and reloads from page 1
        // behind a progress dialog.
        rentMethodPop.setContractStatusPopInterface((position, text) -> {
            rentMethod = position;
            tvRentMethod.setText(text);
            dialogShow("");
            requestData(true, 1);
        });
        // If position 0 is still chosen when the popup closes, the placeholder label and
        // unselected colours come back; any other choice keeps the tab highlighted.
        rentMethodPop.setOnDismissListener(() -> {
            if (rentMethod == 0) {
                tvRentMethod.setText("退款方式");
                rentMethodPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvRentMethod, ivRentMethod, getContext());
            }
        });
        //租赁方式
        leaseMethodPop = new ContractStatusPop(getContext(), popLeaseMethodList);
        leaseMethodPop.setContractStatusPopInterface((position, text) -> {
            leaseMethod = position;
            tvLeaseMethod.setText(text);
            dialogShow("");
            requestData(true, 1);
        });
        leaseMethodPop.setOnDismissListener(() -> {
            if (leaseMethod == 0) {
                tvLeaseMethod.setText("租赁方式");
                leaseMethodPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvLeaseMethod, ivLeaseMethod, getContext());
            }
        });
        //退租原因
        rentReasonPop = new ContractStatusPop(getContext(), popRentReasonList);
        rentReasonPop.setContractStatusPopInterface((position, text) -> {
            rentReason = position;
            rentReasonStr = text;
            tvRentReason.setText(text);
            dialogShow("");
            requestData(true, 1);
        });
        // Also clears the stored reason text when the default entry is in effect.
        rentReasonPop.setOnDismissListener(() -> {
            if (rentReason == 0) {
                rentReasonStr = "";
                tvRentReason.setText("退租原因");
                rentReasonPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvRentReason, ivRentReason, getContext());
            }
        });
        dialogShow("");
        // Initial load of page 1.
        requestData(true, 1);
    }

    public void requestData(boolean isFirst, int pageNo) {
        // With no store, the toast shows, the progress dialog opened by the caller closes, and
        // nothing is sent.
        if (storeInfoId == null || TextUtils.isEmpty(storeInfoId)) {
            ToastUtil.show("暂无门店，请退出选择对应的门店");
            dialogCancel();
            return;
        }
        // A new query empties the list at once and bumps requestSeq. For example, a page-2
        // load-more is in flight under seq 4 when the user picks a filter. seq becomes 5 and the
        // list is cleared, and when page 2 returns, its seq 4 no longer matches, so its rows are
        // thrown away.
        if (isFirst) {
            billListVos.clear();
            adapter.notifyDataSetChanged();
            this.pageNo = 1;
            requestSeq++;
        }
        // Captured so the callbacks can tell whether a newer query has started since this one was
        // sent.
        final int seq = requestSeq;

        ContractBillRentListArg arg = new ContractBillRentListArg();
        arg.setStoreInfoId(storeInfoId);
        arg.setRefundBillType(refundBillType);
        arg.setKeyword(searchValue);
        // Uses the parameter, not the field; callers pass 1 for a new query and the already
        // incremented field for load-more.
        arg.setPageNo(pageNo);
        arg.setPageSize(10);
        // The popup position is sent as the refund type, including 0 for the default entry.
        arg.setRefundType(rentMethod);
        // The reason is sent as text, and only when a non-default entry is chosen.
        if (rentReason != 0) {
            arg.setCheckOutReason(rentReasonStr);
        }
        // Positions 1 and 2 send house type 2 with a leasing mode equal to the position, 3 sends
        // house type 1 with no leasing mode, and 0 sends neither.
        if (leaseMethod == 1 || leaseMethod == 2) {
            arg.setHouseType(2);
            arg.setLeasingMode(leaseMethod);
        }
        if (leaseMethod == 3) {
            arg.setHouseType(1);
        }

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findContractCheckOutApp(arg))
                .subscribe(new ResultObserverBack<BasePage<BillRentListVo>>() {
                    @Override
                    protected void onSuccess(BasePage<BillRentListVo> t) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A null page list leaves the state view as it was, but the adapter is
                        // still notified and the dialog closed. The empty view appears only when
                        // the accumulated list is empty, so an empty later page keeps the content
                        // shown.
                        List<BillRentListVo> temp = t.getList();
                        if (temp != null) {
                            billListVos.addAll(temp);
                            layoutState.switchState(billListVos.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                            // Announces the server's total count under this fragment's
                            // refundBillType.
                            EventBus.getDefault().post(new BillRentEvent(refundBillType, t.getTotal()));
                        }
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // On error the rows already loaded stay in place, and a failed later page
                        // is requested again on the next load-more.
                        super.onError(message, code);
                        if (!isFirst && seq == requestSeq) {
                            // For example, if load-more of page 3 fails, the field drops back to 2
                            // and the next load-more asks for page 3 again. There is no rollback
                            // if a newer query has since reset the page to 1.
                            BillStatusRentFragment.this.pageNo = pageNo - 1;
                        }
                        dialogCancel();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData(true, 1);
        // The refresh indicator closes straight away, not when the response arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The pre-increment updates the field before the request is built.
        requestData(false, ++pageNo);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // When the fragment is hidden, any open filter popup is closed so it does not stay over
        // other content.
        if (rentMethodPop.isShowing()) rentMethodPop.dismiss();
        if (leaseMethodPop.isShowing()) leaseMethodPop.dismiss();
        if (rentReasonPop.isShowing()) rentReasonPop.dismiss();
    }

    /**
     * On Android 7.0 and later, the popup is shown at the window position just below the anchor.
     * From 7.1 its height is also set to fill the rest of the real screen: an anchor at y 300 and
     * 120 tall gives y 420, and on a 2340-pixel screen the popup is 1920 tall.
     */
    private void setPopHeight(View view, PopupWindow pop) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int y = location[1] + view.getHeight();
            //适配7.1系统
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                DisplayMetrics outMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
                pop.setHeight(outMetrics.heightPixels - y);
            }
            pop.showAtLocation(view, Gravity.NO_GRAVITY, 0, y);
        } else {
            // Older versions use a plain drop-down under the anchor.
            pop.showAsDropDown(view);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.bill_status_fragment_rent;
    }

    @Override
    public void initImmersionBar() {
    }

    @OnClick(R.id.cl_rent_method)
    public void onClRentMethodClicked() {
        // The other two popups close first, then this tab is highlighted and its popup is shown
        // below it.
        if (leaseMethodPop.isShowing()) leaseMethodPop.dismiss();
        if (rentReasonPop.isShowing()) rentReasonPop.dismiss();
        PopStatusDrawableUtils.setSelectColor(tvRentMethod, ivRentMethod, getContext());
        setPopHeight(clRentMethod, rentMethodPop);
    }

    @OnClick(R.id.cl_lease_method)
    public void onClLeaseMethodClicked() {
        if (rentMethodPop.isShowing()) rentMethodPop.dismiss();
        if (rentReasonPop.isShowing()) rentReasonPop.dismiss();
        PopStatusDrawableUtils.setSelectColor(tvLeaseMethod, ivLeaseMethod, getContext());
        setPopHeight(clLeaseMethod, leaseMethodPop);
    }

    @OnClick(R.id.cl_rent_reason)
    public void onClRentReasonClicked() {
        if (rentMethodPop.isShowing()) rentMethodPop.dismiss();
        if (leaseMethodPop.isShowing()) leaseMethodPop.dismiss();
        PopStatusDrawableUtils.setSelectColor(tvRentReason, ivRentReason, getContext());
        setPopHeight(clRentReason, rentReasonPop);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BillRentEvent event) {
        // Only events of type 3 are acted on; their value becomes the keyword and the list reloads
        // from page 1. Count events posted by this fragment carry refundBillType as their type.
        if (event == null || event.getType() != 3) return;
        searchValue = event.getValue();
        dialogShow("");
        requestData(true, 1);
    }
}
