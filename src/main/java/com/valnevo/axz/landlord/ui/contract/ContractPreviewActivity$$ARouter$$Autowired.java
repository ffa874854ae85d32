/*
 * Fills a ContractPreviewActivity's launch data from its Intent. An absent LeasingMode keeps the
 * field's current value. The SignContractResultBean Parcelable is cast and becomes null when
 * missing, and the activity reads resultBean without a null check.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.SignContractResultBean;

public class ContractPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContractPreviewActivity substitute = (ContractPreviewActivity)target;
    substitute.leasingMode = substitute.getIntent().getIntExtra("LeasingMode", substitute.leasingMode);
    substitute.resultBean = (SignContractResultBean) substitute.getIntent().getParcelableExtra("SignContractResultBean");
  }
}
