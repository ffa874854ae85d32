package com.valnevo.axz.landlord.event;

/**
 * 同意协议
 */
public class AgreeProtocolEvent {
}
