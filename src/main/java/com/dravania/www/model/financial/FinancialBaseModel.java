/*
 * Gson can fill result as T only when given the full generic type, for example through a
 * TypeToken; a plain class token leaves result as a map.
 */
package com.dravania.www.model.financial;

/**
 * The envelope of every app-server answer. A status of 0 or less is a failure.
 */
public class FinancialBaseModel<T> {

    private int status;

    private String msg;

    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
