/*
 * Shows a store's house-viewing bookings page by page and lets the user filter them by booking
 * status, by follow-up staff member and by a date range, each chosen in its own drop-down popup.
 * Filter changes, pull-to-refresh, a successful end-of-follow-up call and EventBus events of type
 * 2 all call requestList with a reset. A reset clears the shared bookingHouseVos list and asks for
 * page 1. Load-more advances pageNo and appends the next page instead. The status and staff popups
 * are filled by two lookup requests sent from doWork after the first list request. Each row can
 * end its follow-up, dial its phone number or open staff reassignment.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.BookingHouseVo;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.TimeSelectDialogFragment;
import com.valnevo.axz.landlord.event.BaseEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.pop.ContractStatusPop;
import com.valnevo.axz.landlord.pop.SeeHouseScreenPop;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.OrderSeeHouseStatusUtils;
import com.valnevo.axz.landlord.utils.PopStatusDrawableUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约看房
 */
public class OrderSeeHouseActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, SeeHouseScreenPop.SeeHousePopInterface {


    @BindView(R.id.tv_see_status)
    TextView tvSeeStatus;
    @BindView(R.id.tv_follow_up)
    TextView tvFollowUp;
    @BindView(R.id.tv_see_time)
    TextView tvSeeTime;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView list_view;

    /**
     * Used only in textTimeShow, where it parses and re-formats the picked day, so only the date
     * part survives; contractScreenPop later appends a fixed time of day.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Both use ContractStatusPop but report through different callbacks: statusPop returns an int
     * key, staffPop a String id.
     */
    private ContractStatusPop statusPop;
    private ContractStatusPop staffPop;
    private SeeHouseScreenPop seeHouseScreenPop;

    private String storeInfoId;

    /**
     * 0 means no status filter; it is still sent on every request, and it matches the key of the
     * default entry that requestStatus puts first.
     */
    private int status = 0;//看房状态
    /**
     * Empty means no filter here and in the two time fields; requestList leaves out any of these
     * parameters that is empty.
     */
    private String staffInfoId = "";  //员工ID
    private String startTime = "";  //开始时间
    private String endTime = "";  //结束时间

    /**
     * Set to 1 by every reset, advanced by onLoadMore, and stepped back when that load fails.
     */
    private int pageNo = 1;

    /**
     * Backing lists for the two popups; the lookup callbacks append to them, starting with a
     * default entry.
     */
    private ArrayList<PopStatusVo> popStatusList = new ArrayList<>();
    private ArrayList<PopStatusVo> popStaffList = new ArrayList<>();
    /**
     * Rows shown by the adapter; requestList clears it on reset and appends each page, and the
     * item click reads it by row position.
     */
    private ArrayList<BookingHouseVo> bookingHouseVos = new ArrayList<>();

    private HelperAdapter adapter;

    @Override
    protected int getResId() {
        return R.layout.activity_order_see_house;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Unregistered in onDestroy, so onEventMainThread only runs while the activity is alive.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));

        // May be null; requestList and requestStaff stop with a toast before sending anything when
        // it is.
        storeInfoId = StoreManager.getInst().getStoreId();

        statusPop = new ContractStatusPop(this, popStatusList);
        // Picking an entry stores its key, shows it as the tab title and reloads from page 1
        // behind a progress dialog that requestList's callbacks close.
        statusPop.setContractStatusPopInterface((status, name) -> {
            this.status = status;
            tvSeeStatus.setText(name);
            dialogShow("");
            requestList(true, 1);
        });
        // If status is still 0 when the popup closes, nothing or the default entry was picked, so
        // the placeholder title, first item and un-highlighted tab come back; the click handler
        // had highlighted the tab before showing the popup.
        statusPop.setOnDismissListener(() -> {
            if (status == 0) {
                tvSeeStatus.setText("看房状态");
                statusPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectDrawableColor(tvSeeStatus, this);
            }
        });

        staffPop = new ContractStatusPop(this, popStaffList);
        // An empty id, which the default staff entry carries, clears the staff filter.
        staffPop.setContractStatusIdPopInterface((staffInfoId, name) -> {
            this.staffInfoId = staffInfoId;
            tvFollowUp.setText(name);
            dialogShow("");
            requestList(true, 1);
        });
        staffPop.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(staffInfoId)) {
                tvFollowUp.setText("跟进员工");
                staffPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectDrawableColor(tvFollowUp, this);
            }
        });

        // Range picks arrive through contractScreenPop, and its date fields are filled through
        // textTimeShow, both defined in this class.
        seeHouseScreenPop = new SeeHouseScreenPop(this, 0);
        seeHouseScreenPop.setSeeHousePopInterface(this);
        seeHouseScreenPop.setOnDismissListener(() -> {
            // The tab keeps its highlight only while at least one bound of the range is set.
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                PopStatusDrawableUtils.setUnSelectDrawableColor(tvSeeTime, this);
            }
        });

    }

    @Override
    protected void doWork() {
        super.doWork();

        // requestList calls adapter.notifyDataSetChanged, so the adapter has to exist before the
        // first requestList call at the end of this method.
        adapter = new HelperAdapter<BookingHouseVo>(this, bookingHouseVos, new int[]{R.layout.item_order_see_house}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, BookingHouseVo vo) {

                holder.setText(R.id.tv_time, vo.getHouseWatchTime() + " " + vo.getHouseWatchTimeTypeDescribe());
                holder.setText(R.id.tv_name, vo.getName());
                holder.setText(R.id.tv_phone, vo.getPhone());
                holder.setText(R.id.tv_staff_name, vo.getStaffInfoName());
                holder.setText(R.id.tv_status, vo.getStatusDescribe());

                // status 3 hides the action tab
                if (vo.getStatus() == 3) {
                    holder.setVisible(R.id.cl_tab, false);
                    // The card's background changes together with the tab's visibility.
                    holder.setBackground(R.id.cl_1, getResources().getDrawable(R.drawable.rectangle_white_6));
                } else {
                    holder.setVisible(R.id.cl_tab, true);
                    holder.setBackground(R.id.cl_1, getResources().getDrawable(R.drawable.rectangle_white_top_right_6));
                }

                int statusColor = OrderSeeHouseStatusUtils.getStatusColor(vo.getStatus());
                int statusBgColor = OrderSeeHouseStatusUtils.getStatusBgColor(vo.getStatus());

                // The status label's pill is built per row so its fill color can follow the row's
                // status, with 4 dp corners converted to pixels.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(statusBgColor);
                gradientDrawable.setCornerRadius(SizeUtils.dp2px(4));

                holder.setTextColor(R.id.tv_status, statusColor);
                holder.setBackground(R.id.tv_status, gradientDrawable);

                // Ending a follow-up goes through a confirmation dialog; the request is only sent
                // from its onSure.
                holder.setOnClickListener(R.id.tv_close, view -> jumpDialog(vo.getId()));

                holder.setOnClickListener(R.id.tv_call, view -> {
                    if (TextUtils.isEmpty(vo.getPhone())) {
                        ToastUtil.show("暂无电话");
                        return;
                    }

                    callPhone(vo.getPhone());
                });

                holder.setOnClickListener(R.id.tv_staff, view -> {
                    // Passes the booking id, the store, the row's current staff id and type 2 to
                    // the staff assignment route.
                    ARouter.getInstance().build("/assign/staff/flag").withString("id", vo.getId()).withString("storeInfoId", storeInfoId).withString("staffInfoId", vo.getStaffInfoId()).withInt("type", 2).navigation();
                });
            }
        };

        list_view.setAdapter(adapter);

        list_view.setOnItemClickListener((parent, view, position, id) -> {
            // Uses the row position as the index into bookingHouseVos, the same list the adapter
            // renders.
            ARouter.getInstance().build("/reserve/info/flag").withString("id", bookingHouseVos.get(position).getId()).navigation();

        });

        // First load; the two lookups that follow only fill the popups and do not touch the list.
        dialogShow("");
        requestList(true, 1);

        requestStatus();

        requestStaff();
    }


    /**
     * Requested together; RxPermissions' request emits one Boolean, true only if all of them are
     * granted.
     */
    private String[] permissions = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};// 申请的权限
    private final RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Held so onDestroy can dispose a pending permission request; each call replaces the previous
     * one.
     */
    private Disposable subscribe;

    private void callPhone(String phone) {
        subscribe = rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ToastUtil.show("请授予拨打电话权限");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Still null if no call was started.
        if (subscribe != null)
            subscribe.dispose();

    }

    private void jumpDialog(String id) {
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("结束跟进");
        normalDialogFragment.setContent("确定要结束跟进么？");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                stopFollow(id);
            }
        });
        normalDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * On success it reloads from page 1 so the list reflects the change; errors are left to
     * ResultObserverBack.
     */
    private void stopFollow(String id) {

        Map<String, Object> params = new HashMap<>();

        params.put("id", id);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).stopFollow(params)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String data) {
                requestList(true, 1);
            }
        });

    }

    private void requestStatus() {
        Map<String, Object> params = new HashMap<>();

        params.put("type", 1);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(params)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {

            @Override
            protected void onSuccess(List<DictChannelNameVo> dictChannelNameVoList) {

                // The default entry with key 0 goes first, and only when the server returns
                // entries; a null or empty reply leaves the popup as it was. Each entry shows the
                // value and filters by the key.
                if (dictChannelNameVoList != null && dictChannelNameVoList.size() > 0) {
                    popStatusList.add(new PopStatusVo("默认", 0));
                    for (DictChannelNameVo vo : dictChannelNameVoList) {
                        popStatusList.add(new PopStatusVo(vo.getValue(), vo.getKey()));
                    }

                    statusPop.resetData(popStatusList);
                }
            }
        });
    }

    private void requestStaff() {

        // Same guard as in requestList.
        if (storeInfoId == null) {
            ToastUtil.show("暂无门店，请退出选择门店");
            return;
        }
        Map<String, Object> params = new HashMap<>();

        params.put("id", storeInfoId);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).followStaffList(params)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {

            @Override
            protected void onSuccess(List<DictChannelNameVo> dictChannelNameVoList) {

                if (dictChannelNameVoList != null && dictChannelNameVoList.size() > 0) {
                    // The default entry carries an empty id, which leaves staffInfoId out of the
                    // list request; each other entry shows the staff name and filters by the staff
                    // id.
                    popStaffList.add(new PopStatusVo("默认", "", true));
                    for (DictChannelNameVo vo : dictChannelNameVoList) {
                        popStaffList.add(new PopStatusVo(vo.getName(), vo.getId(), true));
                    }

                    staffPop.resetData(popStaffList);
                }
            }
        });
    }

    @OnClick(R.id.tv_see_status)
    public void onTvSeeStatusClicked() {
        // Each tab closes the other two popups before opening its own, so only one filter popup is
        // shown at a time.
        if (staffPop.isShowing()) {
            staffPop.dismiss();
        }
        if (seeHouseScreenPop.isShowing()) {
            seeHouseScreenPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectDrawableColor(tvSeeStatus, this);
        setPopHeight(tvSeeStatus, statusPop);
    }

    @OnClick(R.id.tv_follow_up)
    public void onTvFollowUpClicked() {
        if (statusPop.isShowing()) {
            statusPop.dismiss();
        }
        if (seeHouseScreenPop.isShowing()) {
            seeHouseScreenPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectDrawableColor(tvFollowUp, this);
        setPopHeight(tvFollowUp, staffPop);
    }

    @OnClick(R.id.tv_see_time)
    public void onTvSeeTimeClicked() {
        if (statusPop.isShowing()) {
            statusPop.dismiss();
        }
        if (staffPop.isShowing()) {
            staffPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectDrawableColor(tvSeeTime, this);
        setPopHeight(tvSeeTime, seeHouseScreenPop);
    }

    @OnClick(R.id.tv_add)
    public void onTvAddClicked() {
        // Opens the add-booking route for this store with type 1.
        ARouter.getInstance().build("/add/watch/house").withString("storeInfoId", storeInfoId).withInt("type", 1).navigation();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads without the progress dialog, and finishRefresh runs right away
        // instead of waiting for the reply.
        requestList(true, 1);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo moves first; if the request fails, onError steps it back. Example: pageNo 2
        // becomes 3, page 3 fails, pageNo returns to 2, and the next load-more asks for page 3
        // again.
        pageNo++;
        requestList(false, pageNo);
        refreshLayout.finishLoadMore();
    }

    /**
     * Opens the popup just under textView. Below API 24 it uses showAsDropDown. From API 24 it
     * works out the anchor's bottom edge in window coordinates and shows the popup at that y. From
     * API 25 it also sizes the popup to reach the bottom of the screen. Example: anchor top 300
     * and height 120 on a 2000 px display give popTop 420 and height 1580.
     */
    private void setPopHeight(TextView textView, PopupWindow popupWindow) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(textView);
        } else {
            int[] viewIndex = new int[2];
            textView.getLocationInWindow(viewIndex);
            int popTop = viewIndex[1] + textView.getHeight();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                DisplayMetrics dm = new DisplayMetrics();
                // getRealMetrics gives the full display height, including system bar areas.
                getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                popupWindow.setHeight(dm.heightPixels - popTop);
            }

            popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, 0, popTop);
        }
    }

    @Override
    public void contractScreenPop(String startTime, String endTime) {
        // Empty bounds are kept empty so requestList leaves them out; a picked date such as
        // "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00". Both bounds get the same time of day.
        if (TextUtils.isEmpty(startTime)) {
            this.startTime = startTime;
        } else {
            this.startTime = startTime + " 00:00:00";
        }

        if (TextUtils.isEmpty(endTime)) {
            this.endTime = endTime;
        } else {
            this.endTime = endTime + " 00:00:00";
        }
        dialogShow("");
        requestList(true, 1);
    }

    @Override
    public void textTimeShow(final int type) {

        TimeSelectDialogFragment timeSelectDialogFragment = new TimeSelectDialogFragment();

        // type 1 labels the dialog for the start date, any other value for the end date.
        timeSelectDialogFragment.setData(type == 1 ? "开始日期" : "结束日期", false);
        timeSelectDialogFragment.setOnTimeSelectListener(new TimeSelectDialogFragment.OnClickTimeSelectListener() {
            @Override
            public void onTimeSelect(String startTime, String endTime) {

                try {
                    // Only the dialog's startTime argument is read for both bounds. Parsing then
                    // formatting keeps the yyyy-MM-dd form, and getTime hands the popup the
                    // milliseconds. A parse failure is only printed and leaves the popup
                    // unchanged.
                    Date date = simpleDateFormat.parse(startTime);
                    String simpleFormat = simpleDateFormat.format(date);

                    if (type == 1) {
                        seeHouseScreenPop.resetStartView(simpleFormat, date.getTime());
                    } else {
                        seeHouseScreenPop.resetEndView(simpleFormat, date.getTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        timeSelectDialogFragment.show(getSupportFragmentManager(), null);

    }

    /**
     * reset true empties the list, redraws the adapter at once so old rows disappear, and sets
     * pageNo to 1; page is sent as pageNo with a fixed page size of 10.
     */
    private void requestList(boolean reset, int page) {
        if (storeInfoId == null) {
            ToastUtil.show("暂无门店，请退出选择门店");
            // Closes the progress dialog that most callers open before calling this.
            dialogCancel();
            return;
        }
        if (reset) {
            bookingHouseVos.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
        }
        Map<String, Object> params = new HashMap<>();

        params.put("storeInfoId", storeInfoId);
        params.put("status", status);
        params.put("pageNo", page);
        params.put("pageSize", 10);
        if (!TextUtils.isEmpty(staffInfoId))
            params.put("staffInfoId", staffInfoId);
        if (!TextUtils.isEmpty(startTime))
            params.put("startTime", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("endTime", endTime);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).bookingHouseWatching(params)).subscribe(new ResultObserverBack<BasePage<BookingHouseVo>>() {

            @Override
            protected void onSuccess(BasePage<BookingHouseVo> bookingHouseVoBasePage) {

                // Rows are appended, and the empty state is chosen from the whole accumulated
                // list, so an empty later page keeps the existing rows on screen.
                List<BookingHouseVo> list = bookingHouseVoBasePage.getList();

                bookingHouseVos.addAll(list);

                if (bookingHouseVos.size() == 0) {
                    layoutState.switchState(StateLayout.State.EMPTY);
                } else {
                    layoutState.switchState(StateLayout.State.CONTENT);
                }

                adapter.notifyDataSetChanged();

                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);

                // A failed load-more steps the page back so the same page is asked for again.
                if (!reset && pageNo == page) {
                    pageNo--;
                }

                dialogCancel();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {
        // Type 2 events reload from page 1 behind the progress dialog; other types are ignored.
        // ThreadMode.MAIN lets the handler touch views.
        if (baseEvent.getType() == 2) {
            dialogShow("");
            requestList(true, 1);
        }
    }
}
