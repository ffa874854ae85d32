/*
 * Records an offline payment for a bill. initView shows the bill's code, status and amount, plus
 * the fee type and deposit balance when present, and hooks the notes field to a counter with a
 * limit of 50. doWork loads payment-method options for enum type 69 into typeNameList and
 * registers the dialog listener that stores the chosen key in receiveMethod. The mode row opens
 * the selection dialog over that list. The save button sends the bill id, notes and receiveMethod
 * to billPaymentByOffline, then posts BillCancelEvent(0) and finishes on success.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.event.bill.BillCancelEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OfflineReceiveBillActivity extends BaseActivity {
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
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Autowired(name = "BillBySingleVo")
    BillBySingleVo billBySingleVo;

    /**
     * 0 means no method chosen yet, and the save button refuses to submit until the dialog
     * listener sets a key.
     */
    private int receiveMethod = 0;//收款方式
    /**
     * One dialog and one list are reused for every opening, so options loaded once in doWork
     * appear each time the picker is shown.
     */
    private ListSelectDialogFragment typeDialogFragment = new ListSelectDialogFragment();
    private List<DictChannelNameVo> typeNameList = new ArrayList<>();

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white, true);
        if (billBySingleVo != null) {
            // As on the QR screen, only types other than 1 and 2 reveal the fee-type row.
            if (billBySingleVo.getType() != 1 && billBySingleVo.getType() != 2) {
                tvFreeType.setText(billBySingleVo.getFeeTypeDesc());
                cl4.setVisibility(View.VISIBLE);
            }
            tvCode.setText(billBySingleVo.getCode());
            tvStatus.setText(billBySingleVo.getStatusDesc());
            tvAmount.setText(billBySingleVo.getTotalAmount());
            String depositBalance = billBySingleVo.getDepositDeductionAmount();
            // The deposit line appears only when the deduction amount is non-empty, shown after a
            // fixed label.
            if (!TextUtils.isEmpty(depositBalance)) {
                tvDeposit.setText("原合同押金余额" + depositBalance);
                tvDeposit.setVisibility(View.VISIBLE);
            }
        }
        // Connects the notes field, the tvNum counter and the limit of 50.
        EditTextInputUtils.inputWatch(etInput, tvNum, 50);
    }

    @Override
    protected void doWork() {
        super.doWork();
        dialogShow("");
        //支付方式
        Map<String, Object> map = new HashMap<>();
        map.put("type", 69);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> dictChannelNameVos) {
                // Each option's name is overwritten with its value, so the label later written to
                // tvMode is the value text. A null or empty reply leaves the list empty.
                if (dictChannelNameVos != null && dictChannelNameVos.size() > 0) {
                    for (DictChannelNameVo d : dictChannelNameVos) {
                        d.setName(d.getValue());
                    }
                    typeNameList.addAll(dictChannelNameVos);
                }
                dialogCancel();
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                dialogCancel();
            }
        });

        // Registered once here, not on every opening. It updates both the key sent on save and the
        // label on screen.
        typeDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(ListSelectDialogFragment dialogFragment, DictChannelNameVo dictChannelNameVo) {
                receiveMethod = dictChannelNameVo.getKey();
                tvMode.setText(dictChannelNameVo.getName());
            }
        });
    }

    @OnClick(R.id.tv_mode)
    public void onTvModeClicked() {
        // If the option request has not returned yet, or has failed, the dialog receives an empty
        // list.
        typeDialogFragment.setData(typeNameList, "选择收款方式");
        typeDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.cl_save)
    public void onClSaveClicked() {
        if (receiveMethod == 0) {
            ToastUtil.show("请选择收款方式");
            return;
        }

        // Notes are optional and may be empty. Only the payment method is checked before sending.
        String payNotes = etInput.getText().toString().trim();

        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", billBySingleVo.getId());
        map.put("payNotes", payNotes);
        map.put("payWay", receiveMethod);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).billPaymentByOffline(map)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // Dismisses the dialog, then notifies EventBus subscribers with BillCancelEvent(0)
                // before closing. On error the screen stays open for another attempt.
                dialogCancel();
                EventBus.getDefault().post(new BillCancelEvent(0));
                finish();
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                dialogCancel();
            }
        });
    }

    @Override
    protected int getResId() {
        return R.layout.activity_offline_receive_bill;
    }
}
