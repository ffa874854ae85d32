/*
 * Fills the contract fragment's three routed fields from its arguments bundle: two contract
 * objects read as Parcelables under "ContractDetailVo" and "RenewalDetailVo", and an int under
 * "Type".
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.contract.ContractDetailVo;

public class ContractDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractDetailFragment substitute = (ContractDetailFragment)target;
    substitute.currDetailVo = (ContractDetailVo) substitute.getArguments().getParcelable("ContractDetailVo");
    substitute.renewalDetailVo = (ContractDetailVo) substitute.getArguments().getParcelable("RenewalDetailVo");
    // Bundle.getInt returns 0 when the "Type" key is absent, so the fragment then sees type 0.
    substitute.type = substitute.getArguments().getInt("Type");
  }
}
