/*
 * Gson fills it without setters, and CoinOrderDetailModel inherits every field unchanged. All
 * amounts stay strings as sent; CurrencyUtils.sum adds such strings exactly.
 */
package com.dravania.www.model.financial;

import java.util.List;

/**
 * An order paid with rebate coins; isOver is its status text.
 */
public class CoinOrderModel {

    private String id;

    private String orderSn;

    private String money;

    private String interestMoney;

    private String overMoney;

    /**
     * Null when the answer has no goods key.
     */
    private List<CoinGoodsModel> goods;

    private String isOver;

    private String addTime;

    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getMoney() {
        return money;
    }

    public String getInterestMoney() {
        return interestMoney;
    }

    public String getOverMoney() {
        return overMoney;
    }

    public List<CoinGoodsModel> getGoods() {
        return goods;
    }

    public String getIsOver() {
        return isOver;
    }

    public String getAddTime() {
        return addTime;
    }
}
