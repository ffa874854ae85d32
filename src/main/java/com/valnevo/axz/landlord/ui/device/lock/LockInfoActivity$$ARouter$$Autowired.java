/*
 * Copies the parcelable intent extra under key "LockListBean.ListDTO" into
 * LockInfoActivity.lockDto, so it must run before the activity reads lockDto; it also looks up the
 * ARouter SerializationService into a field.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class LockInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LockInfoActivity substitute = (LockInfoActivity)target;
    substitute.lockDto = substitute.getIntent().getParcelableExtra("LockListBean.ListDTO");
  }
}
