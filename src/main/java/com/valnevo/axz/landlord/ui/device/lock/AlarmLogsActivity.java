/*
 * Shows a paged list of alarm records for one lock, chosen by the injected lockDto's IMEI and the
 * current store, and lets the user narrow it by alarm type and by a range of days. initView makes
 * the first request and loads the alarm-type options. Pull-to-refresh, load-more and the two
 * filter popups all change pageNo or the filter fields and then call getLockAlarmLogs again. The
 * filter fields alarmTypeIndex, startTimeStamp and endTimeStamp are shared by the request builder,
 * both popups, both date pickers and the dismiss listener that redraws the filter bar. Results
 * build up in datas, which a single adapter displays.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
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
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.device.AlarmLogBean;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.SingleListFilterBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.fragment.housestatus.filter.DateFilterDialog;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SingleListFilterDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmLogsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.cl_filter_area)
    ConstraintLayout cl_filter_area;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_date)
    ImageView iv_date;
    @BindView(R.id.iv_alarm_type)
    ImageView iv_alarm_type;
    @BindView(R.id.tv_alarm_type)
    TextView tv_alarm_type;

    /**
     * getLockAlarmLogs dereferences this on every request, so it has to be non-null by the first
     * request made in initView.
     */
    @Autowired(name = "LockListBean.ListDTO")
    LockInfoBean lockDto;

    private CommonAdapter<AlarmLogBean.ListDTO> adapter;
    /**
     * pageNo is 1-based and is the page the latest request asked for; pageSize stays 10.
     */
    private int pageNo = 1, pageSize = 10;
    /**
     * Set by ctrlFilterArrow when a popup opens, and cleared by the dismiss listener only once
     * both popups are closed.
     */
    private int filterIndex = 0;
    /**
     * Index into alarmTypes; 0 is the placeholder entry meaning no type filter, so alarmTypes is
     * never read while this is 0.
     */
    private int alarmTypeIndex = 0;
    /**
     * Epoch millis of the range ends, with 0 meaning that end is unset; the start is kept at
     * 00:00:00 of its day and the end at 23:59:59.
     */
    private long startTimeStamp = 0, endTimeStamp = 0;
    private SingleListFilterDialog alarmTypeDialog;
    private DateFilterDialog dateFilterDialog;
    /**
     * Each picker is built on first use and reused afterwards.
     */
    private TimePickerView startTimePicker = null;
    private TimePickerView endTimePicker = null;
    /**
     * Filled once by getAlarmTypes; element 0 is the no-filter entry, so server entry i lands at
     * index i+1.
     */
    private List<SingleListFilterBean> alarmTypes = new ArrayList<>();

    /**
     * Rows shown by the adapter; only cleared and appended to, never reassigned.
     */
    private List<AlarmLogBean.ListDTO> datas = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Load-more stays off until a response shows that more records exist than are loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(AlarmLogsActivity.this));
        recycle_view.setHasFixedSize(true);
        // The first request runs with alarmTypeIndex 0, so it never reads alarmTypes, which stays
        // empty until getAlarmTypes answers.
        getLockAlarmLogs();
        getAlarmTypes();
    }

    @Override
    protected int getResId() {
        return R.layout.device_activity_alarm_logs;
    }

    @OnClick({R.id.iv_back, R.id.cl_date, R.id.cl_alarm_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.cl_date://时间
                // Each filter cell toggles its own popup and closes the other one. The popup is
                // shown and highlighted before the other is dismissed, so when the dismiss
                // listener runs for the other popup it sees this one showing and leaves
                // filterIndex at 1.
                if (dateFilterDialog == null) {
                    dateFilterDialog = new DateFilterDialog(this, CommonUtils.getOffsetHeight(cl_filter_area),dateFilterDialogListener);
                    dateFilterDialog.setOnDismissListener(dismissListener);
                    dateFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(1, iv_date, tv_date);
                    dismissAlarmTypeDialog();
                } else {
                    if (!dateFilterDialog.isShowing()) {
                        dateFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        // On reopening, the popup gets the committed timestamps, so a range left
                        // unconfirmed last time is replaced by the active one.
                        dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
                        ctrlFilterArrow(1, iv_date, tv_date);
                        dismissAlarmTypeDialog();
                    } else {
                        dismissDateFilterDialog();
                    }
                }
                break;
            case R.id.cl_alarm_type://告警类型
                if (alarmTypeDialog == null) {
                    // The constructor takes the current index only at first creation; later
                    // openings pass it through setSelectIndex.
                    alarmTypeDialog = new SingleListFilterDialog(this, alarmTypeIndex, CommonUtils.getOffsetHeight(cl_filter_area), alarmTypes, alarmTypeDialogListener);
                    alarmTypeDialog.setOnDismissListener(dismissListener);
                    alarmTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(1, iv_alarm_type, tv_alarm_type);
                    dismissDateFilterDialog();
                } else {
                    if (!alarmTypeDialog.isShowing()) {
                        alarmTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        alarmTypeDialog.setSelectIndex(alarmTypeIndex);
                        ctrlFilterArrow(1, iv_alarm_type, tv_alarm_type);
                        dismissDateFilterDialog();
                    } else {
                        dismissAlarmTypeDialog();
                    }
                }
                break;
        }
    }


    // 筛选弹窗消失监听
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        // Runs after either popup closes and redraws the filter-bar cell of each popup that is now
        // closed; both are checked because one closing may leave the other open.
        @Override
        public void onDismiss() {
            boolean alarmTypeClosed = alarmTypeDialog == null || !alarmTypeDialog.isShowing(); // 告警事件类型弹窗是否关闭
            boolean timeTypeDlgClosed = dateFilterDialog == null || !dateFilterDialog.isShowing();
            // 告警事件类型
            if (alarmTypeClosed) {
                iv_alarm_type.setImageResource(R.mipmap.icon_more);
                // Index 0 restores the grey default label; any other index shows the chosen type's
                // name in the main colour.
                if (alarmTypeIndex != 0) {
                    tv_alarm_type.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_alarm_type.setText(alarmTypes.get(alarmTypeIndex).getName());
                } else {
                    tv_alarm_type.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_alarm_type.setText("告警类型");
                }
            }
            // 时间类型
            if (timeTypeDlgClosed) {
                iv_date.setImageResource(R.mipmap.icon_more);
                // Only the date label's colour changes here; the main colour means at least one
                // end of the range is set.
                if (startTimeStamp == 0 && endTimeStamp == 0) {
                    tv_date.setTextColor(ColorUtils.getColor(R.color.black_666));
                } else {
                    tv_date.setTextColor(ColorUtils.getColor(R.color.mainColor));
                }
            }
            if (alarmTypeClosed && timeTypeDlgClosed) {
                filterIndex = 0;
            }
        }
    };

    // 告警类型弹窗回调监听
    private SingleListFilterDialog.SingleListFilterDialogListener alarmTypeDialogListener = (index, bean) -> {
        // Any pick restarts from page 1 and reloads, even when the same index is picked again.
        pageNo = 1;
        alarmTypeIndex = index;
        getLockAlarmLogs();
    };

    // 时间弹窗回调监听
    private DateFilterDialog.DateFilterDialogListener dateFilterDialogListener = new DateFilterDialog.DateFilterDialogListener() {
        @Override
        public void showStartTime(ViewGroup viewGroup) {
            showStartTimePicker(viewGroup);
        }

        @Override
        public void showEndTime(ViewGroup viewGroup) {
            showEndTimePicker(viewGroup);
        }

        @Override
        public void reset() {
            // Reset clears both ends without a new request; the list changes on the next confirm,
            // refresh or type pick.
            startTimeStamp = 0;
            endTimeStamp = 0;
        }

        @Override
        public void sure(String startTime, String endTime) {
            // The dialog passes day strings; appending the times makes them parse as full
            // date-times, giving the first and last second of the chosen days.
            startTimeStamp = TimeUtils.string2Millis(startTime + " 00:00:00");
            endTimeStamp = TimeUtils.string2Millis(endTime + " 23:59:59");
            pageNo = 1;
            getLockAlarmLogs();
        }
    };


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request; the error handler hands it back if the
        // request fails.
        pageNo++;
        getLockAlarmLogs();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes the success handler clear datas before adding the results.
        pageNo = 1;
        getLockAlarmLogs();
    }

    //获取告警日志列表
    private void getLockAlarmLogs() {
        // Builds the query from the shared filter state: warningType is added only for a non-zero
        // type index, and each range end only when it is set.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("imei", lockDto.getImei());
        params.put("storeInfoId", StoreManager.getInst().getStoreId());
        if (alarmTypeIndex != 0) {
            params.put("warningType", alarmTypes.get(alarmTypeIndex).getId());
        }
        if (startTimeStamp > 0) {
            // The stored millis are formatted back to a day and given fixed times, so only the day
            // of each stamp matters to the server.
            params.put("startDate", TimeUtils.millis2String(startTimeStamp, "yyyy-MM-dd") + " 00:00:00");
        }
        if (endTimeStamp > 0) {
            params.put("endDate", TimeUtils.millis2String(endTimeStamp, "yyyy-MM-dd") + " 23:59:59");
        }
        // Snapshot of the page this request asks for, compared on success to drop a response
        // overtaken by a later refresh or load-more. Example: load-more sends page 3, the user
        // refreshes to page 1, then page 3 arrives; 3 != 1, so it is ignored.
        final int requestPageNo = pageNo;
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockAlarmLogs(params)).subscribe(new ResultObserverBack<AlarmLogBean>() {
            @Override
            protected void onSuccess(AlarmLogBean data) {
                if (data == null || requestPageNo != pageNo) return;
                if (pageNo == 1)
                    datas.clear();
                datas.addAll(data.getList());
                // Load-more stays on while fewer rows are held than the reported total. With a
                // total of 25 and pageSize 10, page 1 gives 10 < 25 and keeps it on; page 3 brings
                // the count to 25 and turns it off.
                if (datas.size() >= data.getTotal()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                if (datas.size() == 0)
                    layoutState.switchState(StateLayout.State.EMPTY);
                else layoutState.switchState(StateLayout.State.CONTENT);

                // The adapter is created on the first successful response and bound to datas;
                // later responses only notify it.
                if (adapter == null) {
                    adapter = new CommonAdapter<AlarmLogBean.ListDTO>(AlarmLogsActivity.this, R.layout.device_item_alarm_log, datas) {
                        @Override
                        protected void convert(ViewHolder holder, AlarmLogBean.ListDTO dto, int index) {
                            holder.setText(R.id.tv_date_time, dto.getWarningTime());
                            holder.setText(R.id.tv_status, dto.getWarningTypeName());
                            // 圆角背景
                            GradientDrawable shape = new GradientDrawable();
                            // A new rounded background is built for each bound row, so each status
                            // label carries its own colour.
                            shape.setCornerRadius(SizeUtils.dp2px(4));
                            // Types 1, 2 and 3 each get their own text and background colours; any
                            // other value falls to the orange default.
                            switch (dto.getWarningType()) {
                                case 1:
                                    holder.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.orange_4e));
                                    shape.setColor(ColorUtils.getColor(R.color.orange_alpha_4e));
                                    break;
                                case 2:
                                    holder.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.mainColor));
                                    shape.setColor(ColorUtils.getColor(R.color.mainColor_alpha));
                                    break;
                                case 3:
                                    holder.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.black_53));
                                    shape.setColor(ColorUtils.getColor(R.color.black_53_alpha));
                                    break;
                                default:
                                    holder.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.orange_30));
                                    shape.setColor(ColorUtils.getColor(R.color.orange_30_alpha));
                                    break;
                            }
                            TextView tv_status = holder.getView(R.id.tv_status);
                            tv_status.setBackground(shape);
                        }
                    };
                    recycle_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Both finish calls run whichever gesture started the request, with true marking
                // success.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            protected void onError(String errorMsg, int code) {
                super.onError(errorMsg, code);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (pageNo > 1) {
                    pageNo--;
                }
                // A failure ends both the refresh and the load-more animation with false.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    //查询锁告警类型
    private void getAlarmTypes() {
        Map<String, Object> params = new HashMap<>();
        // Asks the enum endpoint for the list with type 29; the reply becomes the alarm-type
        // options.
        params.put("type", 29);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(params)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> data) {
                if (data == null) return;
                // The placeholder at index 0 keeps alarmTypeIndex 0 meaning no filter; on a null
                // reply nothing is added and the type popup has no entries.
                alarmTypes.add(new SingleListFilterBean(0, "默认", "0"));
                for (int i = 0; i < data.size(); i++) {
                    // Each entry uses the server key as its id and the value as its shown name.
                    alarmTypes.add(new SingleListFilterBean(data.get(i).getKey(), data.get(i).getValue(), String.valueOf(data.get(i).getKey())));
                }
            }
        });
    }

    /**
     * Sets filterIndex: 0 means no popup open, 1 means a popup open. The given views are
     * highlighted each time.
     */
    private void ctrlFilterArrow(int filterIndex, ImageView imageView, TextView textView) {
        // Only applies the active look; the dismiss listener restores the default arrow and colour
        // when the popup closes.
        this.filterIndex = filterIndex;
        imageView.setImageResource(R.mipmap.icon_arrow_active);
        textView.setTextColor(ColorUtils.getColor(R.color.mainColor));
    }

    /**
     * 起始时间
     *
     * @param rootView 日期选择器的根布局
     */
    private void showStartTimePicker(ViewGroup rootView) {
        // The pickable range runs from 1 January ten years before the current year (Calendar month
        // 0) up to now; it is fixed when the picker is first built, because later calls reuse that
        // picker.
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 10, 0, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        if (startTimePicker == null) {
            startTimePicker = new TimePickerBuilder(AlarmLogsActivity.this, (date, v) -> {
                // The chosen day is set to 00:00:00 through a string round trip. A start after the
                // set end is refused with a toast and leaves startTimeStamp unchanged; a start on
                // the end's own day passes, since 00:00:00 is earlier than that day's 23:59:59.
                long pickedTime = TimeUtils.string2Millis(TimeUtils.date2String(date, "yyyy-MM-dd") + " 00:00:00");
                if (endTimeStamp != 0 && pickedTime > endTimeStamp) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                    return;
                }
                startTimeStamp = pickedTime;
                // Pushes the new value into the open date popup so its fields show it.
                dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                TextView cancelTv = v.findViewById(R.id.tv_cancel);
                TextView sureTv = v.findViewById(R.id.tv_sure);
                TextView titleTv = v.findViewById(R.id.tv_title);
                titleTv.setText("选择日期");
                cancelTv.setOnClickListener(v1 -> {
                    startTimePicker.dismiss();
                });
                sureTv.setOnClickListener(v12 -> {
                    // returnData hands the wheel's date to the select callback above, so the range
                    // check runs before the picker closes.
                    startTimePicker.returnData();
                    startTimePicker.dismiss();
                });
            }).setOutSideColor(0x00000000).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd)).setLineSpacingMultiplier(2.8f).setItemVisibleCount(5).setDecorView(rootView)
                    .setTextColorCenter(Color.BLACK).isAlphaGradient(true)
                    .setRangDate(startDate, endDate).build();
        }
        // 需使用默认时间
        if (startTimeStamp != 0) {
            // Only a set start moves the wheels to it.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(startTimeStamp);
            startTimePicker.setDate(cal);
        }
        startTimePicker.show();
    }


    /**
     * 结束时间
     *
     * @param rootView 日期选择器的根布局
     */
    private void showEndTimePicker(ViewGroup rootView) {
        // Same ten-year range as the start picker, also fixed at first build.
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 10, 0, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();

        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(AlarmLogsActivity.this, (date, v) -> {
                // The chosen day is taken as 23:59:59 and refused only if the set start lies after
                // it, so start and end may fall on the same day.
                long pickedTime = TimeUtils.string2Millis(TimeUtils.date2String(date, "yyyy-MM-dd") + " 23:59:59");
                if (startTimeStamp != 0 && startTimeStamp > pickedTime) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                    return;
                }
                endTimeStamp = pickedTime;
                dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                TextView cancelTv = v.findViewById(R.id.tv_cancel);
                TextView sureTv = v.findViewById(R.id.tv_sure);
                TextView titleTv = v.findViewById(R.id.tv_title);
                titleTv.setText("选择日期");
                cancelTv.setOnClickListener(v1 -> {
                    endTimePicker.dismiss();
                });
                sureTv.setOnClickListener(v12 -> {
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                });
            }).setOutSideColor(0x00000000).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd)).setLineSpacingMultiplier(2.8f).setItemVisibleCount(5).setDecorView(rootView)
                    .setTextColorCenter(Color.BLACK).isAlphaGradient(true)
                    .setRangDate(startDate, endDate).build();
        }
        // 需使用默认时间
        if (endTimeStamp != 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(endTimeStamp);
            endTimePicker.setDate(cal);
        }
        endTimePicker.show();
    }

    private void dismissAlarmTypeDialog() {
        // The null checks allow these calls before a popup has ever been created.
        if (alarmTypeDialog != null) {
            alarmTypeDialog.dismiss();
        }
    }

    private void dismissDateFilterDialog() {
        if (dateFilterDialog != null) {
            dateFilterDialog.dismiss();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The popups are dismissed only when the activity is finishing, so a plain stop, such as
        // moving to the background, does not close them.
        if (isFinishing()) { // 界面销毁时再消除筛选弹窗
            dismissAlarmTypeDialog();
            dismissDateFilterDialog();
        }
    }
}
