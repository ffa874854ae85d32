/*
 * Stand-in for JPush's JCommonService, which no registry here serves: the service JPush would keep
 * its connection in. No push server is reachable here, so it binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
