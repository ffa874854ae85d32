/*
 * Copies the string extra "SupplementaryClause" from the launching intent into a
 * SupplementaryClauseActivity's supplementaryClause field. With no such extra the field becomes
 * null, and initView passes that to the edit box as is.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SupplementaryClauseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupplementaryClauseActivity substitute = (SupplementaryClauseActivity)target;
    substitute.supplementaryClause = substitute.getIntent().getStringExtra("SupplementaryClause");
  }
}
