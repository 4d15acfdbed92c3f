/*
 * Adds two total strings to the inherited list and page, so one Gson type covers both the rows and
 * the totals of a single answer.
 */
package com.dravania.www.model.financial;

/**
 * A page of income rows with the whole log's total and the order's total.
 */
public class MTIncomePageModel<T> extends FinancialPageModel<T> {

    private String totalMoney;

    private String goodsMoney;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }
}
