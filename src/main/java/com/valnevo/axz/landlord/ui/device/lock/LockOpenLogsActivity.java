/*
 * Shows a paged list of lock open logs that can be narrowed by authorization type, open door type,
 * a date range and a search text. initView loads page 1 and builds both option lists; each filter
 * popup or the search dialog then stores its choice in fields, resets pageNo to 1 and calls
 * getLockOpenLogs, which sends every current filter with the request. The fields pageNo, the
 * filter ids and indexes, and the two timestamps are shared between the popups, the request
 * builder and the shared dismiss listener, which repaints the filter headers from them whenever a
 * popup closes.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valnevo.axz.landlord.bean.arg.GetOpenLogsArg;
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

/**
 * Pull-to-refresh reloads page 1 and load-more asks for the next page, both through
 * getLockOpenLogs.
 */
public class LockOpenLogsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_filter_area)
    ConstraintLayout cl_filter_area;
    @BindView(R.id.iv_authorization_status)
    ImageView iv_authorization_status;
    @BindView(R.id.iv_open_door_type)
    ImageView iv_open_door_type;
    @BindView(R.id.iv_date)
    ImageView iv_date;
    @BindView(R.id.tv_authorization_status)
    TextView tv_authorization_status;
    @BindView(R.id.tv_open_door_type)
    TextView tv_open_door_type;
    @BindView(R.id.tv_date)
    TextView tv_date;

    @Override
    protected int getResId() {
        return R.layout.lock_activity_records;
    }

    private int pageSize = 10;
    /**
     * One-based page counter: refresh, every filter change and every search reset it to 1,
     * onLoadMore raises it, and a failed load-more request lowers it again.
     */
    private int pageNo = 1;

    /**
     * 0 means no filter header is active; 1, 2 and 3 stand for authorization type, open door type
     * and date, matching the values passed to ctrlFilterArrow.
     */
    private int filterIndex = 0;//当前点击的筛选

    /**
     * Positions of the applied choices in authorizationTypes and openDoorTypes, used to reselect
     * the row when a popup reopens and to read the header label on dismiss.
     */
    private int authorizationTypeIndex = 0;
    private int openDoorTypeIndex = 0;
    /**
     * Epoch millis of the chosen start and end days; 0 means no bound, and getLockOpenLogs then
     * leaves that date out of the request.
     */
    private long startTimeStamp = 0;
    private long endTimeStamp = 0;

    private CommonAdapter<LockOpenLogBean.ListDTO> adapter;

    private TimePickerView startTimePicker = null;
    private TimePickerView endTimePicker = null;

    private SingleListFilterDialog authorizationTypeDialog;
    private SingleListFilterDialog openDoorTypeDialog;
    private DateFilterDialog dateFilterDialog;

    private List<SingleListFilterBean> authorizationTypes = new ArrayList<>();
    private List<SingleListFilterBean> openDoorTypes = new ArrayList<>();

    /**
     * The adapter holds this same list, so loads clear and refill it in place rather than
     * replacing it, and notifyDataSetChanged then shows the change.
     */
    private List<LockOpenLogBean.ListDTO> datas = new ArrayList<>();

    /**
     * Null until the first search; sent with every request as it stands.
     */
    private String appSearchName;

    /**
     * Package-visible so the intent injector can assign imei, lockInfoId and authTypeId before
     * initView runs.
     */
    String imei;

    String lockInfoId;

    /**
     * Id of the applied authorization type; 0 is the "默认" entry, and a nonzero value taken from
     * the intent is highlighted in the header by getAuthorizationTypes.
     */
    int authTypeId;

    /**
     * Key of the applied open door type, 0 for the "默认" entry; sent as the request's openType.
     */
    private int openDoorTypeId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Load-more stays off until a response reports more items than are loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        // The first request already carries the authTypeId taken from the intent, so it is
        // filtered even before the option lists exist.
        getLockOpenLogs();
        getAuthorizationTypes();
        // This list fills asynchronously, so it stays empty until the enum request returns.
        getOpenDoorTypes();
    }

    /**
     * Shared by all three filter popups and the search dialog; on any dismiss it restores the
     * arrow, color and label of each filter header whose popup is not showing, using the stored
     * selection.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            // A popup that was never created counts as dismissed.
            boolean isAuthDismiss = !(authorizationTypeDialog != null && authorizationTypeDialog.isShowing());
            boolean isOpenTypeDialog = !(openDoorTypeDialog != null && openDoorTypeDialog.isShowing());
            boolean isDateDialog = !(dateFilterDialog != null && dateFilterDialog.isShowing());
            if (isAuthDismiss) {
                iv_authorization_status.setImageResource(R.mipmap.icon_more);
                // Example: authTypeId 2 with authorizationTypeIndex 2 labels the header "临时授权" in
                // the main color; id 0 restores the plain "授权类型" label.
                if (authTypeId != 0) {
                    tv_authorization_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_authorization_status.setText(authorizationTypes.get(authorizationTypeIndex).getName());
                } else {
                    tv_authorization_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_authorization_status.setText("授权类型");
                }
            }
            if (isOpenTypeDialog) {
                iv_open_door_type.setImageResource(R.mipmap.icon_more);
                if (openDoorTypeId != 0) {
                    tv_open_door_type.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    // Reads the label by index, so openDoorTypeIndex must point into the list
                    // loaded by getOpenDoorTypes.
                    tv_open_door_type.setText(openDoorTypes.get(openDoorTypeIndex).getName());
                } else {
                    tv_open_door_type.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_open_door_type.setText("开门方式");
                }
            }

            if (isDateDialog) {
                iv_date.setImageResource(R.mipmap.icon_more);
                // The date header keeps its text and only changes color to show whether a range is
                // set.
                if (startTimeStamp == 0 && endTimeStamp == 0) {
                    tv_date.setTextColor(ColorUtils.getColor(R.color.black_666));
                } else {
                    tv_date.setTextColor(ColorUtils.getColor(R.color.mainColor));
                }
            }
            // filterIndex returns to 0 only once none of the three popups is showing.
            if (isAuthDismiss && isOpenTypeDialog && isDateDialog) {
                filterIndex = 0;
            }
        }
    };

    @OnClick({R.id.iv_back,
            R.id.iv_search,
            R.id.cl_authorization_status,
            R.id.cl_open_door_type,
            R.id.cl_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                showSearchDialog();
                break;
            case R.id.cl_authorization_status://授权类型
                if (authorizationTypeDialog == null) {
                    // Built lazily with the applied index and a vertical offset measured from the
                    // filter bar.
                    authorizationTypeDialog = new SingleListFilterDialog(this, authorizationTypeIndex, CommonUtils.getOffsetHeight(cl_filter_area), authorizationTypes, authorizationTypeDialogListener);
                    authorizationTypeDialog.setOnDismissListener(dismissListener);
                    authorizationTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);

                    // The popup is already showing when the others are dismissed, so the dismiss
                    // listener they trigger leaves this header active and does not reset
                    // filterIndex.
                    ctrlFilterArrow(1, iv_authorization_status, tv_authorization_status);
                    dismissOpenDoorTypeDialog();
                    dismissDateFilterDialog();
                } else if (!authorizationTypeDialog.isShowing()) {
                    authorizationTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    // Re-syncs the highlighted row with the last applied index.
                    authorizationTypeDialog.setSelectIndex(authorizationTypeIndex);
                    ctrlFilterArrow(1, iv_authorization_status, tv_authorization_status);
                    dismissOpenDoorTypeDialog();
                    dismissDateFilterDialog();
                } else {
                    dismissAuthorizationTypeDialog();
                }
                break;
            case R.id.cl_open_door_type://开门方式
                if (openDoorTypeDialog == null) {
                    // Uses openDoorTypes as it is at this moment, which is still empty if the enum
                    // request has not returned yet.
                    openDoorTypeDialog = new SingleListFilterDialog(this, openDoorTypeIndex, CommonUtils.getOffsetHeight(cl_filter_area), openDoorTypes, openDoorTypeDialogListener);
                    openDoorTypeDialog.setOnDismissListener(dismissListener);
                    openDoorTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);

                    ctrlFilterArrow(2, iv_open_door_type, tv_open_door_type);
                    dismissAuthorizationTypeDialog();
                    dismissDateFilterDialog();
                } else if (!openDoorTypeDialog.isShowing()) {
                    openDoorTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    openDoorTypeDialog.setSelectIndex(openDoorTypeIndex);
                    ctrlFilterArrow(2, iv_open_door_type, tv_open_door_type);
                    dismissAuthorizationTypeDialog();
                    dismissDateFilterDialog();
                } else {
                    dismissOpenDoorTypeDialog();
                }
                break;
            case R.id.cl_date://日期筛选
                if (dateFilterDialog == null) {
                    dateFilterDialog = new DateFilterDialog(this, CommonUtils.getOffsetHeight(cl_filter_area), dateFilterDialogListener);
                    dateFilterDialog.setOnDismissListener(dismissListener);
                    dateFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);

                    ctrlFilterArrow(3, iv_date, tv_date);
                    dismissAuthorizationTypeDialog();
                    dismissOpenDoorTypeDialog();
                } else if (!dateFilterDialog.isShowing()) {
                    dateFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    // Restores the applied timestamps, which the dialog's reset may have zeroed
                    // without a reload.
                    dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
                    ctrlFilterArrow(3, iv_date, tv_date);
                    dismissAuthorizationTypeDialog();
                    dismissOpenDoorTypeDialog();
                } else {
                    dismissDateFilterDialog();
                }
                break;
        }
    }

    /**
     * 授权类型
     */
    private void getAuthorizationTypes() {
        // Three fixed options whose ids equal their positions, so a matched id gives the same
        // index; the "默认" entry with id 0 sits at index 0.
        authorizationTypes.add(new SingleListFilterBean(0, "默认", "0"));
        authorizationTypes.add(new SingleListFilterBean(1, "租客授权", "1"));
        authorizationTypes.add(new SingleListFilterBean(2, "临时授权", "2"));

        for (int i = 0; i < authorizationTypes.size(); i++) {
            // Highlights the header only for an intent-supplied id above 0 that matches; example:
            // authTypeId 1 sets index 1 and labels the header "租客授权".
            if (authTypeId > 0 && authTypeId == authorizationTypes.get(i).getId()) {
                authorizationTypeIndex = i;
                tv_authorization_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                tv_authorization_status.setText(authorizationTypes.get(i).getName());
            }
        }
    }

    /**
     * 开门方式
     */
    private void getOpenDoorTypes() {
        Map<String, Object> args = new HashMap<>();
        // Requests the enum list for type 19.
        args.put("type", 19);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(args))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        // A null response leaves the list empty, without even the "默认" entry.
                        if (data == null) {
                            return;
                        }
                        // The id 0 entry at index 0 keeps openDoorTypeIndex 0 and openDoorTypeId 0
                        // in step; each server entry uses its key as both id and string value.
                        openDoorTypes.add(new SingleListFilterBean(0, "默认", "0"));
                        for (int i = 0; i < data.size(); i++) {
                            openDoorTypes.add(new SingleListFilterBean(data.get(i).getKey(),
                                    data.get(i).getValue(),
                                    String.valueOf(data.get(i).getKey())));
                        }

                    }
                });
    }

    /**
     * 获取门锁开门日志
     */
    private void getLockOpenLogs() {
        // Builds the request from the current page and every filter field, so callers only need to
        // set those fields before calling.
        GetOpenLogsArg arg = new GetOpenLogsArg();
        arg.setBatchId("");
        arg.setPageNo(pageNo);
        arg.setPageSize(pageSize);
        arg.setAppSearchName(appSearchName);
        if (startTimeStamp > 0) {
            // Only the calendar day of the timestamp is kept and a 00:00:00 start of day is
            // appended; the end date gets 23:59:59, so both bound days are included in full.
            arg.setStartDate(TimeUtils.millis2String(startTimeStamp, "yyyy-MM-dd") + " 00:00:00");
        }

        if (endTimeStamp > 0) {
            arg.setEndDate(TimeUtils.millis2String(endTimeStamp, "yyyy-MM-dd") + " 23:59:59");
        }
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        arg.setType(authTypeId);
        arg.setOpenType(openDoorTypeId);
        arg.setImei(imei);
        arg.setLockInfoId(lockInfoId);
        // Captured so a reply can be checked against the page that is current when it arrives;
        // example: a page 3 load-more followed by a filter change resets pageNo to 1, and the late
        // page 3 reply is dropped.
        final int requestPageNo = pageNo;
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockOpenLogs(arg))
                .subscribe(new ResultObserverBack<LockOpenLogBean>() {
                    @Override
                    protected void onSuccess(LockOpenLogBean data) {
                        if (data == null || requestPageNo != pageNo) {
                            return;
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if (pageNo == 1) {
                            datas.clear();
                        }
                        datas.addAll(data.getList());
                        // Example: total 25 with pageSize 10 leaves load-more on after pages 1 and
                        // 2 (10, then 20 items) and turns it off after page 3 reaches 25.
                        if (datas.size() >= data.getTotal()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        if (datas.size() == 0) {
                            layoutState.switchState(StateLayout.State.EMPTY);
                        } else {
                            layoutState.switchState(StateLayout.State.CONTENT);
                        }
                        // The adapter is created on the first successful load and bound to datas;
                        // later loads only notify it.
                        if (adapter == null) {
                            adapter = new CommonAdapter<LockOpenLogBean.ListDTO>(LockOpenLogsActivity.this, R.layout.lock_item_open_log, datas) {
                                @Override
                                protected void convert(ViewHolder holder, LockOpenLogBean.ListDTO bean, int position) {
                                    holder.setText(R.id.tv_date_time, bean.getOpenTime());
                                    holder.setText(R.id.tv_open_reason, bean.getTenantTypeName());
                                    holder.setText(R.id.tv_leasing_mode, bean.getLeasingModeName());
                                    // An empty type name hides the authorization tag; otherwise
                                    // "授权" is appended unless the name already contains it.
                                    if (TextUtils.isEmpty(bean.getTypeName())) {
                                        holder.setVisibility(R.id.tv_authorization_type, false);
                                    } else {
                                        holder.setText(R.id.tv_authorization_type, bean.getTypeName().contains("授权") ? bean.getTypeName() : bean.getTypeName() + "授权");
                                        holder.setVisibility(R.id.tv_authorization_type, true);
                                    }
                                    holder.setText(R.id.tv_open_type, bean.getOpenTypeName());
                                    // A new drawable per bind keeps one row's color change from
                                    // touching the background of other rows.
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    gradientDrawable.setCornerRadius(SizeUtils.dp2px(2));
                                    // Open types 1 and 2 share green, 3 uses orange, 4 the main
                                    // color, and any other value dark text on white.
                                    switch (bean.getOpenType()) {
                                        case 1:
                                        case 2:
                                            holder.setTextColor(R.id.tv_open_type, ColorUtils.getColor(R.color.green_46));
                                            gradientDrawable.setColor(ColorUtils.getColor(R.color.green_alpha_A7));
                                            break;
                                        case 3:
                                            holder.setTextColor(R.id.tv_open_type, ColorUtils.getColor(R.color.orange_4e));
                                            gradientDrawable.setColor(ColorUtils.getColor(R.color.orange_alpha_4e));
                                            break;
                                        case 4:
                                            holder.setTextColor(R.id.tv_open_type, ColorUtils.getColor(R.color.mainColor));
                                            gradientDrawable.setColor(ColorUtils.getColor(R.color.mainColor_alpha));
                                            break;
                                        default:
                                            holder.setTextColor(R.id.tv_open_type, ColorUtils.getColor(R.color.black_333));
                                            gradientDrawable.setColor(ColorUtils.getColor(R.color.white));
                                    }
                                    TextView tv = holder.getView(R.id.tv_open_type);
                                    tv.setBackground(gradientDrawable);
                                    holder.setText(R.id.tv_name, bean.getName());
                                    holder.setText(R.id.tv_phone, bean.getPhone());
                                    holder.setText(R.id.tv_address, bean.getHouseInfoName());
                                    // The spacer is shown only under the last row of the current
                                    // list.
                                    holder.setVisibility(R.id.view_space, position == datas.size() - 1);
                                }

                            };
                            recycle_view.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Both calls are made because the same handler serves a refresh and a
                        // load-more, and only the running indicator is affected.
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // Example: a failed load-more of page 3 while pageNo is still 3 sets it
                        // back to 2, so the next load-more asks for page 3 again; page 1 is never
                        // rolled back.
                        if (requestPageNo > 1 && requestPageNo == pageNo) {
                            pageNo = requestPageNo - 1;
                        }
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }


    /**
     * 授权类型选择监听事件
     */
    private SingleListFilterDialog.SingleListFilterDialogListener authorizationTypeDialogListener = (typeIndex, bean) -> {
        // Only stores the choice and reloads from page 1; the header label is updated by the
        // dismiss listener when the popup closes.
        pageNo = 1;
        authorizationTypeIndex = typeIndex;
        authTypeId = bean.getId();
        getLockOpenLogs();
    };

    /**
     * 开门方式选择监听事件
     */
    private SingleListFilterDialog.SingleListFilterDialogListener openDoorTypeDialogListener = (typeIndex, bean) -> {
        pageNo = 1;
        openDoorTypeIndex = typeIndex;
        openDoorTypeId = bean.getId();
        getLockOpenLogs();
    };

    /**
     * 日期选择监听事件
     */
    private DateFilterDialog.DateFilterDialogListener dateFilterDialogListener = new DateFilterDialog.DateFilterDialogListener() {
        @Override
        public void showStartTime(ViewGroup rootView) {
            // Both picker methods receive the dialog's root view so the wheel is shown inside the
            // date popup.
            showStartTimePicker(rootView);
        }

        @Override
        public void showEndTime(ViewGroup rootView) {
            showEndTimePicker(rootView);
        }

        @Override
        public void reset() {
            // Only clears the range; nothing reloads until sure is confirmed.
            startTimeStamp = 0;
            endTimeStamp = 0;
        }

        @Override
        public void sure(String startTime, String endTime) {
            // Both stamps are re-read from the dialog's "yyyy-MM-dd" strings, overwriting any
            // value the pickers set, and the list reloads from page 1.
            startTimeStamp = TimeUtils.string2Millis(startTime, "yyyy-MM-dd");
            endTimeStamp = TimeUtils.string2Millis(endTime, "yyyy-MM-dd");
            pageNo = 1;
            getLockOpenLogs();
        }
    };

    /**
     * 显示筛选项箭头
     */
    private void ctrlFilterArrow(int currentFilterIndex, ImageView arrowIV, TextView textHeadLayout) {
        // Marks the given header active when it is not already the current filter; when it already
        // is, only filterIndex is cleared and the views are left for the dismiss listener to
        // restore.
        if (filterIndex != currentFilterIndex) {
            filterIndex = currentFilterIndex;
            arrowIV.setImageResource(R.mipmap.icon_arrow_active);
            textHeadLayout.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            filterIndex = 0;
        }
    }

    /**
     * 选择起始时间
     */
    private void showStartTimePicker(ViewGroup rootView) {
        Calendar calendar = Calendar.getInstance();
        // Range runs from January 1 ten years ago at midnight, since Calendar months count from 0,
        // up to the current moment.
        calendar.set(calendar.get(Calendar.YEAR)-10, 0  , 1, 0, 0, 0);
        Calendar endCalendar = Calendar.getInstance();

        // The picker is built once and reused; later calls only move it to the stored date before
        // showing.
        if (startTimePicker == null) {
            startTimePicker = new TimePickerBuilder(this, (date, view) -> {
                // A start later than a set end is rejected with a toast and nothing is stored.
                if (endTimeStamp != 0 && TimeUtils.date2Millis(date) > endTimeStamp) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                } else {
                    startTimeStamp = TimeUtils.date2Millis(date);
                    // The stamp is stored at once and shown in the date popup, though the list
                    // reloads only when the popup's sure is confirmed.
                    dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
                }
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv_sure = v.findViewById(R.id.tv_sure);
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("选择日期");
                        // Cancel closes without returnData, so the selection callback never fires.
                        tv_cancel.setOnClickListener(v1 -> startTimePicker.dismiss());
                        tv_sure.setOnClickListener(v12 -> {
                            // returnData fires the selection callback with the wheel's date before
                            // the picker closes.
                            startTimePicker.returnData();
                            startTimePicker.dismiss();
                        });
                    })
                    .setOutSideColor(0x00000000)
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView(rootView)
                    .setTextColorCenter(0xff000000)
                    .isAlphaGradient(true)
                    .setRangDate(calendar, endCalendar)
                    .build();
        }
        // Opens the wheel on the stored start day when one is set, otherwise on the picker's
        // current date.
        if (startTimeStamp != 0) {
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTimeInMillis(startTimeStamp);
            startTimePicker.setDate(dateCalendar);
        }
        startTimePicker.show();
    }

    /**
     * 选择结束时间
     */
    private void showEndTimePicker(ViewGroup rootView) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR)-10, 0  , 1, 0, 0, 0);
        Calendar endCalendar = Calendar.getInstance();
        if (endTimePicker == null) {
            endTimePicker = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                // An end earlier than a set start is rejected, mirroring the start picker's rule.
                if (startTimeStamp != 0 && startTimeStamp > TimeUtils.date2Millis(date)) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                } else {
                    endTimeStamp = TimeUtils.date2Millis(date);
                    dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
                }
            })
                    .setLayoutRes(R.layout.custom_times_picker_view, v -> {
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv_sure = v.findViewById(R.id.tv_sure);
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("选择日期");
                        tv_cancel.setOnClickListener(v1 -> {
                            endTimePicker.dismiss();
                        });
                        tv_sure.setOnClickListener(v12 -> {
                            endTimePicker.returnData();
                            endTimePicker.dismiss();
                        });
                    })
                    .setOutSideColor(0x00000000)
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView(rootView)
                    .setTextColorCenter(0xff000000)
                    .isAlphaGradient(true)
                    .setRangDate(calendar, endCalendar)
                    .build();
        }
        // Opens the wheel on the stored end day when one is set.
        if (endTimeStamp != 0) {
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTimeInMillis(endTimeStamp);
            endTimePicker.setDate(dateCalendar);
        }
        endTimePicker.show();
    }

    /**
     * 搜索
     */
    private void showSearchDialog() {
        // A new dialog is built on each search click and placed at the top of the filter bar.
        SearchDialog dialog = new SearchDialog(this,
                7,
                -1,
                "搜索授权人/手机号/房间号");
        // Shares the filter dismiss listener so the filter headers are repainted when the search
        // dialog closes.
        dialog.setOnDismissListener(dismissListener);
        dialog.setSearchListener(searchResultListener);
        dialog.showAtLocation(cl_filter_area, Gravity.TOP, 0, 0);
    }

    /**
     * 搜索结果返回
     */
    private SearchDialog.SearchResultListener searchResultListener = content -> {
        pageNo = 1;
        // The text is stored in the shared Constant.SEARCH_NAME field as well as here, then the
        // list reloads from page 1.
        Constant.SEARCH_NAME.LOCK_LOGS_MENU = content;
        appSearchName = content;
        getLockOpenLogs();
    };

    /**
     * 关闭授权类型弹出窗口
     */
    private void dismissAuthorizationTypeDialog() {
        // The null check is needed because each popup is only created on its first click.
        if (authorizationTypeDialog != null) {
            authorizationTypeDialog.dismiss();
        }
    }

    /**
     * 关闭开门方式弹出窗口
     */
    private void dismissOpenDoorTypeDialog() {
        if (openDoorTypeDialog != null) {
            openDoorTypeDialog.dismiss();
        }
    }

    /**
     * 关闭日期筛选弹出窗口
     */
    private void dismissDateFilterDialog() {
        if (dateFilterDialog != null) {
            dateFilterDialog.dismiss();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page; onError lowers it again if that request fails.
        pageNo += 1;
        getLockOpenLogs();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the page is reset; the filters and search text stay applied.
        pageNo = 1;
        getLockOpenLogs();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Popups are closed only when the activity is finishing, so a backgrounded screen keeps
        // its open popup.
        if (isFinishing()) {
            dismissAuthorizationTypeDialog();
            dismissOpenDoorTypeDialog();
            dismissDateFilterDialog();
        }
    }
}
