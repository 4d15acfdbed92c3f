/*
 * Query base that holds a page number, starting at page 1.
 */
package com.dravania.www.http.condition;

public class SPCondition {
    public int page = 1;
}
