/*
 * Routes each BaseResponse from an RxJava stream to a callback chosen by its status code. A
 * successful response passes its content to onSuccess, codes -10 and -9 go to the three-argument
 * onError, -90 goes to firstLogin, -999 logs the user out and opens the login screen, and every
 * other code goes to the two-argument onError, which shows a toast. Transport failures arrive
 * through onError(Throwable) and are turned into a readable message with code 0. Subclasses must
 * implement onSuccess and may override the other hooks.
 */
package com.valnevo.axz.landlord.callback;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.base.BaseResponse;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.http.converter.ResultException;
import com.valnevo.axz.landlord.ui.LoginActivity;
import com.valnevo.axz.landlord.utils.SPUtil;
import com.valnevo.axz.landlord.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class ResultObserverBack<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // When isOk is true only the content is handed on; the message and code are dropped.
        if (response.isOk()) {
            onSuccess(response.getContent());
        } else if (response.getCode() == -10 || response.getCode() == -9) {
            // These two codes keep the content, so a subclass can read data sent with the failure;
            // the default hook here does nothing and shows no toast.
            onError(response.getMessage(), response.getCode(), response.getContent());
        } else if(response.getCode() == -90){
            //首次登陆
            firstLogin(response.getContent(), response.getMessage());
        }else if (response.getCode() == -999) {
            // The in-memory token is cleared at once, while the saved copy is cleared on a
            // separate thread so the storage write does not run on the calling thread.
            AXZApplication.token = "";
            new Thread() {
                @Override
                public void run() {
                    //在线程里清空保存的token
                    SPUtil.getSpUtil().saveValue("", "token");
                }
            }.start();
            //进入登录页
            Intent intent = new Intent(AXZApplication.getInstance(), LoginActivity.class);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AXZApplication.getInstance().startActivity(intent);
            AXZApplication.getInstance().exit(LoginActivity.class.getSimpleName());
        } else {
            // The two-argument hook runs first for every remaining code; -2 also shows the
            // permission dialog on top of that.
            onError(response.getMessage(), response.getCode());
            if (response.getCode() == -2) {
                //弹出权限提示对话框
                BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                PermissionsDialogFragment dialog = PermissionsDialogFragment.getInstance();
                // Skips showing when the fragment is already attached, so repeated -2 responses do
                // not add it twice.
                if (!dialog.isAdded()) {
                    dialog.setContent(response.getMessage());
                    dialog.setOnClickListener(new DialogCallBack() {
                        @Override
                        public void onSure() {
                            // Closes the activity captured when the response arrived, which may no
                            // longer be the top one when the button is pressed.
                            activity.finish();
                        }
                    });
                    dialog.show(activity.getSupportFragmentManager(), null);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Every transport error is reported with code 0, which the default two-argument hook never
        // silences.
        if (e instanceof SocketTimeoutException) {//请求超时
            onError("请求超时", 0);
        } else if (e instanceof ConnectException) {//网络连接失败
            onError("请检查网络是否正常连接", 0);
        } else if (e instanceof ResultException) {
            onError(((ResultException) e).getErrMsg(), 0);
        } else {
            onError(e.getMessage(), 0);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 首次登陆
     */
    protected void firstLogin(T data, String message){

    }

    protected abstract void onSuccess(T data);

    //服务器返回的状态码不正确时
    protected void onError(String msg, int code, T data) {

    }

    //服务器返回的状态码不正确时
    protected void onError(String msg, int code) {
        // Codes 499, -3, -4, -5 and that exact message stay silent; any other value, including a
        // null message, is passed to ToastUtil.
        if (code == 499 || code == -3 || code == -4 || code == -5 || "任务尚未完成".equals(msg)) {
            //这些情况不弹提示
        } else {
            ToastUtil.show(msg);
        }
    }


}
