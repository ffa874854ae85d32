/*
 * Shows the state of the landlord's payment account and moves the user on from it. On start and on
 * refresh it loads the account record and passes it to displayStatus. That method shows the
 * register panel, shows the review panel styled for the status, or routes to the main bank screen
 * once the account is approved. The register button creates the account and shows the returned
 * record the same way. The detail button chains three requests (status sync, user info, failure
 * reason) and opens RegisterAuthActivity with the reason. One loading dialog stays open across the
 * whole chain.
 */
package com.valnevo.axz.landlord.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.SubAuthFailVo;
import com.valnevo.axz.landlord.bean.vo.UserInfoVo;
import com.valnevo.axz.landlord.bean.vo.bank.AllinpayInfoVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.registerinfo.RegisterAuthActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @Describe 收款账户
 */
public class GatheringAccountActivity2 extends BaseActivity {
    @BindView(R.id.cl_register)
    ConstraintLayout clRegister;
    @BindView(R.id.cl_review)
    ConstraintLayout clReview;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.cl_refresh)
    ConstraintLayout cl_refresh;

    @Override
    protected int getResId() {
        return R.layout.activity_gathering_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Both actions start hidden, and displayStatus reveals at most one of them for the status
        // it receives.
        cl_refresh.setVisibility(View.GONE);
        tv_detail.setText("完善认证信息");
        tv_detail.setVisibility(View.GONE);
    }

    @Override
    protected void doWork() {
        super.doWork();
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findAllinpayInfo()).
                subscribe(new ResultObserverBack<AllinpayInfoVo>() {
                    @Override
                    protected void onSuccess(AllinpayInfoVo data) {
                        //状态，0-未注册，1-待认证，2-审核中，3-审核通过，通联的收款信息，4-审核不通过，需要详情页
                        displayStatus(data);
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String toast, int code) {
                        super.onError(toast, code);
                        dialogCancel();
                    }
                });
    }

    @OnClick({R.id.tv_register})
    public void onTvRegisterClicked() {
        dialogShow("");
        // The record returned by the register call is shown at once through displayStatus, with no
        // separate reload.
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).registerAllinpay()).
                subscribe(new ResultObserverBack<AllinpayInfoVo>() {
                    @Override
                    protected void onSuccess(AllinpayInfoVo data) {
                        displayStatus(data);
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String toast, int code) {
                        super.onError(toast, code);
                        dialogCancel();
                    }
                });
    }

    @OnClick(R.id.tv_detail)
    public void onTvDetailClicked() {
        dialogShow("");
        // The loading dialog shown above is closed only by an error at any stage or by the success
        // of lookUpFailReason.
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).synLandlordStatus())
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // The sync result is not used; the sync only has to succeed before the
                        // user info is fetched.
                        RxRetrofitHelper.create(RetrofitManager.create(API.class).getUserInfo())
                                .subscribe(new ResultObserverBack<UserInfoVo>() {
                                    @Override
                                    protected void onSuccess(UserInfoVo data) {
                                        // The dialog is left open here because lookUpFailReason
                                        // closes it when the last request ends.
                                        lookUpFailReason(data.getId());
                                    }

                                    @Override
                                    protected void onError(String toast, int code) {
                                        super.onError(toast, code);
                                        dialogCancel();

                                    }
                                });
                    }

                    @Override
                    protected void onError(String toast, int code) {
                        super.onError(toast, code);
                        dialogCancel();
                    }
                });
    }


    /**
     * Requests the failed-review reason for the given user id. On success it opens
     * RegisterAuthActivity and finishes, so going back does not return to this screen.
     */
    private void lookUpFailReason(String id) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lookUpFailReason(stringObjectMap))
                .subscribe(new ResultObserverBack<SubAuthFailVo>() {
                    @Override
                    protected void onSuccess(SubAuthFailVo data) {
                        dialogCancel();
                        Intent intent = new Intent(GatheringAccountActivity2.this, RegisterAuthActivity.class);
                        // "type" carries the operation type and "data" carries the whole reason
                        // object. For this putExtra call to compile, SubAuthFailVo must be
                        // Serializable or Parcelable.
                        intent.putExtra("type", data.getOperationType());
                        intent.putExtra("data", data);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void onError(String toast, int code) {
                        super.onError(toast, code);
                        dialogCancel();
                    }
                });
    }

    @OnClick({R.id.cl_refresh})
    public void onClRefreshClicked() {
        // Both actions are hidden before reloading so that one left from the previous status does
        // not stay visible if the status has changed, for example from 2 to 4.
        cl_refresh.setVisibility(View.GONE);
        tv_detail.setVisibility(View.GONE);
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findAllinpayInfo()).
                subscribe(new ResultObserverBack<AllinpayInfoVo>() {
                    @Override
                    protected void onSuccess(AllinpayInfoVo data) {
                        //状态，0-未注册，1-待认证，2-审核中，3-审核通过，通联的收款信息，4-审核不通过，需要详情页
                        displayStatus(data);
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String toast, int code) {
                        super.onError(toast, code);
                        dialogCancel();
                    }
                });
    }

    /*
    状态，0-未注册，1-待认证，2-审核中，3-审核通过，通联的收款信息，4-审核不通过，需要详情页
*/
    private void displayStatus(AllinpayInfoVo data) {
        // A null record is treated like an unregistered account.
        if (data != null) {
            String statusName = data.getStatusName();
            int status = data.getStatus();
            // Statuses 0 and 1 both show the register panel, and any other value shows the review
            // panel.
            if (status == 0 || status == 1) {
                clReview.setVisibility(View.GONE);
                clRegister.setVisibility(View.VISIBLE);
            } else {
                switch (status) {
                    case 3: {
                        // For an approved account, the record goes to the main bank screen under
                        // the key "AllinpayInfoVo" and this screen finishes. The lines after the
                        // switch still run on the finishing activity.
                        ARouter.getInstance().build("/bank/act/main")
                                .withParcelable("AllinpayInfoVo", data)
                                .navigation();
                        finish();
                    }
                    break;
                    case 4: {
                        // For a rejected review, the detail action appears so the user can fetch
                        // the reason.
                        tvStatus.setTextColor(getResources().getColor(R.color.orange_30));
                        tv_detail.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 2: {
                        // While the review is pending, the refresh action appears so the user can
                        // load the status again.
                        tvStatus.setTextColor(getResources().getColor(R.color.mainColor));
                        cl_refresh.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                // Reached for every status outside 0 and 1. Values with no case only get the
                // status text, the subject name and the review panel.
                tvStatus.setText(statusName);
                tvCommunityName.setText(data.getSubjectName());
                clRegister.setVisibility(View.GONE);
                clReview.setVisibility(View.VISIBLE);
            }
        } else {
            clReview.setVisibility(View.GONE);
            clRegister.setVisibility(View.VISIBLE);
        }
    }
}
