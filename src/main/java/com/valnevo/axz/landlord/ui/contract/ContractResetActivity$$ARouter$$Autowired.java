/*
 * Injects the route extra into a ContractResetActivity: it casts the target, so it must receive
 * that activity, and reads the Parcelable "ContractDetailVo" extra from its intent into
 * contractDetailVo. It also looks up ARouter's SerializationService.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.contract.ContractDetailVo;

public class ContractResetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractResetActivity substitute = (ContractResetActivity)target;
    substitute.contractDetailVo = substitute.getIntent().getParcelableExtra("ContractDetailVo");
  }
}
