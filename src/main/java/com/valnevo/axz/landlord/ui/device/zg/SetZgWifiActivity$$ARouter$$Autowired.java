/*
 * Fills SetZgWifiActivity's lock field from the Parcelable extra of its launching intent, using
 * the key given in the field's Autowired name. The target passed to inject must be that activity.
 */
package com.valnevo.axz.landlord.ui.device.zg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class SetZgWifiActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SetZgWifiActivity substitute = (SetZgWifiActivity)target;
        // getParcelableExtra returns null when the intent has no such extra, and lock is then
        // null.
        substitute.lock = (LockInfoBean)substitute.getIntent().getParcelableExtra("LockListBean.ListDTO");
    }
}
