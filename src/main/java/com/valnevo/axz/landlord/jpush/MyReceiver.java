/*
 * JPush message receiver subclass that declares a TAG string and overrides no callbacks.
 */
package com.valnevo.axz.landlord.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyReceiver extends JPushMessageReceiver {

    private final String TAG = "MyReceiver";

}
