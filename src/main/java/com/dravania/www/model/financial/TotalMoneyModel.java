/*
 * Holds yesterdayMoney, totalMoney, userMoney and totalInterest as strings exactly as sent; Gson
 * fills them through reflection, since there are no setters or constructor.
 */
package com.dravania.www.model.financial;

/**
 * The four amounts of the money-tree home.
 */
public class TotalMoneyModel {

    private String yesterdayMoney;

    private String totalMoney;

    private String userMoney;

    private String totalInterest;

    public String getYesterdayMoney() {
        return yesterdayMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public String getTotalInterest() {
        return totalInterest;
    }
}
