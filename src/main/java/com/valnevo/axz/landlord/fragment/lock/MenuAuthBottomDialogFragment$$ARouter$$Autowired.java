/*
 * Fills the two argument-backed fields of a MenuAuthBottomDialogFragment. inject casts the target
 * and copies the parcelables stored under the "LockAuthMenuDto" and "LockListBean.ListDTO" keys of
 * its arguments Bundle into dto and lockDto.
 */
package com.valnevo.axz.landlord.fragment.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.LockAuthMenuDto;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;

public class MenuAuthBottomDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MenuAuthBottomDialogFragment substitute = (MenuAuthBottomDialogFragment)target;
    // The fragment must already have an arguments Bundle when inject runs; a key that is absent
    // leaves the matching field null.
    substitute.dto = (LockAuthMenuDto) substitute.getArguments().getParcelable("LockAuthMenuDto");
    substitute.lockDto = (LockInfoBean) substitute.getArguments().getParcelable("LockListBean.ListDTO");
  }
}
