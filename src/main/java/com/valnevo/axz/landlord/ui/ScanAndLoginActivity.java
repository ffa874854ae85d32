/*
 * Shows a confirm screen after a QR code scan. The scanned text comes in through result as JSON.
 * doWork parses it into ParseCodeVo and reports its QR code id to the server as identified. If
 * parsing fails or the id is empty, the screen toasts and closes. From there the user either
 * confirms the login or cancels it: each choice posts the same id to its own endpoint, then writes
 * or clears "code_info" on a background thread, toasts and finishes. Type 2 hides the login
 * button, so only cancel and close remain.
 */
package com.valnevo.axz.landlord.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.ParseCodeVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.SPUtil;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ScanAndLoginActivity extends BaseActivity {

    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Set only by doWork from result. sendPC and both button handlers read its QR code id from
     * here.
     */
    private ParseCodeVo parseCodeVo;
    /**
     * Raw scanned text, expected to be JSON for ParseCodeVo; it is also what gets saved on a
     * successful login.
     */
    @Autowired(name = "Result")
    String result;
    @Autowired(name = "Type")
    int type;

    @Override
    protected int getResId() {
        return R.layout.activity_scan_and_login;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // With type 2 only the cancel and close actions stay visible.
        if (type == 2) {
            tvLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doWork() {
        super.doWork();
        try {
            // Gson yields null for a null or empty result, which the check below handles.
            // Malformed JSON throws and lands in the catch, which gives the same toast and finish.
            parseCodeVo = new Gson().fromJson(result, ParseCodeVo.class);
            // An id is required because every request in this class sends it as "id".
            if (parseCodeVo != null && !TextUtils.isEmpty(parseCodeVo.getQrCodeId())) {
                sendPC();
            } else {
                ToastUtil.show("二维码解析异常");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("二维码解析异常");
            finish();
        }

    }

    /**
     * Tells the server the code was scanned; the success body is ignored and errors go to the base
     * observer only.
     */
    private void sendPC() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", parseCodeVo.getQrCodeId());
        RxRetrofitHelper.create(
                RetrofitManager.create(API_1.class)
                        .identifyQrCode(map)
        ).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {

            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        finish();
    }

    @OnClick(R.id.tv_login)
    public void onTvLoginClicked() {
        // The progress dialog is dismissed in both onSuccess and onError, so it never outlives the
        // request.
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", parseCodeVo.getQrCodeId());
        RxRetrofitHelper.create(
                RetrofitManager.create(API_1.class)
                        .qrCodeLogin(map)
        ).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {
                dialogCancel();
                // Stores the raw scanned JSON under the key "code_info" off the main thread. The
                // toast and finish below do not wait for it.
                new Thread(){
                    @Override
                    public void run() {
                        SPUtil.getSpUtil().saveValue(result,"code_info");
                    }
                }.start();

                ToastUtil.show("登录成功");
                finish();
            }

            @Override
            protected void onError(String message, int code) {
                // On failure the screen stays open, so the user can retry or cancel.
                super.onError(message, code);
                dialogCancel();
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", parseCodeVo.getQrCodeId());
        RxRetrofitHelper.create(
                RetrofitManager.create(API_1.class)
                        .qrCodeLoginCancel(map)
        ).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {
                dialogCancel();
                new Thread(){
                    @Override
                    public void run() {
                        // Saving an empty string is how the cancel path clears "code_info".
                        SPUtil.getSpUtil().saveValue("","code_info");
                    }
                }.start();

                ToastUtil.show("取消登录");
                finish();
            }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
                dialogCancel();
            }
        });
    }
}
