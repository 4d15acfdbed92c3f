/*
 * Holds the three amounts as strings filled by Gson; nothing here checks that debt plus repayment
 * equals total.
 */
package com.dravania.www.model.financial;

/**
 * This period's amounts: the total, the part still to repay and the part repaid.
 */
public class CostCoinModel {

    private String total;

    private String debt;

    private String repayment;

    public String getTotal() {
        return total;
    }

    public String getDebt() {
        return debt;
    }

    public String getRepayment() {
        return repayment;
    }
}
