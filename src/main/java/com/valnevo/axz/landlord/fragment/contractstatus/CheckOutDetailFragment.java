/*
 * Shows the check-out record of one contract as a list of labelled rows. initData attaches a
 * HelperAdapter over the shared contractDetailArgs list and then calls requestData, which posts
 * contractId to the check-out detail endpoint. A non-null result goes to loadingLayout, which
 * appends rows grouped under section titles and refreshes the adapter. Every outcome of the
 * request closes the progress dialog opened before it. Each row's type both picks its layout and
 * serves as its adapter view type.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.arg.ContractDetailArg;
import com.valnevo.axz.landlord.bean.vo.InvalidReasonVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckOutDetailFragment extends BaseFragment {

    @Autowired(name = "ContractId")
    String contractId;
    @BindView(R.id.list_view)
    MyListView listView;
    /**
     * Row models behind the adapter; only loadingLayout adds to them, in display order.
     */
    private ArrayList<ContractDetailArg> contractDetailArgs = new ArrayList<>();
    /**
     * Indexed by ContractDetailArg.getType(), so every row type must lie in 0..5; a type 3 row,
     * for example, uses item_type_contract_detail_8.
     */
    private int[] layoutId = new int[]{R.layout.item_type_contract_detail, R.layout.item_type_contract_detail_1,
            R.layout.item_type_contract_detail_5, R.layout.item_type_contract_detail_8, R.layout.item_type_contract_detail_9,
            R.layout.item_type_contract_detail_10};
    private HelperAdapter adapter;
    private boolean hasResumedOnce = false;

    @Override
    protected int getResId() {
        return R.layout.item_fragment_contract_check_out_detail;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();
        listView.setAdapter(adapter = new HelperAdapter<ContractDetailArg>(getContext(), contractDetailArgs, layoutId) {

            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ContractDetailArg detailArg) {
                holder.setText(R.id.tv_key, detailArg.getKey());
                // An empty value clears tv_value so a recycled row shows no stale text.
                if (!TextUtils.isEmpty(detailArg.getValue())) {
                    holder.setText(R.id.tv_value, detailArg.getValue());
                } else {
                    holder.setText(R.id.tv_value, "");
                }
                holder.setVisible(R.id.view_height, detailArg.isDisplayView());
            }

            @Override
            protected int getViewCheckLayoutId(int position) {
                // Maps the row's type to a layout; a type outside 0..5 would throw
                // ArrayIndexOutOfBoundsException here.
                return layoutId[contractDetailArgs.get(position).getType()];
            }

            @Override
            public int getItemViewType(int position) {
                return contractDetailArgs.get(position).getType();
            }

            @Override
            public int getViewTypeCount() {
                // Must cover every value getItemViewType returns, since ListView expects view
                // types in 0..count-1; here that is 0..5, one per layout.
                return 6;
            }
        });
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasResumedOnce limits this refresh to the first resume; later resumes leave the list as
        // it is.
        if (!hasResumedOnce) {
            adapter.notifyDataSetChanged();
            hasResumedOnce = true;
        }
    }

    private void requestData() {
        // Opens the progress dialog that each branch of both callbacks below closes.
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", contractId);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findCheckOutDetailById(map))
                .subscribe(new ResultObserverBack<InvalidReasonVo>() {

                    @Override
                    protected void onSuccess(InvalidReasonVo result) {
                        // A null result still closes the dialog but adds no rows, so the list
                        // stays empty.
                        if (result != null) {
                            loadingLayout(result);
                        } else {
                            dialogCancel();
                        }
                    }

                    @Override
                    protected void onError(String message, int tag) {
                        // Runs the base observer's error handling first, then closes the dialog.
                        super.onError(message, tag);
                        dialogCancel();
                    }
                });
    }

    /**
     * Appends rows under the titles check-out registration, refund to tenant, deductions (only
     * when any exist), total and notes. It then adds one row saying whether money goes to or from
     * the tenant and refreshes the list once. The list is not cleared first, so each call adds a
     * full set.
     */
    private void loadingLayout(InvalidReasonVo result) {
        // Rows built with an empty value and true act as section titles, such as this check-out
        // registration heading.
        contractDetailArgs.add(new ContractDetailArg("退房登记", "", true));
        contractDetailArgs.add(new ContractDetailArg("退租原因", result.getCheckOutReason(), 1));
        contractDetailArgs.add(new ContractDetailArg("退租日期", result.getCheckOutTime(), 1));
        contractDetailArgs.add(new ContractDetailArg("应退租客金额", "", true));
        // Refund amounts get a leading minus and deductions below get a plus; a server value of
        // 800 becomes "-800".
        contractDetailArgs.add(new ContractDetailArg("押金(元)", "-" + result.getResidualDeposit(), 3, true));
        // The other-deposit explanation text is placed inside the label, between the name and the
        // unit.
        contractDetailArgs.add(new ContractDetailArg("其他押金" + result.getOtherDepositExplain() + "(元)", "-" + result.getResidualOtherDeposit(), 3));
        contractDetailArgs.add(new ContractDetailArg("剩余租金(元)", "-" + result.getResidualRent(), 3));
        String residualWaterAmount = result.getResidualWaterAmount();
        // Water and electricity rows are skipped when the amount is empty or exactly "0"; a value
        // such as "0.00" still adds a row.
        if (!TextUtils.isEmpty(residualWaterAmount) && !"0".equals(residualWaterAmount)) {
            contractDetailArgs.add(new ContractDetailArg("剩余水费(元)", "-" + residualWaterAmount, 3));
        }
        String residualElectricityAmount = result.getResidualElectricityAmount();
        if (!TextUtils.isEmpty(residualElectricityAmount) && !"0".equals(residualElectricityAmount)) {
            contractDetailArgs.add(new ContractDetailArg("剩余电费(元)", "-" + residualElectricityAmount, 3));
        }
        // Type 4 rows hold a section subtotal, here the total refund, under
        // item_type_contract_detail_9.
        contractDetailArgs.add(new ContractDetailArg("应退租客金额(元)", "-" + result.getTotalResidualAmount(), 4, true));
        ArrayList<InvalidReasonVo.DeductionAmountVo> deductionAmountVoList = result.getDeductionAmountVoList();
        // A null or empty deduction list drops the whole deduction section, its title and subtotal
        // included.
        if (deductionAmountVoList != null && deductionAmountVoList.size() > 0) {
            contractDetailArgs.add(new ContractDetailArg("扣除租客金额", "", true));
            for (int i = 0; i < deductionAmountVoList.size(); i++) {
                InvalidReasonVo.DeductionAmountVo deductionAmountVo = deductionAmountVoList.get(i);
                // Only the first deduction row passes the extra true flag; later rows use the
                // three-argument form.
                if (i == 0) {
                    contractDetailArgs.add(new ContractDetailArg(deductionAmountVo.getTypeName() + "(元)", "+" + deductionAmountVo.getAmount(), 3, true));
                } else {
                    contractDetailArgs.add(new ContractDetailArg(deductionAmountVo.getTypeName() + "(元)", "+" + deductionAmountVo.getAmount(), 3));
                }
            }
            contractDetailArgs.add(new ContractDetailArg("扣除租客金额(元)", "+" + result.getTotalDeductionAmount(), 4, true));
        }
        contractDetailArgs.add(new ContractDetailArg("总计", "", true));
        // This value gets no sign prefix; its own sign decides the direction row at the end.
        contractDetailArgs.add(new ContractDetailArg("总计(元)", result.getPaymentAmount(), 1));
        contractDetailArgs.add(new ContractDetailArg("付款方式", result.getPayWayName(), 1));
        contractDetailArgs.add(new ContractDetailArg("实际付款日期", result.getPaymentTime(), 1));
        contractDetailArgs.add(new ContractDetailArg("备注", "", true));
        // The notes text becomes the key of a type 2 row with an empty value.
        contractDetailArgs.add(new ContractDetailArg(result.getCheckOutNotes(), "", 2));
        String paymentAmount = result.getPaymentAmount();
        if (paymentAmount != null) {
            // A minus anywhere in the payment amount means a refund: "-350" gives "(向租客退还)" with
            // "-350元", and any other string gives "(向租客收取)". A null amount adds no direction row.
            if (paymentAmount.contains("-")) {
                contractDetailArgs.add(new ContractDetailArg("(向租客退还)", result.getPaymentAmount() + "元", 5, true));
            } else {
                contractDetailArgs.add(new ContractDetailArg("(向租客收取)", result.getPaymentAmount() + "元", 5, true));
            }
        }
        // One refresh after all rows are in, then the dialog opened in requestData is closed.
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

}
