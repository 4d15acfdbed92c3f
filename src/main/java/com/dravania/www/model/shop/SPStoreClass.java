/*
 * The name is fixed by the constructor and cannot change; Serializable lets the object go into a
 * Bundle.
 */
package com.dravania.www.model.shop;

import java.io.Serializable;

/**
 * A class (category) of a store's goods, as listed by SPStoreClassDialog.
 */
public class SPStoreClass implements Serializable {

    private String name;

    public SPStoreClass(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
