/*
 * Injects the ARouter-autowired refundBillType into a BillStatusRentFragment from its arguments
 * bundle, read under the key "RefundBillType". A serialization service is looked up as well, but
 * only this int field is set.
 */
package com.valnevo.axz.landlord.fragment.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillStatusRentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillStatusRentFragment substitute = (BillStatusRentFragment)target;
    substitute.refundBillType = substitute.getArguments().getInt("RefundBillType");
  }
}
