package com.dravania.www.model.shop;

/**
 * A class (category) of a store's goods, as listed by SPStoreClassDialog.
 */
public class SPStoreClass {

    private String name;

    public SPStoreClass(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
