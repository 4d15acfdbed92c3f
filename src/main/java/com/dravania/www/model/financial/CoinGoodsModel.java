/*
 * One good inside a CoinOrderModel's goods list; only its name is read.
 */
package com.dravania.www.model.financial;

public class CoinGoodsModel {

    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }
}
