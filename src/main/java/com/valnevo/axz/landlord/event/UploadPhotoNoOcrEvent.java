/*
 * Lombok data holder carrying a single photo url string.
 */
package com.valnevo.axz.landlord.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UploadPhotoNoOcrEvent {
    private String url;
}
