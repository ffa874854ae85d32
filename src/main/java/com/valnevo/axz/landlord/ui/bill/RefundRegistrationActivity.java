/*
 * Records a refund against a bill. On start it loads the refund-type options from the enum
 * endpoint, and the user picks one in a list dialog, enters an amount and adds notes. Saving
 * checks the amount against totalAmount and sends id, amount, notes and type to the refund
 * endpoint. totalAmount and id are filled from the intent by the route injector. A successful save
 * posts a BillCancelEvent through EventBus and closes the screen.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.event.bill.BillCancelEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RefundRegistrationActivity extends BaseActivity {
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_mode)
    TextView etMode;
    @BindView(R.id.et_input)
    EditText etInput;
    /**
     * Holds the "TotalAmount" intent extra. It is parsed as a double when saving, so it must be
     * numeric text.
     */
    String totalAmount;
    String id;
    /**
     * Key of the chosen refund type. It stays 0 until the user picks one, and saving is refused
     * while it is 0.
     */
    private int rentMethod = 0;
    private ListSelectDialogFragment typeDialogFragment = new ListSelectDialogFragment();
    /**
     * Filled by doWork's request and shown as the dialog's choices. It stays empty until that
     * request succeeds with data.
     */
    private List<DictChannelNameVo> typeNameList = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.activity_refund_registration;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @Override
    protected void doWork() {
        super.doWork();
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("type", 65);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        // Each option's name is overwritten with its value, so the dialog lists
                        // the value text. A null or empty result leaves the list empty, but the
                        // loading dialog is still closed.
                        if (data != null && data.size() > 0) {
                            for (DictChannelNameVo vo : data) {
                                vo.setName(vo.getValue());
                            }
                            typeNameList.addAll(data);
                        }
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        super.onError(message, errorCode);
                        dialogCancel();
                    }
                });
        // The listener is attached once here rather than each time the dialog opens. A pick stores
        // the option's key for the request and shows its name.
        typeDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(ListSelectDialogFragment fragment, DictChannelNameVo data) {
                rentMethod = data.getKey();
                etMode.setText(data.getName());
            }
        });
    }

    @OnClick(R.id.et_mode)
    public void onEtModeClicked() {
        // If the options request has not finished yet, the dialog opens with whatever the list
        // holds, possibly nothing.
        typeDialogFragment.setData(typeNameList, "退款方式选择");
        typeDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.cl_save)
    public void onClSaveClicked() {
        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.show("请输入退款金额");
            return;
        }
        // Example: amount "150" against totalAmount "100.5" is rejected. Input "abc" throws
        // NumberFormatException and a null totalAmount throws NullPointerException; both show the
        // same prompt as an empty amount.
        try {
            if (Double.parseDouble(amount) > Double.parseDouble(totalAmount)) {
                ToastUtil.show("退款金额不能大于账单金额");
                return;
            }
        } catch (NumberFormatException | NullPointerException e) {
            ToastUtil.show("请输入退款金额");
            return;
        }
        if (rentMethod == 0) {
            ToastUtil.show("请选择退租方式");
            return;
        }
        // Notes are optional, so an empty string is sent when nothing is typed.
        String notes = etInput.getText().toString().trim();
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("refundAmount", amount);
        map.put("refundNotes", notes);
        map.put("refundType", rentMethod);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).refundRegister(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        dialogCancel();
                        // Posting the event before finish lets subscribers elsewhere react to the
                        // registered refund.
                        EventBus.getDefault().post(new BillCancelEvent(0));
                        finish();
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        // On failure the screen stays open with the inputs kept, so the user can
                        // retry.
                        super.onError(message, errorCode);
                        dialogCancel();
                    }
                });
    }
}
