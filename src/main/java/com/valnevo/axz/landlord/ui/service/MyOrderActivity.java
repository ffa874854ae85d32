/*
 * Shows a paged list of orders that can be filtered by invoice status, order type and date range,
 * each picked from a popup opened under its header cell. A filter change, pull-to-refresh or a
 * BillingInfoEvent from EventBus clears the list and requests page 1 using the current filter
 * fields, while load-more requests the next page. The two choice lists are filled from a
 * dictionary endpoint, requested once from doWork alongside the first page. ticketStatus, type,
 * startTime and endTime are the filter state that every list request reads. requestSeq ties each
 * response to the refresh it belongs to, so a page from an older query that arrives late is
 * discarded.
 */
package com.valnevo.axz.landlord.ui.service;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.bean.vo.SubscriptionOrderDetailVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.TimeSelectDialogFragment;
import com.valnevo.axz.landlord.event.BillingInfoEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.pop.ContractStatusPop;
import com.valnevo.axz.landlord.pop.SeeHouseScreenPop;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.PopStatusDrawableUtils;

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
 * Receives the refresh and load-more callbacks from the refresh layout, and contractScreenPop and
 * textTimeShow from the date-range popup.
 */
public class MyOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, SeeHouseScreenPop.SeeHousePopInterface {

    @BindView(R.id.tv_ticket_status)
    TextView tvTicketStatus;
    @BindView(R.id.iv_ticket_status)
    ImageView ivTicketStatus;
    @BindView(R.id.cl_ticket_status)
    ConstraintLayout clTicketStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.cl_type)
    ConstraintLayout clType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.cl_time)
    ConstraintLayout clTime;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView list_view;

    /**
     * Used by textTimeShow to parse the picked date and format it back as yyyy-MM-dd.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Filled by requestStatus and requestType, and passed to the popups both when they are built
     * and again through resetData once entries arrive.
     */
    private ArrayList<PopStatusVo> statusList = new ArrayList<>();
    private ArrayList<PopStatusVo> typeList = new ArrayList<>();

    private ContractStatusPop statusPop;
    private ContractStatusPop typePop;
    private SeeHouseScreenPop seeHouseScreenPop;

    /**
     * The list the adapter shows. requestList clears it and appends to it, and the row click
     * handler reads it by position.
     */
    private ArrayList<SubscriptionOrderDetailVo> data = new ArrayList<>();
    /**
     * The highest page requested so far. onLoadMore pre-increments it, a refresh resets it to 1,
     * and a failed load-more steps it back.
     */
    private int pageNo = 1;
    private HelperAdapter adapter;
    private int requestSeq = 0;//每次刷新递增，用于丢弃旧请求结果

    /**
     * Key of the chosen invoice-status entry, sent as "invoiceStatus". 0 counts as no choice, and
     * the dismiss listener then restores the header's default label.
     */
    private int ticketStatus = 0;
    private int type = 0;
    /**
     * An empty string means no bound, and requestList then leaves out the startDate or endDate
     * key.
     */
    private String startTime = "";
    private String endTime = "";


    @Override
    protected int getResId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Needed for onEventMainThread to receive events, and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);


        statusPop = new ContractStatusPop(this, statusList);
        // Choosing an entry stores its key, shows its label and reloads from page 1 behind a
        // loading dialog.
        statusPop.setContractStatusPopInterface((ticketStatusV, status) -> {
            ticketStatus = ticketStatusV;
            tvTicketStatus.setText(status);
            dialogShow("");
            requestList(true, 1);
        });
        // When the popup closes with key 0 still chosen, the label, selection and header colors go
        // back to the unselected look. A non-zero choice keeps the header highlighted.
        statusPop.setOnDismissListener(() -> {
            if (ticketStatus == 0) {
                tvTicketStatus.setText("开票状态");
                statusPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvTicketStatus, ivTicketStatus, MyOrderActivity.this);
            }
        });

        typePop = new ContractStatusPop(this, typeList);
        typePop.setContractStatusPopInterface((typeV, status) -> {
            type = typeV;
            tvType.setText(status);
            dialogShow("");
            requestList(true, 1);
        });
        typePop.setOnDismissListener(() -> {
            if (type == 0) {
                tvType.setText("订单类型");
                typePop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvType, ivType, MyOrderActivity.this);
            }
        });

        seeHouseScreenPop = new SeeHouseScreenPop(this, 1);
        // Routes the popup's date callbacks to contractScreenPop and textTimeShow.
        seeHouseScreenPop.setSeeHousePopInterface(this);
        // The time header stays highlighted only while a start date is set. An end date on its own
        // does not keep it highlighted.
        seeHouseScreenPop.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(startTime)) {
                PopStatusDrawableUtils.setUnSelectColor(tvTime, ivTime, MyOrderActivity.this);
            }
        });
    }


    @Override
    protected void doWork() {
        super.doWork();
        // requestList calls adapter.notifyDataSetChanged when refreshing, so the adapter has to
        // exist before the first request a few lines below.
        adapter = new HelperAdapter<SubscriptionOrderDetailVo>(this, data, new int[]{R.layout.item_my_order_list}) {
            @Override
            public void HelpConvert(HelperViewHolder h, int position, SubscriptionOrderDetailVo o) {
                h.setText(R.id.tv_title, o.getCreateTime());
                h.setText(R.id.tv_price, o.getStrAmount() + "元");
                h.setText(R.id.tv_desc, o.getStrType());
                // The pay label is visible only for status 2.
                h.setVisible(R.id.tv_pay, o.getStatus() == 2);

                // The order status chooses the badge style and text. For a status not listed here,
                // such as 0, nothing is set on the badge.
                switch (o.getStatus()) {
                    case 1:
                    case 7:
                        h.setBackground(R.id.tv_status,
                                getResources().getDrawable(R.drawable.card_blue_contract_4));
                        h.setTextColorRes(R.id.tv_status, R.color.mainColor);
                        h.setText(R.id.tv_status, o.getStrStatus());
                        break;
                    // For status 2 the badge shows the invoice-status text instead of the order
                    // status, styled by invoiceStatus 1, 2 or any other value.
                    case 2:
                        int invoiceStatus = o.getInvoiceStatus();

                        if (invoiceStatus == 1) {
                            GradientDrawable drawableTC = new GradientDrawable();
                            drawableTC.setColor(Color.parseColor("#FFF2F6FF"));
                            drawableTC.setCornerRadius(SizeUtils.dp2px(4));
                            h.setBackground(R.id.tv_status, drawableTC);
                            h.setTextColorRes(R.id.tv_status, R.color.mainColor);
                        } else if (invoiceStatus == 2) {
                            GradientDrawable drawableTC = new GradientDrawable();
                            drawableTC.setColor(Color.parseColor("#FFFFF7F3"));
                            drawableTC.setCornerRadius(SizeUtils.dp2px(4));
                            h.setBackground(R.id.tv_status, drawableTC);
                            h.setTextColorRes(R.id.tv_status, R.color.orange_30);
                        } else {
                            GradientDrawable drawableTC = new GradientDrawable();
                            drawableTC.setColor(Color.parseColor("#FFF4FCFA"));
                            drawableTC.setCornerRadius(SizeUtils.dp2px(4));
                            h.setBackground(R.id.tv_status, drawableTC);
                            h.setTextColorRes(R.id.tv_status, R.color.green_a7);
                        }
                        h.setText(R.id.tv_status, o.getStrInvoiceStatus());
                        break;
                    case 3:
                    case 4:
                    case 6:
                        GradientDrawable drawableTC = new GradientDrawable();
                        drawableTC.setColor(Color.parseColor("#FFFFF7F3"));
                        drawableTC.setCornerRadius(SizeUtils.dp2px(4));
                        h.setBackground(R.id.tv_status, drawableTC);
                        h.setTextColorRes(R.id.tv_status, R.color.orange_30);
                        h.setText(R.id.tv_status, o.getStrStatus());
                        break;
                    // Unlike the other cases, status 5 sets its text color from a parsed literal
                    // rather than a color resource.
                    case 5:
                        GradientDrawable drawableCL = new GradientDrawable();
                        drawableCL.setColor(Color.parseColor("#FFF3F4F5"));
                        drawableCL.setCornerRadius(SizeUtils.dp2px(4));
                        h.setTextColor(R.id.tv_status, Color.parseColor("#FF2F3C53"));
                        h.setBackground(R.id.tv_status, drawableCL);
                        h.setText(R.id.tv_status, o.getStrStatus());
                        break;
                }
            }
        };
        list_view.setAdapter(adapter);
        // The tapped position indexes data directly to get the Id passed to the detail route.
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            ARouter.getInstance()
                    .build("/service/frag/order/detail")
                    .withString("Id", data.get(position).getId())
                    .navigation();
        });
        // The loading dialog opened here is closed by requestList's success or error callback.
        dialogShow("");
        requestList(true, 1);
        // The dictionary requests run alongside the first page request. Until they answer, the
        // popups hold empty lists.
        requestStatus();
        requestType();
    }

    /**
     * A refresh empties the list and resets pageNo before sending. Each successful page is
     * appended to data in the order its response arrives; responses to requests sent before the
     * latest refresh are dropped.
     */
    private void requestList(boolean isRefresh, int page) {
        if (isRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
            // Incrementing marks every request still in flight as stale. For example, a load-more
            // sent with seq 3 is followed by a refresh that makes requestSeq 4; when the load-more
            // page arrives, 3 != 4 and it is dropped.
            requestSeq++;
        }
        // A load-more captures the current value, so its response is kept unless a refresh happens
        // before it arrives.
        final int seq = requestSeq;
        Map<String, Object> map = new HashMap<>(16);
        // Sends the page argument rather than the pageNo field, so the caller chooses which page
        // is fetched.
        map.put("pageNo", page);
        map.put("pageSize", 10);
        // type and invoiceStatus are sent even when they are 0.
        map.put("type", type);
        map.put("invoiceStatus", ticketStatus);
        if (!TextUtils.isEmpty(startTime)) {
            map.put("startDate", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endDate", endTime);
        }
        API_1 apiServer = RetrofitManager.create(API_1.class);
        RxRetrofitHelper.create(apiServer.orderPage(map)).subscribe(new ResultObserverBack<BasePage<SubscriptionOrderDetailVo>>() {
            @Override
            protected void onSuccess(BasePage<SubscriptionOrderDetailVo> o) {
                // A stale response returns before touching data. The dialog is left for the newer
                // request's callback to close.
                if (seq != requestSeq) {
                    return;
                }
                List<SubscriptionOrderDetailVo> list = o.getList();
                // Pages are appended in the order their responses arrive.
                data.addAll(list);
                // The empty view shows only when every loaded page together holds zero rows.
                layoutState.switchState(data.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
                // A failed load-more steps the page back so the same page is asked for again.
                if (!isRefresh && pageNo == page) {
                    pageNo--;
                }
                dialogCancel();
            }
        });
    }

    /**
     * Asks the dictionary endpoint with type 12 for the invoice-status choices. It prepends an
     * entry with key 0, then adds each value/key pair. A null or empty answer leaves the list and
     * popup unchanged. Entries are appended, so the list holds one copy only because doWork calls
     * this once.
     */
    private void requestStatus() {
        Map<String, Object> token = new HashMap<>(16);
        token.put("type", 12);
        API apiServer = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(apiServer.getEnumsInfo(token)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> o) {
                if (o != null && o.size() > 0) {
                    statusList.add(new PopStatusVo("默认", 0));
                    for (DictChannelNameVo entry : o) {
                        statusList.add(new PopStatusVo(entry.getValue(), entry.getKey()));
                    }
                    statusPop.resetData(statusList);
                }
            }
        });
    }

    /**
     * Same as requestStatus, but with dictionary type 39, and it fills typeList and typePop.
     */
    private void requestType() {
        Map<String, Object> token = new HashMap<>(16);
        token.put("type", 39);
        API apiServer = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(apiServer.getEnumsInfo(token)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> o) {
                if (o != null && o.size() > 0) {
                    typeList.add(new PopStatusVo("默认", 0));
                    for (DictChannelNameVo entry : o) {
                        typeList.add(new PopStatusVo(entry.getValue(), entry.getKey()));
                    }
                    typePop.resetData(typeList);
                }
            }
        });
    }

    @OnClick(R.id.cl_ticket_status)
    public void onClTicketStatusClicked() {
        // Each header click first closes the other two popups, so at most one filter popup is
        // open, then highlights its own header and shows its popup.
        if (typePop.isShowing()) {
            typePop.dismiss();
        }
        if (seeHouseScreenPop.isShowing()) {
            seeHouseScreenPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvTicketStatus, ivTicketStatus, this);
        setPopHeight(clTicketStatus, statusPop);
    }

    @OnClick(R.id.cl_type)
    public void onClTypeClicked() {
        if (statusPop.isShowing()) {
            statusPop.dismiss();
        }
        if (seeHouseScreenPop.isShowing()) {
            seeHouseScreenPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvType, ivType, this);
        setPopHeight(clType, typePop);
    }

    @OnClick(R.id.cl_time)
    public void onClTimeClicked() {
        if (statusPop.isShowing()) {
            statusPop.dismiss();
        }
        if (typePop.isShowing()) {
            typePop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvTime, ivTime, this);
        setPopHeight(clTime, seeHouseScreenPop);
    }

    /**
     * 显示
     *
     * @param v     v
     * @param popupWindow popupWindow
     */
    private void setPopHeight(ConstraintLayout v, PopupWindow popupWindow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android 7.0需要加上两个参数,获取到控件下方的尺寸
            int[] location = new int[2];
            v.getLocationInWindow(location);
            int y = location[1] + v.getHeight();
            // Only from API 25 is the height set to the rest of the screen. Example: a real height
            // of 2340 gives 2340 - 320 = 2020. On API 24 the popup keeps its own height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager manager = getWindowManager();
                Display defaultDisplay = manager.getDefaultDisplay();
                // Real metrics include the system bars, so the height reaches the physical bottom
                // of the display.
                defaultDisplay.getRealMetrics(dm);
                //设置popupWindow的高度
                int height = dm.heightPixels - y;
                popupWindow.setHeight(height);
            }
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, y);
        } else {
            // Below API 24 the popup is shown as a plain dropdown under the anchor, with no height
            // change.
            popupWindow.showAsDropDown(v);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestList(true, 1);
        // The indicator finishes at once, not when the response arrives. The list is already
        // cleared by then.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before sending. There is no check here for a last page.
        requestList(false, ++pageNo);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void contractScreenPop(String startTimePop, String endTimePop) {
        // Either bound may be empty, which drops that key from the next query.
        this.startTime = startTimePop;
        this.endTime = endTimePop;
        dialogShow("");
        requestList(true, 1);
    }

    /**
     * 时间段选择
     *
     * @param type int
     */
    @Override
    public void textTimeShow(int type) {
        // type 1 edits the start bound of the popup, and any other value edits the end bound.
        TimeSelectDialogFragment timeDialogFragment = new TimeSelectDialogFragment();
        timeDialogFragment.setData(type == 1 ? "开始日期" : "结束日期", false);
        timeDialogFragment.setOnTimeSelectListener(new TimeSelectDialogFragment.OnClickTimeSelectListener() {
            @Override
            public void onTimeSelect(String startDate, String endDate) {
                Date date = null;
                try {
                    // Only the dialog's startDate argument is used. It is parsed, formatted back
                    // to yyyy-MM-dd, and its millisecond value is handed to the popup. If parsing
                    // fails, a stack trace is printed and the popup is left as it was.
                    date = simpleDateFormat.parse(startDate);
                    String dateText = simpleDateFormat.format(date);
                    if (type == 1) {
                        seeHouseScreenPop.resetStartView(dateText, date.getTime());
                    } else {
                        seeHouseScreenPop.resetEndView(dateText, date.getTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        timeDialogFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering further BillingInfoEvents to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BillingInfoEvent event) {
        // Any non-null event reloads page 1, without the loading dialog.
        if (event != null) {
            requestList(true, 1);
        }
    }
}
