/*
 * Fills a DeviceLockAuthActivity's three injected fields from Parcelable extras of the intent that
 * started it, each read under its own string key; an extra that is absent under its key leaves its
 * field null.
 */
package com.valnevo.axz.landlord.ui.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.AddLockAuthDto;
import com.valnevo.axz.landlord.bean.dto.RetryAuthLockDto;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class DeviceLockAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceLockAuthActivity substitute = (DeviceLockAuthActivity)target;
    substitute.dto = (AddLockAuthDto) substitute.getIntent().getParcelableExtra("AddLockAuthDto");
    substitute.retryAuthLockDto = (RetryAuthLockDto) substitute.getIntent().getParcelableExtra("RetryAuthLockDto");
    // The lock is read under a key that differs from its field's type name, so the caller must
    // store it under exactly this string.
    substitute.lockDto = (LockInfoBean) substitute.getIntent().getParcelableExtra("LockListBean.ListDTO");
  }
}
