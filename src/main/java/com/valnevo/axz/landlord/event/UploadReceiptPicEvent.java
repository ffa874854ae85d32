/*
 * Lombok data holder carrying a list of receipt picture urls.
 */
package com.valnevo.axz.landlord.event;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UploadReceiptPicEvent {
    private ArrayList<String> receiptPicUrls;
}
