/*
 * Tracks request handles per screen so that a page can cancel everything it started. get and post
 * send through SPMobileHttptRequest and file the returned handle under the context; cancelAll
 * cancels those handles and forgets them. Handles are keyed by context.toString(), so two contexts
 * with the same string share one list. The map is static, so a context's list lives until
 * cancelAll is called for that context.
 */
package com.dravania.www.http.financial;

import android.content.Context;

import com.dravania.www.http.base.SPMobileHttptRequest;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <h2>用于管理http请求句柄，用来取消页面的请求处理</h2>
 */
public class RequestManager {

    /**
     * Lists only grow between cancelAll calls; a request is not removed from its list when it
     * completes.
     */
    private static Map<String, List<RequestHandle>> sReqMap = new HashMap<>();

    /**
     * 发起Get请求，并将请求句柄加入管理器
     *
     * @param context Activity或Fragment
     * @param url     请求的URL接口地址
     * @param params  请求参数
     * @param handler 请求结果处理
     * @return 请求句柄
     */
    public static <T> RequestHandle get(Context context, String url, RequestParams params,
                                        BaseJsonHttpResponseHandler<T> handler) {
        RequestHandle handle = SPMobileHttptRequest.get(url, params, handler);
        List<RequestHandle> list = getList(context);
        list.add(handle);
        return handle;
    }

    /**
     * 发起Post请求，并将请求句柄加入管理器
     *
     * @param context Activity或Fragment
     * @param url     请求的URL接口地址
     * @param params  请求参数
     * @param handler 请求结果处理
     * @return 请求句柄
     */
    public static <T> RequestHandle post(Context context, String url, RequestParams params,
                                         BaseJsonHttpResponseHandler<T> handler) {
        RequestHandle handle = SPMobileHttptRequest.post(url, params, handler);
        List<RequestHandle> list = getList(context);
        list.add(handle);
        return handle;
    }

    /**
     * 取消该页面的所有请求
     *
     * @param context Activity或Fragment
     */
    public static void cancelAll(Context context) {
        List<RequestHandle> list = getList(context);
        for (RequestHandle handle : list) {
            // Handles that are already finished or cancelled are skipped; cancel(true) allows the
            // running request thread to be interrupted.
            if (!handle.isCancelled() && !handle.isFinished())
                handle.cancel(true);
        }
        list.clear();
        // Calling cancelAll for a context with no entry first creates an empty list in getList and
        // then removes it here.
        sReqMap.remove(context.toString());
    }

    public static List<RequestHandle> getList(Context context) {
        String key = context.toString();
        List<RequestHandle> list;
        if (!sReqMap.containsKey(key)) {
            list = new ArrayList<>();
            sReqMap.put(key, list);
        } else {
            list = sReqMap.get(key);
        }
        return list;
    }
}
