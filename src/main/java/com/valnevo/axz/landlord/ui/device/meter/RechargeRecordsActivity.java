/*
 * Shows one meter's recharge records as a table: a horizontal header list sits above a vertical
 * list whose single row holds a horizontally scrolling list of records, and the two horizontal
 * lists mirror each other's scroll deltas. The operator search, the start and end dates and the
 * pay type each reset pageNo to 1 and call getRechargeRecords. That method builds the request from
 * the current filter fields and the date labels, then fills datas.get(0). Pull-to-refresh restarts
 * at page 1, load more advances pageNo, and the error path rolls pageNo back.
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
import com.valnevo.axz.landlord.bean.vo.device.RechargeRecordBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.SingleListFilterBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SearchDialog;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SingleListFilterDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.ui.device.meter.adapter.RechargeRecordsHorizontalAdapter;
import com.valnevo.axz.landlord.ui.device.meter.adapter.RechargeTitleAdapter;
import com.valnevo.axz.landlord.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRecordsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener{
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_title)
    RecyclerView rv_title;
    @BindView(R.id.cl_title)
    ConstraintLayout cl_title;
    @BindView(R.id.cl_filter)
    ConstraintLayout cl_filter;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.iv_pay_type)
    ImageView iv_pay_type;

    /**
     * pageNo is 1-based. payTypeIndex is a position in payTypeList and payWay is that entry's id,
     * where 0 means no pay-type filter. filterIndex is 1 while the pay-type dropdown counts as
     * open and 0 otherwise.
     */
    private int pageNo = 1, payTypeIndex = 0, filterIndex = 0, payWay;
    private final int pageSize = 10;
    private String searchResult = "";

    /**
     * Both calendars bound the date pickers; endCalendar stays at the moment the activity was
     * created, and startCalendar is moved back in initView.
     */
    private Calendar startCalendar = Calendar.getInstance(), endCalendar = Calendar.getInstance();
    private TimePickerView startTimePicker = null, endTimePicker = null;
    /**
     * The adapter's items are whole lists, so the vertical list renders one row per inner list.
     */
    private CommonAdapter<List<RechargeRecordBean.ListDTO>> adapter;
    /**
     * Holds exactly one inner list from initView on, and every loaded record is kept in
     * datas.get(0).
     */
    private List<List<RechargeRecordBean.ListDTO>> datas = new ArrayList<>();
    /**
     * Each entry's id equals its position, so payTypeList.get(payTypeIndex) is the entry whose id
     * is payWay.
     */
    private List<SingleListFilterBean> payTypeList = new ArrayList<>();
    private SingleListFilterDialog payTypeFilter;

    /**
     * Package-private so the ARouter injector in this package can assign it.
     */
    String meterId;

    @Override
    protected int getResId() {
        return R.layout.device_activity_recharge_records;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white,true);

        //不让加载更多
        refreshLayout.setEnableLoadMore(false);
        // Load more stays off until onSuccess finds fewer loaded records than result.getTotal().
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data,"暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        // The header scrolls horizontally so it can be moved in step with the record row below it.
        LinearLayoutManager title_manager = new LinearLayoutManager(this);
        title_manager.setOrientation(RecyclerView.HORIZONTAL);
        rv_title.setLayoutManager(title_manager);
        RechargeTitleAdapter titleAdapter = new RechargeTitleAdapter(this);
        rv_title.setAdapter(titleAdapter);

        // Calendar months are zero-based; this becomes the earliest date either picker offers.
        startCalendar.set(2021,0,1);

        // Position 0 is the default choice, and its id 0 leaves payWay unsent, so selecting it
        // removes the filter.
        payTypeList.add(new SingleListFilterBean(0,"默认","0"));
        payTypeList.add(new SingleListFilterBean(1,"小程序","1"));
        payTypeList.add(new SingleListFilterBean(2,"聚合支付","2"));
        payTypeList.add(new SingleListFilterBean(3,"收款码收款","3"));
        payTypeList.add(new SingleListFilterBean(4,"现金","4"));
        payTypeList.add(new SingleListFilterBean(5,"云闪付","5"));
        payTypeList.add(new SingleListFilterBean(6,"支付宝","6"));
        payTypeList.add(new SingleListFilterBean(7,"微信","7"));
        payTypeList.add(new SingleListFilterBean(8,"银行转账","8"));
        payTypeList.add(new SingleListFilterBean(9,"其他","9"));
        payTypeList.add(new SingleListFilterBean(10,"免租/已付","10"));
        payTypeList.add(new SingleListFilterBean(11,"对公转账","11"));

        // The default range runs from one month ago to today; Calendar.add clamps the day, so the
        // 31st minus one month lands on the 30th when the earlier month has 30 days.
        Calendar calendar = Calendar.getInstance();
        //结束时间当前时间
        tv_end_time.setText(TimeUtils.millis2String(calendar.getTimeInMillis(),"yyyy-MM-dd"));
        //开始时间
        calendar.add(Calendar.MONTH,-1);
        tv_start_time.setText(TimeUtils.millis2String(calendar.getTimeInMillis(),"yyyy-MM-dd"));

        // The single row container must exist before the first response arrives, because onSuccess
        // calls datas.get(0) without a check.
        datas.add(new ArrayList<>());

        getRechargeRecords();
    }

    /**
     * The pay-type area toggles its dropdown; every other control closes that dropdown first so
     * only one filter UI is open at a time.
     */
    @OnClick({R.id.iv_back,R.id.iv_search,R.id.cl_pay_type,R.id.cl_start_time,R.id.cl_end_time})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                dismissPayTypeFilter();
                showSearchDialog();
                break;
            case R.id.cl_pay_type:
                // The dropdown is created lazily with the current selection and the offset height
                // of cl_filter, and it is shown right away on this first tap.
                if (payTypeFilter == null ){
                    payTypeFilter = new SingleListFilterDialog(this, payTypeIndex, CommonUtils.getOffsetHeight(cl_filter),
                            payTypeList, payTypeListener);
                    payTypeFilter.setOnDismissListener(dismissListener);
                    payTypeFilter.showAsDropDown(cl_filter, 0, 0, Gravity.START);
                    ctrlFilterArrow(1, iv_pay_type,tv_pay_type);
                }else {
                    if (!payTypeFilter.isShowing()) {
                        //点击切换
                        payTypeFilter.showAsDropDown(cl_filter,0,0,Gravity.START);
                        // Reopening re-applies payTypeIndex so the dropdown highlights the current
                        // choice again.
                        payTypeFilter.setSelectIndex(payTypeIndex);
                        ctrlFilterArrow(1, iv_pay_type,tv_pay_type);
                    }else {
                        // A tap while the dropdown is showing closes it, and dismissListener then
                        // restores the arrow and label.
                        dismissPayTypeFilter();
                    }
                }
                break;
            case R.id.cl_start_time:
                dismissPayTypeFilter();
                showStartTimePicker();
                break;
            case R.id.cl_end_time:
                dismissPayTypeFilter();
                showEndTimePicker();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; onError steps it back if the request fails.
        ++pageNo;
        getRechargeRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        getRechargeRecords();
    }

    /**
     * 获取缴费记录
     */
    private void getRechargeRecords() {
        // On a first page the header returns to its start, matching the row list, which gets a new
        // layout manager at offset 0 each time it is bound.
        if (pageNo == 1){
            rv_title.scrollToPosition(0);
        }
        Map<String, Object> params = new HashMap<>();
        // The operator name is only sent when non-empty, so an empty search clears that filter.
        if (!TextUtils.isEmpty(searchResult)){
            params.put("createUser",searchResult);
        }
        // The dates come straight from the labels in yyyy-MM-dd form, so the labels are the single
        // source of the queried range.
        params.put("startDate",tv_start_time.getText().toString());
        params.put("endDate",tv_end_time.getText().toString());
        params.put("meterInfoId",meterId);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        // A payWay of 0 means all pay types and is left out of the request.
        if (payWay != 0){
            params.put("payWay",payWay);
        }
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getRechargeRecords(params))
                .subscribe(new ResultObserverBack<RechargeRecordBean>() {
                    @Override
                    protected void onSuccess(RechargeRecordBean result) {
                        // A null result only stops the spinners; the loaded data and the load-more
                        // setting stay as they were.
                        if (result == null){
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                            return;
                        }
                        // Page 1 replaces the list and later pages append to it.
                        if (pageNo == 1){
                            datas.get(0).clear();
                        }
                        datas.get(0).addAll(result.getList());
                        // For example, with a total of 23 and pageSize 10, pages 1 and 2 leave 10
                        // and 20 records, so load more stays on; page 3 brings 23, which is at
                        // least 23, so it turns off.
                        if (datas.get(0).size() >= result.getTotal()){
                            refreshLayout.setEnableLoadMore(false);
                        }else {
                            refreshLayout.setEnableLoadMore(true);
                        }

                        if (datas.get(0).size() == 0){
                            layoutState.switchState(StateLayout.State.EMPTY);
                        }else {
                            layoutState.switchState(StateLayout.State.CONTENT);
                        }

                        // The adapter is created once over datas; later responses mutate
                        // datas.get(0) in place and only notify.
                        if (adapter == null) {
                            adapter = new CommonAdapter<List<RechargeRecordBean.ListDTO>>(RechargeRecordsActivity.this, R.layout.device_item_h, datas) {
                                @Override
                                protected void convert(ViewHolder holder, List<RechargeRecordBean.ListDTO> listDTOList, int position) {
                                    // Each bind builds a new horizontal list adapter for the row's
                                    // records.
                                    RecyclerView rv_data = holder.getView(R.id.rv_data);
                                    LinearLayoutManager manager = new LinearLayoutManager(RechargeRecordsActivity.this);
                                    manager.setOrientation(RecyclerView.HORIZONTAL);
                                    rv_data.setLayoutManager(manager);
                                    rv_data.setHasFixedSize(true);
                                    rv_data.setAdapter(new RechargeRecordsHorizontalAdapter(RechargeRecordsActivity.this, listDTOList));
                                    rv_data.setOnScrollListener(new RecyclerView.OnScrollListener(){
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                                            super.onScrolled(view, dx, dy);
                                            // Only scrolls the user drives or flings are mirrored.
                                            // A scrollBy on an idle list leaves its state at 0, so
                                            // the mirrored movement is not sent back and the two
                                            // lists do not bounce deltas between them.
                                            if (view.getScrollState() != 0){
                                                rv_title.scrollBy(dx, dy);
                                            }
                                        }
                                    });
                                    // The header's listener is replaced on each bind so it always
                                    // drives the most recently bound row list.
                                    rv_title.setOnScrollListener(new RecyclerView.OnScrollListener(){
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                                            super.onScrolled(view, dx, dy);
                                            if (rv_data != null && view.getScrollState() != 0){
                                                rv_data.scrollBy(dx, dy);
                                            }
                                        }
                                    });
                                }
                            };
                            recycle_view.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Spinners stop only after the list has been updated, so a refresh never
                        // ends on stale content.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(String msg, int status) {
                        super.onError(msg, status);
                        // Undoes the increment from onLoadMore so the next attempt requests the
                        // same page; page 1 stays as it is.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }


    private void showSearchDialog() {
        // The search dialog shares dismissListener with the pay-type dropdown, so closing it also
        // resets the pay-type arrow and label.
        SearchDialog searchDialog = new SearchDialog(this, 3,0,"搜索操作人");
        searchDialog.setOnDismissListener(dismissListener);
        searchDialog.setSearchListener(searchResultListener);
        searchDialog.showAtLocation(cl_title, Gravity.TOP,0,0);
    }

    /**
     * The term is stored in Constant.SEARCH_NAME.RECHARGE as well as in searchResult, and the
     * query restarts at page 1.
     */
    private SearchDialog.SearchResultListener searchResultListener = s -> {
        Constant.SEARCH_NAME.RECHARGE = s;
        searchResult = s;
        pageNo = 1;
        getRechargeRecords();
    };

    private void showStartTimePicker() {
        // Each picker is built once and reused. Its selectable range is fixed to startCalendar
        // through endCalendar as they stood at build time.
        if (startTimePicker == null){
            startTimePicker = new TimePickerBuilder(this, (date, v) -> {
                // A start equal to or after the end shown in the label is rejected, and the label
                // and query stay unchanged.
                if (TimeUtils.date2Millis(date) >= TimeUtils.string2Millis(tv_end_time.getText().toString(),"yyyy-MM-dd")){
                    ToastUtils.showShort("开始时间不能超过结束时间");
                }else {
                    tv_start_time.setText(TimeUtils.date2String(date,"yyyy-MM-dd"));
                    pageNo = 1;
                    getRechargeRecords();
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView submit = (TextView) v.findViewById(R.id.tv_sure);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText("选择日期");
                // The custom layout supplies its own buttons: confirm calls returnData, which runs
                // the select callback above, and then closes the picker.
                cancel.setOnClickListener(view -> startTimePicker.dismiss());
                submit.setOnClickListener(v1 -> {
                    startTimePicker.returnData();
                    startTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startCalendar,endCalendar)
                    .build();
        }
        // Each opening positions the wheels on the date currently shown in the label, not on the
        // last scrolled value.
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(TimeUtils.string2Millis(tv_start_time.getText().toString(),"yyyy-MM-dd"));
        startTimePicker.setDate(date);
        startTimePicker.show();
    }
    private void showEndTimePicker() {
        if (endTimePicker == null){
            endTimePicker = new TimePickerBuilder(this, (date, v) -> {
                // The mirror of the start check: an end equal to or before the start is rejected.
                if (TimeUtils.string2Millis(tv_start_time.getText().toString(),"yyyy-MM-dd") >= TimeUtils.date2Millis(date)){
                    ToastUtils.showShort("开始时间不能超过结束时间");
                }else {
                    tv_end_time.setText(TimeUtils.date2String(date,"yyyy-MM-dd"));
                    pageNo = 1;
                    getRechargeRecords();
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView submit = (TextView) v.findViewById(R.id.tv_sure);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText("选择日期");
                cancel.setOnClickListener(view -> endTimePicker.dismiss());
                submit.setOnClickListener(v1 -> {
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startCalendar,endCalendar)
                    .build();
        }
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(TimeUtils.string2Millis(tv_end_time.getText().toString(),"yyyy-MM-dd"));
        endTimePicker.setDate(date);
        endTimePicker.show();
    }

    /**
     * Shared by the search dialog and the pay-type dropdown. Unless the dropdown is still showing,
     * it resets the arrow and shows either the chosen pay type in the main color or the
     * placeholder text when payWay is 0.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            boolean state = !(payTypeFilter != null && payTypeFilter.isShowing());
            if (state){
                iv_pay_type.setImageResource(R.mipmap.icon_more);
                if (payWay != 0){
                    tv_pay_type.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_pay_type.setText(payTypeList.get(payTypeIndex).getName());
                }else {
                    tv_pay_type.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_pay_type.setText("支付方式");
                }
            }
            if (state){
                // Clearing filterIndex makes the next ctrlFilterArrow call treat the pay-type
                // filter as closed, so it highlights again.
                filterIndex = 0;
            }
        }
    };

    private void dismissPayTypeFilter(){
        if (payTypeFilter != null){
            payTypeFilter.dismiss();
        }
    }

    /**
     * 控制筛选条件右边的箭头的方向
     */
    private void ctrlFilterArrow(int type, ImageView arrow,TextView tv){
        // When the filter is not yet marked active, it is marked active and its arrow and text are
        // highlighted. When it already is, only the mark is cleared, and the visuals are left for
        // dismissListener to restore.
        if (filterIndex != type){
            filterIndex = type;
            arrow.setImageResource(R.mipmap.icon_arrow_active);
            tv.setTextColor(ColorUtils.getColor(R.color.mainColor));
        }else {
            filterIndex = 0;
        }
    }

    /**
     * A selection records both its position and its id, then reloads from page 1.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener payTypeListener = (position, bean) -> {
        payTypeIndex = position;
        payWay = bean.getId();
        pageNo = 1;
        getRechargeRecords();
    };


}
