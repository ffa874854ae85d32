/*
 * Lombok data holder carrying the list of sign urls for a paper contract picture.
 */
package com.valnevo.axz.landlord.event;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UploadPaperContractPicEvent {
    private ArrayList<String> signUrls;
}
