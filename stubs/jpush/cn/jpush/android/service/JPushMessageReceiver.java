/*
 * Stand-in for JPush's JPushMessageReceiver, which no registry here serves: the receiver JPush would
 * deliver push events to. No push server is reachable here, so no event comes and none is handled.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
