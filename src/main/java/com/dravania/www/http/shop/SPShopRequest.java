/*
 * Builds each goods call as the goods address plus an action name, posts it through
 * SPMobileHttptRequest and turns the JSON answer into a listener call. Each public method only
 * fills RequestParams and names the Gson type of the result. The shared post does the dispatch, so
 * a new call needs just an action, its parameters and a TypeToken.
 */
package com.dravania.www.http.shop;

import com.dravania.www.http.base.SPFailuredListener;
import com.dravania.www.http.base.SPMobileHttptRequest;
import com.dravania.www.http.base.SPSuccessListener;
import com.dravania.www.model.VideoAndImgModel;
import com.dravania.www.model.shop.SPFlashSale;
import com.dravania.www.utils.SPGsonUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The shop server's goods calls. Answers are {"status":n,"msg":..,"result":..}; a status above 0
 * hands the typed result to the success listener, any other the msg to the failure listener.
 */
public class SPShopRequest {

    private static final String GOODS_URL = "http://www.shop.example/index.php?m=Api&c=Goods&a=";

    /**
     * 相似商品列表
     *
     * @param page 页码, 从1开始
     */
    public static void getSimilarGoodActivity(String goodsId, int page, SPSuccessListener successListener, SPFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goodsId);
        params.put("p", page);
        // The anonymous TypeToken subclass keeps the generic List<SPFlashSale> type at runtime,
        // which Gson needs to build SPFlashSale items rather than maps.
        post("similarGoods", params, new TypeToken<List<SPFlashSale>>() {}.getType(), successListener, failuredListener);
    }

    /**
     * 商品的图片和视频 (List<VideoAndImgModel>)
     */
    public static void getGoodsMedia(String goodsId, SPSuccessListener successListener, SPFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goodsId);
        post("goodsMedia", params, new TypeToken<List<VideoAndImgModel>>() {}.getType(), successListener, failuredListener);
    }

    private static void post(String action, RequestParams params, final Type type, final SPSuccessListener successListener, final SPFailuredListener failuredListener) {
        SPMobileHttptRequest.post(GOODS_URL + action, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // optInt gives 0 when status is missing or not a number, so such answers take the
                // failure branch.
                int status = response.optInt("status");
                if (status > 0) {
                    // optString turns a result object or array into its JSON text, which Gson
                    // parses again into the requested type.
                    successListener.onRespone(response.optString("msg"), SPGsonUtil.fromJson(response.optString("result"), type));
                } else {
                    failuredListener.onRespone(response.optString("msg"), status);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Network and HTTP errors reach the same failure listener, with the exception's
                // message and the HTTP status code in place of a server status.
                failuredListener.onRespone(throwable.getMessage(), statusCode);
            }
        });
    }
}
