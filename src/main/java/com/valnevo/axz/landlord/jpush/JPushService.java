/*
 * Subclass of JPush's JCommonService whose constructor only calls the base constructor.
 */
package com.valnevo.axz.landlord.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

    public JPushService() {
        super();
    }
}
