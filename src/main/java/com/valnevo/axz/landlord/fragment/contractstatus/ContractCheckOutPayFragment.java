/*
 * Lists a contract's bills in groups, each row holding a header and its own nested list of bill
 * items, fetched by contract id and filtered by the route argument type. initData registers with
 * EventBus, sets up the empty view and the two-level adapters, then calls requestData. requestData
 * empties the shared list, shows a dialog and refills the list when the server answers. Both event
 * handlers re-run requestData, so bills added or cancelled elsewhere reload this screen.
 * Pull-to-refresh and load-more are switched off, and their callbacks only close the indicator.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListView;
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
import com.valnevo.axz.landlord.bean.vo.contract.ContractBillVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BaseEvent;
import com.valnevo.axz.landlord.event.bill.BillCancelEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.BillStatusUtils;
import com.valnevo.axz.landlord.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractCheckOutPayFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.cl_add)
    ConstraintLayout clAdd;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Values 1 and 2 show the add-bill bar; values 3 and 4 add a payStatus filter to the request.
     */
    @Autowired
    int type = 1;
    @Autowired(name = "ContractId")
    String contractId;
    @Autowired(name = "DetailId")
    String detailId;
    private HelperAdapter adapter;
    /**
     * Shared backing list of the outer adapter; requestData clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private ArrayList<ContractBillVo> contractBillVoArrayList = new ArrayList<>();
    private boolean hasResumedOnce = false;

    @Override
    protected int getResId() {
        return R.layout.item_fragment_contract_check_out_pay;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        if (type == 1 || type == 2) {
            clAdd.setVisibility(View.VISIBLE);
        }

        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With both gestures off, onRefresh and onLoadMore are reached only if these are turned
        // back on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Every bind of an outer row builds a fresh inner adapter over that group's details, so no
        // inner state carries over when rows are recycled.
        listView.setAdapter(adapter = new HelperAdapter<ContractBillVo>(getContext(), contractBillVoArrayList, new int[]{R.layout.item_type_contract_check_out}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ContractBillVo contractBillVo) {
                // Header shows the group name with its bill count, e.g. "Rent" with 3 bills gives
                // "Rent(3)".
                holder.setText(R.id.tv_title, contractBillVo.getName() + "(" + contractBillVo.getBillCount() + ")");
                MyListView listView = (MyListView) holder.getView(R.id.list_view);
                listView.setAdapter(new HelperAdapter<ContractBillVo.FinancialDetailsVo>(ContractCheckOutPayFragment.this.getContext(), contractBillVo.getFinancialDetailsVos(), new int[]{R.layout.item_type_contract_check_out_1}) {
                    @Override
                    public void HelpConvert(HelperViewHolder holder, int position, ContractBillVo.FinancialDetailsVo financialDetailsVo) {
                        holder.setText(R.id.tv_title, financialDetailsVo.getName());
                        holder.setText(R.id.tv_price, financialDetailsVo.getTotalAmount() + "元");
                        holder.setText(R.id.tv_sign, "" + financialDetailsVo.getStatusName());
                        // The overdue line depends on the group's type, not the item's: only items
                        // in groups of type 1 show it.
                        if (contractBillVo.getType() == 1) {
                            holder.setVisible(R.id.tv_overdueDate, true);
                            holder.setText(R.id.tv_overdueDate, financialDetailsVo.getOverdueDate());
                        } else {
                            holder.setVisible(R.id.tv_overdueDate, false);
                        }


                        // The badge gets a new rounded drawable on each bind, 4dp corners
                        // converted to pixels, tinted by the item's status.
                        int color = BillStatusUtils.getStatusColor(financialDetailsVo.getStatus());
                        GradientDrawable drawableLayout = new GradientDrawable();
                        drawableLayout.setColor(BillStatusUtils.getStatusBgColor(financialDetailsVo.getStatus()));
                        drawableLayout.setCornerRadius(SizeUtils.dp2px(4));


                        holder.setTextColor(R.id.tv_sign, color);
                        holder.setBackground(R.id.tv_sign, drawableLayout);

                        // Item type 1 labels the date as rent day and shows the rent period as
                        // start~end; any other type labels it as payment deadline and hides the
                        // period row.
                        if (financialDetailsVo.getType() == 1) {
                            holder.setText(R.id.tv_2, "交租日");
                            holder.setVisible(R.id.cl_start_time, true);
                            holder.setText(R.id.tv_expireTime, financialDetailsVo.getExpireTime());
                            holder.setText(R.id.tv_rentStartTime, financialDetailsVo.getRentStartTime() + "~" + financialDetailsVo.getRentEndTime());
                        } else {
                            holder.setText(R.id.tv_2, "账单付款截止");
                            holder.setVisible(R.id.cl_start_time, false);
                            holder.setText(R.id.tv_expireTime, financialDetailsVo.getExpireTime());
                        }

                    }
                });
                // The click index is used in this group's detail list, and the detail screen opens
                // with that bill's id and Type 1.
                listView.setOnItemClickListener((parent, view, itemPosition, id) -> {
                    ARouter.getInstance().build("/bill/detail/flag").withString("Id", contractBillVo.getFinancialDetailsVos().get(itemPosition).getId()).withInt("Type", 1).navigation();
                });
            }
        });
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume forces a redraw; later reloads come from requestData via the event
        // handlers.
        if (!hasResumedOnce) {
            adapter.notifyDataSetChanged();
            hasResumedOnce = true;
        }
    }

    private void requestData() {
        // Clearing and notifying first empties the screen while the request runs, so old rows
        // never mix with the new result.
        contractBillVoArrayList.clear();
        adapter.notifyDataSetChanged();
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("contractInfoId", contractId);
        // Type 3 sends payStatus 1 and type 4 sends payStatus 2; types 1 and 2 send only the
        // contract id, so no pay status filter is applied.
        if (type == 3) {
            map.put("payStatus", 1);
        }

        if (type == 4) {
            map.put("payStatus", 2);
        }

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findFinancialDetailList(map)).subscribe(new ResultObserverBack<ArrayList<ContractBillVo>>() {
            @Override
            protected void onSuccess(ArrayList<ContractBillVo> t) {
                // A null body is handled like an empty list and switches to the empty state.
                if (t != null) {
                    contractBillVoArrayList.addAll(t);
                }
                if (contractBillVoArrayList.size() == 0) {
                    layoutState.switchState(StateLayout.State.EMPTY);
                } else {
                    layoutState.switchState(StateLayout.State.CONTENT);
                }
                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
                dialogCancel();

            }
        });
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Opens the add-bill screen with the same contract and detail ids this fragment received.
        ARouter.getInstance().build("/add/cost/bill").withString("ContractId", contractId).withString("DetailId", detailId).navigation();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {
        // Only a BaseEvent of type 1 triggers a reload; other types are ignored.
        if (baseEvent.getType() == 1) {
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BillCancelEvent baseEvent) {
        // Any non-null BillCancelEvent reloads the list.
        if (baseEvent != null) {
            requestData();
        }
    }
}
