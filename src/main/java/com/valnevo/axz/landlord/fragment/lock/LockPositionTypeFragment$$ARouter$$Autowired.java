/*
 * Copies three routing arguments from LockPositionTypeFragment's arguments bundle into its
 * @Autowired fields when inject is given that fragment. The keys match the annotation names. A
 * missing LockPositionType key yields 0, and a missing string or parcelable yields null. The
 * fragment's arguments must be set before inject runs.
 */
package com.valnevo.axz.landlord.fragment.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.LockAuthorizationActDto;

public class LockPositionTypeFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LockPositionTypeFragment substitute = (LockPositionTypeFragment)target;
        substitute.lockInfoId = substitute.getArguments().getString("LockInfoId");
        substitute.lockPositionType = substitute.getArguments().getInt("LockPositionType");
        substitute.dto = (LockAuthorizationActDto)substitute.getArguments().getParcelable("LockAuthorizationActDto");

    }
}
