/*
 * Wraps a list of string ids in a Lombok data object built through one public all-argument
 * constructor.
 */
package com.valnevo.axz.landlord.event;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class DeleteApartmentFromMenuEvent {
    private List<String> ids;
}
