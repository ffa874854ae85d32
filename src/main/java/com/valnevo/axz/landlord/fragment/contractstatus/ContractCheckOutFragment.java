/*
 * Shows the basic information of one contract under check-out as a list of labelled rows. initData
 * attaches a HelperAdapter over contractDetailArgs, opens a progress dialog and requests the basic
 * info for contractId with type 1. A non-null result may reveal tvAsk and is then turned into rows
 * by loadingLayout, which refreshes the adapter. Every outcome of the request closes the dialog.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.arg.ContractDetailArg;
import com.valnevo.axz.landlord.bean.vo.contract.CheckOutVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContractCheckOutFragment extends BaseFragment {

    @Autowired(name = "ContractId")
    String contractId;
    @BindView(R.id.list_view)
    MyListView listView;
    /**
     * Made visible only when the result reports check-out contract type 2; the code never hides it
     * again.
     */
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    private ArrayList<ContractDetailArg> contractDetailArgs = new ArrayList<>();
    /**
     * Indexed by each row's type, so rows must have type 0 or 1; loadingLayout builds its detail
     * rows with type 1.
     */
    private int[] layoutId = new int[]{R.layout.item_type_contract_detail, R.layout.item_type_contract_detail_1};
    private HelperAdapter adapter;

    @Override
    protected int getResId() {
        return R.layout.item_fragment_contract_check_out;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is kept in a field so loadingLayout can refresh it once rows arrive.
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
                // Uses the same type as getItemViewType below, so a row's view type and layout
                // always agree.
                return layoutId[contractDetailArgs.get(position).getType()];
            }

            @Override
            public int getItemViewType(int position) {
                return contractDetailArgs.get(position).getType();
            }

            @Override
            public int getViewTypeCount() {
                return 7;
            }
        });
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", contractId);
        // type is sent as the fixed value 1 along with the contract id.
        map.put("type", 1);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findCheckOutBasicInfo(map))
                .subscribe(new ResultObserverBack<CheckOutVo>() {

                    @Override
                    protected void onSuccess(CheckOutVo result) {
                        if (result != null) {
                            // Check-out contract type 2 reveals tvAsk before the rows are built;
                            // any other value leaves its visibility as the layout set it.
                            if(result.getCheckOutContractType()==2){
                                tvAsk.setVisibility(View.VISIBLE);
                            }
                            loadingLayout(result);
                        } else {
                            // A null result closes the dialog and leaves the list empty.
                            dialogCancel();
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // The base observer's error handling runs before the dialog closes.
                        super.onError(message, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Appends a basic-information section and a contract-information section, then refreshes once
     * and closes the dialog. The list is not cleared first, so a second call would repeat every
     * row.
     */
    private void loadingLayout(CheckOutVo result) {
        contractDetailArgs.add(new ContractDetailArg("基本信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("合同类型", result.getTypeName(), 1));
        contractDetailArgs.add(new ContractDetailArg("合同编号", result.getCode(), 1));
        contractDetailArgs.add(new ContractDetailArg("姓名", result.getRentName(), 1));
        contractDetailArgs.add(new ContractDetailArg("电话", result.getPhone(), 1));
        contractDetailArgs.add(new ContractDetailArg("证件类型", result.getIdTypeName(), 1));
        contractDetailArgs.add(new ContractDetailArg("证件号码", result.getIdNo(), 1));
        contractDetailArgs.add(new ContractDetailArg("合同信息", "", true));
        // House type 2 lists estate, room and house address; any other value lists apartment name,
        // room and apartment address.
        if (result.getHouseType() == 2) {
            contractDetailArgs.add(new ContractDetailArg("小区", result.getHousingEstate(), 1));
            contractDetailArgs.add(new ContractDetailArg("房间号", result.getName(), 1));
            contractDetailArgs.add(new ContractDetailArg("房间地址", result.getHouseAddress(), 1));
        } else {
            contractDetailArgs.add(new ContractDetailArg("公寓", result.getApartmentInfoName(), 1));
            contractDetailArgs.add(new ContractDetailArg("房间号", result.getName(), 1));
            contractDetailArgs.add(new ContractDetailArg("公寓地址", result.getApartmentInfoAddress(), 1));
        }
        // Rent type 1 is monthly with a per-month price and 2 is daily with a total. Any other
        // value, such as 3, is labelled yearly with a per-year price.
        if (result.getRentType() == 1) {
            contractDetailArgs.add(new ContractDetailArg("出租方式", "月租", 1));
            contractDetailArgs.add(new ContractDetailArg("月租金(元/月)", result.getPrice(), 1));
        } else if (result.getRentType() == 2) {
            contractDetailArgs.add(new ContractDetailArg("出租方式", "日租", 1));
            contractDetailArgs.add(new ContractDetailArg("总租金(元)", result.getPrice(), 1));
        } else {
            contractDetailArgs.add(new ContractDetailArg("出租方式", "年租", 1));
            contractDetailArgs.add(new ContractDetailArg("总租金(元/年)", result.getPrice(), 1));
        }
        contractDetailArgs.add(new ContractDetailArg("押金(元)", result.getDeposit(), 1));
        contractDetailArgs.add(new ContractDetailArg("合同租期", result.getContractTermName(), 1));
        contractDetailArgs.add(new ContractDetailArg("交租方式", result.getPayTypeName(), 1));
        // Both times share one row, joined by "~" with no spaces.
        contractDetailArgs.add(new ContractDetailArg("起止日期", result.getStartTime() + "~" + result.getEndTime(), 1));
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

}
