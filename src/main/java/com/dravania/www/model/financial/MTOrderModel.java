/*
 * Four getter-only strings filled by Gson; orderId stays as the server's text, like every other
 * field.
 */
package com.dravania.www.model.financial;

/**
 * A bought money-tree product.
 */
public class MTOrderModel {

    private String orderId;

    private String title;

    private String money;

    private String addTime;

    public String getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getAddTime() {
        return addTime;
    }
}
