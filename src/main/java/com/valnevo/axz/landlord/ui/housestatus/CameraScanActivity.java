/*
 * Extends the base camera screen: the base class takes a picture and calls onPhotoTaken with its
 * file. The file is uploaded, and its URL is either passed on as is or sent through OCR in
 * identify. The intent fields steer each branch, and identify also flips isBack so that a two-shot
 * flow's second picture becomes the back side. hsContractBean collects the results of both shots
 * until done posts or forwards it. Any failed request closes the screen without handing anything
 * on.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.OcrIdentifyBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.TakeCertificatePhotoToBeanEvent;
import com.valnevo.axz.landlord.event.TakeCertificatePhotoToStringEvent;
import com.valnevo.axz.landlord.event.UploadPhotoNoOcrEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.registerinfo.CameraActivity;
import com.valnevo.axz.landlord.utils.CommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Photographs a certificate (or, with CertificateType -1, the tenant's face), uploads it and has
 * the server recognise it, then hands the result on:
 * - IsTakeOnce: one side (IsBack), posted as TakeCertificatePhotoToStringEvent, or for a face photo
 *   as UploadPhotoNoOcrEvent;
 * - otherwise the front and, except for a passport (type 2), the back go into HSContractBean, which
 *   is posted as TakeCertificatePhotoToBeanEvent (NeedEventBus) or opens the contract form.
 */
public class CameraScanActivity extends CameraActivity {

    /**
     * Defaults to 1 when absent. -1 marks a face photo, 1 adds cardSide to the OCR request, and 2
     * is done after one shot.
     */
    private int certificateType;
    private boolean needEventBus;
    private boolean isTakeOnce;
    /**
     * Set from the intent, then set to true by identify before the second shot.
     */
    private boolean isBack;
    private HSContractBean hsContractBean;

    /**
     * The extras are read before super.initView, so they hold their values before any code in it
     * runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        certificateType = getIntent().getIntExtra("CertificateType", 1);
        needEventBus = getIntent().getBooleanExtra("NeedEventBus", false);
        isTakeOnce = getIntent().getBooleanExtra("IsTakeOnce", false);
        isBack = getIntent().getBooleanExtra("IsBack", false);
        hsContractBean = getIntent().getParcelableExtra("HSContractBean");
        // Without a passed bean a fresh one is used, so done always has an object to fill.
        if (hsContractBean == null) hsContractBean = new HSContractBean();
        super.initView(savedInstanceState);
    }

    @Override
    protected void onPhotoTaken(File file) {
        dialogShow(certificateType == -1 ? "上传中..." : "证件识别中...");
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).upHeadPortrait(body, "1"))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String url) {
                        // A face photo skips OCR and returns only the uploaded URL.
                        if (certificateType == -1) {
                            dialogCancel();
                            EventBus.getDefault().post(new UploadPhotoNoOcrEvent(url));
                            finish();
                        } else if (!isTakeOnce && isBack) {
                            dialogCancel();
                            hsContractBean.setBackOfIdCard(url);
                            done();
                        } else {
                            // Example for type 1 without IsTakeOnce: shot one runs OCR, stores the
                            // front and sets isBack; shot two lands in the branch above and calls
                            // done. Type 3 takes the same path, only without cardSide.
                            identify(url);
                        }
                    }

                    // If the upload fails the whole screen closes, dropping any front already
                    // stored.
                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                        finish();
                    }
                });
    }

    /**
     * cardSide is sent for an ID card only: 1 front, 2 back.
     */
    private void identify(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("type", certificateType);
        if (certificateType == 1) map.put("cardSide", isBack ? 2 : 1);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getOcrIdentify(map))
                .subscribe(new ResultObserverBack<OcrIdentifyBean>() {
                    @Override
                    protected void onSuccess(OcrIdentifyBean bean) {
                        dialogCancel();
                        // A null result is replaced by an empty bean, so receivers never get null.
                        if (bean == null) bean = new OcrIdentifyBean();
                        if (isTakeOnce) {
                            // Single-shot mode posts the OCR result with the side and URL and
                            // leaves hsContractBean untouched.
                            EventBus.getDefault().post(new TakeCertificatePhotoToStringEvent(true, isBack, url, bean));
                            finish();
                            return;
                        }
                        hsContractBean.setFrontOfIdCard(url);
                        hsContractBean.setOcrIdentify(bean);
                        // A passport has no back side, so one shot is enough.
                        if (certificateType == 2) {
                            done();
                        } else {
                            // The back is taken into the same file once the front is uploaded.
                            isBack = true;
                            takePhoto();
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                        finish();
                    }
                });
    }

    private void done() {
        // The id type comes from the intent value, not from the OCR result.
        hsContractBean.setIdType(certificateType);
        hsContractBean.setCertificateTypeName(CommonUtils.getCertificateTypeName(certificateType));
        if (needEventBus) {
            EventBus.getDefault().post(new TakeCertificatePhotoToBeanEvent(hsContractBean));
        } else {
            ARouter.getInstance().build("/houseStatus/act/contract/fillin")
                    .withParcelable("HSContractBean", hsContractBean)
                    .navigation();
        }
        // Closes in both branches, after posting the event or after starting the form.
        finish();
    }
}
