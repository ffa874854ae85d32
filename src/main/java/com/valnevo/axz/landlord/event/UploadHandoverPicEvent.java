/*
 * Lombok data holder carrying a list of handover picture urls.
 */
package com.valnevo.axz.landlord.event;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UploadHandoverPicEvent {
    private ArrayList<String> handoverPicUrls;
}
