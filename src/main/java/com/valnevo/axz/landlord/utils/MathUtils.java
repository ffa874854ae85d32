/*
 * Formats a numeric string without trailing zeros or exponent notation.
 */
package com.valnevo.axz.landlord.utils;

import java.math.BigDecimal;

public class MathUtils {

    public static String getPrettyNumber(String number) {
        // "2.50" gives "2.5", and "100.0" gives "100" rather than "1E+2"; null or non-numeric text
        // throws.
        return BigDecimal.valueOf(Double.parseDouble(number)).stripTrailingZeros().toPlainString();
    }
}
