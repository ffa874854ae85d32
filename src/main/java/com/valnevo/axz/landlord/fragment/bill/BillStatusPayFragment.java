/*
 * Shows a paged, filterable list of contract bills for the current store and navigates to the
 * "/bill/detail/flag" route when a row is tapped. Any filter change (the overdue, rent and utility
 * toggles, the time popup, a matching search event or a cancel event) reloads page 1 through
 * requestData(true,1), while pull-up asks for the next page through requestData(false, ++pageNo).
 * requestData builds a ContractBillListArg from the shared filter fields and appends each returned
 * page to billListVos, which the HelperAdapter renders. A sequence counter drops responses that
 * belong to earlier refreshes. Each non-null page also posts a BillContractEvent with status and
 * the total count.
 */
package com.valnevo.axz.landlord.fragment.bill;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.valnevo.axz.landlord.bean.arg.ContractBillListArg;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.bill.BillListVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.TimeSelectDialogFragment;
import com.valnevo.axz.landlord.event.BillContractEvent;
import com.valnevo.axz.landlord.event.bill.BillCancelEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.pop.BillTimeScreenPop;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.ContractBillStatusUtils;
import com.valnevo.axz.landlord.utils.PopStatusDrawableUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is the time popup's callback and both refresh listeners of refreshLayout.
 */
public class BillStatusPayFragment extends BaseFragment implements BillTimeScreenPop.BillTimePopInterface,OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rb_over)
    RadioButton rbOver;
    @BindView(R.id.rb_rent)
    RadioButton rbRent;
    @BindView(R.id.rb_cost)
    RadioButton rbCost;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;//时间筛选控件
    @BindView(R.id.cl_time)
    ConstraintLayout clTime;
    @BindView(R.id.cl_tab)
    ConstraintLayout clTab;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView list_view;

    /**
     * Injected from the "Status" argument. It is sent as the bill status filter and is matched
     * against incoming search events.
     */
    @Autowired
    int status;

    /**
     * Injected from "Type": 2 pre-selects the overdue toggle, 1 sets payTime to 1, and the value
     * is also passed to the BillTimeScreenPop constructor.
     */
    @Autowired
    int type=0;//2.逾期
    private String searchValue="";//搜索
    private HelperAdapter adapter;
    /**
     * This is the last page requested. onLoadMore increments it before the request, and onError
     * steps it back for failed load-more calls.
     */
    private int pageNo = 1;
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    private int payTime = 0;//付款时间筛选类型
    private String storeInfoId = "";//门店
    /**
     * The three flags are sent together as the types list. Rent (1) and utility (2) exclude each
     * other through the click handlers, while overdue (3) can combine with either.
     */
    private int overStatus = 0;//逾期   0.无  3.是
    private int rentStatus = 0;//租金   0.无  1.是
    private int costStatus = 0;//水电   0.无  2.是
    /**
     * Parses the picked date text and formats it back, so the popup always receives yyyy-MM-dd
     * text.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Backing list shared with the adapter. It is cleared on refresh and appended to on success,
     * so every change is followed by notifyDataSetChanged.
     */
    private ArrayList<BillListVo> billListVos = new ArrayList<>();
    private BillTimeScreenPop billTimeScreenPop;
    /**
     * Only refreshes bump it, and load-more requests capture the current value, so a refresh also
     * invalidates any load-more page still pending.
     */
    private int requestSeq = 0;//每次刷新递增，用于丢弃旧请求结果


    @Override
    protected int getResId() {
        return R.layout.bill_status_fragment_pay;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        // Read before the views exist. If it is null or empty, requestData refuses to send
        // anything.
        storeInfoId = StoreManager.getInst().getStoreId();
    }

    @Override
    protected void initData() {
        super.initData();
        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));
        list_view.setAdapter(adapter=new HelperAdapter<BillListVo>(getContext(), billListVos, new int[]{R.layout.item_fragment_bill_status_pay}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, BillListVo item) {
                holder.setText(R.id.tv_title, item.getTypeDesc());
                holder.setText(R.id.tv_price, item.getTotalAmount() + "元");
                holder.setText(R.id.tv_status, item.getStatusDesc());
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_address, item.getHouseAddress());
                holder.setText(R.id.tv_4, item.getIsOverdueDesc());
                // The overdue badge is hidden only when the text is exactly "否"; null or any other
                // text keeps it visible.
                holder.setVisible(R.id.tv_4,!"否".equals(item.getIsOverdueDesc()));
                holder.setText(R.id.tv_3, item.getLeasingModeDesc());
                int colorId= ContractBillStatusUtils.getStatusColor(item.getStatus());
                GradientDrawable gradientDrawable=new GradientDrawable();
                gradientDrawable.setColor(ContractBillStatusUtils.getStatusBgColor(item.getStatus()));
                gradientDrawable.setCornerRadius(SizeUtils.dp2px(4));
                holder.setTextColor(R.id.tv_status, colorId);
                holder.setBackground(R.id.tv_status,gradientDrawable);
                // Types 1 and 2 show the expiry time, the start-stop date and the billing cycle.
                // Any other type shows only the invalid-time row and the fee type description.
                switch (item.getType()){
                    case 1:
                    case 2:
                        holder.setText(R.id.tv_rent_time, item.getExpireTime());
                        holder.setText(R.id.tv_start_time, item.getStartStopDate());
                        holder.setVisible(R.id.cl_rent_time,true);
                        holder.setVisible(R.id.cl_start_time,true);
                        holder.setVisible(R.id.cl_invalid_time,false);
                        holder.setText(R.id.tv_2,item.getBillingCycle());
                        holder.setVisible(R.id.tv_1,false);
                        holder.setVisible(R.id.tv_2,true);
                        break;
                    default:
                        holder.setText(R.id.tv_invalid_time, item.getExpireTime());
                        holder.setVisible(R.id.cl_rent_time,false);
                        holder.setVisible(R.id.cl_start_time,false);
                        holder.setVisible(R.id.cl_invalid_time,true);
                        holder.setText(R.id.tv_1,item.getFeeTypeDesc());
                        holder.setVisible(R.id.tv_1,true);
                        holder.setVisible(R.id.tv_2,false);
                        break;
                }

            }
        });
        // Position i indexes billListVos directly. The detail route gets the bill's Id and a fixed
        // Type of 1.
        list_view.setOnItemClickListener((parent, view, i, id) ->{
            ARouter.getInstance().build("/bill/detail/flag").withString("Id",billListVos.get(i).getId())
                    .withInt("Type",1).navigation();
        });
        //传递的type
        switch (type){
            case 2:
                overStatus = 3;
                rbOver.setChecked(true);
                break;
            case 1:
                payTime =1;
                break;
        }
        // Each click flips the overdue flag and sets the checked state by hand, then reloads page
        // 1.
        rbOver.setOnClickListener(v -> {
            if(overStatus == 0){
                overStatus = 3;
                rbOver.setChecked(true);
            }else {
                overStatus = 0;
                rbOver.setChecked(false);
            }
            dialogShow("");
            requestData(true,1);
        });
        // Choosing rent clears utility, and clicking rent while it is selected clears rent. The
        // cost handler below mirrors this.
        rbRent.setOnClickListener(v -> {
            if(rentStatus == 0){
                rentStatus = 1;
                costStatus = 0;
                rbCost.setChecked(false);
                rbRent.setChecked(true);
            }else {
                rentStatus = 0;
                rbRent.setChecked(false);
            }
            dialogShow("");
            requestData(true,1);
        });
        rbCost.setOnClickListener(v -> {
            if(costStatus == 0){
                costStatus = 2;
                rentStatus = 0;
                rbRent.setChecked(false);
                rbCost.setChecked(true);
            }else {
                costStatus = 0;
                rbCost.setChecked(false);
            }
            dialogShow("");
            requestData(true,1);
        });
        //预弹窗
        billTimeScreenPop = new BillTimeScreenPop(getContext(),type);
        billTimeScreenPop.setBillTimePopInterface(this);
        //弹窗监听
        billTimeScreenPop.setOnDismissListener(() -> {
            if(payTime == 0 && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                PopStatusDrawableUtils.setUnSelectColor(tvTime,ivTime,getContext());
            }
        });
        dialogShow("");
        requestData(true,1);
    }

    /**
     * Loads page pageNo with the current filters. A refresh empties the list, resets this.pageNo
     * to 1 and bumps requestSeq. Without a store id it shows a toast, hides the loading dialog and
     * returns.
     */
    public void requestData(boolean isRefresh,int pageNo){
        if(storeInfoId == null || TextUtils.isEmpty(storeInfoId)){//无门店
            ToastUtil.show("暂无门店，请退出选择对应的门店");
            dialogCancel();
            return ;
        }
        if (isRefresh){
            billListVos.clear();
            adapter.notifyDataSetChanged();
            this.pageNo = 1;
            requestSeq++;
        }
        // Both callbacks capture this value. If a refresh starts while this request is pending,
        // seq goes stale and the result is ignored.
        final int seq = requestSeq;
        ContractBillListArg arg = new ContractBillListArg();
        arg.setStoreInfoId(storeInfoId);
        arg.setStartTime(startTime);
        arg.setEndTime(endTime);
        arg.setStatus(status);
        // For example, overStatus 3 and costStatus 2 send [3, 2]. If all three flags are 0,
        // setTypes is not called at all.
        if(overStatus!=0||rentStatus!=0||costStatus!=0){
            ArrayList<Integer> list = new ArrayList<>();
            if(overStatus!=0){
                list.add(overStatus);
            }
            if(rentStatus!=0){
                list.add(rentStatus);
            }
            if(costStatus!=0){
                list.add(costStatus);
            }
            arg.setTypes(list);
        }
        arg.setKeyword(searchValue);
        arg.setPayTimeType(payTime);
        arg.setPageNo(pageNo);
        arg.setPageSize(10);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findContractBillList(arg)).subscribe(new ResultObserverBack<BasePage<BillListVo>>() {
            @Override
            protected void onSuccess(BasePage<BillListVo> pageData) {
                // A stale response returns before dialogCancel, so the newer request's callback
                // closes the dialog.
                if (seq != requestSeq) {
                    return;
                }
                List<BillListVo> dataList = pageData.getList();
                // A null list leaves the state layout and the count event untouched, but the
                // adapter is still notified.
                if (null!=dataList){
                    billListVos.addAll(dataList);
                    layoutState.switchState(billListVos.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                    // This fragment is itself subscribed to BillContractEvent, so it receives this
                    // post too. The handler below filters by getStatus() and getType().
                    EventBus.getDefault().post(new BillContractEvent(status,pageData.getTotal()));
                }
                adapter.notifyDataSetChanged();
               dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
              super.onError(msg, code);
                // Undoes the advance made by onLoadMore. For example, a failed request for page 3
                // sets pageNo back to 2. Refresh failures and stale requests leave it unchanged.
                if (!isRefresh && seq == requestSeq) {
                    BillStatusPayFragment.this.pageNo = pageNo - 1;
                }
                dialogCancel();
            }
        });
    }

    /**
     * Highlights the time header, then shows the popup just below cl_time.
     */
    @OnClick({R.id.cl_time})
    public void onViewClicked() {
        PopStatusDrawableUtils.setSelectColor(tvTime,ivTime,getContext());
        setPopHeight(clTime,billTimeScreenPop);
    }

    @Override
    public void contractScreenPop(int payTime,String startTime,String endTime) {
        this.payTime = payTime;
        this.startTime = startTime;
        this.endTime = endTime;
        dialogShow("");
        requestData(true,1);
    }

    @Override
    public void textTimeShow(int type) {
        TimeSelectDialogFragment textTimeFragment = new TimeSelectDialogFragment();
        textTimeFragment.setData(type==1?"开始日期":"结束日期",false);
        textTimeFragment.setOnTimeSelectListener(new TimeSelectDialogFragment.OnClickTimeSelectListener() {
            @Override
            public void onTimeSelect(String dateText, String timeText) {
                try {
                    Date time=simpleDateFormat.parse(dateText);
                    String format=simpleDateFormat.format(time);
                    if(type == 1){
                        billTimeScreenPop.resetStartView(format,time.getTime());
                    }else{
                        billTimeScreenPop.resetEndView(format,time.getTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        textTimeFragment.show(getFragmentManager(), null);
    }

    /**
     * On API 24 and above, the popup is placed at clTime's bottom edge in window coordinates. On
     * 25 and above it is also sized to reach the real display bottom: a 2000 px display with
     * clTime ending at 300 gives a height of 1700. Older versions use showAsDropDown.
     */
    private void setPopHeight(ConstraintLayout clTime, PopupWindow popupWindow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            int[] location = new int[2];
            clTime.getLocationInWindow(location);
            int y = location[1] + clTime.getHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                popupWindow.setHeight(displayMetrics.heightPixels - y);
            }
            popupWindow.showAtLocation(clTime, Gravity.NO_GRAVITY, 0, y);
        } else {
            popupWindow.showAsDropDown(clTime);
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if(billTimeScreenPop.isShowing()){
            billTimeScreenPop.dismiss();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true,1);
        refreshLayout.finishRefresh();
    }

    /**
     * For example, with pageNo at 1 this requests page 2, and pageNo stays 2 unless the request
     * fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request and stepped back if that request fails.
        requestData(false,++ pageNo);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BillContractEvent billContractEvent) {
        if(null != billContractEvent){
            if(billContractEvent.getStatus() == 1){
                if(billContractEvent.getType() == status){
                    searchValue = billContractEvent.getValue();
                    dialogShow("");
                    requestData(true,1);
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BillCancelEvent billCancelEvent) {
        if(null != billCancelEvent){
            requestData(true,1);
        }
    }
}
