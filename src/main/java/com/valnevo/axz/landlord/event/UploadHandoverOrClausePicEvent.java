/*
 * Pairs an int type code with a list of handover picture urls in a Lombok data holder.
 */
package com.valnevo.axz.landlord.event;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UploadHandoverOrClausePicEvent {
    private int type;
    private ArrayList<String> handoverPicUrls;
}
