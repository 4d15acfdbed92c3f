/*
 * Sets the amount text as given, with no formatting; it has only the layout constructor, so it is
 * created from XML.
 */
package com.dravania.www.widget.financial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows an amount of money.
 */
public class MoneyView extends TextView {

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoneyText(String money) {
        setText(money);
    }
}
