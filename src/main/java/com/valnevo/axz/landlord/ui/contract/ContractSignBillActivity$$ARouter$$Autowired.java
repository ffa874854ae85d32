/*
 * Copies launch extras into a ContractSignBillActivity. inject casts the target, reads the
 * HSContractBean and ContractDetailVo parcelables from its Intent by those exact keys, and reads
 * the int extra "type". When "type" is absent, the field's current value is kept, so the
 * activity's default of 0 survives. It also looks up the router's SerializationService.
 */
package com.valnevo.axz.landlord.ui.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.contract.ContractDetailVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;

public class ContractSignBillActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ContractSignBillActivity substitute = (ContractSignBillActivity)target;
        substitute.hsContractBean = (HSContractBean) substitute.getIntent().getParcelableExtra("HSContractBean");
        substitute.contractDetailVo = (ContractDetailVo) substitute.getIntent().getParcelableExtra("ContractDetailVo");
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
