/*
 * Fills the intent-supplied fields of DeviceLockAuth3Activity when ARouter injects into it. inject
 * casts the target, then reads dto, retryAuthLockDto and lockDto each as a Parcelable extra under
 * its own key. A missing extra leaves that field null.
 */
package com.valnevo.axz.landlord.ui.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.AddLockAuthDto;
import com.valnevo.axz.landlord.bean.dto.RetryAuthLockDto;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class DeviceLockAuth3Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceLockAuth3Activity substitute = (DeviceLockAuth3Activity)target;
    substitute.dto = (AddLockAuthDto) substitute.getIntent().getParcelableExtra("AddLockAuthDto");
    substitute.retryAuthLockDto = (RetryAuthLockDto) substitute.getIntent().getParcelableExtra("RetryAuthLockDto");
    substitute.lockDto = (LockInfoBean) substitute.getIntent().getParcelableExtra("LockListBean.ListDTO");
  }
}
