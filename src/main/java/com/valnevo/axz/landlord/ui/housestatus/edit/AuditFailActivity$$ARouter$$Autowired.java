/*
 * Fills AuditFailActivity's two string fields from the string extras "AuditFailType" and
 * "AuditFailReason" on the activity's launching intent.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuditFailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other object. A missing extra leaves its field
    // null.
    AuditFailActivity substitute = (AuditFailActivity)target;
    substitute.auditFailType = substitute.getIntent().getStringExtra("AuditFailType");
    substitute.auditFailReason = substitute.getIntent().getStringExtra("AuditFailReason");
  }
}
