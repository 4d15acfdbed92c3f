/*
 * Static wrappers for the money-tree endpoints. Each one builds form parameters, if it needs any,
 * and posts them through SPMobileHttptRequest with a FinancialResponseHandler whose type argument
 * fixes what the reply's result is parsed into. None of these calls returns or records the request
 * handle, so they cannot be cancelled through RequestManager the way the coin requests can. Paged
 * calls send the page as the string parameter p. Callers pass ids and amounts already formatted as
 * strings.
 */
package com.dravania.www.http.financial;

import com.dravania.www.http.base.SPMobileHttptRequest;
import com.dravania.www.model.financial.FinancialPageModel;
import com.dravania.www.model.financial.MTIncomeModel;
import com.dravania.www.model.financial.MTIncomePageModel;
import com.dravania.www.model.financial.MTOrderModel;
import com.dravania.www.model.financial.MTStatementModel;
import com.dravania.www.model.financial.MoneyTreeModel;
import com.dravania.www.model.financial.TotalMoneyModel;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class MoneyTreeRequest {

    /**
     * Each constant is posted to exactly as written; this class adds no shared base or query
     * string.
     */
    private static final String MT_TOTAL_MONEY = "http://www.app-server.example/api/moneytree/total_money";
    private static final String MT_MONEY_TREE_LIST = "http://www.app-server.example/api/moneytree/moeny_tree_list";
    private static final String MT_MONEY_TREE_INFO = "http://www.app-server.example/api/moneytree/money_tree_info";
    private static final String MT_USERS_POINTS = "http://www.app-server.example/api/moneytree/users_points";
    private static final String MT_BUY_MONEY_TREE = "http://www.app-server.example/api/moneytree/buy_money_tree";
    private static final String MT_GET_BUY_PRODUCT = "http://www.app-server.example/api/moneytree/get_buy_prodouct";
    private static final String MT_GOODS_MONEY_LOG = "http://www.app-server.example/api/moneytree/goods_money_log";
    private static final String MT_GET_MONEY_LOG = "http://www.app-server.example/api/moneytree/get_money_log";
    private static final String MT_TOTAL_MONEY_LOG = "http://www.app-server.example/api/moneytree/total_money_log";
    /**
     * 操作类型
     */
    public static final String INPUT = "1";//转入
    /**
     * INPUT and OUTPUT are the values documented for usersPoints' type argument, which sends them
     * as handle_type.
     */
    public static final String OUTPUT = "2";//转出

    /**
     * <h2>可用资金请求接口</h2>
     *
     */
    public static void totalMoney(final FinancialResponseHandler<TotalMoneyModel> handler) {
        // Null params means the post carries no form fields.
        SPMobileHttptRequest.post(MT_TOTAL_MONEY, null, handler);
    }

    /**
     * <h2>摇钱树列表(理财产品列表)请求接口</h2>
     *
     */
    public static void moneyTreeList(final FinancialResponseHandler<List<MoneyTreeModel>> handler) {
        SPMobileHttptRequest.post(MT_MONEY_TREE_LIST, null, handler);
    }

    /**
     * <h2>查看摇钱树里详情请求接口</h2>
     *
     * @param id 摇钱树Id
     */
    public static void moneyTreeInfo(final String id, final FinancialResponseHandler<MoneyTreeModel> handler) {
        RequestParams params = new RequestParams();
        // The id is sent exactly as the caller formatted it.
        params.add("id", id);
        SPMobileHttptRequest.post(MT_MONEY_TREE_INFO, params, handler);
    }

    /**
     * <h2>用户资金转入转出的接口</h2>
     *
     * @param type   操作类型（1.转入 2.转出）
     * @param points 操作资金
     */
    public static void usersPoints(final String type, final String points, FinancialResponseHandler<Object> handler) {
        RequestParams params = new RequestParams();
        params.add("handle_type", type);
        // points is a string, so the caller decides the amount's format and precision; for
        // example, transferring 100 in sends handle_type=1 and points=100.
        params.add("points", points);
        // With Object as T, Gson parses any result into generic maps, lists or primitives.
        SPMobileHttptRequest.post(MT_USERS_POINTS, params, handler);
    }

    /**
     * <h2>认购摇钱树的《购买》接口</h2>
     *
     * @param id    摇钱树Id
     * @param money 购买金额
     */
    public static void buyMoneyTree(final String id, final String money, FinancialResponseHandler<Object> handler) {
        RequestParams params = new RequestParams();
        params.add("id", id);
        params.add("money", money);
        SPMobileHttptRequest.post(MT_BUY_MONEY_TREE, params, handler);
    }

    /**
     * <h2>我的产品列表(理财商品列表)请求接口</h2>
     *
     * @param p 页码
     */
    public static void myProducts(int p, final FinancialResponseHandler<FinancialPageModel<MTOrderModel>> handler) {
        RequestParams params = new RequestParams();
        // The page number is converted to text, so page 2 is sent as p=2.
        params.add("p", String.valueOf(p));
        SPMobileHttptRequest.post(MT_GET_BUY_PRODUCT, params, handler);
    }

    /**
     * <h2>我的产品理财投资收益流水的接口</h2>
     *
     * @param orderId 购买订单号
     * @param p       页码
     */
    public static void goodsMoneyLog(String orderId, int p, final FinancialResponseHandler<MTIncomePageModel<MTIncomeModel>> handler) {
        RequestParams params = new RequestParams();
        // order_id narrows the income log to one purchase; getMoneyLog posts the same page field
        // without it.
        params.add("order_id", orderId);
        params.add("p", String.valueOf(p));
        SPMobileHttptRequest.post(MT_GOODS_MONEY_LOG, params, handler);
    }

    /**
     * <h2>流水列表(全部收益理财收益流水列表)接口</h2>
     *
     * @param p 页码
     */
    public static void getMoneyLog(int p, final FinancialResponseHandler<MTIncomePageModel<MTIncomeModel>> handler) {
        RequestParams params = new RequestParams();
        params.add("p", String.valueOf(p));
        SPMobileHttptRequest.post(MT_GET_MONEY_LOG, params, handler);
    }

    /**
     * <h2>资金流水列表(记录资金的转入和转出)接口</h2>
     *
     * @param p 页码
     */
    public static void totalMoneyLog(int p, final FinancialResponseHandler<FinancialPageModel<MTStatementModel>> handler) {
        RequestParams params = new RequestParams();
        params.add("p", String.valueOf(p));
        // Pages the same way as the income logs, but the reply is parsed into a FinancialPageModel
        // of statement entries, which record transfers in and out.
        SPMobileHttptRequest.post(MT_TOTAL_MONEY_LOG, params, handler);
    }

}
