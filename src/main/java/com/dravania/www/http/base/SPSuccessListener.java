/*
 * Callback that receives a request's URL together with its result object.
 */
package com.dravania.www.http.base;

public interface SPSuccessListener {
    void onRespone(String url, Object obj);
}
