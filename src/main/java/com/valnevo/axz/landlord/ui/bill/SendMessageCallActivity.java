/*
 * Shows a tenant's name and phone and an overdue-bill reminder text built from the bill passed in.
 * The send button asks the server to send a reminder for that bill's id. On success it shows a
 * toast, posts BillCancelEvent and closes the screen. When the server reports error code -1, it
 * opens a dialog whose confirm button navigates to /service/frag/send/message.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.bill.BillCancelEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SendMessageCallActivity extends BaseActivity {
    /**
     * Filled from the intent by the route injector. initView fills nothing when it is null.
     */
    BillBySingleVo billBySingleVo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    protected int getResId() {
        return R.layout.activity_send_message_call;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        if (billBySingleVo != null) {
            BillBySingleVo.ContractInfoByBillVo contractInfoByBillVo = billBySingleVo.getContractInfoByBillVo();
            if (contractInfoByBillVo != null) {
                tvName.setText(contractInfoByBillVo.getRentName());
                tvPhone.setText(contractInfoByBillVo.getPhone());
                // For bill types 1 and 2 the text quotes the billing cycle; for any other type it
                // quotes the fee type description. Example: type 2 shows getBillingCycle() and
                // type 5 shows getFeeTypeDesc(). A null contract info leaves all three views
                // unset.
                tvDesc.setText("【" + contractInfoByBillVo.getRentName() + "】您的【" + contractInfoByBillVo.getHouseAddress() + "】的【" + billBySingleVo.getTypeDesc() + "：" + (billBySingleVo.getType() == 1 || billBySingleVo.getType() == 2 ? billBySingleVo.getBillingCycle() : billBySingleVo.getFeeTypeDesc()) + "】已逾期【" + billBySingleVo.getIsOverdueDesc() + "】，账单金额为【" + billBySingleVo.getTotalAmount() + "元】，您可以在微信-发现-小程序搜索“入住服务”，登录并支付该账单，以免影响您的房屋居住使用！");
            }
        }
    }

    @OnClick(R.id.cl_send)
    public void onViewClicked() {
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        // Only the bill id is sent; the text shown on screen is not part of the request.
        map.put("id", billBySingleVo.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).callCustomerBill(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        dialogCancel();
                        ToastUtil.show("短信已发送");
                        EventBus.getDefault().post(new BillCancelEvent(0));
                        finish();
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        // The base handler runs first, and then the loading dialog is closed.
                        super.onError(message, errorCode);
                        dialogCancel();
                        // Only code -1 opens the purchase prompt. Any other code gets just the
                        // base handling.
                        if (errorCode == -1) {
                            NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
                            normalDialogFragment.setTitle("短信不足");
                            normalDialogFragment.setContent("您的短信包已用完，无法发送短信，可在订阅中心购买短信包。");
                            normalDialogFragment.setTvSure("去购买");
                            normalDialogFragment.setTvCancel("取消");
                            normalDialogFragment.setOnClickListener(new DialogCallBack() {
                                @Override
                                public void onSure() {
                                    super.onSure();
                                    // Confirming navigates by route path, and this screen stays
                                    // open underneath.
                                    ARouter.getInstance().build("/service/frag/send/message").navigation();
                                }
                            });
                            normalDialogFragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
                        }
                    }
                });
    }
}
