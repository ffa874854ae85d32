/*
 * Shows the user's current platform service: rooms used, expiry, and the remaining, monthly and
 * cumulative counts for three metered services (electronic contract, face comparison, SMS
 * reminder), with buttons that open purchase or extension screens through ARouter paths. doWork
 * shows a loading dialog and starts two independent requests. The first fills the usage section
 * and stores its result in AXZApplication.platformUseServiceVo, which the add-house click reads
 * later; the second fills the counters. Registering on EventBus in initView and unregistering in
 * onDestroy lets order-added and payment-success events rerun both requests, so the screen
 * refreshes after a purchase.
 */
package com.valnevo.axz.landlord.ui.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.UseServiceCountVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.service.PayOrderSuccessEvent;
import com.valnevo.axz.landlord.event.service.ServiceOrderAddSuccessEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlatformServiceDetailActivity extends BaseActivity {

    @BindView(R.id.cl_cur_time)
    ConstraintLayout cl_cur_time;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.iv_valid_time)
    ImageView ivValidTime;

    /**
     * Each group of three below covers one service: *All shows the cumulative count, *Use this
     * month's count, and *Surplus the remaining count or an unlimited label.
     */
    @BindView(R.id.tv_ca_all)
    TextView tvCaAll;
    @BindView(R.id.tv_ca_surplus)
    TextView tvCaSurplus;
    @BindView(R.id.tv_ca_use)
    TextView tvCaUse;

    @BindView(R.id.tv_face_all)
    TextView tvFaceAll;
    @BindView(R.id.tv_face_surplus)
    TextView tvFaceSurplus;
    @BindView(R.id.tv_face_use)
    TextView tvFaceUse;

    @BindView(R.id.tv_note_all)
    TextView tvNoteAll;
    @BindView(R.id.tv_note_surplus)
    TextView tvNoteSurplus;
    @BindView(R.id.tv_note_use)
    TextView tvNoteUse;

    /**
     * requestData sets the visibility of these three actions on every response, depending on the
     * charge flag and the service status.
     */
    @BindView(R.id.tv_add_house)
    TextView tv_add_house;
    @BindView(R.id.tv_add_valid_time)
    TextView tv_add_valid_time;
    @BindView(R.id.tv_buy_service)
    TextView tv_buy_service;

    /**
     * Per-service buy buttons, hidden when that service's charge flag equals 2.
     */
    @BindView(R.id.tv_ca_buy)
    TextView tv_ca_buy;
    @BindView(R.id.tv_face_buy)
    TextView tv_face_buy;
    @BindView(R.id.tv_note_buy)
    TextView tv_note_buy;


    @Override
    protected int getResId() {
        return R.layout.activity_platform_service_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        EventBus.getDefault().register(this);

        // Opens the service center screen through its ARouter path.
        tv_button.setOnClickListener(v -> {
            ARouter.getInstance().build("/common/act/platformServer/center").navigation();

        });
    }

    @Override
    protected void doWork() {
        super.doWork();
        // The dialog is shown once for both requests. dialogCancel is called in getIncrement's
        // onSuccess and in the onError of both requests.
        dialogShow("");
        // The two requests are not ordered relative to each other, and each writes a separate set
        // of views, so either may finish first.
        requestData();
        getIncrement();
    }

    private void requestData() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getPlatformUseService()).subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
            @Override
            protected void onSuccess(PlatformUseServiceVo data) {

                // Stored statically so onTvAddHouseClicked can check the service status without
                // fetching again.
                AXZApplication.platformUseServiceVo = data;
                // For subjectName "A", operation type 1 gives "您好！A房东！", and any other type gives
                // "您好！A".
                tvName.setText("您好！" + data.getSubjectName() + (data.getOperationType() == 1 ? "房东！" : ""));

                int platformIsCharge = data.getPlatformIsCharge();
                // With the platform charge flag at 2, only the used-room count is shown; the
                // expiry row and all three action buttons are hidden. Any other value shows
                // used/total, the expiry row, and status-dependent buttons.
                if (platformIsCharge == 2) {
                    tv_2.setText("已创建");
                    tvHouseNum.setText("" + data.getUsedRooms());

                    cl_cur_time.setVisibility(View.GONE);
                    tv_add_house.setVisibility(View.GONE);
                    tv_add_valid_time.setVisibility(View.GONE);
                    tv_buy_service.setVisibility(View.GONE);

                } else {
                    tv_2.setText("已创建/房间总数");
                    cl_cur_time.setVisibility(View.VISIBLE);

                    // For 3 used rooms out of 10, this shows "3/10".
                    tvHouseNum.setText(data.getUsedRooms() + "/" + data.getTotalRooms());

                    // Only the text before the first space is shown. A value with no space is
                    // shown whole, and an empty or null value leaves the previous text in place.
                    String validTime = data.getExpiresTime();
                    if (!TextUtils.isEmpty(validTime)) {
                        String[] times = validTime.split(" ");
                        tvValidTime.setText(times[0]);
                    }

                    int serviceStatus = data.getServiceStatus();
                    // Statuses 2 and 3 turn the expiry red, show the warning icon and leave only
                    // the buy button. Any other status reverses all four settings, so a refresh
                    // fully overrides the earlier state.
                    if (serviceStatus == 2 || serviceStatus == 3) {
                        tvValidTime.setTextColor(getResources().getColor(R.color.red));
                        tv_add_house.setVisibility(View.GONE);
                        tv_add_valid_time.setVisibility(View.GONE);
                        ivValidTime.setVisibility(View.VISIBLE);
                        tv_buy_service.setVisibility(View.VISIBLE);
                    } else {
                        tvValidTime.setTextColor(getResources().getColor(R.color.black_333));
                        ivValidTime.setVisibility(View.GONE);
                        tv_buy_service.setVisibility(View.GONE);
                        tv_add_house.setVisibility(View.VISIBLE);
                        tv_add_valid_time.setVisibility(View.VISIBLE);
                    }
                }

                int signIsCharge = data.getSignIsCharge();
                // A charge flag of 2 shows 无限制 and hides the buy button. Otherwise the remaining
                // count is shown with "次", so 5 becomes "5次", and buying stays available. The two
                // services below follow the same rule.
                tvCaSurplus.setText(signIsCharge == 2 ? "无限制" : data.getSignCount() + "次");
                tv_ca_buy.setVisibility(signIsCharge == 2 ? View.GONE : View.VISIBLE);


                int faceAuthIsCharge = data.getFaceAuthIsCharge();
                tvFaceSurplus.setText(faceAuthIsCharge == 2 ? "无限制" : data.getFaceAuthCount() + "次");
                tv_face_buy.setVisibility(faceAuthIsCharge == 2 ? View.GONE : View.VISIBLE);

                int smsIsCharge = data.getSmsIsCharge();
                tvNoteSurplus.setText(smsIsCharge == 2 ? "无限制" : data.getSmsCount() + "次");
                tv_note_buy.setVisibility(smsIsCharge == 2 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onError(String msg, int code) {
                // After the base class handles the error, the dialog is closed so a failed request
                // does not leave it open.
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    private void getIncrement() {
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class)
                .getIncrementUseServiceCount()).subscribe(new ResultObserverBack<UseServiceCountVo>() {
            @Override
            protected void onSuccess(UseServiceCountVo data) {
                // The dialog is closed before the null check, so an empty payload still dismisses
                // it.
                dialogCancel();
                // With no data, the counters keep their previous text.
                if (data == null) return;
                //电子合同
                tvCaUse.setText(data.getSignMonthCount() + "次");
                tvCaAll.setText(data.getSignCumulativeCount() + "次");
                //人脸比对
                tvFaceUse.setText(data.getFaceAuthMonthCount() + "次");
                tvFaceAll.setText(data.getFaceAuthCumulativeCount() + "次");
                //短信提醒
                tvNoteUse.setText(data.getSmsMonthCount() + "次");
                tvNoteAll.setText(data.getSmsCumulativeCount() + "次");
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    @OnClick(R.id.tv_my_bill)
    public void onTvMyBillClicked() {
        ARouter.getInstance().build("/my/order/flag").navigation();
    }

    @OnClick(R.id.tv_add_house)
    public void onTvAddHouseClicked() {
        // Reads the snapshot from the last successful requestData, so the check reflects the
        // status at that refresh. Status 3 shows a toast and stays on this screen.
        int status = AXZApplication.platformUseServiceVo.getServiceStatus();
        if (status == 3) {
            ToastUtil.show("服务已退订");
            return;
        }
        ARouter.getInstance().build("/service/frag/add/house").navigation();
    }

    @OnClick(R.id.tv_add_valid_time)
    public void onTvAddValidTimeClicked() {
        ARouter.getInstance().build("/service/frag/time/expand").navigation();
    }

    @OnClick(R.id.tv_buy_service)
    public void onTvBuyServiceClicked() {
        ARouter.getInstance().build("/buy/frag/service").navigation();
    }

    @OnClick(R.id.tv_ca_buy)
    public void onTvCaBuyClicked() {
        ARouter.getInstance().build("/service/frag/ele/contract").navigation();
    }

    @OnClick(R.id.tv_face_buy)
    public void onTvFaceBuyClicked() {
        ARouter.getInstance().build("/service/frag/person/comparison").navigation();
    }

    @OnClick(R.id.tv_note_buy)
    public void onTvNoteBuyClicked() {
        ARouter.getInstance().build("/service/frag/send/message").navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the reload touches views. Both event types trigger the
     * same full reload with the dialog shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderAddSuccessEvent event) {
        if (event != null) {
            dialogShow("");
            requestData();
            getIncrement();
        }
    }

    /**
     * Handled exactly like the order-added event, so the counts and buttons reflect the new
     * purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayOrderSuccessEvent event) {
        if (event != null) {
            dialogShow("");
            requestData();
            getIncrement();
        }
    }

}
