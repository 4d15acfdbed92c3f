/*
 * Receives a failure's message and code; SPShopRequest passes either the server's status or the
 * HTTP status code.
 */
package com.dravania.www.http.base;

public interface SPFailuredListener {
    void onRespone(String msg, int errorCode);
}
