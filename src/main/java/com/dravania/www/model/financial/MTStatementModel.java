/*
 * Supplies the three strings that MTStatementAdapter puts into each row's description, amount and
 * time views.
 */
package com.dravania.www.model.financial;

/**
 * One row of the money log: a transfer or a purchase.
 */
public class MTStatementModel {

    private String desc;

    private String money;

    private String addTime;

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public String getAddTime() {
        return addTime;
    }
}
