/*
 * Copies AddLockAuthActivity's routed fields from the Intent that launched it when ARouter injects
 * into it: a boolean flag and two parcelable DTOs, each read under a fixed extra key.
 */
package com.valnevo.axz.landlord.ui.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.AddLockAuthDto;
import com.valnevo.axz.landlord.bean.dto.RetryAuthLockDto;

public class AddLockAuthActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddLockAuthActivity substitute = (AddLockAuthActivity)target;
        // The field's current value is passed as the default, so a missing "CanSwitch" extra
        // leaves canSwitch as it was before injection.
        substitute.canSwitch = substitute.getIntent().getBooleanExtra("CanSwitch", substitute.canSwitch);
        substitute.dto = (AddLockAuthDto) substitute.getIntent().getParcelableExtra("AddLockAuthDto");
        substitute.retryAuthLockDto = (RetryAuthLockDto) substitute.getIntent().getParcelableExtra("RetryAuthLockDto");
    }
}
