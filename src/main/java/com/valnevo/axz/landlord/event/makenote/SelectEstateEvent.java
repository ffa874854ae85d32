package com.valnevo.axz.landlord.event.makenote;

import lombok.Data;

/**
 * Posted when a housing estate is picked: the house type it belongs to, its id and its name.
 */
@Data
public class SelectEstateEvent {

    private int type;
    private String id;
    private String name;

    public SelectEstateEvent(int type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }
}
