/*
 * Checks that SPErrorCode turns location error keys 161, 250 and 502 into their messages, and that
 * a non-numeric key gives an UNKNOW ERROR text naming that key.
 */
package com.dravania.www.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SPErrorCodeTest {

    @Test
    public void codesMapToTheirRangeMessage() {
        SPErrorCode codes = SPErrorCode.getInstance();
        assertEquals("网络定位结果", codes.getBidumapErrorByKey("161"));
        assertEquals("服务端定位失败，key验证失败", codes.getBidumapErrorByKey("250"));
        assertEquals("key相关错误", codes.getBidumapErrorByKey("502"));
        assertEquals("UNKNOW ERROR , key : abc", codes.getBidumapErrorByKey("abc"));
    }
}
