/*
 * Copies the two parcelable fragment arguments, keyed "LockAuthMenuDto" and
 * "LockListBean.ListDTO", into the dto and lockDto fields of MenuAuthBottomDialogFragment2 when
 * the fragment calls ARouter inject.
 */
package com.valnevo.axz.landlord.fragment.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MenuAuthBottomDialogFragment2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MenuAuthBottomDialogFragment2 substitute = (MenuAuthBottomDialogFragment2)target;
    // getArguments() must be non-null here, and each key must match the name in the target field's
    // @Autowired annotation.
    substitute.dto = substitute.getArguments().getParcelable("LockAuthMenuDto");
    substitute.lockDto = substitute.getArguments().getParcelable("LockListBean.ListDTO");
  }
}
