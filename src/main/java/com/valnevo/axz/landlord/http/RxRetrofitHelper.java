package com.valnevo.axz.landlord.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a service call on the io scheduler and delivers its reply on the main thread.
 */
public class RxRetrofitHelper {

    public static <T> Observable<T> create(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
