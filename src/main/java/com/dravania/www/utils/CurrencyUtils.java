/*
 * Adds decimal amount strings through BigDecimal, so no binary rounding enters the result.
 */
package com.dravania.www.utils;

import java.math.BigDecimal;

public class CurrencyUtils {

    /**
     * The exact decimal sum of the amounts, e.g. "0.1" and "0.2" give "0.3"; a null or empty
     * amount counts as zero.
     */
    public static String sum(String... amounts) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String amount : amounts) {
            if (amount != null && !amount.isEmpty()) {
                // Text that is not a decimal number, such as "1,000", throws
                // NumberFormatException; scale is kept, so "1.50" plus "2" gives "3.50".
                sum = sum.add(new BigDecimal(amount));
            }
        }
        return sum.toPlainString();
    }
}
