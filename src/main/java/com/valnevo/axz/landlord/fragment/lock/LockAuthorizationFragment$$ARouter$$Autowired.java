/*
 * Fills the dto field of a LockAuthorizationFragment from that fragment's arguments when inject is
 * called, after looking up the SerializationService through ARouter.
 */
package com.valnevo.axz.landlord.fragment.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.LockAuthorizationFragDto;

public class LockAuthorizationFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LockAuthorizationFragment substitute = (LockAuthorizationFragment)target;
        // getArguments must not be null here, and the Parcelable stored under
        // "LockAuthorizationFragDto" must be a LockAuthorizationFragDto or the cast fails.
        substitute.dto = (LockAuthorizationFragDto) substitute.getArguments().getParcelable("LockAuthorizationFragDto");
    }
}
