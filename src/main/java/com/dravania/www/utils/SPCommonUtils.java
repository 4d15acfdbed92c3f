/*
 * Fills address templates with String.format; a template "/%d/%d/%s" with 200, 200 and "17"
 * becomes "/200/200/17".
 */
package com.dravania.www.utils;

public class SPCommonUtils {

    /**
     * Fills a thumbnail address template's width, height and goods-id placeholders (%d, %d, %s).
     */
    public static String getThumbnail(String template, int width, int height, String goodsId) {
        return String.format(template, width, height, goodsId);
    }
}
