/*
 * Carries the invoice choice through plain getters and setters with no checks, so any int or null
 * is kept as given. Being Serializable lets it travel in an Intent extra.
 */
package com.dravania.www.model;

import java.io.Serializable;

/**
 * Invoice choice handed between the order screen and SPConfirmInvoceInfoActivity:
 * isOpenInvoce 1 issues an invoice, invoce 0 is a personal title and 1 a company one.
 */
public class SPConfirmInvoceInfoBean implements Serializable {

    /**
     * Starts at 0, which is not the issuing value 1, so a new bean means no invoice.
     */
    private int isOpenInvoce;
    /**
     * Starts at 0, the personal title.
     */
    private int invoce;
    /**
     * This and the three text fields below start null and are stored unvalidated.
     */
    private String invoceName;
    private String invoceNum;
    private String invocePhone;
    private String invoceMail;

    public int getIsOpenInvoce() {
        return isOpenInvoce;
    }

    public void setIsOpenInvoce(int isOpenInvoce) {
        this.isOpenInvoce = isOpenInvoce;
    }

    public int getInvoce() {
        return invoce;
    }

    public void setInvoce(int invoce) {
        this.invoce = invoce;
    }

    public String getInvoceName() {
        return invoceName;
    }

    public void setInvoceName(String invoceName) {
        this.invoceName = invoceName;
    }

    public String getInvoceNum() {
        return invoceNum;
    }

    public void setInvoceNum(String invoceNum) {
        this.invoceNum = invoceNum;
    }

    public String getInvocePhone() {
        return invocePhone;
    }

    public void setInvocePhone(String invocePhone) {
        this.invocePhone = invocePhone;
    }

    public String getInvoceMail() {
        return invoceMail;
    }

    public void setInvoceMail(String invoceMail) {
        this.invoceMail = invoceMail;
    }
}
