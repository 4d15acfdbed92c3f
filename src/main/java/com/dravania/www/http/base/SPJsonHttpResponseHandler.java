/*
 * Sits between the HTTP client and a caller's JSON handler. Each success or failure callback logs
 * the body when there is one, passes the same arguments on to the wrapped handler, and then drops
 * its reference to it. Every callback checks that reference first, so only the first callback
 * after construction reaches the wrapped handler, and any later one does nothing. Failure
 * callbacks that carry a JSON body pass the throwable through getThrowable before forwarding it.
 */
package com.dravania.www.http.base;

import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Forwards each response once to the wrapped handler and then releases it.
 */
public class SPJsonHttpResponseHandler extends JsonHttpResponseHandler {

    /**
     * Set once by the constructor and set to null after the first forwarded callback, which is
     * what makes delivery one-shot.
     */
    private JsonHttpResponseHandler mRealHandler;

    public SPJsonHttpResponseHandler(JsonHttpResponseHandler handler) {
        mRealHandler = handler;
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // A null handler here means a response was already delivered or none was given, so the
        // call is dropped without logging.
        if (mRealHandler != null){
            if (response != null){
                Log.e("test111",response.toString() + "===");
            }
            mRealHandler.onSuccess(statusCode,headers,response);
            onRelease();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        if (mRealHandler != null){
            if (response != null){
                Log.e("test111",response.toString() + "===");
            }
            mRealHandler.onSuccess(statusCode,headers,response);
            onRelease();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (mRealHandler != null){
            if (!TextUtils.isEmpty(responseString)){
                Log.e("test111",responseString + "===");
            }
            mRealHandler.onSuccess(statusCode,headers,responseString);
            onRelease();
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        if (mRealHandler != null){
            if (errorResponse != null){
                Log.e("test111",errorResponse.toString() + "===");
            }
            // The forwarded throwable may not be the one received: a throwable with an empty
            // message is replaced by a wrapper whose cause is the original.
            mRealHandler.onFailure(statusCode,headers, getThrowable(throwable),errorResponse);
            onRelease();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        if (mRealHandler != null){
            if (errorResponse != null){
                Log.e("test111",errorResponse.toString() + "===");
            }
            mRealHandler.onFailure(statusCode,headers, getThrowable(throwable),errorResponse);
            onRelease();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (mRealHandler != null){
            if (!TextUtils.isEmpty(responseString)){
                Log.e("test111",responseString + "===");
            }
            // Unlike the JSON failure variants, this one passes the throwable through unchanged.
            mRealHandler.onFailure(statusCode,headers,responseString,throwable);
            onRelease();
        }
    }

    private void onRelease(){
        mRealHandler = null;
    }

    // Wraps errors without a message into one carrying a generic network error text.
    private Throwable getThrowable(Throwable throwable){
        // TextUtils.isEmpty treats a null message and an empty one alike, so both get wrapped.
        if (TextUtils.isEmpty(throwable.getMessage())){
            throwable = new Throwable("网络异常，请稍候重试！",throwable);
        }
        return throwable;
    }
}
