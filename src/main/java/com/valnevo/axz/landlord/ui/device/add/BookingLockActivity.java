/*
 * Presents the lock booking form: the models passed in as datas appear in a horizontal list, and
 * the submit button validates the form and posts a booking request. When PermissionsManager
 * reports device permission, the business-info block is shown and filled by two chained calls,
 * first the user's store list and then the landlord details of the first store. Without that
 * permission the block is hidden and nothing is fetched. The selected models are read from each
 * model's check flag. A successful booking closes the screen.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.vo.BaseStoreBean;
import com.valnevo.axz.landlord.bean.vo.LandlordInfoVo;
import com.valnevo.axz.landlord.bean.vo.device.LockModelBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.device.add.adpater.LockModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * 预约门锁
 */
public class BookingLockActivity extends BaseActivity {

    @BindView(R.id.tv_business_area)
    TextView tv_business_area;
    @BindView(R.id.tv_business_main)
    TextView tv_business_main;
    @BindView(R.id.rv_lock_type)
    RecyclerView rv_lock_type;
    @BindView(R.id.et_contact_person)
    EditText et_contact_person;
    @BindView(R.id.et_contact_type)
    EditText et_contact_type;
    @BindView(R.id.et_mail)
    EditText et_mail;
    @BindView(R.id.et_booking_num)
    EditText et_booking_num;
    @BindView(R.id.cl_business_info)
    ConstraintLayout cl_business_info;

    /**
     * Filled from the LockModelBeanList extra by the generated injector; initView and bookingLock
     * both dereference it, so it has to be set before they run.
     */
    @SuppressWarnings("unchecked")
    @Autowired(name = "LockModelBeanList")
    ArrayList<LockModelBean> datas;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_lock_type.setLayoutManager(layoutManager);
        rv_lock_type.setHasFixedSize(true);

        // The business block and its requests depend on the same permission check that gates the
        // booking button on the model list screen.
        if (PermissionsManager.getInst().getDevice()) {
            cl_business_info.setVisibility(View.VISIBLE);
            getStoreByUserInfo();
        } else {
            cl_business_info.setVisibility(View.GONE);
        }
        LockModelAdapter adapter = new LockModelAdapter(this, datas);
        rv_lock_type.setAdapter(adapter);
    }

    @Override
    protected int getResId() {
        return R.layout.device_activity_booking_lock;
    }

    @OnClick({R.id.tv_booking})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_booking:
                bookingLock();
                break;

            default:
                break;
        }
    }

    /**
     * 根据登录人信息获取所属门店信息
     **/
    private void getStoreByUserInfo() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getStoreByUserInfo()).subscribe(new ResultObserverBack<BaseStoreBean>() {
            @Override
            protected void onSuccess(BaseStoreBean data) {
                // With no store list, or an empty one, the block keeps whatever the layout shows;
                // only the first store's landlord is looked up.
                if (data == null || data.getStoreInfoList() == null) return;
                if (data.getStoreInfoList().size() == 0) return;
                getLandlordInfo(data.getStoreInfoList().get(0).getLandlordInfoId());
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
    }

    /**
     * 获取房东详情
     **/
    private void getLandlordInfo(String id) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", id);
        // On error the base observer handles it and the two texts stay unchanged.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLandlordInfo(requestParams)).subscribe(new ResultObserverBack<LandlordInfoVo>() {
            @Override
            protected void onSuccess(LandlordInfoVo data) {
                if (data == null) return;
                tv_business_area.setText(data.getOperateAreaPricingName());
                tv_business_main.setText(data.getSubjectName());
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
    }

    /**
     * 预约采购门锁
     **/
    private void bookingLock() {

        // Names and ids are joined in list order with commas; a comma goes in before a checked
        // item only when a name has already been appended. Example: A unchecked, B checked (model
        // name X1, id 7) and C checked (Y2, id 9) give X1,Y2 and 7,9.
        StringBuilder lockModelName = new StringBuilder();
        StringBuilder lockModelId = new StringBuilder();
        for (int i = 0; i < datas.size(); i++) {

            //门锁型号名称
            if (!TextUtils.isEmpty(lockModelName.toString()) && datas.get(i).isCheck()) {
                lockModelName.append(",");
                lockModelId.append(",");
            }
            if (datas.get(i).isCheck()) {
                lockModelName.append(datas.get(i).getModelName());
                lockModelId.append(datas.get(i).getId());
            }
        }
        // Checks run in form order and stop at the first failure with a single toast, so only one
        // problem is reported per tap.
        if (TextUtils.isEmpty(lockModelName.toString())) {
            ToastUtils.showShort("请选择门锁型号");
            return;
        }

        if (TextUtils.isEmpty(et_contact_person.getText().toString().trim())) {
            ToastUtils.showShort("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(et_contact_type.getText().toString().trim())) {
            ToastUtils.showShort("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(et_mail.getText().toString().trim())) {
            ToastUtils.showShort("请输入邮箱");
            return;
        }
        if (!RegexUtils.isEmail(et_mail.getText().toString().trim())) {
            ToastUtils.showShort("邮箱格式错误");
            return;
        }
        if (TextUtils.isEmpty(et_booking_num.getText().toString().trim())) {
            ToastUtils.showShort("请输入预约采购数量");
            return;
        }

        // 去掉前导零后按长度和字典序比较，避免 "1000000" 小于 "999999"
        String bookingNum = et_booking_num.getText().toString().trim().replaceFirst("^0+(?=.)", "");
        // Example: 0999999 becomes 999999 and passes, and 0000 becomes 0. 1234567 fails on length.
        // For two six-digit strings the string order equals numeric order, and a shorter digit
        // string never exceeds 999999 because that value starts with the highest digit.
        if (bookingNum.length() > 6 || "999999".compareTo(bookingNum) < 0) {
            ToastUtils.showShort("预约采购数量不能超过999999");
            return;
        }

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("name", et_contact_person.getText().toString().trim());
        requestParams.put("contactWay", et_contact_type.getText().toString().trim());
        // The count is sent as typed after trimming, leading zeros included, not as the stripped
        // bookingNum.
        requestParams.put("count", et_booking_num.getText().toString().trim());
        requestParams.put("remark", "");
        requestParams.put("email", et_mail.getText().toString().trim());
        requestParams.put("lockModelName", lockModelName.toString());
        requestParams.put("lockModelId", lockModelId.toString());
        // remark is always empty and type is fixed at 1 for this form.
        requestParams.put("type", 1);

        // The progress dialog is dismissed in both the success and the error callback.
        dialogShow("预约中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).bookingLock(requestParams)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object data) {
                dialogCancel();
                ToastUtils.showShort("预约成功");
                finish();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });

    }


}
