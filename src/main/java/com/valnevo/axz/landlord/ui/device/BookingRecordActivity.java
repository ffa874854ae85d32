/*
 * Shows the server's booking records for a date range as a paged list with pull-to-refresh and
 * load-more. initView sets the default range, from 00:00:00 one month back to 23:59:59 today,
 * writes both labels and requests page 1. Refresh resets pageNo to 1, load-more increments it, and
 * a valid pick in either date picker stores the new bound, updates its label and reloads page 1.
 * Every request takes a number from requestSeq, and onSuccess ignores any response that is not the
 * newest one. Page 1 replaces datas and later pages append to it, and one adapter over datas is
 * created on the first success and only notified afterwards.
 */
package com.valnevo.axz.landlord.ui.device;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.device.BookingRecordBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself in initView as both the refresh and the load-more listener of refreshLayout.
 */
public class BookingRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    private CommonAdapter<BookingRecordBean.ListDTO> adapter;
    /**
     * Page number sent to the server, counting from 1; onError steps it back when a later page
     * fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Incremented once per request; a response is current only if the seq it captured still equals
     * this value.
     */
    private int requestSeq = 0;
    /**
     * Range bounds in epoch millis: startTime is always a day start and endTime a day end, and the
     * pickers keep startTime no later than endTime.
     */
    private long startTime;
    private long endTime;

    private TimePickerView startTimePicker = null;
    private TimePickerView endTimePicker = null;
    /**
     * The list passed to the adapter when it is created; responses clear it or append to it before
     * notifyDataSetChanged.
     */
    private List<BookingRecordBean.ListDTO> datas = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Stays off until a response shows that fewer records are held than the server total.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);

        Calendar calendar = Calendar.getInstance();
        // 结束时间：今天 23:59:59
        endTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59");
        tv_end_time.setText(TimeUtils.millis2String(endTime, "yyyy年MM月dd日"));
        // 开始时间：一个月前的 00:00:00
        calendar.add(Calendar.MONTH, -1);
        // The calendar is already one month back, and Calendar.add clamps the day, so from the
        // 31st into a 30-day month it lands on the 30th.
        startTime = TimeUtils.string2Millis(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 00:00:00");
        tv_start_time.setText(TimeUtils.millis2String(startTime, "yyyy年MM月dd日"));

        // The first request uses the initial pageNo of 1.
        getBookingRecords();
    }

    @Override
    protected int getResId() {
        return R.layout.device_activity_booking_records;
    }

    /**
     * Both date areas share this handler, and the view id picks which picker opens.
     */
    @OnClick({R.id.cl_end_time, R.id.cl_start_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_end_time:
                showEndTimePicker();
                break;
            case R.id.cl_start_time:
                showStartTimePicker();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page; a failed load puts pageNo back in onError so the same page is
        // retried.
        pageNo++;
        getBookingRecords();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Drops back to the first page, whose response replaces the list instead of appending.
        pageNo = 1;
        getBookingRecords();
    }

    /**
     * Only the yyyy-MM-dd parts of startTime and endTime are sent, so their time-of-day parts only
     * matter in the pickers' comparisons.
     */
    private void getBookingRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("startDate", TimeUtils.millis2String(startTime, "yyyy-MM-dd"));
        params.put("endDate", TimeUtils.millis2String(endTime, "yyyy-MM-dd"));
        // requestPage is captured because pageNo may change before the response arrives, for
        // example when a refresh starts during a load-more.
        final int seq = ++requestSeq;
        final int requestPage = pageNo;
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getBookingRecords(params))
                .subscribe(new ResultObserverBack<BookingRecordBean>() {
                    @Override
                    protected void onSuccess(BookingRecordBean data) {
                        // A null body stops both indicators and leaves the list and the load-more
                        // state as they are.
                        if (seq != requestSeq) {
                            // The newer request ends the indicators when its own response arrives,
                            // so a stale one changes nothing.
                            return;
                        }
                        if (data == null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                            return;
                        }
                        // A page-1 response replaces the list, whether it came from refresh, a
                        // date change or the first load.
                        if (requestPage == 1) {
                            datas.clear();
                        }
                        datas.addAll(data.getList());
                        // With total 23 and pageSize 10, pages 1 and 2 hold 10 and 20 items, below
                        // 23, so load-more stays on; page 3 adds 3, making 23, and it is switched
                        // off.
                        if (datas.size() >= data.getTotal()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        // Decided on the whole list, so an empty later page keeps the content
                        // shown.
                        if (datas.size() == 0) {
                            layoutState.switchState(StateLayout.State.EMPTY);
                        } else {
                            layoutState.switchState(StateLayout.State.CONTENT);
                        }
                        // Built only once; later responses have already changed datas and just
                        // notify.
                        if (adapter == null) {
                            adapter = new CommonAdapter<BookingRecordBean.ListDTO>(BookingRecordActivity.this, R.layout.device_item_booking_records, datas) {
                                @Override
                                protected void convert(ViewHolder holder, BookingRecordBean.ListDTO listDTO, final int position) {
                                    holder.setText(R.id.tv_date_time, listDTO.getCreateTime());
                                    holder.setText(R.id.tv_contact_person, listDTO.getName());
                                    holder.setText(R.id.tv_contact, listDTO.getContactWay());
                                    holder.setText(R.id.tv_email, listDTO.getEmail());
                                    holder.setText(R.id.tv_lock_type, listDTO.getLockModelName());
                                    // The count gets the unit suffix appended.
                                    holder.setText(R.id.tv_booking_num, listDTO.getCount() + "把");
                                }
                            };
                            recycle_view.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }

                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // Only the newest request rolls back, and only for pages after 1: if page
                        // 3 fails, pageNo returns to 2 and the next load-more asks for 3 again.
                        // Stale errors leave pageNo alone.
                        if (seq == requestSeq && requestPage > 1) {
                            pageNo = requestPage - 1;
                        }
                        if (refreshLayout != null) {
                            // Both indicators end as failed, whichever one was running.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * 显示时间选择器
     */
    private void showStartTimePicker() {
        // The picker range spans 20 years either side of the current date.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -20);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 20);

        // Built once and reused; the callback reads endTime when a date is picked, not when the
        // picker was built.
        if (startTimePicker == null) {
            startTimePicker = new TimePickerBuilder(this, (date, v) -> { //选中事件回调
                // The picked day becomes its 00:00:00, which matches how initView sets startTime.
                long time = TimeUtils.string2Millis(TimeUtils.date2String(date, "yyyy-MM-dd") + " 00:00:00");
                // A start after the current end is rejected with a toast, and the range and list
                // stay as they were.
                if (time > endTime) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                    return;
                }
                startTime = time;

                tv_start_time.setText(TimeUtils.millis2String(time, "yyyy年MM月dd日"));
                // A new range starts again from page 1.
                pageNo = 1;
                getBookingRecords();

            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                //自定义布局
                TextView cancelBtn = v.findViewById(R.id.tv_cancel);
                TextView submitBtn = v.findViewById(R.id.tv_sure);
                TextView title = v.findViewById(R.id.tv_title);
                title.setText("选择日期");
                // Cancel closes the picker without calling the selection callback.
                cancelBtn.setOnClickListener(v1 -> startTimePicker.dismiss());
                submitBtn.setOnClickListener(v12 -> {
                    // returnData delivers the wheel's date to the selection callback above before
                    // the picker closes.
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
                    .setRangDate(startDate, endDate) //起始终止年月日设定
                    .build();
        }
        Calendar selectedDate = Calendar.getInstance();
        // Opens on the date in the label; an empty label or the "- -" text leaves the picker on
        // the current date.
        if (!TextUtils.isEmpty(tv_start_time.getText().toString())
                && !"- -".equals(tv_start_time.getText().toString())) {
            selectedDate.setTimeInMillis(TimeUtils.string2Millis(tv_start_time.getText().toString(), "yyyy年MM月dd日"));
        }
        startTimePicker.setDate(selectedDate);
        startTimePicker.show();
    }

    /**
     * 显示时间选择器
     */
    private void showEndTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -20);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 20);

        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(this, (date, v) -> { //选中事件回调
                // The picked day becomes its 23:59:59, so a start and end on the same day pass the
                // check: the day's 00:00:00 is not greater than its 23:59:59.
                long time = TimeUtils.string2Millis(TimeUtils.date2String(date, "yyyy-MM-dd") + " 23:59:59");
                // Rejects an end day that falls before the current start day.
                if (startTime > time) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                    return;
                }
                endTime = time;
                tv_end_time.setText(TimeUtils.millis2String(time, "yyyy年MM月dd日"));
                // A new range starts again from page 1.
                pageNo = 1;
                getBookingRecords();

            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                //自定义布局

                TextView cancelBtn = v.findViewById(R.id.tv_cancel);
                TextView submitBtn = v.findViewById(R.id.tv_sure);
                TextView title = v.findViewById(R.id.tv_title);
                title.setText("选择日期");
                cancelBtn.setOnClickListener(v15 -> endTimePicker.dismiss());
                submitBtn.setOnClickListener(v13 -> {
                    // returnData delivers the wheel's date to the selection callback above before
                    // the picker closes.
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
                    .setRangDate(startDate, endDate) //起始终止年月日设定
                    .build();
        }
        // Opens on the date in the label; an empty label or the "- -" text leaves the picker on
        // the current date.
        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(tv_end_time.getText().toString())
                && !"- -".equals(tv_end_time.getText().toString())) {
            selectedDate.setTimeInMillis(TimeUtils.string2Millis(tv_end_time.getText().toString(), "yyyy年MM月dd日"));
        }
        endTimePicker.setDate(selectedDate);
        endTimePicker.show();
    }
}
