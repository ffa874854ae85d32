/*
 * Shows the amount and bank details for a company-to-company transfer, lets the user attach a
 * payment receipt image and type a transaction number, then submits both as a bill payment. type,
 * totalAmount and orderResp come from the launch intent extras; type 1 uses the order's code and
 * type 2 its sub-code, both as the displayed order number and as payRemark. Tapping the photo asks
 * for camera permission and opens GetImageDialogFragment. The chosen image returns through
 * onActivityResult, is compressed and uploaded, and the returned path is kept in receiptUri. A
 * successful submit posts PayOrderSuccessEvent(4), opens the service detail route and finishes the
 * page.
 */
package com.valnevo.axz.landlord.ui.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.service.ServiceOrderResp;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.event.service.PayOrderSuccessEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.MathUtils;
import com.valnevo.axz.landlord.utils.RealPathFromUriUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * 说明：公对公转账页面
 */
public class TransferPublicActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    @BindView(R.id.tv_bank_account)
    TextView tv_bank_account;

    @BindView(R.id.tv_open_bank_account)
    TextView tv_open_bank_account;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    @BindView(R.id.et_order)
    EditText et_order;

    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Chooses which order code is shown and sent: 1 means orderResp's code, 2 means its sub-code,
     * and any other value shows none and sends no payRemark.
     */
    int type;

    double totalAmount;//订单金额

    ServiceOrderResp orderResp;

    private RxPermissions rxPermissions = new RxPermissions(this);

    private Disposable subscribe;
    private Disposable uploadSubscribe;
    private GetImageDialogFragment imageDialogFragment;
    /**
     * Server path of the uploaded receipt; empty means no receipt is attached, which makes submit
     * stop at the receipt check.
     */
    private String receiptUri = "";

    @Override
    protected int getResId() {
        return R.layout.service_activity_transfer_public;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // For example, totalAmount 1500 becomes "1500.0" through String.valueOf, is passed to
        // MathUtils.getPrettyNumber, and gets the 元 suffix appended.
        tv_amount.setText(String.format("%s元", MathUtils.getPrettyNumber(String.valueOf(totalAmount))));
        tv_company_name.setText("示例企业");
        tv_bank_account.setText("123 456 789");
        tv_open_bank_account.setText("中国民生银行上海张江支行");

        // orderResp is read only for type 1 or 2; for other types the order number view keeps its
        // layout text.
        if (type == 1) {
            tv_order_no.setText(orderResp.getCode());
        } else if (type == 2) {
            tv_order_no.setText(orderResp.getSubCode());
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_photo, R.id.tv_copy_info, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Clearing the path lets the next photo tap open the picker again and makes submit
                // fail until a new upload finishes.
                receiptUri = "";
                iv_close.setVisibility(View.GONE);
                iv_photo.setImageResource(R.mipmap.register_auth_camera_long);
                break;
            case R.id.iv_photo://点击监听
                // Each tap starts a new permission request and replaces the previous disposable
                // held in subscribe.
                subscribe = rxPermissions
                        .request(Constant.permissionCamera)
                        .subscribe(aBoolean -> {
                            // Without the camera permission, or while a receipt is already shown
                            // (until iv_close clears it), tapping the photo does nothing.
                            if (aBoolean && TextUtils.isEmpty(receiptUri)) {
                                imageDialogFragment = new GetImageDialogFragment();
                                imageDialogFragment.show(getSupportFragmentManager(), null);
                            }
                        });
                break;
            case R.id.tv_copy_info:
                // Builds tab-separated label/value pairs, one per line, from the texts currently
                // shown so the copy matches the screen.
                String copyText = "企业全称\t" + tv_company_name.getText().toString()
                        + "\n银行账户\t" + tv_bank_account.getText().toString()
                        + "\n开户银行\t" + tv_open_bank_account.getText().toString()
                        + "\n订单号\t" + tv_order_no.getText().toString();
                clipboard(copyText);
                break;
            case R.id.tv_confirm:
                saveBillPayment();
                break;
            default:
                break;
        }
    }

    //保存账单记录
    private void saveBillPayment() {
        // The trimmed transaction number is checked before the receipt, so with both missing only
        // the number prompt appears.
        if (TextUtils.isEmpty(et_order.getText().toString().trim())) {
            ToastUtils.showShort("请输入流水号");
            return;
        }
        if (TextUtils.isEmpty(receiptUri)) {
            ToastUtils.showShort("请上传付款回执");
            return;
        }

        // Request body: order id, amount, payRemark chosen by type, channel, trimmed transaction
        // number, type and receipt path.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderResp.getId());//订单id
        map.put("amount", totalAmount); //支付金额
        if (type == 1) {
            map.put("payRemark", orderResp.getCode());//订单code(业务单号)
        } else if (type == 2) {
            map.put("payRemark", orderResp.getSubCode());//订单code(业务单号)
        }
        map.put("payWay", 11); //支付渠道
        map.put("tradeNo", et_order.getText().toString().trim());//流水单号
        map.put("type", type);
        if (!TextUtils.isEmpty(receiptUri)) {
            map.put("payReceipt", receiptUri);//付款回执uri
        }
        // The progress dialog is closed in both onSuccess and onError.
        dialogShow("提交中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).saveBillPayment(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object respData) {
                        // Listeners receive code 4 before navigation and finish run, while this
                        // page still exists.
                        EventBus.getDefault().post(new PayOrderSuccessEvent(4));
                        dialogCancel();
                        ToastUtils.showShort("提交成功");
                        ARouter.getInstance().build("/platform/service/detail").navigation();
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * 复制到剪切板
     */
    private void clipboard(String result) {
        try {
            // Any exception from the clipboard call is caught and printed, and no success toast is
            // shown in that case.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("data", result);
            cmb.setPrimaryClip(clipData);
            ToastUtils.showShort("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片压缩并上传
     */
    private void upImagePic(final File fileCamera, boolean delete) {
        // Every outcome (upload success, upload error or IOException from compression) closes this
        // dialog and passes the delete flag to deleteFile.
        dialogShow("上传中...");
        try {
            // Luban's get runs synchronously on the calling thread; if it throws IOException the
            // upload is never sent.
            File file = Luban.with(this)
                    .load(fileCamera)
                    .get(fileCamera.getAbsolutePath());
            // The compressed file is sent as a multipart part named "file" with an image/png media
            // type.
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
            RxRetrofitHelper.create(RetrofitManager.create(API.class).upHeadPortrait(part, "1"))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The disposable is kept so onDestroy can cancel an upload still in
                            // flight.
                            uploadSubscribe = d;
                        }

                        @Override
                        protected void onSuccess(String filePath) {
                            // Storing the returned path marks a receipt as attached, which both
                            // submit and the photo tap check.
                            receiptUri = filePath;
                            Glide.with(TransferPublicActivity.this).load(receiptUri).into(iv_photo);
                            iv_close.setVisibility(View.VISIBLE);
                            deleteFile(fileCamera, delete);
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String msg, int code) {
                            super.onError(msg, code);
                            deleteFile(fileCamera, delete);
                            dialogCancel();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
            deleteFile(fileCamera, delete);
        }
    }

    /**
     * Only camera shots are passed with delete true, so album images picked by the user are never
     * removed. Deletion runs on a new thread and its result is ignored.
     */
    private void deleteFile(final File file, boolean delete) {
        if (delete) {
            new Thread(() -> file.delete()).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return without a toast.
        if (resultCode == RESULT_OK) {
            if (requestCode == GetImageDialogFragment.REQUEST_CAMERA) {//相机
                try {
                    // A missing or unreadable camera file, or an exception while getting it, ends
                    // with the same "文件不存在" toast.
                    File cameraFile = imageDialogFragment.getFileCamera();
                    if (cameraFile.exists()) {
                        upImagePic(cameraFile, true);
                    } else {
                        ToastUtil.show("文件不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("文件不存在");
                }
            } else if (requestCode == GetImageDialogFragment.REQUEST_ALBUM) {//相册
                // The album Uri is resolved to a file path; a null or empty result stops here with
                // a toast.
                String filePath = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                try {
                    if (filePath == null || TextUtils.isEmpty(filePath)) {
                        ToastUtil.show("文件不存在");
                        return;
                    }
                    File cameraFile = new File(filePath);
                    if (cameraFile.exists()) {
                        // false keeps the user's own album file after upload.
                        upImagePic(cameraFile, false);
                    } else {
                        ToastUtil.show("文件不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("文件不存在");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The latest permission request and receipt upload are disposed here, so a late upload reply
        // no longer loads into the gone page; a camera shot it was sending then stays in the cache
        // folder. The submit request is not tracked.
        if (subscribe != null) {
            subscribe.dispose();
        }
        if (uploadSubscribe != null) {
            uploadSubscribe.dispose();
        }
    }

}
