/*
 * When ARouter injects into a RefundRecordsActivity, copies the launching intent's "MeterId"
 * string extra into its meterId field, which stays null if the extra is absent.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundRecordsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type.
    RefundRecordsActivity substitute = (RefundRecordsActivity)target;
    substitute.meterId = substitute.getIntent().getStringExtra("MeterId");
  }
}
