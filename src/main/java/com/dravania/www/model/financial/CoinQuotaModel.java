/*
 * Both values are strings as the server sends them, filled by Gson without setters.
 */
package com.dravania.www.model.financial;

/**
 * A coin account: its coin balance and the amount still to repay.
 */
public class CoinQuotaModel {

    private String coin;

    private String repayment;

    public String getCoin() {
        return coin;
    }

    public String getRepayment() {
        return repayment;
    }
}
