/*
 * Shows a paged list of income or expense records for the current store, with pay-method,
 * pay-project and month filters that all feed one request method. The type field chooses the
 * record kind: it is sent with every query, picks the row styling, is passed to the detail page
 * and filters incoming search events. Every filter change, pull-to-refresh or matching event calls
 * requestData as a refresh. A refresh clears the list, resets paging and bumps a sequence number
 * so that late replies to earlier queries are ignored. Load-more asks for the next page and steps
 * the page back if that request fails.
 */
package com.valnevo.axz.landlord.fragment.makenote;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.bean.vo.makenote.MakeNoteBaseVo;
import com.valnevo.axz.landlord.bean.vo.makenote.MakeNoteVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.makenote.MakeNoteEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.pop.ContractStatusPop;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.PopStatusDrawableUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;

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

public class MakeNoteFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled from the "Type" argument by ARouter injection; the row renderer treats 7 as income
     * and any other value as expense.
     */
    @Autowired(name = "Type")
    int type = 7;

    @BindView(R.id.tv_pay_method)
    TextView tv_pay_method;
    @BindView(R.id.iv_pay_method)
    ImageView iv_pay_method;
    @BindView(R.id.cl_pay_method)
    ConstraintLayout cl_pay_method;

    @BindView(R.id.tv_pay_project)
    TextView tv_pay_project;
    @BindView(R.id.iv_pay_project)
    ImageView iv_pay_project;
    @BindView(R.id.cl_pay_project)
    ConstraintLayout cl_pay_project;

    @BindView(R.id.tv_time_select)
    TextView tv_time_select;
    @BindView(R.id.cl_time_select)
    ConstraintLayout cl_time_select;

    @BindView(R.id.tv_recording_expenses)
    TextView tv_recording_expenses;
    @BindView(R.id.tv_recording_income)
    TextView tv_recording_income;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView list_view;

    /**
     * Sent as the houseAddress query; only a MakeNoteEvent with a non-null value changes it, and
     * it is kept across refreshes.
     */
    private String searchValue = "";
    /**
     * Read once from StoreManager; a null or empty id makes requestData show a toast and send
     * nothing.
     */
    private String storeInfoId = "";

    /**
     * Last page requested: a refresh resets it to 1, onLoadMore advances it, and a failed
     * load-more moves it back by one.
     */
    private int pageNo = 1;
    private int requestSeq = 0;//每次刷新递增，用于丢弃旧请求结果
    /**
     * Selected popup keys; 0 is the default entry that each option list starts with, and it is
     * sent to the server as-is.
     */
    private int payMethod = 0;
    private int payProject = 0;
    /**
     * First day of the chosen month in the form "yyyy-MM-01 00:00:00", sent as payTime; initData
     * sets it to the current month.
     */
    private String timeSelect = "";

    private HelperAdapter adapter;
    private ContractStatusPop payMethodPop;
    private ContractStatusPop payProjectPop;
    private TimePickerView timePickerView;

    /**
     * Backing list of the adapter: successful replies append to it, refreshes clear it, and item
     * clicks index it by position.
     */
    private ArrayList<MakeNoteVo> makeNoteList = new ArrayList<>();
    private ArrayList<PopStatusVo> popPayMethodList = new ArrayList<>();
    private ArrayList<PopStatusVo> popPayProjectList = new ArrayList<>();
    /**
     * Formats only year and month, so splitting its output on "-" gives exactly two parts, year
     * then month.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        storeInfoId = StoreManager.getInst().getStoreId();

        //支付方式
        popPayMethodList.add(new PopStatusVo("默认", 0));
        // Dictionary type 54 fills the pay-method options. The reply is asynchronous, so entries
        // are appended after the default one whenever it succeeds, possibly after initData has
        // built the popup from this list.
        Map<String, Object> payMethodArgs = new HashMap<>();
        payMethodArgs.put("type", 54);
        RxRetrofitHelper.create(
                RetrofitManager.create(API.class).getEnumsInfo(payMethodArgs))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> voList) {
                        // A null or empty reply leaves only the default entry.
                        if (voList != null && voList.size() > 0) {
                            for (DictChannelNameVo vo : voList) {
                                popPayMethodList.add(new PopStatusVo(vo.getValue(), vo.getKey()));
                            }
                        }
                    }
                });

        //支付项目
        popPayProjectList.add(new PopStatusVo("默认", 0));
        // Same pattern with dictionary type 53 for the pay-project options.
        Map<String, Object> payProjectArgs = new HashMap<>();
        payProjectArgs.put("type", 53);
        RxRetrofitHelper.create(
                RetrofitManager.create(API.class).getEnumsInfo(payProjectArgs))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> voList) {
                        if (voList != null && voList.size() > 0) {
                            for (DictChannelNameVo vo : voList) {
                                popPayProjectList.add(new PopStatusVo(vo.getValue(), vo.getKey()));
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroyView, so events arrive only between those
        // two calls.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //给默认的空页面设置布局
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(),
                R.layout.activity_no_data, "暂无内容"));

        adapter = new HelperAdapter<MakeNoteVo>(getContext(), makeNoteList, new int[]{R.layout.item_fragment_make_note_list}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, MakeNoteVo vo) {
                // Type 7 rows get the blue style, a plain amount and the income label. Every other
                // type gets the orange style and a leading minus, e.g. amount 150 shows as
                // "-150元".
                if (type == 7) {
                    holder.setTextColorRes(R.id.tv_status, R.color.mainColor);
                    holder.setBackground(R.id.tv_status, MakeNoteFragment.this.getContext().getResources().
                            getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
                    holder.setText(R.id.tv_price, vo.getAmount() + "元");
                    holder.setText(R.id.tv_status, "收入");
                } else {
                    holder.setTextColorRes(R.id.tv_status, R.color.orange_30);
                    holder.setBackground(R.id.tv_status, MakeNoteFragment.this.getContext().getResources().
                            getDrawable(R.drawable.shape_corner_4_orange_f7_bg));
                    holder.setText(R.id.tv_price, "-" + vo.getAmount() + "元");
                    holder.setText(R.id.tv_status, "支出");
                }

                String address = vo.getAddress();
                // The literal text "null" is blanked along with a real null or an empty address.
                if (address == null || TextUtils.isEmpty(address) || ("null").equals(address)) {
                    holder.setText(R.id.tv_address, "");
                } else {
                    holder.setText(R.id.tv_address, vo.getAddress());
                }
                holder.setText(R.id.tv_time, vo.getPayTime());
            }
        };
        list_view.setAdapter(adapter);
        // Opens the detail route with this fragment's type, status 2 and the tapped record;
        // position indexes makeNoteList directly because that list is the adapter's data.
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            //跳转详情页面
            ARouter.getInstance().build("/make/note/flag/operation")
                    .withInt("Type", type)
                    .withInt("Status", 2)
                    .withParcelable("MakeNoteVo", makeNoteList.get(position))
                    .navigation();
        });

        payMethodPop = new ContractStatusPop(getContext(), popPayMethodList);
        // Picking an entry stores its key as the filter, opens the loading dialog and reloads from
        // page 1.
        payMethodPop.setContractStatusPopInterface((status, name) -> {
            payMethod = status;
            tv_pay_method.setText(name);
            dialogShow("");
            requestData(true, 1);
        });
        // If the popup closes with the default (0) still chosen, the label, the highlighted row
        // and the unselected colors are restored. A non-default choice keeps its label and the
        // highlight set when the popup opened.
        payMethodPop.setOnDismissListener(() -> {
            if (payMethod == 0) {
                tv_pay_method.setText("收支付款方式");
                payMethodPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tv_pay_method, iv_pay_method, getContext());
            }
        });

        payProjectPop = new ContractStatusPop(getContext(), popPayProjectList);
        payProjectPop.setContractStatusPopInterface((status, name) -> {
            payProject = status;
            tv_pay_project.setText(name);
            dialogShow("");
            requestData(true, 1);
        });
        payProjectPop.setOnDismissListener(() -> {
            if (payProject == 0) {
                tv_pay_project.setText("收支付款项目");
                payProjectPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tv_pay_project, iv_pay_project, getContext());
            }
        });

        // The list starts on the current month, in both the query and the label, matching the
        // picker's initial date set below.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        String timeStr = simpleDateFormat.format(selectedDate.getTime());
        timeSelect = timeStr + "-01 00:00:00";
        String[] timeStrArr = timeStr.split("-");
        tv_time_select.setText(timeStrArr[0] + "年" + timeStrArr[1] + "月");
        // Each confirmed month rewrites timeSelect and the label the same way as above, then
        // reloads from page 1.
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timeStr = simpleDateFormat.format(date);
                timeSelect = timeStr + "-01 00:00:00";
                String[] timeStrArr = timeStr.split("-");
                tv_time_select.setText(timeStrArr[0] + "年" + timeStrArr[1] + "月");
                dialogShow("");
                requestData(true, 1);
            }
        }).setLayoutRes(R.layout.pickerview_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons. Confirm calls returnData so the
                // chosen date reaches onTimeSelect before the picker closes; cancel only closes it
                // and leaves the filter unchanged.
                Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // timePickerView is the field assigned by build() below; the buttons can
                        // only be tapped after that assignment.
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
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.black_333))
                .setSubmitText("确定").setTitleText("选择日期").setDate(selectedDate).setLabel("年", "月", "日", "时", "分", "秒").build();

        // Initial load of page 1 with the current-month filter.
        dialogShow("");
        requestData(true, 1);
    }

    /**
     * Builds the query from all filters and the given page, posts it, and appends the reply to
     * makeNoteList. The pageNo parameter is the page sent; this method resets the field only on a
     * refresh.
     */
    public void requestData(boolean isRefresh, int pageNo) {
        // Without a store id nothing is sent; dialogCancel closes a loading dialog the caller may
        // have opened.
        if (storeInfoId == null || TextUtils.isEmpty(storeInfoId)) {
            ToastUtil.show("暂无门店，请退出选择对应的门店");
            dialogCancel();
            return;
        }
        // Clearing before the reply arrives empties the visible list at once, and bumping
        // requestSeq marks any reply still pending as outdated.
        if (isRefresh) {
            //强制刷新显示第一页的内容
            makeNoteList.clear();
            adapter.notifyDataSetChanged();
            this.pageNo = 1;
            requestSeq++;
        }
        // Load-more keeps the current number. For example, a page-2 request started under seq 1 is
        // dropped if a filter change bumps the number to 2 before its reply comes.
        final int seq = requestSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("storeInfoId", storeInfoId);//门店
        map.put("type", type);
        map.put("payWay", payMethod);
        map.put("project", payProject);
        map.put("houseAddress", searchValue);
        map.put("payTime", timeSelect);
        map.put("pageNo", pageNo);
        // Page size is fixed at 10.
        map.put("pageSize", 10);
        RxRetrofitHelper.create(
                RetrofitManager.create(API_1.class).appRememberPage(map))
                .subscribe(new ResultObserverBack<MakeNoteBaseVo<MakeNoteVo>>() {
                    @Override
                    protected void onSuccess(MakeNoteBaseVo<MakeNoteVo> vo) {
                        // Stale reply; it also leaves the loading dialog for the newer request to
                        // close.
                        if (seq != requestSeq) {
                            return;
                        }
                        // The totals are replaced on every current reply, including load-more
                        // pages.
                        tv_recording_income.setText("收入：" + vo.getIncomeAmount() + "元");
                        tv_recording_expenses.setText("支出：" + vo.getExpenditureAmount() + "元");

                        List<MakeNoteVo> list = vo.getRememberBillPages().getList();
                        // A null list leaves the state view as it was. A non-null list shows the
                        // empty view only if nothing at all has been loaded.
                        if (list != null) {
                            makeNoteList.addAll(list);
                            layoutState.switchState(makeNoteList.size() == 0 ?
                                    StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        }
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String errMsg, int errCode) {
                        // A failure keeps what is listed; a refresh has already emptied the list.
                        super.onError(errMsg, errCode);
                        // Only a failed load-more of the current query steps the page back. For
                        // example, a failed page 3 sets the field to 2, so the next load-more asks
                        // for page 3 again; refresh failures and stale replies leave the field
                        // alone.
                        if (!isRefresh && seq == requestSeq) {
                            MakeNoteFragment.this.pageNo = pageNo - 1;
                        }
                        dialogCancel();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true, 1);
        // The refresh indicator stops at once instead of waiting for the reply.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The field is advanced first so that the request and the field agree on the page being
        // fetched.
        pageNo = pageNo + 1;
        requestData(false, pageNo);
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getResId() {
        return R.layout.make_note_fragment_rent;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Any open filter popup is closed when the fragment becomes invisible, so it does not stay
        // over another page.
        if (payMethodPop.isShowing()) {
            payMethodPop.dismiss();
        }
        if (payProjectPop.isShowing()) {
            payProjectPop.dismiss();
        }
    }

    //在7.0及以上机型上展示时，修改位置
    private void setPopHeight(ConstraintLayout constraintLayout, PopupWindow popupWindow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            constraintLayout.getLocationInWindow(location);
            // offsetY is the anchor's bottom edge in window coordinates, e.g. a top of 200 and a
            // height of 120 give 320.
            int offsetY = location[1] + constraintLayout.getHeight();
            // From Android 7.1 the popup height is the real display height minus that offset, e.g.
            // 1920 − 320 = 1600, so the popup fills the space below the anchor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                display.getRealMetrics(dm);
                popupWindow.setHeight(dm.heightPixels - offsetY);
            }
            popupWindow.showAtLocation(constraintLayout, Gravity.NO_GRAVITY, 0, offsetY);
        } else {
            // Older versions place the popup directly below the anchor view.
            popupWindow.showAsDropDown(constraintLayout);
        }
    }

    @OnClick(R.id.cl_pay_method)
    public void onClPayMethodClicked() {
        // Only one filter popup is open at a time: the other one is closed before this one is
        // highlighted and shown.
        if (payProjectPop.isShowing()) {
            payProjectPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tv_pay_method, iv_pay_method, getContext());
        setPopHeight(cl_pay_method, payMethodPop);
    }

    @OnClick(R.id.cl_pay_project)
    public void onClPayProjectClicked() {
        // Mirror of the pay-method handler, for the pay-project popup.
        if (payMethodPop.isShowing()) {
            payMethodPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tv_pay_project, iv_pay_project, getContext());
        setPopHeight(cl_pay_project, payProjectPop);
    }

    @OnClick(R.id.cl_time_select)
    public void onClTimeSelectClicked() {
        timePickerView.show(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MakeNoteEvent event) {
        // Events for another type are ignored, so each fragment only reacts to searches for its
        // own kind. A null value reloads with the previous search text.
        if (event == null) {
            return;
        }
        if (event.getType() != type) {
            return;
        }
        if (event.getValue() != null) {
            searchValue = event.getValue();
        }
        dialogShow("");
        requestData(true, 1);
    }
}
