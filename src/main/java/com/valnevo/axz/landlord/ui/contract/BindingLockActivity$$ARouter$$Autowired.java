/*
 * Fills BindingLockActivity's @Autowired fields from the launching intent. inject reads the
 * IsExchangeBind flag and the two parcelable DTO extras by the names given in the annotations,
 * after first looking up ARouter's SerializationService.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.dto.BindLockDto;
import com.valnevo.axz.landlord.bean.dto.UpdateBindLockDto;

public class BindingLockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindingLockActivity substitute = (BindingLockActivity)target;
    // A missing flag keeps the field's current value as the default. A missing parcelable extra
    // leaves its field null.
    substitute.isExchangeBind = substitute.getIntent().getBooleanExtra("IsExchangeBind", substitute.isExchangeBind);
    substitute.updateBindLockDto = (UpdateBindLockDto) substitute.getIntent().getParcelableExtra("UpdateBindLockDto");
    substitute.bindLockDto = (BindLockDto) substitute.getIntent().getParcelableExtra("BindLockDto");
  }
}
