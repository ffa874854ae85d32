/*
 * Screen for applying for an invoice on one subscription order detail. doWork loads the stored
 * invoice data for id, then fills the read-only fields and the editable phone and email fields.
 * Tapping the bottom bar checks those two inputs, writes them into the loaded object and sends it
 * back. After a successful submit it posts a BillingInfoEvent on the default EventBus and closes.
 * The router injector fills id from the Intent, and the submit step needs orderDetailVo from the
 * load.
 */
package com.valnevo.axz.landlord.ui.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.BillingInfoVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BillingInfoEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyBillingActivity extends BaseActivity {

    @BindView(R.id.tv_billingType)
    TextView tvBillingType;
    @BindView(R.id.tv_invoiceContent)
    TextView tvInvoiceContent;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_invoiceType)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoiceTitle)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_subjectUnicode)
    TextView tvSubjectUnicode;
    @BindView(R.id.cl_subjectUnicode)
    ConstraintLayout clSubjectUnicode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * Must stay non-private because the router injector in this package assigns it directly; both
     * requests send it as subscriptionOrderDetailId.
     */
    String id;
    /**
     * Holds the result of the last successful load and is null until then. Submit returns early
     * while it is null, and the same object is changed and sent back on submit.
     */
    private BillingInfoVo orderDetailVo;

    @Override
    protected int getResId() {
        return R.layout.activity_apply_billing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white,true);
    }

    @Override
    protected void doWork() {
        super.doWork();
        // Both callbacks below close this loading dialog, on success and on error.
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        // This screen sends type 1 to findInvoiceData, while BillingDetailActivity sends type 2
        // with the same order id key.
        map.put("type",1);
        map.put("subscriptionOrderDetailId",id);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findInvoiceData(map))
                .subscribe(new ResultObserverBack<BillingInfoVo>() {
                    @Override
                    protected void onSuccess(BillingInfoVo vo) {
                        dialogCancel();
                        orderDetailVo = vo;
                        // When the body is null the fields keep their layout defaults, and the
                        // dialog has already been closed.
                        if(orderDetailVo!=null){
                            tvBillingType.setText(orderDetailVo.getStrBillingType());
                            tvInvoiceContent.setText(orderDetailVo.getInvoiceContent());
                            tvAmount.setText(orderDetailVo.getStrAmount());
                            int invoiceTitieType = orderDetailVo.getInvoiceTitieType();
                            // Title type 1 gets the first label and any other value gets the
                            // second.
                            tvInvoiceType.setText(invoiceTitieType==1?"个人":"企业");
                            tvInvoiceTitle.setText(orderDetailVo.getInvoiceTitie());
                            // Only type 2 shows the tax-id row; any other type leaves that row at
                            // the visibility set in the layout.
                            if(invoiceTitieType==2){
                                tvSubjectUnicode.setText(orderDetailVo.getSubjectUnicode());
                                clSubjectUnicode.setVisibility(View.VISIBLE);
                            }
                            // A null phone or email is shown as an empty field.
                            etPhone.setText(orderDetailVo.getInvoicePhone());
                            etEmail.setText(orderDetailVo.getInvoiceEmail());
                        }
                    }

                    @Override
                    protected void onError(String msg, int errCode) {
                        super.onError(msg, errCode);
                        dialogCancel();
                    }
                });
    }

    @OnClick(R.id.cl_bottom)
    public void onViewClicked() {
        // The checks run in this order: phone empty, phone format, email empty, email format. The
        // first failure shows a toast and stops, so each tap shows at most one message.
        String phone = etPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.show("请输入手机号");
            return;
        }
        if(!RegexUtils.isMobileSimple(phone)){
            ToastUtil.show("手机号格式错误");
            return;
        }
        String email = etEmail.getText().toString().trim();
        if(TextUtils.isEmpty(email)){
            ToastUtil.show("请输入邮箱");
            return;
        }
        if(!isEmail(email)){
            ToastUtil.show("邮箱格式错误");
            return;
        }
        // invoice data not loaded yet
        if(orderDetailVo==null){
            return;
        }
        // Only phone, email and the order id are overwritten. Every other field goes back exactly
        // as loaded, so this screen cannot change the title, the type or the amount.
        orderDetailVo.setInvoicePhone(phone);
        orderDetailVo.setInvoiceEmail(email);
        orderDetailVo.setSubscriptionOrderDetailId(id);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).applyInvoice(orderDetailVo))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String vo) {
                        dialogCancel();
                        // The event carries no data, so listeners learn only that an application
                        // went through.
                        EventBus.getDefault().post(new BillingInfoEvent());
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int errCode) {
                        // On error the activity stays open with the values the user typed, so
                        // tapping again resubmits the same object.
                        super.onError(msg, errCode);
                        dialogCancel();
                    }
                });

    }
}
