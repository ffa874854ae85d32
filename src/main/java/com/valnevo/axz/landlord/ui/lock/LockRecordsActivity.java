/*
 * Shows a paged list of door-lock open logs for one house, narrowed by authorization type,
 * open-door type, a date range and a search text. initView starts the first page request and fills
 * the two filter lists. Each filter popup, the date pickers and the search dialog write into
 * shared fields (ids, indexes, timestamps, appSearchName). They reset pageNo to 1 and call
 * getLockOpenLogs, which reads those fields to build its request. Pull-to-refresh and load-more
 * move pageNo the same way. Only one filter popup is open at a time. One shared dismiss listener
 * restores the header arrows and labels whenever any popup closes.
 */
package com.valnevo.axz.landlord.ui.lock;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.GetLockOpenLogsArg;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.LockOpenLogBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.SingleListFilterBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.fragment.housestatus.filter.DateFilterDialog;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SearchDialog;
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

public class LockRecordsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.cl_filter_area)
    ConstraintLayout cl_filter_area;
    @BindView(R.id.iv_authorization_status)
    ImageView iv_authorization_status;
    @BindView(R.id.tv_authorization_status)
    TextView tv_authorization_status;
    @BindView(R.id.iv_open_door_type)
    ImageView iv_open_door_type;
    @BindView(R.id.tv_open_door_type)
    TextView tv_open_door_type;
    @BindView(R.id.iv_date)
    ImageView iv_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Filled from the intent extra of the same name by LockRecordsActivity$$ARouter$$Autowired,
     * and sent to the server as the batch id of every log request.
     */
    @Autowired(name = "HouseInfoDetailId")
    String houseInfoDetailId;

    private final int pageSize = 10;
    /**
     * One-based page counter. onLoadMore raises it, while onRefresh, each filter change and a
     * search set it back to 1. onError lowers it again after a failed later page.
     */
    private int pageNo = 1;
    private SingleListFilterDialog authorizationTypeDialog;
    private SingleListFilterDialog openDoorTypeDialog;
    /**
     * Which filter header is marked active: 1 is authorization type, 2 is open-door type, 3 is
     * date, and 0 is none.
     */
    private int filterIndex = 0;
    private DateFilterDialog dateFilterDialog;
    /**
     * Positions in authorizationTypes and openDoorTypes. They are used to preselect a row when a
     * popup reopens and to look up the label name. The ids sent to the server are kept separately
     * below.
     */
    private int authorizationTypeIndex = 0;
    private int openDoorTypeIndex = 0;
    /**
     * Epoch milliseconds of the chosen start and end days. 0 means unset, and then getLockOpenLogs
     * sends no bound for that side.
     */
    private long startTimeStamp = 0;
    private long endTimeStamp = 0;
    private TimePickerView startTimePicker = null;
    private TimePickerView endTimePicker = null;
    /**
     * authorizationTypes holds three fixed entries. openDoorTypes stays empty until the enum
     * request in getOpenDoorTypes succeeds.
     */
    private List<SingleListFilterBean> authorizationTypes = new ArrayList<>();
    private List<SingleListFilterBean> openDoorTypes = new ArrayList<>();
    private List<LockOpenLogBean.ListDTO> datas = new ArrayList<>();
    private CommonAdapter<LockOpenLogBean.ListDTO> adapter;
    /**
     * Null until the search dialog returns a value. It is passed to the request as it stands.
     */
    private String appSearchName;
    /**
     * Sent as type and openType. 0 is the id of the first entry in each list, and dismissListener
     * treats 0 as "no filter" when it picks the header label.
     */
    private int authorizationTypeId;
    private int openDoorTypeId;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Load-more stays off until a reply shows that the server holds more rows than have been
        // loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        // The first page is requested before the filter lists are built. The log request does not
        // depend on them, since both ids start at 0.
        getLockOpenLogs();
        getAuthorizationTypes();
        getOpenDoorTypes();
    }

    /**
     * Each filter header toggles its own popup. The first tap creates and shows it. Later taps
     * show it again if it is hidden, or dismiss it if it is showing. Opening one popup dismisses
     * the other two.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.cl_authorization_status, R.id.cl_open_door_type, R.id.cl_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                showSearchDialog();
                break;
            case R.id.cl_authorization_status:
                if (authorizationTypeDialog == null) {
                    authorizationTypeDialog = new SingleListFilterDialog(LockRecordsActivity.this, authorizationTypeIndex, CommonUtils.getOffsetHeight(cl_filter_area), authorizationTypes, authorizationTypeDialogListener);
                    authorizationTypeDialog.setOnDismissListener(dismissListener);
                    // The popup is shown before the other two are dismissed. Their dismissals run
                    // dismissListener, which then sees this popup as open and leaves its
                    // highlighted arrow and label alone.
                    authorizationTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(1, iv_authorization_status, tv_authorization_status);
                    dismissOpenDoorTypeDialog();
                    dismissDateFilterDialog();
                } else {
                    if (!authorizationTypeDialog.isShowing()) {
                        authorizationTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        // Re-selects the row of the last applied choice, kept in
                        // authorizationTypeIndex.
                        authorizationTypeDialog.setSelectIndex(authorizationTypeIndex);
                        ctrlFilterArrow(1, iv_authorization_status, tv_authorization_status);
                        dismissOpenDoorTypeDialog();
                        dismissDateFilterDialog();
                    } else {
                        dismissAuthorizationTypeDialog();
                    }
                }
                break;
            case R.id.cl_open_door_type:
                if (openDoorTypeDialog == null) {
                    openDoorTypeDialog = new SingleListFilterDialog(LockRecordsActivity.this, openDoorTypeIndex, CommonUtils.getOffsetHeight(cl_filter_area), openDoorTypes, openDoorTypeDialogListener);
                    openDoorTypeDialog.setOnDismissListener(dismissListener);
                    openDoorTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(2, iv_open_door_type, tv_open_door_type);
                    dismissAuthorizationTypeDialog();
                    dismissDateFilterDialog();
                } else {
                    if (!openDoorTypeDialog.isShowing()) {
                        openDoorTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        // Re-selects the last applied open-door row, kept in openDoorTypeIndex.
                        openDoorTypeDialog.setSelectIndex(openDoorTypeIndex);
                        ctrlFilterArrow(2, iv_open_door_type, tv_open_door_type);
                        dismissAuthorizationTypeDialog();
                        dismissDateFilterDialog();
                    } else {
                        dismissOpenDoorTypeDialog();
                    }
                }
                break;
            case R.id.cl_date:
                if (dateFilterDialog == null) {
                    dateFilterDialog = new DateFilterDialog(LockRecordsActivity.this, CommonUtils.getOffsetHeight(cl_filter_area), dateFilterDialogListener);
                    dateFilterDialog.setOnDismissListener(dismissListener);
                    dateFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(3, iv_date, tv_date);
                    dismissAuthorizationTypeDialog();
                    dismissOpenDoorTypeDialog();
                } else {
                    if (!dateFilterDialog.isShowing()) {
                        dateFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        // Pushes the stored start and end timestamps back into the popup, so it
                        // shows the range currently in effect.
                        dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
                        ctrlFilterArrow(3, iv_date, tv_date);
                        dismissAuthorizationTypeDialog();
                        dismissOpenDoorTypeDialog();
                    } else {
                        dismissDateFilterDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The ids match the list positions (0, 1, 2). This keeps
     * authorizationTypes.get(authorizationTypeIndex) in dismissListener pointing at the chosen
     * entry. It is called once, from initView, and a second call would append duplicates.
     */
    private void getAuthorizationTypes() {
        authorizationTypes.add(new SingleListFilterBean(0, "默认", "0"));
        authorizationTypes.add(new SingleListFilterBean(1, "租客授权", "1"));
        authorizationTypes.add(new SingleListFilterBean(2, "临时授权", "2"));
    }

    /**
     * Requests the enum list with type 19. On success it appends three fixed entries and then one
     * entry per returned item, using the item's key as both id and code. For example, two items
     * with keys 5 and 6 give five entries, and those two sit at indexes 3 and 4.
     */
    private void getOpenDoorTypes() {
        Map<String, Object> arg = new HashMap<>();
        arg.put("type", 19);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(arg))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> vo) {
                        // A null reply leaves openDoorTypes empty, so the open-door popup has
                        // nothing to list.
                        if (vo == null) return;
                        openDoorTypes.add(new SingleListFilterBean(0, "默认", "0"));
                        openDoorTypes.add(new SingleListFilterBean(1, "租客", "1"));
                        openDoorTypes.add(new SingleListFilterBean(2, "临时授权", "2"));
                        for (int i = 0; i < vo.size(); i++) {
                            openDoorTypes.add(new SingleListFilterBean(vo.get(i).getKey(), vo.get(i).getValue(), String.valueOf(vo.get(i).getKey())));
                        }
                    }
                });

    }

    /**
     * Builds the request from the current page and filter fields, then fills or extends datas with
     * the reply. The same call serves first load, refresh, load-more and every filter change.
     */
    private void getLockOpenLogs() {
        GetLockOpenLogsArg arg = new GetLockOpenLogsArg();
        arg.setPageNo(pageNo);
        arg.setPageSize(pageSize);
        arg.setBatchId(houseInfoDetailId);
        arg.setAppSearchName(appSearchName);
        // The start day is padded to 00:00:00 and the end day to 23:59:59, so the range covers
        // whole days. Picking the same day for both gives that full day.
        if (startTimeStamp > 0) {
            arg.setStartDate(TimeUtils.millis2String(startTimeStamp, "yyyy-MM-dd") + " 00:00:00");
        }
        if (endTimeStamp > 0) {
            arg.setEndDate(TimeUtils.millis2String(endTimeStamp, "yyyy-MM-dd") + " 23:59:59");
        }
        // The store id comes from StoreManager, not from this screen's filters.
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        arg.setType(authorizationTypeId);
        arg.setOpenType(openDoorTypeId);
        // Records the page this request asked for. If pageNo changes before the reply arrives, the
        // reply is dropped. For example, load-more asks for page 2, then a refresh sets pageNo to
        // 1, and the page-2 reply is ignored.
        final int requestPageNo = pageNo;
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockOpenLogs(arg))
                .subscribe(new ResultObserverBack<LockOpenLogBean>() {
                    @Override
                    protected void onSuccess(LockOpenLogBean vo) {
                        if (vo == null || requestPageNo != pageNo) return;
                        // Page 1 replaces the list, and later pages append to it.
                        if (pageNo == 1) {
                            datas.clear();
                        }
                        datas.addAll(vo.getList());
                        // Load-more stays on only while fewer rows are held than the server's
                        // total. With total 23 and pageSize 10, page 2 leaves 20 rows and keeps it
                        // on, and page 3 brings 23 rows and turns it off.
                        if (datas.size() >= vo.getTotal()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        if (datas.size() == 0) {
                            layoutState.switchState(StateLayout.State.EMPTY);
                        } else {
                            layoutState.switchState(StateLayout.State.CONTENT);
                        }
                        // The adapter is built once, over the datas list itself. Later replies
                        // change datas in place and only notify the adapter.
                        if (adapter == null) {
                            adapter = new CommonAdapter<LockOpenLogBean.ListDTO>(LockRecordsActivity.this, R.layout.lock_item_open_log, datas) {
                                @Override
                                protected void convert(ViewHolder holder, LockOpenLogBean.ListDTO bean, int position) {
                                    holder.setText(R.id.tv_date_time, bean.getOpenTime());
                                    holder.setText(R.id.tv_open_reason, bean.getTenantTypeName());
                                    holder.setText(R.id.tv_leasing_mode, bean.getLeasingModeName());
                                    // The authorization badge is hidden for an empty type name.
                                    // Otherwise "授权" is appended unless the name already contains
                                    // it, so "租客" becomes "租客授权" and "临时授权" stays as it is.
                                    if (TextUtils.isEmpty(bean.getTypeName())) {
                                        holder.setVisibility(R.id.tv_authorization_type, false);
                                    } else {
                                        holder.setText(R.id.tv_authorization_type, bean.getTypeName().contains("授权") ? bean.getTypeName() : bean.getTypeName() + "授权");
                                        holder.setVisibility(R.id.tv_authorization_type, true);
                                    }
                                    holder.setText(R.id.tv_open_type, bean.getOpenTypeName());
                                    // A fresh rounded background with a 2dp corner radius is built
                                    // for each bound row, then tinted below according to the open
                                    // type.
                                    GradientDrawable corner = new GradientDrawable();
                                    corner.setCornerRadius(SizeUtils.dp2px(2));
                                    // Open types 1 and 2 get green text and a green tint, 3 gets
                                    // orange, and 4 gets the main color. Any other value gets dark
                                    // grey text on white.
                                    switch (bean.getOpenType()) {
                                        case 1:
                                        case 2:
                                            holder.setTextColor(R.id.tv_open_type, ColorUtils.getColor(R.color.green_46));
                                            corner.setColor(ColorUtils.getColor(R.color.green_alpha_A7));
                                            break;
                                        case 3:
                                            holder.setTextColor(R.id.tv_open_type, ColorUtils.getColor(R.color.orange_4e));
                                            corner.setColor(ColorUtils.getColor(R.color.orange_alpha_4e));
                                            break;
                                        case 4:
                                            holder.setTextColor(R.id.tv_open_type, ColorUtils.getColor(R.color.mainColor));
                                            corner.setColor(ColorUtils.getColor(R.color.mainColor_alpha));
                                            break;
                                        default:
                                            holder.setTextColor(R.id.tv_open_type, ColorUtils.getColor(R.color.black_333));
                                            corner.setColor(ColorUtils.getColor(R.color.white));
                                            break;
                                    }
                                    ((TextView) holder.getView(R.id.tv_open_type)).setBackground(corner);
                                    holder.setText(R.id.tv_name, bean.getName());
                                    holder.setText(R.id.tv_phone, bean.getPhone());
                                    holder.setText(R.id.tv_address, bean.getHouseInfoName());
                                    // The spacer view is shown only under the last row, where
                                    // position equals datas.size() - 1.
                                    holder.setVisibility(R.id.view_space, position == datas.size() - 1);
                                }
                            };
                            recycle_view.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Both indicators are closed, because this single method serves both
                        // refresh and load-more and either may be running.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * If a different filter is tapped, this records its index and highlights its arrow and text.
     * If the same index is already active, it only clears filterIndex to 0. Arrows and labels are
     * put back by dismissListener, not here.
     */
    private void ctrlFilterArrow(int index, ImageView imageView, TextView textView) {
        if (filterIndex != index) {
            filterIndex = index;
            imageView.setImageResource(R.mipmap.icon_arrow_active);
            textView.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            filterIndex = 0;
        }
    }

    /**
     * Builds the start-date picker on the first call only. Its range runs from January 1st (month
     * 0) ten years before the current year up to now. The decorView argument therefore matters
     * only the first time. Each call presets the picker to the stored start, if one is set, and
     * shows it.
     */
    private void showStartTimePicker(ViewGroup decorView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 10, 0, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        if (startTimePicker == null) {
            startTimePicker = new TimePickerBuilder(this, (date, view) -> {
                // An end of 0 means no end is chosen yet, so any start is accepted. A start later
                // than the chosen end is refused with a toast, and nothing changes.
                if (endTimeStamp != 0 && TimeUtils.date2Millis(date) > endTimeStamp) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                    return;
                }
                startTimeStamp = TimeUtils.date2Millis(date);
                // Pushes the new start to the date popup, but does not fetch. Logs are reloaded
                // only when the popup's sure callback fires.
                dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, view -> {
                        TextView cancel = view.findViewById(R.id.tv_cancel);
                        TextView sure = view.findViewById(R.id.tv_sure);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        tv_title.setText("选择日期");
                        cancel.setOnClickListener(v -> startTimePicker.dismiss());
                        // returnData fires the selection callback above before the picker closes.
                        sure.setOnClickListener(v -> {
                            startTimePicker.returnData();
                            startTimePicker.dismiss();
                        });
                    })
                    .setOutSideColor(0)
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView(decorView)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();
        }
        if (startTimeStamp != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTimeStamp);
            startTimePicker.setDate(calendar);
        }
        startTimePicker.show();
    }

    /**
     * Mirrors showStartTimePicker for the end day. It refuses an end earlier than a stored start,
     * and builds the picker only once.
     */
    private void showEndTimePicker(ViewGroup decorView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 10, 0, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(this, (date, view) -> {
                // A start of 0 means no start is chosen yet, so any end is accepted.
                if (startTimeStamp != 0 && startTimeStamp > TimeUtils.date2Millis(date)) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                    return;
                }
                endTimeStamp = TimeUtils.date2Millis(date);
                dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, view -> {
                        TextView cancel = view.findViewById(R.id.tv_cancel);
                        TextView sure = view.findViewById(R.id.tv_sure);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        tv_title.setText("选择日期");
                        cancel.setOnClickListener(v -> endTimePicker.dismiss());
                        sure.setOnClickListener(v -> {
                            endTimePicker.returnData();
                            endTimePicker.dismiss();
                        });
                    })
                    .setOutSideColor(0)
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView(decorView)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .build();
        }
        if (endTimeStamp != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTimeStamp);
            endTimePicker.setDate(calendar);
        }
        endTimePicker.show();
    }

    /**
     * Builds a new dialog on each tap. It shares dismissListener, so closing it also refreshes the
     * filter headers.
     */
    private void showSearchDialog() {
        SearchDialog dialog = new SearchDialog(this, 6, -1, "搜索授权人/手机号/房间号");
        dialog.setOnDismissListener(dismissListener);
        dialog.setSearchListener(searchResultListener);
        dialog.showAtLocation(cl_filter_area, Gravity.TOP, 0, 0);
    }

    private void dismissAuthorizationTypeDialog() {
        if (authorizationTypeDialog != null) {
            authorizationTypeDialog.dismiss();
        }
    }

    private void dismissOpenDoorTypeDialog() {
        if (openDoorTypeDialog != null) {
            openDoorTypeDialog.dismiss();
        }
    }

    private void dismissDateFilterDialog() {
        if (dateFilterDialog != null) {
            dateFilterDialog.dismiss();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo = pageNo + 1;
        getLockOpenLogs();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getLockOpenLogs();
    }

    /**
     * When the activity is finishing, any open filter popups are closed so none stays attached to
     * its window.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            dismissAuthorizationTypeDialog();
            dismissOpenDoorTypeDialog();
            dismissDateFilterDialog();
        }
    }

    /**
     * The lambda parameter shadows the field, so this. is needed to store it. Both the row index
     * (for reselecting and labels) and the row id (for the request) are kept, then page 1 is
     * fetched.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener authorizationTypeDialogListener = (authorizationTypeIndex, bean) -> {
        pageNo = 1;
        this.authorizationTypeIndex = authorizationTypeIndex;
        this.authorizationTypeId = bean.getId();
        getLockOpenLogs();
    };

    /**
     * Same flow as the authorization listener: it stores the chosen open-door index and id, then
     * fetches page 1.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener openDoorTypeDialogListener = (openDoorTypeIndex, bean) -> {
        pageNo = 1;
        this.openDoorTypeIndex = openDoorTypeIndex;
        this.openDoorTypeId = bean.getId();
        getLockOpenLogs();
    };

    /**
     * The pickers write timestamps as they are chosen. sure then overwrites them by parsing the
     * popup's "yyyy-MM-dd" strings before fetching page 1.
     */
    private DateFilterDialog.DateFilterDialogListener dateFilterDialogListener = new DateFilterDialog.DateFilterDialogListener() {
        @Override
        public void showStartTime(ViewGroup decorView) {
            showStartTimePicker(decorView);
        }

        @Override
        public void showEndTime(ViewGroup decorView) {
            showEndTimePicker(decorView);
        }

        @Override
        public void reset() {
            startTimeStamp = 0;
            endTimeStamp = 0;
        }

        @Override
        public void sure(String startTime, String endTime) {
            // getLockOpenLogs sends a bound only for a positive timestamp, so a value at or below
            // 0 from parsing sends no bound.
            startTimeStamp = TimeUtils.string2Millis(startTime, "yyyy-MM-dd");
            endTimeStamp = TimeUtils.string2Millis(endTime, "yyyy-MM-dd");
            pageNo = 1;
            getLockOpenLogs();
        }
    };

    /**
     * Shared by every popup, including the search dialog. On any dismissal, each filter that is
     * not showing gets its arrow back. Its label shows the chosen name in the main color when a
     * filter is active, or the placeholder in grey when it is not. filterIndex returns to 0 only
     * when all three are closed.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            boolean authorizationTypeClosed = authorizationTypeDialog == null || !authorizationTypeDialog.isShowing();
            boolean openDoorTypeClosed = openDoorTypeDialog == null || !openDoorTypeDialog.isShowing();
            boolean dateTypeClosed = dateFilterDialog == null || !dateFilterDialog.isShowing();
            if (authorizationTypeClosed) {
                iv_authorization_status.setImageResource(R.mipmap.icon_more);
                if (authorizationTypeId != 0) {
                    tv_authorization_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    // The index and id come from the same selection, so the looked-up name matches
                    // authorizationTypeId.
                    tv_authorization_status.setText(authorizationTypes.get(authorizationTypeIndex).getName());
                } else {
                    tv_authorization_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_authorization_status.setText("授权类型");
                }
            }
            if (openDoorTypeClosed) {
                iv_open_door_type.setImageResource(R.mipmap.icon_more);
                if (openDoorTypeId != 0) {
                    tv_open_door_type.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_open_door_type.setText(openDoorTypes.get(openDoorTypeIndex).getName());
                } else {
                    tv_open_door_type.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_open_door_type.setText("开门方式");
                }
            }
            if (dateTypeClosed) {
                iv_date.setImageResource(R.mipmap.icon_more);
                // The date header has no chosen-text label, so only its color shows whether either
                // bound is set.
                if (startTimeStamp == 0 && endTimeStamp == 0) {
                    tv_date.setTextColor(ColorUtils.getColor(R.color.black_666));
                } else {
                    tv_date.setTextColor(ColorUtils.getColor(R.color.mainColor));
                }
            }
            if (authorizationTypeClosed && openDoorTypeClosed && dateTypeClosed) {
                filterIndex = 0;
            }
        }
    };

    /**
     * Stores the text both in the shared Constant field and in appSearchName. Only appSearchName
     * goes into this screen's request, which restarts at page 1.
     */
    private SearchDialog.SearchResultListener searchResultListener = searchName -> {
        pageNo = 1;
        Constant.SEARCH_NAME.LOCK_LOGS_ALL = searchName;
        appSearchName = searchName;
        getLockOpenLogs();
    };

    @Override
    protected int getResId() {
        return R.layout.lock_activity_records;
    }

}
