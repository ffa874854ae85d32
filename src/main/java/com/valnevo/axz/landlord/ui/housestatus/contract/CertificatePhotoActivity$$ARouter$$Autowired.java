/*
 * Fills CertificatePhotoActivity's hsContractBean from the Parcelable extra keyed "HSContractBean"
 * in the launching intent. If the extra is absent the field is null, and the activity's initView
 * checks for that.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;

public class CertificatePhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertificatePhotoActivity substitute = (CertificatePhotoActivity)target;
    substitute.hsContractBean = (HSContractBean) substitute.getIntent().getParcelableExtra("HSContractBean");
  }
}
