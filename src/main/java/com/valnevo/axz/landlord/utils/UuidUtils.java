package com.valnevo.axz.landlord.utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Ids derived from a value, so the same value always gives the same id.
 */
public class UuidUtils {

    /**
     * 16 hex digits of the name-based UUID of value.
     */
    public static String get16UUID(String value) {
        String uuid = UUID.nameUUIDFromBytes(String.valueOf(value).getBytes(StandardCharsets.UTF_8)).toString();
        return uuid.replace("-", "").substring(0, 16);
    }
}
