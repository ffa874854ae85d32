/*
 * Shows a meter's refund records as a paged, horizontally scrollable table, filtered by a date
 * range, an operator search term and a refund type. Every filter change, pull-to-refresh and
 * load-more goes through getRefundRecords, which builds the query from the on-screen date texts
 * and the filter fields. On success it merges the page into the single row list datas.get(0). The
 * outer vertical list has one row whose inner horizontal list holds all records, and scroll
 * listeners keep that row aligned with the rv_title header. pageNo is shared state: filter changes
 * reset it to 1, load-more increments it and a failed request rolls it back.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.device.RefundRecordBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.SingleListFilterBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SearchDialog;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SingleListFilterDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.ui.device.meter.adapter.RefundRecordsHorizontalAdapter;
import com.valnevo.axz.landlord.ui.device.meter.adapter.RefundTitleAdapter;
import com.valnevo.axz.landlord.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onRefresh and onLoadMore come from SmartRefreshLayout; both only adjust pageNo and call
 * getRefundRecords.
 */
public class RefundRecordsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled from the intent by the ARouter injector and sent as meterInfoId; it is null if the
     * caller passed no MeterId.
     */
    String meterId;
    @BindView(R.id.cl_title) ConstraintLayout cl_title;
    @BindView(R.id.tv_start_time) TextView tv_start_time;
    @BindView(R.id.tv_end_time) TextView tv_end_time;
    @BindView(R.id.tv_pay_type) TextView tv_pay_type;
    @BindView(R.id.iv_pay_type) ImageView iv_pay_type;
    @BindView(R.id.layout_state) StateLayout layoutState;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view) RecyclerView recycle_view;
    @BindView(R.id.rv_title) RecyclerView rv_title;
    @BindView(R.id.cl_filter) ConstraintLayout cl_filter;
    /**
     * 1-based index of the page being requested, sent as pageNo.
     */
    private int pageNo = 1;
    /**
     * Position in refundTypeList of the applied refund type; used to preselect the popup row and
     * to look up the label.
     */
    private int refundIndex = 0;
    /**
     * Refund type taken from the chosen bean's id; 0 means no refundType parameter is sent.
     */
    private int refundType;
    private final int pageSize = 10;
    /**
     * Created on the first successful load and then kept; it wraps datas itself, so later loads
     * only notify it.
     */
    private CommonAdapter<List<RefundRecordBean.ListDTO>> adapter;
    /**
     * Operator name from the search dialog; an empty value means no createUser filter.
     */
    private String searchResult = "";
    /**
     * Bounds of the selectable range in both pickers; endCalendar is taken when the activity is
     * constructed, so later days cannot be chosen.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();

    private TimePickerView startTimePicker = null;
    private TimePickerView endTimePicker = null;
    private SingleListFilterDialog refundTypeFilter;
    /**
     * Records which filter popup the arrow highlight belongs to: 0 for none, 1 for the refund-type
     * popup.
     */
    private int filterIndex = 0;

    /**
     * Holds one inner list after initView, so the outer RecyclerView shows a single row that
     * contains every loaded record.
     */
    private List<List<RefundRecordBean.ListDTO>> datas = new ArrayList<>();
    private List<SingleListFilterBean> refundTypeList = new ArrayList<>();


    @Override
    protected int getResId() {
        return R.layout.device_activity_refund_records;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Load-more stays off until a response shows that fewer rows are loaded than the reported
        // total.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Shown when a load ends with no rows at all.
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);

        // The header scrolls horizontally like the data row, so both need horizontal managers for
        // the forwarded scroll offsets to line up.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_title.setLayoutManager(layoutManager);
        RefundTitleAdapter titleAdapter = new RefundTitleAdapter(this);
        rv_title.setAdapter(titleAdapter);

        // Fixes the earliest day both pickers allow; endCalendar supplies the latest.
        startCalendar.set(2021, 0, 1);

        // Six options handed to the popup; dismissListener looks up the label by refundIndex, so
        // this order must match the popup rows.
        refundTypeList.add(new SingleListFilterBean(0, "默认", String.valueOf(0)));
        refundTypeList.add(new SingleListFilterBean(1, "现金", String.valueOf(1)));
        refundTypeList.add(new SingleListFilterBean(2, "银行转账", String.valueOf(2)));
        refundTypeList.add(new SingleListFilterBean(3, "支付宝转账", String.valueOf(3)));
        refundTypeList.add(new SingleListFilterBean(4, "微信转账", String.valueOf(4)));
        refundTypeList.add(new SingleListFilterBean(5, "其他", String.valueOf(5)));

        // Default range runs one calendar month back from today; Calendar clamps the day, so a
        // 31st gives the last day of a shorter previous month. These texts serve both as query
        // values and as the input for picker validation.
        Calendar calendar = Calendar.getInstance();
        tv_end_time.setText(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd"));
        calendar.add(Calendar.MONTH, -1);
        tv_start_time.setText(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd"));

        // getRefundRecords always reads datas.get(0), so the inner list must exist before the
        // first response arrives.
        datas.add(new ArrayList<>());

        // The first page loads with the default range, no search term and no refund type.
        getRefundRecords();
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.cl_start_time, R.id.cl_end_time, R.id.cl_pay_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_start_time:
                // Closing the refund-type popup first keeps it from staying open under the picker
                // or search dialog.
                dismissRefundTypeFilter();
                showStartTimePicker();
                break;
            case R.id.cl_end_time:
                dismissRefundTypeFilter();
                showEndTimePicker();
                break;
            case R.id.iv_search:
                dismissRefundTypeFilter();
                showSearchDialog();
                break;
            case R.id.cl_pay_type:
                // The first tap creates the popup anchored below cl_filter; later taps toggle it.
                if (refundTypeFilter == null) {
                    refundTypeFilter = new SingleListFilterDialog(this, refundIndex, CommonUtils.getOffsetHeight(cl_filter), refundTypeList, payTypeListener);
                    refundTypeFilter.setOnDismissListener(dismissListener);
                    refundTypeFilter.showAsDropDown(cl_filter, 0, 0, Gravity.START);
                    ctrlFilterArrow(1, iv_pay_type, tv_pay_type);
                } else {
                    if (!refundTypeFilter.isShowing()) {
                        refundTypeFilter.showAsDropDown(cl_filter, 0, 0, Gravity.START);
                        // Re-selects the applied row each time the reused popup is shown again.
                        refundTypeFilter.setSelectIndex(refundIndex);
                        ctrlFilterArrow(1, iv_pay_type, tv_pay_type);
                    } else {
                        // Dismissing fires dismissListener, which resets the arrow and label.
                        dismissRefundTypeFilter();
                    }
                }
                break;
        }
    }

    private void dismissRefundTypeFilter() {
        if (refundTypeFilter != null) {
            refundTypeFilter.dismiss();
        }
    }

    /**
     * Toggles the highlight. If type is not already marked, it is recorded and the arrow and label
     * turn active. A second call with the same type only clears filterIndex and leaves the visuals
     * to dismissListener.
     */
    private void ctrlFilterArrow(int type, ImageView ivView, TextView tvView) {
        if (filterIndex != type) {
            filterIndex = type;
            ivView.setImageResource(R.mipmap.icon_arrow_active);
            tvView.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            filterIndex = 0;
        }
    }


    private void showSearchDialog() {
        // Anchored at the top of the title bar. Closing it also runs dismissListener, which
        // touches the refund-type widgets only when that popup is not showing.
        SearchDialog searchDialog = new SearchDialog(this, 4, 0, "搜索操作人");
        searchDialog.setOnDismissListener(dismissListener);
        searchDialog.setSearchListener(searchResultListener);
        searchDialog.showAtLocation(cl_title, Gravity.TOP, 0, 0);
    }

    private void showStartTimePicker() {
        // Built once and reused, so the range, layout and callback are set only on first use.
        if (startTimePicker == null) {
            startTimePicker = new TimePickerBuilder(this, (date, v) -> {
                // Rejects a start at or after the end text's midnight, so the end day itself
                // cannot be chosen; the text and page then stay unchanged.
                if (TimeUtils.date2Millis(date) >= TimeUtils.string2Millis(tv_end_time.getText().toString(), "yyyy-MM-dd")) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                    return;
                }
                tv_start_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                // A new range restarts paging from the first page.
                pageNo = 1;
                getRefundRecords();
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择日期");
                        tvCancel.setOnClickListener(v1 -> startTimePicker.dismiss());
                        tvSure.setOnClickListener(v12 -> {
                            startTimePicker.returnData();
                            startTimePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startCalendar, endCalendar)
                    .build();
        }
        // Each show resets the wheels to the current start text, so a rejected choice is not
        // carried over.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.string2Millis(tv_start_time.getText().toString(), "yyyy-MM-dd"));
        startTimePicker.setDate(calendar);
        startTimePicker.show();
    }

    private void showEndTimePicker() {
        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(this, (date, v) -> {
                // Mirror of the start check: the end must fall strictly after the start text's
                // midnight.
                if (TimeUtils.string2Millis(tv_start_time.getText().toString(), "yyyy-MM-dd") >= TimeUtils.date2Millis(date)) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                    return;
                }
                tv_end_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                pageNo = 1;
                getRefundRecords();

            })
                    .setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择日期");
                        tvCancel.setOnClickListener(v1 -> endTimePicker.dismiss());
                        tvSure.setOnClickListener(v12 -> {
                            endTimePicker.returnData();
                            endTimePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startCalendar, endCalendar)
                    .build();
        }
        // As with the start picker, the wheels reflect the current end text.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.string2Millis(tv_end_time.getText().toString(), "yyyy-MM-dd"));
        endTimePicker.setDate(calendar);
        endTimePicker.show();
    }

    /**
     * Also stores the term in the shared Constant.SEARCH_NAME.REFUND; an empty term drops the
     * createUser filter on the reload.
     */
    private SearchDialog.SearchResultListener searchResultListener = s -> {
        Constant.SEARCH_NAME.REFUND = s;
        searchResult = s;
        pageNo = 1;
        getRefundRecords();
    };

    /**
     * index is the row position and bean.getId() the value sent to the server; a bean with id 0
     * removes the filter.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener payTypeListener = (index, bean) -> {
        refundIndex = index;
        refundType = bean.getId();
        pageNo = 1;
        getRefundRecords();
    };

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Fired by the search dialog as well as the refund popup; the arrow and label are
            // reset only when the refund popup is not showing.
            boolean hasDismiss = refundTypeFilter == null || !refundTypeFilter.isShowing();

            if (hasDismiss) {
                iv_pay_type.setImageResource(R.mipmap.icon_more);
                // A non-default type keeps the label highlighted with the chosen name; the default
                // restores the placeholder in grey.
                if (refundType != 0) {
                    tv_pay_type.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_pay_type.setText(refundTypeList.get(refundIndex).getName());
                } else {
                    tv_pay_type.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_pay_type.setText("退款方式");
                }
            }
            if (hasDismiss) {
                filterIndex = 0;
            }
        }
    };

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onError steps it back if the request fails, so the next
        // load-more asks for the same page again.
        pageNo++;
        getRefundRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getRefundRecords();
    }

    /**
     * Reads all of its query from the current fields and texts, so callers must update pageNo and
     * the filters before calling.
     */
    private void getRefundRecords() {
        // On a page-1 reload the data row is rebound with a fresh layout manager at offset 0, so
        // the header is scrolled back to match.
        if (pageNo == 1) {
            rv_title.scrollToPosition(0);
        }
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(searchResult)) {
            params.put("createUser", searchResult);
        }
        // Dates are sent as the yyyy-MM-dd texts shown on screen.
        params.put("startDate", tv_start_time.getText().toString());
        params.put("endDate", tv_end_time.getText().toString());
        params.put("meterInfoId", meterId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Optional filters are left out entirely rather than sent as empty or 0.
        if (refundType != 0) {
            params.put("refundType", refundType);
        }

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getRefundRecords(params))
                .subscribe(new ResultObserverBack<RefundRecordBean>() {
                    @Override
                    protected void onSuccess(RefundRecordBean result) {
                        // A null body ends both indicators but keeps the current rows and pageNo.
                        if (result == null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                            return;
                        }
                        // Page 1 replaces the rows; later pages append to them.
                        if (pageNo == 1) {
                            datas.get(0).clear();
                        }
                        datas.get(0).addAll(result.getList());
                        // Example with total 23 and pageSize 10: after pages 1 and 2 the list
                        // holds 10 and then 20, so load-more stays on. Page 3 brings it to 23,
                        // which turns it off.
                        if (datas.get(0).size() >= result.getTotal()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        // Checks the whole loaded list, so an empty later page does not switch to
                        // the empty state.
                        if (datas.get(0).size() == 0) {
                            layoutState.switchState(StateLayout.State.EMPTY);
                        } else {
                            layoutState.switchState(StateLayout.State.CONTENT);
                        }

                        if (adapter == null) {
                            adapter = new CommonAdapter<List<RefundRecordBean.ListDTO>>(RefundRecordsActivity.this, R.layout.device_item_h, datas) {
                                @Override
                                protected void convert(ViewHolder holder, final List<RefundRecordBean.ListDTO> userInfo, int position) {
                                    // convert runs for the single outer row and again on each
                                    // rebind after notifyDataSetChanged, so each time it builds a
                                    // new horizontal adapter over the inner list.
                                    RecyclerView rv_data = holder.getView(R.id.rv_data);

                                    LinearLayoutManager layoutManager = new LinearLayoutManager(RefundRecordsActivity.this);
                                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                    rv_data.setLayoutManager(layoutManager);
                                    rv_data.setHasFixedSize(true);
                                    RefundRecordsHorizontalAdapter horizontalAdapter = new RefundRecordsHorizontalAdapter(RefundRecordsActivity.this, userInfo);
                                    rv_data.setAdapter(horizontalAdapter);

                                    // keep the title row and the data row scrolled together
                                    rv_data.setOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            super.onScrolled(recyclerView, dx, dy);
                                            // scrollBy on the other list fires its onScrolled
                                            // while that list is idle. Skipping idle events stops
                                            // the two listeners echoing each other, so only
                                            // user-driven scrolls are forwarded.
                                            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
                                                return;
                                            rv_title.scrollBy(dx, dy);
                                        }
                                    });

                                    // setOnScrollListener replaces the previous listener, so the
                                    // header always drives the data row from the latest bind.
                                    rv_title.setOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            super.onScrolled(recyclerView, dx, dy);
                                            if (rv_data == null || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
                                                return;
                                            rv_data.scrollBy(dx, dy);
                                        }
                                    });
                                }
                            };
                            recycle_view.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                        // Ends both indicators, whichever one started the request.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // Undoes the load-more increment, so a failed page 3 leaves pageNo at 2;
                        // page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            // Passing false marks the refresh or load-more as failed.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }
}
