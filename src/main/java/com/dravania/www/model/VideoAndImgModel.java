/*
 * Filled by Gson from getGoodsMedia results; both fields are strings, so type is compared as text.
 */
package com.dravania.www.model;

import java.io.Serializable;

/**
 * One media item of a good: type "1" is an image, any other a video; img is its address.
 */
public class VideoAndImgModel implements Serializable {
    public String type;
    public String img;
}
