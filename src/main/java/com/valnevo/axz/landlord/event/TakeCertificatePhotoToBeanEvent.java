/*
 * Wraps an HSContractBean when photo taking ends, with Lombok generating the accessors, equals,
 * hashCode and the one-argument constructor.
 */
package com.valnevo.axz.landlord.event;

import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;

import lombok.AllArgsConstructor;
import lombok.Data;

/*
  拍照结束通知
*/
@Data
@AllArgsConstructor
public class TakeCertificatePhotoToBeanEvent {

    private HSContractBean hsContractBean;

}
