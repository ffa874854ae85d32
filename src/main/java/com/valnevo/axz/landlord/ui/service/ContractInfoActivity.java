/*
 * Lets the user review their subject details and submit a contract application. doWork loads the
 * landlord record for the logged-in landlord info id and fills the name, code label, code, phone
 * and etEmail fields from it. The bottom button requires the checked confirmation box, a phone and
 * an address, then sends them with the route id and the account number. On success it shows a
 * toast, posts BillingInfoEvent and closes the screen.
 */
package com.valnevo.axz.landlord.ui.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.LandlordInfoVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BillingInfoEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ContractInfoActivity extends BaseActivity {

    /**
     * Sent only as the application's id; the form itself is loaded from the landlord record.
     */
    @Autowired(name = "Id")
    String id;

    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_code_desc)
    TextView tvCodeDesc;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    protected int getResId() {
        return R.layout.activity_contract_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white, true);
    }

    @Override
    protected void doWork() {
        super.doWork();

        getPersonalInfo();
    }

    /**
     * Set on each successful load, possibly to null; read only by the null check below.
     */
    private LandlordInfoVo landlordInfo;

    private void getPersonalInfo() {

        dialogShow("");

        Map<String, Object> map = new HashMap<>();
        // Reads static application state, which must be non-null when this screen loads.
        map.put("id", AXZApplication.personalInfoVo.getLandlordInfoId());

        API iService = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(iService.getLandlordInfo(map)).subscribe(new ResultObserverBack<LandlordInfoVo>() {
            @Override
            protected void onSuccess(LandlordInfoVo data) {
                landlordInfo = data;

                dialogCancel();
                if(landlordInfo == null) return;

                int type = data.getOperationType();  //1 个人 2 企业
                tvSubjectName.setText(data.getSubjectName());
                // Any type other than 1 gets the unified credit code label and the subjectUnicode
                // value.
                tvCodeDesc.setText(type == 1 ? "证件号码" : "统一信用代码");
                tvCode.setText(type == 1 ? data.getIdNo() : data.getSubjectUnicode());
                // Prefers contactPhone and falls back to the account phone when it is empty.
                etPhone.setText(TextUtils.isEmpty(data.getContactPhone()) ? data.getPhone() : data.getContactPhone());
                // The etEmail field is filled with, and later submitted as, the address.
                etEmail.setText(data.getAddress());
            }

            @Override
            protected void onError(String result, int code) {
                super.onError(result, code);
                dialogCancel();
            }
        });
    }

    @OnClick(R.id.cl_bottom)
    public void onViewClicked() {
        // Checks run in order: checkbox, phone, address; the first failure shows a toast and sends
        // nothing.
        if(!checkbox.isChecked()){
            ToastUtil.show("确认以上信息无误");
            return;
        }

        // Name and code come from TextViews filled by the load, so they are empty if it failed.
        String subjectName = tvSubjectName.getText().toString().trim();
        String code = tvCode.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        if(TextUtils.isEmpty(phone)){
            ToastUtil.show("请输入联系电话");
            return;
        }

        if(TextUtils.isEmpty(email)){
            ToastUtil.show("请输入通信地址");
            return;
        }

        dialogShow("");

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("subjectName", subjectName);
        // The code goes out as subjectUnicode even for type 1, where it holds the ID number.
        map.put("subjectUnicode", code);
        map.put("phone", phone);
        map.put("address", email);
        map.put("createName", AXZApplication.loginInfo.getAccountNo());

        // Submits through API_1, not the API used for loading.
        API_1 iService = RetrofitManager.create(API_1.class);
        RxRetrofitHelper.create(iService.applyContract(map)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String data) {
                dialogCancel();

                ToastUtil.show("申请成功");

                EventBus.getDefault().post(new BillingInfoEvent());
                finish();
            }

            @Override
            protected void onError(String result, int code) {
                super.onError(result, code);
                dialogCancel();
            }
        });
    }
}
