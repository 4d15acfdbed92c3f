/*
 * Sends every get and post through one shared AsyncHttpClient and swaps JSON handlers for
 * SPJsonHttpResponseHandler wrappers on the way, so all callers share the client's proxy and
 * settings.
 */
package com.dravania.www.http.base;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * Sends the app's requests over one client. The standard http.proxyHost / http.proxyPort
 * settings are honoured, so the servers' host names can be pointed at another machine.
 */
public class SPMobileHttptRequest {

    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        String host = System.getProperty("http.proxyHost");
        if (host != null && !host.isEmpty()) {
            // The port defaults to 80 when only the host is set; a non-numeric port throws while
            // the class loads.
            client.setProxy(host, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
        }
    }

    public static RequestHandle get(String url, RequestParams params, ResponseHandlerInterface handler) {
        return client.get(url, params, wrap(handler));
    }

    public static RequestHandle post(String url, RequestParams params, ResponseHandlerInterface handler) {
        return client.post(url, params, wrap(handler));
    }

    private static ResponseHandlerInterface wrap(ResponseHandlerInterface handler) {
        if (handler instanceof JsonHttpResponseHandler) {
            return new SPJsonHttpResponseHandler((JsonHttpResponseHandler) handler);
        }
        return handler;
    }
}
