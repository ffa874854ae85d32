/*
 * Copies the Parcelable extra stored under "AllinpayInfoVo" in the launching Intent into
 * PaymentAccountActivity.allinpayInfoVo, which is the key named in that field's @Autowired
 * annotation. inject casts its argument, so it accepts only a PaymentAccountActivity.
 */
package com.valnevo.axz.landlord.ui.bank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.bank.AllinpayInfoVo;

public class PaymentAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentAccountActivity substitute = (PaymentAccountActivity)target;
    substitute.allinpayInfoVo = (AllinpayInfoVo) substitute.getIntent().getParcelableExtra("AllinpayInfoVo");
  }
}
