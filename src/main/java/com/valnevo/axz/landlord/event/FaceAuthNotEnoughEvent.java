/*
 * Fieldless marker class; an instance carries no data, only its type.
 */
package com.valnevo.axz.landlord.event;

public class FaceAuthNotEnoughEvent {
}
