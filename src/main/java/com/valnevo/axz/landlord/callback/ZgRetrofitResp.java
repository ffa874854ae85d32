/*
 * Works like ResultObserverBack for ZgBaseResponse, but with no special codes: a successful
 * response passes its data to onSuccess, and any other response goes to the three-argument onError
 * with message, code and data. Transport errors become messages with code 0 for the two-argument
 * onError. Both error hooks are empty, so nothing is shown unless a subclass overrides them.
 */
package com.valnevo.axz.landlord.callback;

import com.valnevo.axz.landlord.base.ZgBaseResponse;
import com.valnevo.axz.landlord.http.converter.ResultException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class ZgRetrofitResp<T> implements Observer<ZgBaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ZgBaseResponse<T> response) {
        if (response.isOk()) {
            onSuccess(response.getData());
        } else {
            onError(response.getMessage(), response.getCode(), response.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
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

    protected abstract void onSuccess(T obj);


    /**
     * Only transport failures from onError(Throwable) reach this hook; server error codes never
     * do.
     */
    protected void onError(String msg, int code) {
    }

    //服务器返回的状态码不正确时
    protected void onError(String msg, int code, T data) {

    }


}
