/*
 * Holds a room number and its house detail argument, both set through the two-argument
 * constructor.
 */
package com.valnevo.axz.landlord.event.add;

import com.valnevo.axz.landlord.bean.arg.AddTenancyArg;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AddRoomEvent {

    private String roomNo;
    private AddTenancyArg.HouseInfoDetailArg houseInfoDetailArg;

}
