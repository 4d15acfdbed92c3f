/*
 * Inflates popup_mt_statement with no parent, sizes it to its content and makes it focusable. Each
 * of the two items opens MTProductIOActivity with its fixed type and then closes the popup.
 */
package com.dravania.www.widget.financial;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dravania.www.R;
import com.dravania.www.activity.financial.MTProductIOActivity;

/**
 * Drop-down of the money log's title bar: 转入 and 转出 open MTProductIOActivity with 1 and 2.
 */
public class MTStatementPopupWindow extends PopupWindow {

    private Activity mActivity;

    public MTStatementPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_mt_statement, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        bind(R.id.popup_mt_statement_tv_input, 1);
        bind(R.id.popup_mt_statement_tv_output, 2);
    }

    /**
     * type is captured on each call, so every item keeps its own value; dismiss runs right after
     * the activity is started.
     */
    private void bind(int id, final int type) {
        getContentView().findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MTProductIOActivity.newInstance(mActivity, type);
                dismiss();
            }
        });
    }

    /**
     * The id must name a view in the activity's current layout; showAsDropDown places the popup
     * just below that view.
     */
    public void showPopupWindow(int anchorViewId) {
        showAsDropDown(mActivity.findViewById(anchorViewId));
    }
}
