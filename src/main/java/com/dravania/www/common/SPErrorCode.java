/*
 * Loads Baidu map error codes from a string-array resource into a map once, on first getInstance,
 * and turns codes into messages.
 */
package com.dravania.www.common;

import com.dravania.www.R;
import com.dravania.www.global.SPMobileApplication;

import java.util.HashMap;

/**
 * Define ErrorCode in this class.
 */
public class SPErrorCode {

  // 百度地图错误码 HashMap
  private HashMap<String, String> baidumapErrorMap;
  private static SPErrorCode errorCode;

  private SPErrorCode() {

  }

  /**
   * The first call builds the instance and reads resources through SPMobileApplication, so the
   * application must already exist.
   */
  public static SPErrorCode getInstance() {
    if (errorCode == null) {
      errorCode = new SPErrorCode();
      errorCode.init();
    }
    return errorCode;
  }

  private void init() {
    String[] baiduErrCodes = SPMobileApplication.getInstance().getResources()
        .getStringArray(R.array.baidumap_errror_code);
    baidumapErrorMap = getCodeMapFromArray(baiduErrCodes);
  }

  /**
   * 根据baidusdk返回的错误码获取错误信息
   */
  public String getBidumapErrorByKey(String key) {
    String s;
    try {
      int code = Integer.valueOf(key);
      // Codes 201–299 share the "201" message and codes above 300 share "301", so "250" returns
      // the "201" entry. Code 300 and anything at or below 200 look up the key itself.
      if (code > 200 && code < 300) {
        s = baidumapErrorMap.get("201");
      } else if (code > 300) {
        s = baidumapErrorMap.get("301");
      } else {
        s = baidumapErrorMap.get(key);
      }
    } catch (Exception e) {
      // A non-numeric key such as "abc" lands here and yields a message that carries the key.
      s = "UNKNOW ERROR , key : " + key;
    }
    return s;
  }

  // The array holds alternating code / message entries.
  public HashMap<String, String> getCodeMapFromArray(String[] array) {
    if (array == null) {
      return null;
    }
    HashMap<String, String> map = new HashMap<String, String>();
    int size = array.length;
    // index moves by two per pass, so ["101","msg"] maps "101" to "msg".
    for (int index = 0; index < size; index++) {
      map.put(array[index], array[index + 1]);
      index++;
    }
    return map;
  }
}
