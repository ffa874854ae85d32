/*
 * Reports the end of photo taking with a success flag, a back-side flag, an image url and an
 * OcrIdentifyBean, all set by Lombok's four-argument constructor.
 */
package com.valnevo.axz.landlord.event;

import com.valnevo.axz.landlord.bean.vo.OcrIdentifyBean;

import lombok.AllArgsConstructor;
import lombok.Data;

/*
  拍照结束通知
*/
@Data
@AllArgsConstructor
public class TakeCertificatePhotoToStringEvent {
    /**
     * The false default never survives, because the only constructor assigns every field; Lombok
     * names these accessors isSuccess() and setSuccess().
     */
    private boolean isSuccess = false;
    private boolean isBack;
    private String url;
    private OcrIdentifyBean bean;
}
