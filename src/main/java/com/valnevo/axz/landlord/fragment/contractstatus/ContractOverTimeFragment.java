/*
 * Shows the invalid-contract details for one contract as a short key/value list. initData builds
 * an adapter with two row layouts over contractDetailArgs, attaches it to the list and then calls
 * requestData. requestData sends contractId to API_1.findCheckOutDetailById. On a non-null result,
 * loadingLayout appends a header row plus reason and end-time rows and refreshes the list. The
 * success, null and error paths each close the loading dialog that requestData opened. contractId
 * is read only when the request map is built, so it must already be filled in by then.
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

/**
 * @Description 合同失效详情
 */
public class ContractOverTimeFragment extends BaseFragment {

    @BindView(R.id.list_view)
    MyListView listView;

    private HelperAdapter adapter;
    private ArrayList<ContractDetailArg> contractDetailArgs = new ArrayList<>();

    /**
     * Indexed by ContractDetailArg.getType(), so every row's type must be 0 or 1, or the lookup
     * throws ArrayIndexOutOfBoundsException; getViewTypeCount returns 2 to match.
     */
    private int[] layoutId = {R.layout.item_type_contract_detail, R.layout.item_type_contract_detail_1};


    @Autowired(name = "ContractId")
    String contractId;
    /**
     * Makes onResume refresh the adapter only on its first call. adapter is created in initData,
     * so initData must have run before that first onResume, or the call hits a null adapter.
     */
    private boolean hasResumedOnce = false;

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getResId() {
        return R.layout.item_fragment_contract_check_out_detail;
    }


    @Override
    protected void initData() {
        super.initData();

        adapter = new HelperAdapter<ContractDetailArg>(getContext(), contractDetailArgs, layoutId) {
            @Override
            public void HelpConvert(HelperViewHolder helper, int position, ContractDetailArg item) {
                helper.setText(R.id.tv_key, item.getKey());

                // A null or empty value clears tv_value so a recycled row shows no stale text.
                if (!TextUtils.isEmpty(item.getValue())) {
                    helper.setText(R.id.tv_value, item.getValue());
                } else {
                    helper.setText(R.id.tv_value, "");
                }

                helper.setVisible(R.id.view_height, item.isDisplayView());
            }

            @Override
            protected int getViewCheckLayoutId(int position) {
                // Uses the same getType() value as getItemViewType, so a row's layout and its view
                // type agree.
                return layoutId[contractDetailArgs.get(position).getType()];
            }

            @Override
            public int getItemViewType(int position) {

                return contractDetailArgs.get(position).getType();
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }
        };

        listView.setAdapter(adapter);

        requestData();

    }

    @Override
    public void onResume() {
        super.onResume();

        if (!hasResumedOnce) {
            adapter.notifyDataSetChanged();
            hasResumedOnce = true;
        }

    }

    /**
     * Shows the loading dialog, then sends contractId under the key "id".
     */
    private void requestData() {
        dialogShow("");

        Map<String, Object> request = new HashMap<>();
        request.put("id", contractId);

        API_1 api_1 = RetrofitManager.create(API_1.class);
        RxRetrofitHelper.create(api_1.findCheckOutDetailById(request)).subscribe(new ResultObserverBack<InvalidReasonVo>() {
            @Override
            protected void onSuccess(InvalidReasonVo invalidReasonVo) {
                // A null body only closes the dialog and adds no rows, so the list stays empty.
                if (invalidReasonVo != null) {
                    loadingLayout(invalidReasonVo);
                } else {
                    dialogCancel();
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    private void loadingLayout(InvalidReasonVo invalidReasonVo) {
        // Rows are appended, not replaced, so each call adds three more. The two data rows use
        // type 1, which selects item_type_contract_detail_1. A null or empty reason or time shows
        // as blank through HelpConvert.
        contractDetailArgs.add(new ContractDetailArg("失效详情", "", true));
        contractDetailArgs.add(new ContractDetailArg("失效原因", invalidReasonVo.getReasonForFailure(), 1));
        contractDetailArgs.add(new ContractDetailArg("失效时间", invalidReasonVo.getActualEndTime(), 1));

        adapter.notifyDataSetChanged();
        dialogCancel();
    }


}
