/*
 * Prepares an identity-document scan for contract signing on one room. initView copies the
 * injected RoomBean into an HSContractBean and fetches the house's signing details. The response
 * fills more bean fields and the address label, and sets isGetInfoSuccess. Until the user opts out
 * with "不再提示", scan taps first show a tips dialog. After that, a scan asks for camera and storage
 * permissions, routes to the camera-scan screen with the bean and closes this activity. The radio
 * buttons switch the bean's contract type between electronic, the default, and paper.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.SignHouseDetailBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.interfaces.BaseDialogOnClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HSCertificateScanActivity extends BaseActivity {


    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.rg_contract_type)
    RadioGroup rg_contract_type;

    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;

    /**
     * Set by the ARouter injector from the "RoomBean" extra and must be non-null before initView
     * runs.
     */
    RoomBean roomBean;

    private Disposable subscribe;
    /**
     * Becomes true only when the user presses "不再提示" in the basic-info dialog, and from then on
     * scan taps skip that dialog. It is a plain field, so a new instance of the activity starts
     * with the dialog again.
     */
    private boolean isBasicInfoNotTips = false;

    /**
     * Constructed with this activity when the instance is created; callCamera requests all three
     * entries of permissionCamera together.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);
    private String[] permissionCamera = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Collects contract data from the RoomBean, the signing-details response and the radio
     * buttons, and is the object passed to the camera-scan screen.
     */
    private HSContractBean hsContractBean = new HSContractBean();
    /**
     * Stays false until a non-null signing-details response arrives. If the request fails it stays
     * false, and every scan attempt only shows the "数据获取中" toast.
     */
    private boolean isGetInfoSuccess = false;

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_certificate_scan;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        hsContractBean.setLeasingMode(roomBean.getLeasingMode());
        hsContractBean.setHouseInfoDetailId(roomBean.getHouseId());
        // Electronic is the default until onRadioCheck records a checked paper button.
        hsContractBean.setType(HSContractBean.CONTRACT_TYPE_ELE);
        hsContractBean.setHouseEstate(roomBean.getHousingEstate());
        hsContractBean.setHouseNumber(roomBean.getHouseNumber());
        hsContractBean.setHouseName(roomBean.getName());
        // The request is asynchronous, so scan taps made before the response arrives are refused
        // by the isGetInfoSuccess checks.
        getSignHouseDetail();

    }

    /**
     * 获取签约基本信息
     */
    private void getSignHouseDetail() {
        Map<String, Object> params = new HashMap<>();
        // Uses the house id copied from roomBean in initView, so this call must come after those
        // setters.
        params.put("id", hsContractBean.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getSignHouseDetail(params)).subscribe(new ResultObserverBack<SignHouseDetailBean>() {

            @Override
            protected void onSuccess(SignHouseDetailBean signHouseDetailBean) {

                // A null body leaves isGetInfoSuccess false, so scanning stays blocked.
                if (signHouseDetailBean == null) {
                    return;
                }

                isGetInfoSuccess = true;
                // Type 2 takes the estate name and address from the housing-estate fields. Any
                // other type uses the apartment-info fields and also stores the apartment id; for
                // example, type 1 shows getApartmentInfoAddress() in tv_location.
                if (signHouseDetailBean.getType() == 2) {
                    hsContractBean.setEstateName(signHouseDetailBean.getHousingEstate());
                    hsContractBean.setHouseAddress(signHouseDetailBean.getAddress());
                    tv_location.setText(signHouseDetailBean.getAddress());
                } else {
                    hsContractBean.setApartmentInfoId(signHouseDetailBean.getApartmentInfoId());
                    hsContractBean.setEstateName(signHouseDetailBean.getApartmentInfoName());
                    hsContractBean.setHouseAddress(signHouseDetailBean.getApartmentInfoAddress());
                    tv_location.setText(signHouseDetailBean.getApartmentInfoAddress());
                }

                hsContractBean.setHouseType(signHouseDetailBean.getType());
                hsContractBean.setHouseNo(signHouseDetailBean.getName());
                hsContractBean.setPropertyRightCertificateNo(signHouseDetailBean.getPropertyRightCertificateNo());

                hsContractBean.setPrice(signHouseDetailBean.getPrice());
                hsContractBean.setFloor(signHouseDetailBean.getFloor());
                hsContractBean.setCheckIn(signHouseDetailBean.getCheckIn());

                hsContractBean.setElectricityMeterPriceId(signHouseDetailBean.getElectricityMeterPriceId());
                hsContractBean.setWaterMeterPriceId(signHouseDetailBean.getWaterMeterPriceId());
            }
        });
    }


    @OnClick({R.id.cl_scan,R.id.iv_certificate, R.id.iv_tips_contract_type, R.id.iv_tips_basic_info})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_tips_contract_type:
                showContractTypeTipsDialog();
                break;
            case R.id.iv_tips_basic_info:
            case R.id.iv_certificate:
            case R.id.cl_scan:
                // Until the user taps "不再提示" in the basic-info dialog, every tap on these views
                // shows that dialog. Its confirm button calls callCamera only once
                // isGetInfoSuccess is true.
                if (!isBasicInfoNotTips) {
                    showBasicInfoTipsDialog();
                } else {

                    if(isGetInfoSuccess){
                        callCamera();
                    }else {
                        ToastUtils.showShort("数据获取中,请稍后……");
                    }
                }
                break;

        }
    }


    /**
     * Only the checked event writes the type, and the unchecked event from the other button is
     * ignored. So switching from paper to electronic sets the type once, to CONTRACT_TYPE_ELE.
     */
    @OnCheckedChanged({R.id.rb_contract_paper,R.id.rb_contract_ele})
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked){
        switch (buttonView.getId()) {
            case R.id.rb_contract_paper:
                if(isChecked){
                    hsContractBean.setType(HSContractBean.CONTRACT_TYPE_PAPER);
                }
                break;
            case R.id.rb_contract_ele:
                if(isChecked){
                    hsContractBean.setType(HSContractBean.CONTRACT_TYPE_ELE);
                }
                break;
        }
    }


    private void showContractTypeTipsDialog() {
        NormalNoGravityDialogFragment contractTypeDialog = new NormalNoGravityDialogFragment(true);
        contractTypeDialog.setTitle("签约类型");
        String content = "电子合同：\n" +
                "适用于无纸化电子签约，发起电子签约后，使用短信发送至租客手机号，租客打开链接进行签约，支持电子合同下载。\n\n" +
                "纸质合同：\n" +
                "适用于已和租客线下签约纸质合同，将合同信息补录到系统中，方便统一管理和租金账单收缴。";
        contractTypeDialog.setContent(content);
        // Both buttons of this dialog only dismiss it. Unlike in the basic-info dialog, "不再提示"
        // here sets no flag, so this dialog appears on every tap.
        contractTypeDialog.setTvCancel("不再提示");
        contractTypeDialog.setTvSure("确认");
        contractTypeDialog.setOnClickListener(new BaseDialogOnClickListener() {
            @Override
            public void onSure() {
                contractTypeDialog.dismiss();
            }

            @Override
            public void onCancel() {
                contractTypeDialog.dismiss();
            }
        });
        contractTypeDialog.show(getSupportFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
    }

    private void showBasicInfoTipsDialog() {
        NormalNoGravityDialogFragment basicInfoDialog = new NormalNoGravityDialogFragment(true);
        basicInfoDialog.setTitle("扫描证件信息");
        String content = "请录入正确的身份证照片，并保证填写的身份信息和证件照片信息一致。\n\n" +
                "如果不一致可能会导致后续无法办理租客入住。";
        basicInfoDialog.setContent(content);
        basicInfoDialog.setTvCancel("不再提示");
        basicInfoDialog.setTvSure("选择证件");
        basicInfoDialog.setOnClickListener(new BaseDialogOnClickListener() {
            @Override
            public void onSure() {
                // Checks again because the dialog can be confirmed before the signing-details
                // response has arrived.
                if (isGetInfoSuccess) {
                    callCamera();
                } else {
                    ToastUtils.showShort("数据获取中,请稍后……");
                }
                basicInfoDialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Records the opt-out so later taps in onClick go straight to the data check and
                // callCamera. This press itself does not open the camera.
                isBasicInfoNotTips = true;
                basicInfoDialog.dismiss();
            }
        });
        basicInfoDialog.show(getSupportFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
    }


    private void callCamera() {
        // The Disposable is kept so that onDestroy can stop a permission request that is still
        // pending.
        subscribe = rxPermissions.request(permissionCamera).subscribe(aBoolean -> {
            // The flag is true only if all three permissions were granted. Otherwise nothing
            // happens and the activity stays open.
            if (aBoolean) {
                // Id type 1 is written just before routing, together with a CertificateType extra
                // of 1.
                hsContractBean.setIdType(1);
                ARouter.getInstance().build("/common/act/cameraScan")
                        .withParcelable("HSContractBean", hsContractBean)
                        .withInt("CertificateType", 1)
                        .withBoolean("NeedEventBus", false)
                        .withString("outputFilePath", imageUrl())
                        .navigation();

                // This screen closes as soon as navigation starts, so pressing back on the scan
                // screen does not return here.
                finish();
            }
        });

    }

    private String imageUrl() {
        // Names the file by the current time, down to the second, in the pattern
        // year_month_day_hour_minute_second.jpg in the external storage root. Two calls within the
        // same second produce the same path.
        String name = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        File file = new File(Environment.getExternalStorageDirectory(), name + ".jpg");
        return file.getAbsolutePath();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscribe is still null if callCamera never ran. Disposing drops a permission result
        // that arrives after the activity is gone.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}
