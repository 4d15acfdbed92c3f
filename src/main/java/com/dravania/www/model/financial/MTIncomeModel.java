/*
 * Title, amount and time of one income row, all strings read through getters only and filled by
 * Gson.
 */
package com.dravania.www.model.financial;

/**
 * One income row of an order.
 */
public class MTIncomeModel {

    private String title;

    private String money;

    private String addTime;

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
