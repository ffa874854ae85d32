package com.valnevo.axz.landlord.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One app-wide polling timer. interval replaces any timer still running; cancel stops it.
 */
public class RxTimerUtil {

    private static Disposable disposable;
    private static IRxNext owner;

    /**
     * Calls next.doNext(tick) on the main thread every milliseconds ms, the first call after one
     * period.
     */
    public static void interval(long milliseconds, IRxNext next) {
        cancel();
        owner = next;
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public static void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        owner = null;
    }

    /**
     * Stops the timer only if next started it, so a screen leaving does not stop another's timer.
     */
    public static void cancel(IRxNext next) {
        if (owner == next) {
            cancel();
        }
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
