/*
 * Entry points for the coin endpoints. Each one posts through RequestManager, so the request is
 * filed under the given context and can be cancelled by RequestManager.cancelAll(context). Every
 * method returns the request handle, and the reply is parsed into the FinancialBaseModel result
 * type named by the handler's type argument. Parameters are set with RequestParams.put, whereas
 * MoneyTreeRequest uses add.
 */
package com.dravania.www.http.financial;

import android.content.Context;

import com.dravania.www.model.financial.AppInfo;
import com.dravania.www.model.financial.CoinOrderDetailModel;
import com.dravania.www.model.financial.CoinOrderModel;
import com.dravania.www.model.financial.CoinQuotaModel;
import com.dravania.www.model.financial.CostCoinModel;
import com.dravania.www.model.financial.FinancialPageModel;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

public class VirtualCurrencyRequest {
    /**
     * 返利类型（cost_type）
     */
    public static final String YH = "1";
    /**
     * YH and DH are the cost_type values passed to coinLog.
     */
    public static final String DH = "0";
    /**
     * <h2>应用虚拟币信息接口</h2>
     */
    public final static String APP_COIN= "http://www.app-server.example/api/coin/app_coin";
    /**
     * <h2>虚拟币查询信息接口</h2>
     */
    public static final String COIN_CHECK = "http://www.app-server.example/api/coin/coin_check";

    /**
     * <h2>返利金消耗接口</h2>
     */
    public static final String COST_COIN = "http://www.app-server.example/api/coin/cost_coin";

    /**
     * <h2>返利金消耗记录接口</h2>
     */
    public static final String COIN_LOG = "http://www.app-server.example/api/coin/coin_log";

    /**
     * <h2>返利金消耗Id信息接口</h2>
     */
    public static final String COIN_ID = "http://www.app-server.example/api/coin/coin_id";

    /**
     * <h2>偿还接口</h2>
     */
    public static final String REPAYMENT = "http://www.app-server.example/api/coin/repayment";

    public static RequestHandle appInfo(Context context, FinancialResponseHandler<AppInfo> handler) {
        RequestParams params = new RequestParams();
        // An empty RequestParams object is posted here, whereas costCoin passes null instead.
        return RequestManager.post(context,APP_COIN,params,handler);
    }

    public static RequestHandle coinCheck(Context context, String mobile, FinancialResponseHandler<CoinQuotaModel> handler) {
        RequestParams params=new RequestParams();
        // mobile is the only field sent, and the result is parsed as CoinQuotaModel.
        params.put("mobile",mobile);
        return RequestManager.post(context,COIN_CHECK,params,handler);
    }
    public static RequestHandle costCoin(Context context, FinancialResponseHandler<CostCoinModel> handler) {
        return RequestManager.post(context,COST_COIN,null,handler);
    }

    public static RequestHandle coinLog(Context context, String cost_type, int page, FinancialResponseHandler<FinancialPageModel<CoinOrderModel>> handler) {
        RequestParams params=new RequestParams();
        params.put("cost_type",cost_type);
        // The page is sent as text, so page 3 with cost_type YH posts cost_type=1 and p=3.
        params.put("p",String.valueOf(page));
        return RequestManager.post(context,COIN_LOG,params,handler);
    }

    public static RequestHandle coinDetails(Context context, String orderId, FinancialResponseHandler<CoinOrderDetailModel> handler) {
        RequestParams params=new RequestParams();
        params.put("id",orderId);
        // The order id is sent under the key id, as in repayment.
        return RequestManager.post(context,COIN_ID,params,handler);
    }

    public static RequestHandle repayment(Context context, String orderId, FinancialResponseHandler<Object> handler) {
        RequestParams params=new RequestParams();
        // Object as the type argument leaves the shape of the result to Gson's default parsing.
        params.put("id",orderId);
        return RequestManager.post(context,REPAYMENT,params,handler);
    }
}
