/*
 * Pairs an integer type code with a string value as a Lombok data object with generated accessors.
 */
package com.valnevo.axz.landlord.event.makenote;

import lombok.Data;

@Data
public class MakeNoteEvent {

    public MakeNoteEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }

    private int type;
    private String value;
}
