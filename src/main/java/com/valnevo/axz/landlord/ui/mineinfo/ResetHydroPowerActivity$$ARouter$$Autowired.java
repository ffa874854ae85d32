/*
 * Copies the ARouter intent extras into ResetHydroPowerActivity's @Autowired fields: the
 * parcelable "HydroPowerVo" becomes hydroPowerVo and the int "Type" becomes type.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.HydroPowerVo;

public class ResetHydroPowerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetHydroPowerActivity substitute = (ResetHydroPowerActivity)target;
    substitute.hydroPowerVo = (HydroPowerVo) substitute.getIntent().getParcelableExtra("HydroPowerVo");
    // The field's current value is the fallback, so a missing "Type" extra leaves type as it was
    // (0 for a fresh activity).
    substitute.type = substitute.getIntent().getIntExtra("Type", substitute.type);
  }
}
