/*
 * Shows a paged list of door lock open logs for one lock, filtered by authorization type, open
 * method, a date range and a search text. initView sets up the list and sends the first request.
 * The filter dropdowns, the date pickers and the search dialog each write shared filter fields
 * (ids, indexes, timestamps, appSearchName), set pageNo to 1 and call getLockOpenLogs, which
 * builds the request from those fields. Pull-to-refresh restarts at page 1 and load-more advances
 * pageNo, and each response either replaces or extends datas. One shared dismiss listener restores
 * every filter's label and arrow after any popup closes.
 */
package com.valnevo.axz.landlord.ui.lock;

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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门锁授权和开门记录
 */
public class LockAuthOpenLogsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Switches between the empty view set in initView and the list content after each successful
     * load.
     */
    @BindView(R.id.layout_state)
    StateLayout layoutState;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    /**
     * Anchor for all three dropdowns and the search dialog; its offset height is passed to each
     * dropdown when it is created.
     */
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

    private final int pageSize = 10;
    /**
     * Page numbers are 1-based; a page-1 response replaces the list, while higher pages append to
     * it.
     */
    private int pageNo = 1;
    /**
     * Tracks which filter arrow is highlighted, with 0 meaning none. The date dropdown passes 3.
     */
    private int filterIndex = 0;
    /**
     * Position of the current choice in authorizationTypes, used to reopen the dropdown on that
     * row and, in the dismiss listener, to read its label back.
     */
    private int authorizationTypeIndex = 0;
    /**
     * Sent as the request's type and filled from the AuthorizationTypeId extra by the ARouter
     * injector; 0 matches the default entry and brings back the placeholder label.
     */
    int authorizationTypeId;
    /**
     * Index into openDoorTypes, paired with openDoorTypeId, which is sent as openType; 0 matches
     * the default entry that is added first when the types arrive.
     */
    private int openDoorTypeIndex = 0;
    private int openDoorTypeId;

    /**
     * Both come from intent extras and are sent unchanged with every request.
     */
    String lockInfoId;
    String batchId;

    /**
     * Each dropdown is built lazily on its first tap and then reused, so its list and listener are
     * fixed at creation.
     */
    private SingleListFilterDialog authorizationTypeDialog;
    private SingleListFilterDialog openDoorTypeDialog;
    private DateFilterDialog dateFilterDialog;

    /**
     * Date bounds in epoch milliseconds; 0 means no bound, and only positive values reach the
     * request.
     */
    private long startTimeStamp = 0;
    private long endTimeStamp = 0;
    /**
     * Each picker is built once, on first use, and keeps the container passed at that time.
     */
    private TimePickerView startTimePicker = null;
    private TimePickerView endTimePicker = null;

    /**
     * Filled by getAuthorizationTypes and getOpenDoorTypes; the dropdowns show these lists, and
     * the dismiss listener indexes them by the stored indexes.
     */
    private List<SingleListFilterBean> authorizationTypes = new ArrayList();
    private List<SingleListFilterBean> openDoorTypes = new ArrayList();
    /**
     * Rows shown by the adapter; cleared by a page-1 response and extended by later pages.
     */
    private List<LockOpenLogBean.ListDTO> datas = new ArrayList<>();
    private CommonAdapter<LockOpenLogBean.ListDTO> adapter;
    /**
     * Search text from the search dialog, sent as appSearchName; null until a search is made.
     */
    private String appSearchName;

    @Override
    protected int getResId() {
        return R.layout.lock_activity_records;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Load-more stays off until a response shows that the server holds more rows than have
        // been loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        // The first request is sent before the filter lists exist; it needs only the filter
        // fields, which may already hold an injected authorizationTypeId.
        getLockOpenLogs();
        // Authorization types are built synchronously, so the label can show an injected id at
        // once, while open-door types arrive later from the network.
        getAuthorizationTypes();
        getOpenDoorTypes();
    }

    @OnClick({R.id.cl_authorization_status, R.id.cl_open_door_type, R.id.cl_date, R.id.iv_search, R.id.iv_back})
    public void onClick(View view) {
        // Each filter cell toggles its dropdown: the first tap creates and shows it, and later
        // taps hide it when it is showing or show it again with the stored selection. Opening any
        // dropdown dismisses the other two.
        switch (view.getId()) {
            case R.id.cl_authorization_status:
                if (authorizationTypeDialog == null) {
                    // The current index and the authorizationTypes list are handed to the dialog
                    // once, at creation.
                    authorizationTypeDialog = new SingleListFilterDialog(this, authorizationTypeIndex, CommonUtils.getOffsetHeight(cl_filter_area), authorizationTypes, authorizationTypeDialogListener);
                    authorizationTypeDialog.setOnDismissListener(dismissListener);
                    authorizationTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    // The arrow is set before the other popups close, so their dismiss callbacks
                    // see this dialog as showing, leave its label alone and keep filterIndex.
                    ctrlFilterArrow(1, iv_authorization_status, tv_authorization_status);
                    dismissOpenDoorTypeDialog();
                    dismissDateFilterDialog();
                } else {
                    if (authorizationTypeDialog.isShowing()) {
                        dismissAuthorizationTypeDialog();
                    } else {
                        authorizationTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        // Marks the row of the last applied choice again when the dialog is shown
                        // a second time.
                        authorizationTypeDialog.setSelectIndex(authorizationTypeIndex);
                        ctrlFilterArrow(1, iv_authorization_status, tv_authorization_status);
                        dismissOpenDoorTypeDialog();
                        dismissDateFilterDialog();
                    }
                }
                break;
            case R.id.cl_open_door_type:
                if (openDoorTypeDialog == null) {
                    // The dialog receives the openDoorTypes field, which getOpenDoorTypes fills
                    // asynchronously once its request returns.
                    openDoorTypeDialog = new SingleListFilterDialog(this, openDoorTypeIndex, CommonUtils.getOffsetHeight(cl_filter_area), openDoorTypes, openDoorTypeDialogListener);
                    openDoorTypeDialog.setOnDismissListener(dismissListener);
                    openDoorTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(2, iv_open_door_type, tv_open_door_type);
                    dismissAuthorizationTypeDialog();
                    dismissDateFilterDialog();
                } else {
                    if (openDoorTypeDialog.isShowing()) {
                        dismissOpenDoorTypeDialog();
                    } else {
                        openDoorTypeDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        openDoorTypeDialog.setSelectIndex(openDoorTypeIndex);
                        ctrlFilterArrow(2, iv_open_door_type, tv_open_door_type);
                        dismissAuthorizationTypeDialog();
                        dismissDateFilterDialog();
                    }
                }
                break;
            case R.id.cl_date:
                if (dateFilterDialog == null) {
                    // The date dropdown has no list; it reports picker requests and the chosen
                    // range through dateFilterDialogListener.
                    dateFilterDialog = new DateFilterDialog(this, CommonUtils.getOffsetHeight(cl_filter_area), dateFilterDialogListener);
                    dateFilterDialog.setOnDismissListener(dismissListener);
                    dateFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(3, iv_date, tv_date);
                    dismissAuthorizationTypeDialog();
                    dismissOpenDoorTypeDialog();
                } else {
                    if (dateFilterDialog.isShowing()) {
                        dismissDateFilterDialog();
                    } else {
                        dateFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        // Pushes the stored bounds back into the dialog; 0 stands for an unset
                        // bound.
                        dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
                        ctrlFilterArrow(3, iv_date, tv_date);
                        dismissAuthorizationTypeDialog();
                        dismissOpenDoorTypeDialog();
                    }
                }
                break;
            case R.id.iv_search:
                // Search opens its own popup and leaves the filter dropdowns open.
                showSearchDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 授权类型
     */
    private void getAuthorizationTypes() {
        // Fixed list whose ids are the values sent as type, with id 0 as the default entry.
        authorizationTypes.add(new SingleListFilterBean(0, "默认", "0"));
        authorizationTypes.add(new SingleListFilterBean(1, "租客授权", "1"));
        authorizationTypes.add(new SingleListFilterBean(2, "临时授权", "2"));
        // Picks the entry that matches an injected authorizationTypeId and shows its name
        // highlighted; for example, an id of 2 gives index 2 and the third entry's label. An id of
        // 0, or one not in the list, leaves index 0 and the placeholder label.
        for (int i = 0; i < authorizationTypes.size(); i++) {
            if (authorizationTypeId > 0 && authorizationTypeId == authorizationTypes.get(i).getId()) {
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
        Map<String, Object> map = new HashMap<>();
        map.put("type", 19);
        // Each returned key/value pair becomes an entry whose id, later sent as openType, is the
        // key.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        // A null list leaves openDoorTypes empty, without even the default entry.
                        if (null == data) return;
                        // The default entry goes first, so index 0 and id 0 both mean no open-type
                        // filter.
                        openDoorTypes.add(new SingleListFilterBean(0, "默认", "0"));
                        for (int i = 0; i < data.size(); i++) {
                            openDoorTypes.add(new SingleListFilterBean(data.get(i).getKey(), data.get(i).getValue(), String.valueOf(data.get(i).getKey())));
                        }
                    }
                });
    }

    /**
     * Builds the request only from the shared filter fields, so callers set pageNo and the filters
     * before calling this.
     */
    private void getLockOpenLogs(){
        GetLockOpenLogsArg arg = new GetLockOpenLogsArg();
        arg.setPageNo(pageNo);
        arg.setPageSize(pageSize);
        arg.setBatchId(batchId);
        arg.setAppSearchName(appSearchName);
        // The start bound is widened to the start of its day and the end bound to the last second
        // of its day. For example, start and end stamps on the same day send that day's 00:00:00
        // through 23:59:59, which covers the whole day.
        if (startTimeStamp > 0){
            arg.setStartDate(TimeUtils.millis2String(startTimeStamp, "yyyy-MM-dd")+" 00:00:00");
        }
        if (endTimeStamp > 0){
            arg.setEndDate(TimeUtils.millis2String(endTimeStamp, "yyyy-MM-dd")+" 23:59:59");
        }
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        arg.setType(authorizationTypeId);
        arg.setOpenType(openDoorTypeId);
        arg.setLockInfoId(lockInfoId);
        // Captures the page this request asked for; the response is dropped if pageNo has changed
        // since, for example after a refresh to page 1 while page 2 was loading.
        final int requestPageNo = pageNo;
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockOpenLogs(arg))
                .subscribe(new ResultObserverBack<LockOpenLogBean>() {
                    @Override
                    protected void onSuccess(LockOpenLogBean data) {
                        if (data == null || requestPageNo != pageNo) {
                            return;
                        }
                        // A first-page response replaces the list, and later pages append to it.
                        if (pageNo == 1) {
                            datas.clear();
                        }
                        datas.addAll(data.getList());
                        // Load-more stays on while fewer rows are loaded than the server total.
                        // For example, with a total of 23 and a page size of 10, it is enabled
                        // after pages 1 and 2 (10 and 20 rows) and disabled after page 3 (23
                        // rows).
                        if (datas.size() >= data.getTotal()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        // The empty view is shown whenever the combined list has no rows after
                        // this response.
                        if (datas.size() == 0) {
                            layoutState.switchState(StateLayout.State.EMPTY);
                        } else {
                            layoutState.switchState(StateLayout.State.CONTENT);
                        }
                        // The adapter is created on the first successful response and given datas;
                        // later responses only change datas and notify the adapter.
                        if (adapter == null) {
                            adapter = new CommonAdapter<LockOpenLogBean.ListDTO>(LockAuthOpenLogsActivity.this, R.layout.lock_item_open_log, datas) {
                                @Override
                                protected void convert(ViewHolder holder, LockOpenLogBean.ListDTO dto, int position) {
                                    holder.setText(R.id.tv_date_time, dto.getOpenTime());
                                    holder.setText(R.id.tv_open_reason, dto.getTenantTypeName());
                                    holder.setText(R.id.tv_leasing_mode, dto.getLeasingModeName());
                                    // An empty type name hides the tag; otherwise the name is
                                    // shown with the authorization suffix added, unless the name
                                    // already contains it.
                                    if (TextUtils.isEmpty(dto.getTypeName())){
                                        holder.setVisibility(R.id.tv_authorization_type, false);
                                    } else {
                                        holder.setText(R.id.tv_authorization_type, dto.getTypeName().contains("授权") ? dto.getTypeName() : dto.getTypeName() + "授权");
                                        holder.setVisibility(R.id.tv_authorization_type, true);
                                    }
                                    holder.setText(R.id.tv_open_type, dto.getOpenTypeName());
                                    // A fresh rounded background is made on each bind and tinted
                                    // by openType: green for 1 and 2, orange for 3, the main
                                    // colour for 4, and dark text on white for any other value.
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    gradientDrawable.setCornerRadius(SizeUtils.dp2px(2f));
                                    switch (dto.getOpenType()){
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
                                            break;
                                    }
                                    ((TextView) holder.getView(R.id.tv_open_type)).setBackground(gradientDrawable);
                                    holder.setText(R.id.tv_name, dto.getName());
                                    holder.setText(R.id.tv_phone, dto.getPhone());
                                    holder.setText(R.id.tv_address, dto.getHouseInfoName());
                                    // The trailing spacer shows only under the last row.
                                    holder.setVisibility(R.id.view_space, position == datas.size() - 1);
                                }
                            };
                            recycle_view.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Ends whichever of the refresh or load-more animations is running.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        // The refresh and load-more animations are ended as failed. pageNo undoes
                        // any increment made by onLoadMore.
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

    /**
     * A new index marks that filter active, with the active arrow icon and a main-colour label.
     * Calling again with the index already stored only resets filterIndex to 0 and leaves the
     * views for the dismiss listener to restore.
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
     * Each selection restarts at page 1, so the response replaces the list, then stores the index
     * and id and reloads.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener authorizationTypeDialogListener = (selectIndex, selectBean) -> {
        pageNo = 1;
        authorizationTypeIndex = selectIndex;
        authorizationTypeId = selectBean.getId();
        getLockOpenLogs();
    };

    /**
     * Works like the authorization listener, except that openDoorTypeId is sent as openType.
     */
    private SingleListFilterDialog.SingleListFilterDialogListener openDoorTypeDialogListener = (selectIndex, selectBean) -> {
        pageNo = 1;
        openDoorTypeIndex = selectIndex;
        openDoorTypeId = selectBean.getId();
        getLockOpenLogs();
    };

    private DateFilterDialog.DateFilterDialogListener dateFilterDialogListener = new DateFilterDialog.DateFilterDialogListener() {
        @Override
        public void showStartTime(ViewGroup container) {
            showStartTimePicker(container);
        }

        @Override
        public void showEndTime(ViewGroup container) {
            showEndTimePicker(container);
        }

        // Clears both bounds without reloading, so the next request, whatever triggers it, sends
        // no date range.
        @Override
        public void reset() {
            startTimeStamp = 0;
            endTimeStamp = 0;
        }

        // Parses the dialog's day strings back to local-midnight milliseconds and reloads from
        // page 1; a bound that parses to 0 or less is left out of the request.
        @Override
        public void sure(String startDate, String endDate) {
            startTimeStamp = TimeUtils.string2Millis(startDate, "yyyy-MM-dd");
            endTimeStamp = TimeUtils.string2Millis(endDate, "yyyy-MM-dd");
            pageNo = 1;
            getLockOpenLogs();

        }
    };

    /**
     * Offers days from January 1 ten years back up to now; month 0 in Calendar is January.
     */
    private void showStartTimePicker(ViewGroup container) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 10, 0, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        if (startTimePicker == null) {
            // The select callback shows a toast and rejects a start later than the set end;
            // otherwise it stores the start and updates the dialog's text. The check is skipped
            // when no end is set.
            startTimePicker = new TimePickerBuilder(LockAuthOpenLogsActivity.this, (Date date, View v) -> {
                if (endTimeStamp != 0 && (TimeUtils.date2Millis(date) > endTimeStamp)) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                } else {
                    startTimeStamp = TimeUtils.date2Millis(date);
                    dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView title = v.findViewById(R.id.tv_title);
                title.setText("选择日期");
                tv_cancel.setOnClickListener(views -> {
                    startTimePicker.dismiss();
                });
                // Confirm passes the wheel value through the select callback before closing, while
                // cancel closes without it.
                tv_sure.setOnClickListener(views -> {
                    startTimePicker.returnData();
                    startTimePicker.dismiss();
                });
            }).setOutSideColor(0x00000000).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd)).setLineSpacingMultiplier(2.8f).setItemVisibleCount(5).setDecorView(container).setTextColorCenter(0xFF000000).isAlphaGradient(true).setRangDate(startDate, endDate).build();
        }
        // Opens on the stored start if there is one; otherwise the wheel is not repositioned.
        if (startTimeStamp != 0) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(startTimeStamp);
            startTimePicker.setDate(selectedDate);
        }
        startTimePicker.show();
    }

    /**
     * Works like showStartTimePicker for the end bound; here an end earlier than the set start is
     * rejected.
     */
    private void showEndTimePicker(ViewGroup container) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 10, 0, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        if (null == endTimePicker) {
            endTimePicker = new TimePickerBuilder(LockAuthOpenLogsActivity.this, (Date date, View v) -> {
                if (startTimeStamp != 0 && (startTimeStamp > TimeUtils.date2Millis(date))) {
                    ToastUtils.showShort("开始时间不能超过结束时间");
                } else {
                    endTimeStamp = TimeUtils.date2Millis(date);
                    dateFilterDialog.setDateTime(startTimeStamp, endTimeStamp);
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView title = v.findViewById(R.id.tv_title);
                title.setText("选择日期");
                tv_cancel.setOnClickListener(views -> {
                    endTimePicker.dismiss();
                });
                tv_sure.setOnClickListener(views -> {
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                });
            }).setOutSideColor(0x00000000).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd)).setLineSpacingMultiplier(2.8f).setItemVisibleCount(5).setDecorView(container).setTextColorCenter(0xFF000000).isAlphaGradient(true).setRangDate(startDate, endDate).build();
        }
        if (endTimeStamp != 0) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(endTimeStamp);
            endTimePicker.setDate(selectedDate);
        }
        endTimePicker.show();
    }

    /**
     * Builds a new search dialog on every tap, placed at the top of the filter area; it shares the
     * dismiss listener, so closing it also refreshes the filter labels.
     */
    private void showSearchDialog() {
        SearchDialog dialog = new SearchDialog(this, 5, -1, "搜索授权人/手机号/房间号");
        dialog.setOnDismissListener(dismissListener);
        dialog.setSearchListener(searchResultListener);
        dialog.showAtLocation(cl_filter_area, Gravity.TOP, 0, 0);
    }

    /**
     * A search restarts at page 1 and also stores the text in Constant.SEARCH_NAME.LOCK_LOGS.
     */
    private SearchDialog.SearchResultListener searchResultListener = content -> {
        pageNo = 1;
        Constant.SEARCH_NAME.LOCK_LOGS = content;
        appSearchName = content;
        getLockOpenLogs();
    };

    /**
     * Runs when any popup closes. For each filter whose dropdown is not showing, or was never
     * created, it sets the collapsed arrow and shows either the chosen entry in the main colour or
     * the placeholder in grey.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            boolean authorizationTypeClosed = authorizationTypeDialog != null && authorizationTypeDialog.isShowing() ? false : true;
            if (authorizationTypeClosed) {
                iv_authorization_status.setImageResource(R.mipmap.icon_more);
                if (authorizationTypeId != 0) {
                    tv_authorization_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    // Reads the name by the stored index, so the index and the id must always be
                    // updated together.
                    tv_authorization_status.setText(authorizationTypes.get(authorizationTypeIndex).getName());
                } else {
                    tv_authorization_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_authorization_status.setText("授权类型");
                }
            }
            boolean openDoorTypeClosed = openDoorTypeDialog != null && openDoorTypeDialog.isShowing() ? false : true;
            if (openDoorTypeClosed) {
                iv_open_door_type.setImageResource(R.mipmap.icon_more);
                if (openDoorTypeId != 0) {
                    tv_open_door_type.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    // A non-zero id is set only by picking from openDoorTypes, so the stored index
                    // points into a filled list.
                    tv_open_door_type.setText(openDoorTypes.get(openDoorTypeIndex).getName());
                } else {
                    tv_open_door_type.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_open_door_type.setText("开门方式");
                }
            }
            boolean dateTypeClosed = dateFilterDialog != null && dateFilterDialog.isShowing() ? false : true;
            if (dateTypeClosed) {
                iv_date.setImageResource(R.mipmap.icon_more);
                // The date label is highlighted when either bound is set; its text is not changed
                // here.
                if (startTimeStamp != 0 || endTimeStamp != 0) {
                    tv_date.setTextColor(ColorUtils.getColor(R.color.mainColor));
                } else {
                    tv_date.setTextColor(ColorUtils.getColor(R.color.black_666));
                }
            }
            // filterIndex is cleared only once all three dropdowns are closed.
            if (authorizationTypeClosed && openDoorTypeClosed && dateTypeClosed) {
                filterIndex = 0;
            }
        }
    };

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
        // Advances pageNo before the request so the response appends, and a late response for an
        // earlier page is ignored.
        pageNo++;
        getLockOpenLogs();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 with the current filters, so the response replaces the list.
        pageNo = 1;
        getLockOpenLogs();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dropdowns are closed only when the activity is finishing; a plain stop leaves them
        // open.
        if (isFinishing()) {
            dismissAuthorizationTypeDialog();
            dismissOpenDoorTypeDialog();
            dismissDateFilterDialog();
        }
    }
}
