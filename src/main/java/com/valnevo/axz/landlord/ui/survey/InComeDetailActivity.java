/*
 * Shows a paged list of income and expense records, filtered by store, date range, pay way, income
 * source, expense direction and operator. initView sets the default range to the current month and
 * binds the list adapter. doWork loads the four filter option lists, builds their popups and the
 * two date pickers, then starts the first load. Every filter change, store event and
 * pull-to-refresh reloads from page 1 through requestData(true, 1), while load-more appends the
 * next page. The shared requestSeq counter lets a response from a superseded refresh be dropped
 * instead of being mixed into the newer list.
 */
package com.valnevo.axz.landlord.ui.survey;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.InComeDetailVo;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.bean.vo.makenote.MakeNoteVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BusinessStoreSuccessEvent;
import com.valnevo.axz.landlord.fragment.housestatus.filter.BusinessStoreSelectDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.pop.ContractStatusPop;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.PopStatusDrawableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InComeDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.cl_in_method)
    ConstraintLayout clInMethod;
    @BindView(R.id.tv_out_source)
    TextView tvOutSource;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_in_source)
    TextView tvInSource;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.et_start_time)
    TextView etStartTime;
    @BindView(R.id.et_end_time)
    TextView etEndTime;
    @BindView(R.id.cl_out_source)
    ConstraintLayout clOutSource;
    @BindView(R.id.cl_in_source)
    ConstraintLayout clInSource;
    @BindView(R.id.cl_operation)
    ConstraintLayout clOperation;
    @BindView(R.id.tv_in_method)
    TextView tvInMethod;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.base_bar)
    ConstraintLayout base_bar;
    @BindView(R.id.iv_in_method)
    ImageView ivInMethod;
    @BindView(R.id.iv_out_source)
    ImageView ivOutSource;
    @BindView(R.id.iv_in_source)
    ImageView ivInSource;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;

    private HelperAdapter adapter;
    /**
     * Backing list shared by the adapter, requestData and the row click handler; a row's position
     * is used directly as an index into it.
     */
    private ArrayList<InComeDetailVo> data = new ArrayList<>();
    /**
     * Page number of the latest request: onLoadMore increments it before calling, a refresh resets
     * it to 1, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Each response callback compares the seq it captured against this value; a load-more does not
     * change it, so its result is kept unless a refresh starts first.
     */
    private int requestSeq = 0;//每次刷新递增，用于丢弃旧请求结果
    /**
     * Created on the first title tap and reused afterwards, so later taps only show or dismiss it.
     */
    private BusinessStoreSelectDialog storeSelectDialog = null;
    private TimePickerView startPickerView;
    private TimePickerView timePickerView;
    private ContractStatusPop methodPop;
    private ContractStatusPop inSourcePop;
    private ContractStatusPop outSourcePop;
    private ContractStatusPop operationPop;
    /**
     * Each option list starts with a default entry whose key is 0 (or an empty id for operators)
     * and is filled in asynchronously; the popup built in doWork receives this same list object.
     */
    private ArrayList<PopStatusVo> methodList = new ArrayList<>();
    private ArrayList<PopStatusVo> inSourceList = new ArrayList<>();
    private ArrayList<PopStatusVo> outSourceList = new ArrayList<>();
    private ArrayList<PopStatusVo> operationList = new ArrayList<>();
    /**
     * Produces yyyy-MM-dd strings that are sent as request dates and are also split on '-' to
     * build the 年/月/日 labels.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Empty until a BusinessStoreSuccessEvent arrives; it is always sent as storeInfoId.
     */
    private String businessStoreId = "";
    /**
     * For these three keys 0 means no filter is set; the popups write the chosen key here.
     */
    private int payWayKey = 0;
    private int sourceKey = 0;
    private int destinationKey = 0;
    /**
     * An empty id means no operator filter, yet it is still sent as operationUserId.
     */
    private String operationId = "";
    /**
     * Both bounds are yyyy-MM-dd strings; each date picker overwrites its own bound.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected int getResId() {
        return R.layout.activity_in_come_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Registration lets onEventMainThread receive store selections; onDestroy unregisters to
        // balance it.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));

        Calendar calendar = Calendar.getInstance();
        int maximum = calendar.getActualMaximum(Calendar.DATE);//获取月份的最后一天
        // The default range is the current month: with today formatted as yyyy-MM-dd, s is [yyyy,
        // MM, dd], startTime becomes yyyy-MM-01, and endTime takes the month's last day (28 to 31,
        // always two digits), e.g. yyyy-MM-30 in a 30-day month.
        String[] s = format.format(calendar.getTime()).split("-");
        startTime = s[0] + "-" + s[1] + "-01";
        etStartTime.setText(s[0] + "年" + s[1] + "月01日");
        endTime = s[0] + "-" + s[1] + "-" + maximum;
        etEndTime.setText(s[0] + "年" + s[1] + "月" + maximum + "日");

        // Uses a single row layout; HelpConvert copies the record's fields into the views, with
        // the status badge styled by money flow.
        adapter = new HelperAdapter<InComeDetailVo>(this, data, new int[]{R.layout.item_in_come_detail}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, InComeDetailVo info) {
                holder.setText(R.id.tv_title, info.getOperationTime());//操作时间
                holder.setText(R.id.tv_price, info.getAmount() + "元");
                holder.setText(R.id.tv_name, info.getTradingPartner());
                holder.setText(R.id.tv_rent_time, info.getOperationUserName());
                holder.setText(R.id.tv_start_time, info.getStoreInfoName());
                holder.setText(R.id.tv_address, info.getHouseAddress());
                holder.setText(R.id.tv_1, info.getSourceOrDestinationDesc());
                holder.setText(R.id.tv_2, info.getProjectDesc());
                holder.setText(R.id.tv_3, info.getPayWayDesc());
                holder.setText(R.id.tv_status, info.getMoneyFlowDesc());

                // A moneyFlow of 1 gets the main color on a blue background; every other value
                // gets orange.
                if (info.getMoneyFlow() == 1) {
                    holder.setTextColorRes(R.id.tv_status, R.color.mainColor);
                    holder.setBackground(R.id.tv_status, InComeDetailActivity.this.getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
                } else {
                    holder.setTextColorRes(R.id.tv_status, R.color.orange_30);
                    holder.setBackground(R.id.tv_status, InComeDetailActivity.this.getResources().getDrawable(R.drawable.shape_corner_4_orange_f7_bg));
                }
            }
        };
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            InComeDetailVo vo = data.get(position);
            // Type 1 rows open the bill detail route with the bill id, passing Type 2 only when
            // billType is 2 and 1 otherwise. All other rows are copied into a MakeNoteVo and open
            // the note route with Type 7 for moneyFlow 1, else 8, plus Status 2.
            if (vo.getType() == 1) {
                ARouter.getInstance().build("/bill/detail/flag")
                        .withString("Id", vo.getCustomerBillId())
                        .withInt("Type", vo.getBillType() == 2 ? 2 : 1)
                        .navigation();
            } else {
                MakeNoteVo noteVo = new MakeNoteVo();
                noteVo.setAmount(vo.getAmount());
                noteVo.setProject(vo.getProject());
                noteVo.setProjectName(vo.getProjectDesc());
                noteVo.setPayWay(vo.getPayWay());
                noteVo.setPayWayName(vo.getPayWayDesc());
                noteVo.setPayTime(vo.getOperationTime());
                noteVo.setAddress(vo.getHouseAddress());
                noteVo.setCustomerBillId(vo.getCustomerBillId());
                noteVo.setRemark(vo.getDescription());
                noteVo.setHouseInfoDetailId(vo.getHouseInfoDetailId());
                ARouter.getInstance().build("/make/note/flag/operation")
                        .withInt("Type", vo.getMoneyFlow() == 1 ? 7 : 8)
                        .withInt("Status", 2)
                        .withParcelable("MakeNoteVo", noteVo)
                        .navigation();
            }
        });
    }

    @Override
    protected void doWork() {
        super.doWork();
        //get 根据传入类型查找对应的枚举
        methodList.add(new PopStatusVo("默认", 0));
        // Each of the three enum lists calls getEnumsInfo with its own type code (54, 74, 75) and
        // appends value/key pairs after the default entry.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 54);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> data) {
                // A null or empty response leaves only the default entry in the list.
                if (data != null && data.size() > 0) {
                    for (DictChannelNameVo vo : data) {
                        methodList.add(new PopStatusVo(vo.getValue(), vo.getKey()));
                    }
                }
            }
        });

        inSourceList.add(new PopStatusVo("默认", 0));
        Map<String, Object> inSourceMap = new HashMap<>();
        inSourceMap.put("type", 74);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(inSourceMap)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> data) {
                if (data != null && data.size() > 0) {
                    for (DictChannelNameVo vo : data) {
                        inSourceList.add(new PopStatusVo(vo.getValue(), vo.getKey()));
                    }
                }
            }
        });

        outSourceList.add(new PopStatusVo("默认", 0));
        Map<String, Object> outSourceMap = new HashMap<>();
        outSourceMap.put("type", 75);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(outSourceMap)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> data) {
                if (data != null && data.size() > 0) {
                    for (DictChannelNameVo vo : data) {
                        outSourceList.add(new PopStatusVo(vo.getValue(), vo.getKey()));
                    }
                }
            }
        });

        //dropDown
        operationList.add(new PopStatusVo("默认", "", true));
        // Operator options come from a different endpoint and carry string ids taken from
        // getName/getId rather than integer keys.
        Map<String, Object> operationMap = new HashMap<>();
        operationMap.put("dropDownType", 1);
        // businessStoreId is read once here, whatever value it holds when doWork runs.
        operationMap.put("storeInfoId", businessStoreId);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).dropDownBylist(operationMap)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> data) {
                if (data != null && data.size() > 0) {
                    for (DictChannelNameVo vo : data) {
                        operationList.add(new PopStatusVo(vo.getName(), vo.getId(), true));
                    }
                }
            }
        });

        // A selection stores the key, shows its name on the tab, shows the loading dialog and
        // reloads from page 1.
        methodPop = new ContractStatusPop(this, methodList);
        methodPop.setContractStatusPopInterface((statusId, statusName) -> {
            payWayKey = statusId;
            tvInMethod.setText(statusName);
            dialogShow("");
            requestData(true, 1);
        });
        // On dismiss, if no real value is chosen (key still 0), the tab label, the popup's current
        // item and the highlight set when it was opened are all reset. When a value is chosen, the
        // highlight stays.
        methodPop.setOnDismissListener(() -> {
            if (payWayKey == 0) {
                tvInMethod.setText("收入方式");
                methodPop.setCurrentItem(0);

                PopStatusDrawableUtils.setUnSelectColor(tvInMethod, ivInMethod, this);
            }
        });

        inSourcePop = new ContractStatusPop(this, inSourceList);
        inSourcePop.setContractStatusPopInterface((statusId, statusName) -> {
            sourceKey = statusId;
            tvInSource.setText(statusName);
            dialogShow("");
            requestData(true, 1);
        });
        inSourcePop.setOnDismissListener(() -> {
            if (sourceKey == 0) {
                tvInSource.setText("收入来源");
                inSourcePop.setCurrentItem(0);

                PopStatusDrawableUtils.setUnSelectColor(tvInSource, ivInSource, this);
            }
        });

        outSourcePop = new ContractStatusPop(this, outSourceList);
        outSourcePop.setContractStatusPopInterface((statusId, statusName) -> {
            destinationKey = statusId;
            tvOutSource.setText(statusName);
            dialogShow("");
            requestData(true, 1);
        });
        outSourcePop.setOnDismissListener(() -> {
            if (destinationKey == 0) {
                tvOutSource.setText("支出方向");
                outSourcePop.setCurrentItem(0);

                PopStatusDrawableUtils.setUnSelectColor(tvOutSource, ivOutSource, this);
            }
        });

        operationPop = new ContractStatusPop(this, operationList);
        // Uses the id-based callback, because operator ids are strings.
        operationPop.setContractStatusIdPopInterface((statusId, statusName) -> {
            operationId = statusId;
            tvOperation.setText(statusName);
            dialogShow("");
            requestData(true, 1);
        });
        operationPop.setOnDismissListener(() -> {
            // TextUtils.isEmpty treats both null and "" as no operator chosen.
            if (TextUtils.isEmpty(operationId)) {
                tvOperation.setText("操作人");
                operationPop.setCurrentItem(0);

                PopStatusDrawableUtils.setUnSelectColor(tvOperation, ivOperation, this);
            }
        });

        //时间选择器
        Calendar startCalendar = Calendar.getInstance();
        // startCalendar is the fixed lower bound of both pickers.
        startCalendar.set(2000, 0, 1);
        // endCalendar is the last day of the current month; it serves as both pickers' upper bound
        // and their initially shown date.
        Calendar endCalendar = Calendar.getInstance();
        int currentMonthMaximumDay = endCalendar.getActualMaximum(Calendar.DATE);//获取月份的最后一天
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), currentMonthMaximumDay);

        // On confirm, the picked date is stored as startTime, shown as 年/月/日 text, and the list
        // reloads from page 1; nothing compares it with endTime.
        startPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String datePicker = format.format(date);
                startTime = datePicker;
                String[] s = datePicker.split("-");
                etStartTime.setText(s[0] + "年" + s[1] + "月" + s[2] + "日");
                dialogShow("");
                requestData(true, 1);
            }
        }).setLayoutRes(R.layout.pickerview_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons: submit calls returnData, which fires
                // onTimeSelect, and then dismisses; cancel only dismisses, so the stored date
                // stays as it was.
                Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startPickerView.returnData();
                        startPickerView.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startPickerView.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black_333))
                .setSubmitText("确定")
                .setTitleText("选择开始日期")
                .setDate(endCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        //时间选择器
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String datePicker = format.format(date);
                endTime = datePicker;
                String[] s = datePicker.split("-");
                etEndTime.setText(s[0] + "年" + s[1] + "月" + s[2] + "日");
                dialogShow("");
                requestData(true, 1);
            }
        }).setLayoutRes(R.layout.pickerview_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // Same button wiring as the start picker, applied to timePickerView.
                Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black_333))
                .setSubmitText("确定")
                .setTitleText("选择结束日期")
                .setDate(endCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // The first load runs only after every popup and picker exists, because their callbacks
        // call back into requestData.
        dialogShow("");
        requestData(true, 1);
    }

    //账单流水
    public void requestData(boolean isRefresh, int page) {
        // A refresh clears and redraws the list at once, so old rows disappear before the response
        // arrives. It resets the page and bumps requestSeq so that earlier in-flight responses are
        // ignored.
        if (isRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
            this.page = 1;
            requestSeq++;
        }
        final int seq = requestSeq;
        // Each single filter key is wrapped in an array because the request takes lists of values.
        int[] payWays = new int[]{payWayKey};
        int[] sources = new int[]{sourceKey};
        int[] destinations = new int[]{destinationKey};

        Map<String, Object> map = new HashMap<>();
        // Assumes AXZApplication.personalInfoVo has already been set, since it is dereferenced
        // here.
        map.put("landlordInfoId", AXZApplication.personalInfoVo.getLandlordInfoId());// 房东信息主键
        map.put("storeInfoId", businessStoreId);// 门店信息主键
        map.put("startTime", startTime);// 开始时间
        map.put("endTime", endTime);// 结束时间
        // A key of 0 means no filter, and the key is then left out of the request. A chosen key is
        // sent as a one-element array, e.g. payWayKey 3 gives payWays [3].
        if (payWayKey != 0)
            map.put("payWays", payWays);// 支付方式
        if (sourceKey != 0)
            map.put("sources", sources);// 收入来源
        if (destinationKey != 0)
            map.put("destinations", destinations);// 支出去向
        map.put("operationUserId", operationId);// 操作人
        // Pages hold 10 records; load-more asks for page n + 1 without checking whether a page
        // came back short.
        map.put("pageNo", page);
        map.put("pageSize", 10);

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).pageIncome(map)).subscribe(new ResultObserverBack<BasePage<InComeDetailVo>>() {
            @Override
            protected void onSuccess(BasePage<InComeDetailVo> data) {
                // Example: refresh A captures seq 1 and refresh B raises it to 2. When A's
                // response then arrives, 1 != 2, so it returns before touching the list, and B's
                // rows are not mixed with A's.
                if (seq != requestSeq) {
                    return;
                }
                List<InComeDetailVo> list = data.getList();
                // A null list leaves the rows and state view as they were; the adapter is still
                // notified and the dialog closed.
                if (list != null) {
                    InComeDetailActivity.this.data.addAll(list);

                    // The empty state shows only when the whole accumulated list is empty, so a
                    // load-more that returns no rows keeps CONTENT.
                    layoutState.switchState(InComeDetailActivity.this.data.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                }
                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                // A failed load-more steps the page back so the same page is asked for again.
                if (!isRefresh && seq == requestSeq && InComeDetailActivity.this.page == page) {
                    InComeDetailActivity.this.page--;
                }
                dialogCancel();
            }
        });
    }

    /**
     * Toggles the store selector. It is created with type 3, the same type onEventMainThread
     * accepts, and it is anchored under the title bar.
     */
    @OnClick(R.id.tv_title)
    public void onTvTitleClicked() {
        //弹出选择门店
        if (storeSelectDialog == null) {
            storeSelectDialog = new BusinessStoreSelectDialog(this, 3);
            setPopHeight(base_bar, storeSelectDialog);
        } else if (storeSelectDialog.isShowing())
            storeSelectDialog.dismiss();
        else
            setPopHeight(base_bar, storeSelectDialog);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    /**
     * Opens the start date picker built in doWork; it must not be tapped before doWork has run.
     */
    @OnClick(R.id.cl_start_time)
    public void onClStartTimeClicked() {
        //选择开始时间
        startPickerView.show(true);
    }

    @OnClick(R.id.cl_end_time)
    public void onClEndTimeClicked() {
        //选择结束时间
        timePickerView.show(true);
    }

    /**
     * Closes the other three filter popups so that only one is open, highlights this tab, then
     * opens its popup below the tab.
     */
    @OnClick(R.id.cl_in_method)
    public void onClInMethodClicked() {
        //选择收入方式
        if (inSourcePop.isShowing())
            inSourcePop.dismiss();
        if (outSourcePop.isShowing())
            outSourcePop.dismiss();
        if (operationPop.isShowing())
            operationPop.dismiss();

        PopStatusDrawableUtils.setSelectColor(tvInMethod, ivInMethod, this);

        setPopHeight(clInMethod, methodPop);
    }

    /**
     * Same pattern as the pay-way tab, applied to the income source popup.
     */
    @OnClick(R.id.cl_in_source)
    public void onClInSourceClicked() {
        //选择收入来源
        if (methodPop.isShowing())
            methodPop.dismiss();
        if (outSourcePop.isShowing())
            outSourcePop.dismiss();
        if (operationPop.isShowing())
            operationPop.dismiss();

        PopStatusDrawableUtils.setSelectColor(tvInSource, ivInSource, this);

        setPopHeight(clInSource, inSourcePop);
    }

    /**
     * Same pattern, applied to the expense direction popup.
     */
    @OnClick(R.id.cl_out_source)
    public void onClOutSourceClicked() {
        //选择支出方向
        if (inSourcePop.isShowing())
            inSourcePop.dismiss();
        if (methodPop.isShowing())
            methodPop.dismiss();
        if (operationPop.isShowing())
            operationPop.dismiss();

        PopStatusDrawableUtils.setSelectColor(tvOutSource, ivOutSource, this);

        setPopHeight(clOutSource, outSourcePop);
    }

    /**
     * Same pattern, applied to the operator popup.
     */
    @OnClick(R.id.cl_operation)
    public void onClOperationClicked() {
        //操作人
        if (inSourcePop.isShowing())
            inSourcePop.dismiss();
        if (outSourcePop.isShowing())
            outSourcePop.dismiss();
        if (methodPop.isShowing())
            methodPop.dismiss();

        PopStatusDrawableUtils.setSelectColor(tvOperation, ivOperation, this);

        setPopHeight(clOperation, operationPop);
    }

    /**
     * On N and later the popup is placed at the anchor's bottom edge in window coordinates, and on
     * N_MR1 and later its height fills the rest of the real screen. Example: a screen height of
     * 2000 px with the anchor bottom at 300 gives a height of 1700, shown at y 300. Earlier
     * versions fall back to showAsDropDown.
     */
    private void setPopHeight(ConstraintLayout constraintLayout, PopupWindow pop) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            constraintLayout.getLocationInWindow(location);
            int yInViewContainer = location[1] + constraintLayout.getHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

                pop.setHeight(displayMetrics.heightPixels - yInViewContainer);
            }
            pop.showAtLocation(constraintLayout, Gravity.NO_GRAVITY, 0, yInViewContainer);
        } else {
            pop.showAsDropDown(constraintLayout);
        }
    }

    /**
     * The refresh indicator is finished straight away, without waiting for the response, and no
     * loading dialog is shown on this path.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestData(true, 1);

        refreshlayout.finishRefresh();
    }

    /**
     * The load-more indicator is likewise finished before the response arrives.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The field is incremented before the call; a failed page is stepped back in requestData.
        requestData(false, ++page);

        refreshlayout.finishLoadMore();
    }

    /**
     * Only type-3 events, which come from this screen's selector, are handled: they update the
     * title and store id, then reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusinessStoreSuccessEvent event) {
        if (event != null && event.getType() == 3) {
            tvTitle.setText(event.getStoreInfoBean().getName());
            businessStoreId = event.getStoreInfoBean().getId();

            dialogShow("");
            requestData(true, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView so that no further events are delivered to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
