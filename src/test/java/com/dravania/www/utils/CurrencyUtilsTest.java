/*
 * Checks that CurrencyUtils.sum adds decimal strings exactly (0.1 + 0.2 gives 0.3) and keeps the
 * widest scale (104.50).
 */
package com.dravania.www.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CurrencyUtilsTest {

    @Test
    public void sumIsExactAndKeepsTheDecimals() {
        assertEquals("0.3", CurrencyUtils.sum("0.1", "0.2"));
        assertEquals("104.50", CurrencyUtils.sum("100.00", "4.5", "0"));
    }
}
