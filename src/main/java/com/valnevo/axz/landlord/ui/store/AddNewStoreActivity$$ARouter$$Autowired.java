/*
 * Copies the launching Intent's extras into the activity's Autowired fields. The int "Type" falls
 * back to the field's current value when absent, and "StoreInfoBean" is read as a Parcelable.
 */
package com.valnevo.axz.landlord.ui.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;

public class AddNewStoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddNewStoreActivity substitute = (AddNewStoreActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
    // Null when no such extra was passed.
    substitute.storeInfoBean = (StoreInfoBean) substitute.getIntent().getParcelableExtra("StoreInfoBean");
  }
}
