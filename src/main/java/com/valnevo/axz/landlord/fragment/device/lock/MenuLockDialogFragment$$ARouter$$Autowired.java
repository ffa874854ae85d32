/*
 * Reads the lock record from the fragment's argument bundle under "LockListBean.ListDTO" into the
 * menu fragment's lockDto field, after looking up ARouter's serialization service.
 */
package com.valnevo.axz.landlord.fragment.device.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class MenuLockDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MenuLockDialogFragment substitute = (MenuLockDialogFragment)target;
    // This key must match both the @Autowired name on lockDto and the key the opener used with
    // withParcelable; an absent entry leaves lockDto null.
    substitute.lockDto = (LockInfoBean) substitute.getArguments().getParcelable("LockListBean.ListDTO");
  }
}
