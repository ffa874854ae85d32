/*
 * Fills DrawCashActivity's allinpayInfoVo from the launching Intent's parcelable extra stored
 * under the key "AllinpayInfoVo". When no extra has that key, the field stays null, so the sender
 * must use exactly this key.
 */
package com.valnevo.axz.landlord.ui.bank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.bank.AllinpayInfoVo;

public class DrawCashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawCashActivity substitute = (DrawCashActivity)target;
    substitute.allinpayInfoVo = (AllinpayInfoVo) substitute.getIntent().getParcelableExtra("AllinpayInfoVo");
  }
}
