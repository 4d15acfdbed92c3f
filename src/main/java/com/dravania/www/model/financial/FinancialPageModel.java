/*
 * A list of T rows plus a Page holding totalPages; either one is null when the answer lacks its
 * key.
 */
package com.dravania.www.model.financial;

import java.util.List;

/**
 * One page of a list answer.
 */
public class FinancialPageModel<T> {

    private List<T> list;

    private Page page;

    public List<T> getList() {
        return list;
    }

    public Page getPage() {
        return page;
    }

    public static class Page {

        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }
    }
}
