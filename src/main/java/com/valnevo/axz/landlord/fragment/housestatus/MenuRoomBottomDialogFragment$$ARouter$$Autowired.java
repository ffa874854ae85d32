/*
 * Copies a MenuRoomBottomDialogFragment's launch arguments into its fields when ARouter injects
 * it. The "AuditStatus" int, "IsApartmentDetail" boolean and "RoomBean" parcelable are read from
 * getArguments(), so absent keys give 0, false and null. The fragment must carry an arguments
 * Bundle.
 */
package com.valnevo.axz.landlord.fragment.housestatus;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;

public class MenuRoomBottomDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MenuRoomBottomDialogFragment substitute = (MenuRoomBottomDialogFragment)target;
    substitute.auditStatus = substitute.getArguments().getInt("AuditStatus");
    substitute.isApartmentDetail = substitute.getArguments().getBoolean("IsApartmentDetail");
    substitute.roombean = (RoomBean) substitute.getArguments().getParcelable("RoomBean");
  }
}
