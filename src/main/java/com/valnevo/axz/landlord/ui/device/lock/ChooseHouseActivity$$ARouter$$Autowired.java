/*
 * Copies ChooseHouseActivity's routed extras into its fields: the lock bean parcelable and the
 * bind type int from the launching intent.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class ChooseHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseHouseActivity substitute = (ChooseHouseActivity)target;
    substitute.lockDto = (LockInfoBean)substitute.getIntent().getParcelableExtra("LockListBean.ListDTO");
    // If the BindType extra is absent, the field keeps its current value, which is zero unless
    // already set.
    substitute.bindType = substitute.getIntent().getIntExtra("BindType", substitute.bindType);
  }
}
