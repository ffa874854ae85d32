/*
 * Displays a read-only list of bills passed in through navigation, showing each bill's cycle, date
 * range, total and whether it is rent-free. The list arrives in rentFreeBillList before initView,
 * which hands it to a single-layout adapter.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.contract.ContractDetailVo;

import java.util.ArrayList;

public class RentFreeBillActivity extends BaseActivity {
    /**
     * Filled by the ARouter injector from the data extra; the adapter reads this same list.
     */
    ArrayList<ContractDetailVo.RentFreeBilVo> rentFreeBillList;
    @BindView(R.id.list_view)
    ListView listView;
    private HelperAdapter adapter;

    @Override
    protected int getResId() {
        return R.layout.activity_rent_free_bill;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        listView.setAdapter(adapter = new HelperAdapter<ContractDetailVo.RentFreeBilVo>(this, rentFreeBillList, new int[]{R.layout.item_contract_sign_bill}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ContractDetailVo.RentFreeBilVo contractDetailVo) {
                holder.setText(R.id.tv_cycle, contractDetailVo.getBillingCycle() + "期");
                String startTime = contractDetailVo.getRentStartTime();
                String endTime = contractDetailVo.getRentEndTime();
                // Both times must be present. Each is cut at its first space so only the leading
                // part shows, and the two parts are joined with a tilde. Otherwise the field is
                // cleared, so a recycled row shows no stale range.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    String[] startParts = startTime.split(" ");
                    String[] endParts = endTime.split(" ");
                    holder.setText(R.id.tv_time, startParts[0] + "~" + endParts[0]);
                } else {
                    holder.setText(R.id.tv_time, "");
                }
                holder.setText(R.id.tv_price, contractDetailVo.getTotalAmount() + "元");

                CheckBox checkBox = (CheckBox) holder.getView(R.id.ck_chose);
                // The box only displays the flag: it is disabled, and it is checked only when
                // isRentFree is exactly 1.
                checkBox.setEnabled(false);
                if (contractDetailVo.getIsRentFree() != 1) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        });
        adapter.notifyDataSetChanged();
    }
}
