/*
 * Copies LockAuthLogsActivity's lock bean from the launching intent's parcelable extra into its
 * lockDto field.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class LockAuthLogsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LockAuthLogsActivity substitute = (LockAuthLogsActivity)target;
    // If the extra is missing, lockDto becomes null, and LockAuthLogsActivity.initView
    // dereferences it straight away.
    substitute.lockDto = (LockInfoBean)substitute.getIntent().getParcelableExtra("LockListBean.ListDTO");
  }
}
