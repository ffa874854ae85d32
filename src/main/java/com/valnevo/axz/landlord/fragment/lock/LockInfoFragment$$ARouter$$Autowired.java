/*
 * Copies the fragment's arguments into its package-visible fields: the lock DTO is read as a
 * parcelable under the HouseLockInfoDto key and the page index as an int under FragIndex. The
 * fragment must already have arguments when inject runs.
 */
package com.valnevo.axz.landlord.fragment.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.HouseLockInfoDto;

public class LockInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LockInfoFragment substitute = (LockInfoFragment)target;
    substitute.dto = (HouseLockInfoDto) substitute.getArguments().getParcelable("HouseLockInfoDto");
    substitute.fragIndex = substitute.getArguments().getInt("FragIndex");
  }
}
