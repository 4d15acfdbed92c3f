package com.dravania.www.model.financial;

/**
 * One coin order as the detail screen shows it.
 */
public class CoinOrderDetailModel extends CoinOrderModel {
}
