/*
 * MTProductAdapter shows the title and rate and adds the percent sign itself; it hands the whole
 * model to the tap listener, so id and info travel with it.
 */
package com.dravania.www.model.financial;

/**
 * A money-tree product: its yearly rate (percent) and description.
 */
public class MoneyTreeModel {

    private String id;

    private String title;

    private String rate;

    private String info;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRate() {
        return rate;
    }

    public String getInfo() {
        return info;
    }
}
