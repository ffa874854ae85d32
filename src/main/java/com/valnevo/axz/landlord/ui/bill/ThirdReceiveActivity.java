/*
 * Shows one bill's code, status and amount, and its fee type for types other than 1 and 2, along
 * with the tenant's name and phone. A click on cl_8 requests a pay order for the bill's full
 * total. The bill comes from the intent through billBySingleVo, and nothing is filled when it is
 * null.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.HashMap;
import java.util.Map;

public class ThirdReceiveActivity extends BaseActivity {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_freeType)
    TextView tvFreeType;
    @BindView(R.id.cl_4)
    ConstraintLayout cl4;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_message_path)
    TextView tvMessagePath;
    @BindView(R.id.tv_pay_path)
    TextView tvPayPath;
    /**
     * Set by the route injector from the intent. onCl8Clicked reads its id and total amount.
     */
    BillBySingleVo billBySingleVo;

    @Override
    protected int getResId() {
        return R.layout.activity_third_receive;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        if (billBySingleVo != null) {
            // For types 1 and 2, cl4 keeps its layout visibility. Any other type fills the fee
            // type and makes cl4 visible. Example: type 3 shows cl4 with getFeeTypeDesc().
            if (billBySingleVo.getType() != 1 && billBySingleVo.getType() != 2) {
                tvFreeType.setText(billBySingleVo.getFeeTypeDesc());
                cl4.setVisibility(View.VISIBLE);
            }
            tvCode.setText(billBySingleVo.getCode());
            tvStatus.setText(billBySingleVo.getStatusDesc());
            // The total is shown exactly as returned by getTotalAmount, with no formatting.
            tvAmount.setText(billBySingleVo.getTotalAmount());
            BillBySingleVo.ContractInfoByBillVo contractInfoByBillVo = billBySingleVo.getContractInfoByBillVo();
            // The tenant fields stay unset when the bill has no contract info.
            if (contractInfoByBillVo != null) {
                tvName.setText(contractInfoByBillVo.getRentName());
                tvPhone.setText(contractInfoByBillVo.getPhone());
            }
        }
    }

    @OnClick(R.id.cl_8)
    public void onCl8Clicked() {
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", billBySingleVo.getId());
        // The order always covers the whole bill total. payWay, paymentScene and type are fixed
        // values sent as they are.
        map.put("amount", billBySingleVo.getTotalAmount());
        map.put("payWay", 2);
        map.put("paymentScene", 3);
        map.put("type", 3);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).createPayOrder(map))
                .subscribe(new ResultObserverBack<String>() {
                    // On success only the loading dialog is closed, and the screen stays open.
                    @Override
                    protected void onSuccess(String data) {
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        super.onError(message, errorCode);
                        dialogCancel();
                    }
                });
    }
}
