/*
 * Public fields that Gson fills from similarGoods results in SPShopRequest.
 */
package com.dravania.www.model.shop;

/**
 * A good in a shop list: its id, name and price.
 */
public class SPFlashSale {
    public String goodsId;
    public String goodsName;
    public String shopPrice;
}
